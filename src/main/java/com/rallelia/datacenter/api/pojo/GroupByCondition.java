/*
 * Describes one bucketing step of an aggregation: the field to group on, plus an optional date
 * function, format and range bounds. Every property starts null, and each setter returns this, so
 * a condition is built by chaining, e.g. new
 * GroupByCondition().setField(f).setDateFunctionEnum(DateFunctionEnum.DAY).setFormat(fmt). Format
 * and bounds are stored as plain strings with no link to the chosen function.
 */
package com.rallelia.datacenter.api.pojo;

import java.io.Serializable;

public class GroupByCondition implements FieldableCondition, Serializable {

    /**
     * 分组字段
     */
    private String field;

    /**
     * 日期函数枚举
     */
    private DateFunctionEnum dateFunctionEnum;

    /**
     * 在日期逻辑里通常会设置时间格式
     */
    private String format;

    /**
     * 区间最小值
     */
    private String extendedBoundsMin;

    /**
     * 区间最大值
     */
    private String extendedBoundsMax;

    @Override
    public String getField() {
        return field;
    }

    public GroupByCondition setField(String field) {
        this.field = field;
        return this;
    }

    public DateFunctionEnum getDateFunctionEnum() {
        return dateFunctionEnum;
    }

    public GroupByCondition setDateFunctionEnum(DateFunctionEnum dateFunctionEnum) {
        this.dateFunctionEnum = dateFunctionEnum;
        return this;
    }

    public String getFormat() {
        return format;
    }

    public GroupByCondition setFormat(String format) {
        this.format = format;
        return this;
    }

    public String getExtendedBoundsMin() {
        return extendedBoundsMin;
    }

    /**
     * Min and max are kept as strings; nothing here parses or compares them, so min greater than
     * max is stored as given.
     */
    public GroupByCondition setExtendedBoundsMin(String extendedBoundsMin) {
        this.extendedBoundsMin = extendedBoundsMin;
        return this;
    }

    public String getExtendedBoundsMax() {
        return extendedBoundsMax;
    }

    public GroupByCondition setExtendedBoundsMax(String extendedBoundsMax) {
        this.extendedBoundsMax = extendedBoundsMax;
        return this;
    }
}
