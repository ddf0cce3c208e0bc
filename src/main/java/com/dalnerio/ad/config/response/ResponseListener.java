package com.dalnerio.ad.config.response;

import com.dalnerio.base.crypto.CipherUtil;
import com.dalnerio.http.RequestExecutor;
import com.dalnerio.core.ad.key.KeyDeriver;
import com.dalnerio.http.listener.SimpleHttpListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * http 请求结果回调
 */

public abstract class ResponseListener extends SimpleHttpListener {

    /**
     * 解密
     *
     * @param key  加密用的 key
     * @param data 待解密的数据
     * @return 解密后的明文
     */
    public static String decrypt(String key, String data) {
        return doDecrypt(key, data);
    }

    private static String doDecrypt(String key, String data) {
        if (key == null || data == null) {
            return null;
        }

        try {
            String finalKey = KeyDeriver.deriveKey(key);
            if (finalKey != null) {
                return CipherUtil.decrypt(data, finalKey);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public abstract void onDecrypted(String content, String key);

    @Override
    public void onRequestSuccess(String result, Map<String, List<String>> headers) {
        if (result == null || headers == null) {
            onRequestFailed(-3001, "request error");
            return;
        }

        dispatchSuccess(result, headers);
    }

    private void dispatchSuccess(String result, Map<String, List<String>> headers) {

        // 放线程池中解密
        ThreadPoolExecutor executor = RequestExecutor.getInstance().getExecutor();
        executor.execute(new DecryptTask(this, headers, result));
    }

}
