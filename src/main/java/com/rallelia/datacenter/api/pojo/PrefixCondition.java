/*
 * Holds a prefix match on one field with an optional score boost, for use in a request's
 * multi-term condition list. The prefix is stored once and exposed both through getPrefix and
 * through the generic getValue. Setters return this so the condition can be built in a chain.
 */
package com.rallelia.datacenter.api.pojo;

import java.io.Serializable;

public class PrefixCondition implements MultiTermCondition, Serializable {

    private static final long serialVersionUID = -8707583833772190627L;

    private String field;

    private String prefix;

    private Float boost;

    /**
     * Field, prefix and boost all stay null until set.
     */
    public PrefixCondition() {
    }

    public PrefixCondition(String field) {
        this.field = field;
    }

    public PrefixCondition(String field, String prefix) {
        this.field = field;
        this.prefix = prefix;
    }

    @Override
    public String getField() {
        return field;
    }

    public PrefixCondition setField(String field) {
        this.field = field;
        return this;
    }

    public String getPrefix() {
        return prefix;
    }

    public PrefixCondition setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    @Override
    public Float getBoost() {
        return boost;
    }

    public PrefixCondition setBoost(Float boost) {
        this.boost = boost;
        return this;
    }

    /**
     * Returns the prefix itself, so code that only holds a MultiTermCondition can read the
     * pattern; e.g. a condition built with field name and prefix ab returns ab here.
     */
    @Override
    public String getValue() {
        return prefix;
    }

    @Override
    public String toString() {
        return "PrefixCondition(field=" + this.getField() + ", prefix=" + this.getPrefix() + ", boost=" + this.getBoost() + ")";
    }

}
