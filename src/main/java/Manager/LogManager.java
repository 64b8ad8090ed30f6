/*
 * Base for log managers. A subclass assigns logger, and prepare, log and multipleLog then forward
 * to it, so logger must be set before any of them run.
 */
package Manager;

import Base.Log;
import Base.Logger;

import java.util.ArrayList;
import java.util.List;

import mysql.HeaderField;

public abstract class LogManager {

    // Subclasses set up the logger for their table and then log through it
    public Logger logger;


    public abstract void execute();

    protected void prepare() {
        logger.clearLogs();
    }

    protected void multipleLog(List<Log> logs) {
        logger.addMultipleLog(logs);
    }

    protected void log(Log log) {
        logger.addLog(log);
    }


    /**
     * Splits on commas and parses each part with HeaderField. e.g.
     * "time:int.10,message:varchar.255" gives time (int, 10) and message (varchar, 255).
     */
    protected List<HeaderField> convertToFields(String fieldsKeyString) {
        String[] fieldsArr = fieldsKeyString.split(",");
        List<HeaderField> fields = new ArrayList<>();

        for (String string : fieldsArr) {
            HeaderField field = new HeaderField(string);
            fields.add(field);
        }

        return fields;
    }

}
