/*
 * Shows up to four cells of a group order's members in a dialog, using the same item layout and
 * placeholder images as GroupDetailAdapter but with a cap of four. With more than four members,
 * the fourth cell shows the "more" image. With fewer than four, one extra cell after the last
 * member shows the empty-seat image, and tapping it opens TMGroupListActivity for the order. Only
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

public class UndDialogAdapter extends RecyclerView.Adapter<UndDialogAdapter.UndViewHolder> {

    private Context context;
    private List<TMGroupDetailListVo> listVoList;

    public UndDialogAdapter(Context c) {
        this.context = c;
    }

    public void setListVoList(List<TMGroupDetailListVo> listVoList) {
        this.listVoList = listVoList;
    }

    @NonNull
    @Override
    public UndViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_und_dialog, parent, false);
        return new UndViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UndViewHolder holder, int position) {
        // Both branches set visibility so recycled holders do not keep the label from position 0.
        if (position == 0) {
            holder.txtSpo.setVisibility(View.VISIBLE);
        } else {
            holder.txtSpo.setVisibility(View.GONE);
        }

        // Example with six members: the count is 4, positions 0 to 2 show avatars, and position 3
        // shows the "more" image. With exactly four members this test fails and position 3 falls
        // through to load the fourth avatar.
        if (position == 3 && listVoList.size() > 4){
            holder.tmRoundImageView.setImageResource(R.mipmap.group_pel_more);
        } else if (position == listVoList.size()) {
            holder.tmRoundImageView.setImageResource(R.mipmap.no_people);
            holder.tmRoundImageView.setOnClickListener(new CustomClickListener() {
                @Override
                public void click(View view) {
                    // Needed because the empty-seat cell is also shown for an empty list, where
                    // there is no first entry to read the order id from.
                    if (listVoList == null || listVoList.isEmpty()) {
                        return;
                    }
                    Intent intent = new Intent(context, TMGroupListActivity.class);
                    // The order id comes from the first member, so all entries are expected to
                    // share one order.
                    intent.putExtra("Para_Ka_Quan_Group_Order_Id", listVoList.get(0).getCouponGroupOrderId());
                    context.startActivity(intent);
                }
            });
        } else {
            ImgUtils.imgLoadPic(context, TMImageUrlUtils.getOriginalImgUrl(listVoList.get(position).getHeadImg()), holder.tmRoundImageView, "net-x");
        }
    }

    @Override
    public int getItemCount() {
        // The count is 0 for a null list, size + 1 below four members (so 0 gives 1 and 3 gives
        // 4), and 4 from four members up.
        return listVoList != null ? listVoList.size() < 4 ? listVoList.size() + 1 : 4 : 0;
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
