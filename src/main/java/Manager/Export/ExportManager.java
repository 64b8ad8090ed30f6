package Manager.Export;

/**
 * Base for exporters that turn tables into text.
 */
public abstract class ExportManager implements IExportManager {

    /**The export manager exports the given data tables into an outside format such as XML.
     */

}
