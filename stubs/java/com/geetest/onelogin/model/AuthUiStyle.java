// Stand-in for Geetest OneLogin's auth page texts: OneLoginConfig only holds one.
package com.geetest.onelogin.model;

public class AuthUiStyle {
}
