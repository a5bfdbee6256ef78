/*
 * Assigns ButterKnife lookups of five child views to the fields of a TMAboutWenZhangItem, and
 * clears them again on unbind.
 */
package com.dortefen.jiansport.expand.view.wenzhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMAboutWenZhangItem_ViewBinding implements Unbinder {
  private TMAboutWenZhangItem target;

  @UiThread
  public TMAboutWenZhangItem_ViewBinding(TMAboutWenZhangItem target) {
    // The single-argument form uses the item itself as the view tree to search. This suits a view
    // whose children are inflated into itself.
    this(target, target);
  }

  @UiThread
  public TMAboutWenZhangItem_ViewBinding(TMAboutWenZhangItem target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is absent or the view has another type,
    // rather than leaving a null field.
    target.img = Utils.findRequiredViewAsType(source, R.id.about_wenzhang_item_img, "field 'img'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.about_wenzhang_item_title_text, "field 'titleText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.about_wenzhang_item_time_text, "field 'timeText'", TextView.class);
    target.readNumText = Utils.findRequiredViewAsType(source, R.id.about_wenzhang_item_readnum_text, "field 'readNumText'", TextView.class);
    target.bigRl = Utils.findRequiredViewAsType(source, R.id.about_wenzhang_item_big_rl, "field 'bigRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMAboutWenZhangItem target = this.target;
    // unbind may run once per binding. A second call throws, because target has already been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are nulled so the item no longer holds references to these views after
    // unbinding.
    target.img = null;
    target.titleText = null;
    target.timeText = null;
    target.readNumText = null;
    target.bigRl = null;
  }
}
