/*
 * Runs MySQLLogger against the configured database, using two-column tables of a number and a
 * word. One test checks that a batch of rows is routed by each row's own table name rather than by
 * the logger's table. The other exports an XML spreadsheet and checks sheet order, cell types,
 * replacement of the main table, and a false result when the target is a directory.
 */
package mysql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Base.Config;
import Base.Log;
import Manager.Export.ExportType;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MySQLLoggerTest {

    private static final List<String> HEADER_ROW = List.of("number", "word");

    /**
     * Each call opens a new connection to Config's database.
     */
    private static MySQL connected() {
        MySQL mySQL = new MySQL();
        mySQL.connect(Config.DATABASE_NAME);
        return mySQL;
    }

    private static Table table(String name) {
        List<HeaderField> headers = new ArrayList<>();
        headers.add(new HeaderField("number:int.10"));
        headers.add(new HeaderField("word:varchar.20"));
        return new Table(name, headers);
    }

    private static Row row(String tableName, int number, String word) {
        Row row = new Row();
        row.addField(new IntegerField("number", number, 10));
        row.addField(new StringField("word", word, 20));
        row.setTableName(tableName);
        return row;
    }

    @Test
    public void multipleLogPutsEachRowIntoTheTableItNames() throws Exception {
        TestSupport.update("DROP TABLE IF EXISTS logger_first");
        TestSupport.update("DROP TABLE IF EXISTS logger_second");
        MySQL mySQL = connected();
        MySQLLogger logger = new MySQLLogger(mySQL, table("logger_first"));
        // This logger is not kept; the test relies only on what its constructor does for
        // logger_second.
        new MySQLLogger(mySQL, table("logger_second"));

        // The rows are listed second table first, so routing them by position would put each in
        // the wrong table.
        logger.addMultipleLog(List.<Log>of(row("logger_second", 2, "two"), row("logger_first", 1, "one")));
        TestSupport.waitFor("both rows", () -> TestSupport.count("logger_first") + TestSupport.count("logger_second") == 2);

        assertEquals(List.of(List.of("1", "one")), TestSupport.query("SELECT number, word FROM logger_first"));
        assertEquals(List.of(List.of("2", "two")), TestSupport.query("SELECT number, word FROM logger_second"));
    }

    @Test
    public void exportWritesASheetPerTableAndFailsOnAnUnwritableFile() throws Exception {
        Table main = table("logger_first");
        // Rows are added to the Table objects directly, with an empty table name.
        main.add(row("", 1, "one"));
        Table other = table("logger_other");
        other.add(row("", 2, "salt & pepper"));
        Table replacement = table("logger_replacement");

        MySQLLogger logger = new MySQLLogger(connected(), main);
        logger.addOtherTable(other);
        File file = File.createTempFile("export", ".xml");
        file.deleteOnExit();

        assertTrue(logger.export(ExportType.XML, file));
        // The main table's sheet comes first and the extra table's sheet second; the ampersand
        // text must survive a round trip through the XML parser.
        assertEquals(List.of(Map.entry("logger_first", List.of(HEADER_ROW, List.of("1", "one"))),
                        Map.entry("logger_other", List.of(HEADER_ROW, List.of("2", "salt & pepper")))),
                new ArrayList<>(TestSupport.sheets(file).entrySet()));
        String xml = Files.readString(file.toPath());
        // The number column must be written as a Number cell and the word as a String cell.
        assertTrue(xml.contains("<Data ss:Type=\"Number\">1</Data>") && xml.contains("<Data ss:Type=\"String\">one</Data>"));

        // After setTable, the replacement table's sheet follows the other table and logger_first's
        // sheet is gone.
        logger.setTable(replacement);
        assertTrue(logger.export(ExportType.XML, file));
        assertEquals(List.of("logger_other", "logger_replacement"), new ArrayList<>(TestSupport.sheets(file).keySet()));

        // A directory cannot be written as a file, so export must report false rather than throw.
        assertFalse(logger.export(ExportType.XML, file.getParentFile()));
    }
}
