/*
 * Connects TMEditPop's annotated fields to the views inside a given root view and routes taps on
 * the back and confirm rows to edtPopClick. The constructor does every lookup at once. unbind
 * reverses the work by nulling the fields and detaching the two click listeners, and it can run
 * only once per binding.
 */
package com.dortefen.jiansport.expand.view;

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

public class TMEditPop_ViewBinding implements Unbinder {
  private TMEditPop target;

  /**
   * Holds the back row so that unbind can remove its click listener.
   */
  private View view2131756004;

  /**
   * Holds the confirm row so that unbind can remove its click listener.
   */
  private View view2131756002;

  @UiThread
  public TMEditPop_ViewBinding(final TMEditPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if source has no view with
    // this id, so a layout without the row fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.edit_pop_back_rl, "field 'backRl' and method 'edtPopClick'");
    target.backRl = Utils.castView(view, R.id.edit_pop_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131756004 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on a row reaches
    // edtPopClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edtPopClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.edit_pop_title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_pop_affirm_rl, "field 'affirmRl' and method 'edtPopClick'");
    target.affirmRl = Utils.castView(view, R.id.edit_pop_affirm_rl, "field 'affirmRl'", RelativeLayout.class);
    view2131756002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edtPopClick(p0);
      }
    });
    target.affirmText = Utils.findRequiredViewAsType(source, R.id.edit_pop_affirm_text, "field 'affirmText'", TextView.class);
    target.indentText = Utils.findRequiredViewAsType(source, R.id.edit_pop_indent_text, "field 'indentText'", TextView.class);
    target.contentEdt = Utils.findRequiredViewAsType(source, R.id.edit_pop_content_edt, "field 'contentEdt'", EditText.class);
    target.danWeiText = Utils.findRequiredViewAsType(source, R.id.edit_pop_danwei_text, "field 'danWeiText'", TextView.class);
    target.oneRl = Utils.findRequiredViewAsType(source, R.id.edit_pop_one_rl, "field 'oneRl'", RelativeLayout.class);
    target.twoRl = Utils.findRequiredViewAsType(source, R.id.edit_pop_two_rl, "field 'twoRl'", RelativeLayout.class);
    target.indentText2 = Utils.findRequiredViewAsType(source, R.id.edit_pop_indent_text2, "field 'indentText2'", TextView.class);
    target.contentEdt2 = Utils.findRequiredViewAsType(source, R.id.edit_pop_content_edt2, "field 'contentEdt2'", EditText.class);
    target.danWeiText2 = Utils.findRequiredViewAsType(source, R.id.edit_pop_danwei_text2, "field 'danWeiText2'", TextView.class);
    target.bigEdt = Utils.findRequiredViewAsType(source, R.id.edit_pop_big_edt, "field 'bigEdt'", EditText.class);
    // If the view with this id is not a TMTouchLinearlayout, the typed lookup throws instead of
    // assigning a wrong type.
    target.touchLinearlayout = Utils.findRequiredViewAsType(source, R.id.edit_pop_big_ll, "field 'touchLinearlayout'", TMTouchLinearlayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMEditPop target = this.target;
    // A second unbind throws rather than passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.titleText = null;
    target.affirmRl = null;
    target.affirmText = null;
    target.indentText = null;
    target.contentEdt = null;
    target.danWeiText = null;
    target.oneRl = null;
    target.twoRl = null;
    target.indentText2 = null;
    target.contentEdt2 = null;
    target.danWeiText2 = null;
    target.bigEdt = null;
    target.touchLinearlayout = null;

    // Detaching the listeners drops the anonymous listeners' references to target, so the rows no
    // longer call into the released popup.
    view2131756004.setOnClickListener(null);
    view2131756004 = null;
    view2131756002.setOnClickListener(null);
    view2131756002 = null;
  }
}
