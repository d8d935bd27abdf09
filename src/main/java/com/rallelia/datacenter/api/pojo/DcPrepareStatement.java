/*
 * Carries a SQL text, the name of the table it runs against and an ordered list of bound
 * parameters. The constructor fixes sql and tableName, and there are no setters for them.
 * Parameters can only be added, never removed, through chained setParam calls.
 */
package com.rallelia.datacenter.api.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * sql预编译执行类
 */
public class DcPrepareStatement implements Serializable {

    private static final long serialVersionUID = -4638261697676706597L;

    private String sql;

    private List<Param> params = new ArrayList<Param>();

    /**
     * sql 执行的 hbase 表名
     */
    private String tableName;


    public DcPrepareStatement(String sql, String tableName) {
        super();
        this.sql = sql;
        this.tableName = tableName;
    }

    public String getSql() {
        return sql;
    }

    public List<Param> getParams() {
        return params;
    }
    public String getTableName() {
        return tableName;
    }

    /**
     * Appends with no check on index or duplicates, so list order is call order; getParams returns
     * this same list.
     */
    public DcPrepareStatement setParam(Integer index, String field, String type, String value) {
        this.params.add(new Param(index, field, type, value));
        return this;
    }

    @Override
    public String toString() {
        return "DcPrepareStatement{" +
                "sql='" + sql + '\'' +
                ", params=" + params +
                '}';
    }
}
