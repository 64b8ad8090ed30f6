/*
 * Builds MySQL statement text: INSERT from a row, CREATE TABLE from a table's headers, DROP,
 * TRUNCATE and SELECT. Each method returns a new SQL object and does not run it. Table and column
 * names are written as given.
 */
package mysql;

import com.sun.istack.Nullable;

import java.util.List;

public class QueryMaker {

    private static final String INSERT_PREFIX = "INSERT INTO ";
    private static final String VALUES = " VALUES ";

    public QueryMaker() {
    }

    public SQL insert(String table, Row row) {
        // INSERT INTO table (column, ...)
        // VALUES (value, ...);

        String names = "";
        String values = "";

        List<Field> fields = row.getFields();
        int size = fields.size();
        int i = 0;

        // Entries are joined with ", ". e.g. time = 42 (int(10)) and message = it's (varchar(255))
        // on rs_simple_log give INSERT INTO `rs_simple_log` (time, message) VALUES (42, 'it\'s').
        // An empty row gives "() VALUES ()".
        for (Field field : fields) {

            names += field.getName();

            // Only types containing "varchar" are quoted; any other value is inserted as its raw
            // text.
            if (field.getType().contains("varchar")) {
                // type is varchar; escape it so the value stays inside the literal
                values += "'" + String.valueOf(field.getValue()).replace("\\", "\\\\").replace("'", "\\'") + "'";
            } else {
                values += field.getValue();
            }


            if (++i < size) {
                names += ", ";
                values += ", ";
            }
        }


        SQL sql = new SQL();
        sql.setQuery(INSERT_PREFIX + "`" + table + "`" + " (" + names + ")" + VALUES + "(" + values + ")");

        return sql;


    }

    /**
     * e.g. headers id (INT NOT NULL AUTO_INCREMENT, size -1), time:int.10 and message:varchar.255
     * with key "id" give CREATE TABLE IF NOT EXISTS `rs_simple_log`(`id` INT NOT NULL
     * AUTO_INCREMENT, `time` INT(10), `message` VARCHAR(255),  PRIMARY KEY (`id`)) ENGINE =
     * InnoDB.
     */
    public SQL create_table(Table table, boolean ifNotExist, String primaryKey) {

//        CREATE TABLE `rs_players` (
//                `id` INT NOT NULL AUTO_INCREMENT,
//                `name` VARCHAR(45) NULL,
//                `isInBirth` TINYINT NULL,
//        PRIMARY KEY (`id`))
        String query = "CREATE TABLE ";

        if (ifNotExist) {
            query += "IF NOT EXISTS ";
        }

        query += "`" + table.getName() + "`";
        query += "(";

        int count = table.getHeaders().size();

        for (HeaderField headerField : table.getHeaders()) {

            query += "`" + headerField.getName() + "`"; // name
            query += " ";

            // The whole type is upper-cased, so "int" becomes "INT"; a size of zero or below adds
            // no length.
            query += headerField.getType().toUpperCase();

            if (headerField.getSize() > 0) {
                query += "(" + headerField.getSize() + ")";
            }

            // After the last column, a comma is added only when a PRIMARY KEY clause follows.
            if (--count > 0 || (primaryKey != null && !primaryKey.isEmpty())) {
                query += ", ";
            }
        }

        if (primaryKey != null && !primaryKey.isEmpty()) {
            query += " PRIMARY KEY (`" + primaryKey + "`)";
        }


        query += ")";
        query += " ENGINE = InnoDB";

        SQL sql = new SQL();
        sql.setQuery(query);
        return sql;

    }

    public SQL drop_table(String table_name) {
        String query = "DROP TABLE IF EXISTS " + table_name;

        SQL sql = new SQL();
        sql.setQuery(query);
        return sql;

    }

    /**
     * TRUNCATE removes every row; the table name is not quoted.
     */
    public SQL clear_table(String table_name) {
        String query = "TRUNCATE TABLE ";
        query += table_name + ";";

        SQL sql = new SQL();
        sql.setQuery(query);
        return sql;
    }

    /**
     * Joins the header names with ", " and selects without ORDER BY.
     */
    public SQL select(String table, List<HeaderField> cols, @Nullable String conditions) {

        String query = "";

        for (int i = 0; i < cols.size(); i++) {

            query += cols.get(i).getName();
            if (i < cols.size() - 1) {
                query += ", ";
            }
        }

        return select(table, query, conditions, null);

    }

    /**
     * WHERE and ORDER BY are added only when their argument is non-null and non-empty; both go in
     * as raw text.
     */
    public SQL select(String table, String cols, @Nullable String conditions, @Nullable String orderBy) {
        String query = "SELECT " + cols;
        query += " FROM ";
        query += table;

        if (conditions != null && !conditions.isEmpty()) {
            query += " WHERE " + conditions;
        }

        if (orderBy != null && !orderBy.isEmpty()) {
            query += " ORDER BY " + orderBy;
        }

        SQL sql = new SQL();
        sql.setQuery(query);

        return sql;
    }
}
