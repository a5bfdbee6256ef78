/*
 * Assigns ButterKnife lookups of the thumbnail, three text views and the clickable layout to a
 * TMSuccessAboutWenZhangItem's annotated fields, and clears them on unbind. The item's own
 * bindView is empty, so these fields are set only through this class.
 */
package com.dortefen.jiansport.expand.view.wenzhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.common.view.yuanJiaoImg.TM15YuanJiaoImg;

public class TMSuccessAboutWenZhangItem_ViewBinding implements Unbinder {
  private TMSuccessAboutWenZhangItem target;

  @UiThread
  public TMSuccessAboutWenZhangItem_ViewBinding(TMSuccessAboutWenZhangItem target) {
    // The item itself serves as both target and source, so its children are found within its own
    // inflated layout.
    this(target, target);
  }

  @UiThread
  public TMSuccessAboutWenZhangItem_ViewBinding(TMSuccessAboutWenZhangItem target, View source) {
    this.target = target;

    // The thumbnail is looked up as TM15YuanJiaoImg, because initView calls loadImg on it. A
    // missing id or a mismatched type fails here, at bind time.
    target.img = Utils.findRequiredViewAsType(source, R.id.success_about_wenzhang_item_img, "field 'img'", TM15YuanJiaoImg.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.success_about_wenzhang_item_title_text, "field 'titleText'", TextView.class);
    target.sportIndentText = Utils.findRequiredViewAsType(source, R.id.success_about_wenzhang_item_indent_text, "field 'sportIndentText'", TextView.class);
    target.readNumText = Utils.findRequiredViewAsType(source, R.id.success_about_wenzhang_item_readnum_text, "field 'readNumText'", TextView.class);
    target.bigRl = Utils.findRequiredViewAsType(source, R.id.success_about_wenzhang_item_big_rl, "field 'bigRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMSuccessAboutWenZhangItem target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, calling initView on the item would fail on the null views
    // until it is bound again.
    target.img = null;
    target.titleText = null;
    target.sportIndentText = null;
    target.readNumText = null;
    target.bigRl = null;
  }
}
