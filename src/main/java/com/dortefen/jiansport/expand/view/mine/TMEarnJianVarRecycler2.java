/*
 * Shows a vertical list of TMEarnVarVo entries, each drawn by a TMEarnJianVarRecyclerItem2, and
 * passes a row's click up to one outer listener. initItemView gives each row its data and a
 * callback that reads the listener field only when the row is clicked, so the listener can be set
 * before or after rows are bound.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.var.TMEarnVarVo;

import java.util.List;

//可领取的赚钱任务
public class TMEarnJianVarRecycler2 extends TMNormalRecycler<TMEarnVarVo> {


    /**
     * 我的赚钱任务项点击接口
     */
    public interface EarnJianVarItemClickListener {
        void click(String tiWebUrl);
    }

    public TMEarnJianVarRecycler2(Context context) {
        super(context);
    }

    public TMEarnJianVarRecycler2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMEarnJianVarRecycler2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every row returns type 0, so getViewHolder ignores viewType and all rows share one
        // holder kind.
        return 0;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(this.context);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The row count follows the size of getData(), so an empty list shows no rows.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMEarnVarVo> getViewHolder(ViewGroup viewGroup, int viewType) {
        return new TMBaseViewHolderFromRecycler<>(new TMEarnJianVarRecyclerItem2(this.context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMEarnVarVo> data, int viewType) {
        //将当前数据设置到子项上
        holder.baseItemView.setData(data.get(position));

        //对子项的点击事件处理
        ((TMEarnJianVarRecyclerItem2) holder.baseItemView).setEarnJianVarItemClickListener((String tiWebUrl) ->
        {
            // This null check lets a row be clicked before any listener is set; such clicks are
            // dropped.
            if (TMEarnJianVarRecycler2.this.earnJianVarItemClickListener != null) {
                TMEarnJianVarRecycler2.this.earnJianVarItemClickListener.click(tiWebUrl);
            }
        });
    }


    /**
     * The row callbacks read this field at click time, so setting it again also changes where
     * clicks on rows that are already bound go.
     */
    EarnJianVarItemClickListener earnJianVarItemClickListener;

    /**
     * 设置任务子项点击事件
     *
     * @param earnJianVarItemClickListener 任务子项点击事件
     */
    public void setEarnJianVarItemClickListener(EarnJianVarItemClickListener earnJianVarItemClickListener) {
        this.earnJianVarItemClickListener = earnJianVarItemClickListener;
    }

    @Override
    public void onCreate() {

    }
}
