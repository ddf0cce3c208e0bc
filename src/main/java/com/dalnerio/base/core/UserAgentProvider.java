package com.dalnerio.base.core;

public class UserAgentProvider {

    private static final UserAgentProvider instance = new UserAgentProvider();

    public static UserAgentProvider getInstance() {
        return instance;
    }

    public String getUserAgent() {
        return System.getProperty("http.agent");
    }
}
