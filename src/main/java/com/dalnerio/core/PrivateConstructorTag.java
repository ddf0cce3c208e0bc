package com.dalnerio.core;

/**
 * 单例构造使用的标识类
 */
class PrivateConstructorTag {
}
