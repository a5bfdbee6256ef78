/*
 * Shows the extended functions page under settings, with a back button. A long press on the view
 * returned by getBigView() opens an in-app web page at a fixed address with a fixed title.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;

/**
 * 设置->更多  扩展功能
 */

public class TMExtendFunctionActivity extends TMBaseActivity {

    RelativeLayout backRl;

    @Override
    public void initView() {
        backRl = (RelativeLayout) bind(R.id.more_set_back_rl);
        // Called for its effect only; the returned instance is not kept.
        TMAppConfigSqlUtil.getIntance(this);
        backRl.setOnClickListener((View v) -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(TMExtendFunctionActivity.this);
        });

        getBigView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent = new Intent(TMExtendFunctionActivity.this, TMOtherX5WebActivity.class);
                // The web page is opened with page type "0", a fixed address and a fixed title.
                intent.putExtra("Para_Page_Type", "0");
                intent.putExtra("Para_Web_Url", "https://www.app-host.example/sports-web-test/modular/webApp/venueManage/system/html/testInterval.html");
                intent.putExtra("Para_Page_Title", "asd");
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMExtendFunctionActivity.this);
                // Returning false leaves the long press unconsumed, so Android may still run other
                // long-press handling for the view.
                return false;
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_extend_function_activity;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

}
