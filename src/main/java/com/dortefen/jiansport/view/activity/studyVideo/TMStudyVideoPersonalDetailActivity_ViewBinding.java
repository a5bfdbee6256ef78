/*
 * Connects TMStudyVideoPersonalDetailActivity's fields to the views of its layout by id, and sends
 * taps on the back and more containers to the activity's single click handler. The constructor
 * must run on the UI thread after the activity's layout is in place, because each lookup throws an
 * exception when its id is missing or the view has the wrong type. unbind clears every field it
 * set, detaches both listeners, and may be called only once.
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

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.other.TMScrollChangeListenerScrollView;
import com.dortefen.jiansport.expand.view.common.TMSelectSportTabView;
import com.dortefen.jiansport.expand.view.video.TMStudyVideoListRecycler;
import com.dortefen.jiansport.expand.view.video.TMStudyVideoPresonalListRecycler;
import com.dortefen.jiansport.expand.view.video.TMVideoTeamPersonalHeadView;

public class TMStudyVideoPersonalDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null and relies on that null to reject
   * a second call.
   */
  private TMStudyVideoPersonalDetailActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; the activity's own
   * fields are cleared separately.
   */
  private View backRlView;
  private View moreRlView;

  @UiThread
  public TMStudyVideoPersonalDetailActivity_ViewBinding(TMStudyVideoPersonalDetailActivity target) {
    // Searches the whole window through the decor view, so an id anywhere in the activity's layout
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMStudyVideoPersonalDetailActivity_ViewBinding(final TMStudyVideoPersonalDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the view is absent, and
    // names both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.study_video_personal_back_rl, "field 'backRl' and method 'studyVideoPersonalDetailActivityClick'");
    target.backRl = Utils.castView(view, R.id.study_video_personal_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    // The debounced listener forwards the tapped view to studyVideoPersonalDetailActivityClick.
    // Both back and more arrive there, so one handler serves the two views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.studyVideoPersonalDetailActivityClick(p0);
      }
    });
    // Each plain field binding also checks the view's class, and fails with the field name if the
    // layout declares another type.
    target.selectSportLl = Utils.findRequiredViewAsType(source, R.id.study_video_personal_visible_select_sport_ll, "field 'selectSportLl'", LinearLayout.class);
    target.selectSportTabView = Utils.findRequiredViewAsType(source, R.id.study_video_personal_visible_select_sport_view, "field 'selectSportTabView'", TMSelectSportTabView.class);
    target.videoListRecycler = Utils.findRequiredViewAsType(source, R.id.study_video_personal_video_recycler, "field 'videoListRecycler'", TMStudyVideoListRecycler.class);
    target.selectSportGoneLl = Utils.findRequiredViewAsType(source, R.id.study_video_personal_gone_select_sport_ll, "field 'selectSportGoneLl'", LinearLayout.class);
    target.selectSportGoneTabView = Utils.findRequiredViewAsType(source, R.id.study_video_personal_gone_select_sport_view, "field 'selectSportGoneTabView'", TMSelectSportTabView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.study_video_personal_scroll, "field 'scrollView'", TMScrollChangeListenerScrollView.class);
    target.teamHeadView = Utils.findRequiredViewAsType(source, R.id.study_video_personal_team_head_view, "field 'teamHeadView'", TMVideoTeamPersonalHeadView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.study_video_title_text, "field 'titleText'", TextView.class);
    target.presonalListRecycler = Utils.findRequiredViewAsType(source, R.id.study_video_personal_recycler, "field 'presonalListRecycler'", TMStudyVideoPresonalListRecycler.class);
    view = Utils.findRequiredView(source, R.id.study_video_personal_more_rl, "field 'moreRl' and method 'studyVideoPersonalDetailActivityClick'");
    target.moreRl = Utils.castView(view, R.id.study_video_personal_more_rl, "field 'moreRl'", RelativeLayout.class);
    moreRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.studyVideoPersonalDetailActivityClick(p0);
      }
    });
    target.bigLl = Utils.findRequiredViewAsType(source, R.id.tm_study_video_personal_detail_activity, "field 'bigLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMStudyVideoPersonalDetailActivity target = this.target;
    // A second unbind throws here instead of touching the fields of an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.selectSportLl = null;
    target.selectSportTabView = null;
    target.videoListRecycler = null;
    target.selectSportGoneLl = null;
    target.selectSportGoneTabView = null;
    target.scrollView = null;
    target.teamHeadView = null;
    target.titleText = null;
    target.presonalListRecycler = null;
    target.moreRl = null;
    target.bigLl = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it alive.
    backRlView.setOnClickListener(null);
    backRlView = null;
    moreRlView.setOnClickListener(null);
    moreRlView = null;
  }
}
