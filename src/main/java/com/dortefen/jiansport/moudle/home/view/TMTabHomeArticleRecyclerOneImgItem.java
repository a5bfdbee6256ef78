/*
 * Row for a text article with a single image and no video: a thumbnail, the title, the author's
 * nickname and a read count. onCreate fixes the thumbnail size from two dimension resources.
 * initView asks TMImageUrlUtils for a URL at that size, loads it into the image view and fills the
 * text fields from the row data.
 */
package com.dortefen.jiansport.moudle.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserContentVo;

public class TMTabHomeArticleRecyclerOneImgItem extends TMBaseItemView_FromRes<TMUserContentVo> {
    ImageView img;
    TextView titleText,contentText,nickText,readNumText;
    LinearLayout bigLl;
    int imgW,imgH;

    /**
     * Returns the read-count view assigned in bindView; it is null before bindView runs.
     */
    public TextView getBrowseNumText(){ return readNumText; }

    public TMTabHomeArticleRecyclerOneImgItem(Context context) {
        super(context);
    }

    public TMTabHomeArticleRecyclerOneImgItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeArticleRecyclerOneImgItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View v) {
        img = (ImageView) bind(R.id.sport_reference_one_img_item_img);
        titleText = (TextView) bind(R.id.sport_reference_one_img_item_title_text);
        contentText = (TextView) bind(R.id.sport_reference_one_img_item_content_text);
        nickText = (TextView) bind(R.id.sport_reference_one_img_item_nick_text);
        readNumText = (TextView) bind(R.id.sport_reference_one_img_item_read_num_text);
        bigLl = (LinearLayout) bind(R.id.sport_reference_one_img_item_big_ll);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Both sides come from dimension resources, so the thumbnail size does not depend on
        // screen width, unlike the lead card.
        imgW = (int)getResources().getDimension(R.dimen.dimen_224_dip);
        imgH = (int)getResources().getDimension(R.dimen.dimen_168_dip);

    }

    @Override
    protected void initView(TMUserContentVo vo) {
        // Uses the size stored in onCreate, so every row of this type requests the same image
        // dimensions regardless of the source image.
        String imgUrl = TMImageUrlUtils.getImgUrl(vo.getImg(),imgW,imgH);
        ImgUtils.imgLoadPic(context,imgUrl,img,"net");
        titleText.setText(vo.getTitle());
        nickText.setText(vo.getNickName());
        // Same format as the lead card: the formatted browse count followed by the fixed suffix
        // 阅读.
        readNumText.setText(vo.getBrowseNumFormat()+"阅读");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_article_recycler_one_img_item;
    }
}
