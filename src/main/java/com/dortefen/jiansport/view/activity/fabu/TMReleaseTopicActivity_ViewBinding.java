/*
 * Finds the release-topic screen's views under a root view, assigns ten of them to activity fields
 * and attaches a debounced click listener to four of them. Four holder fields keep the clickable
 * views, because unbind nulls the activity's fields first and still needs those views to detach
 * their listeners. Construction must come before unbind, and unbind can run only once.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.fabu.TMReleaseContentPicRecycler;
import com.dortefen.jiansport.vender.LiuBuJu.TagCloudLayoutX;

/**
 * Binds the release-topic screen. Every clickable view sends its clicks to setViewClickListener,
 * which gets the tapped view so it can tell them apart.
 */
public class TMReleaseTopicActivity_ViewBinding implements Unbinder {
  private TMReleaseTopicActivity target;

  private View backRlView;

  private View releaseRlView;

  private View topInputTopicTextView;

  private View selectTopicRlView;

  @UiThread
  public TMReleaseTopicActivity_ViewBinding(TMReleaseTopicActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMReleaseTopicActivity_ViewBinding(TMReleaseTopicActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is looked up once as a plain View. castView
    // then checks its type against the field, so an id that points at another widget type makes
    // castView throw instead of assigning.
    view = Utils.findRequiredView(source, R.id.release_topic_back_rl, "field 'backRl' and method 'setViewClickListener'");
    target.backRl = Utils.castView(view, R.id.release_topic_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    // DebouncingOnClickListener drops a further click that arrives before its re-enable step runs
    // on the main thread, so a quick double tap reaches setViewClickListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_topic_release_rl, "field 'releaseRl' and method 'setViewClickListener'");
    target.releaseRl = Utils.castView(view, R.id.release_topic_release_rl, "field 'releaseRl'", RelativeLayout.class);
    releaseRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_topic_topic_item_text, "field 'topInputTopicText' and method 'setViewClickListener'");
    target.topInputTopicText = Utils.castView(view, R.id.release_topic_topic_item_text, "field 'topInputTopicText'", TextView.class);
    topInputTopicTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClickListener(p0);
      }
    });
    target.edt = Utils.findRequiredViewAsType(source, R.id.release_topic_edt, "field 'edt'", EditText.class);
    target.picRecycler = Utils.findRequiredViewAsType(source, R.id.release_topic_pic_recycler, "field 'picRecycler'", TMReleaseContentPicRecycler.class);
    view = Utils.findRequiredView(source, R.id.release_topic_add_topic_text, "field 'selectTopicRl' and method 'setViewClickListener'");
    // The id release_topic_add_topic_text must belong to a RelativeLayout, since castView checks
    // the view against that class before assigning selectTopicRl.
    target.selectTopicRl = Utils.castView(view, R.id.release_topic_add_topic_text, "field 'selectTopicRl'", RelativeLayout.class);
    selectTopicRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClickListener(p0);
      }
    });
    target.bottomHotIndetnLl = Utils.findRequiredViewAsType(source, R.id.release_topic_bottom_two_topic_ll, "field 'bottomHotIndetnLl'", LinearLayout.class);
    target.bigView = Utils.findRequiredViewAsType(source, R.id.tm_release_topic_activity, "field 'bigView'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.release_topic_title_text, "field 'titleText'", TextView.class);
    target.indentCloudView = Utils.findRequiredViewAsType(source, R.id.release_topic_indent_view, "field 'indentCloudView'", TagCloudLayoutX.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMReleaseTopicActivity target = this.target;
    // Copying target into a local and clearing the field before anything else makes a second
    // unbind throw here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.releaseRl = null;
    target.topInputTopicText = null;
    target.edt = null;
    target.picRecycler = null;
    target.selectTopicRl = null;
    target.bottomHotIndetnLl = null;
    target.bigView = null;
    target.titleText = null;
    target.indentCloudView = null;

    // Removing the listeners matters because each anonymous listener holds the constructor's
    // target, so a view that outlives the screen would otherwise keep the activity reachable.
    backRlView.setOnClickListener(null);
    backRlView = null;
    releaseRlView.setOnClickListener(null);
    releaseRlView = null;
    topInputTopicTextView.setOnClickListener(null);
    topInputTopicTextView = null;
    selectTopicRlView.setOnClickListener(null);
    selectTopicRlView = null;
  }
}
