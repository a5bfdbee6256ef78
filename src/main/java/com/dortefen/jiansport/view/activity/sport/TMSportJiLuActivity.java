/*
 * Shows a paged list of past records for the one sport type taken from the "Para_Page_Type" extra.
 * The list view asks for a page through its listener, requestData turns the page type into a
 * request code, and the presenter's callback fills the list. A removal listener registered with
 * the detail-remove utility lets another screen delete a row by position. onDestroy tears that
 * utility down.
 */
package com.dortefen.jiansport.view.activity.sport;

import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.sport.TMSportJiLuRecycler;
import com.dortefen.jiansport.presenter.TMSportJiLuPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.view.IView.ITMSportJiLuView;
import com.wy.umlibrary.TMUmengHelper;

/**
 * @类名 记录
 */
public class TMSportJiLuActivity extends TMBaseActivity implements ITMSportJiLuView {

    /**
     * Same "0" to "3" values as the entry screen, which passes one of them in.
     */
    public static final String PageType_ShiNei_Pao = "0";
    public static final String PageType_ShiWai_Pao = "1";
    public static final String PageType_ShiWai_Qi  = "2";
    public static final String PageType_ShiWai_Zou = "3";

    RelativeLayout backRl;
    TMSportJiLuRecycler sportJiLuRecycler;
    private String pageType = PageType_ShiNei_Pao;

    TMSportJiLuPresenter tmSportJiLuPresenter;
    @Override
    public TMBasePresenter getBasePresenter() {
        tmSportJiLuPresenter = new TMSportJiLuPresenter(this);
        return tmSportJiLuPresenter;
    }
    @Override
    public void initView() {
        sportJiLuRecycler = bind(R.id.sport_jilu_recycler);
        backRl = bind(R.id.sport_jilu_rl);

        // The list calls back with a page number and a second value. Only the page is used, turned
        // into a string for requestData.
        sportJiLuRecycler.setNoDataStr("咦，还没有您的运动记录呢","")
                         .setRequestListDataListener((page,day) -> { requestData(Integer.toString(page)); });

        backRl.setOnClickListener(v -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(this);
        });
        //从哪个页面来的
        pageType = getIntent().getStringExtra("Para_Page_Type");
        // position arrives as a string and is parsed to an int index when the delayed task runs.
        TMSportDetailShowRemoveListenerUtil.getInstence().setSportJiLuRemoveListener(position -> {
            // The delay lets the detail screen close before the row is removed. The row leaves
            // both the list and the screen, and an index past the end is skipped.
            handler.postDelayed(() -> {
                int positionInt = Integer.parseInt(position);
                if(sportJiLuRecycler.getData().size() > positionInt){
                    sportJiLuRecycler.removeItem(positionInt);
                }
            },300);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static teardown of the removal-listener holder registered in initView.
        TMSportDetailShowRemoveListenerUtil.destory();
    }

    @Override
    public void requestData(String page) {
        // The request code is the page type plus one: "0" sends "1" and "3" sends "4". An unknown
        // pageType sends no request. Each returned list goes straight to setData.
        switch (pageType){
            case PageType_ShiNei_Pao: {
                tmSportJiLuPresenter.getGameRunList(page,"1",list -> {
                    sportJiLuRecycler.setData(list);
                });                               
            } break;                                                                                        
            case PageType_ShiWai_Pao: {
                tmSportJiLuPresenter.getGameRunList(page,"2",list -> {
                    sportJiLuRecycler.setData(list);
                });
            } break;
            case PageType_ShiWai_Qi: {
                tmSportJiLuPresenter.getGameRunList(page,"3",list -> {
                    sportJiLuRecycler.setData(list);
                });
            } break;
            case PageType_ShiWai_Zou: {
                tmSportJiLuPresenter.getGameRunList(page,"4",list -> {
                    sportJiLuRecycler.setData(list);
                });
            } break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this,getPageLabel());
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,getPageLabel());
    }


    @Override
    public int getLayoutResId() { return R.layout.tm_sport_ji_lu_activity; }

    @Override
    public String getPageLabel() {
        return "page_peisu_sport_record";
    }

    @Override
    public boolean isImersiveDark() { return false; }

    @Override
    public boolean isAddTopView() { return false; }

    @Override
    public boolean reservedMethod() { return false; }
}
