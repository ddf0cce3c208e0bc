package com.dalnerio.ad.config.response;

import java.util.List;
import java.util.Map;

/**
 * 在线程池中执行解密
 */
class DecryptTask implements Runnable {

    final ResponseListener listener;
    final Map headers;
    final String key;

    public DecryptTask(ResponseListener listener, Map headers, String key) {
        this.listener = listener;
        this.headers = headers;
        this.key = key;
    }

    @Override
    public void run() {

        try {
            List list = (List) headers.get("x-adm-content-encrypt");
            if (list == null || list.isEmpty() || list.get(0) == null) {

                // 没有指定返回数据的 Header
                listener.onRequestFailed(-1, "error");
                return;
            }

            boolean isEncrypt = Boolean.parseBoolean((String) list.get(0));
            if (!isEncrypt) {

                // 返回数据没加密
                listener.onRequestFailed(-1, "error");
                return;
            }

            list = (List) headers.get("x-adm-st");
            if (list == null || list.isEmpty() || list.get(0) == null) {
                listener.onRequestFailed(-1, "error");
                return;
            }

            String token = (String) list.get(0);
            String value = ResponseListener.decrypt(token, key);
            if (value != null) {
                listener.onDecrypted(value, token);
            } else {
                listener.onRequestFailed(-1, "error");
            }

        } catch (Exception e) {
            listener.onRequestFailed(-1, "request error");
        }
    }

}
