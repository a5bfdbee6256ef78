/*
 * Shows a vertical feed of TMUserContentVo entries using three row layouts: a single image,
 * several images and a video. getBaseRecyclerItemViewType derives the layout from each entry's
 * fields, getViewHolder builds the matching row view, and initItemView binds the entry. A tap on
 * any row jumps to the target described by the entry. getBroswseNumText lets callers reach the
 * read-count label of a row currently on screen, so it can be changed in place.
 */
package com.dortefen.jiansport.expand.view.content;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

//运动参考
public class TMSportReferenceRecycler extends TMRefreshRecycler<TMUserContentVo>{

    /**
     * These are the row view types. Their values serve as switch labels in getBroswseNumText and
     * getViewHolder, so they must stay distinct.
     */
    private final int ItmeType_OneImg = 0;
    private final int ItmeType_OtherNumImg = 1;
    private final int ItmeType_Video = 2;

    public TMSportReferenceRecycler(Context context) {
        super(context);
    }

    public TMSportReferenceRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSportReferenceRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public void onCreate() {
        // Navigation uses the tapped entry's fromTo, fromId, msgState and venueType, with empty
        // strings for the two remaining arguments.
        setItemClickListener((v, data, position) -> TMSkipUtils.skip(data.get(position).getFromTo(), data.get(position).getFromId(), data.get(position).getMsgState(), context, "", "", data.get(position).getVenueType()));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Video takes priority: any video value other than the empty string makes a video row,
        // even when images are present. Without a video, a comma in img marks several images. For
        // example, img "a.jpg,b.jpg" gives type 1 and "a.jpg" gives type 0.
        if(!"".equals(getData().get(position).getVideo())){
            return ItmeType_Video;
        }else{
            if(getData().get(position).getImg().contains(",")){
                return ItmeType_OtherNumImg;
            }else{
                return ItmeType_OneImg;
            }
        }
    }

    public TextView getBroswseNumText(int position){
        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Only rows inside the visible range are looked up. For example, with rows 3 to 7 visible,
        // position 9 returns null. findViewByPosition can still return null, so that case is
        // checked as well.
        if (position >= llm.findFirstVisibleItemPosition() && position <= llm.findLastVisibleItemPosition()) {
            View view = llm.findViewByPosition(position);
            if(view == null){
                return null;
            }else{
                // The row's view is the item view handed to the holder in getViewHolder. It is
                // therefore cast to the class chosen by the same view-type rule.
                switch (getBaseRecyclerItemViewType(position)) {
                    case ItmeType_OneImg:
                        return ((TMSportReferenceRecyclerOneImgItem)view).getBrowseNumText();
                    case ItmeType_OtherNumImg:
                        return ((TMSportReferenceRecyclerOtherNumImgItem)view).getBrowseNumText();
                    case ItmeType_Video:
                        return ((TMSportReferenceRecyclerVideoItem)view).getBrowseNumText();
                }
            }
        }
        return null;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserContentVo> getViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ItmeType_OneImg:
                return new TMBaseViewHolderFromRecycler<TMUserContentVo>(new TMSportReferenceRecyclerOneImgItem(context));
            case ItmeType_Video:
                return new TMBaseViewHolderFromRecycler<TMUserContentVo>(new TMSportReferenceRecyclerVideoItem(context));
            default:
                // Type 1 and any unknown type fall through to the multi-image row.
                return new TMBaseViewHolderFromRecycler<TMUserContentVo>(new TMSportReferenceRecyclerOtherNumImgItem(context));

        }
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, final List<TMUserContentVo> data, int viewType) {
        holder.baseItemView.setData(data.get(position));
        // Only multi-image rows get this listener. When it fires, the position captured at bind
        // time is passed to setDataChangePosition.
        if(viewType == ItmeType_OtherNumImg){
            ((TMSportReferenceRecyclerOtherNumImgItem)holder.baseItemView).setTMSportReferenceRecyclerOtherNumImgItemClickListener(()->{
                setDataChangePosition(position);
            });
        }

    }
}
