/*
 * Turns parsed JSON values into Java objects through an ordered list of adapters. deserialize
 * offers the value to each adapter that claims the target's raw class, and the first non-null
 * result wins. fromJson parses text into a JsonArray or JsonObject first.
 */
package app.json;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import bc.JsonArray;
import bc.JsonObject;
import x0.TypeUtils;

@SuppressWarnings("unchecked")
public final class JsonDecoder {

    public static List<TypeDeserializer> deserializers;

    static {
        // Order is priority: simple types first, Set before the general Collection adapter, and
        // the catch-all object adapter last.
        deserializers = new ArrayList<TypeDeserializer>();
        deserializers.add(new PassThroughTypeAdapter());
        deserializers.add(new EnumTypeAdapter());
        deserializers.add(new DateTypeAdapter());
        deserializers.add(new MapTypeAdapter());
        deserializers.add(new SetTypeAdapter());
        deserializers.add(new CollectionTypeAdapter());
        deserializers.add(new ArrayTypeAdapter());
        deserializers.add(new ObjectTypeAdapter());
    }

    public static final <T> T deserialize(Object jsonValue, Type returnType) {

        for (TypeDeserializer typeDeserializer : deserializers) {
            // Adapters are chosen by raw class, while the full type is passed on so they can read
            // type arguments.
            if(typeDeserializer.supports(TypeUtils.getRawType(returnType))) {
                Object value = typeDeserializer.deserialize(jsonValue,returnType);

                // A null result means the adapter declined, so the search continues; if every
                // adapter declines, the method returns null.
                if(value != null){
                    return (T)value;
                }
            }
        }

        return null;
    }

    /**
     * Parses the string as a JSON array, a JSON object or a plain value and converts it
     * to returnType.
     */
    public static final Object fromJson(String jsonAsString, Type returnType){
        // Null or empty text yields null before any parsing is attempted.
        if(jsonAsString == null || jsonAsString.length() == 0){
            return null;
        }

        Object jsonValue = null;
        jsonAsString = jsonAsString.trim();

        // Only text wrapped in brackets or braces after trimming is parsed. Anything else reaches
        // the adapters as the trimmed String, with no quote stripping or number parsing.
        if(jsonAsString.startsWith("[") && jsonAsString.endsWith("]")){
            jsonValue = new JsonArray(jsonAsString);
        } else if(jsonAsString.startsWith("{") && jsonAsString.endsWith("}")){
            jsonValue = new JsonObject(jsonAsString);
        } else {
            return deserialize(jsonAsString, returnType);
        }

        return deserialize(jsonValue,returnType);
    }

}
