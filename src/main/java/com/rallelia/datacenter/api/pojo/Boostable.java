/*
 * Exposes a Float score boost factor, which implementers may leave null.
 */
package com.rallelia.datacenter.api.pojo;

public interface Boostable {

    /**
     * 搜索得分加分因子
     *
     * @return
     */
    Float getBoost();

}
