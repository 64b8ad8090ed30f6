/*
 * Holds the database connection settings and the simple log table's name and column spec. It also
 * builds a MySQL JDBC URL from a host and a database name.
 */
package Base;

public class Config {

    public static final String HOST = "localhost";
    public static final String USERNAME = "root";
    public static final String PASSWORD = "YOUR_DB_PASSWORD";
    public static final String DATABASE_NAME = "RescueSim";

    public static final String SIMPLE_LOG_TABLE = "rs_simple_log";
    public static String MYSQL_URL(String host, String databaseName) {
        return "jdbc:mysql://" + host + "/" + databaseName;
    }

    public static final int DEFAULT_STRING_SIZE = 255;
    public static final String SIMPLE_LOG_FIELDS = "time:int.10,message:varchar.255";


    public static final String DRIVER_KEY = "com.mysql.jdbc.Driver";

}
