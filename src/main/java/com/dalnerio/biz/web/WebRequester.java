/*
 * Declares a request contract: GET or POST a URL with headers, results go to an HttpListener, and
 * cancel stops it.
 */
package com.dalnerio.biz.web;

import com.dalnerio.http.listener.HttpListener;

import java.util.Map;

public interface WebRequester {

    void post(String url, Map<String, String> header, HttpListener listener);

    void get(String url, Map<String, String> header, HttpListener listener);

    void cancel();
}
