/*
 * Binds TMMapActivity's views from a root view. Four required views are looked up by id and stored
 * in the activity's fields, and clicks on the location text and the refresh text both go through
 * debounced listeners to setMapViewClick. unbind undoes this once, clearing the fields and
 * detaching both listeners.
 */
package com.dortefen.jiansport.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMMapActivity_ViewBinding implements Unbinder {
    private TMMapActivity target;

    private View view2131558617;
    private View view2131558619;

    @UiThread
    public TMMapActivity_ViewBinding(TMMapActivity target) {
        // Uses the window's decor view as the root, so every id must exist somewhere in the
        // activity's content view hierarchy, and the window must already exist when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TMMapActivity_ViewBinding(final TMMapActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes the required lookup throw, with this description naming the field and
        // method that needed the view.
        view = Utils.findRequiredView(source, R.id.home_location_text, "field 'locationText' and method 'setMapViewClick'");
        target.locationText = Utils.castView(view, R.id.home_location_text, "field 'locationText'", TextView.class);
        // Kept so unbind can remove this listener after the activity's field has been cleared.
        view2131558617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setMapViewClick(p0);
            }
        });
        target.releaseAndLocationRL = Utils.findRequiredViewAsType(source, R.id.home_release_and_location_rl, "field 'releaseAndLocationRL'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.map_refresh_text, "field 'refreshText' and method 'setMapViewClick'");
        target.refreshText = Utils.castView(view, R.id.map_refresh_text, "field 'refreshText'", TextView.class);
        view2131558619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setMapViewClick(p0);
            }
        });
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TMMapActivity target = this.target;
        // A cleared target marks the bindings as already released, so a second unbind throws
        // instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.locationText = null;
        target.releaseAndLocationRL = null;
        target.refreshText = null;
        target.contentLl = null;

        view2131558617.setOnClickListener(null);
        view2131558617 = null;
        view2131558619.setOnClickListener(null);
        view2131558619 = null;
    }
}
