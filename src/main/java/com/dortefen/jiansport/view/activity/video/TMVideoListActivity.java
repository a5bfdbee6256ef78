/*
 * Lists videos for a keyword. initView wires the back button, reads the keyword and title extras
 * and lets the recycler request pages, which requestData serves through
 * connectorUtil.postContentList with a page size of 20. Only page type "0" issues a request.
 */
package com.dortefen.jiansport.view.activity.video;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.view.video.TMVideoSplendidMomentRecycler;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;

/**
 * 视频播放列表
 */
public class TMVideoListActivity extends TMBaseActivity{

    /**
     * Value of the "Para_Page_Type" extra that selects the keyword search.
     */
    public static final String PageType_KeyWord = "0";

    TextView titleText;
    RelativeLayout backRl;
    TMVideoSplendidMomentRecycler videoRecycler;

    String keyWord;
    String title;

    @Override
    public void initView() {
        titleText = bind(R.id.video_list_item_title_text);
        backRl = bind(R.id.video_list_back_rl);
        videoRecycler = bind(R.id.video_list_recycler);

        backRl.setOnClickListener((o)->{
            finish();
            WYPageAnimUtils.finishDefailAnim(this);
        });

        keyWord  = getIntent().getStringExtra("Para_Key_Word");
        titleText.setText(getIntent().getStringExtra("Para_Page_Title"));

        videoRecycler.setNoDataStr("暂时没有相关内容哦","").setRequestListDataListener((pageIndex, pageSize) -> {
            requestData(Integer.toString(pageIndex));
        });
    }

    @Override
    public void requestData(String page) {
        String pageType = getIntent().getStringExtra("Para_Page_Type");
        // The extra must be present, because a switch on a null String throws
        // NullPointerException; any value other than "0" sends no request.
        switch (pageType){
            case PageType_KeyWord:
                connectorUtil.postContentList(TMUserInfor.getInstance().getUserId(),"keyword",keyWord,page,"20", list->{
                    // Results that arrive after the user has left the page are dropped.
                    if(!isLeavePage)
                        videoRecycler.setDataRetart(list);
                },"fromVideo");
                break;
        }
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_video_list_activity;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

}
