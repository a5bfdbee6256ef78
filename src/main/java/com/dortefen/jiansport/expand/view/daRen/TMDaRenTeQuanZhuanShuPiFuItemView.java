/*
 * Shows one theme category as a title above a two-column grid of cover images. A tapped cover is
 * handled according to the view type that the enclosing list assigned. onCreate, bindView and
 * initView override hooks of TMBaseItemView_FromRes. initView hands the category's theme list to a
 * fresh MyAdapter, whose click handler reads getViewType() on every tap. In cover-change mode a
 * tap reports the cover through TMDaRenTeQuanZhuanShuPiFuSelectPicUtil and closes the hosting
 * Activity. In the two preview modes it opens a confirmation dialog leading to the user detail
 * page, but only for users whose stored grade is 2 or more.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMDaRenTeQuanZhuanShuPiFuSelectPicUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.shop.TMDaRenThemeTypeVo;
import com.dortefen.jiansport.vo.theme.TMDaRenThemeVo;

import java.util.ArrayList;
import java.util.List;

public class TMDaRenTeQuanZhuanShuPiFuItemView extends TMBaseItemView_FromRes<TMDaRenThemeTypeVo> {

    TextView titleText;
    RecyclerView picRecycler;
    /**
     * Pixel width and height passed to TMImageUrlUtils.getImgUrl for every cover; both are fixed
     * once in onCreate, so every cell asks for the same size.
     */
    private int itemImgWidth;
    private int itemImgHeight;
    /**
     * Grade read from the shared store under User_Master_Grade; taps in the preview modes do
     * nothing when it is below 2.
     */
    private int userVipGrade;
    TMShareSqlUtils tmsp;

    public TMDaRenTeQuanZhuanShuPiFuItemView(Context context) {
        super(context);
    }

    public TMDaRenTeQuanZhuanShuPiFuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDaRenTeQuanZhuanShuPiFuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        titleText = (TextView) bind(R.id.tm_daren_tequan_zhuanshu_pifu_item_title_text);
        picRecycler = (RecyclerView) bind(R.id.tm_daren_tequan_zhuanshu_pifu_item_recycler);

        // Two columns, so each row of the grid holds two covers; a category trimmed to two themes
        // fills exactly one row.
        picRecycler.setLayoutManager(new GridLayoutManager(context,2));

        Utils.textOverStriking(titleText);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        itemImgWidth = (int) (Utils.screenWidth(context)-getResources().getDimension(R.dimen.dimen_78_dip)/2);
        itemImgHeight = (int) getResources().getDimension(R.dimen.dimen_187_dip);
        tmsp = TMShareSqlUtils.getIntance(context);
        // Parsed once when the view is created, so a grade stored later is not seen by this
        // instance.
        userVipGrade = Integer.parseInt(tmsp.getString("User_Master_Grade"));
    }

    @Override
    protected void initView(TMDaRenThemeTypeVo vo) {
        titleText.setText(vo.getCategory());

        // A new adapter on each bind, so a recycled item view drops the covers of the category it
        // showed before.
        picRecycler.setAdapter(new MyAdapter(vo.getTmResConfigThemeVOList()));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_daren_tequan_zhuanshu_pifu_item_view;
    }

    private class MyAdapter extends RecyclerView.Adapter<ViewHolder>{

        List<TMDaRenThemeVo> tmResConfigThemeVOList;

        public MyAdapter(List<TMDaRenThemeVo> tmResConfigThemeVOList){
            this.tmResConfigThemeVOList = new ArrayList<>();
            this.tmResConfigThemeVOList = tmResConfigThemeVOList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_daren_tequan_zhuanshu_pifu_item_view_pic_recycler_item,null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The cover URL is rewritten with the fixed item size before it is loaded as a network
            // image into the cell.
            String imgUrl = TMImageUrlUtils.getImgUrl(tmResConfigThemeVOList.get(position).getCoverImg(), itemImgWidth, itemImgHeight);
            ImgUtils.imgLoadPic(context, imgUrl, holder.itemImg, "net");

            holder.itemImg.setOnClickListener(v -> {
                // The mode string comes from setViewType, which TMDaRenTeQuanZhuanShuPiFuRecycler
                // calls with its own list type when it builds each item view.
                if (getViewType().equals(TMDaRenTeQuanZhuanShuPiFuRecycler.From_Mine_Change_CoverImg)){//如果是从用户页面修改封面进来
                    TMDaRenTeQuanZhuanShuPiFuSelectPicUtil.picResult(tmResConfigThemeVOList.get(position).getCoverImg());
                    // The context is cast to Activity, so this mode needs the view to be created
                    // with an Activity context; after reporting the cover, the page closes with
                    // its exit animation.
                    Activity context1 = (Activity) context;
                    context1.finish();
                    WYPageAnimUtils.finishDefailAnim(context1);
                }else if (getViewType().equals(TMDaRenTeQuanZhuanShuPiFuRecycler.From_TeQuan_YuLan) || getViewType().equals(TMDaRenTeQuanZhuanShuPiFuRecycler.From_TeQuan_YuLan_MoreZhuTi)){//如果是从特权预览进来
                    // Below grade 2 the tap is ignored in both preview modes; no dialog appears.
                    if (userVipGrade>=2) {

                        new TMSystemDialog(context, "温馨提示", "是否预览该图片", "确认")
                                .setAffirmClickListener(() -> {
                                    // The detail page receives the current user id, page type "0"
                                    // and the tapped cover URL; the list's own page is not
                                    // finished here, only the transition animation is applied.
                                    Intent intent = new Intent(context, TMUserDetailActivity.class);
                                    intent.putExtra("Para_User_Id", getUserId());
                                    intent.putExtra("Para_Page_Type", "0");
                                    intent.putExtra("Para_Img_Url", tmResConfigThemeVOList.get(position).getCoverImg());
                                    context.startActivity(intent);
                                    WYPageAnimUtils.finishDefailAnim((Activity) context);
                                }).show();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return tmResConfigThemeVOList.size();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder{

        ImageView itemImg;

        public ViewHolder(View itemView) {
            super(itemView);

            itemImg = (ImageView) itemView.findViewById(R.id.daren_tequan_zhuanshu_pifu_item_view_pic_recycler_item_img);

        }
    }


}
