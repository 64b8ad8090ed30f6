/*
 * Holds one JDBC connection, opened by connect against a database the caller names, and runs SQL
 * objects through it using their toString text. execute runs statements whose results are ignored,
 * either one at a time or as a list in order, while getResult runs a query and copies every row
 * into strings. Each call opens and closes its own Statement, but the Connection stays open on the
 * instance. SQL and driver errors are printed and not rethrown, so callers get only an empty or
 * partial result, or nothing.
 */
package mysql;

import Base.Config;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One JDBC connection to a MySQL-protocol server. connect must be called before any query.
 */
public class MySQL {

    private String host;
    private String username;
    private String password;

    private Connection connection;

    /**
     * Takes the host and credentials from Base.Config, so new MySQL() reaches the configured
     * server.
     */
    public MySQL() {
        this(Config.HOST, Config.USERNAME, Config.PASSWORD);
    }

    public MySQL(String host, String username, String password) {
        this.host = host;
        this.username = username;
        this.password = password;
    }

    public void connect(String databaseName) {
        try {
            // Loads the driver class named in Config before asking DriverManager for a connection;
            // if either step fails, the connection field is left unchanged.
            Class.forName(Config.DRIVER_KEY);
            connection = DriverManager.getConnection(Config.MYSQL_URL(host, databaseName), username, password);
        } catch (ClassNotFoundException | SQLException e) {
            e.printStackTrace();
        }
    }

    public void execute(SQL sql) {
        try (Statement statement = connection.createStatement()) {
            statement.execute(sql.toString());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the statements in list order; a failing one is printed and the ones after it still run.
     */
    public void execute(List<SQL> sqlList) {
        for (SQL sql : sqlList) {
            execute(sql);
        }
    }

    /**
     * One entry per result row, keyed from 1 in result order. Each list holds the row's column
     * values as strings, in select order.
     */
    public Map<Integer, List<String>> getResult(SQL sql) {
        Map<Integer, List<String>> result = new HashMap<>();

        try (Statement statement = connection.createStatement();
             ResultSet resultSet = statement.executeQuery(sql.toString())) {

            // The column count is read once, since every row of one result set has the same
            // columns.
            int columnCount = resultSet.getMetaData().getColumnCount();

            while (resultSet.next()) {
                List<String> row = new ArrayList<>();
                for (int i = 1; i <= columnCount; i++) {
                    row.add(resultSet.getString(i));
                }
                // Keys come from the map's current size, so the first row gets 1, the second 2,
                // and so on; if the query fails partway, the rows read so far are returned.
                result.put(result.size() + 1, row);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return result;
    }
}
