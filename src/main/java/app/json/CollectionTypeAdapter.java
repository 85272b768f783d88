/*
 * Decodes a JsonArray into a collection of the requested type, choosing the concrete class with
 * newCollection and decoding each element by the declared type argument. Serializing walks any
 * Iterable and produces an ArrayList of serialized elements.
 */
package app.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import bc.JsonArray;
import x0.TypeUtils;

public final class CollectionTypeAdapter implements TypeDeserializer, TypeSerializer {

    @SuppressWarnings("unchecked")
    public static Collection<Object> newCollection(Class<?> clazz, Type type) {
        Collection collection = null;

        // Handled before the HashSet test, which would otherwise match Collection and
        // AbstractCollection and yield a set instead of a list.
        if (clazz == AbstractCollection.class || clazz == Collection.class) {
            collection = new ArrayList();
        } else if (clazz.isAssignableFrom(HashSet.class)) {
            collection = new HashSet();
        } else if (clazz.isAssignableFrom(LinkedHashSet.class)) {
            collection = new LinkedHashSet();
        } else if (clazz.isAssignableFrom(TreeSet.class)) {
            collection = new TreeSet();
        } else if (clazz.isAssignableFrom(ArrayList.class)) {
            collection = new ArrayList();
        } else if (clazz.isAssignableFrom(EnumSet.class)) {
            Type itemType;

            // EnumSet needs the element class; EnumSet<Color> yields EnumSet.noneOf(Color.class).
            if (type instanceof ParameterizedType) {
                itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                itemType = Object.class;
            }

            collection = EnumSet.noneOf((Class) itemType);
        } else {
            // Any other class needs a public no-arg constructor; a failure is rethrown as
            // IllegalArgumentException naming the class.
            try {
                collection = (Collection<Object>) clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(
                        "create instane error, class " + clazz.getName());
            }
        }

        return collection;
    }

    @Override
    public final boolean supports(Class<?> clazz) {
        return Collection.class.isAssignableFrom(clazz);
    }

    @Override
    public final Object serialize(Object value) {
        List<Object> list = new ArrayList<Object>();
        // Iteration order decides the order of the output list, so a HashSet serializes in its own
        // iteration order.
        Iterator<?> tempInterator = ((Iterable<?>)value).iterator();
        while(tempInterator.hasNext()) {
            Object tempElement = tempInterator.next();
            list.add(JsonEncoder.toSerializable(tempElement));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object deserialize(Object jsonValue, Type returnType) {
        if (jsonValue.getClass().equals(JsonArray.class)) {
            // The raw class chooses the collection, while the full type supplies the element type
            // below.
            Class<?> typeClass = TypeUtils.getRawType(returnType);
            JsonArray jsonArray = (JsonArray)jsonValue;
            Collection<Object> collection = newCollection(typeClass, returnType);

            // Only parameterized targets such as List<Foo> are accepted; a raw List ends in the
            // exception.
            if(returnType instanceof ParameterizedType) {
                Type itemType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
                for (int i = 0; i < jsonArray.length(); ++i){
                    Object jsonElement = jsonArray.get(i);
                    Object value = JsonDecoder.deserialize(jsonElement, itemType);
                    collection.add(value);
                }
            } else {
                throw new IllegalArgumentException("Does not support the implement for generics.");
            }

            return collection;
        }

        // Returning null for a non-array value signals JsonDecoder to keep looking.
        return null;
    }

}
