package com.rallelia.datacenter.api.jsf;

import com.rallelia.datacenter.api.pojo.OperationCode;

import java.util.List;
import java.util.Map;

/**
 * 通过 JSF 暴露的 hbase、es 写入接口
 */
public interface JsfDataWriteService {

    /**
     * 数据写入hbase和es(es只支持指定列的写入)
     *
     * @param tableName hbase表名
     * @param operationCode hbase操作码
     * @param row hbase列名到新值的映射
     * @param forceUpsert hbase表不存在是时候是否强制生成
     * @return 增、删、改hbase是否成功
     */
    boolean writeV2(String tableName, OperationCode operationCode, Map<String, String> row, boolean forceUpsert);

    /**
     * 批量数据写入hbase和es
     *
     * @param tableName hbase表名
     * @param operationCode hbase操作码
     * @param rows hbase列名到新值的映射集合
     * @param forceUpsert hbase表不存在是时候是否强制生成
     * @return 增、删、改hbase是否成功
     */
    boolean batchWriteV2(String tableName, OperationCode operationCode, List<Map<String, String>> rows, boolean forceUpsert);

    /**
     * 数据写入hbase和es
     *
     * @param tableName hbase表名
     * @param operationCode hbase操作码
     * @param row hbase列名到新值的映射
     * @param writeHbase 是否写入hbase
     * @param writeEs 是否写入es（es只支持写入那些指定的列名）
     * @return 增、删、改hbase是否成功
     * @deprecated 弃用此方法
     */
    @Deprecated
    boolean writeWithFlag(String tableName, OperationCode operationCode, Map<String, String> row, boolean writeHbase, boolean writeEs);

    /**
     * 数据写入hbase和es(es只支持指定列的写入)
     *
     * @param tableName hbase表名
     * @param operationCode hbase操作码
     * @param row hbase列名到新值的映射
     * @param writeHbase 是否写入hbase
     * @param writeEs 是否写入es
     * @param forceUpsert hbase表不存在是时候是否强制生成
     * @return 增、删、改hbase是否成功
     * @deprecated 弃用此方法
     */
    @Deprecated
    boolean writeWithMoreFlag(String tableName, OperationCode operationCode, Map<String, String> row,
                              boolean writeHbase, boolean writeEs, boolean forceUpsert);

    /**
     * 数据写入hbase和es(hbase表不存在会异常)
     *
     * @param tableName hbase表名
     * @param operationCode hbase操作码
     * @param row hbase列名到新值的映射
     * @return 增、删、改hbase是否成功
     */
    boolean write(String tableName, OperationCode operationCode, Map<String, String> row);

    /**
     * 批量数据写入hbase和es
     *
     * @param tableName hbase表名
     * @param operationCode hbase操作码
     * @param rows hbase列名到新值的映射集合
     * @param writeHbase 是否写入hbase
     * @param writeEs 是否写入es
     * @return 增、删、改hbase是否成功
     * @deprecated 弃用此方法
     */
    @Deprecated
    boolean batchWriteWithFlag(String tableName, OperationCode operationCode, List<Map<String, String>> rows, boolean writeHbase, boolean writeEs);

    /**
     * 批量数据写入hbase和es
     *
     * @param tableName hbase表名
     * @param operationCode hbase操作码
     * @param rows hbase列名到新值的映射集合
     * @param writeHbase 是否写入hbase
     * @param writeEs 是否写入es
     * @param forceUpsert hbase表不存在是时候是否强制生成
     * @return 增、删、改hbase是否成功
     * @deprecated 弃用此方法
     */
    @Deprecated
    boolean batchWriteWithMoreFlag(String tableName, OperationCode operationCode, List<Map<String, String>> rows,
                                   boolean writeHbase, boolean writeEs, boolean forceUpsert);

    /**
     * 批量数据写入hbase和es(hbase表不存在会异常)
     *
     * @param tableName hbase表名
     * @param operationCode hbase操作码
     * @param rows hbase列名到新值的映射集合
     * @return 增、删、改hbase是否成功
     */
    @Deprecated
    boolean batchWrite(String tableName, OperationCode operationCode, List<Map<String, String>> rows);

    /**
     * hbase通过rowKey更新某个字段的值
     *
     * @param tableName hbase表名
     * @param rowKey
     * @param column
     * @param amount
     * @return
     */
    Long incrementByRowKey(String tableName, String rowKey, String column, Long amount);

}
