package app.util.log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson in one place: objects to JSON text for logs and caches, and back. */
public class JsonUtils {
    private static final Gson gson = new Gson();

    /** JSON of the value; a value Gson cannot walk (e.g. a Throwable on some runtimes) gives its toString. */
    public static String toJson(Object value) {
        try {
            return gson.toJson(value);
        } catch (RuntimeException e) {
            return String.valueOf(value);
        }
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static List<?> fromJsonList(String json, Class<?> listType, Class<?> elementType) {
        return (List<?>) gson.fromJson(json, TypeToken.getParameterized(listType, elementType).getType());
    }
}
