/*
 * Builds the circle tab header, with an image banner on top and a horizontal row of entrance
 * menus. initView sends two requests for show type "4": one fills the banner with images tagged
 * "fromCommunity", the other sets a MyAdapter over the returned menus. onCreate computes an item
 * width from the screen width, and each ViewHolder applies it to its row. Tapping a menu switches
 * on its fromTo code and opens a web page, the circle list as topics or as VIPs, the article list,
 * the study video page or the topic page; other codes do nothing.
 */
package com.dortefen.jiansport.expand.view.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.banner.banner.TMLunBoBannerItemView;
import com.dortefen.jiansport.view.activity.jianCircle.TMCircleListActivity;
import com.dortefen.jiansport.view.activity.studyVideo.TMStudyVideoActivity;
import com.dortefen.jiansport.view.activity.topic.TMTopicMaidanActivity;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.view.activity.wenzhang.TMWenZhangListActivity;
import com.dortefen.jiansport.vo.TMJianCircleVo;
import com.dortefen.jiansport.vo.TMLunBoVo;
import com.dortefen.jiansport.vo.TMMenuVo;

import java.util.ArrayList;
import java.util.List;

public class TMCircleListHeadView extends TMBaseItemView1<TMJianCircleVo> {

    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();

    TMLunBoBannerItemView banner;
    RecyclerView entranceRecycler;
    int recyclerItemHeight;
    int recyclerItemWidth;

    public TMCircleListHeadView(Context context) {
        super(context);
    }

    public TMCircleListHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCircleListHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_circle_list_head_view;
    }

    @Override
    protected void bindView(View itemView) {
        banner = (TMLunBoBannerItemView) bind(R.id.tab_circle_list_head_banner);
        entranceRecycler = (RecyclerView) bind(R.id.tab_circle_list_head_entrance);

        // Horizontal, so the menus scroll sideways in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        entranceRecycler.setLayoutManager(manager);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // The cast applies to the difference, and integer division by 3 follows: a 1080 px screen
        // less a 160 px dimen gives 920 / 3 = 306 px per item.
        recyclerItemWidth= (int) (Utils.screenWidth(context)-getResources().getDimension(R.dimen.dimen_160_dip))/3;
        recyclerItemHeight= (int) getResources().getDimension(R.dimen.dimen_220_dip);
    }

    @Override
    protected void initView(TMJianCircleVo data) {
        // A null answer leaves the banner as it was.
        presenter.getScrollImgByShowTypeList("4",vo->{
            if(vo==null) return;
            // Each item is tagged "fromCommunity" in place before setSource, so banner clicks can
            // tell they came from this header.
            List<TMLunBoVo> vox = (List<TMLunBoVo>) vo;
            /**
             * 添加banner跳转类型
             */
            for(int i=0;i<vox.size();i++)
                vox.get(i).setCanvesType("fromCommunity");
            banner.setSource(vox).startScroll();
        });

        presenter.getMenuList("4",vo->{
            // The adapter keeps this list as given; a null list leaves the menus as they were.
            if(vo==null) return;
            entranceRecycler.setAdapter(new MyAdapter((List<TMMenuVo>) vo));
        });
    }


    /**
     * Reads "userId" from the shared store and turns an empty value into "0", so web links always
     * get some user id appended.
     */
    public String  getUserId(Context context) {
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(context);
        String userId = tmsp.getString("userId");
        if (userId.equals("")) userId = "0";
        return userId;
    }

    /**
     * 适配器
     */
    class MyAdapter extends RecyclerView.Adapter<ViewHolder>{

        /**
         * The initial empty list is replaced by the constructor's argument; getItemCount reads
         * whatever was passed in.
         */
        List<TMMenuVo> list=new ArrayList<>();

        public MyAdapter(List<TMMenuVo> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflated with no parent, so the root's layout attributes are not applied; ViewHolder
            // sets the width of bigLl itself.
            View view= LayoutInflater.from(context).inflate(R.layout.tm_tab_circle_entrance_recycler_item,null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            //---给控件赋值---//
            int imgSize= (int) getResources().getDimension(R.dimen.dimen_100_dip);
            // The image is asked for as a square of dimen_100_dip pixels on each side.
            String url= TMImageUrlUtils.getImgUrl2(list.get(position).getImg(),imgSize,imgSize);
            Utils.imgLoadPic(context,url,holder.img,"net");
            holder.titleText.setText(list.get(position).getTitle());

            //单击事件
            holder.bigLl.setOnClickListener(view->{
                // Codes not listed here fall out of the switch, and the tap does nothing.
                switch (list.get(position).getFromTo()){
                    case "0":
                        Intent webIntent=new Intent(context, TMOtherX5WebActivity.class);
                        webIntent.putExtra("Para_Page_Type","0");
                        // The menu's url is joined with the stored user id, or "0" when none is
                        // stored.
                        webIntent.putExtra("Para_Web_Url",Utils.toWebUrlJointUserIdDeal(list.get(position).getUrl(),getUserId(context)));
                        webIntent.putExtra("Para_Page_Title",list.get(position).getTitle());
                        context.startActivity(webIntent);
                        TMPageAnimUtils.skipDefailAnim((Activity) context);
                        break;

                    //穿越至de话题列表
                    case "5":
                        Intent topicIntent=new Intent(context, TMCircleListActivity.class);
                        topicIntent.putExtra("Para_Page_Type","fromTopic");
                        topicIntent.putExtra("Para_Page_Title",list.get(position).getTitle());
                        context.startActivity(topicIntent);
                        TMPageAnimUtils.skipDefailAnim((Activity) context);
                        break;

                    //穿越至de达人列表
                    case "13":
                        Intent vipIntent=new Intent(context, TMCircleListActivity.class);
                        vipIntent.putExtra("Para_Page_Type","fromVIP");
                        vipIntent.putExtra("Para_Page_Title",list.get(position).getTitle());
                        context.startActivity(vipIntent);
                        TMPageAnimUtils.skipDefailAnim((Activity) context);
                        break;


                    //穿越至de文章列表
                    case "4":
                        context.startActivity(new Intent(context, TMWenZhangListActivity.class));
                        TMPageAnimUtils.skipDefailAnim((Activity) context);
                        break;

                    //穿越至de学运动家
                    case "9":
                        context.startActivity(new Intent(context, TMStudyVideoActivity.class));
                        TMPageAnimUtils.skipDefailAnim((Activity) context);
                        break;

                    //穿越至de话题页
                    case "8":
                        context.startActivity(new Intent(context, TMTopicMaidanActivity.class));
                        TMPageAnimUtils.skipDefailAnim((Activity) context);
                        break;
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }



    /**
     * 自定义ViewHolder
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout bigLl;
        ImageView img;
        TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            bigLl=(LinearLayout) itemView.findViewById(R.id.tab_circle_entrance_recycler_item_bigll);
            img=(ImageView) itemView.findViewById(R.id.tab_circle_entrance_recycler_item_img);
            titleText=(TextView) itemView.findViewById(R.id.tab_circle_entrance_recycler_item_text);

            // Only the width is overridden, to the value from onCreate; the height stays as the
            // layout gives it.
            ViewGroup.LayoutParams params=bigLl.getLayoutParams();
            params.width=recyclerItemWidth;
            bigLl.setLayoutParams(params);
        }
    }


}
