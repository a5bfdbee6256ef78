/*
 * Binds the venue detail activity's fields to views looked up by resource id and sends clicks on
 * seven of those views to the activity's venueDetailClick. The constructor fills every field and
 * attaches debounced listeners. Each clickable view is also kept in a private field of its own,
 * because unbind clears the activity's fields and then still needs those views to detach their
 * listeners. unbind must be called at most once per binding.
 */
package com.dortefen.jiansport.view.activity.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.TMPingLunView;
import com.dortefen.jiansport.expand.view.other.TMScrollChangeListenerScrollView;
import com.dortefen.jiansport.expand.view.TMStarView;
import com.dortefen.jiansport.expand.view.venue.TMVenueDetailKaQuanRecycler;
import com.dortefen.jiansport.vender.banner.banner.TMVenueDetailLunBoItem;

public class TMVenueDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; its null state is how a second unbind is
     * detected.
     */
    private TMVenueDetailActivity target;

    /**
     * Kept apart from the activity's own field so unbind can still reach the view after it nulls
     * target.backRl.
     */
    private View backRlView;
    private View phoneLlView;
    private View moreRlView;
    private View attentionRlView;
    private View shareRlView;
    private View commentLlView;
    private View mapRlView;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set on the
     * activity before this runs, or the required lookups fail.
     */
    @UiThread
    public TMVenueDetailActivity_ViewBinding(TMVenueDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in one pass: every lookup is required, so a missing id or a wrong view type stops the
     * constructor with an exception rather than leaving a field null.
     */
    @UiThread
    public TMVenueDetailActivity_ViewBinding(final TMVenueDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the found view long enough to cast it, save it
        // and attach its listener.
        View view;
        // The description string is what Butterknife puts in its error message when this id is
        // absent from source.
        view = Utils.findRequiredView(source, R.id.venue_detail_back_rl, "field 'backRl' and method 'venueDetailClick'");
        // Casts the view found on the line above rather than searching again; the cast fails if
        // the layout declares another view class for this id.
        target.backRl = Utils.castView(view, R.id.venue_detail_back_rl, "field 'backRl'", RelativeLayout.class);
        backRlView = view;
        // The debouncing listener drops a click that arrives while an earlier click is still
        // within its debounce window, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, so the same activity method serves all seven
                // clickable views.
                target.venueDetailClick(p0);
            }
        });
        // Fields with no click handler use findRequiredViewAsType, which finds and casts in one
        // step and keeps no extra reference.
        target.banner = Utils.findRequiredViewAsType(source, R.id.venue_detail_banner, "field 'banner'", TMVenueDetailLunBoItem.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.venue_detail_title_text, "field 'titleText'", TextView.class);
        // Same pattern as the back button: find, cast, remember the view, then attach a listener
        // that calls venueDetailClick.
        view = Utils.findRequiredView(source, R.id.venue_detail_phone_ll, "field 'phoneLl' and method 'venueDetailClick'");
        target.phoneLl = Utils.castView(view, R.id.venue_detail_phone_ll, "field 'phoneLl'", LinearLayout.class);
        phoneLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.venueDetailClick(p0);
            }
        });
        target.loacateText = Utils.findRequiredViewAsType(source, R.id.venue_detail_locate_text, "field 'loacateText'", TextView.class);
        target.describleText = Utils.findRequiredViewAsType(source, R.id.venue_detail_describle_text, "field 'describleText'", TextView.class);
        // The root layout id of the activity is bound here like any child view.
        target.bigRl = Utils.findRequiredViewAsType(source, R.id.tm_venue_detail_activity, "field 'bigRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.venue_detail_more_rl, "field 'moreRl' and method 'venueDetailClick'");
        target.moreRl = Utils.castView(view, R.id.venue_detail_more_rl, "field 'moreRl'", RelativeLayout.class);
        moreRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.venueDetailClick(p0);
            }
        });
        target.xiangmuAndTimeText = Utils.findRequiredViewAsType(source, R.id.venue_detail_xiang_mu_text, "field 'xiangmuAndTimeText'", TextView.class);
        target.distanceText = Utils.findRequiredViewAsType(source, R.id.venue_detail_distance_text, "field 'distanceText'", TextView.class);
        // Binds to a custom recycler class; the layout must declare that exact class or a subclass
        // for the cast to pass.
        target.kaQuanRecycler = Utils.findRequiredViewAsType(source, R.id.venue_detail_activity_recycler, "field 'kaQuanRecycler'", TMVenueDetailKaQuanRecycler.class);
        target.venueActivityLl = Utils.findRequiredViewAsType(source, R.id.venue_detail_activity_ll, "field 'venueActivityLl'", LinearLayout.class);
        target.pingLunView = Utils.findRequiredViewAsType(source, R.id.venue_detail_pinglun_view, "field 'pingLunView'", TMPingLunView.class);
        target.titleGoneRl = Utils.findRequiredViewAsType(source, R.id.venue_detail_gong_title_rl, "field 'titleGoneRl'", RelativeLayout.class);
        target.backText = Utils.findRequiredViewAsType(source, R.id.venue_detail_back_text, "field 'backText'", TextView.class);
        target.topTitleText = Utils.findRequiredViewAsType(source, R.id.venue_detail_top_title_text, "field 'topTitleText'", TextView.class);
        // Binds to a scroll view subclass, so the layout must declare that class for the cast to
        // pass.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.venue_detail_scroll_view, "field 'scrollView'", TMScrollChangeListenerScrollView.class);
        // The attention, share, comment and map views below follow the same four steps as the
        // earlier clickable views.
        view = Utils.findRequiredView(source, R.id.venue_detail_attention_rl, "field 'attentionRl' and method 'venueDetailClick'");
        target.attentionRl = Utils.castView(view, R.id.venue_detail_attention_rl, "field 'attentionRl'", RelativeLayout.class);
        attentionRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.venueDetailClick(p0);
            }
        });
        target.attentionText = Utils.findRequiredViewAsType(source, R.id.venue_detail_attention_text, "field 'attentionText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.venue_detail_attention_share_rl, "field 'shareRl' and method 'venueDetailClick'");
        target.shareRl = Utils.castView(view, R.id.venue_detail_attention_share_rl, "field 'shareRl'", RelativeLayout.class);
        shareRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.venueDetailClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.venue_detail_comment_ll, "field 'commentLl' and method 'venueDetailClick'");
        target.commentLl = Utils.castView(view, R.id.venue_detail_comment_ll, "field 'commentLl'", LinearLayout.class);
        commentLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.venueDetailClick(p0);
            }
        });
        // Last of the seven clickable views; its listener must be removed in unbind just like the
        // others.
        view = Utils.findRequiredView(source, R.id.venue_detail_map_icon_rl, "field 'mapRl' and method 'venueDetailClick'");
        target.mapRl = Utils.castView(view, R.id.venue_detail_map_icon_rl, "field 'mapRl'", RelativeLayout.class);
        mapRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.venueDetailClick(p0);
            }
        });
        target.timeText = Utils.findRequiredViewAsType(source, R.id.venue_detail_time_text, "field 'timeText'", TextView.class);
        target.starView = Utils.findRequiredViewAsType(source, R.id.venue_detail_star_view, "field 'starView'", TMStarView.class);
        target.commentNumText = Utils.findRequiredViewAsType(source, R.id.venue_detail_comment_num_text, "field 'commentNumText'", TextView.class);
        // Bound without a listener, so a click on it does not call venueDetailClick.
        target.toMorePingJiaRl = Utils.findRequiredViewAsType(source, R.id.venue_detail_to_more_pinglun_rl, "field 'toMorePingJiaRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TMVenueDetailActivity target = this.target;
        // Throws on a second call, since the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so even if a later step throws, a second unbind still fails
        // fast instead of running again.
        this.target = null;

        // Nulls every bound field so the activity holds no views once unbinding is done.
        target.backRl = null;
        target.banner = null;
        target.titleText = null;
        target.phoneLl = null;
        target.loacateText = null;
        target.describleText = null;
        target.bigRl = null;
        target.moreRl = null;
        target.xiangmuAndTimeText = null;
        target.distanceText = null;
        target.kaQuanRecycler = null;
        target.venueActivityLl = null;
        target.pingLunView = null;
        target.titleGoneRl = null;
        target.backText = null;
        target.topTitleText = null;
        target.scrollView = null;
        target.attentionRl = null;
        target.attentionText = null;
        target.shareRl = null;
        target.commentLl = null;
        target.mapRl = null;
        target.timeText = null;
        target.starView = null;
        target.commentNumText = null;
        target.toMorePingJiaRl = null;

        // Removes each listener and then drops the saved view; each listener holds the activity,
        // so removing them keeps the views from referring back to it.
        backRlView.setOnClickListener(null);
        backRlView = null;
        phoneLlView.setOnClickListener(null);
        phoneLlView = null;
        moreRlView.setOnClickListener(null);
        moreRlView = null;
        attentionRlView.setOnClickListener(null);
        attentionRlView = null;
        shareRlView.setOnClickListener(null);
        shareRlView = null;
        commentLlView.setOnClickListener(null);
        commentLlView = null;
        mapRlView.setOnClickListener(null);
        mapRlView = null;
    }
}
