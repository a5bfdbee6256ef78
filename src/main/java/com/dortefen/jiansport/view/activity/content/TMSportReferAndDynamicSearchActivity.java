/*
 * Shows a search results screen for a keyword that arrives in the launching intent. initView binds
 * the views, reads the page type and keyword, shows the keyword as the title, and routes the
 * recycler's page requests into requestData. requestData posts a keyword query for that page with
 * a page size of 20. It tags the request by page type and passes the reply to the recycler unless
 * the user has already left the screen.
 */
package com.dortefen.jiansport.view.activity.content;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.view.content.TMSportReferenceRecycler;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;

public class TMSportReferAndDynamicSearchActivity extends TMBaseActivity {
    private String pageType = "";
    private String keyWord = "";

    public static final String PageType_SportRefer = "0";
    public static final String PageType_Dynamic = "1";

    RelativeLayout backRl;
    TextView searchText;

    TMSportReferenceRecycler referenceRecycler;
    @Override
    public void initView() {
        backRl = (RelativeLayout) bind(R.id.sport_refer_and_dynamic_search_back_rl);
        searchText = (TextView) bind(R.id.sport_refer_and_dynamic_search_title_text);
        referenceRecycler = (TMSportReferenceRecycler) bind(R.id.sport_refer_and_dynamic_search_recycler);

        referenceRecycler.setNoDataStr("暂时没有相关数据哦", "");

        // pageType must be PageType_SportRefer ("0") or PageType_Dynamic ("1"). With any other
        // value, requestData matches no case and no data is ever requested.
        pageType = getIntent().getStringExtra("Para_Page_Type");
        keyWord = getIntent().getStringExtra("Para_Key_Word");

        searchText.setText(keyWord);

        backRl.setOnClickListener(view -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(this);
        });

        // The recycler's page number is converted to a string, so page 2 becomes "2". Its pageSize
        // argument is not used, because requestData always asks for "20".
        referenceRecycler.setRequestListDataListener((currentPage, pageSize) -> requestData(Integer.toString(currentPage)));
    }

    @Override
    public void requestData(String page) {
        // Both branches send the same keyword query. They differ only in the final tag,
        // "fromRefer" or "fromDyn".
        switch (pageType){
            case PageType_SportRefer:
                connectorUtil.postContentList(
                        TMUserInfor.getInstance().getUserId(),
                        "keyword", keyWord,
                        page, "20", data -> {
                            // isLeavePage is checked so that a reply arriving after the user has
                            // left this screen does not update its recycler.
                            if (!isLeavePage) {
                                referenceRecycler.setDataRetart(data);
                            }
                        },"fromRefer");
                break;
            case PageType_Dynamic:
                connectorUtil.postContentList(
                        TMUserInfor.getInstance().getUserId(),
                        "keyword", keyWord,
                        page, "20", data -> {
                            if (!isLeavePage) {
                                referenceRecycler.setDataRetart(data);
                            }
                        },"fromDyn");
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_sport_refer_and_dynamic_search_activity;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

}
