/*
 * Export formats a logger can write; XML is the only one.
 */
package Manager.Export;

public enum ExportType {
    XML
}
