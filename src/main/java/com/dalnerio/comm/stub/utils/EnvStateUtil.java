/*
 * Forwards the pool check to PoolUtil.checkPool and returns its result unchanged.
 */
package com.dalnerio.comm.stub.utils;

import com.dalnerio.biz.utils.PoolUtil;

public class EnvStateUtil {

    public static boolean checkPool() {
        return PoolUtil.checkPool();
    }
}
