/*
 * Holds no fields or methods, and being final it cannot be subclassed.
 */
package app.zenleren;

public final class ZenlerenUtils {
}
