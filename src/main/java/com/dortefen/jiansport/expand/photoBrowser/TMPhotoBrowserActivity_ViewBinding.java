/*
 * Connects TMPhotoBrowserActivity's annotated fields to the views in its layout and routes taps on
 * the back area to photoBrowserBack. The constructor must run after the content view is set,
 * because it looks up every view; unbind reverses the work exactly once.
 */
package com.dortefen.jiansport.expand.photoBrowser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMPhotoBrowserActivity_ViewBinding implements Unbinder {
    private TMPhotoBrowserActivity target;

    private View backRlView;

    @UiThread
    public TMPhotoBrowserActivity_ViewBinding(TMPhotoBrowserActivity target) {
        // With no source view given, every lookup starts from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TMPhotoBrowserActivity_ViewBinding(TMPhotoBrowserActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a mismatched
        // layout fails at bind time.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.photo_browser_viewpager, "field 'viewPager'", TMPhotoBrowserViewPager.class);
        target.currentIndexText = Utils.findRequiredViewAsType(source, R.id.photo_browser_current_index_text, "field 'currentIndexText'", TextView.class);
        target.totalText = Utils.findRequiredViewAsType(source, R.id.photo_browser_total_text, "field 'totalText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.photo_browser_back_rl, "field 'backRl' and method 'photoBrowserBack'");
        target.backRl = Utils.castView(view, R.id.photo_browser_back_rl, "field 'backRl'", RelativeLayout.class);
        backRlView = view;
        // The debouncing listener ignores rapid repeat taps, so a quick double tap does not run
        // photoBrowserBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.photoBrowserBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TMPhotoBrowserActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.currentIndexText = null;
        target.totalText = null;
        target.backRl = null;

        // Removing the listener drops the reference that the anonymous listener holds to the
        // activity.
        backRlView.setOnClickListener(null);
        backRlView = null;

    }
}
