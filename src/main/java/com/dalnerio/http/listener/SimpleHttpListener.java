package com.dalnerio.http.listener;

import java.util.List;
import java.util.Map;

public class SimpleHttpListener implements HttpListener {

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestSuccess(String result) {
    }

    @Override
    public void onRequestSuccess(String result, Map<String, List<String>> headers) {
    }

    @Override
    public void onRequestFailed(int code, String message) {
    }

    @Override
    public void onRequestFailed(int code, String message, String url) {
    }
}
