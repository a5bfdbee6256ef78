/*
 * Links TMTopicDetailActivity's fields to views by id and wires five views to topicDetailClick,
 * each through a debounced listener: the share, comment, prise and more containers and the bottom
 * join text. Views are found under source, and any missing id or mismatched class stops
 * construction with an exception naming the field. The count and icon texts beside the clickable
 * containers are bound without listeners. unbind may be called at most once; it sets all twelve
 * fields to null, then removes the five listeners.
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

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.topic.TMTopicRecycler;
import com.dortefen.jiansport.expand.view.TMTitleView;

public class TMTopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value means the bindings are already
   * released.
   */
  private TMTopicDetailActivity target;

  /**
   * Kept only to detach listeners in unbind.
   */
  private View shareRlView;
  private View commentRlView;
  private View priseRlView;
  private View joinTopicTextView;
  private View moreRlView;

  @UiThread
  public TMTopicDetailActivity_ViewBinding(TMTopicDetailActivity target) {
    // Binds against the decor view, which covers the whole window, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMTopicDetailActivity_ViewBinding(final TMTopicDetailActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. Its reference is copied to the matching field
    // before it is overwritten.
    View view;
    // TMJoinTopicDetailActivity binds the same topic_detail_title_view id; each binding searches
    // only its own activity's window.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.topic_detail_title_view, "field 'titleView'", TMTitleView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.topic_detail_recycler, "field 'recycler'", TMTopicRecycler.class);
    view = Utils.findRequiredView(source, R.id.topic_detail_share_num_rl, "field 'shareRl' and method 'topicDetailClick'");
    target.shareRl = Utils.castView(view, R.id.topic_detail_share_num_rl, "field 'shareRl'", RelativeLayout.class);
    shareRlView = view;
    // Forwards the tapped view to topicDetailClick. All five clickable views share this one method
    // and pass themselves as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicDetailClick(p0);
      }
    });
    target.shareText = Utils.findRequiredViewAsType(source, R.id.topic_detail_share_num_text, "field 'shareText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topic_detail_comment_rl, "field 'commentRl' and method 'topicDetailClick'");
    target.commentRl = Utils.castView(view, R.id.topic_detail_comment_rl, "field 'commentRl'", RelativeLayout.class);
    commentRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicDetailClick(p0);
      }
    });
    target.commentNumText = Utils.findRequiredViewAsType(source, R.id.topic_detail_comment_num_text, "field 'commentNumText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topic_detail_prise_rl, "field 'priseRl' and method 'topicDetailClick'");
    target.priseRl = Utils.castView(view, R.id.topic_detail_prise_rl, "field 'priseRl'", RelativeLayout.class);
    priseRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicDetailClick(p0);
      }
    });
    target.priseIconText = Utils.findRequiredViewAsType(source, R.id.topic_detail_prise_icon_text, "field 'priseIconText'", TextView.class);
    target.priseNumText = Utils.findRequiredViewAsType(source, R.id.topic_detail_prise_num_text, "field 'priseNumText'", TextView.class);
    // The bottom text view is itself clickable, so it is looked up with findRequiredView and
    // castView rather than findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.topic_detail_bottom_text, "field 'joinTopicText' and method 'topicDetailClick'");
    target.joinTopicText = Utils.castView(view, R.id.topic_detail_bottom_text, "field 'joinTopicText'", TextView.class);
    joinTopicTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicDetailClick(p0);
      }
    });
    // The root container is bound only as a field.
    target.bigView = Utils.findRequiredViewAsType(source, R.id.tm_topic_detail_activity, "field 'bigView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.topic_detail_more_rl, "field 'moreRl' and method 'topicDetailClick'");
    target.moreRl = Utils.castView(view, R.id.topic_detail_more_rl, "field 'moreRl'", RelativeLayout.class);
    moreRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicDetailClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMTopicDetailActivity target = this.target;
    // A repeat unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recycler = null;
    target.shareRl = null;
    target.shareText = null;
    target.commentRl = null;
    target.commentNumText = null;
    target.priseRl = null;
    target.priseIconText = null;
    target.priseNumText = null;
    target.joinTopicText = null;
    target.bigView = null;
    target.moreRl = null;

    // The listeners are removed after the fields are set to null; the saved view references still
    // hold what is needed here.
    shareRlView.setOnClickListener(null);
    shareRlView = null;
    commentRlView.setOnClickListener(null);
    commentRlView = null;
    priseRlView.setOnClickListener(null);
    priseRlView = null;
    joinTopicTextView.setOnClickListener(null);
    joinTopicTextView = null;
    moreRlView.setOnClickListener(null);
    moreRlView = null;
  }
}
