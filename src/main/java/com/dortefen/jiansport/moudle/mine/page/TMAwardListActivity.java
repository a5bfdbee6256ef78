/*
 * Lists lottery awards in one of two modes chosen by the intent extra Para_Page_Type. Mode "1"
 * shows the winners of one activity, whose id comes from Para_ActivityId. Mode "2" shows the
 * current user's own prizes. init loads page 1, and the recycler then asks for further pages
 * through initData, which picks the presenter call for the mode and hands the result to the
 * recycler. Claiming an item calls the presenter and then marks that row locally. The title, the
 * empty-list text and the Umeng page names are all chosen by the same mode value.
 */
package com.dortefen.jiansport.moudle.mine.page;

import android.os.Bundle;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.mine.callBack.ITMAwardListActivityView;
import com.dortefen.jiansport.moudle.mine.presenter.TMAwardListActivityPresenter;
import com.dortefen.jiansport.moudle.mine.view.TMAwardRecycler;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.wy.umlibrary.TMUmengHelper;

public class TMAwardListActivity extends WYBaseActivity<TMAwardListActivityPresenter> implements ITMAwardListActivityView {
    private final String TAG="(获奖名单页)-";
    TMAwardRecycler recycler;
    TextView failText;
    /**
     * Overwritten in init from the intent; only "1" and "2" reach a branch in initData, the title
     * switch and the Umeng switches.
     */
    String type="0";
    private String activityId="";
    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public TMAwardListActivityPresenter getPresenter() {
        return new TMAwardListActivityPresenter(this,this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        recycler=bind(R.id.award_list_recycler);
        type=getIntent().getStringExtra("Para_Page_Type");
        // Only mode "1" reads an activity id; in other modes activityId stays "" and is never
        // sent.
        if (type.equals("1")) {
            activityId=getIntent().getStringExtra("Para_ActivityId");
            setPageLabel("page_activity_award_get_list");
        }else{
            setPageLabel("page_mine_award_list");
        }
        initData("1");
        // The recycler supplies the page number and the add flag, and only the number is used;
        // e.g. page 3 is passed on as "3".
        recycler.setRequestListDataListener((pageNum, add)-> {
            initData(""+pageNum);
        });
        recycler.setAwardListItemGetListener((vo, position)-> {
            // Claims by the item's lottery record id; the callback runs only when the presenter
            // reports back.
            presenter.getAwardActivityGameLottery(vo.getGameLotteryRecordId(),object->{
                // The award time is set locally to the current epoch milliseconds, as a string,
                // and onlyRefresh redraws the rows without reloading the list from the server.
                recycler.getData().get(position).setAwardTime(""+System.currentTimeMillis());
                recycler.onlyRefresh();
            });
        });
        switch(type){
            case "1":
                getTitleView().setData("中奖名单");
                recycler.setNoDataStr("您的活动暂时还没有获奖人员哦","");
                break;
            case "2":
                getTitleView().setData("我的奖品");
                recycler.setNoDataStr("您还没有获得奖品哦","");
                break;
        }
    }

    /**
     * The page number is a string because both presenter overloads take it that way; for a type
     * other than "1" or "2" no request is made.
     */
    public void initData(String pageNum){
        switch(type){
            case "1":
                // Mode "1" uses the overload that takes the activity id, and mode "2" the one
                // without it; both feed their result straight into recycler.setData.
                presenter.getActivityGameLotteryList(activityId,pageNum,object->{
                    recycler.setData(object);
                });
                break;
            case "2":
                presenter.getActivityGameLotteryList(pageNum,object->{
                    recycler.setData(object);
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These literal names match the labels set in init for the same mode, so Umeng and
        // setPageLabel report the same page.
        switch(type){
            case "1":
                TMUmengHelper.onlyActivityResume(this,"page_activity_award_get_list");
                break;
            case "2":
                TMUmengHelper.onlyActivityResume(this,"page_mine_award_list");
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume case by case, so every page start reported for a mode gets an end with
        // the same name.
        switch(type){
            case "1":
                TMUmengHelper.onlyActivityPause(this,"page_activity_award_get_list");
                break;
            case "2":
                TMUmengHelper.onlyActivityPause(this,"page_mine_award_list");
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.award_list_activity;
    }

    @Override
    public void request() {

    }
}
