/*
 * Screen that shows a title taken from the launching intent and, when the page type is "1", fills
 * its container with a search-mode TMTabCircleListFragment built from a keyword extra. onCreate
 * sets the layout, binds the views and reads the type. Only then does it call initView, which
 * depends on both the bound title view and the type.
 */
package com.dortefen.jiansport.view.activity.jianCircle;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity2;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.view.fragment.tab.TMTabCircleListFragment;

public class TMCircleListActivity extends TMBaseFragmentActivity2 {


    @BindView(R.id.circle_list_title_text)
    TextView titleText;
    @BindView(R.id.circle_list_back_rl)
    RelativeLayout backRl;
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_circle_list_activity);
        ButterKnife.bind(this);
        // Read before initView, because the switch there chooses the fragment from this value.
        type = getIntent().getStringExtra("Para_Page_Type");
        initView();
    }

    public void initView() {
        titleText.setText(getIntent().getStringExtra("Para_Page_Title"));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Only "1" is handled. Any other value leaves the container empty and the started
        // transaction uncommitted.
        switch (type) {
            case "1":
                String keyWord = getIntent().getStringExtra("Para_Key_Word");
                TMTabCircleListFragment tmTabCircleListFragment = TMTabCircleListFragment.getInstance(TMTabCircleListFragment.CircleType_Search,keyWord);
                fragmentTransaction.add(R.id.circle_list_activity_F_rl, tmTabCircleListFragment);
                fragmentTransaction.commit();
                break;
        }

    }

    @OnClick({R.id.circle_list_back_rl
    })
    public void activityListClick(View v) {
        switch (v.getId()) {
            case R.id.circle_list_back_rl:
                // Closes the screen, then calls the shared page animation helper for its exit.
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
        }
    }
}
