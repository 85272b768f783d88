/*
 * Passes values unchanged in both directions for classes TypeUtils.isSimpleType accepts; both
 * registries try it first.
 */
package app.json;

import java.lang.reflect.Type;

import x0.TypeUtils;

public final class PassThroughTypeAdapter implements TypeDeserializer, TypeSerializer {

    @Override
    public final boolean supports(Class<?> clazz) {
        return TypeUtils.isSimpleType(clazz);
    }

    @Override
    public final Object serialize(Object value) {
        return value;
    }

    @Override
    public final Object deserialize(Object jsonValue, Type returnType) {
        return jsonValue;
    }

}
