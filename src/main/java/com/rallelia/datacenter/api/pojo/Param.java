/*
 * Holds one bound parameter of a prepared SQL read as four values fixed at construction. There are
 * getters but no setters, so a param cannot change once made.
 */
package com.rallelia.datacenter.api.pojo;

import java.io.Serializable;

/**
 * sql预编译参数：one positional parameter of a {@link DcPrepareStatement}
 */
public class Param implements Serializable {

    private static final long serialVersionUID = 2911529409181372460L;

    /**
     * 参数位置，从 1 开始
     */
    private Integer index;

    /**
     * 参数对应的字段名
     */
    private String field;

    /**
     * 参数类型，值按此类型转换
     */
    private String type;

    /**
     * 参数值
     */
    private String value;

    /**
     * Nothing is checked here: a null or zero index is stored as given.
     */
    public Param(Integer index, String field, String type, String value) {
        this.index = index;
        this.field = field;
        this.type = type;
        this.value = value;
    }

    public Integer getIndex() {
        return index;
    }

    public String getField() {
        return field;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Param(index=" + index + ", field=" + field + ", type=" + type + ", value=" + value + ")";
    }
}
