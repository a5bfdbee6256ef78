/*
 * Binds the title text and back row of TMCircleListActivity and forwards back-row clicks to
 * activityListClick; unbind reverses both. A missing or wrongly typed view makes the constructor
 * throw, with the field name in the message.
 */
package com.dortefen.jiansport.view.activity.jianCircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMCircleListActivity_ViewBinding implements Unbinder {
    private TMCircleListActivity target;

    /**
     * Held so unbind can still detach the click listener after the activity's backRl field has
     * been cleared.
     */
    private View view2131755678;

    @UiThread
    public TMCircleListActivity_ViewBinding(TMCircleListActivity target) {
        // Searches the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TMCircleListActivity_ViewBinding(final TMCircleListActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.circle_list_title_text, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.circle_list_back_rl, "field 'backRl' and method 'activityListClick'");
        target.backRl = Utils.castView(view, R.id.circle_list_back_rl, "field 'backRl'", RelativeLayout.class);
        view2131755678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.activityListClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TMCircleListActivity target = this.target;
        // The first call set target to null, so a second or later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.backRl = null;

        view2131755678.setOnClickListener(null);
        view2131755678 = null;
    }
}
