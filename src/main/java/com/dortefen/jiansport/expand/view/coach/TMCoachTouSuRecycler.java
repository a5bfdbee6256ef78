/*
 * A single-choice complaint list in which every row is a TMCoachTouSuItem of view type 0. A tap
 * changes the select flags on the TMTouSuVo objects in the data list so that at most one is
 * selected. It then calls onlyRefresh and reports the chosen content, or an empty string when the
 * tap clears the choice.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.view.TMBaseNormalRecycler;
import com.dortefen.jiansport.base.view.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.expand.vo.TMTouSuVo;

import java.util.List;

/**
 * 投诉单选列表
 */

public class TMCoachTouSuRecycler extends TMBaseNormalRecycler<TMTouSuVo> {
    public TMCoachTouSuRecycler(Context context) {
        super(context);
    }

    public TMCoachTouSuRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCoachTouSuRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Only one row kind, so every position returns the same type.
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size() ;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMTouSuVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler(new TMCoachTouSuItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMTouSuVo> data, int viewType) {
        holder.baseItemView.setData(data.get(position));
        TMCoachTouSuItem touSuItem = (TMCoachTouSuItem) holder.baseItemView;
        touSuItem.setTouSuItemClickListener(()->{
            // Tapping the item that is already selected clears it and reports "", so the listener
            // can read an empty string as no choice.
            if(data.get(position).isSelect()){
                data.get(position).setSelect(!data.get(position).isSelect());
                // Called after the flags change so the rows can be redrawn from them before the
                // listener runs.
                onlyRefresh();
                if(touSuClickListener != null){
                    touSuClickListener.result("");
                }
            }else{
                // Every flag is cleared first, so only the tapped item ends up selected. Example:
                // A is selected and C is tapped; A, B and C become false, then C becomes true and
                // C's content is reported.
                for(int i = 0 ; i < data.size() ; i++){
                    data.get(i).setSelect(false);
                }
                // The loop has just set this flag to false, so the toggle always makes it true
                // here.
                data.get(position).setSelect(data.get(position).isSelect() ? false : true);
                onlyRefresh();
                if(touSuClickListener != null){
                    touSuClickListener.result(data.get(position).getContent());
                }
            }
        });
    }

    TouSuItemClickListener touSuClickListener ;

    public void setTouSuItemClickListener(TouSuItemClickListener touSuClickListener) {
        this.touSuClickListener = touSuClickListener;
    }

    public interface TouSuItemClickListener{
        void result(String content) ;
    }
}
