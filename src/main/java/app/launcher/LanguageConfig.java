/*
 * Holds the current language code as a mutable static, zh_CN by default.
 */
package app.launcher;

public class LanguageConfig {
    /**
     * 当前语言
     */
    public static String language = "zh_CN";
}
