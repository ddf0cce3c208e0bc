// Stand-in for the ZIM SDK's verification callback (not served), as app code implements it.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
