package com.dalnerio.ad.config.response;

/**
 * 在 UI 线程上回调 初始化请求的结果
 */
class ErrorNotifyTask implements Runnable {

    final ConfigResponseListener listener;
    final int code;
    final String message;

    public ErrorNotifyTask(ConfigResponseListener listener, int code, String message) {
        this.listener = listener;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        listener.onError(code, message);
    }

}
