/*
 * Wraps one SQL statement's text; toString returns it, or null before setQuery.
 */
package mysql;

public class SQL {

    private String sql;

    public void setQuery(String sql) {
        this.sql = sql;
    }

    @Override
    public String toString() {
        return this.sql;
    }

}
