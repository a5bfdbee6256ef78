/*
 * Shows an activity's clock-in pictures with a release prompt, and sends taps either to the
 * clock-in release page or to a web page of activity records. getInstance puts the activity id and
 * page type into arguments; init reads them, binds views, wires click handlers and calls
 * refreshState. In normal mode refreshState fetches the activity detail to set userIsCanRelase,
 * then the album list, whose pictures go to setData and whose state string goes to dateState and
 * the prompt text. The release handler reads both fields, so its result depends on whether those
 * callbacks have run; in preview mode they stay at "0" and false.
 */
package com.dortefen.jiansport.moudle.activity.page.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.activity.callBack.ITMActivityClockInPicFragmentView;
import com.dortefen.jiansport.moudle.activity.page.TMReleaseActivityClockInActivity;
import com.dortefen.jiansport.moudle.activity.presenter.TMActivityClockInPicFragmentPresenter;
import com.dortefen.jiansport.moudle.activity.view.TMActivityClockInPicRecycler;
import com.dortefen.jiansport.tmFrame.page.WYBaseV4Fragment;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.activity.TMActivityClockInVo;

import java.util.List;

public class TMActivityClockInPicFragment extends WYBaseV4Fragment<TMActivityClockInPicFragmentPresenter>
        implements ITMActivityClockInPicFragmentView {

    String activityId;
    String pageType;
    LinearLayout picGroupLl;//多张图片

    TMActivityClockInPicRecycler recordRecycler;

    TextView releaseText;
    View skipListView;
    TextView toReleaseText;

    /**
     * Page type "0" is a preview: login checks are skipped and refreshState loads nothing.
     */
    final String PAGE_TYPE_PREVIEW = "0";
    final String PAGE_TYPE_NORMAL = "1";

    /**
     * Set only in the detail callback of refreshState. It stays false until then and in preview
     * mode, so a release tap shows the join-first toast.
     */
    boolean userIsCanRelase = false;

    public static TMActivityClockInPicFragment getInstance(String activityId,String pageType) {
        TMActivityClockInPicFragment tmActivityClockInPicFragment = new TMActivityClockInPicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Para_ActivityId", activityId);
        bundle.putString("Para_Page_Type", pageType);
        tmActivityClockInPicFragment.setArguments(bundle);
        return tmActivityClockInPicFragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        activityId = getArguments().getString("Para_ActivityId");
        // Only the exact string "0" selects preview; null or any other value becomes "1".
        if (PAGE_TYPE_PREVIEW.equals(getArguments().getString("Para_Page_Type"))) {
            pageType = PAGE_TYPE_PREVIEW;
        }else{
            pageType = PAGE_TYPE_NORMAL;
        }

        recordRecycler = (TMActivityClockInPicRecycler) bind(R.id.tm_activity_record_recycler);
        picGroupLl = (LinearLayout) bind(R.id.tm_activity_record_pic_group_rl);
        releaseText = (TextView) bind(R.id.tm_activity_record_release_text);
        skipListView = bind(R.id.tm_activity_record_pic_group_skip_release_view);
        toReleaseText = (TextView) bind(R.id.tm_activity_record_to_release_text);

        skipListView.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                skipActivityRecordList();

            }
        });

        releaseText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // In preview mode the login check is skipped and the tap goes straight to the
                // state switch.
                if (PAGE_TYPE_NORMAL.equals(pageType)) {//首页不判断
                    if (!userIsLogin()) {
                        return;
                    }
                }
                // State "0" opens the release page for a permitted user, "1" or "2" opens the
                // record list, and any other value does nothing.
                switch (dateState) {
                    case "0":
                        if (userIsCanRelase) {
                            Intent intent = new Intent(mContext, TMReleaseActivityClockInActivity.class);
                            intent.putExtra("Para_ActivityId", activityId);
                            startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                        } else {
                            showToast("只有参与活动才能发布哦！");
                        }
                        break;
                    case "1":
                    case "2":
                        skipActivityRecordList();
                        break;
                }
            }
        });

        toReleaseText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                skipActivityRecordList();
            }
        });

        refreshState();
    }

    /**
     * A logged-out user is stopped only in normal mode; in preview mode the list opens anyway.
     */
    public void skipActivityRecordList() {
        if (!userIsLogin()) {
            if (PAGE_TYPE_NORMAL.equals(pageType)) {//首页不判断
                return;
            }
        }

        Intent intent = new Intent(mContext, TMOtherX5WebActivity.class);
        intent.putExtra("Para_Page_Type", "0");
        intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getActivityRecordListUrl(TMUserInfor.getInstance().getUserId(),activityId));
        intent.putExtra("Para_Page_Title", "运动记录");
        startActivity(intent);
        WYPageAnimUtils.skipDefailAnim((Activity) mContext);
    }

    public void refreshState() {
        if (PAGE_TYPE_NORMAL.equals(pageType)) {
                presenter.getActivityDetail(activityId, TMUserInfor.getInstance().getUserId(), new TMOneStateListener<TMActivityVo>() {
                    @Override
                    public void result(TMActivityVo tmActivityVo) {
                        // The detail arrives asynchronously, so this stops the view updates below
                        // once the fragment is destroyed.
                        if (isOnDestory) {
                            return;
                        }
                        // Release is allowed for the activity's own user or when isSignup is "1";
                        // anything else, including null, denies it.
                        if (TMUserInfor.getInstance().getUserId().equals(tmActivityVo.getUserId()) || "1".equals(tmActivityVo.getIsSignup())) {//本人或者报名用户能发布
                            userIsCanRelase = true;
                        } else {
                            userIsCanRelase = false;
                        }

                        // Requested inside the detail callback, so the album never loads if the
                        // detail never answers.
                        presenter.getActivityRecordList(activityId, new TMOneStateListener<List<TMActivityClockInVo>>() {
                            @Override
                            public void result(List<TMActivityClockInVo> t) {
                                setData(t);
                            }
                        }, new TMOneStateListener<String>() {
                            @Override
                            public void result(String state) {
                                // For example, records that all lack images give "1", so the
                                // prompt shows the record-list text and a tap opens the list.
                                dateState = state;
                                switch (dateState) {
                                    case "0":
                                        releaseText.setText("还没有用户来炫，快去抢第一个沙发吧!");
                                        break;
                                    case "1":
                                    case "2":
                                        releaseText.setText("进入打卡记录圈");
                                        break;
                                }
                            }
                        });
                    }
                });
        }
    }

    /**
     * Album state from the presenter: "0" means no records, "1" means records without pictures,
     * and "2" means pictures were found. It stays "0" until the list loads.
     */
    public String dateState = "0";

    /**
     * A non-empty list shows the picture group and hides the prompt; a null or empty list, as with
     * state "1", does the reverse.
     */
    private void setData(List<TMActivityClockInVo> data) {
        if (data != null && data.size() > 0) {
            recordRecycler.setData(data);
            picGroupLl.setVisibility(View.VISIBLE);
            releaseText.setVisibility(View.GONE);
        } else {
            picGroupLl.setVisibility(View.GONE);
            releaseText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Supplies the presenter that refreshState uses, with this fragment as its view.
     */
    @Override
    public TMActivityClockInPicFragmentPresenter getBasePresenter() {
        return new TMActivityClockInPicFragmentPresenter(this, mContext);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_activity_clock_in_fragment;
    }
}
