/*
 * Sends asynchronous OkHttp requests whose results go to the supplied Callback. Two shared clients
 * are used: a plain one for get and postJSON, and one with a RetryInterceptor of two retries for
 * retryPostJSON.
 */
package com.zx.sdk.util;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpHelper {
    private static final OkHttpClient mHttpClient = new OkHttpClient();
    private static final OkHttpClient retryHttpClient = new OkHttpClient.Builder()
            .addInterceptor(new RetryInterceptor(2))
            .build();

    public static void get(String url, Callback callback) {
        mHttpClient.newCall(new Request.Builder().url(url).get().build())
                .enqueue(callback);
    }

    public static void postJSON(String url, String json, Callback callback) {
        // Delegates with no extra headers.
        postJSON(url, null, json, callback);
    }

    public static void retryPostJSON(String url, String json, Callback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Request request = new Request.Builder()
                .addHeader("Content-Type", "application/json")
                .url(url)
                .post(body)
                .build();

        retryHttpClient.newCall(request).enqueue(callback);
    }


    /**
     * Content-Type is added first with addHeader, so a header map that also holds Content-Type
     * adds a second value instead of replacing it.
     */
    public static void postJSON(String url, Map<String, String> headers, String json, Callback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Request.Builder request = new Request.Builder();
        request.addHeader("Content-Type", "application/json");
        if (headers != null) {
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                request.addHeader(key, value);
            }
        }
        request.url(url).post(body);
        mHttpClient.newCall(request.build()).enqueue(callback);
    }

    public static class RetryInterceptor implements Interceptor {
        public int maxRetry;//最大重试次数

        public RetryInterceptor(int maxRetry) {
            this.maxRetry = maxRetry;
        }


        /**
         * Retries only responses that are not 2xx; an IOException from proceed propagates without
         * a retry. With maxRetry 2 a request is sent at most three times. Each failed response is
         * closed before the next attempt so its connection is released. The last response is
         * returned even if it still failed.
         */
        @NonNull
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            int retryNum = 0;//假如设置为3次重试的话，则最大可能请求4次（默认1次+3次重试）
            Response response = chain.proceed(request);
            while (!response.isSuccessful() && retryNum < maxRetry) {
                retryNum++;
                response.close();
                response = chain.proceed(request);
            }
            return response;
        }
    }
}
