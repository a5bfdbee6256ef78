/*
 * Shows a vertical list of article rows, each a TMWenZhangListItemView filled from one
 * TMUserContentVo. onCreate installs a click handler that logs a statistics event. Depending on
 * the item's fromTo value, it then opens TMWenZhangDetailWebActivity with the item id, the fromTo
 * value and a detail URL built for the current user. All rows share one view type, and the item
 * count follows getData().
 */
package com.dortefen.jiansport.expand.wenzhang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.view.activity.web.TMWenZhangDetailWebActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMWenZhangRecycler extends TMRefreshRecycler<TMUserContentVo> {

	public TMWenZhangRecycler(Context context) {
		super(context);
	}

	public TMWenZhangRecycler(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TMWenZhangRecycler(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public LinearLayoutManager getLayoutManager() {
		// Created with the default vertical orientation.
		return new LinearLayoutManager(context);
	}


	@Override
	public void onCreate() {
		setItemClickListener((view, data, position) -> {
			// The event is logged for every click, before the switch, including clicks on items
			// that do not navigate.
			TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_article_detail.get("event_item_click"), "page_article_detail");

			// Values 4 and 7 open the content detail URL, and 13 opens the image-text detail URL;
			// any other value, including null, falls through without navigation.
			switch (String.valueOf(data.get(position).getFromTo())) {
				case "4":
				case "7":
					Intent intent = new Intent(context, TMWenZhangDetailWebActivity.class);
					intent.putExtra("Para_WenZhang_Id", data.get(position).getFromId());
					intent.putExtra("Para_From_To", data.get(position).getFromTo());
					// The URL is built from the item's fromId and the current user's id through
					// the content detail builder.
					intent.putExtra("Para_Web_Url", TMAppConfig.getInstance()
							.getContentDetailUrl(data.get(position).getFromId(), TMUserInfor.getInstance().getUserId()));
					context.startActivity(intent);
					// Casts context to Activity, so this list must be created with an Activity
					// context or the cast throws.
					WYPageAnimUtils.skipDefailAnim((Activity) context);
					break;
				case "13":
					Intent i = new Intent(context, TMWenZhangDetailWebActivity.class);
					i.putExtra("Para_WenZhang_Id", data.get(position).getFromId());
					i.putExtra("Para_From_To", data.get(position).getFromTo());
					// Uses the image-text URL builder instead of the content one. Everything else
					// matches the 4/7 branch.
					i.putExtra("Para_Web_Url", TMAppConfig.getInstance()
							.getImgtxtDetailUr(data.get(position).getFromId(), TMUserInfor.getInstance().getUserId()));
					context.startActivity(i);
					WYPageAnimUtils.skipDefailAnim((Activity) context);
					break;
			}
		});
	}

	@Override
	public int getBaseRecyclerItemViewType(int position) {
		// Every row uses type 0, so getViewHolder ignores viewType.
		return 0;
	}

	@Override
	public TMBaseViewHolderFromRecycler<TMUserContentVo> getViewHolder(ViewGroup parent, int viewType) {
		// Each holder gets a new row view. Data is attached later, in initItemView.
		return new TMBaseViewHolderFromRecycler<>(new TMWenZhangListItemView(context));
	}

	@Override
	public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMUserContentVo> data, int viewType) {
		holder.baseItemView.setData(data.get(position));
	}

	@Override
	public int getBaseRecyclerItemCount() {
		// initItemView indexes by position, so the count must match the list it is given.
		return getData().size();
	}

}
