/*
 * Looks up every view a TMUserDetailActivity needs inside a root view, writes each one into the
 * activity's fields, and sends clicks on seven of them to the activity's daRenDetailClick method.
 * Binding happens once, in the constructor, and is undone once, in unbind; a second unbind throws.
 * Each clickable view is also kept in a private field here, so unbind can still detach its
 * listener after the activity's own field has been cleared. Every lookup is required, so a layout
 * that lacks any of these ids fails during construction instead of leaving a null field behind.
 */
package com.dortefen.jiansport.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.other.TMScrollChangeListenerScrollView;
import com.dortefen.jiansport.expand.view.daRen.TMDaRenSportGuiJiRecycler;

public class TMUserDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private TMUserDetailActivity target;

  /**
   * Raw references to the seven clickable views. They are read only by unbind, to remove each
   * view's click listener.
   */
  private View backRlView;
  private View saveRlView;
  private View topRlView;
  private View protriatImgView;
  private View attentionLlView;
  private View fansLlView;
  private View attentionStateTextView;

  @UiThread
  public TMUserDetailActivity_ViewBinding(TMUserDetailActivity target) {
    // Searches from the window's decor view. This form therefore only works after the activity's
    // content view has been set; called earlier, the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMUserDetailActivity_ViewBinding(final TMUserDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is absent from source, and the
    // quoted text names the field in that message. The typed form also throws if the view found is
    // not a RelativeLayout.
    target.titleGoneRl = Utils.findRequiredViewAsType(source, R.id.user_detail_title_gone_rl, "field 'titleGoneRl'", RelativeLayout.class);
    // A clickable view is first fetched as a plain View and then cast. The same object can then be
    // stored on the activity and also kept in backRlView for later listener removal.
    view = Utils.findRequiredView(source, R.id.user_detail_back_rl, "field 'backRl' and method 'daRenDetailClick'");
    target.backRl = Utils.castView(view, R.id.user_detail_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    // The debouncing listener drops a click that arrives before a runnable it posted after the
    // previous click has run. The flag behind this is shared, so it also blocks a
    // near-simultaneous click on any other debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same handler and pass the clicked View, so the
        // activity must tell them apart from that argument.
        target.daRenDetailClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.user_detail_title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_detail_preview_save_rl, "field 'saveRl' and method 'daRenDetailClick'");
    target.saveRl = Utils.castView(view, R.id.user_detail_preview_save_rl, "field 'saveRl'", RelativeLayout.class);
    saveRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.daRenDetailClick(p0);
      }
    });
    target.bigView = Utils.findRequiredViewAsType(source, R.id.tm_user_detail_activity, "field 'bigView'", LinearLayout.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.user_detail_back_text, "field 'backText'", TextView.class);
    target.likeSportText = Utils.findRequiredViewAsType(source, R.id.user_detail_user_like_sport_text, "field 'likeSportText'", TextView.class);
    target.shenFenText = Utils.findRequiredViewAsType(source, R.id.daren_detail_shenfen_text, "field 'shenFenText'", TextView.class);
    target.userCoverImg = Utils.findRequiredViewAsType(source, R.id.daren_detail_cover_img, "field 'userCoverImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.daren_detail_top_rl, "field 'topRl' and method 'daRenDetailClick'");
    target.topRl = Utils.castView(view, R.id.daren_detail_top_rl, "field 'topRl'", RelativeLayout.class);
    topRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.daRenDetailClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daren_detail_protrait_img, "field 'protriatImg' and method 'daRenDetailClick'");
    target.protriatImg = Utils.castView(view, R.id.daren_detail_protrait_img, "field 'protriatImg'", ImageView.class);
    protriatImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.daRenDetailClick(p0);
      }
    });
    target.userNickNameText = Utils.findRequiredViewAsType(source, R.id.daren_detail_title_text, "field 'userNickNameText'", TextView.class);
    target.guanZhuNumText = Utils.findRequiredViewAsType(source, R.id.daren_detial_guanzhu_num_text, "field 'guanZhuNumText'", TextView.class);
    target.fansNumText = Utils.findRequiredViewAsType(source, R.id.daren_detail_fans_num_text, "field 'fansNumText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_detail_attention_ll, "field 'attentionLl' and method 'daRenDetailClick'");
    target.attentionLl = Utils.castView(view, R.id.user_detail_attention_ll, "field 'attentionLl'", LinearLayout.class);
    attentionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.daRenDetailClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_detail_fans_ll, "field 'fansLl' and method 'daRenDetailClick'");
    target.fansLl = Utils.castView(view, R.id.user_detail_fans_ll, "field 'fansLl'", LinearLayout.class);
    fansLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.daRenDetailClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_detail_attention_state_text, "field 'attentionStateText' and method 'daRenDetailClick'");
    target.attentionStateText = Utils.castView(view, R.id.user_detail_attention_state_text, "field 'attentionStateText'", TextView.class);
    attentionStateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.daRenDetailClick(p0);
      }
    });
    target.guiJiRecycler = Utils.findRequiredViewAsType(source, R.id.daren_sport_guiji_recycler, "field 'guiJiRecycler'", TMDaRenSportGuiJiRecycler.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.user_detail_refresh_view, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.user_detail_scroll_view, "field 'scrollView'", TMScrollChangeListenerScrollView.class);
    target.refreshHead = Utils.findRequiredViewAsType(source, R.id.user_detail_refresh_head_view, "field 'refreshHead'", ClassicsHeader.class);
    target.userGradeText = Utils.findRequiredViewAsType(source, R.id.user_detail_v_grade_text, "field 'userGradeText'", TextView.class);
    // This lookup has no type check, so any View subclass placed at this id is accepted.
    target.vipStartView = Utils.findRequiredView(source, R.id.uset_detail_start_view, "field 'vipStartView'");
    target.daRenKuangText = Utils.findRequiredViewAsType(source, R.id.user_detail_daren_protrait_kuang_text, "field 'daRenKuangText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMUserDetailActivity target = this.target;
    // this.target is read into a local and cleared before any other step, so a second call finds
    // null and throws instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the layout. Any later code in the
    // activity that touches them will hit a NullPointerException.
    target.titleGoneRl = null;
    target.backRl = null;
    target.titleText = null;
    target.saveRl = null;
    target.bigView = null;
    target.backText = null;
    target.likeSportText = null;
    target.shenFenText = null;
    target.userCoverImg = null;
    target.topRl = null;
    target.protriatImg = null;
    target.userNickNameText = null;
    target.guanZhuNumText = null;
    target.fansNumText = null;
    target.attentionLl = null;
    target.fansLl = null;
    target.attentionStateText = null;
    target.guiJiRecycler = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.refreshHead = null;
    target.userGradeText = null;
    target.vipStartView = null;
    target.daRenKuangText = null;

    // Removing each listener cuts the link from the view to the anonymous listener that captured
    // the activity. Views that outlive the activity then no longer keep it reachable.
    backRlView.setOnClickListener(null);
    backRlView = null;
    saveRlView.setOnClickListener(null);
    saveRlView = null;
    topRlView.setOnClickListener(null);
    topRlView = null;
    protriatImgView.setOnClickListener(null);
    protriatImgView = null;
    attentionLlView.setOnClickListener(null);
    attentionLlView = null;
    fansLlView.setOnClickListener(null);
    fansLlView = null;
    attentionStateTextView.setOnClickListener(null);
    attentionStateTextView = null;
  }
}
