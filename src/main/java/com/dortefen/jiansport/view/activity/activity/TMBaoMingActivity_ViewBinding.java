/*
 * Binds TMBaoMingActivity's back layout, container, confirm text, TMBaoMingListView and team name
 * text, edit field and row from a source view into the activity's fields. The back layout and
 * confirm text both forward debounced clicks to baomingactivityClick with the tapped view, so that
 * method must branch on the view id. unbind nulls the fields, clears both listeners through the
 * views saved here, and throws if run twice.
 */
package com.dortefen.jiansport.view.activity.activity;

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
import com.dortefen.jiansport.expand.view.activity.TMBaoMingListView;

public class TMBaoMingActivity_ViewBinding implements Unbinder {
  private TMBaoMingActivity target;

  /**
   * Kept only so unbind can detach this listener after target.backRl is nulled.
   */
  private View backRlView;

  /**
   * Kept only so unbind can detach this listener after target.affrimText is nulled.
   */
  private View affrimTextView;

  @UiThread
  public TMBaoMingActivity_ViewBinding(TMBaoMingActivity target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMBaoMingActivity_ViewBinding(final TMBaoMingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.baoming_back_rl, "field 'backRl' and method 'baomingactivityClick'");
    target.backRl = Utils.castView(view, R.id.baoming_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baomingactivityClick(p0);
      }
    });
    target.bigLl = Utils.findRequiredViewAsType(source, R.id.tm_bao_ming_activity, "field 'bigLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.baoming_affirm_text, "field 'affrimText' and method 'baomingactivityClick'");
    target.affrimText = Utils.castView(view, R.id.baoming_affirm_text, "field 'affrimText'", TextView.class);
    affrimTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baomingactivityClick(p0);
      }
    });
    // The view at this id must be a TMBaoMingListView, or the cast fails and binding throws.
    target.listView = Utils.findRequiredViewAsType(source, R.id.baoming_listview, "field 'listView'", TMBaoMingListView.class);
    target.teamNameText = Utils.findRequiredViewAsType(source, R.id.baoming_team_name_text, "field 'teamNameText'", TextView.class);
    target.teamNameEdt = Utils.findRequiredViewAsType(source, R.id.baoming_team_name_edt, "field 'teamNameEdt'", EditText.class);
    target.teamNameRl = Utils.findRequiredViewAsType(source, R.id.baoming_team_name_rl, "field 'teamNameRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMBaoMingActivity target = this.target;
    // The target is cleared before the fields so a second unbind throws here instead of nulling
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.bigLl = null;
    target.affrimText = null;
    target.listView = null;
    target.teamNameText = null;
    target.teamNameEdt = null;
    target.teamNameRl = null;

    backRlView.setOnClickListener(null);
    backRlView = null;
    affrimTextView.setOnClickListener(null);
    affrimTextView = null;
  }
}
