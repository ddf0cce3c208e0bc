/*
 * Carries the integer outcome code of a single property check.
 */
package com.calrizo.biz.utils.device;

public class DetectResult {

    public DetectResult(int result, String property) {
        this.result = result;
    }

    public int result;
}
