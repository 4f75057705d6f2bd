/*
 * Builds one shared Retrofit client lazily and sends every request through an OkHttp interceptor
 * that adds the caller's headers. Every response body is read in full, passed through the decoder,
 * and then returned as a String or parsed by Gson. initHttp sets the header source and the
 * decoder, and drops the cached client so the next request builds it again.
 */
package ps.center.library.http.base;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import ps.center.library.http.LogUtils;
import ps.center.utils.ManifestUtils;
import ps.center.utils.Super;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The HTTP client of the framework (Retrofit 2 on OkHttp, RxJava 2 call adapter).
 * <ul>
 * <li>{@link #initHttp(Headers, Encrypt)}: every request carries the map that {@code Headers.add}
 * returns (asked anew per request); every response body text goes through {@code Encrypt.deCode}.</li>
 * <li>Base URL: manifest meta-data {@code CENTER_BASE_URL}.</li>
 * <li>{@link #getApi(Class)}: a Retrofit proxy of an interface on that base URL. Methods return
 * {@code Observable<T>}; T = String gives the decoded body text, any other T is the decoded text
 * parsed by Gson.</li>
 * <li>{@link #post(String, String)}: POST a JSON body to a path relative to the base URL (or a full
 * URL); emits the decoded body text; an HTTP error status ends in {@code retrofit2.HttpException}.
 * Cold: nothing is sent before subscribe; pick the scheduler with subscribeOn.</li>
 * </ul>
 */
public class HttpManager {

    public interface Headers {
        HashMap<String, String> add(HashMap<String, String> hashMap);
    }

    public interface Encrypt {
        String deCode(String s);
    }

    interface PostApi {
        @POST
        Observable<String> post(@Url String url, @Body RequestBody body);
    }

    private static Headers headers;
    private static Encrypt encrypt;
    private static Retrofit retrofit;

    public static void initHttp(Headers headers, Encrypt encrypt) {
        HttpManager.headers = headers;
        HttpManager.encrypt = encrypt;
        // The client is built lazily in retrofit(); clearing it here makes the next getApi rebuild
        // it, reading the base URL again.
        retrofit = null;
    }

    public static <T> T getApi(Class<T> api) {
        return retrofit().create(api);
    }

    public static Observable<String> post(String path, String json) {
        // A null json is sent as an empty body. PostApi passes a RequestBody, which this converter
        // factory leaves to Retrofit.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json == null ? "" : json);
        return getApi(PostApi.class).post(path, body);
    }

    static String baseUrl() {
        String url = ManifestUtils.getMetaDataValue(Super.getContext(), "CENTER_BASE_URL", "");
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * synchronized so that concurrent first requests build only one client.
     */
    private static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        if (headers != null) {
                            // Each request gets a fresh empty map to fill, so headers can change
                            // between requests, such as a new token after login.
                            HashMap<String, String> map = headers.add(new HashMap<>());
                            if (map != null) {
                                for (Map.Entry<String, String> header : map.entrySet()) {
                                    // Null names or values are skipped. header() replaces any
                                    // header of the same name already on the request.
                                    if (header.getKey() != null && header.getValue() != null) {
                                        builder.header(header.getKey(), header.getValue());
                                    }
                                }
                            }
                        }
                        Request request = builder.build();
                        LogUtils.e("http %s %s", request.method(), request.url());
                        return chain.proceed(request);
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .client(client)
                    .addConverterFactory(new DecodeConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    static String decode(ResponseBody body) throws IOException {
        try {
            String text = body.string();
            // With no decoder set, the raw text is used as is.
            String plain = encrypt == null ? text : encrypt.deCode(text);
            LogUtils.e("http body: %s", plain);
            return plain;
        } finally {
            // Closes the body even when reading or decoding throws, which releases the connection.
            body.close();
        }
    }

    /** Response bodies: decoded, then as text (String) or parsed by Gson; request bodies: JSON. */
    static final class DecodeConverterFactory extends Converter.Factory {
        private final Gson gson = new Gson();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // String answers skip Gson; any other type is parsed from the decoded text, and bad
            // JSON surfaces as an error on the Observable.
            if (type == String.class) return HttpManager::decode;
            return body -> gson.fromJson(decode(body), type);
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            // Returning null lets Retrofit use another converter for RequestBody parameters, such
            // as the one built by post.
            if (type == RequestBody.class) return null;
            return value -> RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                    value instanceof String ? (String) value : gson.toJson(value));
        }
    }
}
