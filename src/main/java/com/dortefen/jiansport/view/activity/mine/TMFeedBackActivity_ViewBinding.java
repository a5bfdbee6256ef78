/*
 * Binds the feedback screen's views into its activity fields and sends taps on the back area and
 * the submit text to the activity's feedBackClick handler. The two clickable views are kept in
 * fields so that unbind can detach their listeners. unbind then clears every bound field and may
 * be called only once.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMFeedBackActivity_ViewBinding implements Unbinder {
  private TMFeedBackActivity target;

  /**
   * Holds the back view so unbind can remove its click listener after the activity fields are
   * nulled.
   */
  private View view2131756115;

  private View view2131756116;

  @UiThread
  public TMFeedBackActivity_ViewBinding(TMFeedBackActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMFeedBackActivity_ViewBinding(final TMFeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming this description, if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.feed_back_back_rl, "field 'backRl' and method 'feedBackClick'");
    target.backRl = Utils.castView(view, R.id.feed_back_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131756115 = view;
    // Debounced, so rapid repeated taps produce one feedBackClick call; the submit text below
    // shares this same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.feedBackClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_back_tijiao_text, "field 'tiJiaoText' and method 'feedBackClick'");
    target.tiJiaoText = Utils.castView(view, R.id.feed_back_tijiao_text, "field 'tiJiaoText'", TextView.class);
    view2131756116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.feedBackClick(clickedView);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.feed_back_content_edt, "field 'contentText'", EditText.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.feed_back_phone_edt, "field 'phoneEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMFeedBackActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.tiJiaoText = null;
    target.contentText = null;
    target.phoneEdt = null;

    view2131756115.setOnClickListener(null);
    view2131756115 = null;
    view2131756116.setOnClickListener(null);
    view2131756116 = null;
  }
}
