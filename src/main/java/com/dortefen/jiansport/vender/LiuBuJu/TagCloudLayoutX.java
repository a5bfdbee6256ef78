/*
 * Subclasses the tag layout only to add a click callback named cloudItemClick. A
 * CloudItemClickListener can be passed wherever a TagItemClickListener is expected, because its
 * default itemClick forwards to cloudItemClick.
 */
package com.dortefen.jiansport.vender.LiuBuJu;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标签流布局，点击监听也可写成 CloudItemClickListener（cloudItemClick）。
 */
public class TagCloudLayoutX extends TagCloudLayout {

    public TagCloudLayoutX(Context context) {
        super(context);
    }

    public TagCloudLayoutX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagCloudLayoutX(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 标签点击，itemPosition 为 adapter 中的位置
     */
    public interface CloudItemClickListener extends TagItemClickListener {
        void cloudItemClick(int itemPosition);

        /**
         * Forwards the inherited callback with the same position, so implementers write only
         * cloudItemClick.
         */
        @Override
        default void itemClick(int position) {
            cloudItemClick(position);
        }
    }
}
