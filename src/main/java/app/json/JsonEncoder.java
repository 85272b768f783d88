/*
 * Turns Java objects into simple values, Lists and Maps through an ordered list of adapters, then
 * writes the result as JSON text. toSerializable uses the first adapter that claims the runtime
 * class and returns non-null. toJson chooses the writer by the kind of result.
 */
package app.json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import bc.JsonArray;
import bc.JsonObject;
import x0.TypeUtils;

@SuppressWarnings("all")
public final class JsonEncoder{

    public static List<TypeSerializer> serializers;

    static {
        // No set-specific serializer exists; sets serialize through CollectionTypeAdapter as
        // lists. The object adapter stays last because it accepts everything.
        serializers = new ArrayList<TypeSerializer>();
        serializers.add(new PassThroughTypeAdapter());
        serializers.add(new EnumTypeAdapter());
        serializers.add(new DateTypeAdapter());
        serializers.add(new MapTypeAdapter());
        serializers.add(new CollectionTypeAdapter());
        serializers.add(new ArrayTypeAdapter());
        serializers.add(new ObjectTypeAdapter());
    }

    public static final Object toSerializable(Object value) {
        // Null stays null, which is why ObjectTypeAdapter can skip null fields and arrays can
        // carry null elements.
        if(value == null) {
            return null;
        }
        for (TypeSerializer tempTypeAdapter : serializers) {
            if(tempTypeAdapter.supports(value.getClass())) {
                Object tempObj = tempTypeAdapter.serialize(value);
                if(tempObj != null) {
                    return tempObj;
                }
            }
        }
        throw new IllegalArgumentException( "Unsupported Class : " + value.getClass());
    }

    /**
     * Converts the object to a serializable form and writes it as a JSON string.
     */
    public static final String toJson(Object object){
        if(object == null){
            return null;
        }
        // The result of toSerializable is a simple value, a Collection or a Map, and the branches
        // below handle each.
        object = toSerializable(object);
        if(TypeUtils.isSimpleType(object.getClass())){
            // A simple result is written as its toString passed through JsonObject.quote.
            return JsonObject.quote(object.toString());
        } else if (Collection.class.isAssignableFrom(object.getClass())){
            // The cast holds because the collection and array adapters always return an ArrayList.
            return new JsonArray((List<Object>)object).toString();
        } else if (Map.class.isAssignableFrom(object.getClass())) {
            return new JsonObject((Map<String, Object>)object).toString();
        } else {
            throw new IllegalArgumentException( "Unsupported Class : " + object.getClass());
        }
    }

}
