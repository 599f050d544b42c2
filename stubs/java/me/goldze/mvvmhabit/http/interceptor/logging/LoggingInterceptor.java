// Stand-in for me.goldze.mvvmhabit.http.interceptor.logging.LoggingInterceptor (MVVMHabit, not
// served here). Adds the builder's headers to each request and, when loggable, writes the request
// and the response to the Android log at the builder's priority, with as much detail as its Level.
package me.goldze.mvvmhabit.http.interceptor.logging;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    /**
     * Request and response bodies are logged only up to 64 KB, as raw text. The library's
     * interceptor logs the whole body and pretty-prints JSON.
     */
    private static final long MAX_BODY = 64 * 1024;

    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Headers headers = builder.headers.build();
        if (headers.size() > 0) {
            request = request.newBuilder().headers(
                    request.headers().newBuilder().addAll(headers).build()).build();
        }
        if (!builder.loggable || builder.level == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder out = new StringBuilder(request.method()).append(' ').append(request.url());
        if (builder.level != Level.BASIC) {
            out.append('\n').append(request.headers());
        }
        if (builder.level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            out.append('\n').append(buffer.readUtf8(Math.min(buffer.size(), MAX_BODY)));
        }
        Log.println(builder.type, builder.requestTag, out.toString());

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        out = new StringBuilder().append(response.code()).append(' ').append(response.message())
                .append(' ').append(response.request().url()).append(" (").append(tookMs).append("ms)");
        if (builder.level != Level.BASIC) {
            out.append('\n').append(response.headers());
        }
        if (builder.level == Level.BODY && response.body() != null) {
            out.append('\n').append(response.peekBody(MAX_BODY).string());
        }
        Log.println(builder.type, builder.responseTag, out.toString());
        return response;
    }

    public static class Builder {
        private static final String TAG = "LoggingI";

        private boolean loggable;
        private Level level = Level.BASIC;
        private int type = Log.DEBUG;
        private String requestTag = TAG;
        private String responseTag = TAG;
        private final Headers.Builder headers = new Headers.Builder();

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** Log priority, one of android.util.Log's (4 is INFO). */
        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        /** A header added to every request; OkHttp takes ASCII names and values only. */
        public Builder addHeader(String name, String value) {
            headers.set(name, value);
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
