/*
 * Pairs one field name with a single string value as a serializable, field-bearing condition. The
 * setters return this, so both parts can be set in one chained expression.
 */
package com.rallelia.datacenter.api.pojo;

import java.io.Serializable;

import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@ToString
public class StringTermCondition implements FieldableCondition, Serializable {

    private static final long serialVersionUID = -8707583833772190627L;

    private String field;

    private String value;

    /**
     * The value stays null until setValue is called on the instance.
     */
    public StringTermCondition(String field) {
        this.field = field;
    }

    public StringTermCondition(String field, String value) {
        this.field = field;
        this.value = value;
    }

    @Override
    public String getField() {
        return field;
    }

    public StringTermCondition setField(String field) {
        this.field = field;
        return this;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the same instance, which allows new StringTermCondition().setField(f).setValue(v).
     */
    public StringTermCondition setValue(String value) {
        this.value = value;
        return this;
    }
}
