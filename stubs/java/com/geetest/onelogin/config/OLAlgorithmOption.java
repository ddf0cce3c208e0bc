// Stand-in for Geetest OneLogin's algorithm option: the default OneLoginConfig holds.
package com.geetest.onelogin.config;

public enum OLAlgorithmOption {
    AES2RSA
}
