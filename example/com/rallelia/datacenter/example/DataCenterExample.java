/*
 * Runs one short session against a single in-memory DataCenterStandIn, used as both writer and
 * reader, so each read sees the rows written just before it. It inserts one order, upserts three
 * more in a batch, and reads them back twice: once by a field query and once by a grouping SQL. It
 * then bumps a counter twice and prints every answer.
 */
package com.rallelia.datacenter.example;

import com.rallelia.datacenter.api.DataReadService;
import com.rallelia.datacenter.api.DataWriteService;
import com.rallelia.datacenter.api.pojo.OperationCode;
import com.rallelia.datacenter.api.pojo.SortField;
import com.rallelia.datacenter.api.pojo.StringFieldAndQueryRequest;
import com.rallelia.datacenter.api.pojo.StringRangeCondition;
import com.rallelia.datacenter.stub.DataCenterStandIn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes a few orders to the data center stand-in, then reads them back through the API.
 */
public class DataCenterExample {

    public static void main(String[] args) {
        DataCenterStandIn dataCenter = new DataCenterStandIn();
        DataWriteService writer = dataCenter;
        DataReadService reader = dataCenter;

        System.out.println("write: " + writer.write("orders", OperationCode.INSERT,
                order("o1", "beijing", "120"), true));
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        rows.add(order("o2", "shanghai", "300"));
        rows.add(order("o3", "beijing", "450"));
        rows.add(order("o4", "beijing", "080"));
        System.out.println("batchWrite: " + writer.batchWrite("orders", OperationCode.UPSERT, rows, true));

        // Amounts are compared as strings, which is why they are zero-padded. Of the beijing
        // orders, "080" sorts below "100", so only o1 ("120") and o3 ("450") pass. The DESC sort
        // then puts o3 before o1.
        StringFieldAndQueryRequest request = new StringFieldAndQueryRequest("orders")
                .term("city", "beijing")
                .range(new StringRangeCondition("amount").gte("100"))
                .sort("amount", SortField.SortOrder.DESC);
        System.out.println("query: " + reader.query(request));

        System.out.println("read(sql): " + reader.read("select city, count(*) as orders from orders group by city order by city"));

        // The first call finds no visits value on o1 and starts from zero, giving 5. The second
        // call adds to that, giving 7.
        System.out.println("incrementByRowKey: " + writer.incrementByRowKey("orders", "o1", "visits", 5L));
        System.out.println("incrementByRowKey: " + writer.incrementByRowKey("orders", "o1", "visits", 2L));
    }

    private static Map<String, String> order(String rowKey, String city, String amount) {
        Map<String, String> row = new HashMap<String, String>();
        row.put("rowkey", rowKey);
        row.put("city", city);
        row.put("amount", amount);
        return row;
    }
}
