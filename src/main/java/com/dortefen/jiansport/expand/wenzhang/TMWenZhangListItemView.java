/*
 * Draws one article row: a rounded image, a bold title, a comment and read count line, and a
 * bottom divider that can be hidden. Child views are looked up in bindView, the image target size
 * is worked out once in onCreate, and initView fills the row from a TMUserContentVo.
 * setIsGoneHorView only takes effect on the next initView call.
 */
package com.dortefen.jiansport.expand.wenzhang;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.common.view.yuanJiaoImg.TM15YuanJiaoImg;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.Arrays;
import java.util.List;

public class TMWenZhangListItemView extends TMBaseItemView_FromRes<TMUserContentVo> {
	
	LinearLayout bigLl;
	TM15YuanJiaoImg img;
	TextView titleText;
	View bottomHorView;
	TextView commentReadNumText;
	
	private int imgW;
	private int imgH;
	/**
	 * False by default, so the divider shows unless a caller hides it.
	 */
	private boolean isGoneHorView = false;
	
	public void setIsGoneHorView(boolean isGoneHorView) {
		this.isGoneHorView = isGoneHorView;
	}

	public TMWenZhangListItemView(Context context) {
		super(context);
	}

	public TMWenZhangListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TMWenZhangListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.tm_wenzhang_list_item;
	}

	@Override
	protected void bindView(View rootView) {
		bigLl = (LinearLayout) bind(R.id.wenzhang_list_item_big_ll);
		img = (TM15YuanJiaoImg) bind(R.id.wenzhang_list_item_img);
		titleText = (TextView) bind(R.id.wenzhang_list_item_title_text);
		bottomHorView = bind(R.id.wenzhang_list_item_bottom_hor_view);
		commentReadNumText = (TextView) bind(R.id.wenzhang_list_item_comment_read_num_text);
		
		Utils.textOverStriking(titleText);
	}

	@Override
	protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
		// The image width is the screen width minus 60dip. For example, a 1080 px screen at
		// density 3 gives 1080 - 180 = 900 px. The height is a fixed 320dip.
		imgW = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_60_dip));
		imgH = (int) (getResources().getDimension(R.dimen.dimen_320_dip));
	}

	@Override
	protected void initView(TMUserContentVo vo) {
		// The img field may hold several comma-separated URLs. Only the first one is loaded, so
		// "a.jpg,b.jpg" loads a.jpg.
		if (!vo.getImg().contains(",")) {
			String url =  TMImageUrlUtils.getImgUrl(vo.getImg(), imgW, imgH);
			img.loadImg(url);
		} else {
			List<String> list = Arrays.asList(vo.getImg().split(","));
			// split never returns null, but a value of only commas such as "," splits to an empty
			// array. The size check then skips loading any image.
			if (list != null && list.size() != 0) {
				String url =  TMImageUrlUtils.getImgUrl(list.get(0), imgW, imgH);
				img.loadImg(url);
			}
		}
		
		titleText.setText(vo.getTitle());
		// The result reads like "3评论/10阅读", with the comment count first and the browse count
		// second.
		commentReadNumText.setText(vo.getCommentNum() + "评论/" + vo.getBrowseNum() + "阅读");
		
		// Both branches set the visibility explicitly, so a reused row does not keep the previous
		// item's divider state.
		if(isGoneHorView) {
			bottomHorView.setVisibility(View.GONE);
		} else {
			bottomHorView.setVisibility(View.VISIBLE);
		}
	}
}
