/*
 * Shows a capped row of member avatars for a group order, using the same item layout as the dialog
 * adapter. It shows at most five cells. When there are more than five members, the fifth cell
 * becomes a "more" button that opens TMGroupListActivity for the order. When there are fewer than
 * five and numLi is non-zero, one extra cell after the last member shows an empty-seat image. Only
 * the first cell shows the txtSpo label.
 */
package com.dortefen.jiansport.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMRoundImageView;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.groupb.TMGroupListActivity;
import com.dortefen.jiansport.vo.groupb.TMGroupDetailListVo;

import java.util.List;

public class GroupDetailAdapter extends RecyclerView.Adapter<GroupDetailAdapter.UndViewHolder> {

    private Context context;
    private List<TMGroupDetailListVo> listVoLists;

    /**
     * Only zero versus non-zero matters: zero turns off the trailing empty-seat cell in
     * getItemCount.
     */
    private int numLi = 10;

    public GroupDetailAdapter(Context c) {
        this.context = c;
    }

    public void setListVoList(List<TMGroupDetailListVo> listVoLists) {
        this.listVoLists = listVoLists;
    }

    public void setNumLi(int numLi) {
        this.numLi = numLi;
    }

    @NonNull
    @Override
    public UndViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_und_dialog, parent, false);
        return new UndViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UndViewHolder holder, int position) {
        // Both branches set visibility because holders are recycled; a holder first used at
        // position 0 would otherwise keep its label when reused.
        if (position == 0) {
            holder.txtSpo.setVisibility(View.VISIBLE);
        } else {
            holder.txtSpo.setVisibility(View.GONE);
        }

        // Example with seven members: getItemCount gives 5, positions 0 to 3 show avatars, and
        // position 4 shows the "more" image instead of the fifth avatar.
        if (position == 4 && listVoLists.size() > 5){
            holder.tmRoundImageView.setImageResource(R.mipmap.group_pel_more);
            holder.tmRoundImageView.setOnClickListener(new CustomClickListener() {
                @Override
                public void click(View view) {
                    Intent intent = new Intent(context, TMGroupListActivity.class);
                    // The order id is taken from the first member, so every entry in the list is
                    // expected to belong to the same order.
                    intent.putExtra("Para_Ka_Quan_Group_Order_Id", listVoLists.get(0).getCouponGroupOrderId());
                    context.startActivity(intent);
                }
            });
        } else if (position == listVoLists.size()) {
            holder.tmRoundImageView.setImageResource(R.mipmap.no_people);
        } else {
            ImgUtils.imgLoadPic(context, TMImageUrlUtils.getOriginalImgUrl(listVoLists.get(position).getHeadImg()), holder.tmRoundImageView, "net-z");
        }
    }

    @Override
    public int getItemCount() {
        // The count is 0 when the list is null. With numLi 0 it is min(size, 5). Otherwise a list
        // shorter than 5 gets one extra cell, so 3 members give 4 cells and 5 or more give 5.
        int i = 0;
        if (listVoLists != null) {
            if (numLi == 0) {
                i = listVoLists.size() < 5 ? listVoLists.size() : 5;
            } else {
                i = listVoLists.size() < 5 ? listVoLists.size() + 1 : 5;
            }
        }
        return i;

    }

    class UndViewHolder extends RecyclerView.ViewHolder {

        TMRoundImageView tmRoundImageView;
        TextView txtSpo;

        public UndViewHolder(View itemView) {
            super(itemView);
            tmRoundImageView = itemView.findViewById(R.id.tmr_dialog_und);
            txtSpo = itemView.findViewById(R.id.txt_und_dialog_spo);
        }

    }
}
