/*
 * Binds the release-success screen's views into a TMReleaseSuccessActivity's fields and routes
 * seven of them to the single releaseSuccessClick handler. The constructor resolves each id in the
 * source root, casts the result and stores it in the activity. For each clickable view it installs
 * a debounced listener, and it keeps that view in a field of its own. unbind reverses this: it
 * nulls the activity's fields and then detaches each listener from the views it saved.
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

public class TMReleaseSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; afterwards a second unbind throws.
   */
  private TMReleaseSuccessActivity target;

  /**
   * One field per clickable view, each kept only so unbind can clear the listener it was given.
   */
  private View backRlView;
  private View frindCircleRlView;
  private View wxRlView;
  private View qqRlView;
  private View qqzoneRlView;
  private View invitationTextView;
  private View lookActivityRlView;

  @UiThread
  public TMReleaseSuccessActivity_ViewBinding(TMReleaseSuccessActivity target) {
    // Uses the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMReleaseSuccessActivity_ViewBinding(final TMReleaseSuccessActivity target, View source) {
    this.target = target;

    // The root container is bound without a listener; the activity passes it to TMShareExpand when
    // sharing.
    target.bigLl = Utils.findRequiredViewAsType(source, R.id.activity_tmshare, "field 'bigLl'", LinearLayout.class);
    View view;
    // A missing id throws with this description, which names both the field and the handler it
    // feeds.
    view = Utils.findRequiredView(source, R.id.release_success_close_rl, "field 'backRl' and method 'releaseSuccessClick'");
    target.backRl = Utils.castView(view, R.id.release_success_close_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    // Butterknife's debouncing listener drops a click that arrives while another is still being
    // handled, then hands the clicked view to releaseSuccessClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseSuccessClick(p0);
      }
    });
    // The description and title texts are only written to by the activity, so they get no
    // listener.
    target.descText = Utils.findRequiredViewAsType(source, R.id.release_or_baoming_success_text, "field 'descText'", TextView.class);
    // The four share targets that follow are wired the same way; the handler chooses the platform
    // from the view id.
    view = Utils.findRequiredView(source, R.id.release_success_share_friend_cirlcle_rl, "field 'frindCircleRl' and method 'releaseSuccessClick'");
    target.frindCircleRl = Utils.castView(view, R.id.release_success_share_friend_cirlcle_rl, "field 'frindCircleRl'", RelativeLayout.class);
    frindCircleRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseSuccessClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_success_share_wx_rl, "field 'wxRl' and method 'releaseSuccessClick'");
    target.wxRl = Utils.castView(view, R.id.release_success_share_wx_rl, "field 'wxRl'", RelativeLayout.class);
    wxRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseSuccessClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_success_share_qq_rl, "field 'qqRl' and method 'releaseSuccessClick'");
    target.qqRl = Utils.castView(view, R.id.release_success_share_qq_rl, "field 'qqRl'", RelativeLayout.class);
    qqRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseSuccessClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_success_share_qqzone_rl, "field 'qqzoneRl' and method 'releaseSuccessClick'");
    target.qqzoneRl = Utils.castView(view, R.id.release_success_share_qqzone_rl, "field 'qqzoneRl'", RelativeLayout.class);
    qqzoneRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseSuccessClick(p0);
      }
    });
    // A click here starts the QR-code fetch in the activity before the invitation screen opens.
    view = Utils.findRequiredView(source, R.id.release_success_create_invitation_text, "field 'invitationText' and method 'releaseSuccessClick'");
    target.invitationText = Utils.castView(view, R.id.release_success_create_invitation_text, "field 'invitationText'", TextView.class);
    invitationTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseSuccessClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.release_success_title_text, "field 'titleText'", TextView.class);
    // The last clickable view opens the activity's detail page through the same handler.
    view = Utils.findRequiredView(source, R.id.release_success_look_activity_rl, "field 'lookActivityRl' and method 'releaseSuccessClick'");
    target.lookActivityRl = Utils.castView(view, R.id.release_success_look_activity_rl, "field 'lookActivityRl'", RelativeLayout.class);
    lookActivityRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseSuccessClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMReleaseSuccessActivity target = this.target;
    // Throws on a second call, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity release its views when its layout goes away.
    target.bigLl = null;
    target.backRl = null;
    target.descText = null;
    target.frindCircleRl = null;
    target.wxRl = null;
    target.qqRl = null;
    target.qqzoneRl = null;
    target.invitationText = null;
    target.titleText = null;
    target.lookActivityRl = null;

    // Every saved view has its listener removed; the listeners capture the activity, so after this
    // the views no longer reference it.
    backRlView.setOnClickListener(null);
    backRlView = null;
    frindCircleRlView.setOnClickListener(null);
    frindCircleRlView = null;
    wxRlView.setOnClickListener(null);
    wxRlView = null;
    qqRlView.setOnClickListener(null);
    qqRlView = null;
    qqzoneRlView.setOnClickListener(null);
    qqzoneRlView = null;
    invitationTextView.setOnClickListener(null);
    invitationTextView = null;
    lookActivityRlView.setOnClickListener(null);
    lookActivityRlView = null;
  }
}
