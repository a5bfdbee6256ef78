/*
 * Shows privilege items in a two-column grid and opens a detail page when one is tapped. setData
 * stores the selected member level and attaches a fresh adapter. Binding then compares each item's
 * levels against that stored value to choose the selected or unselected background. A tap logs an
 * analytics event keyed by the item's type. Type "5" opens a dedicated activity, while the other
 * listed types open a web activity whose URL comes from TMAppConfig.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.view.daRen.TMDaRenTeQuanZhuanShuYeActivity;
import com.dortefen.jiansport.vo.daRen.TMJianSportDaRenTeQuanItemBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TMJianSportDaRenTeQuanRecycler extends RecyclerView {

    Context context;

    /**
     * Written only by setData and read on every bind, so a new value takes effect only through
     * setData, which also rebuilds the adapter.
     */
    int currentSelectVipType = 0;//当前选中的会员等级

    public TMJianSportDaRenTeQuanRecycler(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public TMJianSportDaRenTeQuanRecycler(Context context) {
        this(context,null);
    }

    public TMJianSportDaRenTeQuanRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Two columns per row, with nested scrolling turned off so this list does not run its own
     * nested scroll inside a scrolling parent.
     */
    private void initView() {

        GridLayoutManager manager = new GridLayoutManager(context,2);
        setLayoutManager(manager);
        setNestedScrollingEnabled(false);
    }

    /**
     * The level is stored before the adapter is attached because binding reads
     * currentSelectVipType. Each call builds a new adapter, so every cell is bound again.
     */
    public void setData(List<TMJianSportDaRenTeQuanItemBean> list,int type){
        currentSelectVipType = type;
        setAdapter(new Adapter(list));
    }

    private class ViewHolder extends RecyclerView.ViewHolder{

        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.jian_sport_daren_tequan_recycler_item_text);
        }
    }


    class Adapter extends RecyclerView.Adapter<ViewHolder>{

        /**
         * The empty default list is replaced by the constructor, which keeps the caller's list
         * reference rather than a copy.
         */
        List<TMJianSportDaRenTeQuanItemBean> list = new ArrayList<>();

        public Adapter(List<TMJianSportDaRenTeQuanItemBean> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_jian_sport_daren_tequan_recycler_item,null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            // Java groups this as (A && B) || C. The unselected icon is used when the user's level
            // is 0, or when the user's level is below the selected level and the item starts above
            // the user's level. Example: user 1, selected 3, item start 2 gives 1<3 and 2>1, so
            // unselected. With item start 1, 1>1 is false, so the selected icon is used.
            if ((list.get(position).getCurrentUserVipDengJi() < currentSelectVipType) && ((list.get(position).getStartOpenVipDengJi() > (list.get(position).getCurrentUserVipDengJi()))) || (list.get(position).getCurrentUserVipDengJi() == 0)){
                holder.textView.setBackgroundResource(list.get(position).getUnSelectIconRes());
            }else {
                holder.textView.setBackgroundResource(list.get(position).getSelectIconRes());
            }

            // The click handler captures the position from this bind and reads list.get(position)
            // when the tap happens.
            holder.textView.setOnClickListener(view -> {
                // getTeQuanType must be non-null here, because equals is called on it.
                if(list.get(position).getTeQuanType().equals("5")){//跳转到达人专属页

                    MobclickAgent.onEvent(context,"TeQuan_Click_DaRen_ZhuanShu");//达人专属

                    Intent intent = new Intent(context, TMDaRenTeQuanZhuanShuYeActivity.class);
                    // The user's level is sent as a String, not an int, so the receiving activity
                    // must read it as a string extra.
                    intent.putExtra("Para_User_Vip_Type", Integer.toString(list.get(position).getCurrentUserVipDengJi()));
                    context.startActivity(intent);
                    // This cast requires the view to have been built with an Activity context; any
                    // other context throws ClassCastException here.
                    TMPageAnimUtils.skipDefailAnim((Activity)context);
                }else{
                    Intent varIntroduceIntent = new Intent(context, TMOtherX5WebActivity.class);

                    // Every type that reaches the web page shares page type "0" and the user's
                    // level; only the URL and the introduce code differ per case.
                    varIntroduceIntent.putExtra("Para_Page_Type","0");
                    varIntroduceIntent.putExtra("Para_User_Vip_Type", Integer.toString(list.get(position).getCurrentUserVipDengJi()));//用户身份

                    // Each case logs its own analytics event, takes its URL from the TMAppConfig
                    // singleton, leaves the title empty and echoes the type string as
                    // Para_TeQuan_Introduce. A type not listed matches no case, and the web
                    // activity still starts, only without a URL or an introduce code.
                    switch (list.get(position).getTeQuanType()){
                        case "1":
                            MobclickAgent.onEvent(context,"TeQuan_Click_AppFengMian");//App封面介绍页面
                            varIntroduceIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getSurfacePlotIntroduce());
                            varIntroduceIntent.putExtra("Para_Page_Title","");//App封面介绍标题
                            varIntroduceIntent.putExtra("Para_TeQuan_Introduce","1");
                            break;

                        case "2":
                            MobclickAgent.onEvent(context,"TeQuan_Click_DaRen_ZhanShi");//达人展示页面
                            varIntroduceIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getMasterZhanShiIntroduce());
                            varIntroduceIntent.putExtra("Para_Page_Title","");//达人展示标题
                            varIntroduceIntent.putExtra("Para_TeQuan_Introduce","2");
                            break;
                        case "3":
                            MobclickAgent.onEvent(context,"TeQuan_Click_App_ZouXiang");//App走向页面
                            varIntroduceIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getAppTrendIntroduce());
                            varIntroduceIntent.putExtra("Para_Page_Title","");//App走向标题
                            varIntroduceIntent.putExtra("Para_TeQuan_Introduce","3");
                            break;
                        case "4":
                            MobclickAgent.onEvent(context,"TeQuan_Click_FaBuTopic");//发布Topic页面
                            varIntroduceIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getReleaseTopicIntroduce());
                            varIntroduceIntent.putExtra("Para_Page_Title","");//发布Topic标题
                            varIntroduceIntent.putExtra("Para_TeQuan_Introduce","4");
                            break;

                        case "6":
                            MobclickAgent.onEvent(context,"TeQuan_Click_LingYu_HeZuo");//领域合作页面
                            varIntroduceIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getFieldCollaborateIntroduce());
                            varIntroduceIntent.putExtra("Para_Page_Title","");//领域合作标题
                            varIntroduceIntent.putExtra("Para_TeQuan_Introduce","6");
                            break;
                        case "7":
                            MobclickAgent.onEvent(context,"TeQuan_Click_App_Test");//App内测页面
                            varIntroduceIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getAppNeiCelIntroduce());
                            varIntroduceIntent.putExtra("Para_Page_Title","");//App内测标题
                            varIntroduceIntent.putExtra("Para_TeQuan_Introduce","7");
                            break;

                        case "8":
                            MobclickAgent.onEvent(context,"TeQuan_Click_FaBu_Activity");//发布活动页面
                            varIntroduceIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getReleaseActivityIntroduce());
                            varIntroduceIntent.putExtra("Para_Page_Title","");//发布活动标题
                            varIntroduceIntent.putExtra("Para_TeQuan_Introduce","8");
                            break;

                        case "9":
                            MobclickAgent.onEvent(context,"TeQuan_Click_FaBu_WenZhang");//发布文章页面
                            varIntroduceIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getReleaseArticelIntroduce());
                            varIntroduceIntent.putExtra("Para_Page_Title","");//发布文章标题
                            varIntroduceIntent.putExtra("Para_TeQuan_Introduce","9");
                            break;
                        case "10":
                            MobclickAgent.onEvent(context,"TeQuan_Click_Activity_Top");//活动置顶页面
                            varIntroduceIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getActivityTopIntroduce());
                            varIntroduceIntent.putExtra("Para_Page_Title","");//活动置顶标题
                            varIntroduceIntent.putExtra("Para_TeQuan_Introduce","10");
                            break;
                    }
                    // The launch and the transition call sit outside the switch, so they run for
                    // every non-"5" type.
                    context.startActivity(varIntroduceIntent);
                    TMPageAnimUtils.skipDefailAnim((Activity)context);
                }

            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

    }

}
