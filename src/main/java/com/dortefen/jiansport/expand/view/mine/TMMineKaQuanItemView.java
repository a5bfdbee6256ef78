/*
 * Binds one coupon record into a list row built from tm_mine_kaquan_recycler_item. The row shows a
 * watermarked cover image, the title, the venue text, the remaining amount and the purchase time.
 * bindView caches the child views, and the three-argument initView fills them; the one-argument
 * initView is empty. A single action button changes its look and click behaviour with
 * getViewType(). The button can open a QR-code popup, forward the item to the evaluation listener
 * set through setMineKaQuanFromUserPingJiaClickListener, or open a refund detail page.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.TMQRCodeShowPop;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.mine.TMMineKaQuanActivity;
import com.dortefen.jiansport.view.activity.venue.TMKaQuanRefundDetailActivity;
import com.dortefen.jiansport.view.fragment.mine.TMMineKaQuanFragment;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.Arrays;
import java.util.List;

public class TMMineKaQuanItemView extends TMBaseItemView_FromRes<TMVenueCouponVO> {

    ImageView img;
    TextView kaquanNameText, venueTitleText, codeBtnText, shengYuNumText, shengYuNumDanWeiText, buyTimeText;
    TextView txtMineKq;
    RelativeLayout codeBtnRl;
    LinearLayout shengYuNumLl;
    /**
     * Receives evaluation-button clicks; while it is null, those clicks only record the statistics
     * event.
     */
    MineKaQuanFromUserPingJiaClickListener clickListener;

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {
    }

    public TMMineKaQuanItemView(Context context) {
        super(context);
    }

    public TMMineKaQuanItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineKaQuanItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_kaquan_recycler_item;
    }

    @Override
    protected void bindView(View root) {
        // initView uses these fields without null checks, so bindView must have run on the same
        // root before any item is bound.
        img = (ImageView) bind(R.id.mine_kaquan_item_img);
        kaquanNameText = (TextView) bind(R.id.mine_kaquan_item_kaquan_name_title);
        venueTitleText = (TextView) bind(R.id.mine_kaquan_item_venue_title_text);
        codeBtnText = (TextView) bind(R.id.mine_kaquan_item_code_btn_text);
        codeBtnRl = (RelativeLayout) bind(R.id.mine_kaquan_item_code_btn_rl);
        txtMineKq = (TextView) bind(R.id.txt_mine_kq);
        shengYuNumText = (TextView) bind(R.id.mine_kaquan_item_shengyu_num_title);
        shengYuNumDanWeiText = (TextView) bind(R.id.mine_kaquan_item_shengyu_num_danwei_title);
        shengYuNumLl = (LinearLayout) bind(R.id.mine_kaquan_item_shengyu_num_ll);
        buyTimeText = (TextView) bind(R.id.mine_kaquan_item_buy_time_text);
    }

    @Override
    protected void initView(TMVenueCouponVO item) {
    }

    @Override
    protected void initView(TMVenueCouponVO item, List data, int position) {
        final TMVenueCouponVO data2 = item;
        // Width is the screen width minus a 40dip margin and height is 247dip, with two 10dip
        // values as the last arguments; each float pixel size is truncated by the int cast. For
        // example, a 1080px screen at 3x density gives 1080 - 120 = 960 as the width.
        String imgUrl1 = TMImageUrlUtils.getAddWaterMarkUrl(item.getCoverImg(), (int) (Utils.screenWidth(context) - getResources().getDimension(R.dimen.dimen_40_dip)), (int) (getResources().getDimension(R.dimen.dimen_247_dip)), (int) getResources().getDimension(R.dimen.dimen_10_dip), (int) getResources().getDimension(R.dimen.dimen_10_dip));
        ImgUtils.imgLoadPic(context, imgUrl1, img, "net");
        kaquanNameText.setText(item.getTitle());
        String venueName = item.getVenueTitle();
        // several venues: show "N stores" instead of the list
        if (venueName.contains(",")) {
            // Only the count of parts is used. "A,B,C" yields 3, so the text becomes "3" plus the
            // suffix; String.split drops trailing empty parts, so "A,B," also counts as 2.
            String[] strings = venueName.split(",");
            List<String> list = Arrays.asList(strings);
            venueName = list.size() + "店通用";
        }
        venueTitleText.setText(venueName);
        // getIsGroup() is dereferenced directly, so a null value throws here. For group items the
        // button row is hidden when the cost state is 1. Non-group items always show the row.
        if (item.getIsGroup().equals("1")) {
            // The txtMineKq label is visible only for group items.
            txtMineKq.setVisibility(View.VISIBLE);
            if (item.getCostState() == 1) {
                codeBtnRl.setVisibility(View.GONE);
            } else {
                codeBtnRl.setVisibility(View.VISIBLE);
            }
        } else {
            txtMineKq.setVisibility(View.GONE);
            codeBtnRl.setVisibility(View.VISIBLE);
        }
        // Only the three PageType constants configure the button. Any other value leaves the
        // button text, background, listener and remaining-amount row as an earlier bind set them.
        // A null value makes the string switch throw a NullPointerException.
        String viewType = getViewType();
        switch (viewType) {
            case TMMineKaQuanFragment.PageType_待使用:
                codeBtnText.setBackgroundResource(R.drawable.tm_write_stoke_yuan_bk);
                codeBtnText.setText("卡券码");
                // The listener is replaced on every bind, so a recycled row acts on the item it
                // currently shows; data2 is final so the anonymous class can capture it.
                codeBtnRl.setOnClickListener(new CustomClickListener() {
                    @Override
                    public void click(View view) {
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_coupon_list.get("event_code_click"), "page_mine_coupon_list");
                        // The popup opens only when the auth code differs from the empty string;
                        // otherwise the click just records the event.
                        if (!"".equals(data2.getAuthCode())) {
                            // The host context must be a TMMineKaQuanActivity or this cast throws
                            // ClassCastException; getBigView() supplies the view the popup is
                            // shown on.
                            TMMineKaQuanActivity activity = (TMMineKaQuanActivity) context;
                            TMQRCodeShowPop classCodeShowPop = new TMQRCodeShowPop(context, TMQRCodeShowPop.CodeType_KaQuan).setClassCodeShowStr(data2.getAuthCode());
                            classCodeShowPop.showPop(activity.getBigView());
                        }
                    }
                });
                // Only this page type shows the remaining-amount row; the other two hide it.
                shengYuNumLl.setVisibility(View.VISIBLE);

                break;
            case TMMineKaQuanFragment.PageType_待评价:

                codeBtnText.setBackgroundResource(R.drawable.tm_write_stoke_yuan_bk);
                codeBtnText.setText("待评价");
                codeBtnRl.setOnClickListener(new CustomClickListener() {
                    @Override
                    public void click(View view) {
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_coupon_list.get("event_comment_click"), "page_mine_coupon_list");
                        // Without a listener the click still records the event but does nothing
                        // else.
                        if (clickListener != null) {
                            clickListener.toPingJia(data2);
                        }
                    }
                });
                shengYuNumLl.setVisibility(View.GONE);

                break;
            case TMMineKaQuanFragment.PageType_已完成:
                // Alpha 00 makes the background fully transparent, so this page type shows plain
                // text instead of the outlined shape used by the other two.
                codeBtnText.setBackgroundColor(Color.parseColor("#00ffffff"));
                // Only an isRefund of exactly "0" shows the completed text; any other value,
                // including null, shows the refunded text.
                if ("0".equals(data2.getIsRefund())) {
                    codeBtnText.setText("已完成");
                } else {
                    codeBtnText.setText("已退款");
                }
                shengYuNumLl.setVisibility(View.GONE);
                codeBtnRl.setOnClickListener(new CustomClickListener() {
                    @Override
                    public void click(View view) {
                        // The click does something only for non-group items whose isRefund is
                        // exactly "1"; in every other case it does nothing and records no event.
                        if (!data2.getIsGroup().equals("1")) {
                            if ("1".equals(data2.getIsRefund())) {
                                //退款详情
                                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_coupon_list.get("event_refund_detail_click"), "page_mine_coupon_list");
                                Intent intent = new Intent(context, TMKaQuanRefundDetailActivity.class);
                                // The detail page receives the coupon and coupon-order IDs under
                                // these two extra keys.
                                intent.putExtra("Para_Ka_Quan_Id", data2.getCouponId());
                                intent.putExtra("Para_Ka_Quan_Order_Id", data2.getCouponOrderId());
                                context.startActivity(intent);
                                // The transition animation needs the context to be an Activity, so
                                // this cast throws ClassCastException for any other context.
                                WYPageAnimUtils.skipDefailAnim((Activity) context);
                            }
                        }
                    }
                });
                break;
        }
        // A couponType of "1" shows the reuse count with a count unit, and any other value shows
        // reuseDay with a day unit. This runs for every page type, even when the row is hidden.
        if ("1".equals(data2.getCouponType())) {
            shengYuNumText.setText(data2.getReUseNum());
            shengYuNumDanWeiText.setText("次");
        } else {
            shengYuNumText.setText(data2.getReUseDay());
            shengYuNumDanWeiText.setText("天");
        }
        buyTimeText.setText("购买时间：" + item.getCreateTimeFormat());
    }

    /**
     * The recycler calls this on every bind, so the listener always belongs to the latest binding.
     */
    public void setMineKaQuanFromUserPingJiaClickListener(MineKaQuanFromUserPingJiaClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Called with the bound coupon when the evaluation button is clicked.
     */
    public interface MineKaQuanFromUserPingJiaClickListener {
        void toPingJia(TMVenueCouponVO info);
    }
}
