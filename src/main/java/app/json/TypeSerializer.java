/*
 * Converts a Java object into a JSON-ready simple value, List or Map.
 */
package app.json;

public interface TypeSerializer {
    boolean supports(Class<?> clazz);
    Object serialize(Object value);
}
