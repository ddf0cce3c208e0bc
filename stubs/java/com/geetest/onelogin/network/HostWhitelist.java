// Stand-in for Geetest OneLogin's host list: the hosts HttpUtil connected to, which its
// hostname verifier accepts.
package com.geetest.onelogin.network;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class HostWhitelist {
    private static final HostWhitelist instance = new HostWhitelist();
    private final Set<String> hosts = new CopyOnWriteArraySet<>();

    public static HostWhitelist getInstance() {
        return instance;
    }

    public void addHost(String host) {
        hosts.add(host);
    }

    public boolean isAllowedHost(String host) {
        return hosts.contains(host);
    }
}
