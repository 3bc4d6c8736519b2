package app.net.task;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

import com.fasterxml.jackson.annotation.JsonIgnore;

import modulebase.net.req.MBaseReq;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit that tasks post through: JSON bodies with Gson, over one shared OkHttp client.
 */
public class RetrofitClientFactory {

    private static OkHttpClient client;

    public static Retrofit getRetrofit(String baseUrl) {
        if (client == null) {
            client = new OkHttpClient();
        }
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new RequestAdapterFactory())
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Writes a request bean field by field. Many requests declare again a field of the envelope
     * (service, hosId ...); the request's own field is written and the hidden one is left out, and
     * fields marked @JsonIgnore are not written.
     */
    static class RequestAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
            if (!MBaseReq.class.isAssignableFrom(type.getRawType())) {
                return null;
            }
            final TypeAdapterFactory skip = this;
            final TypeToken<T> token = type;
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    if (value == null) {
                        out.nullValue();
                        return;
                    }
                    out.beginObject();
                    Set<String> written = new HashSet<>();
                    for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                        for (Field f : c.getDeclaredFields()) {
                            int m = f.getModifiers();
                            if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                                    || f.isAnnotationPresent(JsonIgnore.class) || !written.add(f.getName())) {
                                continue;
                            }
                            f.setAccessible(true);
                            Object v;
                            try {
                                v = f.get(value);
                            } catch (IllegalAccessException e) {
                                throw new IOException(e);
                            }
                            if (v == null) {
                                continue;
                            }
                            out.name(f.getName());
                            writeValue(out, v, f);
                        }
                    }
                    out.endObject();
                }

                @SuppressWarnings("unchecked")
                private void writeValue(JsonWriter out, Object v, Field f) throws IOException {
                    TypeAdapter<Object> a = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(f.getGenericType()));
                    a.write(out, v);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    return gson.getDelegateAdapter(skip, token).read(in);
                }
            };
        }
    }
}
