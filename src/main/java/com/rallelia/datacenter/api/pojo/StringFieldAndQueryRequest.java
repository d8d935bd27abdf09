/*
 * Collects everything for one DSL-style search: table and columns, term, range, in, multi-term and
 * existence filters, paging, sorting, scroll and timeout options, a session id and aggregation
 * settings. Condition lists start null; each adder such as term or prefix creates its list on
 * first use and appends to it, while the matching setter replaces the whole list. Most setters and
 * adders return this, so a request is usually built in one chain, e.g. new
 * StringFieldAndQueryRequest("t").term("a", "1").sort("b"). Only the three boolean flags have
 * non-null defaults.
 */
package com.rallelia.datacenter.api.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Dsl 查询请求
 */
public class StringFieldAndQueryRequest implements Serializable {

    private static final long serialVersionUID = -3438991919102730978L;

    /**
     * 表名
     *
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#getTableName
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#setTableName
     */
    private String tableName;

    /**
     * 筛选字段列表(大小写敏感)
     *
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#getColumns
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#setColumns
     */
    private List<String> columns;

    /**
     * term 级查询请求参数
     *
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#getTermConds
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#setTermConds
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#term
     */
    private List<StringTermCondition> termConds;

    /**
     * range 级查询请求参数
     *
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#getRangeConds
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#setRangeConds
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#range
     */
    private List<StringRangeCondition> rangeConds;

    /**
     * in 查询请求参数
     *
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#getInConds
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#setInConds
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#in
     */
    private List<StringInCondition> inConds;

    /**
     * multi-term 查询请求参数
     *
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#getMultiTermConds
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#setMultiTermConds
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#prefix
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#wildcard
     */
    private List<MultiTermCondition> multiTermConds;

    /**
     * not_null 与 is_null 查询请求参数
     *
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#getExistsConds
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#setExistsConds
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#exists
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#missing
     */
    private List<FieldExistsCondition> existsConds;

    /**
     * 分页参数 起始行
     *
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#getFrom
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#setFrom
     */
    private Integer from;

    /**
     * 分页查询参数 偏移量
     *
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#getSize
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#setSize
     */
    private Integer size;

    /**
     * 排序字段
     *
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#getSorts
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#setSorts
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#sort
     */
    private List<SortField> sorts;

    /**
     * 是否强制走 es
     */
    private boolean forceEs;

    /**
     * 是否游标读取
     */
    private boolean isScroll;

    /**
     * 游标id
     */
    private String scrollId;

    /**
     * 游标存活时间
     */
    private Long scrollKeepAlive;

    /**
     * 是否开启 useConstantScoreQuery 的查询模式，默认为 true。
     */
    private boolean useConstantScoreQuery = true;

    /**
     * 超时时间
     */
    private Long timeout;

    /**
     * 简单的session跟踪id
     *
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#getSessionId
     * @see com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest#setSessionId
     */
    private String sessionId;

    // ------ 以下部分均为聚合条件 ------ //

    /**
     * metrics 聚合
     */
    private List<MetricsAgg> metricsAgg;

    /**
     * 分桶条件
     */
    private List<GroupByCondition> groupByConditions;

    /**
     * Leaves every field at its default: lists, paging values and ids null, forceEs and isScroll
     * false, useConstantScoreQuery true.
     */
    public StringFieldAndQueryRequest() {
    }

    /**
     * Sets only the table; conditions, paging and sorting are then added through the chained
     * methods.
     */
    public StringFieldAndQueryRequest(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Stores the given lists as they are, so a later term or range call appends to the caller's
     * own list objects.
     */
    public StringFieldAndQueryRequest(String tableName, List<String> columns,
                                      List<StringTermCondition> termConds, List<StringRangeCondition> rangeConds, Integer from, Integer size) {
        this.tableName = tableName;
        this.columns = columns;
        this.termConds = termConds;
        this.rangeConds = rangeConds;
        this.from = from;
        this.size = size;
    }

    /**
     * Same as the six-argument form plus a session id; in, multi-term and existence conditions,
     * sorts and aggregations stay null.
     */
    public StringFieldAndQueryRequest(String tableName, List<String> columns,
                                      List<StringTermCondition> termConds, List<StringRangeCondition> rangeConds, Integer from, Integer size,
                                      String sessionId) {
        this.tableName = tableName;
        this.columns = columns;
        this.termConds = termConds;
        this.rangeConds = rangeConds;
        this.from = from;
        this.size = size;
        this.sessionId = sessionId;
    }

    public String getTableName() {
        return tableName;
    }

    public StringFieldAndQueryRequest setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    public List<String> getColumns() {
        return columns;
    }

    public StringFieldAndQueryRequest setColumns(List<String> columns) {
        this.columns = columns;
        return this;
    }

    public List<StringTermCondition> getTermConds() {
        return termConds;
    }

    /**
     * Replaces the term list wholesale; a following term call appends to this list, and passing
     * null makes the next term call start a fresh one.
     */
    public StringFieldAndQueryRequest setTermConds(List<StringTermCondition> termConds) {
        this.termConds = termConds;
        return this;
    }

    /**
     * Creates the list on first use and appends, so order follows calls and duplicates are kept;
     * e.g. term("a", "1").term("a", "2") leaves two entries for field a.
     */
    public StringFieldAndQueryRequest term(String field, String value) {
        if (termConds == null) {
            termConds = new ArrayList<StringTermCondition>();
        }
        termConds.add(new StringTermCondition(field, value));
        return this;
    }

    public List<StringRangeCondition> getRangeConds() {
        return rangeConds;
    }

    public StringFieldAndQueryRequest setRangeConds(List<StringRangeCondition> rangeConds) {
        this.rangeConds = rangeConds;
        return this;
    }

    /**
     * Appends the given condition object as is; a null argument is stored as a null entry, since
     * the list is a plain ArrayList.
     */
    public StringFieldAndQueryRequest range(StringRangeCondition stringRangeCondition) {
        if (rangeConds == null) {
            rangeConds = new ArrayList<StringRangeCondition>();
        }
        rangeConds.add(stringRangeCondition);
        return this;
    }

    public List<StringInCondition> getInConds() {
        return inConds;
    }

    public StringFieldAndQueryRequest setInConds(List<StringInCondition> inConds) {
        this.inConds = inConds;
        return this;
    }

    /**
     * Works like range: lazy list creation, then an append of the caller's object in call order.
     */
    public StringFieldAndQueryRequest in(StringInCondition inCond) {
        if (inConds == null) {
            inConds = new ArrayList<StringInCondition>();
        }
        inConds.add(inCond);
        return this;
    }

    public List<MultiTermCondition> getMultiTermConds() {
        return multiTermConds;
    }

    public StringFieldAndQueryRequest setMultiTermConds(List<MultiTermCondition> multiTermConds) {
        this.multiTermConds = multiTermConds;
        return this;
    }

    /**
     * Prefix, regexp and wildcard all feed the single multiTermConds list; e.g. prefix("a",
     * "x").wildcard("b", "y") yields two entries, a PrefixCondition then a WildcardCondition.
     */
    public StringFieldAndQueryRequest prefix(String field, String prefix) {
        if (multiTermConds == null) {
            multiTermConds = new ArrayList<MultiTermCondition>();
        }
        multiTermConds.add(new PrefixCondition(field, prefix));
        return this;
    }

    /**
     * Wraps the pattern in a RegexpCondition with no boost; to set a boost, build the condition
     * and supply it through setMultiTermConds.
     */
    public StringFieldAndQueryRequest regexp(String field, String regexp) {
        if (multiTermConds == null) {
            multiTermConds = new ArrayList<MultiTermCondition>();
        }
        multiTermConds.add(new RegexpCondition(field, regexp));
        return this;
    }

    public StringFieldAndQueryRequest wildcard(String field, String wildcard) {
        if (multiTermConds == null) {
            multiTermConds = new ArrayList<MultiTermCondition>();
        }
        multiTermConds.add(new WildcardCondition(field, wildcard));
        return this;
    }

    public List<FieldExistsCondition> getExistsConds() {
        return existsConds;
    }

    /**
     * Replaces the list used by exists and missing, so any conditions those calls added earlier
     * are dropped.
     */
    public StringFieldAndQueryRequest setExistsConds(List<FieldExistsCondition> existsConds) {
        this.existsConds = existsConds;
        return this;
    }

    /**
     * 添加字段存在条件
     *
     * @param field
     * @return
     */
    public StringFieldAndQueryRequest exists(String field) {
        if (existsConds == null) {
            existsConds = new ArrayList<FieldExistsCondition>();
        }
        // A one-argument FieldExistsCondition has not false, so this entry requires the field to
        // be present.
        existsConds.add(new FieldExistsCondition(field));
        return this;
    }

    /**
     * 添加字段不存在条件
     *
     * @param field
     * @return
     */
    public StringFieldAndQueryRequest missing(String field) {
        if (existsConds == null) {
            existsConds = new ArrayList<FieldExistsCondition>();
        }
        // Sets not to true so the field must be absent; these entries share existsConds with the
        // exists entries.
        existsConds.add(new FieldExistsCondition(field, true));
        return this;
    }

    /**
     * Adds a condition the caller built, so the not flag can be chosen explicitly; it shares
     * existsConds with exists(String) and missing.
     */
    public StringFieldAndQueryRequest exists(
            FieldExistsCondition fieldExistsCondition) {
        if (existsConds == null) {
            existsConds = new ArrayList<FieldExistsCondition>();
        }
        existsConds.add(fieldExistsCondition);
        return this;
    }

    public Integer getFrom() {
        return from;
    }

    /**
     * No range check: from and size are stored as given, null included.
     */
    public StringFieldAndQueryRequest setFrom(Integer from) {
        this.from = from;
        return this;
    }

    public Integer getSize() {
        return size;
    }

    public StringFieldAndQueryRequest setSize(Integer size) {
        this.size = size;
        return this;
    }

    public String getSessionId() {
        return sessionId;
    }

    public StringFieldAndQueryRequest setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public List<SortField> getSorts() {
        return sorts;
    }

    /**
     * Replaces the sort list wholesale; a following sort call appends to this list.
     */
    public StringFieldAndQueryRequest setSorts(List<SortField> sorts) {
        this.sorts = sorts;
        return this;
    }

    /**
     * Uses the one-argument SortField, so the order is ASC; list order follows call order, e.g.
     * sort("a").sort("b", SortField.SortOrder.DESC) gives a ascending, then b descending.
     */
    public StringFieldAndQueryRequest sort(String field) {
        if (sorts == null) {
            sorts = new ArrayList<SortField>();
        }
        sorts.add(new SortField(field));
        return this;
    }

    public StringFieldAndQueryRequest sort(SortField sortField) {
        if (sorts == null) {
            sorts = new ArrayList<SortField>();
        }
        sorts.add(sortField);
        return this;
    }

    public StringFieldAndQueryRequest sort(String field, SortField.SortOrder sortOrder) {
        if (sorts == null) {
            sorts = new ArrayList<SortField>();
        }
        sorts.add(new SortField(field, sortOrder));
        return this;
    }

    public boolean isForceEs() {
        return forceEs;
    }

    /**
     * Returns void, unlike most setters here, so it cannot appear inside a builder chain.
     */
    public void setForceEs(boolean forceEs) {
        this.forceEs = forceEs;
    }

    public boolean isScroll() {
        return isScroll;
    }

    /**
     * Only sets the scroll flag; the id that continues a scroll goes through setScrollId and its
     * lifetime through setScrollKeepAlive.
     */
    public StringFieldAndQueryRequest setScroll(boolean scroll) {
        isScroll = scroll;
        return this;
    }

    public String getScrollId() {
        return scrollId;
    }

    public StringFieldAndQueryRequest setScrollId(String scrollId) {
        this.scrollId = scrollId;
        return this;
    }

    public Long getScrollKeepAlive() {
        return scrollKeepAlive;
    }

    /**
     * Keep-alive and timeout are nullable Long values; no unit is stated or checked here, and null
     * means not set.
     */
    public StringFieldAndQueryRequest setScrollKeepAlive(Long scrollKeepAlive) {
        this.scrollKeepAlive = scrollKeepAlive;
        return this;
    }

    public boolean isUseConstantScoreQuery() {
        return useConstantScoreQuery;
    }

    /**
     * Defaults to true, so a caller must pass false explicitly to turn this mode off.
     */
    public StringFieldAndQueryRequest setUseConstantScoreQuery(boolean useConstantScoreQuery) {
        this.useConstantScoreQuery = useConstantScoreQuery;
        return this;
    }

    public Long getTimeout() {
        return timeout;
    }

    public StringFieldAndQueryRequest setTimeout(Long timeout) {
        this.timeout = timeout;
        return this;
    }

    public List<MetricsAgg> getMetricsAgg() {
        return metricsAgg;
    }

    /**
     * Also returns void; it replaces the whole metrics list, and there is no per-item adder for
     * it.
     */
    public void setMetricsAgg(List<MetricsAgg> metricsAgg) {
        this.metricsAgg = metricsAgg;
    }

    public List<GroupByCondition> getGroupByConditions() {
        return groupByConditions;
    }

    /**
     * Replaces the whole bucketing list; entries keep the order of the list passed in.
     */
    public StringFieldAndQueryRequest setGroupByConditions(List<GroupByCondition> groupByConditions) {
        this.groupByConditions = groupByConditions;
        return this;
    }

    /**
     * Reads every field through its getter, so the condition lists print through their elements'
     * own toString, which gives a full request in a single log line.
     */
    @Override
    public String toString() {
        return "StringFieldAndQueryRequest(" +
                "tableName=" + this.getTableName() +
                ", columns=" + this.getColumns() +
                ", termConds=" + this.getTermConds() +
                ", rangeConds=" + this.getRangeConds() +
                ", inConds=" + this.getInConds() +
                ", multiTermConds=" + this.getMultiTermConds() +
                ", existsConds=" + this.getExistsConds() +
                ", from=" + this.getFrom() +
                ", size=" + this.getSize() +
                ", sorts=" + this.getSorts() +
                ", forceEs=" + this.isForceEs() +
                ", isScroll=" + this.isScroll() +
                ", scrollId=" + this.getScrollId() +
                ", scrollKeepAlive=" + this.getScrollKeepAlive() +
                ", useConstantScoreQuery=" + this.isUseConstantScoreQuery() +
                ", timeout=" + this.getTimeout() +
                ", sessionId=" + this.getSessionId() +
                ", metricsAgg=" + this.getMetricsAgg() +
                ", groupByConditions=" + this.getGroupByConditions() +
                ")";
    }
}
