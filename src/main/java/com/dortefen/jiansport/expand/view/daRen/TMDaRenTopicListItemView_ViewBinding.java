/*
 * Attaches TMDaRenTopicListItemView's six view fields to the views with the matching ids and
 * clears them again on unbind. The constructor looks each view up in the source view and casts it
 * to its field's type. unbind nulls those same fields and rejects any later call.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.yuanJiao.TM15YuanJiaoImg;

public class TMDaRenTopicListItemView_ViewBinding implements Unbinder {
  private TMDaRenTopicListItemView target;

  @UiThread
  public TMDaRenTopicListItemView_ViewBinding(TMDaRenTopicListItemView target) {
    // The item is itself the view tree to search, so it serves as both target and source.
    this(target, target);
  }

  @UiThread
  public TMDaRenTopicListItemView_ViewBinding(TMDaRenTopicListItemView target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is absent from source or the view has
    // another type, so the layout must hold all six ids with matching types.
    target.bigLl = Utils.findRequiredViewAsType(source, R.id.daren_topic_list_item_bigll, "field 'bigLl'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.daren_topic_list_item_img, "field 'img'", TM15YuanJiaoImg.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.daren_topic_list_item_title_text, "field 'titleText'", TextView.class);
    target.gradeIconText = Utils.findRequiredViewAsType(source, R.id.daren_topic_list_item_grade_icon_text, "field 'gradeIconText'", TextView.class);
    target.fansNumText = Utils.findRequiredViewAsType(source, R.id.daren_topic_list_item_fans_num_text, "field 'fansNumText'", TextView.class);
    target.nickText = Utils.findRequiredViewAsType(source, R.id.daren_topic_list_item_user_nick_text, "field 'nickText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMDaRenTopicListItemView target = this.target;
    // target is nulled before the fields, so a second unbind finds null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigLl = null;
    target.img = null;
    target.titleText = null;
    target.gradeIconText = null;
    target.fansNumText = null;
    target.nickText = null;
  }
}
