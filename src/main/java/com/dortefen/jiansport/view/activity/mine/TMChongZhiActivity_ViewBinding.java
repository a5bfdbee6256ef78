/*
 * Connects TMChongZhiActivity to its layout. Each required view is looked up in the source view,
 * cast to the field's type and stored on the activity. The four clickable views get a debouncing
 * listener that forwards to chongzhiClick, and they are also kept in private fields so unbind can
 * detach them. unbind clears the activity's fields and listeners and may run only once per
 * binding.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMChongZhiActivity_ViewBinding implements Unbinder {
  private TMChongZhiActivity target;

  private View view2131755176;
  private View view2131755178;
  private View view2131755177;
  private View view2131755179;

  @UiThread
  public TMChongZhiActivity_ViewBinding(TMChongZhiActivity target) {
    // Binding from the activity alone searches its window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMChongZhiActivity_ViewBinding(final TMChongZhiActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView fails with this description, which
    // names the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.chongzhi_back_rl, "field 'backRl' and method 'chongzhiClick'");
    target.backRl = Utils.castView(view, R.id.chongzhi_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131755176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chongzhiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongzhi_money_edt, "field 'moneyEdt' and method 'chongzhiClick'");
    target.moneyEdt = Utils.castView(view, R.id.chongzhi_money_edt, "field 'moneyEdt'", EditText.class);
    view2131755178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chongzhiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongzhi_money_text, "field 'moneyText' and method 'chongzhiClick'");
    target.moneyText = Utils.castView(view, R.id.chongzhi_money_text, "field 'moneyText'", TextView.class);
    view2131755177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chongzhiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_chongzhi_text, "field 'liKeChongZhiText' and method 'chongzhiClick'");
    target.liKeChongZhiText = Utils.castView(view, R.id.like_chongzhi_text, "field 'liKeChongZhiText'", TextView.class);
    view2131755179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chongzhiClick(p0);
      }
    });
    // bigLl gets no listener, so it is found and cast in one step and is not kept for unbind.
    target.bigLl = Utils.findRequiredViewAsType(source, R.id.activity_tmchong_zhi, "field 'bigLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMChongZhiActivity target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.moneyEdt = null;
    target.moneyText = null;
    target.liKeChongZhiText = null;
    target.bigLl = null;

    // Removing the listeners stops the stored views from calling back into the released activity.
    view2131755176.setOnClickListener(null);
    view2131755176 = null;
    view2131755178.setOnClickListener(null);
    view2131755178 = null;
    view2131755177.setOnClickListener(null);
    view2131755177 = null;
    view2131755179.setOnClickListener(null);
    view2131755179 = null;
  }
}
