/*
 * Base logger that gives each subclass an XML exporter, created in the constructor.
 */
package Base;

import Manager.Export.IExportManager;
import Manager.Export.XMLExporter;

public abstract class Logger implements ILogger {

    protected IExportManager xmlExporter;

    protected Logger() {
        xmlExporter = new XMLExporter();
    }
}
