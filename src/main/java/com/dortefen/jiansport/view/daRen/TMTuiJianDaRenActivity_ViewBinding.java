/*
 * Connects the views of a TMTuiJianDaRenActivity layout to the activity's fields and sends clicks
 * on three of them to its tuiJianDaRenClick method. The constructor looks up each view by id under
 * a root view, casts it to the field's type and stores it on the target. The three clickable views
 * are also kept in this binding so that unbind can later detach their listeners. unbind clears
 * every field the constructor set and removes those listeners. A second call throws, because the
 * target reference is already gone.
 */
package com.dortefen.jiansport.view.daRen;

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

public class TMTuiJianDaRenActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private TMTuiJianDaRenActivity target;

  /**
   * Clickable views are held here only so that unbind can remove their click listeners after the
   * target's fields are cleared.
   */
  private View view2131757286;

  private View view2131757293;

  private View view2131757287;

  @UiThread
  public TMTuiJianDaRenActivity_ViewBinding(TMTuiJianDaRenActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMTuiJianDaRenActivity_ViewBinding(final TMTuiJianDaRenActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is absent, so a missing view
    // fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.tuijian_daren_back_rl, "field 'backRl' and method 'tuiJianDaRenClick'");
    target.backRl = Utils.castView(view, R.id.tuijian_daren_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131757286 = view;
    // All three clickable views share one handler; tuiJianDaRenClick receives the clicked view and
    // can tell the views apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tuiJianDaRenClick(p0);
      }
    });
    // Views with no click handler are located and cast in one step and are not held by the
    // binding.
    target.taRenText = Utils.findRequiredViewAsType(source, R.id.tuijian_daren_tuijian_text, "field 'taRenText'", TextView.class);
    target.ziJiText = Utils.findRequiredViewAsType(source, R.id.tuijian_daren_shenqing_text, "field 'ziJiText'", TextView.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.tuijian_daren_name_edt, "field 'nameEdt'", EditText.class);
    target.sportEdt = Utils.findRequiredViewAsType(source, R.id.tuijian_daren_sport_edt, "field 'sportEdt'", EditText.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.tuijian_daren_phone_edt, "field 'phoneEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tuijian_daren_commit_text, "field 'commitText' and method 'tuiJianDaRenClick'");
    target.commitText = Utils.castView(view, R.id.tuijian_daren_commit_text, "field 'commitText'", TextView.class);
    view2131757293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tuiJianDaRenClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuijian_daren_list_btn_rl, "field 'toTuiJianDaRenListRl' and method 'tuiJianDaRenClick'");
    target.toTuiJianDaRenListRl = Utils.castView(view, R.id.tuijian_daren_list_btn_rl, "field 'toTuiJianDaRenListRl'", RelativeLayout.class);
    view2131757287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tuiJianDaRenClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.shenqing_tuijian_daren_activity_title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMTuiJianDaRenActivity target = this.target;
    // Reading and nulling the target first makes a second unbind fail here, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.taRenText = null;
    target.ziJiText = null;
    target.nameEdt = null;
    target.sportEdt = null;
    target.phoneEdt = null;
    target.commitText = null;
    target.toTuiJianDaRenListRl = null;
    target.titleText = null;

    // The held references let the listeners be removed even though the matching target fields were
    // already set to null above.
    view2131757286.setOnClickListener(null);
    view2131757286 = null;
    view2131757293.setOnClickListener(null);
    view2131757293 = null;
    view2131757287.setOnClickListener(null);
    view2131757287 = null;
  }
}
