/*
 * A Butter Knife binding for a list item that fills its img, nameText and varText fields by id and
 * has no click handling. The one-argument constructor passes the item as its own source, so
 * lookups run inside that item's view tree. unbind nulls the three fields, and calling it a second
 * time throws IllegalStateException.
 */
package com.dortefen.jiansport.expand.view.wenzhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMWenzhangShangUserItem_ViewBinding implements Unbinder {
  private TMWenzhangShangUserItem target;

  @UiThread
  public TMWenzhangShangUserItem_ViewBinding(TMWenzhangShangUserItem target) {
    this(target, target);
  }

  @UiThread
  public TMWenzhangShangUserItem_ViewBinding(TMWenzhangShangUserItem target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view found has the wrong type, so a layout
    // that lacks one of these views fails here at bind time.
    target.img = Utils.findRequiredViewAsType(source, R.id.wenzhang_shang_list_item_img, "field 'img'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.wenzhang_shang_list_item_name_text, "field 'nameText'", TextView.class);
    target.varText = Utils.findRequiredViewAsType(source, R.id.wenzhang_shang_list_item_var_text, "field 'varText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMWenzhangShangUserItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes the guard above reject a second unbind.
    this.target = null;

    target.img = null;
    target.nameText = null;
    target.varText = null;
  }
}
