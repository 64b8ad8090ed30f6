/*
 * A named table holding its header fields, an optional primary key field and the rows kept in
 * memory. The header list is stored as given, not copied, so tables built from one list share it.
 */
package mysql;

import java.util.ArrayList;
import java.util.List;

public class Table {

    private String name;
    private List<HeaderField> headers;
    private List<Row> rows;
    /**
     * MySQLLogger reads only this field's name, for the PRIMARY KEY clause.
     */
    private Field primaryKey;


    public Table(String name, List<HeaderField> headers) {
        rows = new ArrayList<>();

        this.name = name;
        this.headers = headers;
        primaryKey = null;
    }

    public Table(String name, List<HeaderField> headers, Field primaryKey) {
        rows = new ArrayList<>();

        this.name = name;
        this.headers = headers;
        this.primaryKey = primaryKey;
    }

    public String getName() {
        return name;
    }

    public List<HeaderField> getHeaders() {
        return headers;
    }

    public Field getPrimaryKey() {
        return primaryKey;
    }

    /**
     * Returns true when the row is added. A row whose field count differs from the header count
     * throws IllegalArgumentException instead, so it never returns false.
     */
    public boolean add(Row row) {
        if (isValid(row)) {
            rows.add(row);
            return true;
        } else {
            throw new IllegalArgumentException("");
        }
    }

    public List<Row> getRows() {
        return rows;
    }

    private boolean isValid(Row row) {
        // only the number of fields is checked

        if (row.getFields().size() != headers.size()) {
            return false;
        }

        return true;
    }
}
