package com.dortefen.jiansport.expand.view.mineAttention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

/**
 * Binds the five item views of the target by resource id, and clears them again on unbind.
 */
public class TMMineCollectWenZhangItemView_ViewBinding implements Unbinder {
  private TMMineCollectWenZhangItemView target;

  @UiThread
  public TMMineCollectWenZhangItemView_ViewBinding(TMMineCollectWenZhangItemView target) {
    this(target, target);
  }

  @UiThread
  public TMMineCollectWenZhangItemView_ViewBinding(TMMineCollectWenZhangItemView target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not the given type, naming
    // the field in the message.
    target.img = Utils.findRequiredViewAsType(source, R.id.about_wenzhang_item_img, "field 'img'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.about_wenzhang_item_title_text, "field 'titleText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.about_wenzhang_item_time_text, "field 'timeText'", TextView.class);
    target.readNumText = Utils.findRequiredViewAsType(source, R.id.about_wenzhang_item_readnum_text, "field 'readNumText'", TextView.class);
    target.bigRl = Utils.findRequiredViewAsType(source, R.id.about_wenzhang_item_big_rl, "field 'bigRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMMineCollectWenZhangItemView target = this.target;
    // Unbinding twice is rejected; the target reference is cleared first so a second call always
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.titleText = null;
    target.timeText = null;
    target.readNumText = null;
    target.bigRl = null;
  }
}
