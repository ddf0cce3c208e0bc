package com.dalnerio.http.listener;

import java.util.List;
import java.util.Map;

/**
 * http 请求回调
 */
public interface HttpListener {

    void onRequestStart();

    void onRequestSuccess(String result);

    void onRequestSuccess(String result, Map<String, List<String>> headers);

    void onRequestFailed(int code, String message);

    void onRequestFailed(int code, String message, String url);
}
