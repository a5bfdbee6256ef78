/*
 * Connects a TMFaBuActivitySelectPicPop to the views under a source view. The constructor looks up
 * three required ids and casts each into the matching popup field. It then gives each view a
 * debouncing click listener that forwards to fabuActivitySelectPicPop. unbind reverses all of
 * this: it clears the popup's fields, removes the listeners and drops its own references. unbind
 * can succeed only once.
 */
package com.dortefen.jiansport.expand.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMFaBuActivitySelectPicPop_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks this binding as already cleared.
     */
    private TMFaBuActivitySelectPicPop target;

    /**
     * The three bound views are kept so unbind can remove the listeners from exactly the views it
     * set them on.
     */
    private View view2131756099;
    private View view2131756101;
    private View view2131756102;

    @UiThread
    public TMFaBuActivitySelectPicPop_ViewBinding(final TMFaBuActivitySelectPicPop target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception if the id is missing under source. The
        // description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.select_pic_pop_big_ll, "field 'bigLl' and method 'fabuActivitySelectPicPop'");
        // castView checks that the found view is really a LinearLayout before the popup field is
        // assigned.
        target.bigLl = Utils.castView(view, R.id.select_pic_pop_big_ll, "field 'bigLl'", LinearLayout.class);
        view2131756099 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so one burst of taps cannot
        // call the listener or dismiss more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fabuActivitySelectPicPop(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_pic_pop_from_phone_rl, "field 'selectFromPhone' and method 'fabuActivitySelectPicPop'");
        target.selectFromPhone = Utils.castView(view, R.id.select_pic_pop_from_phone_rl, "field 'selectFromPhone'", RelativeLayout.class);
        view2131756101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fabuActivitySelectPicPop(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_pic_pop_from_moban_rl, "field 'selectFromMoBan' and method 'fabuActivitySelectPicPop'");
        target.selectFromMoBan = Utils.castView(view, R.id.select_pic_pop_from_moban_rl, "field 'selectFromMoBan'", RelativeLayout.class);
        view2131756102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fabuActivitySelectPicPop(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TMFaBuActivitySelectPicPop target = this.target;
        // target is nulled right after this check, so a second unbind call throws here instead of
        // touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bigLl = null;
        target.selectFromPhone = null;
        target.selectFromMoBan = null;

        // Removing the listeners stops these views from keeping the popup reachable through the
        // anonymous classes that capture target.
        view2131756099.setOnClickListener(null);
        view2131756099 = null;
        view2131756101.setOnClickListener(null);
        view2131756101 = null;
        view2131756102.setOnClickListener(null);
        view2131756102 = null;
    }
}
