/*
 * Shows one followed activity as a list row: a cover image, the title and the formatted creation
 * time. The base item view provides the layout id, the view lookup and the data hooks. This class
 * fills them in using the same layout and view ids as the venue row, so both rows look the same
 * and only the caption differs.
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

public class TMMineAttentionActivityItemView extends TMBaseItemView_FromRes<TMUserContentVo>{
    ImageView img;
    TextView titleText;
    TextView desText;
    public TMMineAttentionActivityItemView(Context context) {
        super(context);
    }

    public TMMineAttentionActivityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineAttentionActivityItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View view) {
        // These ids belong to the venue row layout returned by getLayoutResId, so the lookups
        // match that layout and not a separate activity layout.
        img = (ImageView) bind(R.id.tm_mine_attention_venue_item_img);
        titleText = (TextView) bind(R.id.tm_mine_attention_venue_item_title_text);
        desText = (TextView) bind(R.id.tm_mine_attention_venue_item_des_text);
    }
    @Override
    protected void initView(TMUserContentVo data) {
        // Asks for the cover at the row's fixed size: width from the 300 dip resource and height
        // from the 160 dip resource. getDimension returns pixels for the current density as a
        // float, and the int cast drops the fraction.
        String imgUrl = TMImageUrlUtils.getImgUrl(data.getCoverImg(),
                (int)getResources().getDimension(R.dimen.dimen_300_dip),
                (int)getResources().getDimension(R.dimen.dimen_160_dip));

        ImgUtils.imgLoadPic(context,imgUrl,img,"net");
        titleText.setText(data.getTitle());
        // The second line shows the creation time, already formatted by the value object, where
        // the venue row shows sports types.
        desText.setText(data.getCreateTimeFormat());

    }
    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_attention_venue_item_view;
    }
}
