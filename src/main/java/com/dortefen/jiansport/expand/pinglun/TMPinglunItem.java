/*
 * Renders one comment row in a comment list, with avatar, nickname, text, like and reply counts,
 * optional images, star rating and time, and then either a short list of replies or a single
 * venue-response block. A TMPingLunConfigVo decides which of these parts show and which taps, long
 * presses and requests are allowed. setConfigVo, setFromTo and setFromId must be called before the
 * row is bound, because initView reads all three at once. Likes, replies and deletions post
 * through TMRequestConnectorUtil. When a response arrives, and only if isDestory is false, the row
 * either updates the shared datas list at its position and rebinds with setData, or hands the
 * removal to an outside listener.
 */
package com.dortefen.jiansport.expand.pinglun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.TMUserByBlackPop;
import com.dortefen.jiansport.expand.view.other.TMAwardValPop;
import com.dortefen.jiansport.expand.view.other.TMBottomReminderPop;
import com.dortefen.jiansport.expand.view.other.TMPingLunInputPopView;
import com.dortefen.jiansport.expand.view.other.TMPingLunViewItemImgRecycler;
import com.dortefen.jiansport.expand.view.other.TMStarView;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMPingLunDetailActivity;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.communityandprise.TMCommentVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The generic argument makes each bound item a TMCommentVo. The fields used below but not declared
 * here (data, context, isDestory) and the helpers (bind, setData, userIsLogin, getUserId) come
 * from the base class.
 */
public class TMPinglunItem extends TMBaseItemView_FromRes<TMCommentVo> {
    ImageView protraitImg;
    TextView nickText;
    TextView timeText;
    TextView commentNumText;
    TextView priseIconText;
    TextView priseNumText;
    TextView contentText;
    RelativeLayout priseGroupRl;//点赞组
    RelativeLayout jiaoHuGroupRl;
    LinearLayout huiFuGroupLl;
    RelativeLayout bigRl;
    /**
     * initView, setCommentNumAndPriseNum and every click handler read this config without a null
     * check, so it has to be set before the first bind.
     */
    TMPingLunConfigVo configVo;
    TextView lookAllHuiFuText;//查看全部回复
    RelativeLayout commentIconRl;

    TMPingLunViewItemImgRecycler imgRecycler;//显示图片
    TMStarView starView;//评价
    TextView timeText2;

    LinearLayout userHuiFuBigGroupView;//回复 控件组
    LinearLayout venueHuiFuBigGroupView ;//场地回复内容

    TextView venueHuiFuBigGroupTitleText ;//场地回复大组 标题 相当于回复组展示
    TextView venueHuiFuDesText ;//场地回复说明

    /**
     * fromTo is the raw source type. It is passed unchanged to the single-comment reload and to
     * the detail page, while mfromTo is the code derived from it in initView for like and comment
     * posts.
     */
    String fromTo;
    String fromId;
    String mfromTo = "1";

    /**
     * Each of the three setters returns this, so a caller can chain them before binding data.
     */
    public TMPinglunItem setConfigVo(TMPingLunConfigVo configVo) {
        this.configVo = configVo;
        return this;
    }

    public TMPinglunItem setFromTo(String fromTo) {
        this.fromTo = fromTo;
        return this;
    }

    public TMPinglunItem setFromId(String fromId) {
        this.fromId = fromId;
        return this;
    }

    public TMPinglunItem(Context context) {
        super(context);
    }

    public TMPinglunItem(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    public TMPinglunItem(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_pinglun_item;
    }

    /**
     * Left empty because child views are looked up in bindView instead.
     */
    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }


    /**
     * Caches every child view by id. initView touches all of them, so this lookup has to happen
     * first.
     */
    @Override
    protected void bindView(View layoutView) {
        protraitImg = bind(R.id.pinglun_item_protrait_img);
        nickText = bind(R.id.pinglun_item_nick_text);
        timeText = bind(R.id.pinglun_item_time_text);
        commentNumText = bind(R.id.pinglun_item_comment_num_text);
        priseIconText = bind(R.id.pinglun_item_prise_icon_text);
        priseNumText = bind(R.id.pinglun_item_prise_num_text);
        contentText = bind(R.id.pinglun_item_content_text);
        lookAllHuiFuText = bind(R.id.pinglun_item_look_all_hiufu_text);
        priseGroupRl = bind(R.id.pinglun_item_prise_rl);
        jiaoHuGroupRl = bind(R.id.pinglun_jiaohu_rl);
        huiFuGroupLl = bind(R.id.pinglun_item_huifu_viewgroup);
        bigRl = bind(R.id.pinglun_item_big_rl);
        commentIconRl = bind(R.id.pinglun_item_comment_icon_rl);

        imgRecycler = bind(R.id.pinglun_item_img_recycler);
        starView = bind(R.id.pinglun_item_star_view);
        timeText2 = bind(R.id.pinglun_item_time_text2);

        userHuiFuBigGroupView = bind(R.id.pinglun_item_user_huifu_big_group) ;//回复 控件组
        venueHuiFuBigGroupView = bind(R.id.pinglun_item_venue_huifu_group_big_ll) ;//场地回复内容

        venueHuiFuBigGroupTitleText = bind(R.id.pinglun_item_venue_huifu_group_title_text) ;//场地回复大组 标题 相当于回复组展示
        venueHuiFuDesText = bind(R.id.pinglun_item_venue_huifu_des_text) ;//场地回复说明
    }

    /**
     * This flag is shared by top-level replies and replies to replies. It is set false when a post
     * starts and true when its response comes back, so a second confirm while a post is pending
     * does nothing.
     */
    boolean isPingLunCLick = true;//是否可以点击

    @Override
    protected void initView(TMCommentVo data, List<TMCommentVo> datas, int position) {

        //按来源类型确定评论接口使用的类型
        switch (fromTo) {
            // Maps the raw source type to the type code used by the like and comment posts. For
            // example, fromTo "2" gives mfromTo "12" and "34" gives "35". Any unlisted value
            // leaves mfromTo as it was, which starts as "1". A null fromTo makes the string switch
            // throw NullPointerException.
            case "1":
                mfromTo = "19";
                break;
            case "2":
                mfromTo = "12";
                break;
            case "4":
                mfromTo = "18";
                break;
            case "8":
                mfromTo = "11";
                break;
            case "9":
                mfromTo = "31";
                break;
            case "10":
                mfromTo = "29";
                break;
            case "7":
                mfromTo = "32";
                break;
            case "20":
                mfromTo = "21";
                break;
            case "13":
                mfromTo = "33";
                break;
            case "34":
                mfromTo = "35";
        }
        // Requests a square avatar sized to 76dip in both directions. getDimension returns pixels
        // as a float, and the cast drops the fraction.
        String imgUrl = TMImageUrlUtils.getImgUrl(data.getHeadImg(), (int) getResources().getDimension(R.dimen.dimen_76_dip),
                (int) getResources().getDimension(R.dimen.dimen_76_dip));
        ImgUtils.imgLoadPic(context, imgUrl, protraitImg, "net");
        nickText.setText(data.getNickName());
        contentText.setText(data.getDescription());
        // Reads the data field rather than the parameter. It sets the like icon and the counts
        // shown in the interaction bar.
        setCommentNumAndPriseNum();//评论数

        // The venue-response block and the user reply list are mutually exclusive. Each branch
        // hides the other group, so a reused row never shows both.
        if(configVo.isShowVenueHuiFuView()){
            userHuiFuBigGroupView.setVisibility(View.GONE) ;//回复 控件组
            venueHuiFuBigGroupView.setVisibility(View.VISIBLE) ;//场地回复内容
            venueHuiFuBigGroupTitleText.setVisibility(View.VISIBLE) ;
            venueHuiFuDesText.setVisibility(View.VISIBLE) ;
            venueHuiFuBigGroupTitleText.setText(configVo.getVenueHuifuViewTitle());
            List<TMCommentVo> tmRespContentCommentVO = data.getTmRespContentCommentVO();
            // Only the first reply in the list is shown as the venue's response. If there is none,
            // the description text goes back to the layout's "暂无回复".
            if(tmRespContentCommentVO !=null &&   tmRespContentCommentVO.size()>0){
                venueHuiFuDesText.setText(tmRespContentCommentVO.get(0).getDescription());
            }else{
                venueHuiFuDesText.setText("暂无回复");
            }
        }else{
            userHuiFuBigGroupView.setVisibility(View.VISIBLE) ;//回复 控件组
            venueHuiFuBigGroupView.setVisibility(View.GONE) ;//场地回复内容
            venueHuiFuBigGroupTitleText.setVisibility(View.GONE) ;
            venueHuiFuDesText.setVisibility(View.GONE) ;

            // Both callbacks replace this comment in datas at the same index and rebind.
            // removeItem first reloads the comment from the server, while huiFu receives an
            // already reloaded comment.
            if (configVo.isShowHuiFu()) {
                setHuiFuData(new HuiFuListener() {
                    @Override
                    public void removeItem(int removePosition) {
                        new TMRequestConnectorUtil().getContentCommentMapList_Single(fromTo, fromId, data.getContentCommentId(), new TMOneStateListener<TMCommentVo>() {
                            @Override
                            public void result(TMCommentVo vo) {
                                if(isDestory)return;
                                // Remove and then add at the same index, so the list keeps its
                                // size and order while this row's entry is swapped for the fresh
                                // one.
                                datas.remove(position);
                                datas.add(position, vo);
                                setData(vo, datas, position);
                            }
                        });
                    }

                    @Override
                    public void huiFu(TMCommentVo vo) {
                        datas.remove(position);
                        datas.add(position, vo);
                        setData(vo, datas, position);
                    }
                });
            } else {
                huiFuGroupLl.setVisibility(View.GONE);
                lookAllHuiFuText.setVisibility(View.GONE);
            }
        }


        //显示图片
        if(configVo.isShowListImg()&&!"".equals(data.getImg())){
            imgRecycler.setVisibility(View.VISIBLE) ;
            if(data.getImg().contains(",")){
                String[] split = data.getImg().split(",");
                // Arrays.asList returns a fixed-size list backed by the split array.
                List<String> imgList = Arrays.asList(split);
                imgRecycler.initData(imgList) ;
            }else{
                List<String> imgList= new ArrayList<>() ;
                imgList.add(data.getImg()) ;
                imgRecycler.initData(imgList) ;
            }
        }else{
            imgRecycler.setVisibility(View.GONE) ;
        }


        // In star mode the time moves to timeText2 beside the stars and the normal timeText is
        // hidden, whatever isShowTime says.
        if(configVo.isShowListItemStar()){//显示星星
            starView.setVisibility(View.VISIBLE);
            timeText2.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.GONE);

            timeText2.setText(data.getCreateTimeFormat());

            // An empty star level stays 0. Any other value is parsed as an integer, so "4" lights
            // 4 of the 5 stars.
            int starLevel = 0;
            if(!"".equals(data.getStarLevel())){
                starLevel = Integer.parseInt(data.getStarLevel());
            }
            starView.setMaxStarLengh(5)
                    .setUnSelectRes(R.mipmap.star_unselect_black)
                    .setSelectRes(R.mipmap.star_select_icon_2)
                    .setData(starLevel);
        }else{
            starView.setVisibility(View.GONE);
            timeText2.setVisibility(View.GONE);

            // Outside star mode, isShowTime alone decides whether the normal time line appears.
            if(configVo.isShowTime()){
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(data.getCreateTimeFormat());
            }else{
                timeText.setVisibility(View.GONE);
            }
        }


        // The guards run in this order: logged in, clicks allowed, interaction allowed. Only after
        // all three pass does the button animate and the like request go out.
        priseGroupRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                if (!userIsLogin()) return;
                if(!configVo.isCanClick())return ;
                if(!configVo.isCanJiaoHu())return;
                Utils.viewClickBigAnim(context, priseGroupRl);

                new TMRequestConnectorUtil().postContentLike(getUserId(), mfromTo, data.getContentCommentId(), valVO -> {
                    if(isDestory)return;
                    // The like state is toggled locally when the response arrives rather than read
                    // back from the server. On like, an empty count becomes "1" and "7" becomes
                    // "8".
                    if (datas.get(position).getIsLike().equals("0")) {
                        datas.get(position).setIsLike("1");
                        datas.get(position).setLikeNum("".equals(datas.get(position).getLikeNum()) ? "1" : Integer.toString(Integer.parseInt(datas.get(position).getLikeNum()) + 1));
                    } else {
                        datas.get(position).setIsLike("0");
                        // On unlike, a count of "1", "0" or empty becomes "0", so the count never goes
                        // negative. For example, "5" becomes "4" and "0" stays "0".
                        if (datas.get(position).getLikeNum().equals("1")||"0".equals(datas.get(position).getLikeNum())||"".equals(datas.get(position).getLikeNum())) {
                            datas.get(position).setLikeNum("0");
                        } else {
                            datas.get(position).setLikeNum(Integer.toString(Integer.parseInt(datas.get(position).getLikeNum()) - 1));
                        }
                    }

                    // Points the data field at the updated list entry so setCommentNumAndPriseNum
                    // shows the new count and icon.
                    TMPinglunItem.this.data = datas.get(position);
                    setCommentNumAndPriseNum();

                    // The award popup appears only when the response carries a value that is
                    // neither empty nor "0".
                    if (valVO != null && !"".equals(valVO.getVal())&&!"0".equals(valVO.getVal())) {
                        new TMAwardValPop(context).setData(valVO.getVal()).showPop(priseGroupRl);
                    }
                });
            }
        });


        //头像
        protraitImg.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                if (!userIsLogin()) return;
                if(!configVo.isCanClick())return ;

                // A non-empty venue id marks a venue's comment, and the avatar opens that venue.
                // Otherwise it opens the author's user page. The cast on the next branch needs
                // context to be an Activity.
                if(!"".equals(data.getVenueId())){//跳转场地
                    TMSkipUtils.skipVenueDetail(context, data.getVenueType(), data.getVenueId());
                }else{//跳转用户详情
                    Intent intent = new Intent();
                    intent.setClass(context, TMUserDetailActivity.class);
                    intent.putExtra("Para_User_Id", data.getUserId());
                    context.startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                }
            }
        });


        // Tapping the text and tapping the comment icon both open the same reply input for this
        // comment.
        contentText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                huiFuPingLun(data, datas, position);
            }
        });

        commentIconRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                huiFuPingLun(data, datas, position);
            }
        });

        //删除评论
        contentText.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Deletion is offered only on the current user's own comments, and only when the
                // config allows deleting.
                if (data.getUserId().equals(TMUserInfor.getInstance().getUserId())) {
                    if (!userIsLogin()) return false;
                    if(!configVo.isCanClick())return false;
                    if (configVo.isCanDelete()) {
                        // After the user confirms, the server delete runs. Removing the row is
                        // left to lunItemRemoveListener with this row's position, so nothing
                        // changes on screen if no listener is set.
                        new TMBottomReminderPop(context).setTMBottomReminderPopAffirmClickListener(() -> {
                            new TMRequestConnectorUtil().postDeleteContentComment(data.getContentCommentId(), getUserId(), new TMOneStateListener() {
                                @Override
                                public void result(Object o) {
                                    if(isDestory)return;
                                    if (lunItemRemoveListener != null)
                                        lunItemRemoveListener.remove(position);
                                }
                            });
                        }).showPop(TMPinglunItem.this);
                    }
                }
                // Returning false tells Android the long press was not consumed.
                return false;
            }
        });

        // Tapping the row and tapping the "view all replies" link open the same detail page with
        // the same extras. This includes the row's position, so that page can refer back to this
        // entry.
        bigRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                if(!configVo.isCanClick())return ;
                if (configVo.isCanSkipPingLunDetail()) {
                    Intent intent = new Intent(context, TMPingLunDetailActivity.class);
                    intent.putExtra("Para_From_To", fromTo);
                    intent.putExtra("Para_From_Id", fromId);
                    intent.putExtra("Para_PingLunListConfig", configVo);
                    intent.putExtra("Para_ContentCommentId", data.getContentCommentId());
                    intent.putExtra("Para_NickName", data.getNickName());
                    intent.putExtra("Para_Item_Position", position);
                    context.startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                }
            }
        });

        lookAllHuiFuText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                if(!configVo.isCanClick())return ;
                if (configVo.isCanSkipPingLunDetail()) {
                    Intent intent = new Intent(context, TMPingLunDetailActivity.class);
                    intent.putExtra("Para_From_To", fromTo);
                    intent.putExtra("Para_From_Id", fromId);
                    intent.putExtra("Para_PingLunListConfig", configVo);
                    intent.putExtra("Para_ContentCommentId", data.getContentCommentId());
                    intent.putExtra("Para_NickName", data.getNickName());
                    intent.putExtra("Para_Item_Position", position);
                    context.startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                }
            }
        });
    }

    /**
     * Opens the input for a reply to the top-level comment dl. Logged-out users, disabled clicks,
     * disabled replies and blacklisted users are stopped first, and blacklisted users are shown a
     * popup instead.
     */
    private void huiFuPingLun(TMCommentVo dl, List<TMCommentVo> datas, int position) {
        if (!userIsLogin()) return;
        if(!configVo.isCanClick())return ;
        if (!configVo.isCanHuiFu()) return;
        if (TMUserInfor.getInstance().getIsBlack() == true) {
            new TMUserByBlackPop(context).showPop(TMPinglunItem.this);
            return;
        }

        new TMPingLunInputPopView(context).setBaoMingPopAffirmListener(content -> {
            if (isPingLunCLick) {
                isPingLunCLick = false;
                // A target user id of "0" is sent for a reply aimed at the comment itself. The
                // reply is attached to dl's comment id with the mapped type mfromTo.
                new TMRequestConnectorUtil().postContentComment(getUserId(), "0", content, "", mfromTo, dl.getContentCommentId(), valVO -> {
                    isPingLunCLick = true;
                    if(isDestory)return;
                    // The toast appears only when Utils.getEarnVal finds a non-empty earned value
                    // in the response.
                    if (!"".equals(Utils.getEarnVal(valVO.getTmRespValVO()))) {
                        WYToast.showShortToast(context, "评论成功，简动值+" + valVO.getTmRespValVO().getVal());
                    }

                    // After a reply posts, the whole comment is reloaded and swapped into datas at
                    // this position. The row then redraws with the server's reply list and counts
                    // instead of adding the reply locally.
                    new TMRequestConnectorUtil().getContentCommentMapList_Single(fromTo, fromId, dl.getContentCommentId(), new TMOneStateListener<TMCommentVo>() {
                        @Override
                        public void result(TMCommentVo vo) {
                            if(isDestory)return;
                            datas.remove(position);
                            datas.add(position, vo);
                            setData(vo, datas, position);
                        }
                    });
                });
            }
        })
                .setInPutEditHitStr("回复 " + dl.getNickName() + "：")
                .setPopupWindowLocationAndShow(TMPinglunItem.this);
    }

    /**
     * Set by the list owner. A deletion confirmed here only reaches the list through this
     * listener.
     */
    PingLunItemRemoveListener lunItemRemoveListener;

    public void setPingLunItemRemoveListener(PingLunItemRemoveListener listener) {
        this.lunItemRemoveListener = listener;
    }

    public interface PingLunItemRemoveListener {
        public void remove(int removePosition);
    }

    /**
     * Counts show only when interaction is allowed. An empty or "0" count shows as blank text, and
     * other counts go through Utils.getNumFromat. The like icon is set in every case, even when
     * the interaction bar is hidden.
     */
    public void setCommentNumAndPriseNum() {

        if(configVo.isCanJiaoHu()){
            jiaoHuGroupRl.setVisibility(VISIBLE);
            if(configVo.isShowListCommentNum()){//显示评论数
                commentNumText.setVisibility(VISIBLE);
                if (!"".equals(data.getCommentNum())&&!"0".equals(data.getCommentNum())) {
                    commentNumText.setText(Utils.getNumFromat(Integer.parseInt(data.getCommentNum())));
                } else {
                    commentNumText.setText("");
                }
            }else{
                commentNumText.setVisibility(GONE);
            }
            if (!"".equals(data.getLikeNum())&&!"0".equals(data.getLikeNum())) {
                priseNumText.setText(Utils.getNumFromat(Integer.parseInt(data.getLikeNum())));
            } else {
                priseNumText.setText("");
            }
        }else{
            jiaoHuGroupRl.setVisibility(GONE);
        }

        if ("1".equals(data.getIsLike())) {
            priseIconText.setBackgroundResource(R.mipmap.tm_list_prise_select_icon);
        } else {
            priseIconText.setBackgroundResource(R.mipmap.tm_list_prise_hui_icon);
        }
    }


    /**
     * Shows at most getShowMaxHuiFuNum replies, newest-first by reversing the leading slice. With
     * 5 replies and a maximum of 3, min is 3 and the loop takes indices 2, 1 and 0, so commentList
     * is [r2, r1, r0], and the "view all" link appears because 5 > 3.
     */
    public void setHuiFuData(HuiFuListener listener) {
        List<TMCommentVo> tmRespContentCommentVO = data.getTmRespContentCommentVO();

        List<TMCommentVo> commentList = new ArrayList<>();//组装倒序的回复数据集合

        if (tmRespContentCommentVO != null && tmRespContentCommentVO.size() != 0) {
            huiFuGroupLl.setVisibility(VISIBLE);
            if (tmRespContentCommentVO.size() <= configVo.getShowMaxHuiFuNum()) {
                lookAllHuiFuText.setVisibility(View.GONE);
            } else {
                lookAllHuiFuText.setVisibility(View.VISIBLE);
                // The link text uses the comment's commentNum, not the size of the reply list.
                lookAllHuiFuText.setText("查看全部" + Utils.getNumFromat(Integer.parseInt(data.getCommentNum())) + "条回复 >");
            }

            // Rows are rebound, so old reply views are cleared before the current set is added.
            huiFuGroupLl.removeAllViews();//移除所有的回复
            int min = tmRespContentCommentVO.size() < configVo.getShowMaxHuiFuNum() ? tmRespContentCommentVO.size() : configVo.getShowMaxHuiFuNum();
            for (int j = min - 1; j >= 0; j--) {//倒序循环
                commentList.add(tmRespContentCommentVO.get(j));
            }

            for (int i = 0; i < commentList.size(); i++) {
                TMPinglunItemHuiFuItem itemHuiFuItem = new TMPinglunItemHuiFuItem(context);

                // finalI indexes the reversed commentList and the child views in huiFuGroupLl, not
                // the original reply list.
                int finalI = i;
                itemHuiFuItem.setOnClickListener(view->{
                            if (!userIsLogin()) return;
                            if(!configVo.isCanClick())return ;
                            if (!configVo.isCanHuiFu()) return;
                            if (TMUserInfor.getInstance().getIsBlack() == true) {
                                new TMUserByBlackPop(context).showPop(this);
                                return;
                            }
                            new TMPingLunInputPopView(context).setBaoMingPopAffirmListener(content -> {
                                if (isPingLunCLick) {
                                    isPingLunCLick = false;
                                    // A reply aimed at the current user's own reply is sent with
                                    // target id "0". Otherwise the target is that reply's author.
                                    String toUserId = commentList.get(finalI).getUserId();
                                    if(commentList.get(finalI).getUserId().equals(TMUserInfor.getInstance().getUserId())){//回复自己时用0标识
                                        toUserId = "0" ;
                                    }
                                    // The new reply is attached to the top-level comment's id, not
                                    // the tapped reply's id. The target user id is what tells
                                    // which reply it answers.
                                    new TMRequestConnectorUtil().postContentComment(getUserId(), toUserId, content, "", mfromTo, data.getContentCommentId(), valVO -> {
                                        isPingLunCLick = true;
                                        if(isDestory)return;
                                        if (valVO != null && !"".equals(Utils.getEarnVal(valVO.getTmRespValVO()))) {
                                            WYToast.showShortToast(context, "评论成功，简动值+" + valVO.getTmRespValVO().getVal());
                                        }

                                        new TMRequestConnectorUtil().getContentCommentMapList_Single(fromTo, fromId, data.getContentCommentId(), new TMOneStateListener<TMCommentVo>() {
                                            @Override
                                            public void result(TMCommentVo vo) {
                                                if(isDestory)return;
                                                // Passes the reloaded comment to huiFu, which swaps
                                                // it into datas and rebinds the row.
                                                if (listener != null)
                                                    listener.huiFu(vo);
                                            }
                                        });
                                    });
                                }
                            })
                                    .setInPutEditHitStr("回复 " + Utils.nickFromat(commentList.get(finalI).getNickName()) + "：")
                                    .setPopupWindowLocationAndShow(this);
                            return;
                        }
                );

                itemHuiFuItem.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Only the current user's own replies can be deleted, and only when the
                        // config allows it.
                        if (commentList.get(finalI).getUserId().equals(getUserId())) {
                            if (!userIsLogin()) return false;
                            if(!configVo.isCanClick())return false;
                            if (configVo.isCanDelete()) {
                                new TMBottomReminderPop(context).setTMBottomReminderPopAffirmClickListener(() -> {
                                    new TMRequestConnectorUtil().postDeleteContentComment(commentList.get(finalI).getContentCommentId(), getUserId(), new TMOneStateListener() {
                                        @Override
                                        public void result(Object o) {
                                            if(isDestory)return;
                                            if (listener != null)
                                                listener.removeItem(finalI);
                                            huiFuGroupLl.removeViewAt(finalI);
                                        }
                                    });
                                }).showPop(TMPinglunItem.this);
                            }
                        }
                        return false;
                    }
                });

                // The config is set before setData so the reply row can read it while binding.
                itemHuiFuItem.setConfigVo(configVo).setData(commentList.get(i));
                huiFuGroupLl.addView(itemHuiFuItem);
            }
        } else {
            huiFuGroupLl.setVisibility(View.GONE);
            lookAllHuiFuText.setVisibility(View.GONE);
        }
    }

    /**
     * removeItem asks the owner to refresh this comment after one of its replies is deleted. huiFu
     * hands over a comment already reloaded after a new reply.
     */
    interface HuiFuListener {
        void removeItem(int removePosition);

        void huiFu(TMCommentVo tmCommentVo);
    }

    /**
     * Left empty because binding goes through the three-argument overload, which needs the list
     * and position.
     */
    @Override
    protected void initView(TMCommentVo data) {

    }
}
