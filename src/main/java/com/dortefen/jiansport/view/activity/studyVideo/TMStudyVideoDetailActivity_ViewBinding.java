/*
 * Binds TMStudyVideoDetailActivity's fields to the views in its layout. The constructor looks up
 * each view by id and stores it in the matching activity field. For the four clickable rows it
 * also installs a DebouncingOnClickListener that forwards to studyVideoDetailActivityClick, and
 * keeps those views so their listeners can be removed later. unbind clears every field and
 * listener and throws if it is called a second time.
 */
package com.dortefen.jiansport.view.activity.studyVideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.CollapsibleTextView;
import com.dortefen.jiansport.expand.view.TMStarLinearView;
import com.dortefen.jiansport.expand.view.video.TMStudyVideoListRecycler;

public class TMStudyVideoDetailActivity_ViewBinding implements Unbinder {
    private TMStudyVideoDetailActivity target;

    /**
     * Each of these holds one of the four click-bound views, so unbind can remove its listener.
     */
    private View view2131757054;
    private View view2131757058;
    private View view2131757064;
    private View view2131757055;

    @UiThread
    public TMStudyVideoDetailActivity_ViewBinding(TMStudyVideoDetailActivity target) {
        // Binds against the window's decor view, so the content view must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TMStudyVideoDetailActivity_ViewBinding(TMStudyVideoDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the message names both the field and the
        // click method that depend on it.
        view = Utils.findRequiredView(source, R.id.video_play_back_rl, "field 'backRl' and method 'studyVideoDetailActivityClick'");
        target.backRl = Utils.castView(view, R.id.video_play_back_rl, "field 'backRl'", RelativeLayout.class);
        view2131757054 = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has been handled, which keeps a double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.studyVideoDetailActivityClick(p0);
            }
        });
        // findRequiredViewAsType throws if the view is missing or is not of the given class.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_play_video, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.video_play_name_text, "field 'nameText'", TextView.class);
        target.desDetailText = Utils.findRequiredViewAsType(source, R.id.video_play_des_text, "field 'desDetailText'", CollapsibleTextView.class);
        target.seeDesDetailIconText = Utils.findRequiredViewAsType(source, R.id.video_play_des_see_detail_text, "field 'seeDesDetailIconText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.video_play_des_see_detail_rl, "field 'seeDesDetailIconRl' and method 'studyVideoDetailActivityClick'");
        target.seeDesDetailIconRl = Utils.castView(view, R.id.video_play_des_see_detail_rl, "field 'seeDesDetailIconRl'", RelativeLayout.class);
        view2131757058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.studyVideoDetailActivityClick(p0);
            }
        });
        target.peopleText = Utils.findRequiredViewAsType(source, R.id.video_play_peoples_text, "field 'peopleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.video_play_more_video_rl, "field 'moreVideoRl' and method 'studyVideoDetailActivityClick'");
        target.moreVideoRl = Utils.castView(view, R.id.video_play_more_video_rl, "field 'moreVideoRl'", RelativeLayout.class);
        view2131757064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.studyVideoDetailActivityClick(p0);
            }
        });
        target.videoRecycler = Utils.findRequiredViewAsType(source, R.id.video_play_video_recycler, "field 'videoRecycler'", TMStudyVideoListRecycler.class);
        target.star1View = Utils.findRequiredViewAsType(source, R.id.video_play_star1_view, "field 'star1View'", TMStarLinearView.class);
        target.star2View = Utils.findRequiredViewAsType(source, R.id.video_play_star2_view, "field 'star2View'", TMStarLinearView.class);
        view = Utils.findRequiredView(source, R.id.study_video_detail_more_rl, "field 'moreRl' and method 'studyVideoDetailActivityClick'");
        target.moreRl = Utils.castView(view, R.id.study_video_detail_more_rl, "field 'moreRl'", RelativeLayout.class);
        view2131757055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.studyVideoDetailActivityClick(p0);
            }
        });
        // The root layout, which the activity uses as the anchor for the more popup.
        target.bigLl = Utils.findRequiredViewAsType(source, R.id.tm_study_video_play_activity, "field 'bigLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TMStudyVideoDetailActivity target = this.target;
        // A cleared target marks the binding as spent, so a second unbind fails instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every bound field on the activity is null, so activity code that
        // touches these views must not run after unbind.
        target.backRl = null;
        target.videoPlayer = null;
        target.nameText = null;
        target.desDetailText = null;
        target.seeDesDetailIconText = null;
        target.seeDesDetailIconRl = null;
        target.peopleText = null;
        target.moreVideoRl = null;
        target.videoRecycler = null;
        target.star1View = null;
        target.star2View = null;
        target.moreRl = null;
        target.bigLl = null;

        // Removing the listeners stops the views from calling back into an activity whose fields
        // are now null.
        view2131757054.setOnClickListener(null);
        view2131757054 = null;
        view2131757058.setOnClickListener(null);
        view2131757058 = null;
        view2131757064.setOnClickListener(null);
        view2131757064 = null;
        view2131757055.setOnClickListener(null);
        view2131757055 = null;
    }
}
