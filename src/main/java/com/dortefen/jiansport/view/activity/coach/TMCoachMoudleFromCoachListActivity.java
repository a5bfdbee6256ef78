/*
 * Shows a paged coach list that the user can narrow by sport and switch between three listing
 * modes: sport, HaoPing and JingYan. Taps on the filter controls update `selectType` and
 * `sportId`, restyle the filter texts, and reload page 1 through `requestData`. `requestData`
 * sends the current mode and sport to the presenter, and its callback restarts the recycler's
 * data. The sport list is fetched once on first open of the drop-down and cached for later opens.
 * `onResume` refreshes only the single list item that the recycler marks as changed, using the
 * same mode tag.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.coachStudentMoudle.TMCoachListRecycler;
import com.dortefen.jiansport.expand.view.activity.TMSelectSportPullDownPop2;
import com.dortefen.jiansport.presenter.TMCoachMoudleFromCoachListPresenter;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.IView.ITMCoachMoudleFromCoachListView;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;

import java.util.List;

/**
 * 教练列表（可按运动、好评、经验筛选）
 */


public class TMCoachMoudleFromCoachListActivity extends TMCoachMoudleBaseActivity implements ITMCoachMoudleFromCoachListView{
    /**
     * Assigned only in `getBasePresenter`, so every request path here depends on that method
     * having run first.
     */
    TMCoachMoudleFromCoachListPresenter coachListPresenter;
    RelativeLayout backRl;
    LinearLayout selectSportLl;
    TextView selectSportText;
    TextView sanjiaoText;
    TextView haoPingSelectText;
    TextView jingYanSelectText;
    TMCoachListRecycler coachListRecycler;
    LinearLayout selectBigLl;
    /**
     * Stays null until the first successful sport-type fetch. After that it holds the fetched
     * items with an "all" entry inserted at index 0.
     */
    List<TMSportCategoryVo> coachSportList=null;//教练 运动列表

    /**
     * Index into `coachSportList`, passed to the pop-up to mark the current choice. 0 matches the
     * inserted "all" entry.
     */
    private  int sportSelectPoition = 0;//默认是全部
    /**
     * Sent with every list request, including the HaoPing and JingYan modes. Switching mode
     * therefore keeps the last chosen sport.
     */
    private  String sportId = "";//默认是全部对应的 id 是""
    private final String SelectType_Sport = "0";
    private final String SelectType_HaoPing = "1";
    private final String SelectType_JingYan = "2";
    /**
     * One of the three `SelectType_` constants. It decides which presenter overload `requestData`
     * and `onResume` call.
     */
    private String selectType = SelectType_Sport;

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_coach_moudle_from_coach_list_activity;
    }

    @Override
    public void initView() {
        backRl = bind(R.id.coach_list_back_rl);
        selectSportLl = bind(R.id.coach_list_select_sport_ll);
        selectSportText = bind(R.id.coach_list_select_sport_text);
        sanjiaoText = bind(R.id.coach_list_select_sport_sanjiao_text);
        haoPingSelectText = bind(R.id.coach_list_haoping_text);
        jingYanSelectText = bind(R.id.coach_list_jingyan_text);
        coachListRecycler = bind(R.id.coach_list_recycler);
        selectBigLl = bind(R.id.coach_list_select_big_ll);
        Utils.textOverStriking(selectSportText);
        coachListRecycler.setFailStr("咦，暂时还没有教练呢","")
                .setNoDataBkColor(Color.parseColor("#00ffffff"))
                .setRequestListDataListener((page, adapterType) -> requestData(Integer.toString(page)));
        setListener();
        // Loads page 1 in the default sport mode with no sport filter.
        requestData("1");
        super.initCommentView(PageType_Coach_List);
    }

    /**
     * Page size is fixed at "20". Sport mode calls the overload without a tag, while HaoPing adds
     * "fromComment" and JingYan adds "fromLesson". For example, picking sport id X and then
     * tapping HaoPing requests (X, "1", "20", "fromComment"). Each result goes to `setDataRetart`.
     */
    private  void requestData(String page){
        switch (selectType){
            case SelectType_Sport:
                coachListPresenter.getTeacherList(sportId, page, "20",
                        o -> coachListRecycler.setDataRetart(o));
                break;
            case SelectType_HaoPing:
                coachListPresenter.getTeacherList(sportId, page, "20",
                        o -> coachListRecycler.setDataRetart(o),"fromComment");
                break;
            case SelectType_JingYan:
                coachListPresenter.getTeacherList(sportId, page, "20",
                        o -> coachListRecycler.setDataRetart(o),"fromLesson");
                break;
        }

    }

    private void setListener() {
        backRl.setOnClickListener(view -> {
            finish();
            TMPageAnimUtils.finishDefailAnim(TMCoachMoudleFromCoachListActivity.this);
        });
        selectSportLl.setOnClickListener(view -> {
            // A cached, non-empty list opens the pop-up at once without another network call.
            if(coachSportList != null && coachSportList.size() != 0){
                pop();
            }else{
                // The fetch result is cached only when non-empty. The pop-up is opened either way
                // once the callback runs.
                coachListPresenter.getCoachSportTypeList(getUserId_2(),o -> {
                    List<TMSportCategoryVo> vo = o;
                    if (vo != null && vo.size() != 0){
                        coachSportList = vo;
                        TMSportCategoryVo tmSportCategoryVo = new TMSportCategoryVo();
                        tmSportCategoryVo.setSportTypeId("");
                        tmSportCategoryVo.setTitle("全部");
                        // Prepending the "all" entry keeps index 0 aligned with the
                        // `sportSelectPoition` default and the empty `sportId` default.
                        coachSportList.add(0,tmSportCategoryVo);
                    }
                    pop();
                });
            }
        });
        // Tapping HaoPing restyles only the two mode texts; the sport label keeps its styling. The
        // list then reloads from page 1.
        haoPingSelectText.setOnClickListener(view -> {
            selectType = SelectType_HaoPing;
            jingYanSelectText.setTextColor(getResources().getColor(R.color.c939ea3));
            haoPingSelectText.setTextColor(getResources().getColor(R.color.white));
            Utils.textOverStrikingRecover(jingYanSelectText);
            Utils.textOverStriking(haoPingSelectText);
            requestData("1");
        });
        // Mirror of the HaoPing handler: JingYan is highlighted, HaoPing is greyed, and page 1 is
        // reloaded.
        jingYanSelectText.setOnClickListener(view -> {
            selectType = SelectType_JingYan;
            jingYanSelectText.setTextColor(getResources().getColor(R.color.white));
            haoPingSelectText.setTextColor(getResources().getColor(R.color.c939ea3));
            Utils.textOverStriking(jingYanSelectText);
            Utils.textOverStrikingRecover(haoPingSelectText);
            requestData("1");
        });
    }

    /**
     * A new pop-up is built on each call from the cached list and the last selected index, then
     * anchored below `selectBigLl`.
     */
    private void pop(){
        new TMSelectSportPullDownPop2(TMCoachMoudleFromCoachListActivity.this)
                .setData(coachSportList,sportSelectPoition)
                .setSelectSportListener(new TMSelectSportPullDownPop2.ITMSelectSportTabViewListener() {
                    @Override
                    public void selectHorScollItemResult(int position, TMSportCategoryVo vo) {
                        // Storing the position lets the next pop-up show this item as selected.
                        sportSelectPoition = position;
                        selectSportText.setText(vo.getTitle());
                        selectSportText.setTextColor(getResources().getColor(R.color.white));
                        jingYanSelectText.setTextColor(getResources().getColor(R.color.c939ea3));
                        haoPingSelectText.setTextColor(getResources().getColor(R.color.c939ea3));
                        Utils.textOverStrikingRecover(jingYanSelectText);
                        Utils.textOverStrikingRecover(haoPingSelectText);
                        Utils.textOverStriking(selectSportText);
                        sanjiaoText.setBackgroundResource(R.mipmap.sanjiao_xia2);
                        // Choosing any sport also returns the mode to sport, which discards a
                        // HaoPing or JingYan choice. Page 1 is then reloaded.
                        sportId = vo.getSportTypeId();
                        selectType = SelectType_Sport;
                        requestData("1");
                    }

                    @Override
                    public void popDismis() {
                        sanjiaoText.setBackgroundResource(R.mipmap.sanjiao_xia2);
                    }
                }).showAsDropDown(selectBigLl);
        // Set after `showAsDropDown`, so the arrow points up while the pop-up is open.
        sanjiaoText.setBackgroundResource(R.mipmap.sanjiao_shang2);
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // Each call creates a new presenter and replaces the field.
        coachListPresenter = new TMCoachMoudleFromCoachListPresenter(TMCoachMoudleFromCoachListActivity.this);
        return coachListPresenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A position of -1 means no item changed. The first resume is skipped because `initView`
        // already requested the data.
        if(!isFirstIntoPage && coachListRecycler.getDataChangePotion() != -1){
            TMLogUtils.d("检查","数据改变position："+coachListRecycler.getDataChangePotion());
            switch (selectType){
                case SelectType_Sport :
                    // Fetches one teacher by the id at the changed position and replaces only that
                    // item. The tag matches the current mode, just as in `requestData`.
                    coachListPresenter.getTeacherList_Single(coachListRecycler.getData().get(coachListRecycler.getDataChangePotion()).
                                    getTeacherId(),o->coachListRecycler.refreshItem(o,coachListRecycler.getDataChangePotion())
                                    );
                    break;
                case SelectType_HaoPing :
                    coachListPresenter.getTeacherList_Single(coachListRecycler.getData().get(coachListRecycler.getDataChangePotion()).
                                    getTeacherId(),o->coachListRecycler.refreshItem(o,coachListRecycler.getDataChangePotion()),"fromComment");
                    break;
                case SelectType_JingYan :
                    coachListPresenter.getTeacherList_Single(coachListRecycler.getData().get(coachListRecycler.getDataChangePotion()).
                            getTeacherId(),o->coachListRecycler.refreshItem(o,coachListRecycler.getDataChangePotion()),"fromLesson");
                    break;
            }
        }
    }
}
