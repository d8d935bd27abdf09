/*
 * Names one field to sort by and its direction, which defaults to ascending. There are no setters,
 * so field and order are fixed once a constructor has run.
 */
package com.rallelia.datacenter.api.pojo;

import java.io.Serializable;

public class SortField implements Fieldable, Serializable {

    private static final long serialVersionUID = 5939283978252137888L;

    /**
     * 排序字段
     */
    private String field;

    /**
     * asc or desc
     */
    private SortOrder order = SortOrder.ASC;

    public SortField() {
    }

    public SortField(String field) {
        this.field = field;
    }

    /**
     * An explicit order replaces the ASC default; passing null stores null instead of falling back
     * to ASC.
     */
    public SortField(String field, SortOrder order) {
        this.field = field;
        this.order = order;
    }

    @Override
    public String getField() {
        return field;
    }

    public SortOrder getOrder() {
        return order;
    }


    @Override
    public String toString() {
        return "SortField(field=" + this.getField() + ", order=" + this.getOrder() + ")";
    }


    /**
     * Defines the sort order for strings fields.
     */
    public static enum SortOrder {

        /**
         * Ascending order.
         */
        ASC,

        /**
         * Descending order.
         */
        DESC

    }
}
