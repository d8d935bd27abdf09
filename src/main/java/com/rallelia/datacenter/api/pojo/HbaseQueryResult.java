/*
 * Carries the answer of one read back to the caller. It holds the page of rows, the count of all
 * matches before paging, and the id that fetches the next page. Each setter returns the same
 * object, so a result can be built in one chained expression.
 */
package com.rallelia.datacenter.api.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 读取结果：the rows of one read, the number of matches and the scroll to continue it
 */
public class HbaseQueryResult implements Serializable {

    private static final long serialVersionUID = 6530383624165722196L;

    /**
     * 结果行，列名到值的映射
     */
    private List<Map<String, String>> rows = new ArrayList<Map<String, String>>();

    /**
     * 分页前命中的总行数
     */
    private Long total;

    /**
     * 游标id，最后一页之后为 null
     */
    private String scrollId;

    public List<Map<String, String>> getRows() {
        return rows;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show in this
     * result.
     */
    public HbaseQueryResult setRows(List<Map<String, String>> rows) {
        this.rows = rows;
        return this;
    }

    public Long getTotal() {
        return total;
    }

    public HbaseQueryResult setTotal(Long total) {
        this.total = total;
        return this;
    }

    public String getScrollId() {
        return scrollId;
    }

    public HbaseQueryResult setScrollId(String scrollId) {
        this.scrollId = scrollId;
        return this;
    }

    @Override
    public String toString() {
        return "HbaseQueryResult(total=" + total + ", scrollId=" + scrollId + ", rows=" + rows + ")";
    }
}
