package com.rallelia.datacenter.api.pojo;

import java.io.Serializable;

/**
 * metrics 聚合：one metric computed over one field
 */
public class MetricsAgg implements FieldableCondition, Serializable {

    private static final long serialVersionUID = -1270405417316462384L;

    /**
     * 聚合字段
     */
    private String field;

    /**
     * 聚合函数
     */
    private Metric metric;

    /**
     * Leaves field and metric null; set both before the aggregation is used.
     */
    public MetricsAgg() {
    }

    /**
     * Results name a metric by its function and field together, such as SUM(age).
     */
    public MetricsAgg(String field, Metric metric) {
        this.field = field;
        this.metric = metric;
    }

    /**
     * Implements FieldableCondition, so the field is read through that interface.
     */
    @Override
    public String getField() {
        return field;
    }

    public MetricsAgg setField(String field) {
        this.field = field;
        return this;
    }

    public Metric getMetric() {
        return metric;
    }

    public MetricsAgg setMetric(Metric metric) {
        this.metric = metric;
        return this;
    }

    @Override
    public String toString() {
        return "MetricsAgg(field=" + this.getField() + ", metric=" + this.getMetric() + ")";
    }

    /**
     * The metrics a field can be aggregated by.
     */
    public static enum Metric {

        /**
         * 计数：the number of values of the field
         */
        COUNT,

        /**
         * 求和
         */
        SUM,

        /**
         * 平均值
         */
        AVG,

        /**
         * 最小值
         */
        MIN,

        /**
         * 最大值
         */
        MAX

    }
}
