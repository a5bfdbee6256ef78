/*
 * Binds the container, cover image and title of a TMTabHomeNearByVenueItemView by resource id, and
 * releases them on unbind. findRequiredViewAsType fails early if a view is missing or of another
 * type. unbind nulls the same three fields and refuses to run twice.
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

public class TMTabHomeNearByVenueItemView_ViewBinding implements Unbinder {
    private TMTabHomeNearByVenueItemView target;

    @UiThread
    public TMTabHomeNearByVenueItemView_ViewBinding(TMTabHomeNearByVenueItemView target) {
        // With no separate source, the item view itself is the root searched for the ids.
        this(target, target);
    }

    @UiThread
    public TMTabHomeNearByVenueItemView_ViewBinding(TMTabHomeNearByVenueItemView target, View source) {
        this.target = target;

        target.bigRl = Utils.findRequiredViewAsType(source, R.id.tab_home_nearby_venue_item_bigrl, "field 'bigRl'", RelativeLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.tab_home_nearby_venue_item_img, "field 'img'", TM15YuanJiaoImg.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tab_home_nearby_venue_item_title_text, "field 'titleText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TMTabHomeNearByVenueItemView target = this.target;
        // Reading and clearing target first makes a repeated unbind throw instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bigRl = null;
        target.img = null;
        target.titleText = null;
    }
}
