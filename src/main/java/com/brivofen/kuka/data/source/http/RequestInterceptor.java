/*
 * Rewrites only the scheme, host and port of each outgoing request, leaving path, query, headers
 * and body as they were, then hands the request on down the OkHttp chain.
 */
package com.brivofen.kuka.data.source.http;

import com.brivofen.kuka.app.base.RetrofitClient;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request to the host of RetrofitClient.getBaseUrl() as it reads at the time of the
 * call, so a base URL set after the client was built still applies.
 */
public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl base = HttpUrl.parse(RetrofitClient.getBaseUrl());
        // If the base string cannot be parsed, the request goes on untouched. The base URL's own
        // path is never copied, so a request path stays as it is.
        if (base != null) {
            HttpUrl url = request.url().newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
                    .build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
