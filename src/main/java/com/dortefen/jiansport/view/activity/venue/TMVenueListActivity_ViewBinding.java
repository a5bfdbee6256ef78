/*
 * Binds the venue list activity's back button, title text and another layout to views found by
 * resource id, sending back-button clicks to venueListActivityClick through a debounced listener.
 * unbind clears the three fields, detaches the listener and throws if it is called again.
 */
package com.dortefen.jiansport.view.activity.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMVenueListActivity_ViewBinding implements Unbinder {
    private TMVenueListActivity target;

    /**
     * Kept so unbind can detach the listener after target.backRl has already been set to null.
     */
    private View backRlView;

    /**
     * Searches the window's decor view, so the layout must be set on the activity before this
     * runs.
     */
    @UiThread
    public TMVenueListActivity_ViewBinding(TMVenueListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TMVenueListActivity_ViewBinding(final TMVenueListActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: if the id is missing, Butterknife throws and uses this description in
        // the message.
        view = Utils.findRequiredView(source, R.id.venue_list_activity_back_rl, "field 'backRl' and method 'venueListActivityClick'");
        target.backRl = Utils.castView(view, R.id.venue_list_activity_back_rl, "field 'backRl'", RelativeLayout.class);
        backRlView = view;
        // Debounced, so a quick double tap calls venueListActivityClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.venueListActivityClick(p0);
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.venue_list_activity_title_text, "field 'titleText'", TextView.class);
        // Bound without a click listener, so nothing about it needs undoing in unbind beyond
        // clearing the field.
        target.fRl = Utils.findRequiredViewAsType(source, R.id.venue_list_activity_F_rl, "field 'fRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TMVenueListActivity target = this.target;
        // A second call fails here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backRl = null;
        target.titleText = null;
        target.fRl = null;

        // Detaches the listener, which holds the activity, before the saved view reference is
        // dropped.
        backRlView.setOnClickListener(null);
        backRlView = null;
    }
}
