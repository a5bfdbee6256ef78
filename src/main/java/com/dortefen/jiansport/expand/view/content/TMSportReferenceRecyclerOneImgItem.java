/*
 * Draws a feed row for an entry with one image. It loads the picture at a fixed size and fills the
 * title and body text, the author's nickname and a read count. onCreate reads the target image
 * size from dimension resources, and initView uses it to build a sized image URL. getBrowseNumText
 * exposes the read-count label so the owning recycler can change it on a visible row.
 */
package com.dortefen.jiansport.expand.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserContentVo;

//单图item
public class TMSportReferenceRecyclerOneImgItem extends TMBaseItemView_FromRes<TMUserContentVo> {

    LinearLayout bigLl;
    ImageView img;
    TextView titleText;
    TextView contentText;
    TextView nickText;
    TextView readNumText;
    /**
     * Image width and height read from dimen_224_dip and dimen_168_dip. They are passed to
     * TMImageUrlUtils.getImgUrl so the requested image matches the view size.
     */
    int imgW;
    int imgH;

    public TextView getBrowseNumText() {
        return readNumText;
    }

    public TMSportReferenceRecyclerOneImgItem(Context context) {
        super(context);
    }

    public TMSportReferenceRecyclerOneImgItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSportReferenceRecyclerOneImgItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        img = (ImageView) bind(R.id.sport_reference_one_img_item_img);
        titleText = (TextView) bind(R.id.sport_reference_one_img_item_title_text);
        contentText = (TextView) bind(R.id.sport_reference_one_img_item_content_text);
        nickText = (TextView) bind(R.id.sport_reference_one_img_item_nick_text);
        readNumText = (TextView) bind(R.id.sport_reference_one_img_item_read_num_text);
        bigLl = (LinearLayout) bind(R.id.sport_reference_one_img_item_big_ll);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        imgW = (int) getResources().getDimension(R.dimen.dimen_224_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_168_dip);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_sport_reference_one_img_item;
    }

    @Override
    protected void initView(TMUserContentVo data) {
        // The URL is built from imgW and imgH set in onCreate. The "net" argument is passed
        // through unchanged to ImgUtils.imgLoadPic.
        String urlStr = TMImageUrlUtils.getImgUrl(data.getImg(), imgW, imgH);
        ImgUtils.imgLoadPic(context, urlStr, img, "net");

        // Both text views are reset to GONE before Utils.setTitleAndContentText runs. A recycled
        // row therefore keeps no visibility from a previous entry unless that call changes it.
        contentText.setVisibility(GONE);
        titleText.setVisibility(GONE);

        Utils.setTitleAndContentText(data, titleText, contentText);

        nickText.setText(data.getNickName());
        // The formatted browse count is followed by the suffix 阅读. This is the same label that
        // getBrowseNumText hands out.
        readNumText.setText(data.getBrowseNumFormat() + "阅读");

    }
}
