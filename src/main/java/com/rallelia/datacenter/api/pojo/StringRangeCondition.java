/*
 * Describes a string range on one field: from and end hold the bounds, and the two flags say
 * whether each bound is inclusive. The gt, gte, lt and lte methods set a bound and its flag
 * together and return this, so a range is built by chaining one lower and one upper call. The
 * plain setters return nothing and cannot be chained.
 */
package com.rallelia.datacenter.api.pojo;

import java.io.Serializable;
import java.util.Map;

import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@NoArgsConstructor
public class StringRangeCondition implements FieldableCondition, Serializable {

    private static final long serialVersionUID = -6785679972452213023L;

    private String field;
    private String from;
    /**
     * Defaults to false, so a bound set through setFrom alone is exclusive unless
     * setIncludeLower(true) is also called.
     */
    private boolean includeLower;
    private String end;
    private boolean includeUpper;
    private Map<String, Object> advancedParams;

    public StringRangeCondition(String field){
        this.field = field;
    }

    @Override
    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public boolean isIncludeLower() {
        return includeLower;
    }

    public void setIncludeLower(boolean includeLower) {
        this.includeLower = includeLower;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public boolean isIncludeUpper() {
        return includeUpper;
    }

    public void setIncludeUpper(boolean includeUpper) {
        this.includeUpper = includeUpper;
    }

    /**
     * A later call on the same side overwrites both the bound and its flag: gte("a").gt("b")
     * leaves from as "b", exclusive.
     */
    public StringRangeCondition gt(String val){
        this.from = val;
        this.includeLower = false;
        return this;
    }

    public StringRangeCondition gte(String val){
        this.from = val;
        this.includeLower = true;
        return this;
    }

    public StringRangeCondition lt(String val){
        this.end = val;
        this.includeUpper = false;
        return this;
    }

    public StringRangeCondition lte(String val){
        this.end = val;
        this.includeUpper = true;
        return this;
    }
}
