/*
 * Home-tab section with a header row and a horizontal list of recommended users. Binding a list
 * wires the header to open the recommended-user topic list. A null or empty list hides the
 * recycler. Otherwise the list is loaded, and follow taps are relayed with their position and user
 * id to this view's own listener. Once the follow request has been handled elsewhere, listRestart
 * writes the new flag into the stored item and redraws the list.
 */
package com.dortefen.jiansport.expand.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.view.activity.topic.TMDaRenTopicListActivity;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;

import java.util.List;

public class TMTabHomeTuiJianDaRenView extends TMBaseItemView1<List<TMDaRenVo>> {

    TMTabHomeTuijianDaRenRecycler daRenRecycler;
    RelativeLayout topRl;

    public TMTabHomeTuiJianDaRenView(Context context) {
        super(context);
    }

    public TMTabHomeTuiJianDaRenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeTuiJianDaRenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_tuijian_daren_view;
    }


    @Override
    protected void bindView(View itemView) {
        daRenRecycler = bind(R.id.tm_tab_home_tuijian_daren_recycler);
        topRl = bind(R.id.tm_tab_home_tuijian_daren_top_rl);

    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    /**
     * Stays null until set; follow taps are then dropped.
     */
    HomeTuiJianDaRenItemAttentionListener attentionListener;

    @Override
    protected void initView(List<TMDaRenVo> data) {
        topRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, TMDaRenTopicListActivity.class));
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });

        if (data == null || data.size() == 0) {
            daRenRecycler.setVisibility(View.GONE);
        } else {
            daRenRecycler.setVisibility(View.VISIBLE);
            daRenRecycler.setDataRetart(data);
            // A fresh relay is attached on each non-empty bind, and it reads attentionListener at
            // tap time, so a listener set after binding still receives taps.
            daRenRecycler.setHomeTuiJianDaRenItemAttentionListener(new TMTabHomeTuijianDaRenRecycler.HomeTuiJianDaRenItemAttentionListener() {
                @Override
                public void attention(String isFollow, int position, String userId) {
                    if (attentionListener != null) {
                        attentionListener.attention(isFollow, position, userId);
                    }
                }
            });
        }
    }

    /**
     * position must index the list's current data or get throws IndexOutOfBoundsException. The
     * item is changed in place before onlyRefresh redraws it, so listRestart("1", 2) switches the
     * third card's label to followed.
     */
    public void listRestart(String isFollow, int position) {
        List<TMDaRenVo> datas = daRenRecycler.getData();
        TMDaRenVo daRenVo = datas.get(position);
        daRenVo.setIsFollow(isFollow);
        daRenRecycler.onlyRefresh();
    }

    public interface HomeTuiJianDaRenItemAttentionListener {
        void attention(String isFollow, int position, String userId);
    }

    /**
     * Chained setter; replaces any earlier listener.
     */
    public TMTabHomeTuiJianDaRenView setHomeTuiJianDaRenItemAttentionListener(HomeTuiJianDaRenItemAttentionListener listener) {
        attentionListener = listener;
        return this;
    }

}
