/*
 * Connects TMFaBuActivityActivity's view fields to a root view and gives eleven views a click
 * listener that forwards to setViewClickListener. Nine of those views are also stored in fields,
 * while two, fabu_activity_yulan_rl and fabu_activity_fabu_rl, get only the listener. Eleven
 * further views (an EditText, TextViews and a RichEditor) are looked up without one. unbind nulls
 * all twenty fields and detaches the eleven listeners, so the activity must not touch these fields
 * afterwards.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.richeditor.RichEditor;

/**
 * Binds the publish-activity form; every clickable view forwards to setViewClickListener, which
 * tells them apart by view id.
 */
public class TMFaBuActivityActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private TMFaBuActivityActivity target;

  /**
   * Each View field below holds one clickable view solely so unbind can remove its listener.
   */
  private View view2131756034;

  private View view2131756037;

  private View view2131756040;

  private View view2131756043;

  private View view2131756046;

  private View view2131756052;

  private View view2131756031;

  private View view2131756032;

  private View view2131756035;

  private View view2131756033;

  private View view2131756049;

  @UiThread
  public TMFaBuActivityActivity_ViewBinding(TMFaBuActivityActivity target) {
    // Takes the window's decor view as root, which finds views only once the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMFaBuActivityActivity_ViewBinding(final TMFaBuActivityActivity target, View source) {
    // Lookups run in a fixed order, and the first missing or mistyped view throws, leaving every
    // later field unset.
    this.target = target;

    View view;
    // The description string is only used in the error message when this lookup fails.
    view = Utils.findRequiredView(source, R.id.fabu_activity_select_pic_rl, "field 'selectPicRl' and method 'setViewClickListener'");
    target.selectPicRl = Utils.castView(view, R.id.fabu_activity_select_pic_rl, "field 'selectPicRl'", RelativeLayout.class);
    view2131756034 = view;
    // Every listener here is a DebouncingOnClickListener, which ignores a tap that arrives while
    // an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewClickListener(clickedView);
      }
    });
    // Each block follows the same steps: find, cast and store the view, remember it for unbind,
    // then attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.fabu_activity_sport_type_rl, "field 'selectSportTypeLl' and method 'setViewClickListener'");
    target.selectSportTypeLl = Utils.castView(view, R.id.fabu_activity_sport_type_rl, "field 'selectSportTypeLl'", RelativeLayout.class);
    view2131756037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_activity_start_time_rl, "field 'startTimeLl' and method 'setViewClickListener'");
    target.startTimeLl = Utils.castView(view, R.id.fabu_activity_start_time_rl, "field 'startTimeLl'", RelativeLayout.class);
    view2131756040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_activity_jiezhi_time_rl, "field 'jieZhiTimeLl' and method 'setViewClickListener'");
    target.jieZhiTimeLl = Utils.castView(view, R.id.fabu_activity_jiezhi_time_rl, "field 'jieZhiTimeLl'", RelativeLayout.class);
    view2131756043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_activity_select_address_rl, "field 'selectAdressLl' and method 'setViewClickListener'");
    target.selectAdressLl = Utils.castView(view, R.id.fabu_activity_select_address_rl, "field 'selectAdressLl'", RelativeLayout.class);
    view2131756046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_activity_next_text, "field 'moreSetText' and method 'setViewClickListener'");
    // Cast to TextView, so the layout must define this id as a TextView or a subclass of it.
    target.moreSetText = Utils.castView(view, R.id.fabu_activity_next_text, "field 'moreSetText'", TextView.class);
    view2131756052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewClickListener(clickedView);
      }
    });
    // No field is set for this view; the listener is its only binding, and the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.fabu_activity_yulan_rl, "method 'setViewClickListener'");
    view2131756031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewClickListener(clickedView);
      }
    });
    // Like the previous view, this one has no field, so the activity reaches it only through the
    // clicked view passed to setViewClickListener.
    view = Utils.findRequiredView(source, R.id.fabu_activity_fabu_rl, "method 'setViewClickListener'");
    view2131756032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewClickListener(clickedView);
      }
    });
    // The image is a click target of its own, with an id separate from selectPicRl, and both reach
    // the same handler.
    view = Utils.findRequiredView(source, R.id.fabu_activity_img, "field 'fabuActivityImg' and method 'setViewClickListener'");
    target.fabuActivityImg = Utils.castView(view, R.id.fabu_activity_img, "field 'fabuActivityImg'", ImageView.class);
    view2131756035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewClickListener(clickedView);
      }
    });
    // From here, plain required lookups only fill fields; these views get no listener from this
    // class.
    target.titleEdt = Utils.findRequiredViewAsType(source, R.id.fabu_activity_title_edt, "field 'titleEdt'", EditText.class);
    target.selectAdressText = Utils.findRequiredViewAsType(source, R.id.fabu_activity_select_address_text, "field 'selectAdressText'", TextView.class);
    target.selectAdressIndentText = Utils.findRequiredViewAsType(source, R.id.fabu_activity_select_address_indent_text, "field 'selectAdressIndentText'", TextView.class);
    target.sportTypeText = Utils.findRequiredViewAsType(source, R.id.fabu_activity_sport_type_text, "field 'sportTypeText'", TextView.class);
    target.sportTypeIntentText = Utils.findRequiredViewAsType(source, R.id.fabu_activity_sport_type_indent_text, "field 'sportTypeIntentText'", TextView.class);
    target.startTimeText = Utils.findRequiredViewAsType(source, R.id.fabu_activity_start_time_text, "field 'startTimeText'", TextView.class);
    target.startTimeIndentText = Utils.findRequiredViewAsType(source, R.id.fabu_activity_start_time_indent_text, "field 'startTimeIndentText'", TextView.class);
    target.sigupUpEndTimeText = Utils.findRequiredViewAsType(source, R.id.fabu_activity_sigup_end_time_text, "field 'sigupUpEndTimeText'", TextView.class);
    target.sigupUpEndTimeIntentText = Utils.findRequiredViewAsType(source, R.id.fabu_activity_sigup_end_time_indent_text, "field 'sigupUpEndTimeIntentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabu_activity_back_rl, "field 'backRl' and method 'setViewClickListener'");
    target.backRl = Utils.castView(view, R.id.fabu_activity_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131756033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewClickListener(clickedView);
      }
    });
    // The rule text is a RichEditor, so the layout view with this id must be that type or the
    // lookup fails.
    target.guiZeText = Utils.findRequiredViewAsType(source, R.id.fabu_activity_more_set_activity_guize_text, "field 'guiZeText'", RichEditor.class);
    view = Utils.findRequiredView(source, R.id.fabu_activity_more_set_activity_guize_ll, "field 'guiZeLl' and method 'setViewClickListener'");
    target.guiZeLl = Utils.castView(view, R.id.fabu_activity_more_set_activity_guize_ll, "field 'guiZeLl'", LinearLayout.class);
    view2131756049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setViewClickListener(clickedView);
      }
    });
    // This is the last lookup; after it every field that unbind clears has been set.
    target.guiZeIndentText = Utils.findRequiredViewAsType(source, R.id.fabu_activity_guize_indent_text, "field 'guiZeIndentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMFaBuActivityActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty fields set in the constructor are cleared, including those whose views never had
    // a listener.
    target.selectPicRl = null;
    target.selectSportTypeLl = null;
    target.startTimeLl = null;
    target.jieZhiTimeLl = null;
    target.selectAdressLl = null;
    target.moreSetText = null;
    target.fabuActivityImg = null;
    target.titleEdt = null;
    target.selectAdressText = null;
    target.selectAdressIndentText = null;
    target.sportTypeText = null;
    target.sportTypeIntentText = null;
    target.startTimeText = null;
    target.startTimeIndentText = null;
    target.sigupUpEndTimeText = null;
    target.sigupUpEndTimeIntentText = null;
    target.backRl = null;
    target.guiZeText = null;
    target.guiZeLl = null;
    target.guiZeIndentText = null;

    // Listeners are detached because each one captures target; the view references are then
    // dropped as well.
    view2131756034.setOnClickListener(null);
    view2131756034 = null;
    view2131756037.setOnClickListener(null);
    view2131756037 = null;
    view2131756040.setOnClickListener(null);
    view2131756040 = null;
    view2131756043.setOnClickListener(null);
    view2131756043 = null;
    view2131756046.setOnClickListener(null);
    view2131756046 = null;
    view2131756052.setOnClickListener(null);
    view2131756052 = null;
    // The two listener-only views are detached like the rest, though no field of the activity ever
    // held them.
    view2131756031.setOnClickListener(null);
    view2131756031 = null;
    view2131756032.setOnClickListener(null);
    view2131756032 = null;
    view2131756035.setOnClickListener(null);
    view2131756035 = null;
    view2131756033.setOnClickListener(null);
    view2131756033 = null;
    // This is the eleventh and last listener, so every view given a listener in the constructor is
    // detached by this point.
    view2131756049.setOnClickListener(null);
    view2131756049 = null;
  }
}
