/*
 * Holds one request's data. Method, URL and config are fixed when the object is built; body,
 * params and headers are set afterwards and may each stay null, as HttpClient passes a null body
 * for GET and null params for a string-body POST. The config is kept by reference, not copied.
 */
package com.dalnerio.http.request;

import java.util.Map;

import com.dalnerio.http.constant.RequestConfig;

public class HttpRequest {

    private String body;
    private String url;
    private String method;
    private Map<String, String> headers;
    private Map<String, String> params;
    private RequestConfig config;

    public HttpRequest(String method, String url, RequestConfig config) {
        this.method = method;
        this.url = url;
        this.config = config;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public RequestConfig getConfig() {
        return config;
    }

    public String getBody() {
        return body;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }
}
