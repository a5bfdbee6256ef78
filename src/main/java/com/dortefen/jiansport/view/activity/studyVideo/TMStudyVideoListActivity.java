/*
 * Shows a list of study videos under a title passed in the launching Intent. The list itself lives
 * in a TMStudyVideoListFragment that is created once in initView. Its mode comes from the
 * "Para_Page_Type" extra: a keyword search or a sport category. The back button closes the screen
 * and plays the exit animation.
 */
package com.dortefen.jiansport.view.activity.studyVideo;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.fragment.studyVideo.TMStudyVideoListFragment;

public class TMStudyVideoListActivity extends TMBaseFragmentActivity {


    /**
     * Tapping this back area is routed to studyVideoListActivityClick through the click binding
     * below.
     */
    @BindView(R.id.studio_video_list_back_rl)
    RelativeLayout backRl;
    @BindView(R.id.studio_video_list_title_text)
    TextView titleText;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_study_video_list_activity;
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    /**
     * Only the back area is bound here, so the switch has a single case.
     */
    @OnClick({R.id.studio_video_list_back_rl})
    public void studyVideoListActivityClick(View view) {
        switch (view.getId()) {
            case R.id.studio_video_list_back_rl:
                finish();
                // The exit animation is started after finish() so it applies to this closing
                // screen.
                TMPageAnimUtils.finishDefailAnim(this);
                break;
        }

    }

    @Override
    public void initView() {
        titleText.setText(getIntent().getStringExtra("Para_Page_Title"));

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        TMStudyVideoListFragment fragment;

        // The page type picks which fragment arguments are filled: the keyword for "keyword", the
        // sport category id for "sportTypeId_NoSearch". The unused argument is passed as an empty
        // string. If the type matches neither case, no fragment is added and an empty transaction
        // is committed.
        switch (getIntent().getStringExtra("Para_Page_Type")) {
            case "keyword":
                fragment = TMStudyVideoListFragment.getInstance("keyword", getIntent().getStringExtra("Para_Key_Word"), "");
                // Both cases place the fragment into the same container view.
                transaction.add(R.id.studio_video_list_load_F_rl, fragment);
                break;
            case "sportTypeId_NoSearch":
                fragment = TMStudyVideoListFragment.getInstance("sportTypeId_NoSearch", "", getIntent().getStringExtra("Para_Sport_Category_Id"));
                transaction.add(R.id.studio_video_list_load_F_rl, fragment);
                break;
        }

        transaction.commit();
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // A fresh instance is returned on each call rather than a shared one.
        return new TMRequestConnectorUtil();
    }

}
