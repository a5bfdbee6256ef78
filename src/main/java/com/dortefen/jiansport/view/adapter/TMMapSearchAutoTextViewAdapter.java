/*
 * Suggestion drop-down adapter for the map search input. Rows are drawn from beans, getItem
 * returns the entry at the same index in results, and the filter's convertResultToString turns
 * that entry into its name for the input. The Filter does no filtering: it reports the beans
 * already held and their count, and publishResults only refreshes or invalidates the list.
 */
package com.dortefen.jiansport.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.vo.TMMapSearchAutoTextViewBean;
import com.dortefen.jiansport.utils.TMLogUtils;

import java.util.List;

/**
 * 地图搜索输入框的联想下拉列表
 * results: 完整名称(点选后填入输入框), beans: 显示用(名称过长时已截断), 两者按位置一一对应;
 * 联想词已由高德按输入过滤, 这里不再过滤
 */
public class TMMapSearchAutoTextViewAdapter extends BaseAdapter implements Filterable {

    private List<TMMapSearchAutoTextViewBean> results;
    private List<TMMapSearchAutoTextViewBean> beans;
    private Context context;
    private Filter filter;

    /**
     * @param cityName 搜索所在城市; 联想词已按城市查出, 这里只用于日志
     */
    public TMMapSearchAutoTextViewAdapter(List<TMMapSearchAutoTextViewBean> results, List<TMMapSearchAutoTextViewBean> beans,
                                          Context context, String cityName) {
        this.results = results;
        this.beans = beans;
        this.context = context;
        // getCount reads beans, so beans must be assigned before this log line.
        TMLogUtils.d("(地图联想词)", cityName + " 联想词数量：" + getCount());
    }

    @Override
    public int getCount() {
        // The count comes from beans while getItem indexes results, so results must be at least as
        // long as beans.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the full-name entry, not the display one, so a picked suggestion fills the input
        // with the untruncated name.
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row but looks up both TextViews on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tm_map_search_auto_item, parent, false);
        }
        TMMapSearchAutoTextViewBean bean = beans.get(position);
        ((TextView) convertView.findViewById(R.id.map_search_auto_item_name_text)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.map_search_auto_item_adress_text)).setText(bean.getAddress());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // The typed constraint is ignored; the result is always the current beans, and
                    // performFiltering runs off the main thread as Filter requires.
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = beans;
                    filterResults.count = getCount();
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                    // A zero count invalidates the list instead of refreshing it.
                    if (filterResults.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }

                @Override
                public CharSequence convertResultToString(Object resultValue) {
                    // Non-bean values use the default Filter conversion.
                    if (resultValue instanceof TMMapSearchAutoTextViewBean) {
                        return ((TMMapSearchAutoTextViewBean) resultValue).getName();
                    }
                    return super.convertResultToString(resultValue);
                }
            };
        }
        return filter;
    }
}
