package com.geetest.onelogin.flow;

/**
 * 指令类型
 */
public enum CommandType {

    /**
     * 空指令
     */
    EMPTY,

    /**
     * 初始化
     */
    INIT,

    /**
     * 注册
     */
    REGISTER,

    /**
     * 打开授权页
     */
    OPEN_AUTH,

    /**
     * 获取Token
     */
    REQUEST_TOKEN,

    /**
     * 重试预取号
     */
    RETRY_PRE_GET_TOKEN
}
