/*
 * Contract for a log sink: add one or many logs, clear them, and export to a file.
 */
package Base;

import Manager.Export.ExportType;

import java.io.File;
import java.util.Collection;

public interface ILogger {

    void addLog(Log log);

    void addMultipleLog(Collection<Log> logs);

    void clearLogs();

    boolean export(ExportType type, File file);
}
