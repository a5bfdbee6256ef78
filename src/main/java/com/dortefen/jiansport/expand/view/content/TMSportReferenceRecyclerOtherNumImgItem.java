/*
 * Shows one content card with an optional title and description, the author nickname, a read count
 * and a three-column grid of pictures taken from the comma-separated img field. A touch listener
 * on the grid treats a short press that barely moves as a tap on the whole card: it navigates
 * through TMSkipUtils and then notifies the optional click listener. Each grid cell loads a URL
 * sized with imgW and imgH. Tapping a picture opens the article web page when fromTo is "13",
 * otherwise a photo browser over all pictures starting at the tapped one.
 */
package com.dortefen.jiansport.expand.view.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.web.TMWenZhangDetailWebActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 体育资讯--横式(其他模块使用)
 */

public class TMSportReferenceRecyclerOtherNumImgItem extends TMBaseItemView_FromRes<TMUserContentVo> {

	/**
	 * Gives callers the read-count view so they can update it after the card is bound.
	 */
	public TextView getBrowseNumText() {
		return this.readNumText;
	}

	/**
	 * Raw screen position and time of the last ACTION_DOWN on the grid, kept across events so
	 * ACTION_UP can decide whether the gesture was a tap.
	 */
	float picStarX = 0;
	float picStarY = 0;
	long picStartDownTime = 0;

	TextView titleText;
	TextView contentText;
	TextView nickText;
	TextView readNumText;
	LinearLayout bigLl;

	RecyclerView recycler;

	/**
	 * imgW is applied as each grid cell's width, and both values are passed to the image URL
	 * builder.
	 */
	int imgW;
	int imgH;



	public TMSportReferenceRecyclerOtherNumImgItem(Context context) {
		super(context);
	}

	public TMSportReferenceRecyclerOtherNumImgItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TMSportReferenceRecyclerOtherNumImgItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void bindView(View view) {
		titleText = bind(R.id.sport_reference_other_num_img_title_text);
		contentText = bind(R.id.sport_reference_other_num_img_item_content_text);
		nickText = bind(R.id.sport_reference_other_num_img_nick_text);
		readNumText = bind(R.id.sport_reference_other_num_img_read_num_text);
		bigLl = bind(R.id.sport_reference_other_num_img_item_big_ll);
		recycler = bind(R.id.sport_reference_other_num_img_recycler);

		//设置布局管理器(需要设置spanCount，不可为0)
		GridLayoutManager manager = new GridLayoutManager(context, 3);
		recycler.setLayoutManager(manager);
	}

	@Override
	protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
		// The screen width minus a 60dip margin is split into three equal cells, e.g. a 1080 px
		// screen with a 180 px margin gives (1080 - 180) / 3 = 300 px per cell.
		imgW = ((int) (screenWidth - getResources().getDimension(R.dimen.dimen_60_dip))) / 3;
		imgH = (int) getResources().getDimension(R.dimen.dimen_200_dip);
	}

	@Override
	protected void initView(final TMUserContentVo data) {
		//内容
		if ("".equals(data.getDescription())) {
			contentText.setVisibility(View.GONE);
		} else {
			contentText.setVisibility(View.VISIBLE);
			contentText.setText(data.getDescription());
		}

		//标题
		if ("".equals(data.getTitle())) {
			titleText.setVisibility(View.GONE);
		} else {
			titleText.setVisibility(View.VISIBLE);
			titleText.setText(data.getTitle());
		}

		nickText.setText(data.getNickName());
		readNumText.setText(data.getBrowseNumFormat() + "阅读");

		//图片
		String[] picArray = data.getImg().split(",");
		List<String> list = Arrays.asList(picArray);
		// A new adapter is set on every bind, so cells always reflect the current data's pictures.
		recycler.setAdapter(new MyAdapter(list));

		//加远界面跳转
		recycler.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					//记录坐标
					picStarX =event.getRawX();
					picStarY = event.getRawY();
					picStartDownTime = System.currentTimeMillis();
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// A tap is an up event within 15dip of the down point on both axes and no more
					// than 500 ms after it. For example, down at (100, 200) and up at (110, 205)
					// after 300 ms navigates, while any 600 ms press or a longer drag does not.
					if(!(((Math.abs(event.getRawY() - picStarY) > getResources().getDimension(R.dimen.dimen_15_dip)))
							|| (Math.abs(event.getRawX() - picStarX) > getResources().getDimension(R.dimen.dimen_15_dip))
							|| ((System.currentTimeMillis() - picStartDownTime) > 500))){

						TMSkipUtils.skip(data.getFromTo(), data.getFromId(),data.getMsgState(), context, "", "", data.getVenueType());
						//加载器点击监听
						if(numImgItemClickListener != null){
							numImgItemClickListener.click();
						}
					}
				}
				// Returning false leaves the event unconsumed, so the grid can still scroll and
				// the picture click listeners still receive it.
				return false;
			}
		});
	}


	private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

		List<String> picList = new ArrayList<>();

		public MyAdapter(List<String> picList) {
			this.picList = picList;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_sport_reference_recycler_item_pic_recycler_item, null));
		}

		@Override
		public void onBindViewHolder(final ViewHolder holder, final int position) {
			// Each picture key is turned into a URL sized to the cell.
			String url = TMImageUrlUtils.getImgUrl(picList.get(position), imgW, imgH);
			ImgUtils.imgLoadPic(context, url, holder.imageView, "net");

			//跳转
			final String picUrl = url;//图片地址

			holder.imageView.setOnClickListener(new CustomClickListener() {
				@Override
				public void click(View v) {
					// fromTo "13" opens the article page instead of the photo browser, building
					// its web URL from fromId and the current user id.
					if ("13".equals(data.getFromTo())) {
						//头条--资讯
						Intent intent = new Intent(context, TMWenZhangDetailWebActivity.class);
						intent.putExtra("Para_WenZhang_Id", data.getFromId());
						intent.putExtra("Para_From_To", data.getFromTo());
						String weburl = TMAppConfig.getInstance().getImgtxtDetailUr(data.getFromId(), TMUserInfor.getInstance().getUserId());
						intent.putExtra("Para_Web_Url", weburl);
						context.startActivity(intent);
						// The cast requires the card to have been created with an Activity
						// context.
						WYPageAnimUtils.skipDefailAnim((Activity) context);
						//新界面点击监听
						if(numImgItemClickListener != null){
							numImgItemClickListener.click();
						}
					} else {
						//图片
						List<TMPhotoVo> list = new ArrayList<TMPhotoVo>();
						for (int i = 0; i < picList.size(); i++) {
							TMPhotoVo vo = new TMPhotoVo();
							vo.setType("net");
							vo.setPicQiNiuKey(picList.get(i));
							vo.setBrowserBeforeImgUrl(picUrl);
							list.add(vo);
						}
						// The adapter position is passed as a string to choose the starting photo.
						TMPhotoBrowserHelper.openPhoneBrowser(context, list, Integer.toString(position), holder.imageView);
					}
				}
			});
		}

		@Override
		public int getItemCount() {
			return picList.size();
		}
	}

	private class ViewHolder extends RecyclerView.ViewHolder {

		ImageView imageView;

		public ViewHolder(View view) {
			super(view);
			this.imageView = (ImageView) view.findViewById(R.id.tm_sport_reference_recycler_item_pic_recycler_item_img);
			//设置RecyclerView中ImageView的宽高
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
			layoutParams.width = imgW;
			imageView.setLayoutParams(layoutParams);
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.tm_sport_reference_other_num_img_item;
	}


	/**
	 * Optional; every call site checks for null before calling it.
	 */
	TMSportReferenceRecyclerOtherNumImgItemClickListener numImgItemClickListener;

	public void setTMSportReferenceRecyclerOtherNumImgItemClickListener(TMSportReferenceRecyclerOtherNumImgItemClickListener numImgItemClickListener) {
		this.numImgItemClickListener = numImgItemClickListener;
	}


	public interface TMSportReferenceRecyclerOtherNumImgItemClickListener {
		void click();
	}

}
