/*
 * Renders one followed expert row. bindView finds the image and two text views, and initView loads
 * the cover as a network image requested at the 120 dimension on both sides, then shows the title
 * and description from the TMUserVo.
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

public class TMMineAttentionDaRenItemView extends TMBaseItemView1<TMUserVo> {
    public TMMineAttentionDaRenItemView(Context context) {
        super(context);
    }

    public TMMineAttentionDaRenItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineAttentionDaRenItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_attention_daren_item_view;
    }

    @Override
    protected void bindView(View rootView) {
        img = (ImageView) bind(R.id.tm_mine_attention_daren_item_img);
        titleText = (TextView) bind(R.id.tm_mine_attention_daren_item_title_text);
        desText = (TextView) bind(R.id.tm_mine_attention_daren_item_destext);
    }


    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    /**
     * Set by bindView and read by initView, which throws NullPointerException if binding has not
     * happened yet.
     */
    TextView titleText;
    TextView desText;
    ImageView img;


    @Override
    protected void initView(TMUserVo vo) {
        // Both sides use the same dimension, so the requested image is square; the float pixel
        // value is truncated to int.
        String url = TMImageUrlUtils.getImgUrl2(vo.getCoverImg(), (int) getResources().getDimension(R.dimen.dimen_120_dip), (int) getResources().getDimension(R.dimen.dimen_120_dip));
        Utils.imgLoadPic(context, url, img, "net");
        titleText.setText(vo.getTitle());
        desText.setText(vo.getDescription());
    }
}
