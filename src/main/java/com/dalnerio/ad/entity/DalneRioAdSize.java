package com.dalnerio.ad.entity;

/**
 * 广告尺寸，高度为0时自适应
 */
public class DalneRioAdSize {

    private final int width;
    private final int height;

    public DalneRioAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
