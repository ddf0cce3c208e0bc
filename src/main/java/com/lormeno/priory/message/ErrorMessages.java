/*
 * Maps an error slot number to a text, choosing the English array when locale is US and the
 * Chinese array otherwise.
 */
package com.lormeno.priory.message;

import java.util.Locale;

public class ErrorMessages {

    /**
     * Nothing in this class reassigns locale, so getMessage reads the English array.
     */
    private static Locale locale = Locale.US;

    public static String getMessage(int i) {
        String[] messages = ChineseMessages.messages;
        if (locale.equals(Locale.US)) {
            messages = EnglishMessages.messages;
        }
        // Zero and out-of-range numbers fall back to index 7, so index 0 is never returned; for
        // example, getMessage(0) and getMessage(14) both give the index 7 text.
        if (i <= 0 || i >= messages.length) {
            return messages[7];
        }
        return messages[i];
    }
}
