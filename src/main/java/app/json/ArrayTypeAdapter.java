/*
 * Serializes an object array into a List by running each element through JsonEncoder, and decodes
 * a JsonArray into a typed array by running each element through JsonDecoder with the array's
 * component type.
 */
package app.json;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import bc.JsonArray;

public final class ArrayTypeAdapter implements TypeDeserializer, TypeSerializer {

    @Override
    public final boolean supports(Class<?> clazz) {
        return clazz.isArray();
    }

    @Override
    public final Object serialize(Object value) {
        // Elements are read through reflection, so arrays of a primitive type such as int[]
        // are handled as well, with each element boxed.
        int tempLength = Array.getLength(value);
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < tempLength; i++) {
            list.add(JsonEncoder.toSerializable(Array.get(value, i)));
        }
        return list;
    }

    @Override
    public final Object deserialize(Object jsonValue, Type returnType) {
        // Any other JSON value returns null, which lets JsonDecoder move on to the next adapter.
        if (jsonValue.getClass().equals(JsonArray.class)) {
            JsonArray jsonArray = (JsonArray)jsonValue;
            if(returnType instanceof GenericArrayType) {
                throw new IllegalArgumentException("Does not support generic array!" );
            }
            // For String[] the component type is String, so a JsonArray of length 3 becomes a
            // String[3] with each element decoded as String.
            Class<?> componentType = ((Class<?>)returnType).getComponentType();
            int arrayLength = jsonArray.length();
            Object array = Array.newInstance(componentType, arrayLength);

            for (int i = 0 ; i < arrayLength; i++) {
                Object jsonElement = jsonArray.get(i);
                Object value = JsonDecoder.deserialize(jsonElement, componentType);
                Array.set(array, i, value);
            }
            return array;
        }

        return null;
    }

}
