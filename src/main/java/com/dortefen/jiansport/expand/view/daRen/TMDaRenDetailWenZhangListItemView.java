/*
 * Row view for a String item, inflated from a layout resource through TMBaseItemView_FromRes.
 * onCreate computes an image size. bindView looks up the title, count texts, image and outer
 * container, and makes this view the click handler for the container and the image. initView
 * changes nothing per item, so each row shows the layout's own content.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

public class TMDaRenDetailWenZhangListItemView extends TMBaseItemView_FromRes<String> implements View.OnClickListener  {
     TextView titleText;
     TextView priseText;
     TextView commentText;
     ImageView img;
    private int imgW;
    private int imgH;
    RelativeLayout bigRl;

    public TMDaRenDetailWenZhangListItemView(Context context) {
        super(context);
    }

    public TMDaRenDetailWenZhangListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDaRenDetailWenZhangListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_daren_detail_wenzhang_list_item;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Both sides read dimen_140_dip, giving a square size in pixels that the int cast
        // truncates.
        imgW = (int) getResources().getDimension(R.dimen.dimen_140_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_140_dip);
    }

    @Override
    protected void initView(String o) {

    }

    @Override
    protected void bindView(View contentView) {
        // bind looks views up in the inflated content view, so these fields are null until the
        // base class calls bindView.
        titleText = (TextView) bind(R.id.daren_detail_wenzhang_list_item_title_text);
        priseText = (TextView) bind(R.id.daren_detail_wenzhang_list_item_title_text);
        commentText = (TextView) bind(R.id.daren_detail_wenzhang_list_item_comment_num_text);
        img = (ImageView) bind(R.id.daren_detail_wenzhang_list_item_prise_text);
        bigRl= (RelativeLayout) bind(R.id.daren_detail_wenzhang_list_item_big_rl);
        // One object handles clicks from both views, and onClick tells them apart by view id.
        bigRl.setOnClickListener(this);
        img.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the container id has a case, so taps on the image match no branch.
        switch (v.getId()){
            case R.id.daren_detail_wenzhang_list_item_big_rl:

                break;
        }
    }
}
