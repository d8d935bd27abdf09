/*
 * Field condition with a boost whose getValue yields the match pattern.
 */
package com.rallelia.datacenter.api.pojo;

public interface MultiTermCondition extends FieldableCondition, Boostable {

    String getValue();

}
