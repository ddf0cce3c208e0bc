package com.dalnerio.biz.utils;

import android.net.Uri;

public class UrlUtils {

    /**
     * 对url中的非法字符（空格、中文等）编码，保留url的分隔符
     */
    public static String encode(String url) {
        return Uri.encode(url, ":/?#[]@!$&'()*+,;=%-._~");
    }
}
