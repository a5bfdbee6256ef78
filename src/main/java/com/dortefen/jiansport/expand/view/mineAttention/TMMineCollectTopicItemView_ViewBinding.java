/*
 * Binds the seven views of a collected-topic list item onto the fields of a
 * TMMineCollectTopicItemView by looking each one up by id under a source view. The constructors
 * fill the fields, and unbind() clears them again; unbind() may run only once per binding.
 */
package com.dortefen.jiansport.expand.view.mineAttention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMMineCollectTopicItemView_ViewBinding implements Unbinder {
  private TMMineCollectTopicItemView target;

  @UiThread
  public TMMineCollectTopicItemView_ViewBinding(TMMineCollectTopicItemView target) {
    // Uses the target itself as the root to search, so its own view tree must already hold every
    // id bound below.
    this(target, target);
  }

  @UiThread
  public TMMineCollectTopicItemView_ViewBinding(TMMineCollectTopicItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.groupRl = Utils.findRequiredViewAsType(source, R.id.mine_collect_topic_item_group_rl, "field 'groupRl'", RelativeLayout.class);
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.mine_collect_topic_item_img, "field 'itemImg'", ImageView.class);
    target.nickText = Utils.findRequiredViewAsType(source, R.id.mine_collect_topic_item_nick_text, "field 'nickText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.mine_collect_topic_item_time_text, "field 'timeText'", TextView.class);
    target.commentNumText = Utils.findRequiredViewAsType(source, R.id.mine_collect_topic_item_comment_num_text, "field 'commentNumText'", TextView.class);
    target.shareNumText = Utils.findRequiredViewAsType(source, R.id.mine_collect_topic_item_share_num_text, "field 'shareNumText'", TextView.class);
    target.bigLl = Utils.findRequiredViewAsType(source, R.id.mine_collect_topic_item_big_ll, "field 'bigLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMMineCollectTopicItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind() call finds it null and throws
    // instead of clearing twice.
    this.target = null;

    target.groupRl = null;
    target.itemImg = null;
    target.nickText = null;
    target.timeText = null;
    target.commentNumText = null;
    target.shareNumText = null;
    target.bigLl = null;
  }
}
