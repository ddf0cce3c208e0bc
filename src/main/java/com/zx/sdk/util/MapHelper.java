package com.zx.sdk.util;

import java.util.Map;

public class MapHelper {

    public static boolean contains(Map<?, ?> map, Object key) {
        return map != null && map.containsKey(key);
    }
}
