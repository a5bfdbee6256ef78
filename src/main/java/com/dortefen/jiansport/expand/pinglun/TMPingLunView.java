/*
 * Inflates R.layout.tm_pinglun_view, which holds a header group (count texts, a horizontal like
 * list and a star row), a TMPingLunRecycler and a see-all row, and drives them from a
 * TMPingLunConfigVo. Callers set fromTo, fromId and the config before data is bound, because
 * initView forwards them to the recycler and reads config flags throughout. initView shows the
 * first items of the nested list, fills the count text and starts an async like request, whose
 * callback fills the like row and priseNum. userPingLun posts typed text for the same
 * fromTo/fromId pair, and loadMore appends later pages.
 */
package com.dortefen.jiansport.expand.pinglun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.TMUserByBlackPop;
import com.dortefen.jiansport.expand.view.other.TMPingLunInputPopView;
import com.dortefen.jiansport.expand.view.other.TMPriseHorRecycler;
import com.dortefen.jiansport.expand.view.other.TMStarView;
import com.dortefen.jiansport.moudle.user.page.TMUserContentPraiseListActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMPingLunListActivity;
import com.dortefen.jiansport.vo.communityandprise.TMCommentVo;

import java.util.ArrayList;
import java.util.List;

public class TMPingLunView extends TMBaseItemView_FromRes<TMCommentVo> {
    TextView commentNumText;
    TextView priseNumText;
    TMPingLunRecycler recycler;
    RelativeLayout topGroupRl;
    TMPriseHorRecycler priseHorRecycler;
    RelativeLayout lookAllCommentRl;
    TMStarView starView;
    LinearLayout starLl;

    public TMPingLunView(Context context) {
        super(context);
    }

    public TMPingLunView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMPingLunView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Read by initView, userPingLun and the click listeners without a null check, so it must be
     * set before any of them run.
     */
    TMPingLunConfigVo configVo;

    /**
     * Only toggles views found in bindView, so this must run after binding. Calling addTopView
     * afterwards hides the four inner header views again.
     */
    public TMPingLunView setConfigVo(TMPingLunConfigVo configVo) {
        this.configVo = configVo;

        if(configVo.isShowTopGroup()){
            topGroupRl.setVisibility(VISIBLE);
        }else{
            topGroupRl.setVisibility(GONE);
        }

        if (configVo.isShowCommentNum()) {
            commentNumText.setVisibility(VISIBLE);
        } else {
            commentNumText.setVisibility(GONE);
        }
        if (configVo.isShowPriseNum()) {
            priseNumText.setVisibility(VISIBLE);
        } else {
            priseNumText.setVisibility(GONE);
        }
        if (configVo.isShowPriseList()) {
            priseHorRecycler.setVisibility(VISIBLE);
        } else {
            priseHorRecycler.setVisibility(GONE);
        }

        if (configVo.isShowGroupStar()) {
            starLl.setVisibility(VISIBLE);
        } else {
            starLl.setVisibility(GONE);
        }


        return this;
    }

    /**
     * An empty string means zero stars. Any other text, null included, goes to Integer.parseInt,
     * which throws NumberFormatException on non-numeric input. Nothing here clamps the result to
     * the five slots.
     */
    public TMPingLunView setStar(String starStr){
        int star = 0;
        if (!"".equals(starStr)) {
            star = Integer.parseInt(starStr);
        }

        starView.setMaxStarLengh(5)
                .setUnSelectRes(R.mipmap.star_unselect_black)
                .setSelectRes(R.mipmap.star_select_icon_2)
                .setData(star);
        return this;
    }
    @Override
    protected void bindView(View rootView) {
        commentNumText = bind(R.id.pinglun_view_comment_num_text);
        priseNumText = bind(R.id.pinglun_view_prise_num_text);
        recycler = bind(R.id.pinglun_view_recycler);
        topGroupRl = bind(R.id.pinglun_view_top_group_rl);
        priseHorRecycler = bind(R.id.pinglun_view_prise_recycler);
        lookAllCommentRl = bind(R.id.pinglun_view_see_all_pinglun);
        starView = bind(R.id.pinglun_view_star_view);
        starLl = bind(R.id.pinglun_view_star_ll);
    }

    /**
     * Hides the built-in count texts, like list and star row, then appends the caller's view to
     * the header group. topGroupRl itself keeps the visibility set by setConfigVo, so
     * isShowTopGroup must be true for the view to appear.
     */
    public void addTopView(View view) {

        commentNumText.setVisibility(GONE);
        priseNumText.setVisibility(GONE);
        priseHorRecycler.setVisibility(GONE);
        starLl.setVisibility(GONE);

        topGroupRl.addView(view);

    }

    String fromTo = "";
    public TMPingLunView setFromTo(String fromTo) {
        this.fromTo = fromTo;
        return this;
    }
    String fromId = "";
    public TMPingLunView setFromId(String fromId) {
        this.fromId = fromId;
        return this;
    }
    public interface UserPingLunListener {
        void success();
    }

    /**
     * The blacklist check runs only when isCanHuiFu is true, and a blacklisted user then gets
     * TMUserByBlackPop instead of the input popup. Otherwise confirming the popup posts the typed
     * text with the current user id, fromTo and fromId.
     */
    public void userPingLun(UserPingLunListener listener) {

        if(configVo.isCanHuiFu()){
            if(TMUserInfor.getInstance().getIsBlack()){
                new TMUserByBlackPop(context).showPop(this);
                return;
            }
        }

        new TMPingLunInputPopView(context)
                .setBaoMingPopAffirmListener((contentStr) -> {
                    new TMRequestConnectorUtil().postContentComment(
                            getUserId(), "", contentStr, "", fromTo, fromId,
                            (vo -> {

                                // The response can arrive after the view is torn down. isDestory
                                // stops the callback from touching context or views in that case.
                                if (isDestory) {
                                    return;
                                }

                                // The toast appears only when Utils.getEarnVal gives non-empty
                                // text. The success callback is scheduled either way.
                                if (!"".equals(Utils.getEarnVal(vo.getTmRespValVO()))) {
                                    WYToast.showShortToast(context, "评论成功，简动值+" + vo.getTmRespValVO().getVal());
                                }

                                // The listener runs 450 ms later on this view's message queue. A
                                // null listener is allowed.
                                postDelayed(() -> {
                                    if (listener != null) {
                                        listener.success();
                                    }
                                }, 450);

                            }));
                }).
                setPopupWindowLocationAndShow(this);

    }

    /**
     * Appends a later page without the showMaxCommentListNum cap used in initView. A null nested
     * list leaves the recycler untouched.
     */
    public void loadMore(TMCommentVo commentVo) {
        List<TMCommentVo> commentListTemp = commentVo.getTmRespContentCommentVOList();
        if (commentListTemp == null) {
            return;
        }
        recycler.loadMore(commentListTemp);
    }
    @Override
    protected void initView(TMCommentVo commentVo) {
        recycler.setNoDataStr("咦，这里没有评论哦 ~", "快来抢沙发吧!!").setNoDataIconRes(R.mipmap.tm_no_data_icon2);
        // Repeated on every bind so that holders the recycler creates afterwards receive the
        // current ids and config.
        recycler.setFromId(fromId).setFromTo(fromTo).setConfigVo(configVo);
        List<TMCommentVo> commentList = commentVo.getTmRespContentCommentVOList();
        // When the nested list is null, both the recycler's data and the see-all row's visibility
        // stay as an earlier bind left them.
        if (commentList != null) {

            int showMaxCommentListNum = configVo.getShowMaxCommentListNum();

            List<TMCommentVo> commentListTemp = new ArrayList<>();

            // Copies at most showMaxCommentListNum entries. With 8 entries and a limit of 3,
            // indices 0 to 2 are copied, and the see-all row shows if isShowLookAllCommentRl is
            // true, since 8 > 3. A limit of 0 or less copies nothing.
            for (int i = 0; i < (commentList.size() < showMaxCommentListNum ? commentList.size()
                    : showMaxCommentListNum);
                 i++) {
                TMCommentVo vo = commentList.get(i);
                commentListTemp.add(vo);
            }
            recycler.setData(commentListTemp);
            if (configVo.isShowLookAllCommentRl() && commentList.size() > showMaxCommentListNum) {
                lookAllCommentRl.setVisibility(VISIBLE);
            } else {
                lookAllCommentRl.setVisibility(GONE);
            }
        }

        if (configVo.isShowCommentNum()&&configVo.isShowTopGroup()) {
            // A total of 0 shows the title alone, while a total of 12 shows the title, a space and
            // 12.
            if(Utils.getIntger(commentVo.getTmRespContentCommentVOListTotal())==0){
                commentNumText.setText(configVo.getCommentNumTitle());
            }else{
                commentNumText.setText(configVo.getCommentNumTitle() + " " +
                        Utils.getIntger(commentVo.getTmRespContentCommentVOListTotal()));
            }
        }

        // The request is made only when the header is shown and at least one like widget is
        // enabled. Otherwise priseNum keeps its earlier value.
        if ((configVo.isShowPriseList() || configVo.isShowPriseNum())&&configVo.isShowTopGroup()) {
            new TMRequestConnectorUtil().getContentLikeList(fromTo, fromId, TMUserInfor.getInstance().getUserId(),
                    (priseListVo -> {

                        if (isDestory) {
                            return;
                        }

                        if (configVo.isShowPriseList()) {
                            if (priseListVo.getTmRespContentLikeVOList() != null) {
                                priseHorRecycler.setVisibility(VISIBLE);
                                priseHorRecycler.initData(priseListVo.getTmRespContentLikeVOList());
                            } else {
                                priseHorRecycler.setVisibility(GONE);
                            }
                        }


                        if (configVo.isShowPriseNum()) {

                            // The total is compared as the exact string "0", and any other value
                            // is appended after the label.
                            if("0".equals(priseListVo.getTmRespContentLikeVOListTotal())){
                                priseNumText.setText("赞");
                            }else{
                                priseNumText.setText("赞 " + priseListVo.getTmRespContentLikeVOListTotal());
                            }

                            // priseNum gates taps on priseNumText. On a first bind it stays 0
                            // until this response arrives, so earlier taps do nothing.
                            priseNum = Utils.getIntger(priseListVo.getTmRespContentLikeVOListTotal());

                        }

                    }));
        }



        // Both listeners are replaced on every bind and read configVo, fromTo and fromId at tap
        // time, so later setter calls change what is launched.
        lookAllCommentRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if(configVo.isCanClick()){

                    Intent intent = new Intent(context, TMPingLunListActivity.class);
                    intent.putExtra("Para_From_To", fromTo);
                    intent.putExtra("Para_From_Id", fromId);
                    intent.putExtra("Para_PingLunListConfig", configVo);
                    context.startActivity(intent);
                    // The cast requires this view to live in an Activity context; any other
                    // context throws ClassCastException.
                    WYPageAnimUtils.skipDefailAnim((Activity) context);

                }

            }
        });

        priseNumText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Needs both isCanClick and a like total above zero from the last response.
                if(configVo.isCanClick()&&priseNum>0){
                    Intent intent = new Intent(context, TMUserContentPraiseListActivity.class);
                    intent.putExtra("Para_From_To", fromTo);
                    intent.putExtra("Para_From_Id", fromId);
                    context.startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                }
            }
        });

    }

    int priseNum = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_pinglun_view;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }
}
