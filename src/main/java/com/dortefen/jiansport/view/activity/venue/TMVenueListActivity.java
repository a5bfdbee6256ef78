/*
 * Hosts one venue list fragment chosen by the Para_Page_Type intent extra and shows the
 * Para_Page_Title extra as its heading. initView binds the header views and makes the back area
 * finish the screen with the exit animation. It then adds a TMVenueListFragment into the container
 * layout in a single committed transaction. "NearBy" and "JinXuan" build the fragment with
 * getInstance and "0"; "Keyword" builds it with getKeyWordInstance and the Para_Key_Word extra.
 * Resume and pause report the page label to the Umeng helper.
 */
package com.dortefen.jiansport.view.activity.venue;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.fragment.TMVenueListFragment;
import com.wy.umlibrary.TMUmengHelper;

/**
 * 描述：场馆列表
 */
public class TMVenueListActivity extends TMBaseFragmentActivity{

    RelativeLayout backRl;
    TextView titleText;
    RelativeLayout fRl;

    @Override
    public void initView() {
        backRl=(RelativeLayout)bind(R.id.venue_list_activity_back_rl);
        titleText=(TextView)bind(R.id.venue_list_activity_title_text);
        fRl=(RelativeLayout)bind(R.id.venue_list_activity_F_rl);

        titleText.setText(getIntent().getStringExtra("Para_Page_Title"));

        backRl.setOnClickListener((v) -> {
            // finish comes first and the exit animation call follows it.
            finish();
            WYPageAnimUtils.finishDefailAnim(this);
        });

        String pageType=getIntent().getStringExtra("Para_Page_Type");
        // Any other value adds no fragment and leaves the container empty. A null value throws
        // NullPointerException, because a Java switch on a String calls hashCode on it.
        switch (pageType){
            case "NearBy":{// 发现
                TMVenueListFragment fragment=TMVenueListFragment.getInstance("NearBy","0");
                FragmentTransaction ft= getSupportFragmentManager().beginTransaction();
                ft.add(R.id.venue_list_activity_F_rl,fragment);
                ft.commit();
                break;
            }
            case "JinXuan":{// 精选
                TMVenueListFragment fragment=TMVenueListFragment.getInstance("JinXuan","0");
                FragmentTransaction ft= getSupportFragmentManager().beginTransaction();
                ft.add(R.id.venue_list_activity_F_rl,fragment);
                ft.commit();
                break;
            }
            case "Keyword":{// 关键字
                TMVenueListFragment fragment=TMVenueListFragment.getKeyWordInstance("Keyword",getIntent().getStringExtra("Para_Key_Word"));
                FragmentTransaction ft= getSupportFragmentManager().beginTransaction();
                ft.add(R.id.venue_list_activity_F_rl,fragment);
                ft.commit();
                break;
            }
        }
    }

    /**
     * Same steps as the back listener: close the screen, then run the exit animation.
     */
    public void venueListActivityClick(View v) {
        finish();
        WYPageAnimUtils.finishDefailAnim(this);
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Returns a new connector on every call instead of keeping one.
        return new TMRequestConnectorUtil();
    }

    /********************************************************  base */

    @Override
    public boolean reservedMethod() {
        return false;
    }


    @Override
    public boolean isImersiveDark() {
        return true;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.tm_venue_list_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this,"page_venue_list");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,"page_venue_list");
    }

    @Override
    public String getPageLabel() {
        return "page_venue_list";
    }
}
