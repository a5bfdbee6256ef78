/*
 * Shows one video card: a thumbnail of the video's first frame, a title that falls back to the
 * description, the author nickname, a read count and the duration. Views are looked up in bindView
 * and filled from each data object in initView.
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
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserContentVo;

/**
 * 体育资讯--横式(主体-视频)
 */

public class TMSportReferenceRecyclerVideoItem extends TMBaseItemView_FromRes<TMUserContentVo>{

	/**
	 * Gives callers the read-count view so they can update it after the card is bound.
	 */
	public TextView getBrowseNumText() {
		return this.readNumText;
	}

	ImageView img;
	TextView titleText;
    TextView durationText;
	TextView nickText;
	TextView readNumText;
	LinearLayout bigLl;

	int imgW;
	int imgH;



	public TMSportReferenceRecyclerVideoItem(Context context) {
		super(context);
	}

	public TMSportReferenceRecyclerVideoItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TMSportReferenceRecyclerVideoItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void bindView(View view) {
		img = bind(R.id.sport_reference_video_item_img);
		titleText = bind(R.id.sport_reference_video_item_title_text);
        durationText = bind(R.id.sport_reference_video_item_duration_text);
		nickText = bind(R.id.sport_reference_video_item_nick_text);
		readNumText = bind(R.id.sport_reference_video_item_read_num_text);
		bigLl = bind(R.id.sport_reference_video_item_big_ll);
	}

	@Override
	protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
		// The image spans the screen width minus a 40dip margin.
		imgW = screenWidth - ((int) getResources().getDimension(R.dimen.dimen_40_dip));
		imgH = (int) getResources().getDimension(R.dimen.dimen_300_dip);
	}

	@Override
	protected void initView(TMUserContentVo data) {
		//图片
		String url = TMImageUrlUtils.getVideoOneFrameUrl(data.getVideo());
		ImgUtils.imgLoadPic(context, url, img, "net");

		//标题
		String title = data.getTitle();
		// Only an exact empty title falls back to the description; a null title is set unchanged.
		if ("".equals(title)) {
			title = data.getDescription();
		}
		titleText.setText(title);

        nickText.setText(data.getNickName());
		// The formatted browse count is shown with a "阅读" suffix, as in the picture card.
		readNumText.setText(data.getBrowseNumFormat() + "阅读");

        //时长
        durationText.setText(data.getVideoDuration());
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.tm_sport_reference_video_item;
	}

}
