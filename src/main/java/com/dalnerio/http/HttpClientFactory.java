/*
 * Builds request clients that share one TLS socket factory and a strict hostname verifier, both
 * held by a lazily created singleton. createClient wraps a new HttpClient in a SecureHttpClient.
 * When no executor is given, it uses the background executor from ThreadPoolManager. Each get or
 * post first refreshes the connect timeout and User-Agent header, then passes the call and a
 * listener to the HttpClient. cancel calls cancelAll on it.
 */
package com.dalnerio.http;

import com.dalnerio.core.ThreadPoolManager;
import com.dalnerio.base.core.UserAgentProvider;
import com.dalnerio.biz.utils.UrlUtils;
import com.dalnerio.biz.web.WebRequester;
import com.dalnerio.http.listener.HttpListener;
import com.dalnerio.http.listener.SimpleHttpListener;
import com.dalnerio.http.client.HttpClient;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class HttpClientFactory {

    private static HttpClientFactory instance;

    private static final TrustManager[] trustManagers = null;

    private static final HostnameVerifier hostnameVerifier = SSLSocketFactory.STRICT_HOSTNAME_VERIFIER;

    private javax.net.ssl.SSLSocketFactory socketFactory;

    private HttpClientFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers and a null trust manager array make the context use the JSSE
            // default managers. If setup throws, socketFactory is never assigned and stays null.
            sslContext.init(null, trustManagers, new SecureRandom());
            this.socketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static HttpClientFactory getInstance() {
        // The lock is taken only while the instance is unset. The inner check stops a thread that
        // waited on the lock from building a second instance.
        if (instance == null) {
            synchronized (HttpClientFactory.class) {
                if (instance == null) {
                    instance = new HttpClientFactory();
                }
            }
        }
        return instance;
    }

    public WebRequester createClient() {
        return this.createClient(null);
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    public javax.net.ssl.SSLSocketFactory getSocketFactory() {
        return this.socketFactory;
    }

    public WebRequester createClient(ThreadPoolExecutor executor) {
        if (executor == null) {
            return new HttpClientFactory.SecureHttpClient(ThreadPoolManager.getInstance().getBackgroundExecutor());
        }
        return new HttpClientFactory.SecureHttpClient(executor);
    }

    public static class SecureHttpClient implements WebRequester {

        private HttpClient httpClient;

        private Map<String, String> headers;

        public SecureHttpClient(ThreadPoolExecutor executor) {
            httpClient = new HttpClient();
            headers = new HashMap<>();
            // Both TLS settings come from the singleton, so every SecureHttpClient uses the same
            // socket factory and verifier.
            httpClient.setHostnameVerifier(HttpClientFactory.getInstance().getHostnameVerifier());
            httpClient.setSslSocketFactory(HttpClientFactory.getInstance().getSocketFactory());
            httpClient.setExecutor(executor);
        }

        @Override
        public void get(String url, Map<String, String> params, HttpListener listener) {
            try {
                if (httpClient == null) {
                    return;
                }
                setHttpParams();
                // A null listener is replaced with a SimpleHttpListener, so the HttpClient always
                // receives one. Exceptions are printed, not passed to the caller.
                httpClient.get(url, params, listener == null ? new SimpleHttpListener() : listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void post(String url, Map<String, String> params, HttpListener listener) {
            try {
                if (httpClient == null) {
                    return;
                }
                setHttpParams();
                // Only post passes the URL through UrlUtils.encode; get sends it unchanged.
                url = UrlUtils.encode(url);
                httpClient.post(url, params, listener == null ? new SimpleHttpListener() : listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void cancel() {
            try {
                if (httpClient != null) {
                    httpClient.cancelAll();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Runs before each request with a 3000 ms connect timeout. The same headers map is reused,
         * so the User-Agent entry is overwritten each time. Headers are set only when the provider
         * returns a non-null agent.
         */
        private void setHttpParams() {
            httpClient.setConnectTimeout(3000L);
            String userAgent = UserAgentProvider.getInstance().getUserAgent();
            if (userAgent != null) {
                this.headers.put("User-Agent", userAgent);
                httpClient.setHeaders(headers);
            }
        }
    }
}
