/*
 * Writes an enum as its constant name and reads it back by exact name.
 */
package app.json;

import java.lang.reflect.Type;

public final class EnumTypeAdapter implements TypeDeserializer, TypeSerializer {

    @Override
    public final boolean supports(Class<?> clazz) {
        return Enum.class.isAssignableFrom(clazz);
    }

    @Override
    public final Object serialize(Object value) {
        return ((Enum<?>)value).name();
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public final Object deserialize(Object jsonValue, Type returnType) {
        // Uses toString of the JSON value, so case must match; an unknown name makes Enum.valueOf
        // throw IllegalArgumentException.
        return Enum.valueOf((Class)returnType, jsonValue.toString());
    }

}
