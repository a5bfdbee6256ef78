/*
 * Shows uploaded image keys as a four-column grid of square cells, followed by an add tile while
 * fewer than nine are held. initData appends one URL and rebuilds the adapter. Tapping an image
 * opens the photo browser. Tapping its delete area asks for confirmation, then removes the image
 * and rebuilds the adapter. Tapping the add tile calls addPic on the registered listener.
 * getUpLoadOkUrlList and getAll both return the same list the grid draws from, so changes made
 * through them show after the next rebuild.
 */
package com.dortefen.jiansport.moudle.coach.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

public class TMCoachModificationInfoUploadPicRecycler extends RecyclerView
{
	/**
	 * Image keys in display order, capped at nine by initData and by the adapter's item count.
	 */
	List<String> upLoadOkImgUrlList;

	Context context;
	int itemW = 0;
	FaBuTopicPicRecyclerListener listener;

	public TMCoachModificationInfoUploadPicRecycler(Context context)
	{
		this(context, null);
	}

	public TMCoachModificationInfoUploadPicRecycler(Context context,
			@Nullable AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public TMCoachModificationInfoUploadPicRecycler(Context context,
			@Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		upLoadOkImgUrlList = new ArrayList<>();
		this.context = context;
		setLayoutManager(new GridLayoutManager(context, 4));

		// Cell side in pixels is the screen width minus a fixed 110dip margin, split over the four
		// columns with integer division; on a 1080px screen where that dimension is 330px, (1080 -
		// 330) / 4 = 187.
		itemW = (int) (Utils.screenWidth(context) - getResources().getDimension(
				R.dimen.dimen_110_dip)) / 4;
	}

	public void initData(String imgUrl)
	{
		// Adds only while fewer than nine are held and the URL is non-empty, but the adapter is
		// rebuilt either way, so an empty URL just redraws the grid.
		if (upLoadOkImgUrlList.size() < 9 && !"".equals(imgUrl))
		{
			upLoadOkImgUrlList.add(imgUrl);
		}
		setAdapter(new MyAdapter());
	}

	public List<String> getUpLoadOkUrlList()
	{
		return upLoadOkImgUrlList;
	}

	public List<String> getAll()
	{
		return upLoadOkImgUrlList;
	}

	public void setFaBuTopicPicRecyclerListener(
			FaBuTopicPicRecyclerListener listener)
	{
		this.listener = listener;
	}

	public interface FaBuTopicPicRecyclerListener
	{
		void addPic();
	}

	private class ViewHolder extends RecyclerView.ViewHolder
	{
		ImageView img;
		TextView addText;
		RelativeLayout deleteRl;
		View videoIconView;
		RelativeLayout bigRl;
		RelativeLayout xuXianRl;

		public ViewHolder(View view)
		{
			super(view);
			img = (ImageView) view
					.findViewById(R.id.release_topic_pic_item_img);
			addText = (TextView) view
					.findViewById(R.id.release_topic_pic_item_tv_duration);
			deleteRl = (RelativeLayout) view
					.findViewById(R.id.release_topic_pic_item_close);

			videoIconView = view
					.findViewById(R.id.fabu_topic_pic_item_video_icon_view);
			bigRl = (RelativeLayout) view
					.findViewById(R.id.release_topic_pic_item_big_rl);
			xuXianRl = (RelativeLayout) view
					.findViewById(R.id.release_topic_pic_item_xuxian_rl);

			// Forces each cell to an itemW square so four fit across the reduced width.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bigRl
					.getLayoutParams();
			layoutParams.width = itemW;
			layoutParams.height = itemW;
			bigRl.setLayoutParams(layoutParams);

		}

	}

	private class MyAdapter extends RecyclerView.Adapter<ViewHolder>
	{
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			ViewHolder holder = new ViewHolder(LayoutInflater.from(context)
					.inflate(R.layout.tm_fabu_topic_pic_recycler_item, null));
			return holder;
		}

		@Override
		public void onBindViewHolder(final ViewHolder holder, final int position)
		{

			// Positions below the list size are images; the position equal to the size is the add
			// tile, which exists only when fewer than nine are held.
			if (position < upLoadOkImgUrlList.size())
			{
				holder.xuXianRl.setVisibility(View.GONE);
				ImgUtils.imgLoadPic(
						context,
						TMImageUrlUtils.getImgUrl(
								upLoadOkImgUrlList.get(position), itemW, itemW),
						holder.img, "net");
				holder.videoIconView.setVisibility(View.GONE);

				holder.img.setOnClickListener(new CustomClickListener()
				{
					@Override
					public void click(View view)
					{
						TMPhotoVo vo = new TMPhotoVo();
						vo.setType("net");
						// The browser receives the raw key, plus the same sized URL the cell
						// loaded as its before-image URL.
						vo.setPicQiNiuKey(upLoadOkImgUrlList.get(position));
						vo.setBrowserBeforeImgUrl(TMImageUrlUtils
								.getImgUrl(upLoadOkImgUrlList.get(position),
										itemW, itemW));
						TMPhotoBrowserHelper.openPhoneBrowser(context, vo,
								holder.img);
					}
				});

				holder.deleteRl.setVisibility(View.VISIBLE);
				holder.deleteRl.setOnClickListener((v) ->
						{
							new TMSystemDialog(context, null, "确认删除吗", "确认")
									.setAffirmClickListener(() ->
											{
												// Removing the entry and then installing a fresh
												// adapter recomputes every position and brings the
												// add tile back once the count drops below nine.
												upLoadOkImgUrlList.remove(position);
												setAdapter(new MyAdapter());
											}).show();

						});
			} else if (position == upLoadOkImgUrlList.size()
					&& upLoadOkImgUrlList.size() != 9)
			{
				holder.deleteRl.setVisibility(View.GONE);
				holder.xuXianRl.setVisibility(View.VISIBLE);
				holder.img.setOnClickListener((v) ->
						{
							if (listener != null)
							{
								listener.addPic();
							}
						});
			}

		}

		@Override
		public int getItemCount()
		{
			// 最多添加9个
			if (upLoadOkImgUrlList.size() == 9)
			{
				return 9;
			} else
			{
				return upLoadOkImgUrlList.size() + 1;
			}
		}

	}

}
