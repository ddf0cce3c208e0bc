package com.dalnerio.core.ad.key;

import com.dalnerio.biz.utils.HashUtil;

/**
 * 由种子生成本地缓存的加密密钥（32位，AES-256）
 */
public class KeyDeriver {

    public static String deriveKey(String seed) {
        return HashUtil.hash(seed);
    }
}
