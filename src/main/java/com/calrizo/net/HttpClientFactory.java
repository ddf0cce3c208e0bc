/*
 * Builds HTTP requesters that share one TLS socket factory and a strict hostname verifier, both
 * held by a lazily created singleton. createClient wraps a new HttpEngine in DefaultWebClient and
 * falls back to the shared thread pool when no executor is given. Each request then sets a
 * 3-second connect timeout and a User-Agent header before handing off to the engine.
 */
package com.calrizo.net;

import com.calrizo.biz.utils.UrlProcessor;
import com.calrizo.biz.web.WebRequester;
import com.calrizo.core.common.ThreadPoolProvider;
import com.calrizo.core.common.UserAgentProvider;
import com.calrizo.engine.http.HttpEngine;
import com.calrizo.http.listener.HttpListener;
import com.calrizo.http.listener.SimpleHttpListener;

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

    private javax.net.ssl.SSLSocketFactory socketFactory;

    /**
     * Passed to SSLContext.init; a null array makes the context use its default trust managers.
     */
    private static final TrustManager[] trustManagers;

    private static final HostnameVerifier hostnameVerifier;

    static {
        trustManagers = null;
        hostnameVerifier = SSLSocketFactory.STRICT_HOSTNAME_VERIFIER;
    }

    /**
     * Builds the TLS socket factory once; if getting or initialising the context throws,
     * socketFactory stays null and getSocketFactory returns null.
     */
    private HttpClientFactory() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustManagers, new SecureRandom());
            socketFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Double-checked lazy creation: the outer null test skips locking after the first call, and
     * the inner test stops two threads that both passed the outer test from each building an
     * instance.
     */
    public static HttpClientFactory getInstance() {
        if (instance == null) {
            synchronized (HttpClientFactory.class) {
                if (instance == null) {
                    instance = new HttpClientFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Creates a web requester that runs on the default thread pool.
     *
     * @return the requester
     */
    public WebRequester createDefaultClient() {
        return createClient(null);
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    public javax.net.ssl.SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }

    /**
     * Creates a web requester.
     *
     * @param executor thread pool, or null for the default one
     * @return the requester
     */
    public WebRequester createClient(ThreadPoolExecutor executor) {
        // A null executor selects the pool from ThreadPoolProvider, so createDefaultClient and
        // createClient(null) behave the same.
        return executor == null
                ? new DefaultWebClient(ThreadPoolProvider.getInstance().getExecutor())
                : new DefaultWebClient(executor);
    }

    public static class DefaultWebClient implements WebRequester {

        private HttpEngine httpClient;

        private Map<String, String> headers;

        /**
         * Each client gets its own engine and header map but takes the verifier and socket factory
         * from the singleton, so all clients share one TLS setup.
         */
        public DefaultWebClient(ThreadPoolExecutor executor) {
            headers = new HashMap<>();
            httpClient = new HttpEngine();
            httpClient.setHostnameVerifier(HttpClientFactory.getInstance().getHostnameVerifier());
            httpClient.setSslSocketFactory(HttpClientFactory.getInstance().getSocketFactory());
            httpClient.setExecutor(executor);
        }

        @Override
        public void request(String url, Map<String, String> params, HttpListener listener) {
            try {
                if (httpClient == null) {
                    return;
                }
                prepareRequest();
                // Only request passes the URL through UrlProcessor; requestRaw sends it unchanged,
                // which is the one difference between the two.
                url = UrlProcessor.process(url);
                if (listener == null) {
                    listener = new SimpleHttpListener();
                }
                httpClient.request(url, params, listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void requestRaw(String url, Map<String, String> params, HttpListener listener) {
            try {
                if (httpClient == null) {
                    return;
                }
                prepareRequest();
                if (listener == null) {
                    listener = new SimpleHttpListener();
                }
                httpClient.request(url, params, listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Runs before every send; the User-Agent is stored and the map handed to the engine only
         * when the provider returns one, otherwise the engine keeps its earlier headers.
         */
        private void prepareRequest() {
            httpClient.setConnectTimeout(3000L);
            String userAgent = UserAgentProvider.getInstance().getUserAgent();
            if (userAgent != null) {
                headers.put("User-Agent", userAgent);
                httpClient.setHeaders(headers);
            }
        }

        @Override
        public void release() {
            try {
                if (httpClient != null) {
                    httpClient.shutdown();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
