/*
 * Renders one reply to a comment as a list row and wires its like, profile, reply and delete
 * gestures. Callers set fromTo and a TMPingLunConfigVo through the chained setters before the row
 * is bound, because initView switches on fromTo and reads configVo on every path. bindView caches
 * the child views. initView fills them from the TMCommentVo and attaches listeners.
 * setCommentNumAndPriseNum redraws the counters and like icon from the data field. Server calls go
 * through TMRequestConnectorUtil: a like changes the shared list entry in place, while reply and
 * delete are passed out through HuiFuListener and PingLunItemRemoveListener.
 */
package com.dortefen.jiansport.expand.pinglun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.other.TMAwardValPop;
import com.dortefen.jiansport.expand.view.other.TMBottomReminderPop;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.communityandprise.TMCommentVo;

import java.util.List;

/**
 * 类说明：留言的回复
 */

public class TMHuiFuItem extends TMBaseItemView_FromRes<TMCommentVo>
{
    /**
     * Source code that initView maps to mfromTo. It must be non-null before binding, since a
     * switch on a null String throws NullPointerException.
     */
    String fromTo;
    String fromId;

    RelativeLayout   priseGroupRl;
    RelativeLayout   commentIconRl;
    ImageView        protraitImg;
    TextView         nickText, timeText, contentText;
    TextView         priseIconText, priseNumText, commentNumText;
    RelativeLayout   jiaoHuGroupRl;
    RelativeLayout   bigRl;
    /**
     * Required before initView runs. Its flags gate every click handler and decide whether the
     * time and the counters show.
     */
    TMPingLunConfigVo configVo;
    boolean isPingLunCLick = true;

    public TMHuiFuItem setFromTo(String fromTo)
    {
        this.fromTo = fromTo;
        return this;
    }

    public TMHuiFuItem setFromId(String fromId)
    {
        this.fromId = fromId;
        return this;
    }

    public TMHuiFuItem(Context context)
    {
        super(context);
    }

    public TMHuiFuItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TMHuiFuItem(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public TMHuiFuItem setConfigVo(TMPingLunConfigVo configVo)
    {
        this.configVo = configVo;
        return this;
    }

    /**
     * Code sent with the like request. It keeps "1", or the value from an earlier bind, when
     * fromTo matches no case of the switch.
     */
    String mfromTo = "1";

    @Override
    protected void bindView(View contentRootView)
    {
        // initView and setCommentNumAndPriseNum read these references, so binding must have run
        // before either of them.
        this.protraitImg = bind(R.id.tm_huifu_protrait_img);
        this.nickText = bind(R.id.tm_huifu_nick_text);
        this.timeText = bind(R.id.tm_huifu_time_text);
        this.commentNumText = bind(R.id.tm_huifu_comment_num_text);
        this.priseIconText = bind(R.id.tm_huifu_prise_icon_text);
        this.priseNumText = bind(R.id.tm_huifu_prise_num_text);
        this.contentText = bind(R.id.tm_huifu_content_text);
        this.priseGroupRl = bind(R.id.tm_huifu_prise_rl);
        this.jiaoHuGroupRl = bind(R.id.tm_huifu_jiaohu_rl);
        this.commentIconRl = bind(R.id.tm_huifu_comment_icon_rl);
        this.bigRl = bind(R.id.tm_huifu_big_rl);
    }

    /**
     * Left empty; the row is filled by the overload that also takes the list and the position.
     */
    @Override
    protected void initView(final TMCommentVo data)
    {
    }

    /**
     * Optional listener, notified after a delete request for this row answers.
     */
    PingLunItemRemoveListener lunItemRemoveListener;

    @Override
    protected void initView(final TMCommentVo data, final List<TMCommentVo> list, final int position)
    {
        // 根据来源确定点赞请求的类型
        switch (fromTo)
        {
        // Example: fromTo "2" sets mfromTo to "12"; an unlisted value such as "3" leaves mfromTo
        // unchanged.
        case "1":
            mfromTo = "19";
            break;
        case "2":
            mfromTo = "12";
            break;
        case "4":
            mfromTo = "18";
            break;
        case "7":
            mfromTo = "32";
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
        case "13":
            mfromTo = "33";
            break;
        case "34":
            mfromTo = "35";
            break;
        case "20":
            mfromTo = "21";
            break;
        }
        // The avatar URL is requested at the 76dip dimension for both width and height, with the
        // pixel value truncated to int.
        String imgUrl = TMImageUrlUtils.getImgUrl(data.getHeadImg(), (int) getResources().getDimension(R.dimen.dimen_76_dip), (int) getResources().getDimension(R.dimen.dimen_76_dip));
        ImgUtils.imgLoadPic(context, imgUrl, protraitImg, "net");
        nickText.setText(data.getNickName());
        if (configVo.isShowTime())
        {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(data.getCreateTimeFormat());
        } else
        {
            timeText.setVisibility(View.GONE);
        }
        contentText.setText(data.getDescription());

        // Reads the data field rather than the parameter when drawing the counters and the like
        // icon.
        setCommentNumAndPriseNum();
        //点赞
        priseGroupRl.setOnClickListener(new CustomClickListener()
        {
            @Override
            public void click(View v)
            {
                // A like needs login plus both click and interaction enabled; the group animates
                // before the request is sent.
                if (userIsLogin() && configVo.isCanClick() && configVo.isCanJiaoHu())
                {
                    Utils.viewClickBigAnim(context, priseGroupRl);
                    TMRequestConnectorUtil requestConnectorUtil = new TMRequestConnectorUtil();

                    requestConnectorUtil.postContentLike(getUserId(), mfromTo, data.getContentCommentId(), valueVO ->
                    {
                        // Once isDestory is set, the callback returns before touching the list or
                        // any view.
                        if (isDestory)
                        {
                            return;
                        }
                        // A first award pop, anchored on the like icon, appears when the returned
                        // value is neither empty nor "0".
                        if (valueVO != null && !"".equals(valueVO.getVal()) && !"0".equals(valueVO.getVal()))
                        {
                            new TMAwardValPop(context).setData(valueVO.getVal()).showPop(priseIconText);
                        }
                        // Toggles the list entry itself by flipping isLike and adjusting likeNum,
                        // with an empty count read as 0. Example: isLike "0" with likeNum "5"
                        // becomes "1" and "6", and with likeNum "" it becomes "1" and "1".
                        if (list.get(position).getIsLike().equals("0"))
                        {
                            list.get(position).setIsLike("1");
                            list.get(position).setLikeNum(Integer.toString(("".equals(list.get(position).getLikeNum()) ? 0 : Integer.parseInt(list.get(position).getLikeNum())) + 1));
                        } else
                        {
                            list.get(position).setIsLike("0");
                            // Unliking floors the count at zero: "1", "0" or "" become "0", while
                            // "7" becomes "6".
                            if (list.get(position).getLikeNum().equals("1") || "0".equals(list.get(position).getLikeNum()) || "".equals(list.get(position).getLikeNum()))
                            {
                                list.get(position).setLikeNum("0");
                            } else
                            {
                                list.get(position).setLikeNum(Integer.toString(Integer.parseInt(list.get(position).getLikeNum()) - 1));
                            }
                        }

                        // Pointing data at the updated entry before redrawing makes
                        // setCommentNumAndPriseNum show the new like state.
                        TMHuiFuItem.this.data = list.get(position);
                        setCommentNumAndPriseNum();
                        // A second award pop, anchored on the like group, uses the nested response
                        // value when Utils.getEarnVal returns a non-empty string.
                        if (valueVO != null && !"".equals(Utils.getEarnVal(valueVO.getTmRespValVO())))
                        {
                            new TMAwardValPop(context).setData(valueVO.getTmRespValVO().getVal()).showPop(priseGroupRl);
                        }

                    });
                }
            }
        });
        protraitImg.setOnClickListener(new CustomClickListener()
        {
            @Override
            public void click(View v)
            {
                // Opens the replier's profile. The cast requires context to be an Activity,
                // otherwise a ClassCastException is thrown.
                if (userIsLogin() && configVo.isCanClick())
                {

                    Intent intent = new Intent();
                    intent.setClass(context, TMUserDetailActivity.class);
                    intent.putExtra("Para_User_Id", data.getUserId());
                    context.startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                }
            }
        });
        //回复
        bigRl.setOnClickListener(new CustomClickListener()
        {
            @Override
            public void click(View v)
            {
                // Tapping the row body and tapping the comment icon behave the same: with login,
                // click and reply enabled, the reply goes to huiFuListener, and nothing happens if
                // no listener is set.
                if (userIsLogin() && configVo.isCanClick() && configVo.isCanHuiFu())
                {
                    if (huiFuListener != null)
                    {
                        huiFuListener.huiFu(data);
                    }
                }
            }
        });
        //回复
        commentIconRl.setOnClickListener(new CustomClickListener()
        {
            @Override
            public void click(View v)
            {
                if (userIsLogin() && configVo.isCanClick() && configVo.isCanHuiFu())
                {
                    if (huiFuListener != null)
                    {
                        huiFuListener.huiFu(data);
                    }
                }
            }
        });


        contentText.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                // Delete is offered only on the viewer's own reply, when logged in and with click,
                // reply and delete all enabled. Confirming the bottom pop posts the delete, and
                // any result that arrives before isDestory is set notifies lunItemRemoveListener.
                if (data.getUserId().equals(TMUserInfor.getInstance().getUserId()) && userIsLogin() && configVo.isCanClick() && configVo.isCanHuiFu() && configVo.isCanDelete())
                {
                    new TMBottomReminderPop(context).setTMBottomReminderPopAffirmClickListener(() ->
                    {
                        TMRequestConnectorUtil requestConnectorUtil = new TMRequestConnectorUtil();
                        requestConnectorUtil.postDeleteContentComment(data.getContentCommentId(), getUserId(), new TMOneStateListener()
                        {
                            @Override
                            public void result(Object o)
                            {
                                if (isDestory)
                                {
                                    return;
                                }
                                if (lunItemRemoveListener != null)
                                {
                                    lunItemRemoveListener.remove();
                                }
                            }
                        });
                    }).showPop(TMHuiFuItem.this);
                }
                // Returning false leaves the long press unconsumed, even when the pop opens.
                return false;
            }
        });
    }

    public void setPingLunItemRemoveListener(PingLunItemRemoveListener lunItemRemoveListener)
    {
        this.lunItemRemoveListener = lunItemRemoveListener;
    }

    /**
     * Counters show an empty string for "" and "0". The whole group is GONE when interaction is
     * off, yet the like icon is still set from isLike, where "1" picks the selected icon.
     */
    public void setCommentNumAndPriseNum()
    {
        if (configVo.isCanJiaoHu())
        {
            jiaoHuGroupRl.setVisibility(View.VISIBLE);
            if ("".equals(data.getCommentNum()) || "0".equals(data.getCommentNum()))
            {
                commentNumText.setText("");
            } else
            {
                commentNumText.setText(data.getCommentNum());
            }
            if ("".equals(data.getLikeNum()) || "0".equals(data.getLikeNum()))
            {
                priseNumText.setText("");
            } else
            {
                priseNumText.setText(data.getLikeNum());
            }
        } else
        {
            jiaoHuGroupRl.setVisibility(View.GONE);
        }
        if ("1".equals(data.getIsLike()))
        {
            priseIconText.setBackgroundResource(R.mipmap.tm_list_prise_select_icon);
        } else
        {
            priseIconText.setBackgroundResource(R.mipmap.tm_list_prise_hui_icon);
        }
    }

    HuiFuListener huiFuListener;

    public TMHuiFuItem setHuiFuListener(HuiFuListener huiFuListener)
    {
        this.huiFuListener = huiFuListener;
        return this;
    }

    /**
     * Called once a delete request for this row has answered; removing the row is left to the
     * implementer.
     */
    public interface PingLunItemRemoveListener
    {
        void remove();
    }

    /**
     * Receives the TMCommentVo of the reply that was tapped.
     */
    public interface HuiFuListener
    {
        public void huiFu(TMCommentVo commentVo);
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.tm_huifu_item;
    }

    /**
     * Empty; view setup happens in bindView and initView.
     */
    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr)
    {
    }
}
