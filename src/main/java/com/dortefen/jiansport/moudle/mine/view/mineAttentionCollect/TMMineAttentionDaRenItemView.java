/*
 * Shows one followed expert as a list row: a square cover image, the title and the description.
 * The base item view provides the layout inflation and the view lookup. This class binds its three
 * views in bindView and fills them from a TMUserContentVo in initView, and does no extra setup in
 * onCreate.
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

public class TMMineAttentionDaRenItemView extends TMBaseItemView_FromRes<TMUserContentVo>{
    ImageView img;
    TextView titleText;
    TextView desText;
    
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
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        
    }

    @Override
    protected void bindView(View view) {
        img = (ImageView) bind(R.id.tm_mine_attention_daren_item_img);
        titleText = (TextView) bind(R.id.tm_mine_attention_daren_item_title_text);
        desText = (TextView) bind(R.id.tm_mine_attention_daren_item_destext);
    }
    @Override
    protected void initView(TMUserContentVo data) {

        // The same dimension is used for width and height, so the image address asks for a square
        // picture, 120 dip on each side, converted to whole pixels.
        String imgUrl = TMImageUrlUtils.getImgUrl(data.getCoverImg(),
                (int)getResources().getDimension(R.dimen.dimen_120_dip),
                (int)getResources().getDimension(R.dimen.dimen_120_dip));

        // The last argument is a fixed source tag passed through to ImgUtils unchanged, as every
        // row in this package does.
        ImgUtils.imgLoadPic(context,imgUrl,img,"net");
        titleText.setText(data.getTitle());
        // The second line is the expert's description text, not a date or a count.
        desText.setText(data.getDescription());
        
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_attention_daren_item_view;
    }
}
