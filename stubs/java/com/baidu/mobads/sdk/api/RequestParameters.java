// Stand-in for Baidu Mobads SDK's request parameters: holds nothing.
package com.baidu.mobads.sdk.api;

public class RequestParameters {

    public static class Builder {
        public Builder addCustExt(String key, String value) {
            return this;
        }

        public Builder addExtra(String key, String value) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
