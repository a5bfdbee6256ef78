/*
 * Shows a vertical list of TMUserContentVo entries whose row layout depends on the list type, not
 * on each entry. getBaseRecyclerItemViewType maps the list type to an item type. getViewHolder
 * turns that item type back into a list-type string for a new TMFindAttentionRecyclerItem_old, and
 * initItemView gives each row its entry together with the whole list and its position. A tap on a
 * row counts an event and then opens the target that the entry describes.
 */
package com.dortefen.jiansport.expand.view.content;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler_FromHeadExtend;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

public class TMFindAttentionRecyler_old extends TMRefreshRecycler_FromHeadExtend<TMUserContentVo> {
    //有关注的人
    public final String ListType_HaveMineAttention = "0";
    //没有关注的人
    public final String ListType_NoneMineAttention = "1";
    public final String ListType_Search_Result = "2";

    /**
     * Adapter item types. Only these two are ever returned, so getViewHolder needs just one
     * comparison to tell them apart.
     */
    private final int ItemType_Item_MineAttention = 1;
    private final int ItemType_Item_Recommend = 2;

    public TMFindAttentionRecyler_old(Context context) {
        super(context);
    }

    public TMFindAttentionRecyler_old(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMFindAttentionRecyler_old(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        // The listener receives the full data list and the tapped position. The tapped entry's
        // fromTo, fromId, msgState and venueType pick the destination, and the two remaining
        // arguments are empty strings.
        setItemClickListener((v, data, position) -> {
            TMUmengHelper.countIncident(context, "find_attention_list_prise");
            TMSkipUtils.skip(data.get(position).getFromTo(), data.get(position).getFromId(), data.get(position).getMsgState(), context, "", "", data.get(position).getVenueType());
        });
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every row in one list gets the same type. List type "0" gives the attention item, while
        // "1" and any other value, such as "2", fall to the recommend item. For example, with list
        // type "2", position 5 returns 2.
        switch (getListType()) {
            case ListType_HaveMineAttention:
                return ItemType_Item_MineAttention;
            case ListType_NoneMineAttention:
                return ItemType_Item_Recommend;
            default:
                return ItemType_Item_Recommend;
        }
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserContentVo> getViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than ItemType_Item_MineAttention builds the recommend variant of the
        // row.
        if (viewType == ItemType_Item_MineAttention) {
            return new TMBaseViewHolderFromRecycler(new TMFindAttentionRecyclerItem_old(context).setViewType(ListType_HaveMineAttention));
        } else {
            return new TMBaseViewHolderFromRecycler(new TMFindAttentionRecyclerItem_old(context).setViewType(ListType_NoneMineAttention));
        }
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMUserContentVo> data, int viewType) {
        holder.baseItemView.setData(data.get(position), data, position);
    }
}
