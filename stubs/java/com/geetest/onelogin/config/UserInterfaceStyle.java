// Stand-in for Geetest OneLogin's status-bar style: the value the app passes.
package com.geetest.onelogin.config;

public enum UserInterfaceStyle {
    LIGHT
}
