/*
 * Builds the venue introduction as a vertical stack of blocks. For each image-text record of the
 * venue it counts the comma-separated entries in the record's image string and picks a one-, two-
 * or four-image block. It then appends those blocks to a LinearLayout with a title separator
 * between neighbours. The venue is the bound data, and its title goes to single-image blocks and
 * to each separator.
 */
package com.dortefen.jiansport.expand.view.venue.venueDetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.venue.TMVenueDetailImgItemVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 观众:场馆介绍
 */
public class TMVenueDetail_BasicInforView extends TMBaseItemView_FromRes<TMVenueVo>{

    /**
     * model:TMVenueVo
     */

    LinearLayout groupLl;

    public TMVenueDetail_BasicInforView(Context context) {
        super(context);
    }

    public TMVenueDetail_BasicInforView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVenueDetail_BasicInforView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View view) {
        groupLl= (LinearLayout) bind(R.id.venue_detail_basic_view_group_ll);
    }

    @Override
    protected void initView(TMVenueVo data) {

        // getImgtxtList must return a non-null list; records become views in list order, so the
        // on-screen order follows it.
        List<TMVenueDetailImgItemVo> tmImgDataList = data.getImgtxtList();
        //需要添加的items
        List<View> addViewList = new ArrayList<View>();
        for (int i=0;i<tmImgDataList.size();i++){
            TMVenueDetailImgItemVo tmImgData = tmImgDataList.get(i);
            String dataImgStr = tmImgData.getImg();

            // Records with a null or empty image string produce no view at all, even if they carry
            // text.
            if (dataImgStr!=null &&!"".equals(dataImgStr)){
                //可能是单张图片
                if (!dataImgStr.contains(",")){
                    TMVenueDetail_BasicInfor_1_ImgView view = new TMVenueDetail_BasicInfor_1_ImgView(context);
                    view.setVenueTitle(data.getTitle()).setData(tmImgData);
                    addViewList.add(view);
                }else{
                    //以逗号切割
                    List<String> picCutLil = Arrays.asList(dataImgStr.split(","));
                    if (picCutLil!=null &&picCutLil.size()>0){
                        // Only counts of exactly two or four get a view; "a,b,c" splits into three
                        // and that record is left out.
                        if (picCutLil.size()==2){
                            TMVenueDetail_BasicInfor_2_ImgView view = new TMVenueDetail_BasicInfor_2_ImgView(context);
                            view.setData(tmImgData);
                            addViewList.add(view);
                        }else if (picCutLil.size()==4){
                            TMVenueDetail_BasicInfor_4_ImgView view = new TMVenueDetail_BasicInfor_4_ImgView(context);
                            view.setData(tmImgData);
                            addViewList.add(view);
                        }
                    }
                }
            }
        }

        // Separators go between blocks only, so three blocks give block, separator, block,
        // separator, block, which is five children in all.
        for (int i=0;i<addViewList.size();i++){
            groupLl.addView(addViewList.get(i));
            if (i!=addViewList.size()-1){
                TMVenueDetail_BasicInforParitionView view =new TMVenueDetail_BasicInforParitionView(context);
                // Each separator gets the whole venue so it can show the title.
                view.setData(data);
                groupLl.addView(view);
            }
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_venue_detail_basic_infor_view;
    }
}
