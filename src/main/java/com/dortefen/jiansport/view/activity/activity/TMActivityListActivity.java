/*
 * Builds a titled list page whose content is a TMActivityListFragment chosen by the
 * "Para_Page_Type" intent extra. The title text comes from "Para_Page_Title". Types "1", "4" and
 * "5" create the fragment from the type alone. Type "3" also passes the "Para_Key_Word" extra as a
 * keyword. The back control and activityListClick both finish the page and then play the exit
 * animation.
 */
package com.dortefen.jiansport.view.activity.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.fragment.TMActivityListFragment;

public class TMActivityListActivity extends TMBaseFragmentActivity {

    RelativeLayout backRl;
    TextView titleText ;
    /**
     * Holds the page type; initView replaces the empty default with the intent extra before the
     * switch reads it.
     */
    String type = "" ;

    @Override
    public void initView()
    {
        titleText = (TextView) bind(R.id.activity_list_title_text);
        backRl = (RelativeLayout) bind(R.id.activity_list_back_rl);
        // Finishes first and then calls the exit animation helper for this activity, the same
        // steps as activityListClick.
        backRl.setOnClickListener(v -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(TMActivityListActivity.this);
        });
        type = getIntent().getStringExtra("Para_Page_Type");
        String orgText = getIntent().getStringExtra("Para_Page_Title");
        titleText .setText(orgText);
        // A recreated activity keeps the fragment restored into the container.
        if (getSupportFragmentManager().findFragmentById(R.id.activity_list_activity_F_rl) != null) {
            return;
        }
        // Only the listed cases add a fragment; any other type string leaves the container empty.
        // For example, type "2" skips both branches.
        switch (type)
        {
            case "1":
            case "4":
            case "5":
                TMActivityListFragment actFragment = TMActivityListFragment.getInstance(type);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.activity_list_activity_F_rl,actFragment);
                transaction.commit();
                break;
            case "3":
                String keyword = getIntent().getStringExtra("Para_Key_Word");
                // The keyword instance is always created with type "3", matching the case that
                // selects it.
                TMActivityListFragment actFragment1 = TMActivityListFragment.getKeyWordInstance(keyword,"3");
                FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                transaction1.add(R.id.activity_list_activity_F_rl,actFragment1);
                transaction1.commit();
                break;
        }
    }

    // The back button's click as ButterKnife's binding names it; initView's listener does the same.
    public void activityListClick(View view)
    {
        finish();
        WYPageAnimUtils.finishDefailAnim(TMActivityListActivity.this);
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.tm_activity_list_activity;
    }

    /**
     * Each call builds a fresh connector rather than returning a shared instance.
     */
    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil()
    {
        return new TMRequestConnectorUtil();
    }


    @Override
    public boolean reservedMethod()
    {
        return false;
    }

    @Override
    public boolean isImersiveDark()
    {
        // The true value chooses the dark variant of the immersive status area for this page.
        return true;
    }
}
