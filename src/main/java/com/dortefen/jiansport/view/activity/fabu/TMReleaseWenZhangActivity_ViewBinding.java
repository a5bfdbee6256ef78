/*
 * Finds the article-release screen's views under a root view, assigns eleven of them to activity
 * fields and hooks a debounced click listener onto six views. One of those six, the view under
 * release_wenzhang_gone_add_pic_text, is kept only in a holder field and is never assigned to the
 * activity. unbind clears the eleven fields, then uses the six holder fields to detach each
 * listener, and throws if it is called a second time.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.richeditor.RichEditor;
import com.dortefen.jiansport.expand.view.wenzhang.TMFabuWenZhangLoadLabelView;
import com.dortefen.jiansport.vender.LiuBuJu.TagCloudLayoutX;

/**
 * Binds the article-release screen. All six clickable views route to setViewClickListener, which
 * tells them apart by the view it receives.
 */
public class TMReleaseWenZhangActivity_ViewBinding implements Unbinder {
  private TMReleaseWenZhangActivity target;

  private View backRlView;

  private View yuLanRlView;

  private View fabuRlView;

  private View addPicRlView;

  /**
   * Holds the only reference this class keeps to the view under
   * release_wenzhang_gone_add_pic_text, since no activity field receives it; unbind needs it to
   * remove that listener.
   */
  private View zhengWenAddPicTextView;

  private View moreIndentTextView;

  @UiThread
  public TMReleaseWenZhangActivity_ViewBinding(TMReleaseWenZhangActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMReleaseWenZhangActivity_ViewBinding(TMReleaseWenZhangActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup below throws an IllegalStateException naming the field or method from its
    // description string when the id is absent from source, so the layout and these bindings must
    // be changed together.
    view = Utils.findRequiredView(source, R.id.release_wenzhang_back_rl, "field 'backRl' and method 'setViewClickListener'");
    target.backRl = Utils.castView(view, R.id.release_wenzhang_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    // Passing p0 through is what lets the shared setViewClickListener tell the six sources apart.
    // The debounce uses one flag shared by every DebouncingOnClickListener, so a second tap on any
    // of these views is dropped if it comes before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_wenzhang_yulan_rl, "field 'yuLanRl' and method 'setViewClickListener'");
    target.yuLanRl = Utils.castView(view, R.id.release_wenzhang_yulan_rl, "field 'yuLanRl'", RelativeLayout.class);
    yuLanRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_wenzhang_fabu_rl, "field 'fabuRl' and method 'setViewClickListener'");
    target.fabuRl = Utils.castView(view, R.id.release_wenzhang_fabu_rl, "field 'fabuRl'", RelativeLayout.class);
    fabuRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_wenzhang_add_pic_rl, "field 'addPicRl' and method 'setViewClickListener'");
    target.addPicRl = Utils.castView(view, R.id.release_wenzhang_add_pic_rl, "field 'addPicRl'", RelativeLayout.class);
    addPicRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClickListener(p0);
      }
    });
    // goneRl is bound as a field only and gets no click listener. Tapping it does not reach
    // setViewClickListener, unlike zhengWenAddPicText bound just after it.
    // zhengWenAddPicText and addPicRl both call setViewClickListener, so the handler must
    // recognise both ids if the two are meant to act alike.
    view = Utils.findRequiredView(source, R.id.release_wenzhang_gone_add_pic_text, "method 'setViewClickListener'");
    zhengWenAddPicTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClickListener(p0);
      }
    });
    target.titleEdt = Utils.findRequiredViewAsType(source, R.id.release_wenzhang_title_edt, "field 'titleEdt'", EditText.class);
    // richEdt is checked as TMFabuWenZhangLoadLabelView, so the view under
    // release_wenzhang_rich_edt must be that class or a subclass for the cast to succeed.
    target.richEdt = Utils.findRequiredViewAsType(source, R.id.release_wenzhang_rich_edt, "field 'richEdt'", TMFabuWenZhangLoadLabelView.class);
    target.bigView = Utils.findRequiredViewAsType(source, R.id.tm_release_wen_zhang_activity, "field 'bigView'", LinearLayout.class);
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.release_wenzhang_title_img, "field 'titleImg'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.release_wenzhang_scroll, "field 'scrollView'", ScrollView.class);
    target.indentCloudView = Utils.findRequiredViewAsType(source, R.id.release_wenzhang_indent_view, "field 'indentCloudView'", TagCloudLayoutX.class);
    // All lookups run against the same source, so their order only decides which missing id throws
    // first.
    view = Utils.findRequiredView(source, R.id.release_wenzhang_more_indent_text, "field 'moreIndentText' and method 'setViewClickListener'");
    target.moreIndentText = Utils.castView(view, R.id.release_wenzhang_more_indent_text, "field 'moreIndentText'", TextView.class);
    moreIndentTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMReleaseWenZhangActivity target = this.target;
    // Clearing this.target before the rest makes a repeat call fail fast instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.yuLanRl = null;
    target.fabuRl = null;
    target.addPicRl = null;
    target.titleEdt = null;
    target.richEdt = null;
    target.bigView = null;
    target.titleImg = null;
    target.scrollView = null;
    target.indentCloudView = null;
    target.moreIndentText = null;

    // Listeners are detached through the holder fields, not through the activity's fields nulled
    // just above. zhengWenAddPicTextView has no activity field at all, so the holder is its only
    // handle.
    backRlView.setOnClickListener(null);
    backRlView = null;
    yuLanRlView.setOnClickListener(null);
    yuLanRlView = null;
    fabuRlView.setOnClickListener(null);
    fabuRlView = null;
    addPicRlView.setOnClickListener(null);
    addPicRlView = null;
    zhengWenAddPicTextView.setOnClickListener(null);
    zhengWenAddPicTextView = null;
    moreIndentTextView.setOnClickListener(null);
    moreIndentTextView = null;
  }
}
