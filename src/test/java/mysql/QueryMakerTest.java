/*
 * Checks the exact SQL text QueryMaker builds for an insert and for a table creation, without
 * touching the database.
 */
package mysql;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class QueryMakerTest {

    private final QueryMaker queryMaker = new QueryMaker();

    @Test
    public void insertQuotesAndEscapesVarcharAndLeavesNumbersBare() {
        Row row = new Row();
        row.addField(new IntegerField("time", 5, 10));
        row.addField(new StringField("message", "it's a\\b", 255));

        // The expected text leaves the number bare and puts the string in single quotes, with its
        // quote and its backslash each escaped by a backslash.
        assertEquals("INSERT INTO `t` (time, message) VALUES (5, 'it\\'s a\\\\b')",
                queryMaker.insert("t", row).toString());
    }

    @Test
    public void createTableWithAndWithoutPrimaryKey() {
        List<HeaderField> headers = new ArrayList<>();
        // The three-argument constructor takes the type text as given, and size -1 adds no size to
        // the output.
        headers.add(new HeaderField("id", "INT NOT NULL AUTO_INCREMENT", -1));
        headers.add(new HeaderField("message:varchar.255"));
        Table table = new Table("log", headers);

        // With true, the statement gains IF NOT EXISTS and a PRIMARY KEY clause on the named
        // column; the expected text has two spaces before PRIMARY.
        assertEquals("CREATE TABLE IF NOT EXISTS `log`(`id` INT NOT NULL AUTO_INCREMENT, `message` VARCHAR(255),"
                        + "  PRIMARY KEY (`id`)) ENGINE = InnoDB",
                queryMaker.create_table(table, true, "id").toString());
        assertEquals("CREATE TABLE `log`(`id` INT NOT NULL AUTO_INCREMENT, `message` VARCHAR(255)) ENGINE = InnoDB",
                queryMaker.create_table(table, false, null).toString());
    }
}
