/*
 * Shows a paged list of lessons under a filter bar with four modes: sport, good reviews, price and
 * nearby. Each control sets selectType (plus sportId or jiaGeType), turns its own label white and
 * bold, turns the other labels grey, and calls requestData with page "1". requestData picks the
 * presenter call for the current mode and passes the returned list to the recycler. The recycler's
 * page callback reuses the same mode, so later pages keep the active filter, and sportId is sent
 * in every mode, so the other filters stay limited to the chosen sport.
 */
package com.dortefen.jiansport.view.fragment.coachMoudle;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.TMBaseV4Fragment;
import com.dortefen.jiansport.expand.view.activity.TMSelectSportPullDownPop2;
import com.dortefen.jiansport.expand.view.coach.TMClassJiaGeSortPop;
import com.dortefen.jiansport.expand.view.coach.TMClassListRecycler;
import com.dortefen.jiansport.presenter.TMClassListPresenter;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.IView.ITMClassListView;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;

import java.util.List;

/**
 * 课程列表
 */

public class TMClassListFragment extends TMBaseV4Fragment implements ITMClassListView {

    LinearLayout selectBigLl;

    LinearLayout sportLl;

    LinearLayout jiaGeLl;
    //2评论，3价格，4附近，5运动
    private String selectType = "5";

    TextView sportText;

    TextView haoPingText;

    TextView jiaGeText;

    TextView fuJinText;

    TextView sportSanJiaoText;

    TextView jiaGeSanJiaoText;

    TMClassListPresenter presenter;

    TMClassListRecycler classListRecycler;

    private final String JiaGeType_GaoToDi = "DESC";//高到低
    private final String JiaGeType_DiToGao = "ASC";//低到高

    /**
     * Stays empty until the price pop is confirmed, then holds the pop's chosen sort value, which
     * is sent only by the price request.
     */
    private String jiaGeType = "";

    private final String SelectType_Comment = "2";
    private final String SelectType_JiaGe = "3";
    private final String SelectType_NearBy = "4";
    private final String SelectType_Sport = "5";

    //选择运动类型的数据
    List<TMSportCategoryVo> coachSportList = null;
    /**
     * Passed back into the sport pop so it opens with the last choice marked; position 0 is the
     * "全部" entry once the list has been fetched.
     */
    private int sportSelectPoition = 0;

    /**
     * An empty id matches the "全部" entry and is what every request sends until a sport is picked.
     */
    private String sportId = "";

    @Override
    public int getLayoutRes() {
        return R.layout.tm_class_list_fragment;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // The field is kept because the click handlers and requestData call it directly with no
        // null check.
        presenter = new TMClassListPresenter(this);
        return presenter;
    }

    @Override
    public void initView() {
        selectBigLl = (LinearLayout) bind(R.id.class_list_select_big_ll);

        sportLl = (LinearLayout) bind(R.id.class_list_select_sport_ll);

        jiaGeLl = (LinearLayout) bind(R.id.class_list_jiage_ll);

        sportText = (TextView) bind(R.id.class_list_select_sport_text);

        haoPingText = (TextView) bind(R.id.class_list_haoping_text);

        jiaGeText = (TextView) bind(R.id.class_list_jiage_text);

        fuJinText = (TextView) bind(R.id.class_list_fujin_text);

        sportSanJiaoText = (TextView) bind(R.id.class_list_select_sport_sanjiao_text);

        jiaGeSanJiaoText = (TextView) bind(R.id.class_list_jiage_sanjiao_text);

        classListRecycler = (TMClassListRecycler) bind(R.id.class_list_recycler);
        // The page listener records the page number for onResume before asking for that page under
        // the current filter.
        classListRecycler.setFailStr("咦，暂时还没有课程呢", "")
                .setNoDataBkColor(Color.parseColor("#00ffffff"))
                .setRequestListDataListener((page, adapterType) -> {
                    this.page = page;
                    requestData(Integer.toString(page));
                });
        // The screen starts in sport mode with the sport label bold and loads page 1 with an empty
        // sportId.
        selectType = SelectType_Sport;
        Utils.textOverStriking(sportText);
        setListener();
        requestData("1");
    }

    private void setListener() {
        // 运动点击事件
        sportLl.setOnClickListener(view -> {

            // The sport list is fetched on the first tap and cached; if the fetch returns null or
            // an empty list, the field stays as it was, the pop still opens, and the next tap
            // fetches again.
            if (coachSportList == null || coachSportList.size() == 0) {

                presenter.getClassSportTypeList(o -> {

                    List<TMSportCategoryVo> vo = o;
                    if (vo != null && vo.size() != 0) {

                        // The returned list is kept and changed in place: an "全部" entry with an
                        // empty id goes first, so picking it clears the sport filter. For example,
                        // 3 fetched sports become 4 entries, and each sport's position moves up by
                        // one.
                        coachSportList = vo;
                        TMSportCategoryVo tmSportCategoryVo = new TMSportCategoryVo();
                        tmSportCategoryVo.setSportTypeId("");
                        tmSportCategoryVo.setTitle("全部");
                        coachSportList.add(0, tmSportCategoryVo);
                    }

                    pop();

                });

            } else {

                pop();
            }

        });

        //点击好评
        haoPingText.setOnClickListener(view -> {
            // Besides resetting the review, price and nearby labels, the price label goes back to
            // "价格", because it shows the chosen sort name only while price mode is active.
            selectType = SelectType_Comment;

            requestData("1");

            jiaGeText.setText("价格");
            haoPingText.setTextColor(getResources().getColor(R.color.white));
            Utils.textOverStriking(haoPingText);

            jiaGeText.setTextColor(getResources().getColor(R.color.c939ea3));
            fuJinText.setTextColor(getResources().getColor(R.color.c939ea3));
            Utils.textOverStrikingRecover(jiaGeText);
            Utils.textOverStrikingRecover(fuJinText);
        });

        //价格点击事件
        jiaGeLl.setOnClickListener(view -> {

            // The arrow points up while the pop is open; both confirm and dismiss set it back
            // down.
            jiaGeSanJiaoText.setBackgroundResource(R.mipmap.sanjiao_shang2);

            // The pop gets the current jiaGeType so it can show the active choice. On confirm,
            // data is the sort value kept in jiaGeType, and json is the label written into
            // jiaGeText.
            new TMClassJiaGeSortPop(mContext)
                    .setData(jiaGeType)
                    .setTMBasePopAffrimClickListener((data, json, jsonArray, o1, o2, dialogObj, popObj, dialog) -> {

                        selectType = SelectType_JiaGe;
                        jiaGeType = data;
                        jiaGeSanJiaoText.setBackgroundResource(R.mipmap.sanjiao_xia2);

                        // Mode and sort value are set before this call so the request uses the new
                        // sort.
                        requestData("1");
                        jiaGeText.setText(json);
                        jiaGeText.setTextColor(getResources().getColor(R.color.white));
                        Utils.textOverStriking(jiaGeText);

                        haoPingText.setTextColor(getResources().getColor(R.color.c939ea3));
                        fuJinText.setTextColor(getResources().getColor(R.color.c939ea3));
                        Utils.textOverStrikingRecover(haoPingText);
                        Utils.textOverStrikingRecover(fuJinText);
                    })
                    .setPopDissmissAfterListener(() -> {
                        jiaGeSanJiaoText.setBackgroundResource(R.mipmap.sanjiao_xia2);

                    }).showAsDropDown(selectBigLl);

        });

        //点击附近
        fuJinText.setOnClickListener(view -> {
            // Follows the same steps as the review handler but marks the nearby label and asks for
            // nearby results.
            selectType = SelectType_NearBy;

            requestData("1");

            jiaGeText.setText("价格");
            fuJinText.setTextColor(getResources().getColor(R.color.white));
            Utils.textOverStriking(fuJinText);

            haoPingText.setTextColor(getResources().getColor(R.color.c939ea3));
            jiaGeText.setTextColor(getResources().getColor(R.color.c939ea3));
            Utils.textOverStrikingRecover(haoPingText);
            Utils.textOverStrikingRecover(jiaGeText);
        });

    }

    /**
     * Opens the sport drop-down under the filter bar and then flips the sport arrow up. Picking an
     * entry stores its position and id, switches to sport mode, greys the other three labels and
     * reloads page 1.
     */
    private void pop() {
        //选择运动pop
        new TMSelectSportPullDownPop2(mContext)
                .setData(coachSportList, sportSelectPoition)
                .setSelectSportListener(new TMSelectSportPullDownPop2.ITMSelectSportTabViewListener() {
                    @Override
                    public void selectHorScollItemResult(int Position, TMSportCategoryVo sportData) {
                        sportSelectPoition = Position;
                        sportText.setText(sportData.getTitle());
                        sportText.setTextColor(getResources().getColor(R.color.white));
                        Utils.textOverStriking(sportText);

                        haoPingText.setTextColor(getResources().getColor(R.color.c939ea3));
                        jiaGeText.setTextColor(getResources().getColor(R.color.c939ea3));
                        fuJinText.setTextColor(getResources().getColor(R.color.c939ea3));
                        Utils.textOverStrikingRecover(haoPingText);
                        Utils.textOverStrikingRecover(jiaGeText);
                        Utils.textOverStrikingRecover(fuJinText);

                        sportSanJiaoText.setBackgroundResource(R.mipmap.sanjiao_xia2);
                        // sportId becomes the chosen entry's id; the "全部" entry gives the empty
                        // id, which drops the sport filter.
                        sportId = sportData.getSportTypeId();
                        selectType = SelectType_Sport;

                        requestData("1");
                    }

                    @Override
                    public void popDismis() {
                        sportSanJiaoText.setBackgroundResource(R.mipmap.sanjiao_xia2);

                    }
                })
                .showAsDropDown(selectBigLl);

        sportSanJiaoText.setBackgroundResource(R.mipmap.sanjiao_shang2);
    }

    /**
     * Holds the last page the recycler asked for; requestData's parameter of the same name hides
     * it, and filter clicks that call requestData("1") leave it unchanged.
     */
    int page = 1;


    @Override
    public void onResume() {
        super.onResume();

        // Reloads page 1 only after the first visit (isFirstIntoPage is set elsewhere), and only
        // when fewer than 20 items are shown and the last page loaded was 1. For example,
        // returning to a list of 5 items refreshes it, while a list scrolled to page 2 is left
        // alone.
        if (!isFirstIntoPage && classListRecycler.getData().size() < 20 && page == 1) {
            requestData("1");
        }
    }

    /**
     * page is passed on as text. Sport, review and nearby modes all use getLessonList and differ
     * only by the extra tag string. Price mode calls getLessonList_FromFee with jiaGeType, and
     * every branch gives its raw list to setDataRetart.
     */
    private void requestData(String page) {

        switch (selectType) {
            case SelectType_Sport:
                //默认数据的加载
                presenter.getLessonList(sportId, page, o -> {

                    List vo = (List) o;

                    classListRecycler.setDataRetart(vo);

                });
                break;
            case SelectType_Comment:
                presenter.getLessonList(sportId, page, o -> {

                    List vo = (List) o;

                    classListRecycler.setDataRetart(vo);

                }, "fromComment");
                break;
            case SelectType_JiaGe:
                //按价格排序
                presenter.getLessonList_FromFee(sportId, page, o -> {

                    List vo = (List) o;

                    classListRecycler.setDataRetart(vo);

                }, jiaGeType, "fromSignupFee");
                break;
            case SelectType_NearBy:
                presenter.getLessonList(sportId, page, o -> {

                    List vo = (List) o;

                    classListRecycler.setDataRetart(vo);

                }, "fromNearby");
                break;
            default:
                break;
        }
    }
}
