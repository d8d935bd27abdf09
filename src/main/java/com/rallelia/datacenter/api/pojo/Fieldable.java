/*
 * Lets conditions and sort entries share one accessor for their field name.
 */
package com.rallelia.datacenter.api.pojo;

public interface Fieldable {

    String getField();

}
