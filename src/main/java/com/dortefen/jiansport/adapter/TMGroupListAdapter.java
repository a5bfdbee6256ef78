/*
 * Shows every member of a group order as an avatar and nickname, with no cap on the count. Only
 * the first row shows the txtColGroupList marker. Rows have no click handling, and a null list
 * shows nothing.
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
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.groupb.TMGroupDetailListVo;

import java.util.List;

public class TMGroupListAdapter extends RecyclerView.Adapter<TMGroupListAdapter.GroupListViewHolder> {

    private Context context;
    private List<TMGroupDetailListVo> voList;

    public TMGroupListAdapter(Context c) {
        this.context = c;
    }

    /**
     * Stores the reference only; the caller is responsible for notifying the adapter of changes.
     */
    public void setVoList(List<TMGroupDetailListVo> voList) {
        this.voList = voList;
    }

    @NonNull
    @Override
    public GroupListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_list, parent, false);
        return new GroupListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupListViewHolder holder, int position) {
        // The head image path is expanded to its full-size URL and loaded with the "net-z" option
        // string, the same one GroupDetailAdapter uses for member avatars.
        ImgUtils.imgLoadPic(context, TMImageUrlUtils.getOriginalImgUrl(voList.get(position).getHeadImg()), holder.imgHeadGroupList, "net-z");
        holder.txtNameGroupList.setText(voList.get(position).getNickName());
        // Visibility is set in both branches because holders are recycled. Without the else, a
        // reused first-row holder would keep showing the marker further down the list.
        if (position == 0){
            holder.txtColGroupList.setVisibility(View.VISIBLE);
        } else {
            holder.txtColGroupList.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count is exactly the list size, or 0 while the list is null.
        return voList != null ? voList.size() : 0;
    }

    class GroupListViewHolder extends RecyclerView.ViewHolder {

        TMRoundImageView imgHeadGroupList;
        TextView txtNameGroupList;
        TextView txtColGroupList;

        public GroupListViewHolder(View itemView) {
            super(itemView);
            imgHeadGroupList = itemView.findViewById(R.id.img_head_group_list);
            txtNameGroupList = itemView.findViewById(R.id.txt_name_group_list);
            txtColGroupList = itemView.findViewById(R.id.txt_col_group_list);

        }
    }
}
