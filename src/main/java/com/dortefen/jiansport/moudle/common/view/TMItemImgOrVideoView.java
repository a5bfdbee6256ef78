/*
 * Shows a post's media as a single video frame, a single picture, a 2x2 grid of four pictures or a
 * grid of up to nine pictures in three groups. onCreate works out each layout's pixel sizes from
 * screenWidth and dimension resources, and bindView looks up the cells. initView(List, Object)
 * then picks one layout per call. Grid cells are filled by adding a new ImageView to each
 * RelativeLayout, so viewRestar empties them and hides the groups first. oneImgDeal can later
 * resize the single picture from a task type and the image's own width and height.
 */
package com.dortefen.jiansport.moudle.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

import java.util.List;

public class TMItemImgOrVideoView extends TMBaseItemView_FromRes<List<String>>  {
	
	/**
	 * Holds the video frame; it is shown only when a non-empty video URL is passed.
	 */
	RelativeLayout videoGroupRl; 				//视频图片组合
	
	LinearLayout fourImgGroupLl;				//4图片
	RelativeLayout fourImgRl1;
	RelativeLayout fourImgRl2;
	RelativeLayout fourImgRl3;
	RelativeLayout fourImgRl4;

	LinearLayout nineImgGroupLl;//9图片组合
	RelativeLayout imgRl1;//9宫格图
	RelativeLayout imgRl2;//9宫格图
	RelativeLayout imgRl3;//9宫格图
	RelativeLayout imgRl4;//9宫格图
	RelativeLayout imgRl5;//9宫格图
	RelativeLayout imgRl6;//9宫格图
	RelativeLayout imgRl7;//9宫格图
	RelativeLayout imgRl8;//9宫格图
	RelativeLayout imgRl9;//9宫格图
	
	ImageView oneImg;//单图
	ImageView videoImg;//视频
	
	/**
	 * Groups of the nine-picture grid: initView reveals group 1 for more than one image, group 2
	 * for more than four and group 3 for more than six.
	 */
	LinearLayout nineImgItmGroupLl1;
	LinearLayout nineImgItmGroupLl2;
	LinearLayout nineImgItmGroupLl3;
	
	/**
	 * Pixel sizes set in onCreate; they are used both to request sized image URLs and to size the
	 * ImageViews added to the cells.
	 */
	int nineImgW;
	int nineImgH;
	int oneImgW;
	int oneImgH;
	int videoImgW;
	int videoImgH;
	int fourImgW;
	int fourImgH;
	
	public TMItemImgOrVideoView(Context context) {
		super(context);
	}

	public TMItemImgOrVideoView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public TMItemImgOrVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onCreate(Context context, AttributeSet attrs, int defStyle) {
		
		// The cast applies to the difference before the integer division, so fractions are dropped
		// twice: with screenWidth 1080 and the dimension at 72.5 px, (int)1007.5 = 1007, and 1007
		// / 3 = 335.
		nineImgW = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_72_dip))/3;
		nineImgH = nineImgW;
		
		oneImgW = (int) (getResources().getDimension(R.dimen.dimen_400_dip));
		oneImgH = (int) (getResources().getDimension(R.dimen.dimen_300_dip));
		
		// Same pattern for two columns: 1080 wide with 56 px gives (1080 - 56) / 2 = 512 per cell,
		// and the height equals the width.
		fourImgW = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_56_dip))/2;
		fourImgH = fourImgW;
		
		videoImgW = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_40_dip));
		videoImgH = (int) (getResources().getDimension(R.dimen.dimen_400_dip));
	}

	@Override
	protected void bindView(View view) {
		
		// Each bind result is cast to a concrete class, so these ids in the layout must refer to
		// views of those classes or a ClassCastException follows.
		imgRl1 = (RelativeLayout)bind(R.id.item_img_or_video_view_img_rl1);
		imgRl2 = (RelativeLayout)bind(R.id.item_img_or_video_view_img_rl2);
		imgRl3 = (RelativeLayout)bind(R.id.item_img_or_video_view_img_rl3);
		imgRl4 = (RelativeLayout)bind(R.id.item_img_or_video_view_img_rl4);
		imgRl5 = (RelativeLayout)bind(R.id.item_img_or_video_view_img_rl5);
		imgRl6 = (RelativeLayout)bind(R.id.item_img_or_video_view_img_rl6);
		imgRl7 = (RelativeLayout)bind(R.id.item_img_or_video_view_img_rl7);
		imgRl8 = (RelativeLayout)bind(R.id.item_img_or_video_view_img_rl8);
		imgRl9 = (RelativeLayout)bind(R.id.item_img_or_video_view_img_rl9);
		nineImgItmGroupLl1 = (LinearLayout)bind(R.id.item_img_or_video_view_group_ll1);
		nineImgItmGroupLl2 = (LinearLayout)bind(R.id.item_img_or_video_view_group_ll2);
		nineImgItmGroupLl3 = (LinearLayout)bind(R.id.item_img_or_video_view_group_ll3);
		videoGroupRl = (RelativeLayout)bind(R.id.item_img_or_video_view_video_group_rl);
		nineImgGroupLl = (LinearLayout)bind(R.id.item_img_or_video_view_nine_img_group_ll);
		oneImg = (ImageView)bind(R.id.item_img_or_video_view_one_img);
		videoImg = (ImageView)bind(R.id.item_img_or_video_view_video_img);
		fourImgGroupLl = (LinearLayout)bind(R.id.item_four_img_group_ll);
		fourImgRl1 = (RelativeLayout)bind(R.id.item_four_img_group_img1_rl);
		fourImgRl2 = (RelativeLayout)bind(R.id.item_four_img_group_img2_rl);
		fourImgRl3 = (RelativeLayout)bind(R.id.item_four_img_group_img3_rl);
		fourImgRl4 = (RelativeLayout)bind(R.id.item_four_img_group_img4_rl);
	}
	
	/**
	 * Does nothing; all content handling lives in the two-argument overload.
	 */
	@Override
	protected void initView(List<String> datas) {
		
	}

	@Override
	protected void initView(List<String> imgsList, Object obj) {
		
		// viewRestar does not hide the 2x2 group, so it is hidden here before a layout is picked.
		fourImgGroupLl.setVisibility(View.GONE);
		// obj carries the video URL as a String; an empty string means there is no video.
		String videoUrl = (String)obj;
		// With no video and no images the whole view is removed from layout and returns before any
		// reset.
		if("".equals(videoUrl) && (imgsList == null || imgsList.size() == 0)){//没数据不显示
			setVisibility(View.GONE);
			return;
		}else{
			setVisibility(View.VISIBLE);
		}


		// Clears the cells and hides the groups so a reused view shows nothing from its previous
		// item before one layout is turned on below.
		viewRestar();

		//视频
		if(!"".equals(videoUrl)){
			// A video takes priority: when the URL is non-empty, any images are ignored and only a
			// frame URL derived from the video URL is loaded.
			videoGroupRl.setVisibility(View.VISIBLE);
			videoImg.setVisibility(View.VISIBLE);

			String videoImgUrl = TMImageUrlUtils.getVideoOneFrameUrl(videoUrl);
			ImgUtils.imgLoadPic(context, videoImgUrl, videoImg, "net-noDefault-noError");

			//图片
		}else if(imgsList != null && imgsList.size() > 0){

			// Exactly one image uses the single ImageView and exactly four use the 2x2 group;
			// every other count (2, 3, 5 or more) falls to the nine-cell grid.
			if(imgsList.size() == 1){//单张图
				oneImg.setVisibility(View.VISIBLE);
				String oneUrl = TMImageUrlUtils.getImgUrl(imgsList.get(0),oneImgW, oneImgH);
				ImgUtils.imgLoadPic(context, oneUrl, oneImg, "net-noDefault-noError");
			}else if(imgsList.size() == 4){
				//4图片
				nineImgGroupLl.setVisibility(View.GONE);
				fourImgGroupLl.setVisibility(View.VISIBLE);
				String fourImgUrl1 = TMImageUrlUtils.getImgUrl(imgsList.get(0), fourImgW, fourImgH);

				// Each 2x2 cell gets a new ImageView of fourImgW by fourImgH.
				imgLoadPic2(context, fourImgUrl1, fourImgRl1,"net-noDefault-noError");

				String fourImgUrl2 = TMImageUrlUtils.getImgUrl(imgsList.get(1), fourImgW, fourImgH);
				imgLoadPic2(context, fourImgUrl2, fourImgRl2,"net-noDefault-noError");

				String fourImgUrl3 = TMImageUrlUtils.getImgUrl(imgsList.get(2), fourImgW, fourImgH);
				imgLoadPic2(context, fourImgUrl3, fourImgRl3,"net-noDefault-noError");

				String fourImgUrl4 = TMImageUrlUtils.getImgUrl(imgsList.get(3), fourImgW, fourImgH);
				imgLoadPic2(context, fourImgUrl4, fourImgRl4,"net-noDefault-noError");

			}else{
				//9图片
				nineImgGroupLl.setVisibility(View.VISIBLE);
				// Cells fill one threshold at a time, so cell n shows entry n-1 only when the list
				// is longer than n-1; for example, 6 images fill cells 1 to 6 in groups 1 and 2,
				// and entries past the ninth are never shown.
				if(imgsList.size() > 1){
					nineImgItmGroupLl1.setVisibility(View.VISIBLE);
					String videoImgUrl1 = TMImageUrlUtils.getImgUrl(imgsList.get(0), nineImgW, nineImgH);
					imgLoadPic(context, videoImgUrl1, imgRl1,"net-noDefault-noError");

					String videoImgUrl2 = TMImageUrlUtils.getImgUrl(imgsList.get(1), nineImgW, nineImgH);
					imgLoadPic(context, videoImgUrl2, imgRl2,"net-noDefault-noError");
				}

				if(imgsList.size() > 2){
					String videoImgUrl3 = TMImageUrlUtils.getImgUrl(imgsList.get(2), nineImgW, nineImgH);
					imgLoadPic(context, videoImgUrl3, imgRl3,"net-noDefault-noError");
				}


				// Group 2 opens only at five images, since a list of exactly four never reaches
				// this branch.
				if(imgsList.size() > 4){
					nineImgItmGroupLl2.setVisibility(View.VISIBLE);
					String videoImgUrl4 = TMImageUrlUtils.getImgUrl(imgsList.get(3), nineImgW, nineImgH);
					imgLoadPic(context, videoImgUrl4,  imgRl4,"net-noDefault-noError");

					String videoImgUrl5 = TMImageUrlUtils.getImgUrl(imgsList.get(4), nineImgW, nineImgH);
					imgLoadPic(context, videoImgUrl5, imgRl5,"net-noDefault-noError");
				}

				if(imgsList.size() > 5){
					String videoImgUrl6 = TMImageUrlUtils.getImgUrl(imgsList.get(5), nineImgW, nineImgH);
					imgLoadPic(context, videoImgUrl6, imgRl6,"net-noDefault-noError");
				}


				// Group 3 opens at seven images.
				if(imgsList.size() > 6){
					nineImgItmGroupLl3.setVisibility(View.VISIBLE);
					String videoImgUrl7 = TMImageUrlUtils.getImgUrl(imgsList.get(6), nineImgW, nineImgH);
					imgLoadPic(context, videoImgUrl7, imgRl7,"net-noDefault-noError");
				}

				if(imgsList.size() > 7){
					String videoImgUrl8= TMImageUrlUtils.getImgUrl(imgsList.get(7), nineImgW, nineImgH);
					imgLoadPic(context, videoImgUrl8, imgRl8,"net-noDefault-noError");
				}

				if(imgsList.size() > 8){
					String videoImgUrl9 = TMImageUrlUtils.getImgUrl(imgsList.get(8), nineImgW, nineImgH);
					imgLoadPic(context, videoImgUrl9, imgRl9,"net-noDefault-noError");
				}
			}

		}
	}

	/**
	 * Resizes and reloads the single picture. It acts only when there is no video and exactly one
	 * image, and it changes no visibility, so the picture shows only if initView has already made
	 * oneImg visible. width and height are the image's dimensions as strings, compared after
	 * Utils.getIntger.
	 */
	public void oneImgDeal(String singleTaskType, String width, String height, List<String>imgs, String videoUrl){

		if("".equals(videoUrl) && (imgs == null || imgs.size() == 0)){//没有视频、图片
			return;
		}else if( "".equals(videoUrl) && (imgs != null && imgs.size() > 0)){//只有图片

			if(imgs.size() == 1){//一张图
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) oneImg.getLayoutParams();
                int oneW = 0;
                int oneH = 0;
                // Task types 4, 13 and 7 get a box as wide as the screen less the margin and 360
                // dip tall; any other type picks a box by orientation.
                switch (singleTaskType){
                    case "4":
                    case "13":
                    case "7": //这些任务类型无固定比例
                        oneW = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_40_dip));
                        oneH =  (int) getResources().getDimension(R.dimen.dimen_360_dip);
                        break;
                    default:
                        // A wider-than-tall image gets a 460 dip square; a tall image, or one with
                        // equal values, gets 348 by 460 dip.
                        if(Utils.getIntger(width) > Utils.getIntger(height)){
                            oneW = (int) getResources().getDimension(R.dimen.dimen_460_dip);
                            oneH = oneW;
                        }else{
                            oneW =  (int) getResources().getDimension(R.dimen.dimen_348_dip);
                            oneH =  (int) getResources().getDimension(R.dimen.dimen_460_dip);
                        }
                        break;
                }

				layoutParams.width = oneW;
				layoutParams.height = oneH;
				oneImg.setLayoutParams(layoutParams);

				// The URL asks for the same pixel size the view was just given.
				String url = TMImageUrlUtils.getImgUrl(imgs.get(0), oneW, oneH);
				ImgUtils.imgLoadPic(context, url, oneImg, "net-noDefault-noError");
			}
		}
	}

	/**
	 * RelativeLayout里添加img
	 */
	private void imgLoadPic(Context context, String url, RelativeLayout layout, String mode){
		// A fresh ImageView is added on every call, so the cell must be emptied by viewRestar
		// before reuse or pictures stack up.
		ImageView img = new ImageView(context);
		// Uses the width for both sides, which matches nineImgH because onCreate sets it equal to
		// nineImgW.
		RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(nineImgW ,nineImgW);
		// The solid color resource fills the cell until the downloaded image replaces it.
		img.setImageResource(R.color.cf4f4f4);
		ImgUtils.imgLoadPic(context, url, img, "net-noDefault-noError");
		layout.addView(img, parms);
	}

	/**
	 * RelativeLayout里添加img
	 */
	private void imgLoadPic2(Context context, String url, RelativeLayout layout, String mode){
		ImageView img = new ImageView(context);
		// Unlike imgLoadPic, the size here comes from the 2x2 dimensions.
		RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(fourImgW ,fourImgH);
		img.setImageResource(R.color.cf4f4f4);
		ImgUtils.imgLoadPic(context, url, img, "net-noDefault-noError");
		layout.addView(img, parms);
	}

	/**
	 * 清理子部件
	 */
	private void viewRestar(){
		// The nine-grid cells and the 2x2 cells are emptied here.
		fourImgRl1.removeAllViews();
		fourImgRl2.removeAllViews();
		fourImgRl3.removeAllViews();
		fourImgRl4.removeAllViews();
		imgRl1.removeAllViews();
		imgRl2.removeAllViews();
		imgRl3.removeAllViews();
		imgRl4.removeAllViews();
		imgRl5.removeAllViews();
		imgRl6.removeAllViews();
		imgRl7.removeAllViews();
		imgRl8.removeAllViews();
		imgRl9.removeAllViews();
		
		// The groups are hidden here, and initView then shows only the ones it needs.
		nineImgItmGroupLl1.setVisibility(View.GONE);
		nineImgItmGroupLl2.setVisibility(View.GONE);
		nineImgItmGroupLl3.setVisibility(View.GONE);
		videoGroupRl.setVisibility(View.GONE);
		
		nineImgGroupLl.setVisibility(View.GONE);
		oneImg.setVisibility(View.GONE);
		videoImg.setVisibility(View.GONE);
	}

	@Override
	protected int getLayoutResId() {
		// This layout must contain every id that bindView looks up.
		return R.layout.tm_item_img_or_video_view;
	}

}
