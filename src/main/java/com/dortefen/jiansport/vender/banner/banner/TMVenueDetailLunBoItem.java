/*
 * Shows a carousel where each data item is an image path string. onCreateItemView builds each page
 * from the adapter_simple_image layout, turns the item into a URL through TMImageUrlUtils, loads
 * it with Utils.imgLoadPic, and sends the full list and the tapped index to the registered click
 * listener. Titles are blanked, so only the images and indicator show.
 */
package com.dortefen.jiansport.vender.banner.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.banner.ViewFindUtils;

import java.util.List;

public class TMVenueDetailLunBoItem extends BaseIndicatorBanner<String, TMVenueDetailLunBoItem> {

    Context context;
    private ColorDrawable colorDrawable;
    VenueDetailLunBoItemClickListener lunBoItemClickListener;
    public interface VenueDetailLunBoItemClickListener {
        /**
         * Receives the banner's whole data list plus the index tapped, so a receiver can open a
         * full gallery at that page.
         */
        void click(List<String> datas, int cuPosition);
    }

    public TMVenueDetailLunBoItem(Context context) {
        this(context, null);
    }

    public TMVenueDetailLunBoItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMVenueDetailLunBoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));

    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        // Clears the title for every page rather than showing item text.
        tv.setText("");//不设置title
    }

    @Override
    public View onCreateItemView(final int position) {
        View inflate = View.inflate(mContext, R.layout.adapter_simple_image, null);
        ImageView iv = ViewFindUtils.find(inflate, R.id.iv);
        // mDatas and mContext come from BaseIndicatorBanner; the item string is converted to a URL
        // without size settings.
        String imgUrl = TMImageUrlUtils.getImgUrlNotWidthAndHigth(mDatas.get(position));
        // Loads with the context saved by the constructor, which is tagged as a network source.
        Utils.imgLoadPic(context,imgUrl, iv,"net");
        // position is final so the click handler reports the page it was built for.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if(lunBoItemClickListener != null){
                    lunBoItemClickListener.click(mDatas,position);
                }
            }
        });
        return inflate;
    }

    public void setVenueDetailLunBoItemClickListener(VenueDetailLunBoItemClickListener lunBoItemClickListener) {
        this.lunBoItemClickListener = lunBoItemClickListener;
    }
}
