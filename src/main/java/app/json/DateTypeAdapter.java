/*
 * Represents a Date as its epoch time in milliseconds, as a Long, both ways.
 */
package app.json;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateTypeAdapter implements TypeDeserializer, TypeSerializer {

    @Override
    public final boolean supports(Class<?> clazz) {
        return Date.class.isAssignableFrom(clazz);
    }

    @Override
    public final Object serialize(Object value) {
        long time = ((Date)value).getTime();
        return Long.valueOf(time);
    }

    @Override
    public final Object deserialize(Object jsonValue, Type returnType) {
        // The JSON value must already be a Long; any other type throws ClassCastException.
        long longValue = ((Long)jsonValue).longValue();
        return new Date(longValue);
    }

}
