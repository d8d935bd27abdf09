package com.rallelia.datacenter.api.jsf;

import com.rallelia.datacenter.api.pojo.HbaseQueryResult;
import com.rallelia.datacenter.api.pojo.SearchConditionPair;
import com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest;

import java.util.List;
import java.util.Map;

/**
 * Query interface exposed over JSF; each DataReadService overload appears here under its own
 * method name, since overloads are given distinct names on this side.
 */
public interface JsfDataReadService {

    /**
     * 通过等于查询hbase表
     *
     * @param tableName hbase表名
     * @param columns 需要的列名
     * @param nameValues hbase查询条件（相等=）
     * @param from es查询条件，起始行
     * @param size es查询条件，偏移量
     * @return {@link HbaseQueryResult}
     */
    HbaseQueryResult pagingQueryOfEqualityNoSql(String tableName, List<String> columns,
                                                Map<String, String> nameValues, Integer from, Integer size);

    /**
     * 通过sql查询
     *
     * @param sql
     * @return {@link HbaseQueryResult}
     */
    HbaseQueryResult queryWithSql(String sql);

    /**
     * 通过sql查询
     *
     * @param sql
     * @param sessionId
     * @return {@link HbaseQueryResult}
     */
    HbaseQueryResult queryWithSqlAndSessionId(String sql, String sessionId);

    /**
     * 通过sql查询
     *
     * @param sql
     * @param scroll
     * @param scrollId
     * @return {@link HbaseQueryResult}
     */
    HbaseQueryResult queryWithSqlOfScrollId(String sql, boolean scroll, String scrollId);

    /**
     * 通过sql查询
     *
     * @param sql
     * @param scroll
     * @param scrollId
     * @param sessionId
     * @return {@link HbaseQueryResult}
     */
    HbaseQueryResult queryWithSqlOfScrollIdAndSessionId(String sql, boolean scroll, String scrollId, String sessionId);

    /**
     * 通过查询条件查询hbase表
     *
     * @param tableName hbase表名
     * @param columns 需要的列名
     * @param searchConditionPairs 查询条件（Hbase比较过滤器）
     * @param from es查询条件，起始行
     * @param size es查询条件，偏移量
     * @return {@link HbaseQueryResult}
     */
    HbaseQueryResult pagingQueryOfNoSql(String tableName, List<String> columns, List<SearchConditionPair> searchConditionPairs, Integer from, Integer size);

    /**
     * 通过In（或等于）以及range（大于小于大于等于小于等于）查询hbase表
     *
     * @param tableName
     * @param columns
     * @param searchConditionPairs
     * @return
     */
    HbaseQueryResult inAndOrRangeRead(String tableName, List<String> columns, List<SearchConditionPair> searchConditionPairs);

    /**
     * 通过等于查询hbase表（不分页）
     *
     * @param tableName hbase表名
     * @param columns 需要的列名
     * @param nameValues
     * @return {@link HbaseQueryResult}
     */
    HbaseQueryResult noPagingQueryOfEqualityNoSql(String tableName, List<String> columns, Map<String, String> nameValues);

    /**
     * 通过Dsl查询
     *
     * @param stringFieldAndQueryRequest dsl查询条件
     * @return {@link HbaseQueryResult}
     */
    HbaseQueryResult query(StringFieldAndQueryRequest stringFieldAndQueryRequest);

}
