/*
 * Runs simple GET or POST requests and returns the response body as a string, optionally bound to
 * a specific Android Network. sendRequest drives the flow: openConnectionStrict parses the URL,
 * records its host in the shared HostWhitelist and installs a hostname verifier on HTTPS
 * connections; configureRequest then sets method, timeouts and headers before any body is written.
 * The verifier accepts a TLS peer only if its hostname is in that same whitelist, so a host
 * becomes acceptable by being requested through one of the two open methods.
 */
package com.geetest.onelogin.network;

import android.net.Network;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HttpUtil {
    /**
     * Logs each header with a comma after every value, so values [a, b] log as "a,b,".
     * HttpURLConnection allows getRequestProperties only before connecting, so this must run
     * before the body is written or the response is read, as sendRequest does.
     */
    public static void logHeaders(HttpURLConnection connection) {
        if (connection == null) {
            return;
        }
        Map<String, List<String>> properties = connection.getRequestProperties();
        if (properties != null && properties.size() > 0) {
            for (Map.Entry<String, List<String>> entry : properties.entrySet()) {
                String field = entry.getKey();
                List<String> values = entry.getValue();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < values.size(); i++) {
                    builder.append(values.get(i));
                    builder.append(",");
                }
                DebugLogger.log("Header key: " + field + " value: " + builder.toString());
            }
        }
    }

    /**
     * Returns the body when the status is 200. Every other outcome is also returned as a
     * descriptive String rather than thrown, so callers cannot tell success from failure by type:
     * a bad URL, a non-200 status or an Exception. timeoutMs applies to both connecting and
     * reading, and every exit path disconnects the connection.
     */
    public static String sendRequest(String urlString, boolean isPost, Map<String, String> headers, byte[] body, Network network, String tag, int timeoutMs) {
        HttpURLConnection connection = null;
        try {
            try {
                StringBuffer connectError = new StringBuffer();
                connection = openConnectionStrict(urlString, network, connectError);
                if (connection == null) {
                    String connectMessage = connectError.toString();
                    if (connection != null) {
                        connection.disconnect();
                    }
                    return connectMessage;
                }
                // The method and properties cannot change once connected, so configuration comes
                // before logging and before getOutputStream or getResponseCode, which connect
                // implicitly.
                configureRequest(connection, isPost, headers, timeoutMs);
                logHeaders(connection);
                // Only a POST with a non-empty body opens the output stream; a null or empty body
                // sends nothing.
                if (isPost && body != null && body.length > 0) {
                    OutputStream outputStream = connection.getOutputStream();
                    outputStream.write(body);
                    outputStream.flush();
                    outputStream.close();
                }
                int responseCode = connection.getResponseCode();
                LogUtils.debug(tag + " ResponseCode: " + responseCode);
                if (responseCode == 200) {
                    String response = readStreamAsString(connection.getInputStream());
                    if (connection != null) {
                        connection.disconnect();
                    }
                    return response;
                }
                // The error body is read only for logging; the returned text carries tag, URL and
                // status, e.g. tag "Auth" with status 500 gives "Auth Url: <url>, ResponseCode:
                // 500".
                String responseMessage = readStreamAsString(connection.getErrorStream());
                LogUtils.error(tag + " Url: " + urlString + ", ResponseCode: " + responseCode + ", Msg: " + responseMessage);
                String str = tag + " Url: " + urlString + ", ResponseCode: " + responseCode;
                if (connection != null) {
                    connection.disconnect();
                }
                return str;
            } catch (Exception exception) {
                ExceptionLogger.logObject(exception);
                LogUtils.error(tag + " Url: " + urlString + ", Error: " + exception.toString());
                String errorMessage = tag + " Url: " + urlString + ", Error: " + exception.toString();
                if (connection != null) {
                    connection.disconnect();
                }
                return errorMessage;
            }
        } catch (Throwable th) {
            if (connection != null) {
                connection.disconnect();
            }
            throw th;
        }
    }

    /**
     * On failure, appends a reason to connectError and returns the connection assigned so far.
     * That is null when parsing or opening threw, so callers test the result first.
     */
    public static HttpURLConnection openConnectionStrict(String urlString, Network network, StringBuffer connectError) throws Exception {
        URL url = toUrl(urlString);
        if (url == null) {
            connectError.append("Error: Parse URL fail");
            return null;
        }
        // Registering the host before connecting lets the verifier installed below accept it
        // during the handshake.
        HostWhitelist.getInstance().addHost(url.getHost());
        HttpURLConnection connection = null;
        try {
            // The protocol is lowercased, so "HTTPS" also matches. A non-null Network sends the
            // socket over that network instead of the default one.
            if ("https".equals(url.getProtocol().toLowerCase())) {
                if (network != null) {
                    connection = (HttpsURLConnection) network.openConnection(url);
                } else {
                    connection = (HttpsURLConnection) url.openConnection();
                }
                applyHostnameVerifier((HttpsURLConnection) connection);
            } else if (network != null) {
                connection = (HttpURLConnection) network.openConnection(url);
            } else {
                connection = (HttpURLConnection) url.openConnection();
            }
            return connection;
        } catch (Exception exception) {
            ExceptionLogger.logObject(exception);
            connectError.append("Url: ");
            connectError.append(urlString);
            connectError.append(", Error: ");
            connectError.append(exception.toString());
            return connection;
        }
    }

    /**
     * POST enables output and disables caching; GET disables output. A timeoutMs of 0 means no
     * timeout to HttpURLConnection. Each header uses setRequestProperty, replacing any earlier
     * value for that key.
     */
    public static void configureRequest(HttpURLConnection connection, boolean isPost, Map<String, String> headers, int timeoutMs) throws Exception {
        if (!isPost) {
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.setDoOutput(false);
        } else {
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
        }
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                connection.setRequestProperty(key, value);
            }
        }
    }

    /**
     * Returns null instead of throwing for any unparsable string, including null, and logs the
     * failure.
     */
    public static URL toUrl(String urlString) {
        try {
            return new URL(urlString);
        } catch (Exception e) {
            LogUtils.log("获取请求: " + urlString + " 失败: " + e.toString());
            return null;
        }
    }

    /**
     * Joins entries as unencoded key=value pairs in the map's iteration order. For {a=1, b=2} the
     * loop builds "a=1&b=2&", and the trailing & is then removed.
     */
    public static StringBuffer toQueryString(Map<String, String> params) {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                stringBuffer.append(key);
                stringBuffer.append("=");
                stringBuffer.append(value);
                stringBuffer.append("&");
            }
            // For an empty map this throws StringIndexOutOfBoundsException, which the catch
            // absorbs, so an empty or null map yields an empty buffer.
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer;
    }

    /**
     * Reads to end of stream in 1024-byte chunks, closes the stream and decodes with the platform
     * default charset. An IOException is logged and yields null.
     */
    private static String readStreamAsString(InputStream inputStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] bytes = new byte[1024];
        while (true) {
            try {
                int count = inputStream.read(bytes);
                if (count != -1) {
                    outputStream.write(bytes, 0, count);
                } else {
                    inputStream.close();
                    String result = new String(outputStream.toByteArray());
                    outputStream.close();
                    return result;
                }
            } catch (IOException exception) {
                ExceptionLogger.logObject(exception);
                LogUtils.error("ReadStreamError: " + exception.toString());
                return null;
            }
        }
    }

    /**
     * Rejects an empty hostname. Otherwise both the platform default hostname check, when one
     * exists, and the HostWhitelist lookup must pass.
     */
    private static void applyHostnameVerifier(HttpsURLConnection connection) {
        connection.setHostnameVerifier(new HostnameVerifier() {
            @Override // javax.net.ssl.HostnameVerifier
            public boolean verify(String hostname, SSLSession session) {
                if (TextUtils.isEmpty(hostname)) {
                    return false;
                }
                HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                boolean isTrustedHostNameVerify = true;
                if (defaultVerifier != null) {
                    isTrustedHostNameVerify = defaultVerifier.verify(hostname, session);
                }
                boolean isWhitelistedHost = HostWhitelist.getInstance().isAllowedHost(hostname);
                return isWhitelistedHost && isTrustedHostNameVerify;
            }
        });
    }

    /**
     * Unlike readStreamAsString, an IOException is only printed and the bytes read so far are
     * still returned.
     */
    public static String streamToString(InputStream inputStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] bytes = new byte[1024];
        try {
            while (true) {
                int count = inputStream.read(bytes);
                if (count != -1) {
                    outputStream.write(bytes, 0, count);
                } else {
                    inputStream.close();
                    break;
                }
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return new String(outputStream.toByteArray());
    }

    /**
     * Keeps one slash at the seam: "a/" with "/b", "a/" with "b", or "a" with "/b" give "a/b", and
     * "a" with "b" gets a slash inserted. Only one slash per side is removed, so "a//" with "/b"
     * gives "a//b".
     */
    public static String joinPath(String baseUrl, String path) {
        if (baseUrl.endsWith("/") && path.startsWith("/")) {
            return baseUrl + path.substring(1);
        } else if (baseUrl.endsWith("/") || path.startsWith("/")) {
            return baseUrl + path;
        } else {
            return baseUrl + "/" + path;
        }
    }

    /**
     * Opens connections the same way as openConnectionStrict. It additionally logs the host, words
     * errors differently and does not pass exceptions to ExceptionLogger.
     */
    public static HttpURLConnection openConnection(String urlString, Network network, StringBuffer errMsg) {
        URL url = toUrl(urlString);
        HttpURLConnection connection = null;
        if (url == null) {
            errMsg.append("urlString is null");
            return null;
        }
        DebugLogger.log("getUrlConnection host:" + url.getHost());
        HostWhitelist.getInstance().addHost(url.getHost());
        try {
            if ("https".equals(url.getProtocol().toLowerCase())) {
                if (network != null) {
                    connection = (HttpsURLConnection) network.openConnection(url);
                } else {
                    connection = (HttpsURLConnection) url.openConnection();
                }
                applyHostnameVerifier((HttpsURLConnection) connection);
            } else if (network != null) {
                connection = (HttpURLConnection) network.openConnection(url);
            } else {
                connection = (HttpURLConnection) url.openConnection();
            }
            return connection;
        } catch (Exception e) {
            errMsg.append("url: " + urlString + ", error: " + e.toString());
            return connection;
        }
    }
}
