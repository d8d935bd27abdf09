/*
 * Holds a regular-expression match on one field with an optional score boost, for use in a
 * request's multi-term condition list. The pattern is stored once and exposed both through
 * getRegexp and through the generic getValue. Setters return this so the condition can be built in
 * a chain.
 */
package com.rallelia.datacenter.api.pojo;

import java.io.Serializable;

public class RegexpCondition implements MultiTermCondition, Serializable {

    private static final long serialVersionUID = 90667687471387467L;

    private String field;

    private String regexp;

    private Float boost;

    /**
     * Field, pattern and boost all stay null until set.
     */
    public RegexpCondition() {
    }

    public RegexpCondition(String field) {
        this.field = field;
    }

    public RegexpCondition(String field, String regexp) {
        this.field = field;
        this.regexp = regexp;
    }

    @Override
    public String getField() {
        return field;
    }

    public RegexpCondition setField(String field) {
        this.field = field;
        return this;
    }

    public String getRegexp() {
        return regexp;
    }

    public RegexpCondition setRegexp(String regexp) {
        this.regexp = regexp;
        return this;
    }

    @Override
    public Float getBoost() {
        return boost;
    }

    public RegexpCondition setBoost(Float boost) {
        this.boost = boost;
        return this;
    }

    /**
     * Returns the pattern itself, so code that only holds a MultiTermCondition can read it; e.g. a
     * condition built with pattern a.* returns a.* here.
     */
    @Override
    public String getValue() {
        return regexp;
    }

    @Override
    public String toString() {
        return "RegexpCondition(field=" + this.getField() + ", regexp=" + this.getRegexp() + ", boost=" + this.getBoost() + ")";
    }

}
