/*
 * Connects WXPayEntryActivity's view fields to its layout. The constructor looks up two required
 * views by id, casts them into the activity's backRl and affirmText fields, and sends clicks on
 * both to zhiFuSuccessClick through debouncing listeners. unbind detaches those listeners and
 * clears every reference, and it may run only once.
 */
package com.dortefen.jiansport.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  private View backRlView;
  private View affirmTextView;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is absent under source.
    view = Utils.findRequiredView(source, R.id.wx_zhifu_success_backrl, "field 'backRl' and method 'zhiFuSuccessClick'");
    target.backRl = Utils.castView(view, R.id.wx_zhifu_success_backrl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhiFuSuccessClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_zhifu_affirm_text, "field 'affirmText' and method 'zhiFuSuccessClick'");
    target.affirmText = Utils.castView(view, R.id.wx_zhifu_affirm_text, "field 'affirmText'", TextView.class);
    affirmTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhiFuSuccessClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // target is cleared first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.affirmText = null;

    // The views are held separately because the activity's fields were nulled above; clearing the
    // listeners drops the anonymous listeners that reference the activity.
    backRlView.setOnClickListener(null);
    backRlView = null;
    affirmTextView.setOnClickListener(null);
    affirmTextView = null;
  }
}
