/*
 * Renders a list of tables as an Excel SpreadsheetML workbook string. setDataTableList must run
 * before getStringResult or addDataTable, because it creates the list they both use. Each table
 * becomes one worksheet named after the table. The worksheet holds a header row of column names,
 * then one row per data row. Every cell uses the bold blue style s27 defined in the header.
 */
package Manager.Export;

import java.util.ArrayList;
import java.util.List;

import mysql.Field;
import mysql.HeaderField;
import mysql.Row;
import mysql.Table;

public class XMLExporter extends ExportManager {

    List<Table> dataTableList;

    static String XML_HEADER =
            "<?xml version=\"1.0\"?>\n" +
                    "<?mso-application progid=\"Excel.Sheet\"?>\n" +
                    "<Workbook\n" +
                    "xmlns:x=\"urn:schemas-microsoft-com:office:excel\"\n" +
                    "xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\"\n" +
                    "xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n" +
                    "\n" +
                    "<Styles>\n" +
                    "<Style ss:ID=\"Default\" ss:Name=\"Normal\">\n" +
                    "  <Alignment ss:Vertical=\"Bottom\"/>\n" +
                    "<Borders/>\n" +
                    "<Font/>\n" +
                    "<Interior/>\n" +
                    "<NumberFormat/>\n" +
                    "<Protection/>\n" +
                    "</Style>\n" +
                    "<Style ss:ID=\"s27\">\n" +
                    "  <Font x:Family=\"Swiss\" ss:Color=\"#0000FF\" ss:Bold=\"1\"/>\n" +
                    " </Style>\n" +
                    "</Styles>\n";

    @Override
    public String getStringResult() {

        String output = XML_HEADER + "\n";

        // An empty list yields just the XML header and an empty Workbook element.
        for (Table dataTable : dataTableList) {

            output += getWorksheetTag(dataTable.getName(), true);
            output += "<ss:Table>\n";

            //header row
            output += "\t" + getStringRow(new Row(dataTable.getHeaders(), dataTable.getName()), "String");

            // write data
            for (Row row : dataTable.getRows()) {
                // Data cells are typed Number. getStringCell writes a value that is not a number as
                // a String cell.
                output += "\t" + getStringRow(row, "Number");
            }

            output += "</ss:Table>\n";
            output += getWorksheetTag(dataTable.getName(), false);
        }

        output += "</Workbook>";

        return output;
    }

    @Override
    public void addDataTable(Table dataTable) {
        dataTableList.add(dataTable);
    }

    @Override
    public void setDataTableList(List<Table> dataTable) {
        // Copies the given list, so later changes to the caller's list do not reach the exporter;
        // addDataTable appends to this copy.
        dataTableList = new ArrayList<>(dataTable);
    }


    private String getStringRow(Row row, String type) {
        String output = "<ss:Row>\n";

        for (Field field : row.getFields()) {
            output += "\t\t" + getStringCell(field, type);
        }

        output += "</ss:Row>\n";

        return output;
    }

    /**
     * A non-header value that fails the numeric pattern is forced to String, even in a Number row.
     * For example "42", "-3.5" and "1e5" stay Number, but "abc" becomes String. Header cells keep
     * the type passed in.
     */
    private String getStringCell(Field field, String type) {
        //<Cell  ss:StyleID="s27"><Data ss:Type="String">Cycle</Data></Cell>
        if (!(field instanceof HeaderField) && !String.valueOf(field.getValue()).matches("-?\\d+(\\.\\d+)?([eE][-+]?\\d+)?")) {
            type = "String";
        }
        String output = "<ss:Cell  ss:StyleID=\"s27\"><Data ss:Type=\"" + type + "\">";
        // Header cells show the column name. Other cells show the field value, with & and <
        // escaped for XML.
        if (field instanceof HeaderField) {
            output += field.getName();
        } else {
            output += String.valueOf(field.getValue()).replace("&", "&amp;").replace("<", "&lt;");
        }

        output += "</Data></ss:Cell>\n";

        return output;
    }

    /**
     * Returns the opening tag carrying the sheet name when openTag is true, otherwise the closing
     * tag.
     */
    private String getWorksheetTag(String name, boolean openTag) {
//        <Worksheet ss:Name="Sheet1">
//        </Worksheet>

        if (openTag) {
            return "<Worksheet ss:Name=\"" + name + "\">";
        }

        return " </Worksheet>";

    }

}
