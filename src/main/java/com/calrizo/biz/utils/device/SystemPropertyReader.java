/*
 * Reads an Android system property by calling the hidden android.os.SystemProperties.get(String)
 * through reflection, and returns null when that lookup fails. A single instance is shared through
 * Holder.
 */
package com.calrizo.biz.utils.device;

import java.lang.reflect.Method;

public class SystemPropertyReader {

    public static final SystemPropertyReader getInstance() {
        return SystemPropertyReader.Holder.getInstance();
    }

    public static class Holder {

        private static final SystemPropertyReader INSTANCE = new SystemPropertyReader();

        public static SystemPropertyReader getInstance() {
            return INSTANCE;
        }
    }

    private SystemPropertyReader() {
    }

    public String getProperty(String propName) {
        String property = null;
        try {
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            if (null != SystemProperties) {
                Method method = SystemProperties.getMethod("get", String.class);
                if (method != null) {
                    // get is static, so it is invoked with a null receiver.
                    Object ret = method.invoke(null, propName);
                    if (ret != null) {
                        property = (String) ret;
                    }
                }
            }
        } catch (Throwable e) {
        }
        // Stays null when the class or method can't be reached, invoke throws, or the call returns
        // null.
        return property;
    }

}
