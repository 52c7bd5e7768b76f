/*
 * Holds a width, height and x/y position as public ints. equals compares all four fields. isEmpty
 * counts any non-positive side as empty, so width 300 and height 0 is empty whatever x and y are.
 */
package com.valtaza.teleprompter.lib.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

@Keep
public class FloatSizePos extends BaseBean {
    public int width;
    public int height;
    public int x;
    public int y;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FloatSizePos that = (FloatSizePos) o;
        return width == that.width && height == that.height && x == that.x && y == that.y;
    }

    public boolean isEmpty() {
        return width <= 0 || height <= 0;
    }
}
