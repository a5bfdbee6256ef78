/*
 * Builds a list header with an image banner and a scrolling marquee of message titles. initView
 * first requests banner images for show type "1", tags each with the "fromActivity" canvas type
 * and hands them to the banner. It then calls requestRedPacket, which fetches the user's messages
 * and inflates one row per message into the marquee. Tapping a row first goes through userIsLogin;
 * for fromTo "5" or "6" it then removes a notification and opens TMGuaGauKaActivity or
 * TMQiangRedPacketActivity. A userId of "0" marks no user: requestRedPacket skips the request and
 * userIsLogin opens the login screen instead.
 */
package com.dortefen.jiansport.expand.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.other.TMNotificationExpend;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.UPMarqueeView;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.vender.banner.banner.TMLunBoBannerItemView;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.dortefen.jiansport.view.activity.mine.TMGuaGauKaActivity;
import com.dortefen.jiansport.view.activity.redpacket.TMQiangRedPacketActivity;
import com.dortefen.jiansport.vo.TMLunBoVo;
import com.dortefen.jiansport.vo.message.TMMessageVo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TMJingXuanActivityListHeadView extends TMBaseItemView1<String> {

    /**
     * Shared by the banner request and the message request; both answer through callbacks.
     */
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();




    TMLunBoBannerItemView banner;
    UPMarqueeView awardLunBoView;

    public TMJingXuanActivityListHeadView(Context context) {
        super(context);
    }

    public TMJingXuanActivityListHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMJingXuanActivityListHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_jingxuan_activity_head_view;
    }

    @Override
    protected void bindView(View itemView) {
        // Both callbacks write to these fields, so bindView has to have run before initView or
        // requestRedPacket can use them.
        banner = (TMLunBoBannerItemView) bind(R.id.activity_list_banner);
        awardLunBoView = (UPMarqueeView) bind(R.id.activity_list_F_roll_award_view);

    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void initView(String userId) {
        // The list items are changed in place, so every banner item carries the "fromActivity"
        // canvas type by the time setSource reads it.
        presenter.getScrollImgByShowTypeList("1",vo->{
            List<TMLunBoVo> vox = vo;
            /**
             * 添加banner跳转类型
             */
            for(int i=0;i<vox.size();i++)
                vox.get(i).setCanvesType("fromActivity");
            banner.setSource(vox).startScroll();
        });
        // Sent right after the banner request is issued, without waiting for its answer; the two
        // requests do not depend on each other.
        requestRedPacket(userId);
    }

    /**
     * 请求红包列表
     * @param userId
     */
    public void requestRedPacket(final String userId){
        // "0" is the no-user marker, the same one userIsLogin checks, so no message request is
        // made for it.
        if(userId.equals("0")) return;
        if(awardLunBoView==null||context==null) return;
        presenter.getMessageList2(userId, "1", "20", "100", new TMOneStateListener<List<TMMessageVo>>() {
            @Override
            public void result(final List<TMMessageVo> vo) {
                // Filled with one inflated row per message, in the same order as vo, so a marquee
                // position indexes straight into vo.
                List<View> views = new ArrayList<>();
                if (awardLunBoView != null) {
                    // A null or empty answer hides the marquee instead of leaving old rows on
                    // screen.
                    if (vo == null || vo.size() == 0) {
                        awardLunBoView.setVisibility(GONE);
                    } else {
                        awardLunBoView.setVisibility(VISIBLE);
                        for (int i = 0; i < vo.size(); i++) {
                            // Each message gets a freshly inflated row; no row view is reused.
                            LinearLayout rollAwardItemLl = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_view, null);
                            TextView textView = (TextView) rollAwardItemLl.findViewById(R.id.award_roll_item_text);
                            TextView iconText = (TextView) rollAwardItemLl.findViewById(R.id.award_roll_item_icon_text);
                            // Only fromTo "6" rows get the redpack_notice background; the other
                            // rows keep the layout's icon.
                            if ("6".equals(vo.get(i).getFromTo()))
                                iconText.setBackgroundResource(R.mipmap.redpack_notice);
                            textView.setText(vo.get(i).getTitle());
                            views.add(rollAwardItemLl);
                        }
                        // If setViews returns false, the marquee is hidden even though rows were
                        // built.
                        if (!awardLunBoView.setViews(views))
                            awardLunBoView.setVisibility(GONE);
                        // The listener captures this answer's vo and userId, so a later answer
                        // replaces it with one bound to the new list.
                        awardLunBoView.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, View view) {
                                // With userId "0" this opens the login screen and the tap goes no
                                // further.
                                if(!userIsLogin(context,userId)){
                                    return;
                                }
                                if (vo.get(position).getFromTo().equals("5")) {
                                    //移除通知栏消息
                                    try {
                                        // The notification id is "6" + fromTo + fromId cut to 8
                                        // characters; for fromId "123456" that is "65123456",
                                        // parsed to 65123456.
                                        String notiIdStr = (6+vo.get(position).getFromTo()+vo.get(position).getFromId()).trim().substring(0, 8);
                                        if (notiIdStr.length() >= 10) {}
                                        int notiId = Integer.parseInt(notiIdStr);
                                        TMNotificationExpend.getInstance(context).removeNotification(notiId);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    MobclickAgent.onEvent(context,"Home_GoTo_Lottery");
                                    Intent intent = new Intent(context, TMGuaGauKaActivity.class);
                                    intent.putExtra("Para_Page_Title", vo.get(position).getTitle());
                                    intent.putExtra("Para_GameLotteryId", vo.get(position).getFromId());
                                    intent.putExtra("Para_UmPage_Stat_Str","Home_GoTo_Lottery");
                                    context.startActivity(intent);
                                    // The cast requires the view's context to be an Activity.
                                    TMPageAnimUtils.skipDefailAnim((Activity) context);
                                } else if (vo.get(position).getFromTo().equals("6")) {
                                    try {
                                        // Here the prefix is 7 and only ids of 10 or more
                                        // characters are cut: fromId "123" gives "76123", while
                                        // fromId "12345678" gives "7612345678", cut to "76123456".
                                        String notiIdStr = (7+vo.get(position).getFromTo()+vo.get(position).getFromId()).trim();
                                        if (notiIdStr.length() >= 10)
                                            notiIdStr = notiIdStr.substring(0, 8);

                                        int notiId = Integer.parseInt(notiIdStr);
                                        TMNotificationExpend.getInstance(context).removeNotification(notiId);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    MobclickAgent.onEvent(context,"Home_GoTo_RedPacket");
                                    Intent toChaiRedIntent = new Intent(context, TMQiangRedPacketActivity.class);
                                    toChaiRedIntent.putExtra("Para_RedPacketId", vo.get(position).getFromId());
                                    toChaiRedIntent.putExtra("Para_Page_Title", vo.get(position).getTitle());
                                    toChaiRedIntent.putExtra("Para_UmPage_Stat_Str","Home_GoTo_RedPacket");
                                    context.startActivity(toChaiRedIntent);
                                    TMPageAnimUtils.skipDefailAnim((Activity) context);
                                }
                            }
                        });
                    }
                }
            }
        });

    }
    /**
     * Returns true with no side effect for any userId but "0"; for "0" it starts TMLoginActivity
     * with a from-bottom transition and returns false.
     */
    public boolean userIsLogin(Context context,String userId){
        boolean isLogin=true;
        if(userId.equals("0")) {
            isLogin=false;
            Intent intent = new Intent(context, TMLoginActivity.class);
            intent.putExtra("Para_Page_Type", "Login_type_nomarl");
            context.startActivity(intent);
            TMPageAnimUtils.skipFromBottom((Activity) context);
        }
        return isLogin;
    }
}
