/*
 * Base for fluent HTTP clients: keeps the default headers and one RequestConfig created in the
 * constructor. The setters return this cast to the subclass type T, so a call such as
 * setReadTimeout can be chained on an HttpClient. getConfig() returns that same config instance,
 * so later timeout or SSL changes apply to it in place.
 */
package com.dalnerio.http.client;

import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import com.dalnerio.http.constant.RequestConfig;

public class RequestBase<T extends RequestBase> {

    private Map<String, String> headers;
    private final RequestConfig config;

    public RequestBase() {
        config = createDefaultConfig();
    }

    private RequestConfig createDefaultConfig() {
        // Defaults: form-encoded content type, JSON accept type, UTF-8, 5000 for both timeouts,
        // and false for the final flag.
        return new RequestConfig("application/x-www-form-urlencoded",
                "application/json",
                "UTF-8",
                5000L,
                5000L,
                false);
    }

    public T setHeaders(Map<String, String> headers) {
        this.headers = headers;
        // An unchecked cast; it is correct only while each subclass declares itself as T, as
        // HttpClient does.
        return (T) this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public RequestConfig getConfig() {
        return config;
    }

    public T setReadTimeout(long readTimeout) {
        config.setReadTimeout(readTimeout);
        return (T) this;
    }

    public T setConnectTimeout(long connectTimeout) {
        config.setConnectTimeout(connectTimeout);
        return (T) this;
    }

    public void setHostnameVerifier(HostnameVerifier verify) {
        config.setHostnameVerifier(verify);
    }

    public void setSslSocketFactory(SSLSocketFactory factory) {
        config.setSslSocketFactory(factory);
    }
}
