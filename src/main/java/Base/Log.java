package Base;

/**
 * Marker base type. MySQLLogger acts only on entries that are Rows.
 */
public abstract class Log {
// all of the logs have to extend this
}
