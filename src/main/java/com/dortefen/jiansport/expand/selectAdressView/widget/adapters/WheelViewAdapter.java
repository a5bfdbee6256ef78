package com.dortefen.jiansport.expand.selectAdressView.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface
 */
/**
 * WheelViewAdapter  滚轮  改变的适配器
 */
public interface WheelViewAdapter {
    // Get count of items
    int getItemsCount();
    
    // Get view for item by its index
    View getItem(int index, View convertView, ViewGroup parent);
    
    // Get item View that will be showed in first and last positions. 
    // E.g. "No items"
    View getEmptyItem(View convertView, ViewGroup parent);

    // Register DataSetObserver
    void registerDataSetObserver(DataSetObserver observer);
    
    // Unregister DataSetObserver
    void unregisterDataSetObserver(DataSetObserver observer);
}
