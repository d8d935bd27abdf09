/*
 * Pairs a column key and a string value with a ComparisonOperator, forming one filter for the
 * list-based read calls. Values stay strings whatever the operator, e.g. key age, value 18 and
 * operator GTE. Unlike the other condition classes, its setters return void, so they cannot be
 * chained.
 */
package com.rallelia.datacenter.api.pojo;

import java.io.Serializable;

public class SearchConditionPair implements Serializable {

    private static final long serialVersionUID = -8384973037913879310L;

    private String key;

    private String value;

    private ComparisonOperator comparisionOperator;

    /**
     * The no-argument form leaves key, value and operator null until the setters fill them.
     */
    public SearchConditionPair() {

    }

    public SearchConditionPair(String key, String value, ComparisonOperator comparisionOperator) {
        super();
        this.key = key;
        this.value = value;
        this.comparisionOperator = comparisionOperator;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ComparisonOperator getComparisionOperator() {
        return comparisionOperator;
    }

    public void setComparisionOperator(ComparisonOperator comparisionOperator) {
        this.comparisionOperator = comparisionOperator;
    }

    @Override
    public String toString() {
        return "SearchConditionPair [key=" + key + ", value=" + value + ", comparisionOperator=" + comparisionOperator
                + "]";
    }

}
