/*
 * Binds the four child views of a TMTabHomeActivityVipItemView to its fields by resource id, and
 * clears those fields again on unbind. Each lookup goes through Butter Knife's
 * findRequiredViewAsType, so a missing id or a view of another type fails at bind time and not
 * later at first use. unbind may be called only once per binding.
 */
package com.dortefen.jiansport.expand.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.yuanJiao.TM15YuanJiaoImg;

public class TMTabHomeActivityVipItemView_ViewBinding implements Unbinder {
    private TMTabHomeActivityVipItemView target;

    @UiThread
    public TMTabHomeActivityVipItemView_ViewBinding(TMTabHomeActivityVipItemView target) {
        // Passes the view itself as the search root, so the ids are looked up inside its own
        // inflated hierarchy.
        this(target, target);
    }

    @UiThread
    public TMTabHomeActivityVipItemView_ViewBinding(TMTabHomeActivityVipItemView target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.tab_home_activity_vip_item_img, "field 'img'", TM15YuanJiaoImg.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tab_home_activity_vip_item_title_text, "field 'titleText'", TextView.class);
        target.stateText = Utils.findRequiredViewAsType(source, R.id.tab_home_activity_vip_item_activity_state_text, "field 'stateText'", TextView.class);
        target.bigRl = Utils.findRequiredViewAsType(source, R.id.tab_home_activity_vip_item_bigrl, "field 'bigRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TMTabHomeActivityVipItemView target = this.target;
        // A second unbind finds target already null and throws, so the owner must call it exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.titleText = null;
        target.stateText = null;
        target.bigRl = null;
    }
}
