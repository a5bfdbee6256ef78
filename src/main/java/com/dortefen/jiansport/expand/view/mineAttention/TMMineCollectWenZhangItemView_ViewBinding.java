/*
 * Butter Knife view binding. The constructor looks up four child views of a source view by id,
 * casts each one to its field type and stores it in the target's fields. unbind later sets those
 * fields back to null. The one-argument constructor uses the target view itself as the source to
 * search.
 */
package com.dortefen.jiansport.expand.view.mineAttention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.yuanJiao.TM10YuanJiaoImg;

/**
 * Binds four item views of the target by resource id, and clears them again on unbind.
 */
public class TMMineCollectWenZhangItemView_ViewBinding implements Unbinder {
  private TMMineCollectWenZhangItemView target;

  @UiThread
  public TMMineCollectWenZhangItemView_ViewBinding(TMMineCollectWenZhangItemView target) {
    this(target, target);
  }

  @UiThread
  public TMMineCollectWenZhangItemView_ViewBinding(TMMineCollectWenZhangItemView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error message.
    target.img = Utils.findRequiredViewAsType(source, R.id.tab_home_wenzhang_item_img, "field 'img'", TM10YuanJiaoImg.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tab_home_wenzhang_item_title_text, "field 'titleText'", TextView.class);
    target.commentReadNumText = Utils.findRequiredViewAsType(source, R.id.tab_home_wenzhang_item_comment_read_num_text, "field 'commentReadNumText'", TextView.class);
    target.bigRl = Utils.findRequiredViewAsType(source, R.id.tab_home_wenzhang_item_big_rl, "field 'bigRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMMineCollectWenZhangItemView target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so afterward the binding keeps no reference
    // to the view.
    this.target = null;

    target.img = null;
    target.titleText = null;
    target.commentReadNumText = null;
    target.bigRl = null;
  }
}
