/*
 * Holds a field, a wildcard pattern string and an optional boost as a serializable multi-term
 * condition. The setters return this so they can be chained.
 */
package com.rallelia.datacenter.api.pojo;

import java.io.Serializable;

import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@ToString
public class WildcardCondition implements MultiTermCondition, Serializable {

    private static final long serialVersionUID = 90667687471387467L;

    private String field;

    private String wildcard;

    /**
     * Boxed Float, so an unset boost stays null instead of defaulting to zero.
     */
    private Float boost;

    public WildcardCondition(String field) {
        this.field = field;
    }

    public WildcardCondition(String field, String wildcard) {
        this.field = field;
        this.wildcard = wildcard;
    }

    @Override
    public String getField() {
        return field;
    }

    public WildcardCondition setField(String field) {
        this.field = field;
        return this;
    }

    public String getWildcard() {
        return wildcard;
    }

    public WildcardCondition setWildcard(String wildcard) {
        this.wildcard = wildcard;
        return this;
    }

    @Override
    public Float getBoost() {
        return boost;
    }

    public WildcardCondition setBoost(Float boost) {
        this.boost = boost;
        return this;
    }

    /**
     * Returns the wildcard pattern, so the interface's value and getWildcard always give the same
     * string.
     */
    @Override
    public String getValue() {
        return this.wildcard;
    }
}
