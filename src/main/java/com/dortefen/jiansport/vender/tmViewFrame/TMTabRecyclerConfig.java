/*
 * Holds the styling options for a horizontal tab list: which selection theme to use, how many tabs
 * fit on one screen, text size and colors, background color, item height, and the color and size
 * of the underline used by the second theme. The constructor fills every field with a default and
 * reads the pixel sizes from dimension resources through the given Context. Each setter returns
 * the same object, so calls can be chained. copy builds a fresh default instance and pushes
 * another config's values through those setters.
 */
package com.dortefen.jiansport.vender.tmViewFrame;

import android.content.Context;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;

public class TMTabRecyclerConfig {

    public static final String ThemeType_NoneHorView = "1";   // Tab选中样式，没有横线
    public static final String ThemeType_HaveHorView = "2";   // Tab选中样式，有横线

    /**
     * Meant to hold ThemeType_NoneHorView or ThemeType_HaveHorView, but setTheme stores any string
     * unchecked.
     */
    private String themeType;
    // 一屏最多显示的 item 数
    double screenMaxNum;

    // 文字大小
    private int textSize;
    // 选中状态文字颜色
    private String selectTextColor;
    // 非选中状态文字颜色
    private String unSelectTextColor;
    // 背景颜色
    private String bkColor;
    // item 高度
    private int itemHeight;

    // 第二种样式横线的颜色
    private String bottomViewBkColor;
    // 第二种样式横线的宽度
    private int bottomHorViewW;
    // 第二种样式横线的高度
    private int bottomHorViewH;

    /**
     * getDimension returns a density-scaled float pixel value, and the int cast drops any
     * fraction, so sizes are whole pixels for the device.
     */
    public TMTabRecyclerConfig(Context context) {
        this.themeType = ThemeType_NoneHorView;
        this.screenMaxNum = 4;
        this.textSize = (int) context.getResources().getDimension(R.dimen.dimen_30_dip);
        this.selectTextColor = "#323232";
        this.unSelectTextColor = "#999999";
        this.itemHeight = (int)context.getResources().getDimension(R.dimen.dimen_88_dip);
        this.bkColor = "#ffffff";
        this.bottomViewBkColor = "#ff8f0a";
        this.bottomHorViewW = (int)context.getResources().getDimension(R.dimen.dimen_40_dip);
        this.bottomHorViewH = (int)context.getResources().getDimension(R.dimen.dimen_4_dip);
    }
    /**
     * The result depends only on vo and context, not on this instance. Guarded setters skip
     * non-positive numbers and colors that Utils.strIsEmpty rejects, so such values in vo leave
     * the new default in place. For example, a vo with itemHeight 0 yields a copy whose height
     * comes from dimen_88_dip.
     */
    public TMTabRecyclerConfig copy(TMTabRecyclerConfig vo,Context context) {
        TMTabRecyclerConfig config = new TMTabRecyclerConfig(context);
        // setTheme has no guard, so even a null theme is copied as is.
        config.setTheme(vo.getThemeType());                     //Tab选中样式
        config.setScreenMaxNum(vo.getScreenMaxNum());
        config.setTextSize(vo.getTextSize());                   // 文字大小
        config.setUnSelectTextColor(vo.getUnSelectTextColor()); //非选中状态文字颜色
        config.setSelectTextColor(vo.getSelectTextColor());     //选中状态文字颜色

        config.setItemHeight(vo.getItemHeight());               // Item 的高度
        config.setBkColor(vo.getBkColor());

        // The three underline setters have no guards, so zero, negative or null values from vo
        // carry over unchanged.
        config.setBottomViewBkColor(vo.getBottomViewBkColor());
        config.setBottomHorViewW(vo.getBottomHorViewW());
        config.setBottomHorViewH(vo.getBottomHorViewH());

        return config;
    }


    public String getBottomViewBkColor() {
        return bottomViewBkColor;
    }
    public TMTabRecyclerConfig setBottomViewBkColor(String bottomViewBkColor) {
        this.bottomViewBkColor = bottomViewBkColor;

        return this;
    }

    public int getBottomHorViewW() {
        return bottomHorViewW;
    }
    public TMTabRecyclerConfig setBottomHorViewW(int bottomHorViewW) {
        this.bottomHorViewW = bottomHorViewW;

        return this;
    }

    public int getBottomHorViewH() {
        return bottomHorViewH;
    }
    public TMTabRecyclerConfig setBottomHorViewH(int bottomHorViewH) {
        this.bottomHorViewH = bottomHorViewH;

        return this;
    }

    public TMTabRecyclerConfig setTheme(String theme) {
        this.themeType = theme;

        return this;
    }


    /**
     * A double allows a fractional count such as 4.5. Zero or negative input is ignored and keeps
     * the previous value, which starts at 4.
     */
    public TMTabRecyclerConfig setScreenMaxNum(double screenMaxNum) {
        if (screenMaxNum > 0) {
            this.screenMaxNum = screenMaxNum;
        }

        return this;
    }
    public double getScreenMaxNum() {
        return screenMaxNum;
    }

    public String getThemeType() {
        return this.themeType;
    }


    public int getTextSize() {
        return this.textSize;
    }
    public TMTabRecyclerConfig setTextSize(int textSize) {
        if (textSize > 0) {
            this.textSize = textSize;
        }
        return this;
    }

    public String getSelectTextColor() {
        return selectTextColor;
    }
    public TMTabRecyclerConfig setSelectTextColor(String selectTextColor) {
        // Only presence is checked here. The color string is stored without any format check, and
        // an empty input keeps the previous color.
        if (!Utils.strIsEmpty(selectTextColor)) {
            this.selectTextColor = selectTextColor;
        }
        return this;
    }

    public String getUnSelectTextColor() {
        return unSelectTextColor;
    }
    public TMTabRecyclerConfig setUnSelectTextColor(String unSelectTextColor) {
        if (!Utils.strIsEmpty(unSelectTextColor)) {
            this.unSelectTextColor = unSelectTextColor;
        }
        return this;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    /**
     * Non-positive heights are ignored, so a size taken from resources is never replaced by 0.
     */
    public TMTabRecyclerConfig setItemHeight(int itemHeight) {
        if (itemHeight > 0) {
            this.itemHeight = itemHeight;
        }

        return this;
    }

    public String getBkColor() {
        return bkColor;
    }
    public TMTabRecyclerConfig setBkColor(String bkColor) {
        if (!Utils.strIsEmpty(bkColor)) {
            this.bkColor = bkColor;
        }
        return this;
    }



}
