/*
 * Logs timestamped messages to the simple log table. The constructor connects, then builds the
 * columns: an auto-increment id followed by the configured time and message. It then creates the
 * table through MySQLLogger and empties it. execute inserts one row holding the current Unix time
 * in seconds.
 */
package Manager;

import Base.Config;

import java.util.ArrayList;
import java.util.List;

import mysql.Field;
import mysql.HeaderField;
import mysql.IntegerField;
import mysql.MySQL;
import mysql.MySQLLogger;
import mysql.Row;
import mysql.StringField;
import mysql.Table;

public class SimpleLogManager extends LogManager {


    List<HeaderField> headerFields;

    public SimpleLogManager() {

        MySQL mySQL = new MySQL();
        mySQL.connect(Config.DATABASE_NAME);

        headerFields = new ArrayList<>();
        HeaderField id = new HeaderField("id", "INT NOT NULL AUTO_INCREMENT", -1);
        headerFields.add(id);
        headerFields.addAll(convertToFields(Config.SIMPLE_LOG_FIELDS));

        Table table = new Table(Config.SIMPLE_LOG_TABLE, headerFields, id);
        logger = new MySQLLogger(mySQL, table);

        prepare();
    }

    @Override
    public void execute() {
        log(makeRow((int)(System.currentTimeMillis()/1000L), "Sample message!!!"));
    }

    /**
     * Index 0 is the id, which the database fills in, so time comes from index 1 and message from
     * index 2. A null or empty message leaves the row with the time field only.
     */
    private Row makeRow(Integer time, String message) {
        Row row = new Row();

        //имаме поле -- число
        Field field1 = new IntegerField(headerFields.get(1).getName(), time, headerFields.get(1).getSize());
        row.addField(field1);

        //имаме поле String
        if (message == null || message.isEmpty()) return row;
        Field field2 = new StringField(headerFields.get(2).getName(), message, headerFields.get(2).getSize());
        row.addField(field2);

        return row;
    }
}
