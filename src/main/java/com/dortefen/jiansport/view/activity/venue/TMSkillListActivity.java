/*
 * Shows a paged list of courses, picking the query from the Para_Page_Type intent extra: by venue,
 * by keyword, or by both. initView reads the venue id, page type and keyword from the intent, then
 * wires the recycler so each page it asks for goes through requestData. requestData calls the
 * matching presenter method and hands the returned list back to the recycler. The presenter is
 * built in getBasePresenter and has to exist before the first page is requested.
 */
package com.dortefen.jiansport.view.activity.venue;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.moudle.venue.view.TMSkillRecycler;
import com.dortefen.jiansport.presenter.TMSkillListActivityPresenter;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.view.IView.ITMSkillListActivityView;
import com.wy.umlibrary.TMUmengHelper;

/**
 * 描述：课程列表
 */
public class TMSkillListActivity extends TMBaseActivity implements ITMSkillListActivityView{

    public static final String PAGE_TYPE_VENUE="1";// 从场馆进入
    public static final String PAGE_TYPE_KEYWORD="2";// 从关键字进入
    public static final String PAGE_TYPE_VENUE_AND_KEYWORD="3";// 从场馆和关键字进入
    /**
     * The venue default is overwritten in initView by the intent extra, so a missing extra leaves
     * this null.
     */
    String pageType=PAGE_TYPE_VENUE;
    WYTitleView titleView;
    TMSkillRecycler skillRecycler;

    TMSkillListActivityPresenter tmSkillListActivityPresenter;

    String venueId;
    String keyword="";


    @Override
    public TMBasePresenter getBasePresenter() {
        // requestData calls the field kept here, so this has to run before the recycler requests
        // any page.
        tmSkillListActivityPresenter= new TMSkillListActivityPresenter(this);
        return tmSkillListActivityPresenter;
    }

    @Override
    public void initView() {
        venueId=getIntent().getStringExtra("Para_Venue_Id");
        // The switch in requestData uses this value; a Java switch on a null String throws
        // NullPointerException, so callers have to pass one of the three constants.
        pageType=getIntent().getStringExtra("Para_Page_Type");
        keyword=getIntent().getStringExtra("Para_Key_Word");

        titleView=(WYTitleView)bind(R.id.skill_list_title_view);
        skillRecycler=(TMSkillRecycler)bind(R.id.skill_list_recycler);

        titleView.setTheme(WYTitleView.THEME_DARK);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);
        skillRecycler.setVenueId(venueId);
        skillRecycler.setNoDataStr("咦？没有查询到内容哦~","");
        // Only the page number is used and allCount is ignored; the number is turned into a
        // String, so page 2 becomes "2".
        skillRecycler.setRequestListDataListener((page, allCount) -> {
            requestData(page+"");
        });
    }

    @Override
    public void requestData(String page) {
        // A pageType other than the three below requests nothing.
        switch (pageType){
            case PAGE_TYPE_VENUE_AND_KEYWORD:// 搜索+场馆
                // Each branch uses the same callback, so whichever query runs, its result list
                // reaches the recycler through setData.
                tmSkillListActivityPresenter.getClassList_fromKeywordAndVenue(venueId, keyword, page, (skillVoList) -> {
                    skillRecycler.setData(skillVoList);
                });
                break;
            case PAGE_TYPE_KEYWORD:// 搜索
                tmSkillListActivityPresenter.getClassList_fromKeyword(keyword, page, (skillVoList) -> {
                    skillRecycler.setData(skillVoList);
                });
                break;
            case PAGE_TYPE_VENUE:// 场馆
                tmSkillListActivityPresenter.getClassList(venueId, page, (skillVoList) -> {
                    skillRecycler.setData(skillVoList);
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same label as getPageLabel, and onPause closes it with the matching call.
        TMUmengHelper.onlyActivityResume(this,"page_skill_list");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,"page_skill_list");
    }


    /********************************************************  base */

    @Override
    public int getLayoutResId() {
        return R.layout.tm_skill_list_activity;
    }

    @Override
    public boolean isAddTopView() {
        return true;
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


    @Override
    public String getPageLabel() {
        return "page_skill_list";
    }
}
