/*
 * Checks against the live database that building a SimpleLogManager empties rs_simple_log, and
 * that execute then writes one row stamped with the current time in Unix seconds. The table is
 * created and seeded with a leftover row first. The checks poll because the manager's queries
 * complete on other threads.
 */
package Manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import mysql.TestSupport;

public class SimpleLogManagerTest {

    @Test
    public void constructorEmptiesTheTableAndExecuteLogsOneSampleRow() throws Exception {
        TestSupport.update("CREATE TABLE IF NOT EXISTS rs_simple_log (id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, time INT, message VARCHAR(255))");
        TestSupport.update("INSERT INTO rs_simple_log (time, message) VALUES (?, ?)", 1, "left over");

        SimpleLogManager manager = new SimpleLogManager();
        TestSupport.waitFor("the table to be emptied", () -> TestSupport.count("rs_simple_log") == 0);

        // Seconds since the epoch, taken before execute; the logged time must fall within 60
        // seconds of it.
        long now = System.currentTimeMillis() / 1000L;
        manager.execute();
        TestSupport.waitFor("the logged row", () -> TestSupport.count("rs_simple_log") > 0);

        List<List<String>> rows = TestSupport.query("SELECT time, message FROM rs_simple_log");
        assertEquals(1, rows.size());
        assertTrue(Math.abs(Long.parseLong(rows.get(0).get(0)) - now) < 60);
        assertEquals("Sample message!!!", rows.get(0).get(1));
    }
}
