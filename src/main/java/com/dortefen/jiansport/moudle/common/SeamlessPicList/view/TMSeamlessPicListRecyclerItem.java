/*
 * Item view for one seamless picture entry. getLayoutResId names the
 * tm_seamless_pic_list_recycler_item layout, and bindView keeps that layout's image view in img;
 * initView receives a TMSeamlessPicListItemVo but does nothing with it.
 */
package com.dortefen.jiansport.moudle.common.SeamlessPicList.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.common.SeamlessPicList.vo.TMSeamlessPicListItemVo;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

public class TMSeamlessPicListRecyclerItem extends TMBaseItemView_FromRes<TMSeamlessPicListItemVo> {
        /**
         * Holds the image view with id seamless_pic_list_recycler_item_img; it stays null until
         * bindView assigns it.
         */
        ImageView img;
    public TMSeamlessPicListRecyclerItem(Context context) {
        super(context);
    }

    public TMSeamlessPicListRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSeamlessPicListRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_seamless_pic_list_recycler_item;
    }

    @Override
    protected void bindView(View view) {

        // Ties img to the view with this id inside the layout named by getLayoutResId.
        img=bind(R.id.seamless_pic_list_recycler_item_img);

    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void initView(TMSeamlessPicListItemVo vo) {


    }
}
