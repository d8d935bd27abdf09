/*
 * Describes an existence test on one field: with not false the field must be present, with not
 * true it must be absent. Each setter returns this, so a condition can be built in one chained
 * expression.
 */
package com.rallelia.datacenter.api.pojo;

import java.io.Serializable;

public class FieldExistsCondition implements FieldableCondition, Serializable {

    private static final long serialVersionUID = -8707583833772190627L;

    private String field;

    /**
     * 等同于 es 的 must_not exists
     */
    private boolean not;

    /**
     * Leaves field null and not false until the setters run.
     */
    public FieldExistsCondition() {
    }

    public FieldExistsCondition(String field) {
        this.field = field;
    }

    public FieldExistsCondition(String field, boolean not) {
        this.field = field;
        this.not = not;
    }

    @Override
    public String getField() {
        return field;
    }

    public FieldExistsCondition setField(String field) {
        this.field = field;
        return this;
    }

    public boolean isNot() {
        return not;
    }

    public FieldExistsCondition setNot(boolean not) {
        this.not = not;
        return this;
    }

    @Override
    public String toString() {
        return "FieldExistsCondition(field=" + this.getField() + ", not=" + this.isNot() + ")";
    }
}
