/*
 * Connects the activity's annotated fields and its click handler to views found under a root view,
 * which defaults to the window's decor view. Each lookup throws if its id is missing or the view
 * has the wrong type. unbind nulls the fields and removes the click listener, and it may run only
 * once: a second call throws IllegalStateException.
 */
package com.dortefen.jiansport.view.activity.studyVideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMNoScrollAnimViewPager;
import com.dortefen.jiansport.expand.view.common.TMSelectSportTabView;

public class TMStudyVideoActivity_ViewBinding implements Unbinder {
    private TMStudyVideoActivity target;

    /**
     * Kept only so that unbind can detach the click listener from the back view.
     */
    private View view2131757026;

    @UiThread
    public TMStudyVideoActivity_ViewBinding(TMStudyVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TMStudyVideoActivity_ViewBinding(final TMStudyVideoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.studio_video_back_rl, "field 'backRl' and method 'studyVideoActivityClick'");
        target.backRl = Utils.castView(view, R.id.studio_video_back_rl, "field 'backRl'", RelativeLayout.class);
        view2131757026 = view;
        // Clicks go through a debouncing listener, so rapid repeat taps are filtered out before
        // they reach studyVideoActivityClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.studyVideoActivityClick(clickedView);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.studio_video_viewpager, "field 'viewPager'", TMNoScrollAnimViewPager.class);
        target.selectSportView = Utils.findRequiredViewAsType(source, R.id.studio_video_select_sport_view, "field 'selectSportView'", TMSelectSportTabView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        TMStudyVideoActivity target = this.target;
        // target is set to null just below, so this check is what makes a second unbind fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.backRl = null;
        target.viewPager = null;
        target.selectSportView = null;

        view2131757026.setOnClickListener(null);
        view2131757026 = null;
    }
}
