/*
 * Connects the fields and the back-button click of TMTouRedPacketListActivity to views in its
 * layout. The constructor looks up each view by id under source (by default the window's decor
 * view), checks its type and stores it on the target. It also stores the back view so its listener
 * can be detached later. unbind nulls every field and clears that listener; it may run only once.
 */
package com.dortefen.jiansport.view.activity.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.UPMarqueeView;

public class TMTouRedPacketListActivity_ViewBinding implements Unbinder {
    private TMTouRedPacketListActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View backRlView;

    @UiThread
    public TMTouRedPacketListActivity_ViewBinding(TMTouRedPacketListActivity target) {
        // The whole window is used as the search root when no source view is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TMTouRedPacketListActivity_ViewBinding(final TMTouRedPacketListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent; the description string names the field and method for that
        // error message.
        view = Utils.findRequiredView(source, R.id.tou_redpacket_back_rl, "field 'backRl' and method 'touRedPacketClick'");
        target.backRl = Utils.castView(view, R.id.tou_redpacket_back_rl, "field 'backRl'", RelativeLayout.class);
        backRlView = view;
        // The debouncing listener makes a rapid double tap on back call touRedPacketClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.touRedPacketClick(clickedView);
            }
        });
        // Each lookup both finds the view and checks that it is of the given class, throwing with
        // the field name if either step fails.
        target.touRedPacketTitleText = Utils.findRequiredViewAsType(source, R.id.tou_redpacket_title_text, "field 'touRedPacketTitleText'", TextView.class);
        target.lunBoView = Utils.findRequiredViewAsType(source, R.id.home_roll_award_view, "field 'lunBoView'", UPMarqueeView.class);
        target.mineImg = Utils.findRequiredViewAsType(source, R.id.tou_redpacket_mine_portrait_img, "field 'mineImg'", ImageView.class);
        target.mineNameText = Utils.findRequiredViewAsType(source, R.id.tou_redpacket_mine_name_text, "field 'mineNameText'", TextView.class);
        target.mineContent = Utils.findRequiredViewAsType(source, R.id.tou_redpacket_vip_content_text, "field 'mineContent'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.tou_redpacket_gridview, "field 'gridView'", GridView.class);
        target.myGetRedMoneyText = Utils.findRequiredViewAsType(source, R.id.tou_redpacket_mine_get_redmoney_text, "field 'myGetRedMoneyText'", TextView.class);
        target.failRl = Utils.findRequiredViewAsType(source, R.id.tou_redpacket_fail_rl, "field 'failRl'", RelativeLayout.class);
        target.vipBkRl = Utils.findRequiredViewAsType(source, R.id.tou_redpacket_vip_bk_rl, "field 'vipBkRl'", RelativeLayout.class);
        target.bigLl = Utils.findRequiredViewAsType(source, R.id.tm_tou_red_packet_activity, "field 'bigLl'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.tou_red_packet_refresh_view, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.refreshHead = Utils.findRequiredViewAsType(source, R.id.tou_red_packet_refresh_head_view, "field 'refreshHead'", ClassicsHeader.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TMTouRedPacketListActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backRl = null;
        target.touRedPacketTitleText = null;
        target.lunBoView = null;
        target.mineImg = null;
        target.mineNameText = null;
        target.mineContent = null;
        target.gridView = null;
        target.myGetRedMoneyText = null;
        target.failRl = null;
        target.vipBkRl = null;
        target.bigLl = null;
        target.refreshLayout = null;
        target.refreshHead = null;

        // Detaches the listener so the view no longer refers to the activity.
        backRlView.setOnClickListener(null);
        backRlView = null;
    }
}
