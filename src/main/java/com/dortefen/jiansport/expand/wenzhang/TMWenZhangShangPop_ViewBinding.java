/*
 * Binds four views of TMWenZhangShangPop to its fields and clears them again in unbind; it
 * attaches no listeners, so unbind only nulls fields.
 */
package com.dortefen.jiansport.expand.wenzhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.other.TMEditText;

public class TMWenZhangShangPop_ViewBinding implements Unbinder {
  private TMWenZhangShangPop target;

  /**
   * Only a root-view constructor exists, so the caller passes the view that holds these ids; each
   * lookup throws if its id is missing there or the view has another type.
   */
  @UiThread
  public TMWenZhangShangPop_ViewBinding(TMWenZhangShangPop target, View source) {
    this.target = target;

    target.varText = Utils.findRequiredViewAsType(source, R.id.wenzhang_shang_pop_current_var_text, "field 'varText'", TextView.class);
    target.shangBtn = Utils.findRequiredViewAsType(source, R.id.wenzhang_shang_pop_shang_btn, "field 'shangBtn'", TextView.class);
    target.edt = Utils.findRequiredViewAsType(source, R.id.wenzhang_shang_pop_edt, "field 'edt'", TMEditText.class);
    target.closeRl = Utils.findRequiredViewAsType(source, R.id.wenzhang_shang_pop_close_rl, "field 'closeRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMWenZhangShangPop target = this.target;
    // Throws on a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.varText = null;
    target.shangBtn = null;
    target.edt = null;
    target.closeRl = null;
  }
}
