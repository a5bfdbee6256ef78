/*
 * Vertical single-select list of TMDaRenQuanXianListVo entries. A tap logs a statistics event,
 * clears the select flag on every item of the callback's list, flags the tapped position,
 * refreshes, and then reports that position to the select listener. refreshItemState applies the
 * same selection from code, with no logging and no callback, and leaves exactly one item flagged.
 * Each item view picks its colours from that flag when bound.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.TMDaRenQuanXianListVo;

import java.util.List;

public class TMDarenRuleTabRecycler extends TMNormalRecycler<TMDaRenQuanXianListVo> {
  TMDarenRuleTaRecyclerSelectListener darenRuleTaRecyclerSelectListener;

  public TMDarenRuleTabRecycler(Context context) {
    super(context);
  }

  public TMDarenRuleTabRecycler(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TMDarenRuleTabRecycler(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void onCreate() {
    this.setItemClickListener((view, data, position) -> {
      // Logged before any state change, so a tap is counted even when it hits the item that is
      // already selected.
      TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_grade_rule.get("event_item_click"), "page_grade_rule");//统计
      //全部重置
      for (int i = 0; i < data.size(); i++) {
        data.get(i).setSelect(false);
      }
      getData().get(position).setSelect(true);
      // Redraws the rows so that their colours follow the new flags.
      onlyRefresh();
      //回调点击的item position
      if (darenRuleTaRecyclerSelectListener != null) {
        // Runs after the refresh, so the listener sees the list already updated.
        darenRuleTaRecyclerSelectListener.select(position);
      }
    });

  }

  /**根据position刷新item状态*/
  public void refreshItemState(int position) {
    //全部重置
    for (int i = 0; i < this.getData().size(); i++) {
      this.getData().get(i).setSelect(false);
    }
    // position must be within the list; otherwise List.get throws IndexOutOfBoundsException.
    this.getData().get(position).setSelect(true);
    this.onlyRefresh();
  }

  @Override
  public RecyclerView.LayoutManager getLayoutManager() {
    // A new vertical manager is built on each call, using the inherited context.
    return new LinearLayoutManager(context);
  }

  @Override
  public int getBaseRecyclerItemCount() {
    return this.getData().size();
  }

  @Override
  public int getBaseRecyclerItemViewType(int position) {
    return 0;
  }

  @Override
  public TMBaseViewHolderFromRecycler<TMDaRenQuanXianListVo> getViewHolder(ViewGroup parent, int viewType) {
    return new TMBaseViewHolderFromRecycler(new TMDarenRuleTabRecyclerItem(context));
  }

  @Override
  public void initItemView(TMBaseViewHolderFromRecycler holder, int i, List<TMDaRenQuanXianListVo> list, int i1) {
    // The item view reads the select flag from this data to choose its colours.
    holder.baseItemView.setData(list.get(i));
  }

  public void setDarenRuleTaRecyclerSelectListener(TMDarenRuleTaRecyclerSelectListener darenRuleTaRecyclerSelectListener) {
    this.darenRuleTaRecyclerSelectListener = darenRuleTaRecyclerSelectListener;
  }

  //选择item后的回调
  public interface TMDarenRuleTaRecyclerSelectListener {
    void select(int position);
  }
}
