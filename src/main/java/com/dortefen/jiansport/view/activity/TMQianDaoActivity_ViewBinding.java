/*
 * Binds the sign-in screen's views into a TMQianDaoActivity's fields and connects two clickable
 * views, the close area and the rules text, to the same qianDaoClick handler. The constructor
 * resolves each id in the source root, casts it to the expected type and stores it in the
 * activity. The two clickable views are also kept in this binding so that unbind can detach their
 * listeners after it has nulled the activity's fields.
 */
package com.dortefen.jiansport.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.TMQianDaoDaysHorRecycler;

public class TMQianDaoActivity_ViewBinding implements Unbinder {
  private TMQianDaoActivity target;

  /**
   * Only the two views that get listeners are held here; the other bound views need no reference
   * beyond the activity's own fields.
   */
  private View closeRlView;
  private View qianDaoGuiZeTextView;

  @UiThread
  public TMQianDaoActivity_ViewBinding(TMQianDaoActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMQianDaoActivity_ViewBinding(final TMQianDaoActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports what depended
    // on it.
    view = Utils.findRequiredView(source, R.id.qian_dao_close_rl, "field 'closeRl' and method 'qianDaoClick'");
    target.closeRl = Utils.castView(view, R.id.qian_dao_close_rl, "field 'closeRl'", RelativeLayout.class);
    closeRlView = view;
    // Butterknife's debouncing listener drops a click that arrives while another click is still
    // being handled, then passes the clicked view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qianDaoClick(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.qian_dao_bk_Img, "field 'img'", ImageView.class);
    target.contextText = Utils.findRequiredViewAsType(source, R.id.qian_dao_infor_content_text, "field 'contextText'", TextView.class);
    target.qiandaoRl = Utils.findRequiredViewAsType(source, R.id.activity_tmqian_dao, "field 'qiandaoRl'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.qian_dao_hor_recycler, "field 'recycler'", TMQianDaoDaysHorRecycler.class);
    target.varNumText = Utils.findRequiredViewAsType(source, R.id.qian_dao_var_num_text, "field 'varNumText'", TextView.class);
    target.lianxuDayText = Utils.findRequiredViewAsType(source, R.id.qian_dao_lianxu_day_num_text, "field 'lianxuDayText'", TextView.class);
    // Wired to the same handler as the close area; the handler receives the clicked view to tell
    // the two apart.
    view = Utils.findRequiredView(source, R.id.qian_dao_gui_ze_text, "field 'qianDaoGuiZeText' and method 'qianDaoClick'");
    target.qianDaoGuiZeText = Utils.castView(view, R.id.qian_dao_gui_ze_text, "field 'qianDaoGuiZeText'", TextView.class);
    qianDaoGuiZeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qianDaoClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMQianDaoActivity target = this.target;
    // unbind may run only once per binding; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeRl = null;
    target.img = null;
    target.contextText = null;
    target.qiandaoRl = null;
    target.recycler = null;
    target.varNumText = null;
    target.lianxuDayText = null;
    target.qianDaoGuiZeText = null;

    // Listeners are removed after the fields are nulled; each held view keeps no reference back to
    // the activity once this finishes.
    closeRlView.setOnClickListener(null);
    closeRlView = null;
    qianDaoGuiZeTextView.setOnClickListener(null);
    qianDaoGuiZeTextView = null;
  }
}
