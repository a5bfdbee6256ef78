/*
 * Immutable float x/y pair set once in the constructor; with no setters, a point never changes
 * after creation.
 */
package com.dortefen.jiansport.vo;

import java.io.Serializable;

/**
 * 动画路径上的一个点
 */
public class TMAnimPoint implements Serializable {

    private float x;
    private float y;

    public TMAnimPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
