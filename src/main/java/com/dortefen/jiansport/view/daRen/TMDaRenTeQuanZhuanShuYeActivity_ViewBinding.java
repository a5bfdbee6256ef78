/*
 * Looks up this activity's views from its layout and stores them in the activity's fields. Clicks
 * on backRl and morePiFuText are sent to the activity's handler. The constructor does all the
 * lookups and sets the listeners, and unbind undoes both. The binding keeps its target until
 * unbind, which may run only once.
 */
package com.dortefen.jiansport.view.daRen;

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
import com.dortefen.jiansport.expand.view.daRen.TMDaRenTeQuanZhuanShuPiFuRecycler;

public class TMDaRenTeQuanZhuanShuYeActivity_ViewBinding implements Unbinder {
  private TMDaRenTeQuanZhuanShuYeActivity target;

  private View backRlView;

  private View morePiFuTextView;

  @UiThread
  public TMDaRenTeQuanZhuanShuYeActivity_ViewBinding(TMDaRenTeQuanZhuanShuYeActivity target) {
    // This binds against the window's decor view, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMDaRenTeQuanZhuanShuYeActivity_ViewBinding(final TMDaRenTeQuanZhuanShuYeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout. The raw
    // view is also kept in backRlView so unbind can detach its listener after the activity's field
    // is cleared.
    view = Utils.findRequiredView(source, R.id.te_quan_jieshao_back_rl, "field 'backRl' and method 'teQuanJieShaoClick'");
    target.backRl = Utils.castView(view, R.id.te_quan_jieshao_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    // The debounced listener passes the clicked view p0 on, so both clickable views can share the
    // one teQuanJieShaoClick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teQuanJieShaoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_quan_jieshao_more_pifu_text, "field 'morePiFuText' and method 'teQuanJieShaoClick'");
    target.morePiFuText = Utils.castView(view, R.id.te_quan_jieshao_more_pifu_text, "field 'morePiFuText'", TextView.class);
    morePiFuTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teQuanJieShaoClick(p0);
      }
    });
    // findRequiredViewAsType looks up the view and casts it to the recycler type in one step, and
    // fails if either step does not match.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.te_quan_jieshao_recycler, "field 'recycler'", TMDaRenTeQuanZhuanShuPiFuRecycler.class);
    target.moreLl = Utils.findRequiredViewAsType(source, R.id.te_quan_jieshao_more_pifu_ll, "field 'moreLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMDaRenTeQuanZhuanShuYeActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.morePiFuText = null;
    target.recycler = null;
    target.moreLl = null;

    // Removing the anonymous listeners means these views stop holding a reference to the activity
    // through them.
    backRlView.setOnClickListener(null);
    backRlView = null;
    morePiFuTextView.setOnClickListener(null);
    morePiFuTextView = null;
  }
}
