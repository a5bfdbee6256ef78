/*
 * Shows a horizontally scrolling row of venues, each with a cover image and a title, and opens a
 * venue's detail page when its image is tapped. Callers pass the list through initView: the first
 * call builds the adapter around that list, and later calls hand new data to the same adapter. The
 * adapter reads the list by position when binding and again when an image is clicked.
 * skipVenueDetail then launches the detail screen from the view's context, which must be an
 * Activity.
 */
package com.dortefen.jiansport.expand.view.venue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.moudle.venue.page.TMVenueDetailActivity;
import com.dortefen.jiansport.vo.venue.TMVenueVo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TMVenueYouLikeVenueHorRecycler extends RecyclerView {

    MyAdapter adapter;
    Context context;

    public TMVenueYouLikeVenueHorRecycler(Context context) {
        this(context, null);
    }

    public TMVenueYouLikeVenueHorRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, and the layout manager is set once so that items run left to
     * right in a single, non-reversed row.
     */
    public TMVenueYouLikeVenueHorRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        LinearLayoutManager layoutManage = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManage);
    }

    /**
     * The first call keeps the given list object itself as the adapter's backing list, so later
     * calls clear and refill that same caller-owned list.
     */
    public void initView(List<TMVenueVo> venueVos) {
        if (adapter == null) {
            adapter = new MyAdapter(context, venueVos);
            setAdapter(adapter);
        } else {
            adapter.refresh(venueVos);
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        Context context;
        List<TMVenueVo> venueVos;

        /**
         * Clears before copying; when handed the adapter's own list it only redraws.
         */
        public void refresh(List<TMVenueVo> venueVos) {
            // The reference check stops the source from being cleared before it is copied; with
            // the same object, clear would leave nothing to add back.
            if (this.venueVos != venueVos) {
                this.venueVos.clear();
                this.venueVos.addAll(venueVos);
            }
            notifyDataSetChanged();
        }

        public MyAdapter(Context context, List<TMVenueVo> venueVos) {
            this.context = context;
            this.venueVos = venueVos;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            ViewHolder viewHolder = null;
            if (view == null) {
                /* 加载布局 */
                inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.tm_venue_youlike_venue_hor_recy_item_view, null);

                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Requests the cover image sized from two dimension resources, each cast from float
            // pixels to int by truncation, so a value of 486.75 becomes 486.
            String url = TMImageUrlUtils.getImgUrl2(venueVos.get(position).getCoverImg(), (int) getResources().getDimension(R.dimen.dimen_486_dip), (int) getResources().getDimension(R.dimen.dimen_180_dip));
            Utils.imgLoadPic(context, url, holder.img, "net");
            holder.text.setText(venueVos.get(position).getTitle());


            holder.img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The venue is looked up at tap time using the position captured at bind time,
                    // so the id comes from whichever entry holds that index when the tap happens.
                    skipVenueDetail(venueVos.get(position).getVenueId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return venueVos.size();
        }
    }

    /**
     * Holds the image and title views, found once per inflated item, so binding does not search
     * the layout again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.venue_you_like_venue_hor_item_img);
            text = (TextView) itemView.findViewById(R.id.venue_you_like_venue_hor_item_text);
        }
    }


    LayoutInflater inflater;

    /**
     * Logs an analytics event, then starts the venue detail screen with the id under the extra key
     * Para_Venue_Id. The transition animation casts the context to Activity, so a non-Activity
     * context throws ClassCastException after the screen has already been started.
     */
    private void skipVenueDetail(String venueId) {
        MobclickAgent.onEvent(context, "Venue_FromTo_Banner");
        Intent intent = new Intent(context, TMVenueDetailActivity.class);
        intent.putExtra("Para_Venue_Id", venueId);
        context.startActivity(intent);
        TMPageAnimUtils.skipDefailAnim((Activity) context);
    }
}
