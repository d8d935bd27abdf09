/*
 * Subtype of Fieldable that groups the field-based query condition classes.
 */
package com.rallelia.datacenter.api.pojo;

public interface FieldableCondition extends Fieldable {
}
