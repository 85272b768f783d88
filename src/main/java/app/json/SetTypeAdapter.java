/*
 * Decodes a JsonArray into a HashSet, whatever Set subtype is requested, decoding each element by
 * the declared type argument. JsonDecoder lists it before CollectionTypeAdapter, so Set targets
 * are handled here.
 */
package app.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import bc.JsonArray;

public final class SetTypeAdapter implements TypeDeserializer {

    @Override
    public final boolean supports(Class<?> clazz) {
        return Set.class.isAssignableFrom(clazz);
    }

    @Override
    public final Object deserialize(Object jsonValue, Type returnType) {
        if (jsonValue.getClass().equals(JsonArray.class)) {
            final JsonArray jsonArray = (JsonArray)jsonValue;
            Collection<Object> collection = new HashSet<Object>();
            Type itemType;
            // Unlike CollectionTypeAdapter, a raw Set is allowed; its elements are decoded with
            // Object as the target.
            if(returnType instanceof ParameterizedType) {
                itemType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
            } else {
                itemType = Object.class;
            }
            for (int i = 0; i < jsonArray.length(); ++i){
                Object jsonElement = jsonArray.get(i);
                Object value = JsonDecoder.deserialize(jsonElement, itemType);
                collection.add(value);
            }
            return collection;
        }

        // A non-array value returns null so the decoder can try later adapters.
        return null;
    }

}
