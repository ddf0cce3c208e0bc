/*
 * English texts indexed by slot number, read by ErrorMessages when locale is US, plus two labels.
 */
package com.lormeno.priory.message;

public class EnglishMessages {
    /**
     * Index 7 is also the fallback ErrorMessages returns for any out-of-range number.
     */
    public static String[] messages = new String[]{"succes", "network error", "server error", "invalid ad request", "no fill"
            , "invalid ad unit id", "permission error", "unknown error", "request over limit", "ad page load timeout","ad page load error","video cache error","activity finish error","param input error"};
    public static String[] labels = new String[]{"Error code", "Unexpected error"};
}
