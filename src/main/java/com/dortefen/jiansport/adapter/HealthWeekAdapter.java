/*
 * Shows a feed of user content items and picks a row type per item. An item with a non-empty video
 * field gets the video row. An item whose img field contains a comma gets the multi-image row.
 * Anything else gets a one-image row built from an inflated layout. Only the one-image row is
 * bound here, with a sized image URL, title, nickname and read count. A tap on that row reports
 * its position to the IWeekClick given at construction.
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
import com.dortefen.jiansport.expand.view.content.TMSportReferenceRecyclerOtherNumImgItem;
import com.dortefen.jiansport.expand.view.content.TMSportReferenceRecyclerVideoItem;
import com.dortefen.jiansport.moudle.common.view.yuanJiaoImg.TM10YuanJiaoImg;
import com.dortefen.jiansport.moudle.home.view.TMTabHomeArticleRecyclerFristItem;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.ArrayList;
import java.util.List;

public class HealthWeekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<TMUserContentVo> tmUserContentVoList;
    private IWeekClick iWeekClick;

    /**
     * The pixel size used when building the one-image URL. It is read once from dimension
     * resources so each bind reuses it.
     */
    int imgW;
    int imgH;


    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; they must
     * stay distinct.
     */
    private final int ItemType_First = 5;
    private final int ItmeType_OneImg = 0;
    private final int ItmeType_OtherNumImg = 1;
    private final int ItmeType_Video = 2;

    public HealthWeekAdapter(Context c, IWeekClick iWeekClick) {
        this.context = c;
        this.iWeekClick = iWeekClick;

        // An empty list means getItemCount and getItemViewType work before setTmUserContentVoList
        // is called.
        tmUserContentVoList = new ArrayList<>();

        imgW = (int) context.getResources().getDimension(R.dimen.dimen_224_dip);
        imgH = (int) context.getResources().getDimension(R.dimen.dimen_168_dip);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The video, first-item and multi-image types are wrapped in TMBaseViewHolderFromRecycler
        // around item views built in code. Only the one-image type uses TypeViewHolder, which
        // decides what onBindViewHolder fills in.
        switch (viewType) {
            case ItemType_First:
                return new TMBaseViewHolderFromRecycler<>(new TMTabHomeArticleRecyclerFristItem(context));
            case ItmeType_Video:
                return new TMBaseViewHolderFromRecycler<>(new TMSportReferenceRecyclerVideoItem(context));
            case ItmeType_OneImg:
                return new TypeViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_tab_home_article_recycler_one_img_item, parent, false));
            // Any other type code, including ItmeType_OtherNumImg, falls through to the
            // multi-image item.
            default:
                return new TMBaseViewHolderFromRecycler<>(new TMSportReferenceRecyclerOtherNumImgItem(context));
        }

    }

    @Override
    public int getItemViewType(int position) {

        // Order matters: a video wins even when img holds several entries. The comma test uses the
        // whole img field, so one image with no comma falls through to the one-image type.
        if (!"".equals(tmUserContentVoList.get(position).getVideo())) {
            return ItmeType_Video;
        } else if (tmUserContentVoList.get(position).getImg().contains(",")) {
            return ItmeType_OtherNumImg;
        } else {
            return ItmeType_OneImg;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int pos_) {
        // Reset to wrap content on every bind so a height set on a recycled holder does not carry
        // over to its next item.
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Only TypeViewHolder rows get data here; the holder types built around item views are not
        // filled in by this method.
        if (holder instanceof TypeViewHolder) {
            bindViewHolder((TypeViewHolder) holder, pos_);
        }
    }

    /**
     * Keeps the caller's reference; a null list is tolerated by getItemCount.
     */
    public void setTmUserContentVoList(List<TMUserContentVo> tmUserContentVoList) {
        this.tmUserContentVoList = tmUserContentVoList;
    }

    @Override
    public int getItemCount() {
        return tmUserContentVoList != null ? tmUserContentVoList.size() : 0;
    }

    private void bindViewHolder(TypeViewHolder holder, final int position) {
        // Asks TMImageUrlUtils for a URL sized to imgW by imgH, so the requested image matches the
        // view's dimensions.
        String imgUrl = TMImageUrlUtils.getImgUrl(tmUserContentVoList.get(position).getImg(), imgW, imgH);

        ImgUtils.imgLoadPic(context, imgUrl, holder.img, "net");
        holder.titleText.setText(tmUserContentVoList.get(position).getTitle());
        holder.nickText.setText(tmUserContentVoList.get(position).getNickName());
        // The read count is the formatted browse count followed by the read suffix.
        holder.readNumText.setText(tmUserContentVoList.get(position).getBrowseNumFormat() + "阅读");

        holder.itemView.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // Reports the position captured at bind time; the receiver indexes its own copy of
                // the list.
                iWeekClick.click(position);
            }
        });
    }


    class TypeViewHolder extends RecyclerView.ViewHolder {

        TM10YuanJiaoImg img;
        TextView titleText;
        TextView contentText;
        TextView nickText;
        TextView readNumText;

        TypeViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.sport_reference_one_img_item_img);
            titleText = view.findViewById(R.id.sport_reference_one_img_item_title_text);
            contentText = view.findViewById(R.id.sport_reference_one_img_item_content_text);
            nickText = view.findViewById(R.id.sport_reference_one_img_item_nick_text);
            readNumText = view.findViewById(R.id.sport_reference_one_img_item_read_num_text);
        }

    }

    public interface IWeekClick {
        void click(int pos);
    }

}
