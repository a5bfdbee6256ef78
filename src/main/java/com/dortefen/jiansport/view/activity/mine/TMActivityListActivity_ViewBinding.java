/*
 * Binds TMActivityListActivity's title, list, fail layout, close button and search icon from a
 * root view. The close button and the search icon each get a debounced listener that calls
 * mineReleaseCloseClick, so either one finishes the activity. unbind clears all five fields and
 * both listeners, and a second call throws IllegalStateException.
 */
package com.dortefen.jiansport.view.activity.mine;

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

public class TMActivityListActivity_ViewBinding implements Unbinder {
    private TMActivityListActivity target;

    private View view2131558678;
    private View view2131558680;

    @UiThread
    public TMActivityListActivity_ViewBinding(TMActivityListActivity target) {
        // The activity's decor view is the root, so the lookups cover the whole content view set
        // in onCreate before ButterKnife.bind is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TMActivityListActivity_ViewBinding(final TMActivityListActivity target, View source) {
        this.target = target;

        View view;
        // The required lookup throws when the id is missing, and the cast throws when the view has
        // another type. In both cases the message names this field and method.
        view = Utils.findRequiredView(source, R.id.mine_release_close_rl, "field 'releaseCloseRl' and method 'mineReleaseCloseClick'");
        target.releaseCloseRl = Utils.castView(view, R.id.mine_release_close_rl, "field 'releaseCloseRl'", RelativeLayout.class);
        view2131558678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mineReleaseCloseClick(p0);
            }
        });
        // The title, list and fail layout are looked up and cast in one step because they have no
        // click handler to attach.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.mine_release_title_str, "field 'titleText'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.mine_activity_lv, "field 'lv'", TMRefreshListView.class);
        target.failRl = Utils.findRequiredViewAsType(source, R.id.mine_activity_fail_rl, "field 'failRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_list_search_icon_rl, "field 'searchIconRl' and method 'mineReleaseCloseClick'");
        target.searchIconRl = Utils.castView(view, R.id.activity_list_search_icon_rl, "field 'searchIconRl'", RelativeLayout.class);
        // Stored for unbind, because the target's field is cleared before this listener is
        // detached.
        view2131558680 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mineReleaseCloseClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TMActivityListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.releaseCloseRl = null;
        target.titleText = null;
        target.lv = null;
        target.failRl = null;
        target.searchIconRl = null;

        view2131558678.setOnClickListener(null);
        view2131558678 = null;
        view2131558680.setOnClickListener(null);
        view2131558680 = null;
    }
}
