package com.rallelia.datacenter.api.pojo;

/**
 * 日期相关函数枚举值
 */
public enum  DateFunctionEnum {

    /**
     * Granularity used by GroupByCondition when bucketing on a date field.
     */
    HOUR,// 小时
    DAY,// 天
    MONTH,// 月
    QUARTER,// 季度
    YEAR // 年

}
