/*
 * Backs a user-row ListView with the caller's own list: the adapter keeps that list reference
 * rather than a copy, so addAll appends to the same list and getAll hands it back. Any change made
 * through that reference from outside needs notifyDataSetChanged. getView reuses rows through a
 * ViewHolder stored as the row's tag, then fills the nick, the content and a portrait whose URL is
 * sized from a dimension resource before it is loaded.
 */
package com.dortefen.jiansport.view.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnolix.volleylibrary.imageVolley.GifVolley;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;

import java.util.List;

/**
 * 关注/粉丝/赞的人 列表适配器 (TMAttentionFansListActivity)
 * 每行: 头像 昵称 简介; 列表为调用者传入的list本身
 */
class MyAdapter extends BaseAdapter {
    Context context;
    List<Bean> beanList;

    public MyAdapter(Context context, List<Bean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    public List<Bean> getAll() {
        return beanList;
    }

    //加载更多 追加到列表末尾
    public void addAll(List<Bean> list) {
        // Null or empty pages are ignored, so no needless refresh happens. beanList must not be
        // null, because addAll is called on it directly.
        if (list != null && list.size() != 0) {
            beanList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int position) {
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when rows are inserted or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled one is offered. The holder is tagged onto the
        // row so that later reuse skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tm_attention_fans_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Bean bean = beanList.get(position);
        holder.nickText.setText(bean.getNick());
        // The visibility check that follows compares with the empty string exactly, so null
        // content leaves the view visible but blank.
        holder.contentText.setText(bean.getContent());
        // 赞的人列表没有简介
        holder.contentText.setVisibility("".equals(bean.getContent()) ? View.GONE : View.VISIBLE);
        // Width and height both come from the same dimension, so the requested portrait is square.
        // The float pixel size is truncated to int.
        String imgUrl = TMImageUrlUtils.getImgUrl(bean.getUrl(),
                (int) context.getResources().getDimension(R.dimen.dimen_130_dip),
                (int) context.getResources().getDimension(R.dimen.dimen_130_dip));
        // This runs on every bind, including recycled rows, so the ImageView is pointed at the
        // current row's URL each time.
        GifVolley.with(context).getImageLoader().load(imgUrl).into(holder.portraitImg);
        return convertView;
    }

    class ViewHolder {
        ImageView portraitImg;
        TextView nickText;
        TextView contentText;

        ViewHolder(View view) {
            portraitImg = (ImageView) view.findViewById(R.id.attention_fans_list_item_portrait_img);
            nickText = (TextView) view.findViewById(R.id.attention_fans_list_item_nick_text);
            contentText = (TextView) view.findViewById(R.id.attention_fans_list_item_content_text);
        }
    }
}
