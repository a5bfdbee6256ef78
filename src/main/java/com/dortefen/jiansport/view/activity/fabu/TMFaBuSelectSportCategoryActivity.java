/*
 * Shows a grid of sport categories and reports the user's pick to the rest of the app by broadcast
 * rather than by activity result. select sends the category id and name under the action
 * Action_FaBu_Select_Sport_Category, then closes with the same slide-to-bottom transition the back
 * control uses. Page visits are reported to TMUmengHelper under the label from getPageLabel.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity2;
import com.dortefen.jiansport.expand.view.fabu.TMSelectSportCategoryRecycler;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.wy.umlibrary.TMUmengHelper;

/**
 * 选择活动种类界面
 */

public class TMFaBuSelectSportCategoryActivity extends TMBaseActivity2 implements TMSelectSportCategoryRecycler.SelectSportCategoryRecyclerItemClickListener {
    RelativeLayout backRl;
    LinearLayout affirmLl;
    TMSelectSportCategoryRecycler selectSportCategoryRecycler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_fa_bu_select_sport_category_activity);
        backRl = findViewById(R.id.fabu_activity_select_sport_category_back_rl);
        affirmLl = findViewById(R.id.fabu_activity_select_sport_category_affirm_ll);
        selectSportCategoryRecycler = findViewById(R.id.fabu_activity_select_sport_category_grid);

        backRl.setOnClickListener((v) -> {  ///返回
            TMFaBuSelectSportCategoryActivity.this.finish();
            WYPageAnimUtils.closeToBottom(TMFaBuSelectSportCategoryActivity.this);
        });
        affirmLl.setOnClickListener((v) -> {

        });
        // The grid calls select when an item is tapped.
        selectSportCategoryRecycler.setSelectSportCategoryRecyclerItemClickListener(this);
    }

    @Override
    public void select(String sportCateId, String sportCateName) {
        // Any receiver registered for this action gets the title and id extras; the page closes
        // right after sending and waits for no reply.
        Intent broadIntent = new Intent();
        broadIntent.putExtra("Para_Sport_Category_Title",sportCateName);
        broadIntent.putExtra("Para_Sport_Category_Id",sportCateId);
        broadIntent.setAction("Action_FaBu_Select_Sport_Category");
        sendBroadcast(broadIntent);   ///发送广播
        finish();
        WYPageAnimUtils.closeToBottom(this);
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public String getPageLabel() {
        return "page_release_activity_select_sport_type";
    }

    /**
     * Resume and pause report the same label, bracketing the time this page is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this,getPageLabel());
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,getPageLabel());
    }
}
