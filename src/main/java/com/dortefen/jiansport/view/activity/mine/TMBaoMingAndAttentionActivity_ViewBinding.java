/*
 * Binds TMBaoMingAndAttentionActivity's ButterKnife-annotated fields and its close handler to
 * views in its layout, and undoes that in unbind. The constructor finds each required view by ID,
 * casts it to the field's type and assigns it. It also keeps the close view so unbind can remove
 * that view's listener. unbind clears the fields and can succeed only once.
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
import com.dortefen.jiansport.expand.view.activity.TMBaoMingAndAttentionRecycler;

public class TMBaoMingAndAttentionActivity_ViewBinding implements Unbinder {
    private TMBaoMingAndAttentionActivity target;

    private View view2131755512;

    @UiThread
    public TMBaoMingAndAttentionActivity_ViewBinding(TMBaoMingAndAttentionActivity target) {
        // With no explicit root view, lookups run under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TMBaoMingAndAttentionActivity_ViewBinding(final TMBaoMingAndAttentionActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the ID is missing, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.baoming_manager_close_rl, "field 'cLoseRl' and method 'baoMingManagerClose'");
        target.cLoseRl = Utils.castView(view, R.id.baoming_manager_close_rl, "field 'cLoseRl'", RelativeLayout.class);
        view2131755512 = view;
        // The debouncing listener ignores taps that arrive in quick succession, so
        // baoMingManagerClose is not run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.baoMingManagerClose();
            }
        });
        target.baoMingAndAttentionRecycler = Utils.findRequiredViewAsType(source, R.id.bao_ming_lv, "field 'baoMingAndAttentionRecycler'",
                TMBaoMingAndAttentionRecycler.class);
        target.baomingTitleText = Utils.findRequiredViewAsType(source, R.id.baoming_list_title_text, "field 'baomingTitleText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TMBaoMingAndAttentionActivity target = this.target;
        // A second unbind throws IllegalStateException because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cLoseRl = null;
        target.baoMingAndAttentionRecycler = null;
        target.baomingTitleText = null;

        // Removing the listener drops the click listener's reference to the activity.
        view2131755512.setOnClickListener(null);
        view2131755512 = null;
    }
}
