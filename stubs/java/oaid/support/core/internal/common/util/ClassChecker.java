// Stand-in for the JGSSP OAID helper's class check: whether a class is on the classpath.
package oaid.support.core.internal.common.util;

public class ClassChecker {

    public static boolean hasClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
