/*
 * Single-choice list of AMap PoiItems for picking a place. The caller supplies rows with setData
 * and moves the choice with setSelectedPosition; getView shows the mark only on the selected row.
 * getAdress builds the comma-joined address string for a row. Neither setter calls
 * notifyDataSetChanged, so the caller has to refresh the list after changing data or selection.
 */
package com.dortefen.jiansport.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.dortefen.jiansport.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选点页的地点列表 (第一行为地图中心或选中的联想词, 其后为周边 POI), 单选
 */
public class TMMapSearchResultAdapter extends BaseAdapter {

    private Context context;
    /**
     * Never null: it starts empty and setData turns null into a new empty list, so getCount and
     * getAdress need no null check.
     */
    private List<PoiItem> data = new ArrayList<>();
    /**
     * Defaults to the first row. The setter doesn't check bounds, and an out-of-range value simply
     * marks no row.
     */
    private int selectedPosition = 0;

    public TMMapSearchResultAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PoiItem> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 选中地点交给发布页的地址串: "完整地址,名称,经度,纬度"; 位置无效时返回 ""
     * 没有坐标时用默认经纬度
     */
    public String getAdress(int position) {
        // Negative, out-of-range and null entries give "".
        if (position < 0 || position >= data.size() || data.get(position) == null) {
            return "";
        }
        PoiItem item = data.get(position);
        String title = orEmpty(item.getTitle());
        String snippet = orEmpty(item.getSnippet());
        // 地图中心反查出的地址 标题和地址相同, 不重复拼接
        String fullAdress = orEmpty(item.getCityName()) + (snippet.equals(title) ? "" : snippet) + title;
        LatLonPoint point = item.getLatLonPoint();
        String longitude;
        String latitude;
        if (point != null) {
            longitude = Double.toString(point.getLongitude());
            latitude = Double.toString(point.getLatitude());
        } else {
            // Without coordinates, the default longitude and latitude come from string resources.
            longitude = context.getResources().getString(R.string.default_longitude);
            latitude = context.getResources().getString(R.string.default_latitude);
        }
        // For example, "CityRoad 1Tower,Tower,120.1,30.2": full address, title, longitude,
        // latitude.
        return fullAdress + "," + title + "," + longitude + "," + latitude;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets a ViewHolder stored as its tag; recycled rows read it back instead of
        // searching the views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tm_map_search_result_item, parent, false);
            holder = new ViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.map_search_result_item_title_text);
            holder.adressText = (TextView) convertView.findViewById(R.id.map_search_result_item_adress_text);
            holder.selectText = (TextView) convertView.findViewById(R.id.map_search_result_item_select_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PoiItem item = data.get(position);
        holder.titleText.setText(orEmpty(item.getTitle()));
        String snippet = orEmpty(item.getSnippet());
        holder.adressText.setText(snippet);
        // The address line is hidden when it is empty or equal to the title, matching the same
        // duplicate check in getAdress.
        holder.adressText.setVisibility(snippet.isEmpty() || snippet.equals(item.getTitle()) ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the mark's space reserved, so rows line up whether or
        // not they are selected.
        holder.selectText.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    static class ViewHolder {
        TextView titleText;
        TextView adressText;
        TextView selectText;
    }
}
