/*
 * Builds a comparison workbook of civilian counts for three teams on one map. For each team it
 * selects the cycle and five counts from total_civilian_log, ordered by cycle. It then pivots
 * these into five tables, one per count, whose rows hold the cycle and each team's value. A
 * MySQLLogger made without its own table takes the five tables and exports them as five
 * worksheets.
 */
import Manager.Export.ExportType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mysql.HeaderField;
import mysql.MySQL;
import mysql.MySQLLogger;
import mysql.QueryMaker;
import mysql.Row;
import mysql.SQL;
import mysql.StringField;
import mysql.Table;

public class XMLExportLauncher {

    /**
     * Map name used in every WHERE clause below.
     */
    final static String MAP = "eindhoven1";

    public static void main(String[] args) {

        totalCivilianExport();

    }

    private static void totalCivilianExport() {

        MySQL mySQL = new MySQL("localhost", "root", "YOUR_DB_PASSWORD");
        mySQL.connect("RescueSim");

        List<HeaderField> headerFields = new ArrayList<>();

        String tableName = "total_civilian_log";

        // Columns of each exported sheet: the cycle, then one per team, matching the four fields
        // each row gets below.
        String default_log_field = "cycle:mediumint.8,mrl:varchar.5,sos:varchar.5,zju:varchar.5";

        headerFields.addAll(convertToFields(default_log_field));

        QueryMaker queryMaker = new QueryMaker();
        // e.g. SELECT `cycle`, ... FROM total_civilian_log WHERE `team` = 'mrl' AND map =
        // 'eindhoven1' ORDER BY `cycle`.
        SQL sql = queryMaker.select(tableName, "`cycle`, `in_building`, `buried`, `healthy`, `undefined_position`, `total`", "`team` = 'mrl' AND map = '" + MAP + "'", "`cycle`");
        Map<Integer, List<String>> mrlResult = mySQL.getResult(sql);

        sql = queryMaker.select(tableName, "`cycle`, `in_building`, `buried`, `healthy`, `undefined_position`, `total`", "`team` = 'sos' AND map = '" + MAP + "'", "`cycle`");
        Map<Integer, List<String>> sosResult = mySQL.getResult(sql);

        sql = queryMaker.select(tableName, "`cycle`, `in_building`, `buried`, `healthy`, `undefined_position`, `total`", "`team` = 'zju' AND map = '" + MAP + "'", "`cycle`");
        Map<Integer, List<String>> zjuResult = mySQL.getResult(sql);

        List<Table> tables = new ArrayList<>();

        // All five tables share this one header list object.
        Table in_building = new Table("in_building", headerFields);
        Table buried = new Table("buried", headerFields);
        Table healthy = new Table("healthy", headerFields);
        Table undefined_position = new Table("undefined_position", headerFields);
        Table total = new Table("total", headerFields);

        tables.add(in_building);
        tables.add(buried);
        tables.add(healthy);
        tables.add(undefined_position);
        tables.add(total);

        // Only as many cycles as the shortest result holds are exported; with 300, 298 and 300
        // rows, rowCount is 298.
        int rowCount = Math.min(mrlResult.size(), sosResult.size());
        rowCount = Math.min(rowCount, zjuResult.size());

        // Looks up keys 1 through rowCount in each result map.
        for (int i = 1; i <= rowCount; i++) {
            List<String> mrl = mrlResult.get(i);
            List<String> sos = sosResult.get(i);
            List<String> zju = zjuResult.get(i);

            // Table c takes column c + 1 of each result list, because index 0 is the cycle. For
            // example c = 1 (buried) reads index 2, following the SELECT column order.
            for (int c = 0; c < tables.size(); c++) {

                Row row = new Row();
                Table table = tables.get(c);

                // The cycle comes from the mrl result alone. Fields are StringFields of size 0,
                // but XMLExporter still writes numeric text as Number cells.
                StringField field = new StringField("cycle", mrl.get(0), 0);
                row.addField(field);

                field = new StringField("mrl", mrl.get(c + 1), 0);
                row.addField(field);

                field = new StringField("sos", sos.get(c + 1), 0);
                row.addField(field);

                field = new StringField("zju", zju.get(c + 1), 0);
                row.addField(field);

                table.add(row);
            }

        }

        // This constructor issues no CREATE TABLE, so only the tables added below are exported.
        MySQLLogger logger = new MySQLLogger(mySQL);

        for (int i = 0; i < tables.size(); i++) {
            logger.addOtherTable(tables.get(i));
        }

        File file = new File("C:\\Users\\user\\Desktop\\XMLs\\eindhoven1.xml");
        logger.export(ExportType.XML, file);
    }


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
