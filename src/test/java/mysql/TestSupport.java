/*
 * Gives tests their own JDBC access to the database in Base.Config, separate from MySQL, binding
 * parameters through PreparedStatement. It also provides a poller for writes made on other threads
 * and a reader for XML spreadsheet files. query and update each open a fresh connection and close
 * it with the statement before returning, so calls share no state. sheets parses a workbook by
 * namespace and returns its worksheets in document order.
 */
package mysql;

import static org.junit.Assert.fail;

import Base.Config;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the database of Base.Config with parameters, and reads workbooks back.
 */
public class TestSupport {

    /**
     * Namespace of the XML spreadsheet format; elements and the Name attribute are matched within
     * it, so the prefixes used in the file do not matter.
     */
    private static final String SPREADSHEET = "urn:schemas-microsoft-com:office:spreadsheet";

    /**
     * Unlike MySQL.connect, no driver class is loaded here; this relies on JDBC 4 drivers on the
     * classpath registering themselves.
     */
    private static Connection connection() throws Exception {
        return DriverManager.getConnection(Config.MYSQL_URL(Config.HOST, Config.DATABASE_NAME), Config.USERNAME, Config.PASSWORD);
    }

    /**
     * Every column value is returned as a string, or null for SQL NULL, with rows in result order.
     */
    public static List<List<String>> query(String sql, Object... params) throws Exception {
        try (Connection connection = connection(); PreparedStatement statement = prepare(connection, sql, params);
             ResultSet resultSet = statement.executeQuery()) {
            List<List<String>> rows = new ArrayList<>();
            while (resultSet.next()) {
                List<String> row = new ArrayList<>();
                for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++) {
                    row.add(resultSet.getString(i));
                }
                rows.add(row);
            }
            return rows;
        }
    }

    /**
     * Used for DDL as well as DML, and the affected-row count is discarded.
     */
    public static void update(String sql, Object... params) throws Exception {
        try (Connection connection = connection(); PreparedStatement statement = prepare(connection, sql, params)) {
            statement.executeUpdate();
        }
    }

    private static PreparedStatement prepare(Connection connection, String sql, Object... params) throws Exception {
        PreparedStatement statement = connection.prepareStatement(sql);
        // JDBC parameters are numbered from 1, so array slot i binds placeholder i + 1.
        for (int i = 0; i < params.length; i++) {
            statement.setObject(i + 1, params[i]);
        }
        return statement;
    }

    /**
     * Waits up to ten seconds for the queries that the loggers run on their own threads.
     */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // 100 tries with 100 ms sleeps give the ten-second bound; the condition is checked before
        // the first sleep, so a condition that already holds returns at once.
        for (int i = 0; i < 100; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
        }
        fail("timed out waiting for " + what);
    }

    /**
     * The table name is concatenated rather than bound, since placeholders cannot stand for
     * identifiers; checked exceptions are wrapped so the method can be called inside a
     * BooleanSupplier lambda.
     */
    public static int count(String table) {
        try {
            return Integer.parseInt(query("SELECT COUNT(*) FROM " + table).get(0).get(0));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each worksheet's name, in order, with its rows of cell texts.
     */
    public static Map<String, List<List<String>>> sheets(File file) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        // getElementsByTagNameNS searches all descendants and returns them in document order.
        NodeList worksheets = factory.newDocumentBuilder().parse(file).getElementsByTagNameNS(SPREADSHEET, "Worksheet");

        Map<String, List<List<String>>> sheets = new LinkedHashMap<>();
        for (int w = 0; w < worksheets.getLength(); w++) {
            Element worksheet = (Element) worksheets.item(w);
            List<List<String>> rows = new ArrayList<>();
            NodeList rowNodes = worksheet.getElementsByTagNameNS(SPREADSHEET, "Row");
            for (int r = 0; r < rowNodes.getLength(); r++) {
                List<String> cells = new ArrayList<>();
                // Only Data elements are collected, so a cell without Data adds nothing and the
                // later cells shift left.
                NodeList data = ((Element) rowNodes.item(r)).getElementsByTagNameNS(SPREADSHEET, "Data");
                for (int c = 0; c < data.getLength(); c++) {
                    cells.add(data.item(c).getTextContent());
                }
                rows.add(cells);
            }
            // The LinkedHashMap keeps insertion order; a repeated sheet name would replace the
            // earlier rows but keep the first position.
            sheets.put(worksheet.getAttributeNS(SPREADSHEET, "Name"), rows);
        }
        return sheets;
    }
}
