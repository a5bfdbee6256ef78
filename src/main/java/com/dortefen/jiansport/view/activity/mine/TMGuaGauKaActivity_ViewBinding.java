/*
 * Binds the scratch-card screen's title, result, prize text and card views into the activity, and
 * wires the back area to guaguaKaClick. Only the back view gets a click listener, so it alone is
 * kept for unbind. unbind nulls the bound fields and refuses a second call.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.other.GuaGuaKa;

public class TMGuaGauKaActivity_ViewBinding implements Unbinder {
  private TMGuaGauKaActivity target;

  /**
   * Kept so that unbind can remove the back view's listener.
   */
  private View view2131756141;

  @UiThread
  public TMGuaGauKaActivity_ViewBinding(TMGuaGauKaActivity target) {
    // Searches from the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMGuaGauKaActivity_ViewBinding(final TMGuaGauKaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.guaguaka_back_rl, "field 'backRl' and method 'guaguaKaClick'");
    target.backRl = Utils.castView(view, R.id.guaguaka_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131756141 = view;
    // Debounced, so a quick second tap on the back area does not call guaguaKaClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.guaguaKaClick(clickedView);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.guagua_ka_title_text, "field 'titleText'", TextView.class);
    target.resultText = Utils.findRequiredViewAsType(source, R.id.guaguaka_award_result_text, "field 'resultText'", TextView.class);
    target.awardSetText = Utils.findRequiredViewAsType(source, R.id.guagua_ka_jiangpin_set_text, "field 'awardSetText'", TextView.class);
    // Each lookup throws IllegalStateException if the id is absent or the view is not of the
    // requested type.
    target.guaguaka = Utils.findRequiredViewAsType(source, R.id.guagua_ka_view, "field 'guaguaka'", GuaGuaKa.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMGuaGauKaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.titleText = null;
    target.resultText = null;
    target.awardSetText = null;
    target.guaguaka = null;

    view2131756141.setOnClickListener(null);
    view2131756141 = null;
  }
}
