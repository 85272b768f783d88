/*
 * Reflection-based fallback for any class. Serializing walks from the runtime class up to Object
 * and collects every declared field with a non-null value into a name-keyed TreeMap, serializing
 * each value in turn. Deserializing creates the target with its no-arg constructor and walks the
 * same hierarchy, setting each field whose name appears in the JsonObject.
 */
package app.json;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import bc.JsonObject;

public final class ObjectTypeAdapter implements TypeDeserializer, TypeSerializer {

    @Override
    public final boolean supports(Class<?> clazz) {
        // Accepts every class, so both registries must keep this adapter last or it would hide the
        // specific ones.
        return true;
    }

    @SuppressWarnings("all")
    @Override
    public final Object serialize(Object value) {
        try {
            Field[] fields = null;
            Class<?> currentClazz = value.getClass();
            // A TreeMap sorts keys by name. Subclass fields are visited first, so when a
            // superclass declares a field with the same name, its value overwrites the subclass
            // value.
            Map<String, Object> map = new TreeMap<String, Object>();
            while(true) {
                // getDeclaredFields includes private and static fields; static fields are
                // skipped below.
                fields = currentClazz.getDeclaredFields();
                if (currentClazz.equals(Object.class)) {
                    break;
                }
                if(fields != null && fields.length > 0) {
                    for (Field tempField : fields) {
                        boolean isPublicField = true;
                        Object tempObj = null;
                        if(tempField != null && value != null
                                && ! "this$0".equals(tempField.getName())
                                && ! Modifier.isStatic(tempField.getModifiers())) {
                            isPublicField = tempField.isAccessible();
                            tempField.setAccessible(true);
                            Object tempObj1 = tempField.get(value);
                            if(tempObj1 != null) {
                                tempField.setAccessible(isPublicField);
                                tempObj = JsonEncoder.toSerializable(tempObj1);
                            }
                        }
                        // Null fields leave out the key entirely rather than writing a null entry.
                        if(tempObj != null) {
                            map.put(tempField.getName(),tempObj);
                        }
                    }
                }
                currentClazz = currentClazz.getSuperclass();
            }
            return map;
        } catch (Throwable thrown) {
            // Reflection errors leave the method unchanged, without being wrapped in another
            // exception.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings({ "rawtypes" })
    @Override
    public final Object deserialize(Object jsonValue, Type returnType) {
        try {
            if (jsonValue.getClass().equals(JsonObject.class)) {
                JsonObject jsonObject = (JsonObject)jsonValue;
                // The target must be a plain Class; a parameterized type fails this cast.
                Class currentClazz = (Class)returnType;
                // Requires an accessible no-arg constructor; fields missing from the JSON keep
                // whatever it set.
                Object object = currentClazz.newInstance();
                Field[] fields = null;
                while(true) {
                    if (currentClazz.equals(Object.class)) {
                        break;
                    }
                    fields = currentClazz.getDeclaredFields();
                    if(fields != null && fields.length > 0) {
                        for (Field tempField : fields) {
                            String fieldName = tempField.getName();
                            Type tempClazz = tempField.getGenericType();
                            boolean hasTempKey = jsonObject.has(fieldName);
                            if(hasTempKey) {
                                tempField.setAccessible(true);
                                // Passing the field's generic type lets a field declared as
                                // List<Foo> decode its elements as Foo.
                                tempField.set(object, JsonDecoder.deserialize(jsonObject.get(fieldName), tempClazz));
                            }
                        }
                    }
                    currentClazz = currentClazz.getSuperclass();
                }
                return object;
            }
            // A non-object value returns null so that JsonDecoder reports no match.
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the cast to T is erased, the original checked exception is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
