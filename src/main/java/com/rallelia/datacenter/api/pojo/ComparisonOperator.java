/*
 * Operators a SearchConditionPair can carry: equality, four range bounds, prefix match.
 */
package com.rallelia.datacenter.api.pojo;

public enum ComparisonOperator {

    EQ,
    GT,
    LT,
    GTE,
    LTE,
    PREFIXFILTER;

}
