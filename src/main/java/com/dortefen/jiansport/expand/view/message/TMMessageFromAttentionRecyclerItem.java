/*
 * A message row that shows who followed the user, when, and a follow button, and lets the user
 * follow that sender back. onCreate fixes a square avatar size, bindView looks up the four child
 * views, and the three-argument initView fills them. A button tap posts a follow request. Its
 * callback may show an award popup, then flips the follow flag on every list entry from the same
 * sender. It then redraws the button from the list and asks the optional listener to refresh the
 * recycler.
 */
package com.dortefen.jiansport.expand.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.other.TMAwardValPop;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.message.TMMessageVo;

import java.util.List;

public class TMMessageFromAttentionRecyclerItem extends TMBaseItemView_FromRes<TMMessageVo> {
    TextView nickText;
    TextView timeText;
    TextView attentionBtnText;
    ImageView headImg;
    /**
     * Pixel size requested for the avatar URL, set once in onCreate; both hold the same value
     * because the avatar is square.
     */
    int imgW, imgH;
    /**
     * Optional; when null, a follow result only updates this row's button and the shared list.
     */
    MessageFromAttentionRecyclerItemStateChangeListener messageFromAttentionRecyclerItemStateChangeListener;

    public TMMessageFromAttentionRecyclerItem(Context context) {
        super(context);
    }

    public TMMessageFromAttentionRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMessageFromAttentionRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View rootView) {
        nickText = bind(R.id.message_from_attention_recycler_item_nick_text);
        timeText = bind(R.id.message_from_attention_recycler_item_time_text);
        attentionBtnText = bind(R.id.message_from_attention_recycler_item_attention_btn_text);
        headImg = bind(R.id.message_from_attention_recycler_item_head_img);
    }

    @Override
    protected void initView(TMMessageVo data) {

    }

    @Override
    protected void initView(final TMMessageVo vo, final List<TMMessageVo> list, final int position) {
        nickText.setText(vo.getSendNickName());
        timeText.setText(vo.getCreateTimeFormat());
        // The avatar URL is sized to imgW by imgH, so it depends on onCreate having set them; zero
        // values go into the request unchanged.
        ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(vo.getSendHeadImg(), imgW, imgH), headImg, "net");
        setAttentionState(vo);
        attentionBtnText.setOnClickListener(v -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_message_attention.get("event_isFollow_click"), "page_message_attention");
            //添加关注
            new TMRequestConnectorUtil().postContentFollow(TMUserInfor.getInstance().getUserId(), "3", vo.getSendUserId(), followVo -> {
                if (followVo != null) {
                    //体币的变化
                    if (!"".equals(Utils.getEarnVal(followVo.getTmRespValVO()))) {
                        new TMAwardValPop(context)
                                .setData(followVo.getTmRespValVO().getVal())
                                .showPop(attentionBtnText);
                    }
                }

                //改变列表数据
                for (int i = 0; i < list.size(); i++) {
                    // The tapped message's sender id must be non-null, or equals throws here.
                    if (vo.getSendUserId().equals(list.get(i).getSendUserId())) {
                        if ("1".equals(list.get(i).getIsFollow())) {
                            list.get(i).setIsFollow("0");
                        } else {
                            list.get(i).setIsFollow("1");
                        }
                    }
                }
                //设置按钮状态
                setAttentionState(list.get(position));

                // Other rows from the same sender were changed only in the data, so the recycler
                // needs this call to redraw them.
                if (messageFromAttentionRecyclerItemStateChangeListener != null) {
                    messageFromAttentionRecyclerItemStateChangeListener.recyclerRefresh();
                }
            });
        });
    }

    /**
     * Shows "已关注" in grey for any flag other than "" or "0", so "1" or null both count as
     * followed. It shows "+ 关注" in orange for "" and "0".
     */
    private void setAttentionState(TMMessageVo vo) {
        if (attentionBtnText == null) {
            return;
        }
        if (!"".equals(vo.getIsFollow()) && !"0".equals(vo.getIsFollow())) {
            attentionBtnText.setText("已关注");
            attentionBtnText.setBackgroundResource(R.drawable.tm_cccccc_stoke_yuan_bk);
            attentionBtnText.setTextColor(getResources().getColor(R.color.ccccccc));
        } else {
            attentionBtnText.setText("+ 关注");
            attentionBtnText.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_yuan_bk);
            attentionBtnText.setTextColor(getResources().getColor(R.color.cff8f0a));
        }
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {
        // getDimension returns pixels as a float; the cast drops the fraction, so 70dip on a 2.5x
        // screen gives 175.
        imgW = (int) getResources().getDimension(R.dimen.dimen_70_dip);
        imgH = imgW;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_message_from_attention_recycler_item;
    }

    public void setMessageFromAttentionRecyclerItemStateChangeListener(MessageFromAttentionRecyclerItemStateChangeListener messageFromAttentionRecyclerItemStateChangeListener) {
        this.messageFromAttentionRecyclerItemStateChangeListener = messageFromAttentionRecyclerItemStateChangeListener;
    }

    public interface MessageFromAttentionRecyclerItemStateChangeListener {
        void recyclerRefresh();
    }
}
