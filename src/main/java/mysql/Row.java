/*
 * A row of fields bound for a table; as a Log it can be passed to the loggers. Fields keep
 * insertion order, and each must pass isValid to be added.
 */
package mysql;

import Base.Log;

import java.util.ArrayList;
import java.util.List;

public class Row extends Log {

    /**
     * Това е реда който влиза в базата на данни: следва да бъде използван от Loggerи. (всеки
     * Row има Header стрингове.
     */

    List<Field> fields;
    String tableName;

    public Row() {
        fields = new ArrayList<>();
        // Rows built this way have an empty table name, which addMultipleLog uses in its INSERT.
        tableName = "";
    }

    /**
     * Turns header fields into a row, as XMLExporter does for the header row of each sheet.
     */
    public Row(List<HeaderField> fields, String tableName) {
        this.fields = new ArrayList<>();

        for (Field field : fields) {
            addField(field);
        }

        this.tableName = tableName;
    }


    public void addField(Field field) {
        if (field.isValid()) {
            fields.add(field);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public int size() {
        return fields.size();
    }


    /**
     * Returns the first field with the given name, or null when none matches.
     */
    public Field getValue(String property) {

        for (Field field : fields) {
            if (field.getName().equals(property)) {
                return field;
            }
        }

        return null;
    }

    /**
     * Returns the internal list itself, so a caller's changes alter the row.
     */
    public List<Field> getFields() {
        return fields;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }
}
