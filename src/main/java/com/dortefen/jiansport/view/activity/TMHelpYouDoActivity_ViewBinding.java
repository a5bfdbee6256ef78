/*
 * Connects TMHelpYouDoActivity's fields to its layout views and sends clicks from three of them to
 * helpYouClick. The constructor finds each id under the source view and assigns the result to the
 * matching activity field. backRl, typeBtnRl and affirmText also get debouncing listeners that
 * pass the tapped view, so one handler serves all three. unbind clears every field and listener
 * and works only once.
 */
package com.dortefen.jiansport.view.activity;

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

public class TMHelpYouDoActivity_ViewBinding implements Unbinder {
  private TMHelpYouDoActivity target;

  /**
   * The three clickable views are stored here as well as on the activity, so unbind can remove
   * their listeners after the activity fields are nulled.
   */
  private View backRlView;

  private View typeBtnRlView;

  private View affirmTextView;

  @UiThread
  public TMHelpYouDoActivity_ViewBinding(TMHelpYouDoActivity target) {
    // Looks up views under the window's decor view, which needs the activity's content already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMHelpYouDoActivity_ViewBinding(final TMHelpYouDoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null when the id is missing. The message names
    // both the field and the method, so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.help_you_do_back_rl, "field 'backRl' and method 'helpYouClick'");
    // castView checks that the found view really is a RelativeLayout before it is assigned.
    target.backRl = Utils.castView(view, R.id.help_you_do_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so helpYouClick receives which of the three clickable views
        // fired.
        target.helpYouClick(p0);
      }
    });
    // Views bound only to fields get a type-checked lookup and no listener.
    target.typeText = Utils.findRequiredViewAsType(source, R.id.help_you_do_type_text, "field 'typeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help_you_do_type_btn_Rl, "field 'typeBtnRl' and method 'helpYouClick'");
    target.typeBtnRl = Utils.castView(view, R.id.help_you_do_type_btn_Rl, "field 'typeBtnRl'", RelativeLayout.class);
    typeBtnRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpYouClick(p0);
      }
    });
    target.nameText = Utils.findRequiredViewAsType(source, R.id.help_you_do_name_text, "field 'nameText'", TextView.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.help_you_do_name_edt, "field 'nameEdt'", EditText.class);
    target.desText = Utils.findRequiredViewAsType(source, R.id.help_you_do_des_text, "field 'desText'", TextView.class);
    target.desEdt = Utils.findRequiredViewAsType(source, R.id.help_you_do_des_edt, "field 'desEdt'", EditText.class);
    target.adressEdt = Utils.findRequiredViewAsType(source, R.id.help_you_do_venue_adress_edt, "field 'adressEdt'", EditText.class);
    target.principalEdt = Utils.findRequiredViewAsType(source, R.id.help_you_do_principal_edt, "field 'principalEdt'", EditText.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.help_you_do_phone_edt, "field 'phoneEdt'", EditText.class);
    target.wichatEdt = Utils.findRequiredViewAsType(source, R.id.help_you_do_wechat_edt, "field 'wichatEdt'", EditText.class);
    target.canActivityEdt = Utils.findRequiredViewAsType(source, R.id.help_you_do_venue_can_activity_edt, "field 'canActivityEdt'", EditText.class);
    target.supportEdt = Utils.findRequiredViewAsType(source, R.id.help_you_do_support_edt, "field 'supportEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.help_you_do_affirm_text, "field 'affirmText' and method 'helpYouClick'");
    target.affirmText = Utils.castView(view, R.id.help_you_do_affirm_text, "field 'affirmText'", TextView.class);
    affirmTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpYouClick(p0);
      }
    });
    target.typeRl = Utils.findRequiredViewAsType(source, R.id.help_you_do_type_Rl, "field 'typeRl'", RelativeLayout.class);
    target.venueAdressLl = Utils.findRequiredViewAsType(source, R.id.help_you_do_venue_adress_ll, "field 'venueAdressLl'", LinearLayout.class);
    target.canActivityLl = Utils.findRequiredViewAsType(source, R.id.help_you_do_venue_can_activity_ll, "field 'canActivityLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMHelpYouDoActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the stored views already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.typeText = null;
    target.typeBtnRl = null;
    target.nameText = null;
    target.nameEdt = null;
    target.desText = null;
    target.desEdt = null;
    target.adressEdt = null;
    target.principalEdt = null;
    target.phoneEdt = null;
    target.wichatEdt = null;
    target.canActivityEdt = null;
    target.supportEdt = null;
    target.affirmText = null;
    target.typeRl = null;
    target.venueAdressLl = null;
    target.canActivityLl = null;

    // Listeners are removed through this class's own references, since the activity fields were
    // just set to null.
    backRlView.setOnClickListener(null);
    backRlView = null;
    typeBtnRlView.setOnClickListener(null);
    typeBtnRlView = null;
    affirmTextView.setOnClickListener(null);
    affirmTextView = null;
  }
}
