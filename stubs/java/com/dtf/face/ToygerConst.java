// Stand-in for the face/OCR SDK's constants: the result codes its OCR listeners finish with.
package com.dtf.face;

public class ToygerConst {
    public static class ZcodeConstants {
        public static final String ZCODE_OCR_IDENTITY_MAX_COUNT = "ZCODE_OCR_IDENTITY_MAX_COUNT";
        public static final String ZCODE_NET_OVER_RATE_LIMIT = "ZCODE_NET_OVER_RATE_LIMIT";
        public static final String ZCODE_OCR_NET_ERROR = "ZCODE_OCR_NET_ERROR";
        public static final String ZCODE_OSS_TOKEN_INVALID = "ZCODE_OSS_TOKEN_INVALID";
    }
}
