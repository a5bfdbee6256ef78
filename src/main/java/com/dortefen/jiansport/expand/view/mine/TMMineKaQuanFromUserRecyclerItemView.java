/*
 * Renders one coupon row: a cover image sized to the screen width, coupon title, venue title and
 * an action button whose mode comes from the view type string. In the pending-use mode the button
 * shows a popup with the auth code, anchored on the hosting activity's big view. In the
 * pending-evaluation mode it forwards the coupon to the registered listener. In the completed mode
 * it shows a label on a transparent background. A bottom divider is hidden on the last row only.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.view.coach.TMCodeShowPop;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.mine.kaQuan.TMMineKaQuanFromUserActivity;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.List;

public class TMMineKaQuanFromUserRecyclerItemView extends TMBaseItemView1<TMVenueCouponVO> {
    ImageView img;
    TextView kaquanNameText;
    TextView venueTitleText;
    TextView codeBtnText;
    View bottomView;
    RelativeLayout codeBtnRl;

    public TMMineKaQuanFromUserRecyclerItemView(Context context) {
        super(context);
    }

    public TMMineKaQuanFromUserRecyclerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineKaQuanFromUserRecyclerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_kaquan_recycler_item;
    }

    @Override
    protected void bindView(View itemView) {
        img = (ImageView) bind(R.id.mine_kaquan_item_img);
        kaquanNameText = (TextView) bind(R.id.mine_kaquan_item_kaquan_name_title);
        venueTitleText = (TextView) bind(R.id.mine_kaquan_item_venue_title_text);
        codeBtnText = (TextView) bind(R.id.mine_kaquan_item_code_btn_text);
        bottomView = bind(R.id.mine_kaquan_item_bottom_view);
        codeBtnRl = (RelativeLayout) bind(R.id.mine_kaquan_item_code_btn_rl);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }

    /**
     * Left empty; all rendering happens in the three-argument overload, which also needs the list
     * and position.
     */
    @Override
    protected void initView(TMVenueCouponVO data) {

    }

    @Override
    protected void initView(final TMVenueCouponVO data, List<TMVenueCouponVO> datas, int position) {
        // The divider separates rows, so it is hidden only when position is the final index of
        // datas.
        if (position == (datas.size() - 1)) {
            bottomView.setVisibility(GONE);
        } else {
            bottomView.setVisibility(VISIBLE);
        }

        // Width is the screen width minus a 60dip dimension and height is a 300dip dimension, both
        // converted to int pixels.
        String url = TMImageUrlUtils.getImgUrl2(data.getCoverImg(), (int) (Utils.screenWidth(context) - getResources().getDimension(R.dimen.dimen_60_dip))
                , (int) getResources().getDimension(R.dimen.dimen_300_dip));
        Utils.imgLoadPic(context, url, img, "net");
        kaquanNameText.setText(data.getTitle());
        venueTitleText.setText(data.getVenueTitle());
        // Maps the activity's page-type constants to a button mode: pending use 0, pending
        // evaluation 1, completed 2, anything else -1.
        String viewType = getViewType();
        int viewIndex;
        switch (viewType) {
            case TMMineKaQuanFromUserActivity.PageType_待评价:
                viewIndex = 1;
                break;
            case TMMineKaQuanFromUserActivity.PageType_待使用:
                viewIndex = 0;
                break;
            case TMMineKaQuanFromUserActivity.PageType_已完成:
                viewIndex = 2;
                break;
            default:
                viewIndex = -1;
                break;
        }
        // Mode -1 matches no case, so the button keeps whatever text, background and listener it
        // already had.
        switch (viewIndex) {
            case 0:
                codeBtnText.setBackgroundResource(R.drawable.tm_write_stoke_yuan_bk);
                codeBtnText.setText("卡券码");
                codeBtnRl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty auth code means the tap does nothing.
                        if (!"".equals(data.getAuthCode())) {
                            // Requires the context to be a TMMineKaQuanFromUserActivity, since its
                            // big view is the popup's anchor.
                            TMMineKaQuanFromUserActivity activity = (TMMineKaQuanFromUserActivity) context;
                            new TMCodeShowPop(context, TMCodeShowPop.CodeType_KaQuan)
                                    .setClassCodeShowStr(data.getAuthCode())
                                    .showPop(activity.getBigView());
                        }
                    }
                });
                break;
            case 1:
                codeBtnText.setBackgroundResource(R.drawable.tm_write_stoke_yuan_bk);
                codeBtnText.setText("待评价");
                codeBtnRl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener registered the tap does nothing; the recycler registers
                        // one on every bind.
                        if (clickListener != null) {
                            clickListener.toPingJia(data);
                        }
                    }
                });
                break;
            case 2:
                // Alpha 00 makes the background fully transparent, so the completed label shows
                // without a button background.
                codeBtnText.setBackgroundColor(Color.parseColor("#00ffffff"));
                codeBtnText.setText("已完成");
                break;
        }
    }

    /**
     * Receives evaluate taps; set by the recycler on every bind.
     */
    MineKaQuanFromUserPingJiaClickListener clickListener;

    public void setMineKaQuanFromUserPingJiaClickListener(MineKaQuanFromUserPingJiaClickListener listener) {
        this.clickListener = listener;

    }

    /**
     * Callback for the evaluate button, given the coupon of the tapped row.
     */
    public interface MineKaQuanFromUserPingJiaClickListener {
        public void toPingJia(TMVenueCouponVO data);
    }
}
