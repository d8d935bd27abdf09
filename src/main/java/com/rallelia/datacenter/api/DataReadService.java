package com.rallelia.datacenter.api;

import com.rallelia.datacenter.api.pojo.DcPrepareStatement;
import com.rallelia.datacenter.api.pojo.HbaseQueryResult;
import com.rallelia.datacenter.api.pojo.SearchConditionPair;
import com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest;

import java.util.List;
import java.util.Map;

/**
 * 读取hbase的接口
 */
public interface DataReadService {

    /**
     * 读取hbase
     *
     * @param tableName hbase表名
     * @param columns 需要的列名
     * @param conds hbase查询条件（相等=）
     * @param from es查询条件，起始行
     * @param size es查询条件，偏移量
     * @return {@link HbaseQueryResult}
     */
    HbaseQueryResult read(String tableName, List<String> columns, Map<String, String> conds,
                          Integer from, Integer size);

    /**
     * 通过sql进行查询，参数都在sql中定义，以select开头
     *
     * @param sql sql语句
     * @return {@link HbaseQueryResult}
     */
    HbaseQueryResult read(String sql);

    /**
     * 通过DcPrepareStatement（查询请求）进行查询
     *
     * @param dcPrepareStatement
     * @return
     */
    HbaseQueryResult read(DcPrepareStatement dcPrepareStatement);

    /**
     * 通过sql进行查询
     *
     * @param sql
     * @param sessionId Session 编号，用来追踪，也可以用于自定义
     * @return {@link HbaseQueryResult}
     */
    HbaseQueryResult read(String sql, String sessionId);

    /**
     * 通过sql进行查询（用于滚动读取）；
     *     后面可通过scrollId不断往下取
     *
     * @param sql
     * @param scroll 是否开启游标读取
     * @param scrollId 游标id
     * @return
     */
    HbaseQueryResult read(String sql, boolean scroll, String scrollId);

    /**
     * 通过sql进行查询（用于滚动读取）；
     *     后面可通过scrollId不断往下取
     *
     * @param sql
     * @param scroll 是否开启游标读取
     * @param scrollId 游标id
     * @param sessionId Session 编号，用来追踪，也可以是自定义
     * @return
     */
    HbaseQueryResult read(String sql, boolean scroll, String scrollId, String sessionId);

    /**
     * 通过es查询
     *
     * @param sql
     * @param scroll
     * @param scrollId
     * @param sessionId
     * @return
     */
    String readByEs(String sql, boolean scroll, String scrollId, String sessionId);

    /**
     * 读取hbase
     *
     * @param tableName hbase表名
     * @param columns 需要的列名
     * @param searchConditionPairs 查询条件（Hbase比较过滤器）
     * @param from es查询条件，起始行
     * @param size es查询条件，偏移量
     * @return {@link HbaseQueryResult}
     */
    HbaseQueryResult read(String tableName, List<String> columns, List<SearchConditionPair> searchConditionPairs,
                          Integer from, Integer size);

    /**
     * 通过In（或等于）以及range（大于小于大于等于小于等于）查询hbase表
     *
     * @param tableName hbase表名
     * @param columns 需要的列名
     * @param searchConditionPairs 查询条件（Hbase比较过滤器）
     * @return {@link HbaseQueryResult}
     */
    HbaseQueryResult inAndOrRangeRead(String tableName, List<String> columns, List<SearchConditionPair> searchConditionPairs);

    /**
     * 通过等于查询hbase表（不分页）
     *
     * @param tableName hbase表名
     * @param columns 需要的列名
     * @param conds hbase查询条件（相等=）
     * @return {@link HbaseQueryResult}
     */
    HbaseQueryResult read(String tableName, List<String> columns, Map<String, String> conds);

    /**
     * 通过Dsl（es的简化search接口）查询
     *
     * @param stringFieldAndQueryRequest dsl查询条件
     * @return {@link HbaseQueryResult}
     */
    HbaseQueryResult query(StringFieldAndQueryRequest stringFieldAndQueryRequest);

}
