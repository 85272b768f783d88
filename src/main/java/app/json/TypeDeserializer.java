/*
 * Turns an already parsed JSON value into a requested Java type.
 */
package app.json;

import java.lang.reflect.Type;

public interface TypeDeserializer {
    boolean supports(Class<?> clazz);
    Object deserialize(Object jsonValue, Type returnType);
}
