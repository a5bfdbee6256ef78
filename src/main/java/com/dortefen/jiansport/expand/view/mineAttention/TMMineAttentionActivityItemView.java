/*
 * Renders one followed-activity row. bindView looks up the image and two text views in the layout
 * it shares with the venue row. initView fills them from a TMUserVo, loading the cover as a
 * network image sized to two fixed dimensions and showing the formatted creation time under the
 * title.
 */
package com.dortefen.jiansport.expand.view.mineAttention;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.TMUserVo;

public class TMMineAttentionActivityItemView extends TMBaseItemView1<TMUserVo> {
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
    protected int getLayoutResId() {
        return R.layout.tm_mine_attention_venue_item_view;
    }

    @Override
    protected void bindView(View rootView) {
        img = (ImageView) bind(R.id.tm_mine_attention_venue_item_img);
        titleText = (TextView) bind(R.id.tm_mine_attention_venue_item_title_text);
        desText = (TextView) bind(R.id.tm_mine_attention_venue_item_des_text);
    }


    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    /**
     * Set by bindView; initView assumes they are non-null.
     */
    TextView titleText;
    TextView desText;
    ImageView img;


    @Override
    protected void initView(TMUserVo vo) {
        // Requested size is the pixel value of each dimension truncated to int; vo must not be
        // null.
        String url = TMImageUrlUtils.getImgUrl2(vo.getCoverImg(), (int) getResources().getDimension(R.dimen.dimen_300_dip), (int) getResources().getDimension(R.dimen.dimen_160_dip));
        Utils.imgLoadPic(context, url, img, "net");
        titleText.setText(vo.getTitle());
        // Unlike the venue row, the second line shows the creation time rather than sport types.
        desText.setText(vo.getCreateTimeFormat());
    }
}
