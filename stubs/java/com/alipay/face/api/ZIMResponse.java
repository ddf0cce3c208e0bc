// Stand-in for the ZIM SDK's verification result (not served): the code the app reads (1000 = verified).
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
}
