/*
 * Shows one comment with its replies, lets the user reply to it or to any reply, and lets them
 * delete it when they wrote it. initView reads the intent extras, derives the reply type mfromTo,
 * configures the comment item and the reply list, wires both reply paths and then calls
 * requestData. requestData loads the comment, stores it in communityVo, fills both views and adds
 * the delete button. Every posted reply leads back to requestData, so the page reloads. Both reply
 * paths share isPingLunCLick, so only one reply request is pending at a time.
 */
package com.dortefen.jiansport.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.pinglun.TMPingLunConfigVo;
import com.dortefen.jiansport.expand.pinglun.TMPinglunHuiFuRecycler;
import com.dortefen.jiansport.expand.pinglun.TMPinglunItem;
import com.dortefen.jiansport.expand.view.TMUserByBlackPop;
import com.dortefen.jiansport.expand.view.other.TMPingLunInputPopView;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroup;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroupItemTextViewParams;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.communityandprise.TMCommentVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

public class TMPingLunDetailActivity extends TMBaseActivity {

    private String fromId;
    private String fromTo;
    /**
     * Type sent with every reply request, set from fromTo in initView; it stays null when fromTo
     * matches none of the listed values.
     */
    String mfromTo;
    private String contentCommendId;
    private String nickName;
    private String position;
    private WYTitleView titleView;
    private TMPinglunItem pinglunItem;
    private TMPinglunHuiFuRecycler huiFuRecycler;
    /**
     * Comment loaded by requestData; it is null until the first response, so the bottom reply
     * button does nothing before then.
     */
    private TMCommentVo communityVo = null;
    /**
     * Cleared when a reply is confirmed and set again in the request callback, so a second confirm
     * while a request is pending does nothing.
     */
    boolean isPingLunCLick = true;
    private RelativeLayout pinglunBtnRl;
    private TextView bottomText;
    private TMPingLunConfigVo configVo;

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_ping_lun_detail_activity;
    }

    @Override
    public void initView() {
        fromId = getIntent().getStringExtra("Para_From_Id");
        fromTo = getIntent().getStringExtra("Para_From_To");
        configVo = (TMPingLunConfigVo) getIntent().getSerializableExtra("Para_PingLunListConfig");
        contentCommendId = getIntent().getStringExtra("Para_ContentCommentId");
        nickName = Utils.nickFromat(getIntent().getStringExtra("Para_NickName"));
        position = getIntent().getStringExtra("Para_Item_Position");

        // Maps the source type to the type used when posting a reply
        switch (fromTo) {
            case "1": {
                mfromTo = "19";
                break;
            }
            case "2": {
                mfromTo = "12";
                break;
            }
            case "4": {
                mfromTo = "18";
                break;
            }
            case "8": {
                mfromTo = "11";
                break;
            }
            case "20": {
                mfromTo = "21";
                break;
            }
            case "9": {
                mfromTo = "31";
                break;
            }
            case "10": {
                mfromTo = "29";
                break;
            }
            case "7": {
                mfromTo = "32";
                break;
            }
            case "13": {
                mfromTo = "33";
                break;
            }
            case "34": {
                mfromTo = "35";
                break;
            }
        }
        titleView = bind(R.id.pinglun_detail_title_view);
        pinglunItem = bind(R.id.pinglun_detail_pinglun_item);
        huiFuRecycler = bind(R.id.pinglun_detail_huifu_recycler);
        pinglunBtnRl = bind(R.id.pinglun_detail_pinglun_btn_rl);
        bottomText = bind(R.id.pinglun_detail_bottom_text);

        // The bottom hint is prefilled only when the formatted nickname is non-empty; otherwise
        // the layout's own text stays.
        if (nickName != null && !"".equals(nickName)) {
            bottomText.setText("回复 " + nickName + "：");
        }

        setTitleTopViewTheme(WYTitleView.THEME_DARK);

        // The header item gets copy() of the config with replying, jumping to the detail page and
        // inline replies turned off, and the list comment count shown; configVo is read again
        // below for the reply button and delete checks.
        TMPingLunConfigVo vo = configVo.copy();
        vo.setCanHuiFu(false)
                .setCanSkipPingLunDetail(false)
                .setShowHuiFu(false)
                .setShowListCommentNum(true);
        pinglunItem.setFromTo(fromTo)
                .setFromId(fromId)
                .setConfigVo(vo);

        titleView.setTheme(WYTitleView.THEME_DARK);

        huiFuRecycler.setFromTo(fromTo)
                .setFromId(fromId)
                .setConfigVo(configVo.copy());

        if (configVo.isCanHuiFu()) {
            pinglunBtnRl.setVisibility(View.VISIBLE);
        } else {
            pinglunBtnRl.setVisibility(View.GONE);
        }

        pinglunBtnRl.setOnClickListener((view) -> {
            // No reply window opens until requestData has stored the comment, because its id and
            // nickname are needed below.
            if (communityVo == null) return;
            new TMPingLunInputPopView(this)
                    .setBaoMingPopAffirmListener((str) -> {
                        if (isPingLunCLick) {
                            isPingLunCLick = false;
                            // Users flagged as blacklisted see a notice popup instead of having
                            // the reply posted.
                            if (TMUserInfor.getInstance().getIsBlack()) {
                                new TMUserByBlackPop(this).showPop(getBigView());
                            } else {
                                // Replies to the main comment send "0" in the same position where
                                // a reply to a reply sends the target user id.
                                new TMRequestConnectorUtil().postContentComment(getUserId_2(), "0", str, "", mfromTo, communityVo.getContentCommentId(), (vo2) -> {
                                    isPingLunCLick = true;
                                    // The flag is restored before the isLeavePage check, even if
                                    // the page has closed; views are touched only while the page
                                    // is still open.
                                    if (isLeavePage) return;
                                    // The toast appears only when Utils.getEarnVal returns a
                                    // non-empty earn value for the response.
                                    if (vo2 != null && !"".equals(Utils.getEarnVal(vo2.getTmRespValVO()))) {
                                        WYToast.showShortToast(this, "评论成功，简动值+" + vo2.getTmRespValVO().getVal());
                                    }
                                    requestData();
                                });
                            }
                        }
                    })
                    .setInPutEditHitStr("回复 " + Utils.nickFromat(communityVo.getNickName()) + "：")
                    .setPopupWindowLocationAndShow(getBigView());
        });

        huiFuRecycler.setHuiFuListener((vo2) -> {
            new TMPingLunInputPopView(this)
                    .setBaoMingPopAffirmListener((str) -> {
                        if (isPingLunCLick) {
                            isPingLunCLick = false;
                            // The target is the author of the reply being answered, or "0" when
                            // the current user answers their own reply, matching the main-comment
                            // case.
                            String userId = vo2.getUserId();
                            if (vo2.getUserId().equals(TMUserInfor.getInstance().getUserId()))
                                userId = "0";
                            if (TMUserInfor.getInstance().getIsBlack()) {
                                new TMUserByBlackPop(this).showPop(getBigView());
                            } else {
                                new TMRequestConnectorUtil().postContentComment(getUserId_2(), userId, str, "", mfromTo, vo2.getContentCommentId(), (vo5) -> {
                                    isPingLunCLick = true;
                                    if (isLeavePage) return;
                                    if (vo5 != null && !"".equals(Utils.getEarnVal(vo5.getTmRespValVO()))) {
                                        WYToast.showShortToast(this, "评论成功，简动值+" + vo5.getTmRespValVO().getVal());
                                    }
                                    // A second request fetches the answered reply, and requestData
                                    // runs only after it answers and only if the page is still
                                    // open.
                                    new TMRequestConnectorUtil().getContentCommentMapList_Single(fromTo, fromId, vo2.getContentCommentId(), (vo6) -> {
                                        if (isLeavePage) return;
                                        requestData();
                                    });
                                });
                            }
                        }
                    })
                    .setInPutEditHitStr("回复 " + vo2.getNickName() + "：")
                    .setPopupWindowLocationAndShow(getBigView());
        });

        requestData();
    }

    private void requestData() {
        connectorUtil.getContentCommentMapList_Single(fromTo, fromId, contentCommendId, TMUserInfor.getInstance().getUserId(), (vo) -> {
            // The item is made visible and communityVo is stored before the isLeavePage check, so
            // the reply button works from the first response on.
            pinglunItem.setVisibility(View.VISIBLE);
            communityVo = vo;
            if (isLeavePage) return;
            List<TMCommentVo> voList = vo.getTmRespContentCommentVO();
            // An empty or missing reply list leaves the recycler as it was instead of clearing it.
            if (voList == null || voList.size() == 0) {
            } else {
                huiFuRecycler.setData(voList);
            }
            List<TMCommentVo> list = new ArrayList<>();
            // The item takes a one-element list with the comment at index 0.
            list.add(vo);
            pinglunItem.setData(vo, list, 0);
            // The delete button appears only when the config allows both deleting and clicking and
            // the current user wrote the comment; this check repeats on each reload after a reply.
            if (configVo.isCanDelete() && configVo.isCanClick()) {
                if (TMUserInfor.getInstance().getUserId().equals(vo.getUserId())) {
                    titleView.setRightTextGroup(new TMTitleRightTextGroup(TMPingLunDetailActivity.this)
                            .addItem_TextView("删除", (view) -> {
                                // 删除评论
                                if (userIsLogin(this)) {
                                    new TMSystemDialog(this, "温馨提示", "确认是否删除", "确认")
                                            .setAffirmClickListener(() -> {
                                                // Deletes by the id from the intent, not by
                                                // communityVo, and TMPingLunDetailActivity$1 then
                                                // closes the page.
                                                connectorUtil.postDeleteContentComment(contentCommendId, getUserId_2(), new TMPingLunDetailActivity$1(TMPingLunDetailActivity.this));
                                            }).show();
                                }
                            }, new TMTitleRightTextGroupItemTextViewParams(TMPingLunDetailActivity.this)
                                    .setColor("#ffffff")));
                }
            }
        });
    }

    // region 页面生命周期

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the analytics helper tracks time on page_comment_detail.
        TMUmengHelper.onlyActivityResume(this, "page_comment_detail");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_comment_detail");
    }

    // endregion
}
