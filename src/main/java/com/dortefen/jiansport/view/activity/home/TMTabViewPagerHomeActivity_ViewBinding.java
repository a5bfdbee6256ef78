/*
 * Looks up the bottom tab bar views of TMTabViewPagerHomeActivity inside a root view, stores them
 * in the activity's fields, and sends clicks on the four tab rows and the fabu row to
 * tabViewPagerHomeClick. The constructor does every lookup at once, so the activity's layout must
 * already be in place. unbind later reverses both steps. The five clickable views are also kept in
 * this object's own fields, because unbind needs them to detach listeners after the activity's
 * fields have been cleared.
 */
package com.dortefen.jiansport.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMTabViewPagerHomeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled. unbind sets this to null, and that null is how a second
     * unbind call is detected.
     */
    private TMTabViewPagerHomeActivity target;

    /**
     * Clickable views kept here only so unbind can remove their listeners. There is one for each
     * view that routes to tabViewPagerHomeClick.
     */
    private View view2131755362;
    private View view2131755369;
    private View view2131755365;
    private View view2131755372;
    private View view2131757202;

    @UiThread
    public TMTabViewPagerHomeActivity_ViewBinding(TMTabViewPagerHomeActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found. Calling this before the layout is set makes the first required lookup
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TMTabViewPagerHomeActivity_ViewBinding(final TMTabViewPagerHomeActivity target, View source) {
        this.target = target;

        View view;
        // A clickable view is looked up once as a plain View and then cast, so the same instance
        // gets both the field and the listener. The description string goes into the exception
        // raised if the id is absent or the type does not match.
        view = Utils.findRequiredView(source, R.id.tab_home_tab_home_ll, "field 'tabHomeLl' and method 'tabViewPagerHomeClick'");
        target.tabHomeLl = Utils.castView(view, R.id.tab_home_tab_home_ll, "field 'tabHomeLl'", LinearLayout.class);
        view2131755362 = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still being handled, so a fast double tap calls tabViewPagerHomeClick once. The handler
        // receives the tapped view and can tell the five rows apart only by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tabViewPagerHomeClick(p0);
            }
        });
        // The image and text of each tab are bound without listeners; only the enclosing row
        // reacts to taps.
        target.tabHomeImg = Utils.findRequiredViewAsType(source, R.id.tab_home_tab_home_img, "field 'tabHomeImg'", ImageView.class);
        target.tabHomeText = Utils.findRequiredViewAsType(source, R.id.tab_home_tab_home_text, "field 'tabHomeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tab_home_tab_circle_ll, "field 'tabCircleLl' and method 'tabViewPagerHomeClick'");
        target.tabCircleLl = Utils.castView(view, R.id.tab_home_tab_circle_ll, "field 'tabCircleLl'", LinearLayout.class);
        view2131755369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tabViewPagerHomeClick(p0);
            }
        });
        target.tabCircleImg = Utils.findRequiredViewAsType(source, R.id.tab_home_tab_cirlce_img, "field 'tabCircleImg'", ImageView.class);
        target.tabCircleText = Utils.findRequiredViewAsType(source, R.id.tab_home_tab_circle_text, "field 'tabCircleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tab_home_tab_venue_ll, "field 'tabVenueLl' and method 'tabViewPagerHomeClick'");
        target.tabVenueLl = Utils.castView(view, R.id.tab_home_tab_venue_ll, "field 'tabVenueLl'", LinearLayout.class);
        view2131755365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tabViewPagerHomeClick(p0);
            }
        });
        target.tabVenueImg = Utils.findRequiredViewAsType(source, R.id.tab_home_tab_venue_img, "field 'tabVenueImg'", ImageView.class);
        target.tabVenueText = Utils.findRequiredViewAsType(source, R.id.tab_home_tab_venue_text, "field 'tabVenueText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tab_home_tab_mine_ll, "field 'tabMineLl' and method 'tabViewPagerHomeClick'");
        target.tabMineLl = Utils.castView(view, R.id.tab_home_tab_mine_ll, "field 'tabMineLl'", LinearLayout.class);
        view2131755372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tabViewPagerHomeClick(p0);
            }
        });
        target.tabMineImg = Utils.findRequiredViewAsType(source, R.id.tab_home_tab_mine_img, "field 'tabMineImg'", ImageView.class);
        target.tabMineText = Utils.findRequiredViewAsType(source, R.id.tab_home_tab_mine_text, "field 'tabMineText'", TextView.class);
        // Bound as a field but given no click listener, unlike the rows on either side of it.
        target.tabCenterEmpytLl = Utils.findRequiredViewAsType(source, R.id.tab_home_tab_center_empty_ll, "field 'tabCenterEmpytLl'", LinearLayout.class);
        // The fabu row is a RelativeLayout stored in the fabuText field. It shares the same click
        // handler as the four tabs.
        view = Utils.findRequiredView(source, R.id.tab_home_tab_fabu_rl, "field 'fabuText' and method 'tabViewPagerHomeClick'");
        target.fabuText = Utils.castView(view, R.id.tab_home_tab_fabu_rl, "field 'fabuText'", RelativeLayout.class);
        view2131757202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tabViewPagerHomeClick(p0);
            }
        });
        target.bigRl = Utils.findRequiredViewAsType(source, R.id.tab_home_big_rl, "field 'bigRl'", RelativeLayout.class);
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.tab_home_bottom_ll, "field 'bottomLl'", LinearLayout.class);
        // Bound as a plain View, so no cast or type check is done.
        target.bottomView = Utils.findRequiredView(source, R.id.tab_home_tab_bottom_hor_view, "field 'bottomView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TMTabViewPagerHomeActivity target = this.target;
        // Clearing target first makes unbind single-use: a second call finds null and throws
        // instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be released even if the activity object outlives its
        // layout.
        target.tabHomeLl = null;
        target.tabHomeImg = null;
        target.tabHomeText = null;
        target.tabCircleLl = null;
        target.tabCircleImg = null;
        target.tabCircleText = null;
        target.tabVenueLl = null;
        target.tabVenueImg = null;
        target.tabVenueText = null;
        target.tabMineLl = null;
        target.tabMineImg = null;
        target.tabMineText = null;
        target.tabCenterEmpytLl = null;
        target.fabuText = null;
        target.bigRl = null;
        target.bottomLl = null;
        target.bottomView = null;

        // Each listener captures the activity, so removing it breaks the link from the view back
        // to the activity. The stored view reference is then dropped as well.
        view2131755362.setOnClickListener(null);
        view2131755362 = null;
        view2131755369.setOnClickListener(null);
        view2131755369 = null;
        view2131755365.setOnClickListener(null);
        view2131755365 = null;
        view2131755372.setOnClickListener(null);
        view2131755372 = null;
        view2131757202.setOnClickListener(null);
        view2131757202 = null;
    }
}
