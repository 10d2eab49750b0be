package com.quadarix.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Central helper class for all JSON serializations/deserializations.
 * Allows for configuring a <code>com.google.gson.Gson</code> parser.
 * </p>
 */
public class MPJsonParser {

    /**
     * Adapters are kept so that each rebuild re-applies all of them. Registering the same type
     * again replaces its earlier adapter.
     */
    private static final HashMap<Type, Object> typeAdapters = new HashMap();
    /**
     * Must be declared after typeAdapters: static initializers run in textual order, and
     * createGson reads the map.
     */
    private static Gson gson = createGson();

    private static Gson createGson(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        for (Map.Entry<Type, Object> adapter : typeAdapters.entrySet()) {
            gsonBuilder.registerTypeAdapter(adapter.getKey(), adapter.getValue());
        }
        return gsonBuilder.create();
    }

    /**
     * Parse the specified JSON string, and parse it into an object of the specified type.
     *
     * @param s The JSON string.
     * @param curClass The class of the object that should be returned.
     * @param <T> Hint, so that when the calling code does not specify a type, then there is no need to use "(TypeExpected)",
     *            but just using (T) as the cast is good enough.
     * @return The object of the requested class.
     * @throws JsonSyntaxException If the string is not something that can directly be converted to the specified type.
     */
    public static <T> T parse(String s, Class<T> curClass) throws JsonSyntaxException {
        // Gson returns null for a null or empty string instead of throwing.
        return gson.fromJson(s, curClass);
    }

    /**
     * Registers the supplied type adapter.
     * @param type A type that should be serialized with a special logic, i.e. a type adapter.
     * @param typeAdapter The adapter for that type.
     */
    public static void registerTypeAdapter(Type type, Object typeAdapter) {
        // A built Gson instance cannot take new adapters, so every registration forces the rebuild
        // below.
        typeAdapters.put(type, typeAdapter);
        // Rebuild the parser so that the new adapter takes effect.
        gson = createGson();
    }

    public static <T> String toJson(T obj) {
        return gson.toJson(obj);
    }

    /**
     * Parse the specified JSON string, and parse it into an object of the specified type.
     *
     * @param s       The JSON string.
     * @param curType The type of the object that should be returned.
     * @param <T>     Hint, so that when the calling code does not specify a type, then there is no need to use "(TypeExpected)",
     *                but just using (T) as the cast is good enough.
     * @return The object of the requested type.
     * @throws JsonSyntaxException If the string is not something that can directly be converted to the specified type.
     */
    public static <T> T parse(String s, Type curType) throws JsonSyntaxException {
        return gson.fromJson(s, curType);
    }

    public static <T> String toJson(T obj, Class<T> classType) {
        return gson.toJson(obj, (Type) classType);
    }

    public static <T> T parse(InputStream is, Class<T> curClass) throws JsonSyntaxException, JsonIOException {
        // The reader uses the platform default charset. Neither the stream nor the reader is
        // closed here, so the caller still owns is.
        return gson.fromJson(new InputStreamReader(is), curClass);
    }

    public static <T> String toJson(T obj, Type type) {
        return gson.toJson(obj, type);
    }

    public static <T> T parse(InputStream is, Type curType) throws JsonSyntaxException, JsonIOException {
        return gson.fromJson(new InputStreamReader(is), curType);
    }

    public static <T> T parse(JsonElement json, Class<T> curClass) throws JsonSyntaxException {
        return gson.fromJson(json, curClass);
    }

    public static <T> T parse(JsonElement json, Type curType) throws JsonSyntaxException {       
        return gson.fromJson(json, curType);
    }


}
