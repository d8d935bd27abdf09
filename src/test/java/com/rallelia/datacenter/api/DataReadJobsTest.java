/*
 * Checks each read path of DataReadService and JsfDataReadService against one DataCenterStandIn,
 * which both fields point at. Before each test the same four users are written in one batch
 * insert, so every test starts from that fixed table. Field queries and key-value reads come back
 * in rowkey order unless a sort is given, and the expected lists rely on that. The two static
 * helpers build rows and pull rowkeys out of results; the write tests reuse them.
 */
package com.rallelia.datacenter.api;

import com.rallelia.datacenter.api.jsf.JsfDataReadService;
import com.rallelia.datacenter.api.pojo.ComparisonOperator;
import com.rallelia.datacenter.api.pojo.DateFunctionEnum;
import com.rallelia.datacenter.api.pojo.DcPrepareStatement;
import com.rallelia.datacenter.api.pojo.GroupByCondition;
import com.rallelia.datacenter.api.pojo.HbaseQueryResult;
import com.rallelia.datacenter.api.pojo.MetricsAgg;
import com.rallelia.datacenter.api.pojo.OperationCode;
import com.rallelia.datacenter.api.pojo.SearchConditionPair;
import com.rallelia.datacenter.api.pojo.SortField;
import com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest;
import com.rallelia.datacenter.api.pojo.StringInCondition;
import com.rallelia.datacenter.api.pojo.StringRangeCondition;
import com.rallelia.datacenter.stub.DataCenterStandIn;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The read jobs of JOBS.md (1 to 10), on four users written through DataWriteService.
 */
public class DataReadJobsTest {

    /**
     * JUnit builds a fresh test object for each test method, so each test gets its own instance
     * and with it a new, empty in-memory database.
     */
    private final DataCenterStandIn dataCenter = new DataCenterStandIn();

    private final DataReadService reader = dataCenter;

    private final JsfDataReadService jsfReader = dataCenter;

    /**
     * The users table does not exist yet, so forceUpsert true is what lets this batch create it.
     * Only u1 and u3 are written with an email column, and the exists and missing checks rely on
     * that.
     */
    @Before
    public void writeUsers() {
        DataWriteService writer = dataCenter;
        assertTrue(writer.batchWrite("users", OperationCode.INSERT, Arrays.asList(
                row("rowkey", "u1", "name", "alice", "city", "beijing", "age", "30", "joined", "2026-01-15 10:00:00", "email", "a@x.com"),
                row("rowkey", "u2", "name", "bob", "city", "shanghai", "age", "25", "joined", "2026-01-20 09:00:00"),
                row("rowkey", "u3", "name", "carol", "city", "beijing", "age", "41", "joined", "2026-02-03 12:00:00", "email", "c@x.com"),
                row("rowkey", "u4", "name", "dave", "city", "shenzhen", "age", "19", "joined", "2026-03-09 08:00:00")), true));
    }

    @Test
    public void job1DslSearchFiltersSortsPagesAndPicksColumns() {
        // The range age > 19 and <= 41 keeps u1 (30), u2 (25) and u3 (41). Sorted by age
        // descending that gives u3, u1, u2, so from 1 with size 1 picks u1 alone, while total
        // still counts all three matches. Only the two asked columns come back, without rowkey.
        StringFieldAndQueryRequest request = new StringFieldAndQueryRequest("users")
                .range(new StringRangeCondition("age").gt("19").lte("41"))
                .sort("age", SortField.SortOrder.DESC)
                .setFrom(1).setSize(1)
                .setColumns(Arrays.asList("name", "age"));
        HbaseQueryResult result = jsfReader.query(request);
        assertEquals(Long.valueOf(3), result.getTotal());
        assertEquals(Collections.singletonList(row("name", "alice", "age", "30")), result.getRows());
    }

    @Test
    public void eachDslConditionKeepsOnlyTheRowsItMatches() {
        assertEquals(Arrays.asList("u1", "u3"), rowKeys(reader.query(new StringFieldAndQueryRequest("users").term("city", "beijing"))));
        assertEquals(Arrays.asList("u2", "u4"), rowKeys(reader.query(new StringFieldAndQueryRequest("users")
                .in(new StringInCondition("city", Arrays.asList("shanghai", "shenzhen"))))));
        // The prefix "sh" matches both shanghai and shenzhen but not beijing.
        assertEquals(Arrays.asList("u2", "u4"), rowKeys(reader.query(new StringFieldAndQueryRequest("users").prefix("city", "sh"))));
        // a regexp matches the whole value, not a part of it
        assertEquals(Collections.emptyList(), rowKeys(reader.query(new StringFieldAndQueryRequest("users").regexp("name", "aro"))));
        // Anchored that way, c.r[a-z]+ has to span a whole name, and only u3's name fits.
        assertEquals(Arrays.asList("u3"), rowKeys(reader.query(new StringFieldAndQueryRequest("users").regexp("name", "c.r[a-z]+"))));
        // In a wildcard, ? stands for one character and * for any run, so b?b* fits u2's name and
        // no other.
        assertEquals(Arrays.asList("u2"), rowKeys(reader.query(new StringFieldAndQueryRequest("users").wildcard("name", "b?b*"))));
        // Only u1 and u3 hold an email, so they pass exists, while u2 and u4 pass missing.
        assertEquals(Arrays.asList("u1", "u3"), rowKeys(reader.query(new StringFieldAndQueryRequest("users").exists("email"))));
        assertEquals(Arrays.asList("u2", "u4"), rowKeys(reader.query(new StringFieldAndQueryRequest("users").missing("email"))));
        // a field that no row holds is missing from every row
        assertEquals(4, reader.query(new StringFieldAndQueryRequest("users").missing("phone")).getRows().size());
    }

    @Test
    public void job2DslScrollPagesUntilTheScrollIdIsNull() {
        // Scrolls with size 3 over four rows: the first page holds three rows and hands back an
        // id. Sending the same request with that id set continues from the saved cursor instead of
        // running the conditions again.
        StringFieldAndQueryRequest request = new StringFieldAndQueryRequest("users").setSize(3).setScroll(true);
        HbaseQueryResult first = reader.query(request);
        assertEquals(Arrays.asList("u1", "u2", "u3"), rowKeys(first));
        assertNotNull(first.getScrollId());
        HbaseQueryResult last = reader.query(request.setScrollId(first.getScrollId()));
        assertEquals(Arrays.asList("u4"), rowKeys(last));
        // The total stays the count of all matches, not of this page. The id is dropped once the
        // last row has been served.
        assertEquals(Long.valueOf(4), last.getTotal());
        assertNull(last.getScrollId());
    }

    @Test
    public void job3DslAggregatesBucketsAndMetrics() {
        // Groups by city and computes SUM(age) and COUNT(email). Buckets are ordered by city, so
        // beijing comes first. It holds u1 and u3, giving a doc_count of 2, an age sum of 30 + 41
        // = 71, and an email count of 2.
        StringFieldAndQueryRequest request = new StringFieldAndQueryRequest("users")
                .setGroupByConditions(Arrays.asList(new GroupByCondition().setField("city")));
        request.setMetricsAgg(Arrays.asList(new MetricsAgg("age", MetricsAgg.Metric.SUM), new MetricsAgg("email", MetricsAgg.Metric.COUNT)));
        assertEquals(row("city", "beijing", "doc_count", "2", "SUM(age)", "71", "COUNT(email)", "2"), reader.query(request).getRows().get(0));

        // Each joined time is truncated to its month and then formatted with the yyyy-MM pattern.
        // The two users who joined in the first month share one bucket, and buckets come out in
        // time order.
        StringFieldAndQueryRequest byMonth = new StringFieldAndQueryRequest("users").setGroupByConditions(Arrays.asList(
                new GroupByCondition().setField("joined").setDateFunctionEnum(DateFunctionEnum.MONTH).setFormat("yyyy-MM")));
        assertEquals(Arrays.asList(row("joined", "2026-01", "doc_count", "2"), row("joined", "2026-02", "doc_count", "1"),
                row("joined", "2026-03", "doc_count", "1")), reader.query(byMonth).getRows());

        // With metrics but no grouping, the whole table forms one bucket of 4 rows. Values are
        // cast to double before MAX and AVG, so the maximum age comes back as 41.0. The average is
        // (30 + 25 + 41 + 19) / 4 = 28.75.
        StringFieldAndQueryRequest overAll = new StringFieldAndQueryRequest("users");
        overAll.setMetricsAgg(Arrays.asList(new MetricsAgg("age", MetricsAgg.Metric.MAX), new MetricsAgg("age", MetricsAgg.Metric.AVG)));
        assertEquals(Collections.singletonList(row("doc_count", "4", "MAX(age)", "41.0", "AVG(age)", "28.75")), reader.query(overAll).getRows());
    }

    @Test
    public void job4ReadByEqualityPagedAndUnpaged() {
        Map<String, String> beijing = row("city", "beijing");
        // from counts matched rows, not pages. Of the two beijing rows, from 1 skips u1 and size 5
        // then leaves only u3, while total is still 2.
        HbaseQueryResult paged = jsfReader.pagingQueryOfEqualityNoSql("users", Arrays.asList("name"), beijing, 1, 5);
        assertEquals(Collections.singletonList(row("name", "carol")), paged.getRows());
        assertEquals(Long.valueOf(2), paged.getTotal());
        // Null columns means every column, so rowkey comes back and the helper can read it.
        assertEquals(Arrays.asList("u1", "u3"), rowKeys(jsfReader.noPagingQueryOfEqualityNoSql("users", null, beijing)));
    }

    @Test
    public void job5ReadByComparisonFilters() {
        // All pairs are ANDed and compared as strings. Age >= 25 and < 41 leaves u1 and u2, and
        // then name above "b" drops u1, whose name sorts before "b".
        List<SearchConditionPair> pairs = Arrays.asList(
                new SearchConditionPair("age", "25", ComparisonOperator.GTE),
                new SearchConditionPair("age", "41", ComparisonOperator.LT),
                new SearchConditionPair("name", "b", ComparisonOperator.GT));
        assertEquals(Arrays.asList("u2"), rowKeys(jsfReader.pagingQueryOfNoSql("users", null, pairs, 0, 10)));
        // Null from and size return every match of the prefix filter.
        assertEquals(Arrays.asList("u2", "u4"), rowKeys(reader.read("users", null, Collections.singletonList(
                new SearchConditionPair("city", "sh", ComparisonOperator.PREFIXFILTER)), null, null)));
    }

    @Test
    public void job6InAndOrRangeReadOrsTheEqualPairsOfOneKey() {
        // The two EQ pairs on city become one IN of beijing or shenzhen, ANDed with age > 20. The
        // IN drops u2, and age > 20 drops u4 at 19.
        List<SearchConditionPair> pairs = Arrays.asList(
                new SearchConditionPair("city", "beijing", ComparisonOperator.EQ),
                new SearchConditionPair("city", "shenzhen", ComparisonOperator.EQ),
                new SearchConditionPair("age", "20", ComparisonOperator.GT));
        assertEquals(Arrays.asList("u1", "u3"), rowKeys(jsfReader.inAndOrRangeRead("users", null, pairs)));
    }

    @Test
    public void job7ReadBySqlWithAndWithoutSessionId() {
        // order by age desc puts u3 (41) before u1 (30).
        assertEquals(Arrays.asList(row("name", "carol"), row("name", "alice")),
                reader.read("select name from users where city = 'beijing' order by age desc").getRows());
        // This is a string comparison again, so only u4's "19" is below "20". The session id does
        // not change the answer here.
        assertEquals(Long.valueOf(1), jsfReader.queryWithSqlAndSessionId("select * from users where age < '20'", "s-1").getTotal());
    }

    @Test
    public void job8SqlScrollPagesTenRowsAtATime() {
        // The eight extra rows bring the table to twelve. As strings, u10, u11 and u12 sort right
        // after u1, so the order is u1, u10, u11, u12, u2 and on up to u9.
        List<Map<String, String>> more = new ArrayList<Map<String, String>>();
        for (int i = 5; i <= 12; i++) {
            more.add(row("rowkey", "u" + i));
        }
        dataCenter.batchWrite("users", OperationCode.INSERT, more);
        String sql = "select rowkey from users order by rowkey";
        // SQL gives no page size, so the scroll takes ten rows, ending at u7. The follow-up call
        // returns the remaining u8 and u9.
        HbaseQueryResult first = jsfReader.queryWithSqlOfScrollId(sql, true, null);
        assertEquals(10, first.getRows().size());
        HbaseQueryResult last = jsfReader.queryWithSqlOfScrollIdAndSessionId(sql, true, first.getScrollId(), "s-1");
        assertEquals(Arrays.asList("u8", "u9"), rowKeys(last));
        assertEquals(Long.valueOf(12), last.getTotal());
        assertNull(last.getScrollId());
    }

    @Test
    public void job9PreparedSqlBindsEachParamByItsType() {
        // Params may be set out of order; each one lands at its own index. The "int" type binds 5
        // as a number. As text, "5" sorts above both "30" and "41" and would match neither beijing
        // user. Ordering by name gives u1 before u3.
        DcPrepareStatement statement = new DcPrepareStatement("select name from users where city = ? and age > ? order by name", "users")
                .setParam(2, "age", "int", "5")
                .setParam(1, "city", "String", "beijing");
        assertEquals(Arrays.asList(row("name", "alice"), row("name", "carol")), reader.read(statement).getRows());
    }

    @Test
    public void job10ReadByEsAnswersTheSqlReadAsJson() {
        // readByEs runs the same SQL read and serializes the result with nulls kept, so the
        // finished scrollId appears as null instead of being left out.
        String json = reader.readByEs("select name from users where city = 'shanghai'", false, null, "s-1");
        assertEquals("{\"rows\":[{\"name\":\"bob\"}],\"total\":1,\"scrollId\":null}", json);
    }

    /**
     * Takes alternating keys and values. An odd count throws ArrayIndexOutOfBoundsException on the
     * last key, and a repeated key keeps its last value.
     */
    static Map<String, String> row(String... keysAndValues) {
        Map<String, String> row = new HashMap<String, String>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    /**
     * A row read without its rowkey column, such as one with picked columns, adds null to the
     * list.
     */
    static List<String> rowKeys(HbaseQueryResult result) {
        List<String> rowKeys = new ArrayList<String>();
        for (Map<String, String> row : result.getRows()) {
            rowKeys.add(row.get("rowkey"));
        }
        return rowKeys;
    }
}
