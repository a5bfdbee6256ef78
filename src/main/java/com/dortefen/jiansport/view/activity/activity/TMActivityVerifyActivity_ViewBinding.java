/*
 * Connects TMActivityVerifyActivity to its layout: six required views are found and cast into the
 * activity's fields. The submit layout, get-code text and back layout each get a debounced
 * listener that passes the tapped view to activityVerifyClick, which tells them apart by id. Those
 * three views are also kept here so unbind can clear their listeners after nulling the activity's
 * fields. unbind is one-shot and throws on a repeat call.
 */
package com.dortefen.jiansport.view.activity.activity;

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

public class TMActivityVerifyActivity_ViewBinding implements Unbinder {
  private TMActivityVerifyActivity target;

  private View submitRlView;

  private View getVerfyCodeTextView;

  private View backRlView;

  @UiThread
  public TMActivityVerifyActivity_ViewBinding(TMActivityVerifyActivity target) {
    // Searches the window's decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMActivityVerifyActivity_ViewBinding(final TMActivityVerifyActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error thrown when a required view is missing.
    view = Utils.findRequiredView(source, R.id.verfy_submit_rl, "field 'submitRl' and method 'activityVerifyClick'");
    target.submitRl = Utils.castView(view, R.id.verfy_submit_rl, "field 'submitRl'", RelativeLayout.class);
    submitRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityVerifyClick(p0);
      }
    });
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.verifty_phone_edt, "field 'phoneEdt'", EditText.class);
    target.verityCodeEdt = Utils.findRequiredViewAsType(source, R.id.verify_verity_code_edt, "field 'verityCodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_get_verify_code_text, "field 'getVerfyCodeText' and method 'activityVerifyClick'");
    target.getVerfyCodeText = Utils.castView(view, R.id.verify_get_verify_code_text, "field 'getVerfyCodeText'", TextView.class);
    getVerfyCodeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityVerifyClick(p0);
      }
    });
    target.tishiText = Utils.findRequiredViewAsType(source, R.id.verifty_phone_tishi_text, "field 'tishiText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_back_rl, "field 'backRl' and method 'activityVerifyClick'");
    target.backRl = Utils.castView(view, R.id.verify_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityVerifyClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMActivityVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.submitRl = null;
    target.phoneEdt = null;
    target.verityCodeEdt = null;
    target.getVerfyCodeText = null;
    target.tishiText = null;
    target.backRl = null;

    // Listeners are removed through the saved views because the activity's fields were nulled just
    // above.
    submitRlView.setOnClickListener(null);
    submitRlView = null;
    getVerfyCodeTextView.setOnClickListener(null);
    getVerfyCodeTextView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
