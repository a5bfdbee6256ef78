/*
 * Lists open group orders in a dialog: each row shows the organiser's avatar, nickname, how many
 * members are still missing, and the time left. The listener is fixed at construction and the data
 * list arrives later through setListVoList. A tap on a row returns that row's couponGroupOrderId
 * to the listener, not its position. With no list set, the adapter shows no rows.
 */
package com.dortefen.jiansport.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMRoundImageView;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.venue.TMGroupListVo;

import java.util.List;

public class CouponDialogAdapter extends RecyclerView.Adapter<CouponDialogAdapter.CouponViewHolder> {

    private Context context;
    private List<TMGroupListVo> listVoList;

    /**
     * Receives the order id of the tapped row; set once in the constructor and never replaced.
     */
    private CouponDialogAdapterListener couponDialogAdapterListener;

    public CouponDialogAdapter(Context c, CouponDialogAdapterListener listener) {
        this.context = c;
        this.couponDialogAdapterListener = listener;
    }

    /**
     * Stores the reference only; a redraw still needs a notify call from the caller.
     */
    public void setListVoList(List<TMGroupListVo> listVoList) {
        this.listVoList = listVoList;
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_dialog, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, final int pos) {
        holder.txtNameDialogCou.setText(listVoList.get(pos).getNickName());
        holder.txtNumberDialogCou.setText(listVoList.get(pos).getLackUserNum());
        // The end time is turned into its display text by Utils.getTimerSec before it is set.
        holder.txtTimeDialogCou.setText(Utils.getTimerSec(listVoList.get(pos).getEndTimeFormat()));
        // The head image path is expanded to its full-size URL and loaded with the "net-x" option
        // string for this avatar view.
        ImgUtils.imgLoadPic(context,  TMImageUrlUtils.getOriginalImgUrl(listVoList.get(pos).getHeadImg()), holder.imgHeadDialogCou, "net-x");
        //点击事件
        holder.itemView.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // The list is read again at click time using the position captured at bind time,
                // so the id comes from whatever list is current when the tap happens.
                couponDialogAdapterListener.onClick(listVoList.get(pos).getCouponGroupOrderId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means no rows, so binding never touches a missing list.
        return listVoList != null ? listVoList.size() : 0;
    }

    /**
     * Looks up each child view once when the holder is created and reuses it for every row bound
     * to it.
     */
    class CouponViewHolder extends RecyclerView.ViewHolder {

        TMRoundImageView imgHeadDialogCou;
        TextView txtNameDialogCou;
        TextView txtNumberDialogCou;
        TextView txtTimeDialogCou;
        TextView txtClickDialogCou;

        public CouponViewHolder(View itemView) {
            super(itemView);
            imgHeadDialogCou = itemView.findViewById(R.id.img_head_dialog_cou);
            txtNameDialogCou = itemView.findViewById(R.id.txt_name_dialog_cou);
            txtTimeDialogCou = itemView.findViewById(R.id.txt_time_dialog_cou);
            txtNumberDialogCou = itemView.findViewById(R.id.txt_number_dialog_cou);
            txtClickDialogCou = itemView.findViewById(R.id.txt_click_dialog_cou);

        }
    }

    /**
     * Called with the couponGroupOrderId of the tapped row.
     */
    public interface CouponDialogAdapterListener {
        void onClick(String couponGroupOrderId);
    }

}
