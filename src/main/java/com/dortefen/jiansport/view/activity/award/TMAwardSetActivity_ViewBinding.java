/*
 * Binds TMAwardSetActivity's back button, edit box, people-count text and confirm text to its
 * layout. Clicks on both the back button and the confirm text go to the one method awardSetClick.
 * Views are looked up under a given root and must all exist. unbind nulls each field, detaches
 * both listeners, and may only be called once.
 */
package com.dortefen.jiansport.view.activity.award;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMAwardSetActivity_ViewBinding implements Unbinder {

    private TMAwardSetActivity target;
    private View backRlView;
    private View affirmTextView;

    @UiThread
    public TMAwardSetActivity_ViewBinding(TMAwardSetActivity target) {
        // Roots the lookup at the window's decor view, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TMAwardSetActivity_ViewBinding(final TMAwardSetActivity target, View source) {
        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.award_set_back_rl, "field 'backRl' and method 'awardSetClick'");
        this.target.backRl = Utils.castView(view, R.id.award_set_back_rl, "field 'backRl'", RelativeLayout.class);
        // The raw view is kept so that unbind can detach its listener after the field is cleared.
        this.backRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.awardSetClick(p0);
            }
        });

        this.target.edt = Utils.findRequiredViewAsType(source, R.id.award_set_edt, "field 'edt'", EditText.class);
        this.target.numText = Utils.findRequiredViewAsType(source, R.id.award_set_people_num_text, "field 'numText'", TextView.class);

        // The confirm text shares awardSetClick with the back button, so that one method receives
        // clicks from both views.
        view = Utils.findRequiredView(source, R.id.award_set_affirm_text, "field 'affirmText' and method 'awardSetClick'");
        this.target.affirmText = Utils.castView(view, R.id.award_set_affirm_text, "field 'affirmText'", TextView.class);
        this.affirmTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.awardSetClick(p0);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        TMAwardSetActivity target = this.target;
        // Clearing target first makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backRl = null;

        target.edt = null;
        target.numText = null;
        target.affirmText = null;

        this.backRlView.setOnClickListener(null);
        this.backRlView = null;

        this.affirmTextView.setOnClickListener(null);
        this.affirmTextView = null;
    }
}
