/*
 * Runs a list of SQL statements on a MySQL connection in its own thread.
 */
package mysql;

import java.util.List;

public class ExecuteQueryThread extends Thread {

    private MySQL mySQL;

    private List<SQL> sqlList;


    public ExecuteQueryThread(MySQL mySQL, List<SQL> sqlList) {
        this.mySQL = mySQL;
        this.sqlList = sqlList;
    }

    @Override
    public void run() {
        // One statement goes to the single-statement execute; any other count, empty included,
        // goes to the list overload.
        if (sqlList.size() == 1) {
            mySQL.execute(sqlList.get(0));
        } else {
            mySQL.execute(sqlList);
        }
    }
}
