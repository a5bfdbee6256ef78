/*
 * Looks up a photo section's views by id in an inflated source view and stores them in the
 * fragment's fields. Clicks on two of those views go to the fragment's single
 * activityDetailPictureClick handler, which receives the clicked View. The constructor has to run
 * before the fragment reads any of these fields. unbind nulls every field and detaches both
 * listeners, using the two views kept in this binding.
 */
package com.dortefen.jiansport.view.fragment.actviity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMActivityDetailPictureFragment_ViewBinding implements Unbinder {
  private TMActivityDetailPictureFragment target;

  private View moreRlView;
  private View shangChuanRlView;

  @UiThread
  public TMActivityDetailPictureFragment_ViewBinding(final TMActivityDetailPictureFragment target,
                                                     View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_detail_picture_gridview, "field 'recyclerView'", RecyclerView.class);
    target.gridLl = Utils.findRequiredViewAsType(source, R.id.activity_detail_picture_grid_ll, "field 'gridLl'", LinearLayout.class);
    // Looked up untyped first so the same View can both be cast into the field and receive a
    // listener; ButterKnife throws, quoting this description, if the id is missing or the cast
    // fails.
    View view = Utils.findRequiredView(source, R.id.activity_detail_picture_more_rl, "field 'mroeRl' and method 'activityDetailPictureClick'");
    target.mroeRl = Utils.castView(view, R.id.activity_detail_picture_more_rl, "field 'mroeRl'", RelativeLayout.class);
    // Kept here so unbind can still remove the listener after target.mroeRl has been set to null.
    moreRlView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityDetailPictureClick(p0);
      }
    });
    // The local view is reused, and this second area is wired to the same handler, so the handler
    // tells the two apart only by its View argument.
    view = Utils.findRequiredView(source, R.id.activity_detial_picture_shangchuan_rl, "field 'shangChuanLl' and method 'activityDetailPictureClick'");
    target.shangChuanLl = Utils.castView(view, R.id.activity_detial_picture_shangchuan_rl, "field 'shangChuanLl'", LinearLayout.class);
    shangChuanRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityDetailPictureClick(p0);
      }
    });
    target.moreText = Utils.findRequiredViewAsType(source, R.id.activity_detail_picture_more_text, "field 'moreText'", TextView.class);
    // horView is stored as a plain View with no cast.
    target.horView = Utils.findRequiredView(source, R.id.activity_detial_picture_hor_view, "field 'horView'");
    target.bigView = Utils.findRequiredViewAsType(source, R.id.activity_detail_picture_big_rl, "field 'bigView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMActivityDetailPictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.gridLl = null;
    target.mroeRl = null;
    target.shangChuanLl = null;
    target.moreText = null;
    target.horView = null;
    target.bigView = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the fragment, before the stored views are released.
    moreRlView.setOnClickListener(null);
    moreRlView = null;
    shangChuanRlView.setOnClickListener(null);
    shangChuanRlView = null;
  }
}
