/*
 * Shows either the people signed up for an activity or its followers, depending on the title extra
 * sent by the launching row. initView reads the activity ID, title and people type from the
 * intent, sets the recycler's empty message and list type, links paging to requestListInfor and
 * loads page 1. requestListInfor sends the matching request with 20 items per page and hands the
 * result to the recycler. A sign-in callback from the recycler posts the sign-in, then marks that
 * row locally without reloading the list.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.view.activity.TMBaoMingAndAttentionRecycler;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.vo.TMUserVo;


public class TMBaoMingAndAttentionActivity extends TMBaseActivity {

    /**
     * These two labels are both the screen title and the switch keys in initView and
     * requestListInfor, so changing the text changes both.
     */
    public static final String BAO_MINT_PRESONAL = "报名管理";
    public static final String ATTENTION_PRESONAL = "关注管理";
    private String activityId = "";
    @BindView(R.id.bao_ming_lv) TMBaoMingAndAttentionRecycler baoMingAndAttentionRecycler;
    @BindView(R.id.baoming_manager_close_rl) RelativeLayout cLoseRl;
    @BindView(R.id.baoming_list_title_text) TextView baomingTitleText;
    private String titleStr = "";
    private String type = "1";

    @Override
    public int getLayoutResId() {
        return R.layout.tm_activity_presonal_list_activity;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    /**
     * Created with the activity on the main thread, so the delayed sign-in refresh runs on the UI
     * thread.
     */
    Handler handler = new Handler();

    @Override
    public void initView() {
        // Para_Page_Title must be present, because switching on a null string throws
        // NullPointerException. A title that matches neither constant leaves the recycler
        // unconfigured, and requestListInfor then sends nothing.
        activityId = getIntent().getStringExtra("Para_ActivityId");
        titleStr = getIntent().getStringExtra("Para_Page_Title");
        type = getIntent().getStringExtra("Para_Page_Type");
        baomingTitleText.setText(titleStr);
        switch (titleStr) {
            case BAO_MINT_PRESONAL:
                baoMingAndAttentionRecycler.setFailStr("咦，还没有人员报名这个活动呢", "").setListType(BAO_MINT_PRESONAL);
                break;
            case ATTENTION_PRESONAL:
                baoMingAndAttentionRecycler.setFailStr("咦，还没有人员关注这个活动呢", "").setListType(ATTENTION_PRESONAL);
                break;
        }

        // The recycler reports page numbers as ints, which are converted to strings for the
        // request; the adapter type argument is ignored.
        baoMingAndAttentionRecycler.setPeopleType(type).setRequestListDataListener((page, adapterType) -> requestListInfor(Integer.toString
                (page)));
        requestListInfor("1");

        //监听签到方法
        baoMingAndAttentionRecycler.setUserLocaleSigninListener((userId, position) ->
                connectorUtil.postActivitySignin(activityId, userId, o -> handler.postDelayed(() -> {
                    // After 300 ms, sets the tapped row's sign-in time to the current epoch
                    // milliseconds as a string and redraws the list instead of reloading it, so
                    // position must still point to the same row in getData.
                    baoMingAndAttentionRecycler.getData().get(position).setSigninTime(Long.toString(System.currentTimeMillis()));
                    baoMingAndAttentionRecycler.onlyRefresh();
                }, 300)));
    }


    /**
     * 请求列表数据
     */
    private void requestListInfor(String page) {
        switch (titleStr) {
            case BAO_MINT_PRESONAL:
                // Signup list: the response carries both the user list and the activity's signup
                // ways, and the signup ways are set on the recycler before the data.
                connectorUtil.getActivitySignupUserList(getUserId_2(), activityId, page, "20", o -> {
                    TMUserVo vo = o;
                    baoMingAndAttentionRecycler.setSignupWays(vo.getSignupWays()).setData(vo.getAcitvitySignupUserVOList());
                });
                break;
            case ATTENTION_PRESONAL:
                // Follower list: signup ways are fixed at "-1" and the response itself is the list
                // of rows.
                connectorUtil.getUserFansOrOtherAttentionList("1", activityId, page, "20", o -> {
                    baoMingAndAttentionRecycler.setSignupWays("-1").setData(o);
                });
                break;
        }
    }

    @OnClick(R.id.baoming_manager_close_rl)
    public void baoMingManagerClose() {
        // Closes the screen, then applies the shared exit animation helper to this activity.
        finish();
        TMPageAnimUtils.finishDefailAnim(this);
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Returns a new connector on every call.
        return new TMRequestConnectorUtil();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics use a name taken from the intent, and onPause reads the same extra, so
        // resume and pause report under one name.
        umPageResume(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        umPagePause(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }
}
