/*
 * Adapter that turns TAGCloudLayoutBean titles into tm_indent_item_view rows and applies one
 * background and one text colour to every item.
 */
package com.dortefen.jiansport.vender.LiuBuJu;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortefen.jiansport.R;

import java.util.List;

public class TagBaseAdapterX extends BaseAdapter {

    private Context mContext;
    private List<TAGCloudLayoutBean> mList;

    public TagBaseAdapterX(Context context, List<TAGCloudLayoutBean> list) {
        mContext = context;
        mList = list;
    }



    /**
     * Both styles are applied only when a view is first inflated, so setItemBkAndItemTextColor
     * must be called before any views are created. A background of 0 removes the background.
     */
    private int bkRes=0;
    private int colorRes=0;
    public void setItemBkAndItemTextColor(@DrawableRes int bkRes_,int colorRes_){
        bkRes=bkRes_;
        colorRes=colorRes_;
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public TAGCloudLayoutBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the item root's layout attributes are not applied.
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.tm_indent_item_view, null);
            holder = new ViewHolder();
            holder.tagBtn = (TextView) convertView.findViewById(R.id.tm_indent_item_text);

            holder.tagBtn.setBackgroundResource(bkRes);
            // The stored value is passed as a colour value, not looked up as a resource.
            holder.tagBtn.setTextColor(colorRes);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the title is rebound on reuse; the styling set at inflation stays.
        String text = getItem(position).getTitle();


        holder.tagBtn.setText(text);


        return convertView;
    }

    static class ViewHolder {
        TextView tagBtn;
    }
}
