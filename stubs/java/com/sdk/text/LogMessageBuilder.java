// Stand-in for the carrier login SDK's message builder: the text as it is.
package com.sdk.text;

public class LogMessageBuilder {
    public static String newBuilder(String text) {
        return text;
    }
}
