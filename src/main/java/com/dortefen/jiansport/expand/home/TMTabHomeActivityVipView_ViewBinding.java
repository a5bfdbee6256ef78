/*
 * Assigns the two item views and the header row of a TMTabHomeActivityVipView from its hierarchy
 * by id, and nulls them on unbind. A missing or mistyped view fails at binding time through
 * findRequiredViewAsType.
 */
package com.dortefen.jiansport.expand.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMTabHomeActivityVipView_ViewBinding implements Unbinder {
    private TMTabHomeActivityVipView target;

    @UiThread
    public TMTabHomeActivityVipView_ViewBinding(TMTabHomeActivityVipView target) {
        // The single-argument form searches the target view's own children.
        this(target, target);
    }

    @UiThread
    public TMTabHomeActivityVipView_ViewBinding(TMTabHomeActivityVipView target, View source) {
        this.target = target;

        target.vipItemView1 = Utils.findRequiredViewAsType(source, R.id.tab_home_activity_vip_item1, "field 'vipItemView1'", TMTabHomeActivityVipItemView.class);
        target.vipItemView2 = Utils.findRequiredViewAsType(source, R.id.tab_home_activity_vip_item2, "field 'vipItemView2'", TMTabHomeActivityVipItemView.class);
        target.topRl = Utils.findRequiredViewAsType(source, R.id.tm_tab_home_activity_top_rl, "field 'topRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TMTabHomeActivityVipView target = this.target;
        // Guards against unbinding twice; the second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vipItemView1 = null;
        target.vipItemView2 = null;
        target.topRl = null;
    }
}
