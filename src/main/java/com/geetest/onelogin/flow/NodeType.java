/*
 * Kinds of flow node, each with a label and a fixed integer code; the controller's handler matches
 * a message's what field against these codes.
 */
package com.geetest.onelogin.flow;

/**
 * 节点类型
 */
public enum NodeType {

    /**
     * 获取运营商配置信息
     */
    GET_OP_CONFIG("获取运营商配置", 0),
    /**
     * 预取号
     */
    PRE_GET_TOKEN("预取号", 1),
    /**
     * 打开授权页
     */
    OPEN_AUTH("打开授权页", 2),
    /**
     * 取号
     */
    REQUEST_TOKEN("取号", 3);

    public String name;
    public final int value;

    NodeType(String name, int value) {
        this.name = name;
        this.value = value;
    }

}
