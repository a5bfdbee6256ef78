/*
 * Horizontal strip of TMTabVo tabs built on TMNormalRecycler. It supplies the layout manager, the
 * item count, a single view type and the holder factory, and binds each position's tab data into
 * its item view. A click on an item is forwarded to the registered GuiJiTabItemClickListener
 * together with that tab and its position.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.TMTabVo;

import java.util.List;

public class TMDarenGuiJiTabRecycler extends TMNormalRecycler<TMTabVo> {
  GuiJiTabItemClickListener itemClickListener;

  public TMDarenGuiJiTabRecycler(Context context) {
    super(context);
  }

  public TMDarenGuiJiTabRecycler(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TMDarenGuiJiTabRecycler(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void onCreate() {

  }

  @Override
  public RecyclerView.LayoutManager getLayoutManager() {
    // A new manager is built on each call, using the context field inherited from
    // TMNormalRecycler.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

    return linearLayoutManager;
  }

  @Override
  public int getBaseRecyclerItemCount() {
    // The count follows the current data list, so it changes whenever that list does.
    return this.getData().size();
  }

  @Override
  public int getBaseRecyclerItemViewType(int position) {
    return 0;
  }

  @Override
  public TMBaseViewHolderFromRecycler<TMTabVo> getViewHolder(ViewGroup parent, int viewType) {
    // Each new item view receives the tab count at creation time; views already created keep the
    // count they were built with.
    return new TMBaseViewHolderFromRecycler(
        new TMDaRenGuiJiTabRecyclerItemView(context)
            .setItemW(getData().size())
    );
  }

  @Override
  public void initItemView(TMBaseViewHolderFromRecycler holder, int i, List<TMTabVo> list, int i1) {
    // The click lambda below captures this list and position, so a click reports the tab bound
    // here.
    holder.baseItemView.setData(list.get(i));
    ((TMDaRenGuiJiTabRecyclerItemView) holder.baseItemView).setGuiJiTabItemClickListener(
        () -> {
          // Clicks do nothing until a listener has been set.
          if (itemClickListener != null) {
            itemClickListener.click(list.get(i),i);
          }
        }
    );
  }

  public void setGuiJiTabItemClickListener(GuiJiTabItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public interface GuiJiTabItemClickListener {
    void click(TMTabVo tmDaRenGuiJiTabVo, int position);
  }
}
