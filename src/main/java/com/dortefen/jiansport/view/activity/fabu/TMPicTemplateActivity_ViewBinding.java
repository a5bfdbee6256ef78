/*
 * Looks up the picture-template screen's views under a root view, stores two of them on the
 * activity and sends debounced clicks on the back area to picTemplateclick. The constructor must
 * run once the layout is in place, and unbind must run once afterwards. unbind drops the stored
 * views and the click listener so that neither side keeps a reference to the other.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMPicTemplateActivity_ViewBinding implements Unbinder {
  private TMPicTemplateActivity target;

  private View picTemplateBackRlView;

  @UiThread
  public TMPicTemplateActivity_ViewBinding(TMPicTemplateActivity target) {
    // Searches the window's decor view, so the activity must have set its content view first, or
    // any missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMPicTemplateActivity_ViewBinding(TMPicTemplateActivity target, View source) {
    this.target = target;

    target.backRl = Utils.findRequiredViewAsType(source, R.id.activity_detail_back_rl, "field 'backRl'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.pic_template_listview, "field 'listView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pic_template_back_rl, "method 'picTemplateclick'");
    picTemplateBackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picTemplateclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMPicTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.listView = null;

    picTemplateBackRlView.setOnClickListener(null);
    picTemplateBackRlView = null;
  }
}
