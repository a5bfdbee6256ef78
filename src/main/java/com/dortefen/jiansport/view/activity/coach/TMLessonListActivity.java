/*
 * Lists lessons filtered by a page type and parameters read from the intent. The recycler asks for
 * each page through its request listener, which passes the page number as a string to requestData.
 * requestData picks one of six presenter queries by page type and hands the resulting list back to
 * the recycler.
 */
package com.dortefen.jiansport.view.activity.coach;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.coach.tab.TMTabLessonRecycler;
import com.dortefen.jiansport.presenter.TMLessonListFromMarkActivityPrensenter;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.view.IView.ITMLessonListFromMarkActivityView;
import com.wy.umlibrary.TMUmengHelper;

public class TMLessonListActivity extends TMBaseActivity implements ITMLessonListFromMarkActivityView {

    WYTitleView titleView;

    String pageTitle;

    TMTabLessonRecycler lessonRecycler;

    TMLessonListFromMarkActivityPrensenter tmLessonListFromMarkActivityPrensenter;

    @Override
    public TMBasePresenter getBasePresenter() {
        // Created here and kept in a field because requestData calls its queries, so this must run
        // before any page request.
        tmLessonListFromMarkActivityPrensenter = new TMLessonListFromMarkActivityPrensenter(this) ;
        return tmLessonListFromMarkActivityPrensenter;
    }

    /**
     * Page type codes matched against the "Para_Page_Type" extra in requestData's switch.
     */
    public static final String PAGE_TYPE_FROM_MARK = "0" ;
    public static final String PAGE_TYPE_FROM_COACH = "1";
    public static final String PAGE_TYPE_FROM_Venue = "2";
    public static final String PAGE_TYPE_FROM_KEYWORD = "3";
    public static final String PAGE_TYPE_FROM_KEYWORD_AND_VENUE = "4";
    public static final String PAGE_TYPE_FROM_KEYWORD_AND_COACH = "5";

    /**
     * This default is overwritten by the intent extra in initView.
     */
    String pageType = PAGE_TYPE_FROM_MARK ;

    String mark ;
    String coachId;
    String venueId;
    String keyword = "";



    @Override
    public void initView() {

        pageType = getIntent().getStringExtra("Para_Page_Type");
        mark = getIntent().getStringExtra("Para_Mark");
        coachId = getIntent().getStringExtra("Para_CoachId");
        pageTitle = getIntent().getStringExtra("Para_Page_Title");
        venueId = getIntent().getStringExtra("Para_Venue_Id");
        // All extras are read regardless of page type; each query in requestData uses only the
        // ones it needs.
        keyword = getIntent().getStringExtra("Para_Key_Word");

        titleView = (WYTitleView) bind(R.id.lesson_list_from_mark_title_view);

        lessonRecycler= (TMTabLessonRecycler) bind(R.id.lesson_list_from_mark_recycler);


        titleView.setTheme(WYTitleView.THEME_WHITE);
        setTitleTopViewTheme(WYTitleView.THEME_WHITE);
        titleView.setData(pageTitle);

        // Converts the recycler's int page number to a string for requestData and sets the text
        // and icon shown when a query returns nothing.
        lessonRecycler.setNoDataStr("\u6ca1\u6709\u641c\u7d22\u5230\u8be5\u6761\u4ef6\u4e0b\u7684\u8bfe\u7a0b\u54e6","").setNoDataIconRes(R.mipmap.tm_no_data_icon3).setRequestListDataListener((pageNum, extra) -> requestData(pageNum + ""));




    }

    @Override
    public void requestData(String pageNum) {

        // Each case sends only the filters its query takes; for example, type "5" sends coachId
        // and keyword. An unrecognised type sends no request, so the list never receives data.
        switch (pageType){
            case PAGE_TYPE_FROM_MARK:
                tmLessonListFromMarkActivityPrensenter.postLessonList(mark, pageNum, list -> lessonRecycler.setData(list));
                break;
            case PAGE_TYPE_FROM_COACH:
                // The coach query also passes venueId, which may be absent when the caller did not
                // supply it.
                tmLessonListFromMarkActivityPrensenter.postLessonList_FromCoach(coachId, pageNum, venueId, list -> lessonRecycler.setData(list));
                break;

            case PAGE_TYPE_FROM_Venue:
                tmLessonListFromMarkActivityPrensenter.postReleaseLessonList_FromVenue(venueId, pageNum, list -> lessonRecycler.setData(list));
                break;

            case PAGE_TYPE_FROM_KEYWORD:
                tmLessonListFromMarkActivityPrensenter.postReleaseLessonList_FromKeyword(keyword, pageNum, list -> lessonRecycler.setData(list));
                break;
            case PAGE_TYPE_FROM_KEYWORD_AND_VENUE:
                tmLessonListFromMarkActivityPrensenter.postReleaseLessonList_FromKeywordAndVenueId(venueId ,keyword, pageNum, list -> lessonRecycler.setData(list));
                break;
            case PAGE_TYPE_FROM_KEYWORD_AND_COACH:
                tmLessonListFromMarkActivityPrensenter.postReleaseLessonList_FromKeywordAndCoach(coachId, keyword, pageNum, list -> lessonRecycler.setData(list));
                break;
            default:
                break;

        }


    }


    @Override
    public String getPageLabel() {
        return "page_lesson_list";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_lesson_list_activity;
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
    public boolean reservedMethod() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts Umeng page tracking under the same label that onPause uses to end it.
        TMUmengHelper.onlyActivityResume(this, "page_lesson_list");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_lesson_list");
    }
}
