/*
 * Attaches seven view fields of TMGuiJiItem to the views with matching ids in the source view and
 * sets them back to null on unbind. Each field is written directly, so it must be reachable from
 * this package. The target reference is dropped on unbind, which makes the binding usable for
 * exactly one unbind.
 */
package com.dortefen.jiansport.expand.view.daRen;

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

public class TMGuiJiItem_ViewBinding implements Unbinder {
  private TMGuiJiItem target;

  @UiThread
  public TMGuiJiItem_ViewBinding(TMGuiJiItem target) {
    // TMGuiJiItem is itself the view tree to search, so it serves as both target and source.
    this(target, target);
  }

  @UiThread
  public TMGuiJiItem_ViewBinding(TMGuiJiItem target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is missing from source or the view is
    // not of the given type. Every one of the seven ids must therefore exist in the item's layout.
    target.groupRl = Utils.findRequiredViewAsType(source, R.id.guiji_item_group_rl, "field 'groupRl'", RelativeLayout.class);
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.guiji_item_img, "field 'itemImg'", ImageView.class);
    target.nickText = Utils.findRequiredViewAsType(source, R.id.guiji_item_nick_text, "field 'nickText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.guiji_item_time_text, "field 'timeText'", TextView.class);
    target.commentNumText = Utils.findRequiredViewAsType(source, R.id.guiji_item_comment_num_text, "field 'commentNumText'", TextView.class);
    target.shareNumText = Utils.findRequiredViewAsType(source, R.id.guiji_share_num_text, "field 'shareNumText'", TextView.class);
    target.bigLl = Utils.findRequiredViewAsType(source, R.id.guiji_big_ll, "field 'bigLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMGuiJiItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw IllegalStateException rather than null
    // the fields a second time.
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
