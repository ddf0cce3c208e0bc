package com.dalnerio.http.task;

import com.dalnerio.http.constant.RequestConfig;
import com.dalnerio.http.request.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * 执行请求并保存响应
 */
public class HttpResponse {

    protected final HttpRequest request;
    protected final boolean extended;
    protected int statusCode;
    protected int errorCode;
    protected String errorMessage;
    protected Map<String, List<String>> headers;

    public HttpResponse(HttpRequest request) {
        this.request = request;
        this.extended = request.getConfig().isExtended();
    }

    /**
     * 发起请求，返回 2xx 的响应体；失败时返回 null 并记录错误码（网络异常为 -2001）
     */
    protected String readBody() {
        RequestConfig config = request.getConfig();
        HttpURLConnection connection = null;
        try {
            String query = encodeParams(request.getParams(), config.getCharset());
            boolean post = "POST".equals(request.getMethod());
            String url = request.getUrl();
            if (!post && query != null) {
                url += (url.contains("?") ? "&" : "?") + query;
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection https = (HttpsURLConnection) connection;
                if (config.getSslSocketFactory() != null) {
                    https.setSSLSocketFactory(config.getSslSocketFactory());
                }
                if (config.getHostnameVerifier() != null) {
                    https.setHostnameVerifier(config.getHostnameVerifier());
                }
            }
            connection.setRequestMethod(request.getMethod());
            connection.setConnectTimeout((int) config.getConnectTimeout());
            connection.setReadTimeout((int) config.getReadTimeout());
            connection.setRequestProperty("Content-Type", config.getContentType() + "; charset=" + config.getCharset());
            connection.setRequestProperty("Accept", config.getAccept());
            if (request.getHeaders() != null) {
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            String body = request.getBody() != null ? request.getBody() : query;
            if (post && body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(config.getCharset()));
                }
            }
            statusCode = connection.getResponseCode();
            if (extended) {
                headers = connection.getHeaderFields();
            }
            if (statusCode < 200 || statusCode >= 300) {
                errorCode = statusCode;
                errorMessage = connection.getResponseMessage();
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString(config.getCharset());
            }
        } catch (IOException e) {
            errorCode = -2001;
            errorMessage = e.getMessage();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encodeParams(Map<String, String> params, String charset) throws IOException {
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(param.getKey(), charset)).append('=')
                    .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), charset));
        }
        return sb.toString();
    }
}
