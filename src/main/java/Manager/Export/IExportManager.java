/*
 * Takes data tables and renders them as one string in an export format.
 */
package Manager.Export;

import java.util.List;

import mysql.Table;

public interface IExportManager {

    String getStringResult();

    void addDataTable(Table dataTable);
    void setDataTableList(List<Table> dataTable);

}
