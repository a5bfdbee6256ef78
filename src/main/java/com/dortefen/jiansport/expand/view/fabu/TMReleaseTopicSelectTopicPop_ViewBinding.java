/*
 * Finds three required views in a source view, stores them in the edt, cancleText and recycler
 * fields of a TMReleaseTopicSelectTopicPop, and lets unbind clear them again.
 */
package com.dortefen.jiansport.expand.view.fabu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMReleaseTopicSelectTopicPop_ViewBinding implements Unbinder {
  private TMReleaseTopicSelectTopicPop target;

  @UiThread
  public TMReleaseTopicSelectTopicPop_ViewBinding(TMReleaseTopicSelectTopicPop target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has another type, and the quoted text
    // names the field in that error.
    target.edt = Utils.findRequiredViewAsType(source, R.id.release_topic_select_topic_edt, "field 'edt'", EditText.class);
    target.cancleText = Utils.findRequiredViewAsType(source, R.id.release_topic_select_topic_cancle_text, "field 'cancleText'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.release_topic_select_topic_recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMReleaseTopicSelectTopicPop target = this.target;
    // Because target is nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt = null;
    target.cancleText = null;
    target.recycler = null;
  }
}
