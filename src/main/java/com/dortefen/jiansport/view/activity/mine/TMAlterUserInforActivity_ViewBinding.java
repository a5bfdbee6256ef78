/*
 * Binds the user-info edit screen: a back button and the baocunRl layout both send debounced
 * clicks, with the clicked view, to alterUserInforClick, while a title text and two edit texts are
 * bound without listeners. unbind() nulls all five activity fields, detaches both listeners
 * through the private fields and throws if called again.
 */
package com.dortefen.jiansport.view.activity.mine;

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

public class TMAlterUserInforActivity_ViewBinding implements Unbinder {
  private TMAlterUserInforActivity target;

  private View backRlView;
  private View baocunRlView;

  @UiThread
  public TMAlterUserInforActivity_ViewBinding(TMAlterUserInforActivity target) {
    // Lookup starts at the decor view, so it works only once the content is in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMAlterUserInforActivity_ViewBinding(final TMAlterUserInforActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.alter_user_infor_back_rl, "field 'backRl' and method 'alterUserInforClick'");
    target.backRl = Utils.castView(view, R.id.alter_user_infor_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alterUserInforClick(p0);
      }
    });
    // Both clickable views go to one handler, so any difference in how back and baocunRl are
    // handled has to come from the view passed in.
    view = Utils.findRequiredView(source, R.id.alter_user_infor_baocun_rl, "field 'baocunRl' and method 'alterUserInforClick'");
    target.baocunRl = Utils.castView(view, R.id.alter_user_infor_baocun_rl, "field 'baocunRl'", RelativeLayout.class);
    baocunRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alterUserInforClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.alter_user_infor_title_text, "field 'titleText'", TextView.class);
    // Both edit texts are checked against EditText; a layout giving another type at either id
    // makes this constructor throw.
    target.editText = Utils.findRequiredViewAsType(source, R.id.alter_user_infor_edt, "field 'editText'", EditText.class);
    target.jianjieEdt = Utils.findRequiredViewAsType(source, R.id.alter_user_jianjie_edt, "field 'jianjieEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMAlterUserInforActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.baocunRl = null;
    target.titleText = null;
    target.editText = null;
    target.jianjieEdt = null;

    // Listeners are removed last, after the activity fields are already null, using the references
    // kept here.
    backRlView.setOnClickListener(null);
    backRlView = null;
    baocunRlView.setOnClickListener(null);
    baocunRlView = null;
  }
}
