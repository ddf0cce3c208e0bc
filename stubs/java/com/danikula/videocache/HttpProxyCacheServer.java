// Stand-in for AndroidVideoCache's proxy server (com.danikula:videocache, not served): caches
// nothing; app.update.ProxyCacheHolder only creates it.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }
}
