package com.rallelia.datacenter.api.pojo;

/**
 * hbase操作码
 *
 * @see OperationCode#INSERT
 * @see OperationCode#DELETE
 * @see OperationCode#UPDATE
 * @see OperationCode#UPSERT
 */
public enum OperationCode {

    /**
     * 插入模式
     */
    INSERT,

    /**
     * 删除模式
     */
    DELETE,

    /**
     * 更新模式
     */
    UPDATE,

    /**
     * 更新或插入模式
     */
    UPSERT;

}
