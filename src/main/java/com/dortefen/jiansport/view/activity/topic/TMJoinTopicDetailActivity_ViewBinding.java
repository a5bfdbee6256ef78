/*
 * Attaches TMJoinTopicDetailActivity's fields to views looked up by id. Taps on five of them (the
 * attention text and the comment, shou cang, prise and more containers) go to the one method
 * joinTopicClick. Several ids use the wenzhang_detail, venue_detail and topic_detail prefixes
 * instead of join_topic_detail; the lookup only needs this layout to contain them. unbind reverses
 * the work: it sets every field to null, detaches the five listeners and refuses a repeat call.
 */
package com.dortefen.jiansport.view.activity.topic;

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
import com.dortefen.jiansport.expand.view.TMPingLunView;
import com.dortefen.jiansport.expand.view.TMTitleView;

public class TMJoinTopicDetailActivity_ViewBinding implements Unbinder {
  private TMJoinTopicDetailActivity target;

  /**
   * One reference per clickable view, held only so unbind can remove its listener.
   */
  private View userAttentionTextView;
  private View commentLlView;
  private View shouCangRlView;
  private View priseRlView;
  private View moreRlView;

  @UiThread
  public TMJoinTopicDetailActivity_ViewBinding(TMJoinTopicDetailActivity target) {
    // Searches from the decor view, so this call must come after the activity sets its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMJoinTopicDetailActivity_ViewBinding(final TMJoinTopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description in each lookup appears only in the exception thrown when the id is missing,
    // where it names the field and joinTopicClick.
    view = Utils.findRequiredView(source, R.id.join_topic_detail_user_attention_text, "field 'userAttentionText' and method 'joinTopicClick'");
    target.userAttentionText = Utils.castView(view, R.id.join_topic_detail_user_attention_text, "field 'userAttentionText'", TextView.class);
    userAttentionTextView = view;
    // Debounced listener. Every clickable view here passes itself to joinTopicClick, so that
    // single method receives all five kinds of tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinTopicClick(p0);
      }
    });
    target.pingLunView = Utils.findRequiredViewAsType(source, R.id.join_topic_detail_pinglun_view, "field 'pingLunView'", TMPingLunView.class);
    // commentLl is a LinearLayout while the other clickable containers are RelativeLayouts;
    // castView checks each view against the type it is given.
    view = Utils.findRequiredView(source, R.id.wenzhang_detail_comment_ll, "field 'commentLl' and method 'joinTopicClick'");
    target.commentLl = Utils.castView(view, R.id.wenzhang_detail_comment_ll, "field 'commentLl'", LinearLayout.class);
    commentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinTopicClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.venue_detail_shou_cang_rl, "field 'shouCangRl' and method 'joinTopicClick'");
    target.shouCangRl = Utils.castView(view, R.id.venue_detail_shou_cang_rl, "field 'shouCangRl'", RelativeLayout.class);
    shouCangRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinTopicClick(p0);
      }
    });
    // Text views without listeners are only bound and type-checked.
    target.shouCangText = Utils.findRequiredViewAsType(source, R.id.venue_detail_shoucang_text, "field 'shouCangText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_topic_detail_prise_rl, "field 'priseRl' and method 'joinTopicClick'");
    target.priseRl = Utils.castView(view, R.id.join_topic_detail_prise_rl, "field 'priseRl'", RelativeLayout.class);
    priseRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinTopicClick(p0);
      }
    });
    target.priseText = Utils.findRequiredViewAsType(source, R.id.join_topic_detail_prise_text, "field 'priseText'", TextView.class);
    target.bigView = Utils.findRequiredViewAsType(source, R.id.tm_join_topic_detail_activity, "field 'bigView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.join_topic_detail_more_rl, "field 'moreRl' and method 'joinTopicClick'");
    target.moreRl = Utils.castView(view, R.id.join_topic_detail_more_rl, "field 'moreRl'", RelativeLayout.class);
    moreRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinTopicClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.topic_detail_title_view, "field 'titleView'", TMTitleView.class);
    // The player is looked up as a StandardGSYVideoPlayer from the GSYVideoPlayer library. A view
    // of another class at this id makes the lookup throw.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.join_join_topic_video_view, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMJoinTopicDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAttentionText = null;
    target.pingLunView = null;
    target.commentLl = null;
    target.shouCangRl = null;
    target.shouCangText = null;
    target.priseRl = null;
    target.priseText = null;
    target.bigView = null;
    target.moreRl = null;
    target.titleView = null;
    target.videoPlayer = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, and
    // through them to the activity.
    userAttentionTextView.setOnClickListener(null);
    userAttentionTextView = null;
    commentLlView.setOnClickListener(null);
    commentLlView = null;
    shouCangRlView.setOnClickListener(null);
    shouCangRlView = null;
    priseRlView.setOnClickListener(null);
    priseRlView = null;
    moreRlView.setOnClickListener(null);
    moreRlView = null;
  }
}
