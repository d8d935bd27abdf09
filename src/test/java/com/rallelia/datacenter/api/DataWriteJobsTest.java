/*
 * Exercises the write paths of DataWriteService and JsfDataWriteService on a fresh
 * DataCenterStandIn for each test. Each test checks the boolean answers and then reads the table
 * back to see what was stored. It also checks that caller mistakes surface as
 * DcValidationException rather than as a false answer. Those mistakes are an unknown or blank
 * table, a row without rowkey, SQL that is not a select, and an unknown scroll id.
 */
package com.rallelia.datacenter.api;

import com.rallelia.datacenter.api.exception.DcValidationException;
import com.rallelia.datacenter.api.jsf.JsfDataWriteService;
import com.rallelia.datacenter.api.pojo.OperationCode;
import com.rallelia.datacenter.stub.DataCenterStandIn;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static com.rallelia.datacenter.api.DataReadJobsTest.row;
import static com.rallelia.datacenter.api.DataReadJobsTest.rowKeys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The write jobs of JOBS.md (11 to 13), and the caller's mistakes (14).
 */
public class DataWriteJobsTest {

    private final DataCenterStandIn dataCenter = new DataCenterStandIn();

    private final DataWriteService writer = dataCenter;

    private final JsfDataWriteService jsfWriter = dataCenter;

    private final DataReadService reader = dataCenter;

    @Test
    public void job11WriteOneRowByEachOperation() {
        // This first write creates the items table because its forceUpsert is true. The UPDATE
        // after it changes color and keeps name.
        assertTrue(jsfWriter.writeV2("items", OperationCode.INSERT, row("rowkey", "i1", "name", "pen", "color", "red"), true));
        assertTrue(writer.write("items", OperationCode.UPDATE, row("rowkey", "i1", "color", "blue")));
        // writeHbase alone being true is enough for the upsert to go ahead.
        assertTrue(jsfWriter.writeWithMoreFlag("items", OperationCode.UPSERT, row("rowkey", "i2", "name", "ink"), true, false, false));
        assertEquals(Arrays.asList(row("rowkey", "i1", "name", "pen", "color", "blue"), row("rowkey", "i2", "name", "ink")),
                reader.read("items", null, (Map<String, String>) null).getRows());
        // DELETE needs only the rowkey, and it removes i2.
        assertTrue(jsfWriter.writeWithFlag("items", OperationCode.DELETE, row("rowkey", "i2"), false, true));
        assertEquals(Arrays.asList("i1"), rowKeys(reader.read("select rowkey from items")));
    }

    @Test
    public void writeAnswersFalseWhenTheRowIsNotAsTheOperationNeeds() {
        writer.write("items", OperationCode.INSERT, row("rowkey", "i1", "name", "pen"), true);
        // INSERT on an existing rowkey answers false, as do UPDATE and DELETE on a missing one.
        // None of them changes anything, as the final read confirms.
        assertFalse(writer.write("items", OperationCode.INSERT, row("rowkey", "i1", "name", "cup")));
        assertFalse(writer.write("items", OperationCode.UPDATE, row("rowkey", "i9", "name", "cup")));
        assertFalse(writer.write("items", OperationCode.DELETE, row("rowkey", "i9")));
        // the deprecated forms write nothing when neither store is chosen
        assertFalse(writer.write("items", OperationCode.UPSERT, row("rowkey", "i1", "name", "cup"), false, false));
        assertEquals(Collections.singletonList(row("name", "pen")), reader.read("select name from items").getRows());
    }

    @Test
    public void job12BatchWriteIsTrueOnlyWhenEveryRowIs() {
        // The second batch fails on i2, which already exists, yet still inserts i3. So false means
        // some row failed, not that nothing was written, and the UPDATE then finds both i1 and i3.
        assertTrue(jsfWriter.batchWriteV2("items", OperationCode.INSERT,
                Arrays.asList(row("rowkey", "i1", "n", "1"), row("rowkey", "i2", "n", "2")), true));
        assertFalse(writer.batchWrite("items", OperationCode.INSERT,
                Arrays.asList(row("rowkey", "i2", "n", "x"), row("rowkey", "i3", "n", "3")), true, true));
        assertTrue(jsfWriter.batchWriteWithFlag("items", OperationCode.UPDATE,
                Arrays.asList(row("rowkey", "i1", "n", "10"), row("rowkey", "i3", "n", "30")), true, false));
        assertEquals(Arrays.asList(row("n", "10"), row("n", "2"), row("n", "30")),
                reader.read("select n from items order by rowkey").getRows());
    }

    @Test
    public void job13IncrementByRowKeyAddsToTheCounter() {
        writer.write("items", OperationCode.INSERT, row("rowkey", "i1", "name", "pen"), true);
        // A missing counter starts from zero, giving 3 and then 3 + 2 = 5. For i2, which does not
        // exist, the increment creates the row with 1.
        assertEquals(Long.valueOf(3), writer.incrementByRowKey("items", "i1", "sold", 3L));
        assertEquals(Long.valueOf(5), jsfWriter.incrementByRowKey("items", "i1", "sold", 2L));
        assertEquals(Long.valueOf(1), writer.incrementByRowKey("items", "i2", "sold", 1L));
        assertEquals(Arrays.asList(row("sold", "5"), row("sold", "1")), reader.read("select sold from items order by rowkey").getRows());
    }

    @Test
    public void job14CallersMistakesComeBackAsDcValidationException() {
        // An unknown table is refused both on a write without forceUpsert and on a read.
        assertMistake(() -> writer.write("nowhere", OperationCode.INSERT, row("rowkey", "r1")));
        assertMistake(() -> reader.read("nowhere", null, Collections.<String, String>emptyMap()));
        // A blank name is refused even when forceUpsert would create the table.
        assertMistake(() -> writer.write(" ", OperationCode.UPSERT, row("rowkey", "r1"), true));
        writer.write("items", OperationCode.INSERT, row("rowkey", "i1"), true);
        // The table exists here, so the only fault is the missing rowkey.
        assertMistake(() -> writer.write("items", OperationCode.INSERT, row("name", "no rowkey")));
        // Only SQL that starts with select is accepted for reading.
        assertMistake(() -> reader.read("delete from items"));
        assertMistake(() -> reader.read("select * from nowhere"));
        // An id that was never handed out is refused, rather than answered as an empty page.
        assertMistake(() -> reader.read("select * from items", true, "no-such-scroll"));
    }

    /**
     * fail throws AssertionError, which is not a DcValidationException. It therefore escapes the
     * catch and fails the test when the call did not throw.
     */
    private static void assertMistake(Runnable call) {
        try {
            call.run();
            fail("expected a DcValidationException");
        } catch (DcValidationException expected) {
            // the caller's mistake is reported
        }
    }
}
