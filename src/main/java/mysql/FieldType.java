/*
 * Lists four value kinds: integer, string, boolean and float.
 */
package mysql;

public enum  FieldType {
    INTEGER,
    STRING,
    BOOLEAN,
    FLOAT
}
