package app.update;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * Lazily creates one shared proxy cache server; the first context passed is the one used, and
 * later calls return that same instance.
 */
public class ProxyCacheHolder {
    public static HttpProxyCacheServer proxyServer;

    public static HttpProxyCacheServer getProxy(Context context) {
        if (proxyServer == null) {
            proxyServer = new HttpProxyCacheServer(context);
        }

        return proxyServer;
    }
}
