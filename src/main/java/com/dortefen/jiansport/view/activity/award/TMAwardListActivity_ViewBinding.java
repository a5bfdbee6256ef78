/*
 * Binds TMAwardListActivity's view fields to its layout and routes back-button clicks to
 * awardListClick. The constructor looks up each id under a root view and throws when a view is
 * missing. unbind clears every field and the click listener, so it may run only once.
 */
package com.dortefen.jiansport.view.activity.award;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.refreshListView.TMRefreshListView;

public class TMAwardListActivity_ViewBinding implements Unbinder {

    private TMAwardListActivity target;
    private View backRlView;

    @UiThread
    public TMAwardListActivity_ViewBinding(TMAwardListActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TMAwardListActivity_ViewBinding(final TMAwardListActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the click method in the error thrown if
        // the id is absent.
        view = Utils.findRequiredView(source, R.id.award_list_back_rl, "field 'backRl' and method 'awardListClick'");
        target.backRl = Utils.castView(view, R.id.award_list_back_rl, "field 'backRl'", RelativeLayout.class);
        backRlView = view;
        // The debouncing listener ignores clicks that follow too quickly after one it has
        // accepted.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.awardListClick(p0);
            }
        });
        target.failRl = Utils.findRequiredViewAsType(source, R.id.award_list_fail_rl, "field 'failRl'", RelativeLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.award_list_lv, "field 'listView'", TMRefreshListView.class);
        target.failText = Utils.findRequiredViewAsType(source, R.id.jia_zai_fail_top_text, "field 'failText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.award_list_title_text, "field 'titleText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TMAwardListActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backRl = null;
        target.failRl = null;
        target.listView = null;
        target.failText = null;
        target.titleText = null;

        backRlView.setOnClickListener(null);
        backRlView = null;
    }


}
