/*
 * Stand-in for the data center server, which serves these four interfaces over JSF in production
 * (backed by HBase and Elasticsearch). Here every table lives in one in-memory H2 database, so that
 * callers and tests can run each read and write end to end. See stubs/README.md.
 */
package com.rallelia.datacenter.stub;

import com.google.gson.GsonBuilder;
import com.rallelia.datacenter.api.DataReadService;
import com.rallelia.datacenter.api.DataWriteService;
import com.rallelia.datacenter.api.exception.DcValidationException;
import com.rallelia.datacenter.api.jsf.JsfDataReadService;
import com.rallelia.datacenter.api.jsf.JsfDataWriteService;
import com.rallelia.datacenter.api.pojo.ComparisonOperator;
import com.rallelia.datacenter.api.pojo.DcPrepareStatement;
import com.rallelia.datacenter.api.pojo.FieldExistsCondition;
import com.rallelia.datacenter.api.pojo.GroupByCondition;
import com.rallelia.datacenter.api.pojo.HbaseQueryResult;
import com.rallelia.datacenter.api.pojo.MetricsAgg;
import com.rallelia.datacenter.api.pojo.MultiTermCondition;
import com.rallelia.datacenter.api.pojo.OperationCode;
import com.rallelia.datacenter.api.pojo.Param;
import com.rallelia.datacenter.api.pojo.PrefixCondition;
import com.rallelia.datacenter.api.pojo.SearchConditionPair;
import com.rallelia.datacenter.api.pojo.SortField;
import com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest;
import com.rallelia.datacenter.api.pojo.StringInCondition;
import com.rallelia.datacenter.api.pojo.StringRangeCondition;
import com.rallelia.datacenter.api.pojo.StringTermCondition;
import com.rallelia.datacenter.api.pojo.WildcardCondition;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/**
 * In-memory data center: each instance keeps its tables in its own H2 database.
 */
public class DataCenterStandIn implements DataReadService, DataWriteService, JsfDataReadService, JsfDataWriteService {

    /**
     * 每个表的主键列，每一行写入时都必须带上
     */
    public static final String ROWKEY = "rowkey";

    /**
     * 聚合结果中每个分桶的行数所在的键
     */
    public static final String DOC_COUNT = "doc_count";

    private static final int DEFAULT_SCROLL_SIZE = 10;

    private static final AtomicInteger DATABASES = new AtomicInteger();

    private final Connection connection;

    /**
     * table name to its columns, in the order they were added
     */
    private final Map<String, Set<String>> tables = new HashMap<String, Set<String>>();

    private final Map<String, Scroll> scrolls = new HashMap<String, Scroll>();

    public DataCenterStandIn() {
        try {
            connection = DriverManager.getConnection(
                    "jdbc:h2:mem:datacenter" + DATABASES.incrementAndGet() + ";DATABASE_TO_UPPER=FALSE");
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------ DataWriteService ------ //

    @Override
    public synchronized boolean write(String tableName, OperationCode operationCode, Map<String, String> row, boolean forceUpsert) {
        return writeRow(table(tableName, forceUpsert), operationCode, row);
    }

    @Override
    public synchronized boolean batchWrite(String tableName, OperationCode operationCode, List<Map<String, String>> rows, boolean forceUpsert) {
        String table = table(tableName, forceUpsert);
        boolean all = true;
        for (Map<String, String> row : rows) {
            all &= writeRow(table, operationCode, row);
        }
        return all;
    }

    @Override
    public boolean write(String tableName, OperationCode operationCode, Map<String, String> row) {
        return write(tableName, operationCode, row, false);
    }

    @Override
    public boolean write(String tableName, OperationCode operationCode, Map<String, String> row, boolean writeHbase, boolean writeEs) {
        return write(tableName, operationCode, row, writeHbase, writeEs, false);
    }

    @Override
    public boolean write(String tableName, OperationCode operationCode, Map<String, String> row, boolean writeHbase,
                         boolean writeEs, boolean forceUpsert) {
        return (writeHbase || writeEs) && write(tableName, operationCode, row, forceUpsert);
    }

    @Override
    public boolean batchWrite(String tableName, OperationCode operationCode, List<Map<String, String>> rows, boolean writeHbase, boolean writeEs) {
        return batchWrite(tableName, operationCode, rows, writeHbase, writeEs, false);
    }

    @Override
    public boolean batchWrite(String tableName, OperationCode operationCode, List<Map<String, String>> rows,
                              boolean writeHbase, boolean writeEs, boolean forceUpsert) {
        return (writeHbase || writeEs) && batchWrite(tableName, operationCode, rows, forceUpsert);
    }

    @Override
    public boolean batchWrite(String tableName, OperationCode operationCode, List<Map<String, String>> rows) {
        return batchWrite(tableName, operationCode, rows, false);
    }

    @Override
    public synchronized Long incrementByRowKey(String tableName, String rowKey, String column, Long amount) {
        String table = table(tableName, false);
        addColumns(table, Collections.singleton(column));
        List<Map<String, String>> found = query("SELECT " + quote(column) + " FROM " + quote(table)
                + " WHERE " + quote(ROWKEY) + " = ?", Collections.singletonList(rowKey));
        String old = found.isEmpty() ? null : found.get(0).get(column);
        long value = (old == null ? 0L : Long.parseLong(old)) + amount;
        Map<String, String> row = new HashMap<String, String>();
        row.put(ROWKEY, rowKey);
        row.put(column, String.valueOf(value));
        writeRow(table, OperationCode.UPSERT, row);
        return value;
    }

    // ------ JsfDataWriteService ------ //

    @Override
    public boolean writeV2(String tableName, OperationCode operationCode, Map<String, String> row, boolean forceUpsert) {
        return write(tableName, operationCode, row, forceUpsert);
    }

    @Override
    public boolean batchWriteV2(String tableName, OperationCode operationCode, List<Map<String, String>> rows, boolean forceUpsert) {
        return batchWrite(tableName, operationCode, rows, forceUpsert);
    }

    @Override
    public boolean writeWithFlag(String tableName, OperationCode operationCode, Map<String, String> row, boolean writeHbase, boolean writeEs) {
        return write(tableName, operationCode, row, writeHbase, writeEs);
    }

    @Override
    public boolean writeWithMoreFlag(String tableName, OperationCode operationCode, Map<String, String> row,
                                     boolean writeHbase, boolean writeEs, boolean forceUpsert) {
        return write(tableName, operationCode, row, writeHbase, writeEs, forceUpsert);
    }

    @Override
    public boolean batchWriteWithFlag(String tableName, OperationCode operationCode, List<Map<String, String>> rows, boolean writeHbase, boolean writeEs) {
        return batchWrite(tableName, operationCode, rows, writeHbase, writeEs);
    }

    @Override
    public boolean batchWriteWithMoreFlag(String tableName, OperationCode operationCode, List<Map<String, String>> rows,
                                          boolean writeHbase, boolean writeEs, boolean forceUpsert) {
        return batchWrite(tableName, operationCode, rows, writeHbase, writeEs, forceUpsert);
    }

    // ------ DataReadService ------ //

    @Override
    public HbaseQueryResult read(String tableName, List<String> columns, Map<String, String> conds, Integer from, Integer size) {
        List<SearchConditionPair> pairs = new ArrayList<SearchConditionPair>();
        if (conds != null) {
            for (Map.Entry<String, String> cond : conds.entrySet()) {
                pairs.add(new SearchConditionPair(cond.getKey(), cond.getValue(), ComparisonOperator.EQ));
            }
        }
        return read(tableName, columns, pairs, from, size);
    }

    @Override
    public HbaseQueryResult read(String tableName, List<String> columns, Map<String, String> conds) {
        return read(tableName, columns, conds, null, null);
    }

    @Override
    public synchronized HbaseQueryResult read(String tableName, List<String> columns, List<SearchConditionPair> searchConditionPairs,
                                              Integer from, Integer size) {
        String table = table(tableName, false);
        Where where = new Where();
        for (SearchConditionPair pair : nonNull(searchConditionPairs)) {
            where.add(comparison(table, pair.getKey(), pair.getComparisionOperator()), pair.getValue());
        }
        return page(select(table, columns, where, ""), from, size, false);
    }

    /**
     * EQ pairs on one key are ORed (an in); all the other pairs are ANDed.
     */
    @Override
    public synchronized HbaseQueryResult inAndOrRangeRead(String tableName, List<String> columns, List<SearchConditionPair> searchConditionPairs) {
        String table = table(tableName, false);
        Where where = new Where();
        Map<String, List<String>> ins = new LinkedHashMap<String, List<String>>();
        for (SearchConditionPair pair : nonNull(searchConditionPairs)) {
            if (pair.getComparisionOperator() == ComparisonOperator.EQ) {
                if (!ins.containsKey(pair.getKey())) {
                    ins.put(pair.getKey(), new ArrayList<String>());
                }
                ins.get(pair.getKey()).add(pair.getValue());
            } else {
                where.add(comparison(table, pair.getKey(), pair.getComparisionOperator()), pair.getValue());
            }
        }
        for (Map.Entry<String, List<String>> in : ins.entrySet()) {
            where.in(column(table, in.getKey()), in.getValue());
        }
        return page(select(table, columns, where, ""), null, null, false);
    }

    @Override
    public HbaseQueryResult read(String sql) {
        return read(sql, false, null);
    }

    @Override
    public HbaseQueryResult read(String sql, String sessionId) {
        return read(sql);
    }

    @Override
    public synchronized HbaseQueryResult read(String sql, boolean scroll, String scrollId) {
        if (scrollId != null) {
            return nextPage(scrollId);
        }
        return page(query(selectOnly(sql), Collections.emptyList()), null, null, scroll);
    }

    @Override
    public HbaseQueryResult read(String sql, boolean scroll, String scrollId, String sessionId) {
        return read(sql, scroll, scrollId);
    }

    @Override
    public String readByEs(String sql, boolean scroll, String scrollId, String sessionId) {
        return new GsonBuilder().serializeNulls().create().toJson(read(sql, scroll, scrollId));
    }

    /**
     * Each param is bound at its index, its value converted by its type.
     */
    @Override
    public synchronized HbaseQueryResult read(DcPrepareStatement dcPrepareStatement) {
        table(dcPrepareStatement.getTableName(), false);
        List<Object> values = new ArrayList<Object>();
        for (Param param : dcPrepareStatement.getParams()) {
            while (values.size() < param.getIndex()) {
                values.add(null);
            }
            values.set(param.getIndex() - 1, convert(param.getType(), param.getValue()));
        }
        return page(query(selectOnly(dcPrepareStatement.getSql()), values), null, null, false);
    }

    @Override
    public synchronized HbaseQueryResult query(StringFieldAndQueryRequest request) {
        if (request.getScrollId() != null) {
            return nextPage(request.getScrollId());
        }
        String table = table(request.getTableName(), false);
        Where where = new Where();
        for (StringTermCondition term : nonNull(request.getTermConds())) {
            where.add(comparison(table, term.getField(), ComparisonOperator.EQ), term.getValue());
        }
        for (StringRangeCondition range : nonNull(request.getRangeConds())) {
            if (range.getFrom() != null) {
                where.add(comparison(table, range.getField(),
                        range.isIncludeLower() ? ComparisonOperator.GTE : ComparisonOperator.GT), range.getFrom());
            }
            if (range.getEnd() != null) {
                where.add(comparison(table, range.getField(),
                        range.isIncludeUpper() ? ComparisonOperator.LTE : ComparisonOperator.LT), range.getEnd());
            }
        }
        for (StringInCondition in : nonNull(request.getInConds())) {
            where.in(column(table, in.getField()), nonNull(in.getValues()));
        }
        for (MultiTermCondition multiTerm : nonNull(request.getMultiTermConds())) {
            if (multiTerm instanceof PrefixCondition) {
                where.add(comparison(table, multiTerm.getField(), ComparisonOperator.PREFIXFILTER), multiTerm.getValue());
            } else {
                String regexp = multiTerm instanceof WildcardCondition ? wildcardToRegexp(multiTerm.getValue()) : multiTerm.getValue();
                where.add("REGEXP_LIKE(" + column(table, multiTerm.getField()) + ", ?)", "^(?:" + regexp + ")$");
            }
        }
        for (FieldExistsCondition exists : nonNull(request.getExistsConds())) {
            where.add(column(table, exists.getField()) + (exists.isNot() ? " IS NULL" : " IS NOT NULL"));
        }
        if (!nonNull(request.getMetricsAgg()).isEmpty() || !nonNull(request.getGroupByConditions()).isEmpty()) {
            return aggregate(table, where, nonNull(request.getGroupByConditions()), nonNull(request.getMetricsAgg()));
        }
        StringBuilder orderBy = new StringBuilder();
        for (SortField sort : nonNull(request.getSorts())) {
            orderBy.append(column(table, sort.getField()))
                    .append(sort.getOrder() == SortField.SortOrder.DESC ? " DESC, " : " ASC, ");
        }
        return page(select(table, request.getColumns(), where, orderBy.toString()), request.getFrom(), request.getSize(),
                request.isScroll());
    }

    // ------ JsfDataReadService ------ //

    @Override
    public HbaseQueryResult pagingQueryOfEqualityNoSql(String tableName, List<String> columns, Map<String, String> nameValues,
                                                       Integer from, Integer size) {
        return read(tableName, columns, nameValues, from, size);
    }

    @Override
    public HbaseQueryResult queryWithSql(String sql) {
        return read(sql);
    }

    @Override
    public HbaseQueryResult queryWithSqlAndSessionId(String sql, String sessionId) {
        return read(sql, sessionId);
    }

    @Override
    public HbaseQueryResult queryWithSqlOfScrollId(String sql, boolean scroll, String scrollId) {
        return read(sql, scroll, scrollId);
    }

    @Override
    public HbaseQueryResult queryWithSqlOfScrollIdAndSessionId(String sql, boolean scroll, String scrollId, String sessionId) {
        return read(sql, scroll, scrollId, sessionId);
    }

    @Override
    public HbaseQueryResult pagingQueryOfNoSql(String tableName, List<String> columns, List<SearchConditionPair> searchConditionPairs,
                                               Integer from, Integer size) {
        return read(tableName, columns, searchConditionPairs, from, size);
    }

    @Override
    public HbaseQueryResult noPagingQueryOfEqualityNoSql(String tableName, List<String> columns, Map<String, String> nameValues) {
        return read(tableName, columns, nameValues);
    }

    // ------ storage ------ //

    /**
     * Checks the name, and creates the table when asked to; a missing table is a caller's mistake.
     */
    private String table(String tableName, boolean create) {
        if (tableName == null || tableName.trim().isEmpty()) {
            throw new DcValidationException("table name is blank");
        }
        if (!tables.containsKey(tableName)) {
            if (!create) {
                throw new DcValidationException("table " + tableName + " does not exist");
            }
            update("CREATE TABLE " + quote(tableName) + " (" + quote(ROWKEY) + " VARCHAR PRIMARY KEY)",
                    Collections.emptyList());
            tables.put(tableName, new LinkedHashSet<String>(Collections.singleton(ROWKEY)));
        }
        return tableName;
    }

    private void addColumns(String table, Set<String> names) {
        for (String name : names) {
            if (tables.get(table).add(name)) {
                update("ALTER TABLE " + quote(table) + " ADD COLUMN " + quote(name) + " VARCHAR", Collections.emptyList());
            }
        }
    }

    private boolean writeRow(String table, OperationCode operationCode, Map<String, String> row) {
        String rowKey = row == null ? null : row.get(ROWKEY);
        if (operationCode == null || rowKey == null) {
            throw new DcValidationException("a write needs an operation code and a row with a " + ROWKEY);
        }
        addColumns(table, row.keySet());
        if (operationCode == OperationCode.DELETE) {
            return update("DELETE FROM " + quote(table) + " WHERE " + quote(ROWKEY) + " = ?",
                    Collections.singletonList(rowKey)) > 0;
        }
        boolean exists = !query("SELECT 1 FROM " + quote(table) + " WHERE " + quote(ROWKEY) + " = ?",
                Collections.singletonList(rowKey)).isEmpty();
        if (operationCode == OperationCode.INSERT && exists || operationCode == OperationCode.UPDATE && !exists) {
            return false;
        }
        // MERGE sets the given columns and keeps the row's other columns
        List<String> names = new ArrayList<String>();
        List<String> marks = new ArrayList<String>();
        for (String name : row.keySet()) {
            names.add(quote(name));
            marks.add("?");
        }
        update("MERGE INTO " + quote(table) + " (" + String.join(", ", names) + ") KEY (" + quote(ROWKEY)
                + ") VALUES (" + String.join(", ", marks) + ")", new ArrayList<String>(row.values()));
        return true;
    }

    private List<Map<String, String>> select(String table, List<String> columns, Where where, String orderBy) {
        List<String> names = new ArrayList<String>();
        for (String name : columns == null || columns.isEmpty() ? tables.get(table) : columns) {
            names.add(column(table, name) + " AS " + quote(name));
        }
        return query("SELECT " + String.join(", ", names) + " FROM " + quote(table) + where.sql()
                + " ORDER BY " + orderBy + quote(ROWKEY), where.params);
    }

    /**
     * One row a bucket: the group fields' values, the bucket's count under {@link #DOC_COUNT}, and each metric
     * under its name and field, such as {@code SUM(price)}.
     */
    private HbaseQueryResult aggregate(String table, Where where, List<GroupByCondition> groups, List<MetricsAgg> metrics) {
        List<String> buckets = new ArrayList<String>();
        List<String> selects = new ArrayList<String>();
        for (GroupByCondition group : groups) {
            String column = column(table, group.getField());
            String bucket = group.getDateFunctionEnum() == null ? column
                    : "DATE_TRUNC(" + group.getDateFunctionEnum().name() + ", CAST(" + column + " AS TIMESTAMP))";
            buckets.add(bucket);
            selects.add(bucket + " AS " + quote(group.getField()));
        }
        selects.add("COUNT(*) AS " + quote(DOC_COUNT));
        for (MetricsAgg metric : metrics) {
            String column = column(table, metric.getField());
            String value = metric.getMetric() == MetricsAgg.Metric.COUNT ? column : "CAST(" + column + " AS DOUBLE)";
            selects.add(metric.getMetric().name() + "(" + value + ") AS "
                    + quote(metric.getMetric().name() + "(" + metric.getField() + ")"));
        }
        String groupBy = buckets.isEmpty() ? "" : " GROUP BY " + String.join(", ", buckets) + " ORDER BY " + String.join(", ", buckets);
        List<Map<String, String>> rows = query("SELECT " + String.join(", ", selects) + " FROM " + quote(table)
                + where.sql() + groupBy, where.params);
        long total = 0;
        for (Map<String, String> row : rows) {
            total += Long.parseLong(row.get(DOC_COUNT));
            for (GroupByCondition group : groups) {
                String value = row.get(group.getField());
                if (group.getDateFunctionEnum() != null && group.getFormat() != null && value != null) {
                    row.put(group.getField(), DateTimeFormatter.ofPattern(group.getFormat())
                            .format(LocalDateTime.parse(value.replace(' ', 'T'))));
                }
            }
        }
        return new HbaseQueryResult().setRows(rows).setTotal(total);
    }

    private List<Map<String, String>> query(String sql, List<?> params) {
        try (PreparedStatement statement = prepare(sql, params); ResultSet resultSet = statement.executeQuery()) {
            ResultSetMetaData meta = resultSet.getMetaData();
            List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
            while (resultSet.next()) {
                Map<String, String> row = new LinkedHashMap<String, String>();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    if (resultSet.getString(i) != null) {
                        row.put(meta.getColumnLabel(i), resultSet.getString(i));
                    }
                }
                rows.add(row);
            }
            return rows;
        } catch (SQLException e) {
            throw new DcValidationException(e.getMessage(), e);
        }
    }

    private int update(String sql, List<?> params) {
        try (PreparedStatement statement = prepare(sql, params)) {
            return statement.executeUpdate();
        } catch (SQLException e) {
            throw new DcValidationException(e.getMessage(), e);
        }
    }

    private PreparedStatement prepare(String sql, List<?> params) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < params.size(); i++) {
            statement.setObject(i + 1, params.get(i));
        }
        return statement;
    }

    // ------ paging and scrolls ------ //

    /**
     * Without a scroll, size null means every row from from on; a scroll pages size rows, or 10.
     */
    private HbaseQueryResult page(List<Map<String, String>> rows, Integer from, Integer size, boolean scroll) {
        int start = Math.min(from == null ? 0 : from, rows.size());
        Scroll cursor = new Scroll(rows, start, size != null ? size : scroll ? DEFAULT_SCROLL_SIZE : rows.size());
        HbaseQueryResult result = cursor.next();
        if (scroll && cursor.position < rows.size()) {
            String scrollId = UUID.randomUUID().toString();
            scrolls.put(scrollId, cursor);
            result.setScrollId(scrollId);
        }
        return result;
    }

    private HbaseQueryResult nextPage(String scrollId) {
        Scroll cursor = scrolls.get(scrollId);
        if (cursor == null) {
            throw new DcValidationException("scrollId " + scrollId + " is unknown or finished");
        }
        HbaseQueryResult result = cursor.next();
        if (cursor.position < cursor.rows.size()) {
            result.setScrollId(scrollId);
        } else {
            scrolls.remove(scrollId);
        }
        return result;
    }

    /**
     * The matches of one read, and how far a scroll has got through them.
     */
    private static final class Scroll {

        private final List<Map<String, String>> rows;

        private final int size;

        private int position;

        private Scroll(List<Map<String, String>> rows, int position, int size) {
            this.rows = rows;
            this.position = position;
            this.size = size;
        }

        private HbaseQueryResult next() {
            int end = Math.min(position + size, rows.size());
            List<Map<String, String>> page = new ArrayList<Map<String, String>>(rows.subList(position, end));
            position = end;
            return new HbaseQueryResult().setRows(page).setTotal((long) rows.size());
        }
    }

    // ------ conditions ------ //

    /**
     * The clauses of a where, ANDed, and the values they take, in order.
     */
    private static final class Where {

        private final List<String> clauses = new ArrayList<String>();

        private final List<Object> params = new ArrayList<Object>();

        private void add(String clause, Object... values) {
            clauses.add(clause);
            params.addAll(Arrays.asList(values));
        }

        private void in(String column, List<String> values) {
            add(values.isEmpty() ? "FALSE" : column + " IN (" + String.join(", ", Collections.nCopies(values.size(), "?")) + ")",
                    values.toArray());
        }

        private String sql() {
            return clauses.isEmpty() ? "" : " WHERE " + String.join(" AND ", clauses);
        }
    }

    private String comparison(String table, String field, ComparisonOperator operator) {
        String column = column(table, field);
        switch (operator) {
            case GT:
                return column + " > ?";
            case LT:
                return column + " < ?";
            case GTE:
                return column + " >= ?";
            case LTE:
                return column + " <= ?";
            case PREFIXFILTER:
                return "LOCATE(?, " + column + ") = 1";
            default:
                return column + " = ?";
        }
    }

    /**
     * A field the table has never held reads as null in every row.
     */
    private String column(String table, String field) {
        return tables.get(table).contains(field) ? quote(field) : "CAST(NULL AS VARCHAR)";
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private static String selectOnly(String sql) {
        if (sql == null || !sql.trim().regionMatches(true, 0, "select", 0, "select".length())) {
            throw new DcValidationException("SQL must start with select: " + sql);
        }
        return sql;
    }

    /**
     * {@code *} is any run of characters and {@code ?} one character; the rest is literal.
     */
    private static String wildcardToRegexp(String wildcard) {
        StringBuilder regexp = new StringBuilder();
        for (char c : wildcard.toCharArray()) {
            regexp.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        }
        return regexp.toString();
    }

    private static Object convert(String type, String value) {
        if (type == null || value == null) {
            return value;
        }
        switch (type.toLowerCase(Locale.ROOT)) {
            case "int":
            case "integer":
                return Integer.valueOf(value);
            case "long":
                return Long.valueOf(value);
            case "float":
            case "double":
                return Double.valueOf(value);
            case "boolean":
                return Boolean.valueOf(value);
            default:
                return value;
        }
    }

    private static <T> List<T> nonNull(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }
}
