/*
 * Holds text styling for an item in a right-side text group: a color string that defaults to
 * #999999 and a size read from the dimen_28_dip resource. Setters return this for chaining.
 */
package com.dortefen.jiansport.tmFrame.view.title.titleChild;

import android.content.Context;

import com.dortefen.jiansport.R;

public class TMTitleRightTextGroupItemTextViewParams {
    private String color = "#999999";//字体颜色
    private int size;//字体大小
    public TMTitleRightTextGroupItemTextViewParams(Context context){
        // getDimension returns a pixel value as a float, and the cast truncates it to an int.
        size = (int) context.getResources().getDimension(R.dimen.dimen_28_dip);
    }

    public String getColor() {
        return color;
    }

    public TMTitleRightTextGroupItemTextViewParams setColor(String color) {
        this.color = color;
        return this;
    }

    public int getSize() {
        return size;
    }

    public TMTitleRightTextGroupItemTextViewParams setSize(int size) {
        this.size = size;
        return this;
    }

}
