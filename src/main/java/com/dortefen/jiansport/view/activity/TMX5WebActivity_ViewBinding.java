/*
 * Connects TMX5WebActivity to its layout. The constructor looks up each view by resource id and
 * stores it in the activity's fields. It gives six of those views a click listener that forwards
 * to loadWebBackClick, so that one method must tell the clicks apart by the view it receives. The
 * clickable views are also kept here so unbind can detach their listeners. Construction must come
 * after the activity's content view is set, and unbind may run once; a second call throws.
 */
package com.dortefen.jiansport.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMX5WebView;

public class TMX5WebActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TMX5WebActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's own field has been cleared.
   */
  private View backRlView;
  private View moreRlView;
  private View teQuanBottomBtnTextView;
  private View tiJiaoRlView;
  private View xiuGaiRlView;
  private View rightTopNewBtnRlView;

  @UiThread
  public TMX5WebActivity_ViewBinding(TMX5WebActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMX5WebActivity_ViewBinding(final TMX5WebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TMX5WebView; the
    // string names the field for that error message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.load_web_x5web_view, "field 'webView'", TMX5WebView.class);
    // Looked up as a plain View first so the same reference can be cast for the field and also
    // keep the listener.
    view = Utils.findRequiredView(source, R.id.load_web_back_rl, "field 'backRl' and method 'loadWebBackClick'");
    target.backRl = Utils.castView(view, R.id.load_web_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after a previous one, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadWebBackClick(p0);
      }
    });
    target.waiBuLl = Utils.findRequiredViewAsType(source, R.id.load_web_title_waibu_ll, "field 'waiBuLl'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.load_h5_web_x5web_view_title_text, "field 'titleText'", TextView.class);
    target.webParentRl = Utils.findRequiredViewAsType(source, R.id.load_web_x5web_parent_view, "field 'webParentRl'", RelativeLayout.class);
    // Routed to the same handler as the back button; loadWebBackClick gets the clicked view to
    // distinguish them.
    view = Utils.findRequiredView(source, R.id.x5_web_more_rl, "field 'moreRl' and method 'loadWebBackClick'");
    target.moreRl = Utils.castView(view, R.id.x5_web_more_rl, "field 'moreRl'", RelativeLayout.class);
    moreRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadWebBackClick(p0);
      }
    });
    target.bigView = Utils.findRequiredViewAsType(source, R.id.tm_release_web_activity, "field 'bigView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.x5_web_tequan_bottom_btm_text, "field 'teQuanBottomBtnText' and method 'loadWebBackClick'");
    target.teQuanBottomBtnText = Utils.castView(view, R.id.x5_web_tequan_bottom_btm_text, "field 'teQuanBottomBtnText'", TextView.class);
    teQuanBottomBtnTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadWebBackClick(p0);
      }
    });
    target.teQuanBottomBtnLl = Utils.findRequiredViewAsType(source, R.id.x5_web_tequan_bottom_btm_ll, "field 'teQuanBottomBtnLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.x5_web_submit_rl, "field 'tiJiaoRl' and method 'loadWebBackClick'");
    target.tiJiaoRl = Utils.castView(view, R.id.x5_web_submit_rl, "field 'tiJiaoRl'", RelativeLayout.class);
    tiJiaoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadWebBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.x5_web_xiu_gai_rl, "field 'xiuGaiRl' and method 'loadWebBackClick'");
    target.xiuGaiRl = Utils.castView(view, R.id.x5_web_xiu_gai_rl, "field 'xiuGaiRl'", RelativeLayout.class);
    xiuGaiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadWebBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.x5_web_new_btn_rl, "field 'rightTopNewBtnRl' and method 'loadWebBackClick'");
    target.rightTopNewBtnRl = Utils.castView(view, R.id.x5_web_new_btn_rl, "field 'rightTopNewBtnRl'", RelativeLayout.class);
    rightTopNewBtnRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadWebBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMX5WebActivity target = this.target;
    // Throws on a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the check above.
    this.target = null;

    target.webView = null;
    target.backRl = null;
    target.waiBuLl = null;
    target.titleText = null;
    target.webParentRl = null;
    target.moreRl = null;
    target.bigView = null;
    target.teQuanBottomBtnText = null;
    target.teQuanBottomBtnLl = null;
    target.tiJiaoRl = null;
    target.xiuGaiRl = null;
    target.rightTopNewBtnRl = null;

    // Removing the listeners drops the references they hold to the activity, so these views no
    // longer keep it reachable.
    backRlView.setOnClickListener(null);
    backRlView = null;
    moreRlView.setOnClickListener(null);
    moreRlView = null;
    teQuanBottomBtnTextView.setOnClickListener(null);
    teQuanBottomBtnTextView = null;
    tiJiaoRlView.setOnClickListener(null);
    tiJiaoRlView = null;
    xiuGaiRlView.setOnClickListener(null);
    xiuGaiRlView = null;
    rightTopNewBtnRlView.setOnClickListener(null);
    rightTopNewBtnRlView = null;
  }
}
