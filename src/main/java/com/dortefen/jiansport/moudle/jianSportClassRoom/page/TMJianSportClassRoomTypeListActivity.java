/*
 * Lists articles that match a keyword passed in the launching intent, and shows the keyword as the
 * page title. The recycler asks for pages through its request listener, which passes the page
 * number to requestData. The presenter searches by keyword and page and hands the results back to
 * the recycler.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.page;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.wenzhang.TMWenZhangRecycler;
import com.dortefen.jiansport.moudle.jianSportClassRoom.callBack.ITMJianSportClassRoomTypeListActivityView;
import com.dortefen.jiansport.moudle.jianSportClassRoom.presenter.TMJianSportClassRoomTypeListActivityPresenter;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;

//课堂内容推荐类型列表界面，标题为本地推荐类型标题一致
public class TMJianSportClassRoomTypeListActivity extends TMBaseActivity implements ITMJianSportClassRoomTypeListActivityView {


    WYTitleView titleView;
    TMWenZhangRecycler roomTypeListRecycler;
    TMJianSportClassRoomTypeListActivityPresenter jianSportClassRoomTypeListActivityPresenter;
    private String keyWord; //查询关键字
    private String pageType;
    public static String PAGE_TYPE_SPORT_TYPE = "0";
    public static String PAGE_TYPE_APPARATUS = "1";

    @Override
    public TMBasePresenter getBasePresenter() {
        jianSportClassRoomTypeListActivityPresenter = new TMJianSportClassRoomTypeListActivityPresenter(this);
        return jianSportClassRoomTypeListActivityPresenter;
    }

    @Override
    public void initView() {
        // Both extras are read before the views are set up. A missing Para_Key_Word leaves keyWord
        // null, and null is then used as both the title and the search term.
        pageType = getIntent().getStringExtra("Para_Page_Type");
        keyWord = getIntent().getStringExtra("Para_Key_Word");
        titleView = (WYTitleView) bind(R.id.jian_sport_class_room_type_title_view);
        roomTypeListRecycler = (TMWenZhangRecycler) bind(R.id.jian_sport_class_room_type_recycler);
        titleView.setTheme(WYTitleView.THEME_WHITE);
        setTitleTopViewTheme(WYTitleView.THEME_WHITE);
        roomTypeListRecycler.setNoDataStr("咦？没有搜索到相关内容哦~", "");
        titleView.setData(keyWord);
        // The page number is turned into a string, so page 2 requests "2". typeUpdate is not
        // passed on.
        roomTypeListRecycler.setRequestListDataListener((currentPage, typeUpdate) -> {
            requestData(currentPage + "");
        });
    }

    @Override
    public void requestData(String page) {
        //请求内容
        jianSportClassRoomTypeListActivityPresenter.postContentList_SearchArticle(keyWord, page, v -> {
            roomTypeListRecycler.setData(v);
        });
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
        return true;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_jian_sport_class_room_type_list_activity;
    }


}
