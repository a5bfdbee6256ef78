/*
 * Reports a tapped row with its view, the backing list and its index.
 */
package com.dortefen.jiansport.vender.tmViewFrame.listener;

import com.dortefen.jiansport.base.ITMBaseListener;

import java.util.List;

public interface ITMRecyclerItemClickListner<viewTx, T> extends ITMBaseListener {

    public void click(viewTx v, List<T> list, int position);

}
