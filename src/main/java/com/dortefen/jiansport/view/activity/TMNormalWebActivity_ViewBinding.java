/*
 * Connects TMNormalWebActivity's webView and titleText to its layout, and routes taps on the back
 * area to otherWebViewBackClick through a debouncing listener. unbind clears both fields and the
 * listener and can run only once.
 */
package com.dortefen.jiansport.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMNormalWebActivity_ViewBinding implements Unbinder {
  private TMNormalWebActivity target;

  private View backRlView;

  @UiThread
  public TMNormalWebActivity_ViewBinding(TMNormalWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMNormalWebActivity_ViewBinding(final TMNormalWebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.other_web_view, "field 'webView'", WebView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.load_other_web_title_text, "field 'titleText'", TextView.class);
    // The back area is bound only for its click, not to an activity field, so backRlView is the
    // sole reference unbind can use.
    view = Utils.findRequiredView(source, R.id.load_web_back_rl, "method 'otherWebViewBackClick'");
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherWebViewBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMNormalWebActivity target = this.target;
    // A repeat unbind throws here instead of calling setOnClickListener on an already-cleared
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleText = null;

    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
