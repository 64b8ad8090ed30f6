/*
 * Runs the launcher after dropping total_civilians_log and deleting the export file. It then
 * checks that the table was recreated with id as its only primary key column. It also checks that
 * the workbook holds one sheet named after the table, whose only row is the ten column headers.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import mysql.TestSupport;

public class SimpleLogLauncherTest {

    @Test
    public void createsTableKeyedByIdAndWritesItsHeaderSheet() throws Exception {
        TestSupport.update("DROP TABLE IF EXISTS total_civilians_log");
        // Deleted first so the sheet check reads only what this run of main writes.
        File file = new File("C:\\Users\\user\\Desktop\\XMLs\\kobe1.xml");
        file.delete();

        SimpleLogLauncher.main(new String[0]);

        assertEquals(List.of(List.of("id")), TestSupport.query("SELECT COLUMN_NAME FROM information_schema.KEY_COLUMN_USAGE"
                + " WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ? AND CONSTRAINT_NAME = ?", "RescueSim", "total_civilians_log", "PRIMARY"));

        Map<String, List<List<String>>> sheets = TestSupport.sheets(file);
        assertEquals(Map.of("total_civilians_log", List.of(List.of("id", "map", "agent_type", "agent_id", "cycle",
                "in_building", "buried", "healthy", "undefined_position", "total"))), sheets);
    }
}
