/*
 * Execution states a flow node can hold; each pairs a display label with the integer code that
 * handler messages are compared against.
 */
package com.geetest.onelogin.flow;

/**
 * 节点执行状态
 */
public enum NodeState {
    /**
     * 空状态
     */
    EMPTY("空状态", 0),
    /**
     * 运行中
     */
    RUNNING("运行中", 1),
    /**
     * 成功
     */
    SUCCESS("成功", 2),
    /**
     * 失败
     */
    FAILURE("失败", 3);

    public String name;
    public int value;

    NodeState(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
