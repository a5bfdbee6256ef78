/*
 * Connects TMGuideActivity's annotated fields and click method to its layout. The constructor
 * finds the pager and the kaiQiText view, assigns them to the activity, and attaches a debouncing
 * listener that calls guidClick. unbind nulls those fields, removes the listener, and can succeed
 * only once.
 */
package com.dortefen.jiansport.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMGuideViewPager;

public class TMGuideActivity_ViewBinding implements Unbinder {
  private TMGuideActivity target;

  /**
   * Kept here so unbind can detach the listener even after target.kaiQiText has been nulled.
   */
  private View guidKaiQiView;

  @UiThread
  public TMGuideActivity_ViewBinding(TMGuideActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMGuideActivity_ViewBinding(final TMGuideActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TMGuideViewPager; the quoted text names the
    // failing binding.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.gui_view_pager, "field 'viewPager'", TMGuideViewPager.class);
    view = Utils.findRequiredView(source, R.id.gui_kaiqi_text, "field 'kaiQiText' and method 'guidClick'");
    target.kaiQiText = Utils.castView(view, R.id.gui_kaiqi_text, "field 'kaiQiText'", TextView.class);
    guidKaiQiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guidClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMGuideActivity target = this.target;
    // A second unbind call fails here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.kaiQiText = null;

    guidKaiQiView.setOnClickListener(null);
    guidKaiQiView = null;
  }
}
