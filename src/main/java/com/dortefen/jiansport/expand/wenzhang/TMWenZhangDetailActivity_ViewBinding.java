/*
 * Wires the article detail activity to its layout and later tears that wiring down. The
 * constructor looks up each view by id and stores it on the activity. For clickable views it also
 * keeps the view in a field of its own and attaches a debouncing listener that passes the clicked
 * view to the activity's setClickListener. unbind reverses all of this and may be called only
 * once; after it the activity's fields are null and no click reaches the activity.
 */
package com.dortefen.jiansport.expand.wenzhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
import com.dortefen.jiansport.expand.view.wenzhang.TMAboutWenZhangItem;
import com.dortefen.jiansport.vender.overLay_view.PileLayout;
import com.dortefen.jiansport.vender.LiuBuJu.TagCloudLayoutX;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;

/**
 * Binds the detail screen's views to fields on the activity and routes ten clickable views to
 * setClickListener.
 */
public class TMWenZhangDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; it becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private TMWenZhangDetailActivity target;

  /**
   * Kept only so unbind can remove the listener from the view bound as protraitImg.
   */
  private View view2131757445;

  /**
   * Clickable view bound as userAttentionText, kept so unbind can detach its listener.
   */
  private View view2131757447;

  /**
   * Clickable view bound as priseRl, kept so unbind can detach its listener.
   */
  private View view2131757461;

  /**
   * Clickable view bound as commentLl, kept so unbind can detach its listener.
   */
  private View view2131756314;

  /**
   * Clickable view bound as daShangText, kept so unbind can detach its listener.
   */
  private View view2131757451;

  /**
   * Clickable view bound as wxShareText, kept so unbind can detach its listener.
   */
  private View view2131757455;

  /**
   * Clickable view bound as friendCircleShareText, kept so unbind can detach its listener.
   */
  private View view2131757456;

  /**
   * Clickable view bound as shouCangRl, kept so unbind can detach its listener.
   */
  private View view2131756315;

  /**
   * Clickable view bound as shangProtraitLl, kept so unbind can detach its listener.
   */
  private View view2131757452;

  /**
   * Clickable view bound as moreRl, kept so unbind can detach its listener.
   */
  private View view2131757442;

  /**
   * Uses the window's decor view as the search root, so every id is looked up in the whole window;
   * the activity must already have set its content view, or the first required lookup fails.
   */
  @UiThread
  public TMWenZhangDetailActivity_ViewBinding(TMWenZhangDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException carrying the quoted field description if the id is
   * missing from source or the view has another type. A layout change that drops or retypes any of
   * these views therefore fails here at once rather than on later use. This must run on the UI
   * thread.
   */
  @UiThread
  public TMWenZhangDetailActivity_ViewBinding(final TMWenZhangDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the view can be stored and given a listener after the
    // cast.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.wenzhang_detial_scrollview, "field 'scrollView'", ScrollView.class);
    target.richEditor = Utils.findRequiredViewAsType(source, R.id.wenzhang_detail_rich_view, "field 'richEditor'", RichEditor.class);
    // Clickable views are found and cast in two steps because the raw View is also needed for the
    // stored field and the listener.
    view = Utils.findRequiredView(source, R.id.wenzhang_detail_protrait_img, "field 'protraitImg' and method 'setClickListener'");
    target.protraitImg = Utils.castView(view, R.id.wenzhang_detail_protrait_img, "field 'protraitImg'", ImageView.class);
    view2131757445 = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances and re-enables it
    // in a posted runnable, so a second tap on any of these views before that runnable runs is
    // dropped. The listener captures the constructor's final target, not the field, so it keeps
    // working until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickTonnerview0) {
        // Every clickable view calls this same method with itself as the argument, so the activity
        // can tell the sources apart only through that view.
        target.setClickListener(clickTonnerview0);
      }
    });
    target.nickText = Utils.findRequiredViewAsType(source, R.id.wenzhang_detail_nick_text, "field 'nickText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wenzhang_detail_user_attention_text, "field 'userAttentionText' and method 'setClickListener'");
    target.userAttentionText = Utils.castView(view, R.id.wenzhang_detail_user_attention_text, "field 'userAttentionText'", TextView.class);
    view2131757447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickTonnerview0) {
        target.setClickListener(clickTonnerview0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.wenzhang_detail_title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wenzhang_detail_prise_rl, "field 'priseRl' and method 'setClickListener'");
    target.priseRl = Utils.castView(view, R.id.wenzhang_detail_prise_rl, "field 'priseRl'", RelativeLayout.class);
    view2131757461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickTonnerview0) {
        target.setClickListener(clickTonnerview0);
      }
    });
    target.priseText = Utils.findRequiredViewAsType(source, R.id.wenzhang_detail_prise_text, "field 'priseText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wenzhang_detail_comment_ll, "field 'commentLl' and method 'setClickListener'");
    target.commentLl = Utils.castView(view, R.id.wenzhang_detail_comment_ll, "field 'commentLl'", LinearLayout.class);
    view2131756314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickTonnerview0) {
        target.setClickListener(clickTonnerview0);
      }
    });
    target.timeText = Utils.findRequiredViewAsType(source, R.id.wenzhang_detail_time_text, "field 'timeText'", TextView.class);
    target.bigView = Utils.findRequiredViewAsType(source, R.id.tm_wen_zhang_detail_activity, "field 'bigView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.wenzhang_detail_dashang_text, "field 'daShangText' and method 'setClickListener'");
    target.daShangText = Utils.castView(view, R.id.wenzhang_detail_dashang_text, "field 'daShangText'", TextView.class);
    view2131757451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickTonnerview0) {
        target.setClickListener(clickTonnerview0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wenzhang_detail_share_wx_text, "field 'wxShareText' and method 'setClickListener'");
    target.wxShareText = Utils.castView(view, R.id.wenzhang_detail_share_wx_text, "field 'wxShareText'", TextView.class);
    view2131757455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickTonnerview0) {
        target.setClickListener(clickTonnerview0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wenzhang_detail_share_friend_circle, "field 'friendCircleShareText' and method 'setClickListener'");
    target.friendCircleShareText = Utils.castView(view, R.id.wenzhang_detail_share_friend_circle, "field 'friendCircleShareText'", TextView.class);
    view2131757456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickTonnerview0) {
        target.setClickListener(clickTonnerview0);
      }
    });
    // The saved-state views use ids with the venue_detail prefix, so the layout this activity
    // inflates must define those ids.
    view = Utils.findRequiredView(source, R.id.venue_detail_shou_cang_rl, "field 'shouCangRl' and method 'setClickListener'");
    target.shouCangRl = Utils.castView(view, R.id.venue_detail_shou_cang_rl, "field 'shouCangRl'", RelativeLayout.class);
    view2131756315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickTonnerview0) {
        target.setClickListener(clickTonnerview0);
      }
    });
    target.shouCangText = Utils.findRequiredViewAsType(source, R.id.venue_detail_shoucang_text, "field 'shouCangText'", TextView.class);
    target.aboutContentLl = Utils.findRequiredViewAsType(source, R.id.wenzhang_detail_about_contnet_ll, "field 'aboutContentLl'", LinearLayout.class);
    // Exactly two related-article item views are bound, as fixed fields.
    target.aboutWenZhangItem1 = Utils.findRequiredViewAsType(source, R.id.wenzhang_detail_about_item1, "field 'aboutWenZhangItem1'", TMAboutWenZhangItem.class);
    target.aboutWenZhangItem2 = Utils.findRequiredViewAsType(source, R.id.wenzhang_detail_about_item2, "field 'aboutWenZhangItem2'", TMAboutWenZhangItem.class);
    target.indentCloudView = Utils.findRequiredViewAsType(source, R.id.wenzhang_detail_cloud_view, "field 'indentCloudView'", TagCloudLayoutX.class);
    view = Utils.findRequiredView(source, R.id.wenzhang_detail_shang_protrait_ll, "field 'shangProtraitLl' and method 'setClickListener'");
    target.shangProtraitLl = Utils.castView(view, R.id.wenzhang_detail_shang_protrait_ll, "field 'shangProtraitLl'", LinearLayout.class);
    view2131757452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickTonnerview0) {
        target.setClickListener(clickTonnerview0);
      }
    });
    target.shangListView = Utils.findRequiredViewAsType(source, R.id.wenzhang_detail_shang_list_view, "field 'shangListView'", PileLayout.class);
    target.shangNumText = Utils.findRequiredViewAsType(source, R.id.wenzhang_detail_shang_num_text, "field 'shangNumText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wenzhang_detail_more_rl, "field 'moreRl' and method 'setClickListener'");
    target.moreRl = Utils.castView(view, R.id.wenzhang_detail_more_rl, "field 'moreRl'", RelativeLayout.class);
    view2131757442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickTonnerview0) {
        target.setClickListener(clickTonnerview0);
      }
    });
    // The view is looked up under the id spelled wenzhagn_detail_title_view; ids are matched
    // exactly, so changing the spelling in the layout alone breaks this lookup.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.wenzhagn_detail_title_view, "field 'titleView'", WYTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMWenZhangDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; after this, any activity code that reads these
    // fields gets null.
    target.scrollView = null;
    target.richEditor = null;
    target.protraitImg = null;
    target.nickText = null;
    target.userAttentionText = null;
    target.titleText = null;
    target.priseRl = null;
    target.priseText = null;
    target.commentLl = null;
    target.timeText = null;
    target.bigView = null;
    target.daShangText = null;
    target.wxShareText = null;
    target.friendCircleShareText = null;
    target.shouCangRl = null;
    target.shouCangText = null;
    target.aboutContentLl = null;
    target.aboutWenZhangItem1 = null;
    target.aboutWenZhangItem2 = null;
    target.indentCloudView = null;
    target.shangProtraitLl = null;
    target.shangListView = null;
    target.shangNumText = null;
    target.moreRl = null;
    target.titleView = null;

    // Removing each listener means a click arriving after unbind no longer reaches
    // setClickListener; the stored view is then dropped.
    view2131757445.setOnClickListener(null);
    view2131757445 = null;
    view2131757447.setOnClickListener(null);
    view2131757447 = null;
    view2131757461.setOnClickListener(null);
    view2131757461 = null;
    view2131756314.setOnClickListener(null);
    view2131756314 = null;
    view2131757451.setOnClickListener(null);
    view2131757451 = null;
    view2131757455.setOnClickListener(null);
    view2131757455 = null;
    view2131757456.setOnClickListener(null);
    view2131757456 = null;
    view2131756315.setOnClickListener(null);
    view2131756315 = null;
    view2131757452.setOnClickListener(null);
    view2131757452 = null;
    view2131757442.setOnClickListener(null);
    view2131757442 = null;
  }
}
