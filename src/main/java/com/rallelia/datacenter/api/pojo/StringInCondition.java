/*
 * Carries a field name and a list of string values as a serializable, field-bearing condition. The
 * setters return this, so a condition can be built in one chained expression.
 */
package com.rallelia.datacenter.api.pojo;

import java.io.Serializable;
import java.util.List;

import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@ToString
public class StringInCondition implements FieldableCondition, Serializable {

    private static final long serialVersionUID = -5253021586131894483L;

    private String field;

    private List<String> values;

    /**
     * The values list stays null until setValues is called, so readers of getValues must allow for
     * null.
     */
    public StringInCondition(String field) {
        this.field = field;
    }

    public StringInCondition(String field, List<String> values) {
        this.field = field;
        this.values = values;
    }

    @Override
    public String getField() {
        return field;
    }

    public StringInCondition setField(String field) {
        this.field = field;
        return this;
    }

    public List<String> getValues() {
        return values;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getValues.
     */
    public StringInCondition setValues(List<String> values) {
        this.values = values;
        return this;
    }
}
