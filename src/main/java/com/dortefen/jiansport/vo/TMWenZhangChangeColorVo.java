/*
 * Color option whose int color is fixed at construction; afterwards only the select flag can
 * change, through setSelect.
 */
package com.dortefen.jiansport.vo;

import java.io.Serializable;

/**
 * 文章编辑-文字颜色选项
 */
public class TMWenZhangChangeColorVo implements Serializable {

    private int color;
    private boolean select;

    public TMWenZhangChangeColorVo(int color, boolean select) {
        this.color = color;
        this.select = select;
    }

    public int getColor() {
        return color;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
