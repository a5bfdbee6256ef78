/*
 * Renders one user-content row: avatar, nickname, time text, a level badge, up to three preview
 * images, and a follow button whose look depends on the follow state. initView fills these views
 * from the record and ends with jiaoHuViewInit, which sets the button's style and its click
 * handler. A follow tap is only forwarded when userIsLogin() is true and a listener is set. The
 * item hands the record to that listener and does not change the follow state itself; the button's
 * text and style change only through jiaoHuViewInit.
 */
package com.dortefen.jiansport.moudle.home.view.findview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.common.view.TMItemImgOrVideoView;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.ArrayList;
import java.util.List;

public class TMFindFriendRecyclerItem extends TMBaseItemView_FromRes<TMUserContentVo> {

    ImageView headImg;
    TextView nickText;
    TextView timeText;
    TextView attentionText;
    TMItemImgOrVideoView imgOrVideoView;
    TextView gradeText;

    public TMFindFriendRecyclerItem(Context context) {
        super(context);
    }

    public TMFindFriendRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMFindFriendRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        headImg = (ImageView) bind(R.id.find_recycler_item_head_img);
        nickText = (TextView) bind(R.id.find_recycler_item_nick_text);
        timeText = (TextView) bind(R.id.find_recycler_item_time_text);
        attentionText = (TextView) bind(R.id.find_recycler_item_attention_text);
        imgOrVideoView = (TMItemImgOrVideoView) bind(R.id.find_recycler_item_img_view);
        gradeText = (TextView) bind(R.id.find_recycler_item_v_grade_text);
    }

    /**
     * Both hold the 80-dip dimension in pixels, read once in onCreate.
     */
    int headImgW;
    int headImgH;

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        headImgW = (int) getResources().getDimension(R.dimen.dimen_80_dip);
        headImgH = (int) getResources().getDimension(R.dimen.dimen_80_dip);
    }

    @Override
    protected void initView(TMUserContentVo data) {
        // Only an exact "0" hides the badge; any other value, including empty or null, shows it.
        if (!"0".equals(data.getIsMaster())) {
            gradeText.setVisibility(View.VISIBLE);
        } else {
            gradeText.setVisibility(View.GONE);
        }
        // The level text is set whether or not the badge is visible; for example, masterLevel 3
        // gives "Lv3".
        gradeText.setText("Lv" + data.getMasterLevel());
        String headImgUrl = TMImageUrlUtils.getImgUrl(data.getHeadImg());
        ImgUtils.imgLoadPic(context, headImgUrl, headImg, "net");
        nickText.setText(data.getNickName());
        timeText.setText(data.getCreateTimeFormat());
        //图片
        List<String> imgList = new ArrayList<>();
        // Utils.getStrList turns the image field into a list, and a null result skips the setData
        // call for the image view.
        List<String> sourceImgList = Utils.getStrList(data.getImg());
        List<String> desImgList = new ArrayList<>();
        if (sourceImgList != null) {
            // Copies at most the first three entries in order: five images keep indices 0 to 2,
            // and two images keep both.
            for (int i = 0; i < (sourceImgList.size() > 3 ? 3 : sourceImgList.size()); i++) {
                desImgList.add(sourceImgList.get(i));
            }
            imgOrVideoView.setData(desImgList, "");
        }
        jiaoHuViewInit(data);
    }

    //---------------------------------------------互通界面（自定义view）----------------------------------------------------

    public void jiaoHuViewInit(final TMUserContentVo data) {
        // Only "0" or an empty string counts as not followed and gets the first drawable, label
        // and color; any other value, null included, gets the followed style.
        if ("0".equals(data.getIsFollowUser())||"".equals(data.getIsFollowUser())) {
            attentionText.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_yuan_bk);
            attentionText.setText("+关注");
            attentionText.setTextColor(getResources().getColor(R.color.cff8f0a));
        } else {
            attentionText.setBackgroundResource(R.drawable.tm_999999_stoke_yuan_bk);
            attentionText.setText("已关注");
            attentionText.setTextColor(getResources().getColor(R.color.c999999));
        }
        /**关注*/
        attentionText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // The tap is forwarded only when userIsLogin() returns true and a listener has
                // been set.
                if (userIsLogin()) {
                    if (findAttentionRecyclerUserItemAttentionListener != null) {
                        // Passes the record captured when jiaoHuViewInit ran, so binding new data
                        // installs a new handler that carries that data.
                        findAttentionRecyclerUserItemAttentionListener.attention(data);
                    }
                }
            }
        });
    }


    //---------------------------------------------回调----------------------------------------------------

    public interface FindAttentionRecyclerUserItemAttentionListener {
        /**
         * Gets only the record; TMFindFriendRecycler adds the position when it passes the call on.
         */
        public void attention(TMUserContentVo data);
    }

    /**
     * Set by TMFindFriendRecycler on each bind and read at tap time, so the latest listener set is
     * the one called.
     */
    FindAttentionRecyclerUserItemAttentionListener findAttentionRecyclerUserItemAttentionListener;

    public void setFindAttentionRecyclerUserItemAttentionListener(FindAttentionRecyclerUserItemAttentionListener findAttentionRecyclerUserItemAttentionListener) {
        this.findAttentionRecyclerUserItemAttentionListener = findAttentionRecyclerUserItemAttentionListener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_find_friend_recycler_item;
    }

}
