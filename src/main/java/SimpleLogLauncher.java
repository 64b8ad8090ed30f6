/*
 * Creates the total_civilians_log table and exports it as an XML workbook. The header list is an
 * auto-increment id, four general fields and five civilian counts, ten columns in all. The Table
 * holds no rows, so the sheet has only the header row.
 */
import Manager.Export.ExportType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mysql.HeaderField;
import mysql.MySQL;
import mysql.MySQLLogger;
import mysql.Table;

public class SimpleLogLauncher {

    public static void main(String[] args) {

        MySQL mySQL = new MySQL("localhost", "root", "YOUR_DB_PASSWORD");
        mySQL.connect("RescueSim");
        List<HeaderField> headerFields = new ArrayList<>();

        HeaderField id = new HeaderField("id", "INT NOT NULL AUTO_INCREMENT", -1);
        headerFields.add(id);

        // Each entry is name:type.size, parsed by HeaderField.
        String default_log_field = "map:varchar.15,agent_type:varchar.3,agent_id:int.10,cycle:mediumint.8";
        headerFields.addAll(convertToFields(default_log_field));

        String totalCivilianLogFields = "in_building:mediumint.8,buried:mediumint.8,healthy:mediumint.8," +
                "undefined_position:mediumint.8,total:mediumint.8";
        headerFields.addAll(convertToFields(totalCivilianLogFields));

        Table table = new Table("total_civilians_log", headerFields, id);

        // The constructor runs CREATE TABLE IF NOT EXISTS at once. Passing id as the primary key
        // adds PRIMARY KEY (`id`), which an AUTO_INCREMENT column needs.
        MySQLLogger logger = new MySQLLogger(mySQL, table);

        // The logger's table list holds only this table, so the workbook has one worksheet.
        File file = new File("C:\\Users\\user\\Desktop\\XMLs\\kobe1.xml");
        logger.export(ExportType.XML, file);
    }


    /**
     * Splits on commas and parses each part with HeaderField; e.g. "cycle:mediumint.8" gives
     * column cycle, type mediumint, size 8.
     */
    protected static List<HeaderField> convertToFields(String fieldsKeyString) {

        String[] fieldsArr = fieldsKeyString.split(",");
        List<HeaderField> fields = new ArrayList<>();

        for (String string : fieldsArr) {
            HeaderField field = new HeaderField(string);
            fields.add(field);
        }

        return fields;
    }

}
