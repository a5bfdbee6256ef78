/*
 * Shows one followed venue as a list row: a cover image, the venue title and a line listing its
 * sports types. It uses the same layout resource and view ids as the activity row. The base item
 * view provides the layout inflation and the view lookup. bindView and initView fill in only the
 * three views.
 */
package com.dortefen.jiansport.moudle.mine.view.mineAttentionCollect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserContentVo;

public class TMMineAttentionVenueItemView extends TMBaseItemView_FromRes<TMUserContentVo>{
    ImageView img;
    TextView titleText;
    TextView desText;
    
    public TMMineAttentionVenueItemView(Context context) {
        super(context);
    }

    public TMMineAttentionVenueItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineAttentionVenueItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        
    }

    @Override
    protected void bindView(View view) {
        img = (ImageView) bind(R.id.tm_mine_attention_venue_item_img);
        titleText = (TextView) bind(R.id.tm_mine_attention_venue_item_title_text);
        desText = (TextView) bind(R.id.tm_mine_attention_venue_item_des_text);
    }
    @Override
    protected void initView(TMUserContentVo data) {

        // The cover image is requested at 300 by 160 dip, the same size as the activity row. Both
        // dimensions are converted to pixels and cut to whole numbers.
        String imgUrl = TMImageUrlUtils.getImgUrl(data.getCoverImg(),
                (int)getResources().getDimension(R.dimen.dimen_300_dip),
                (int)getResources().getDimension(R.dimen.dimen_160_dip));

        ImgUtils.imgLoadPic(context,imgUrl,img,"net");
        titleText.setText(data.getTitle());
        // The label "运动项目：" (sports items) is joined directly to the value, so a null
        // getSportTypeTitles result would show as the text "null" after the label.
        desText.setText("运动项目："+data.getSportTypeTitles());
        
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_attention_venue_item_view;
    }
}
