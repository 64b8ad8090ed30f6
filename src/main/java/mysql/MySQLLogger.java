/*
 * Logs rows into a MySQL table and exports tables as XML. The two-argument constructor binds a
 * table and creates it in the database. The one-argument constructor binds none, so only tables
 * added with addOtherTable are exported, and addLog and clearLogs need setTable first. Each insert
 * or clear is built by QueryMaker and handed to a new ExecuteQueryThread, and the method returns
 * without waiting.
 */
package mysql;

import Base.Log;
import Base.Logger;

import Manager.Export.ExportType;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MySQLLogger extends Logger {

    private MySQL mySQL;
    private Table table;
    /**
     * Every table that export writes: the bound table plus any added with addOtherTable.
     */
    private List<Table> tables;
    private QueryMaker queryMaker;

    private ExecuteQueryThread thread;

    public MySQLLogger(MySQL mySQL, Table table) {
        this.mySQL = mySQL;
        queryMaker = new QueryMaker();
        tables = new ArrayList<>();


        setTable(table);
    }

    public MySQLLogger(MySQL mySQL) {
        this.mySQL = mySQL;
        queryMaker = new QueryMaker();
        tables = new ArrayList<>();
    }

    public void setTable(Table table) {

        // Removes the previous bound table from the export list before binding the new one, so
        // only one bound table is exported.
        tables.remove(this.table);
        this.table = table;

        createTable();

        tables.add(table);
    }


    private void createTable() {
        // Passes the primary key name only when it is set and non-empty, so only then does the
        // statement get a PRIMARY KEY clause.
        SQL sql = queryMaker.create_table(table, true,
                (table.getPrimaryKey() != null && !table.getPrimaryKey().getName().isEmpty()) ? table.getPrimaryKey().getName() : null);
        mySQL.execute(sql);
    }


    @Override
    public void addLog(Log log) {
        // Logs that are not Rows are ignored. Inserts go into the bound table, whatever the row's
        // own table name.
        if (!(log instanceof Row)) return;

        Row row = (Row) log;

        SQL sql = queryMaker.insert(table.getName(), row);

        List<SQL> sqlList = new ArrayList<>();
        sqlList.add(sql);

        thread = new ExecuteQueryThread(mySQL, sqlList);
        thread.start();
    }

    @Override
    public void addMultipleLog(Collection<Log> logs) {
        List<SQL> sqlList = new ArrayList<>();

        for (Log log : logs) {

            // A non-Row log returns at once, so none of the inserts collected so far run.
            if (!(log instanceof Row)) return;
            Row row = (Row) log;

            // Unlike addLog, each row is inserted into its own table name.
            SQL sql = queryMaker.insert(row.getTableName(), row);
            sqlList.add(sql);

        }

        thread = new ExecuteQueryThread(mySQL, sqlList);
        thread.start();
    }


    @Override
    public void clearLogs() {
        SQL sql = queryMaker.clear_table(table.getName());

        List<SQL> sqlList = new ArrayList<>();
        sqlList.add(sql);

        thread = new ExecuteQueryThread(mySQL, sqlList);
        thread.start();
    }

    @Override
    public boolean export(ExportType type, File file) {

        switch (type) {
            case XML:
                xmlExporter.setDataTableList(tables);
                return writeIntoFile(file, xmlExporter.getStringResult());
            default:
                return false;
        }
    }

    public void addOtherTable(Table table) {

        tables.add(table);

    }

    /**
     * PrintWriter(File) throws FileNotFoundException, an IOException, when the file cannot be
     * opened or created; the trace is printed and false returned.
     */
    private boolean writeIntoFile(File file, String text) {

        try {
            PrintWriter writer = new PrintWriter(file);
            writer.print(text);
            writer.flush();
            writer.close();
            return true;

        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

}
