/*
 * Shows one collected article as a list row, using the home page's single-image article layout. It
 * shows a thumbnail, the title, the publisher name and the read count. The thumbnail size is read
 * once in onCreate and kept in imgW and imgH. initView then builds the image address from it,
 * taking a video frame when the article has a video and the sized article image when it does not.
 * getBrowseNumText gives callers the read-count view so they can update that number without
 * binding the whole row again.
 */
package com.dortefen.jiansport.moudle.mine.view.mineAttentionCollect;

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

public class TMMineCollectWenZhangItemView extends TMBaseItemView_FromRes<TMUserContentVo>{

	ImageView img;
	TextView titleText;
	TextView contentText;
	TextView nickText;
	TextView readNumText;
	LinearLayout bigLl;
	/**
	 * Thumbnail width and height in whole pixels, set in onCreate from the 224 and 168 dip
	 * resources. initView uses them only in the image branch; they stay 0 until onCreate runs.
	 */
	int imgW;
	int imgH;
	
	public TextView getBrowseNumText() {
		return readNumText;
	}

	public TMMineCollectWenZhangItemView(Context context) {
		super(context);
	}
	public TMMineCollectWenZhangItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public TMMineCollectWenZhangItemView(Context context, AttributeSet attrs, int defStyleAttr) {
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
		
		imgW = (int)getResources().getDimension(R.dimen.dimen_224_dip);
		imgH = (int)getResources().getDimension(R.dimen.dimen_168_dip);
	}

	@Override
	protected void initView(TMUserContentVo data) {
		
		String imgUrl = "";

		// Only a video value equal to the empty string picks the image branch; a null video also
		// makes the condition true and goes to the frame branch.
		if(!"".equals(data.getVideo())){
			// For video articles the thumbnail is a single frame taken from the video address,
			// with no size passed.
			imgUrl = TMImageUrlUtils.getVideoOneFrameUrl(data.getVideo());
		}else{
			// The raw image value is first turned into a full address by Utils.getImgUrl, then
			// sized with the 224 by 168 dip pixel values.
			imgUrl = TMImageUrlUtils.getImgUrl(Utils.getImgUrl(data.getImg()),imgW, imgH);
		}
		ImgUtils.imgLoadPic(context,imgUrl,img, "net");
		
		titleText.setText(data.getTitle());
		nickText.setText(data.getReleaseName());
		// The formatted browse count is followed by the suffix "阅读" (reads), with no space between
		// them.
		readNumText.setText(data.getBrowseNumFormat()+"阅读" );
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.tm_tab_home_article_recycler_one_img_item;
	}


}
