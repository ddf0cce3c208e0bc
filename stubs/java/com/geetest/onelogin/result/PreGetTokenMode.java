// Stand-in for Geetest OneLogin's pre-fetch mode: the values PreGetTokenResult holds.
package com.geetest.onelogin.result;

public enum PreGetTokenMode {
    EMPTY, Normal, Advance
}
