/*
 * One sport tag cell. getLayoutResId supplies tm_user_detail_head_view_sport_mark_item, bindView
 * finds its single TextView, and initView shows the string the recycler passes in.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

public class TMUserDetailInforHeadViewSportMarkRecycerItem extends TMBaseItemView_FromRes<String> {
    TextView text;

    public TMUserDetailInforHeadViewSportMarkRecycerItem(Context context) {
        super(context);
    }

    public TMUserDetailInforHeadViewSportMarkRecycerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMUserDetailInforHeadViewSportMarkRecycerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_user_detail_head_view_sport_mark_item;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View rootView) {
        text = bind(R.id.tm_user_detail_head_view_sport_mark_item_text);
    }

    @Override
    protected void initView(String str) {
        // The title is shown exactly as given, with no trimming or formatting.
        text.setText(str);
    }
}
