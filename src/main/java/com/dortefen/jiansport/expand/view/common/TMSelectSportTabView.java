/*
 * A horizontal strip of sport-category tabs with a pull-down button that swaps the strip for a
 * popup list of the same categories. initView hands the list to the inner adapter. Tapping a tab,
 * or choosing one in the popup, stores selectItemPosition, rebinds every row so only that tab is
 * highlighted, scrolls it toward the centre and reports it to the listener. pullDownIsShow flips
 * on each button click and is cleared by pullDownViewDismis when the popup closes. Both animation
 * methods share one ObjectAnimator, so starting a slide cancels the one already running.
 */
package com.dortefen.jiansport.expand.view.common;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;

import java.util.List;

public class TMSelectSportTabView extends RelativeLayout {
	MyAdapter myAdapter;
	ObjectAnimator animator;

	/**
	 * Tab widths are fixed at construction. For example, with a 1080 px screen and dimen_104_dip
	 * at 312 px, each tab is (1080 - 312) / 6 = 128 px wide. The last tab is wider by
	 * goneTextWidth.
	 */
	int horTabItemWidth, horTabItemHeight, screenWidth, goneTextWidth;
	boolean pullDownIsShow = false;
	int selectItemPosition = 0;
	float recyclerAnimHeight = 0;
	Context context;

	RecyclerView recyclerView;
	RelativeLayout pullDownBtnRl, horLl;
	TextView pullDownText, allText;
	LinearLayoutManager linearLayoutManager;
	ITMSelectSportTabViewListener listener;

	public TMSelectSportTabView(Context context) {
		this(context, null);
	}

	public TMSelectSportTabView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TMSelectSportTabView(Context c, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(c, attrs, defStyleAttr);
		context = c;
		View view = LayoutInflater.from(context).inflate(R.layout.tm_select_sport_tab_recycler, null);
		recyclerView = (RecyclerView) view.findViewById(R.id.select_sport_tab_view_recycler);
		pullDownBtnRl = (RelativeLayout) view.findViewById(R.id.select_sport_tab_view_pull_down_btn_rl);
		pullDownText = (TextView) view.findViewById(R.id.select_sport_tab_view_pull_down_btn_text);
		horLl = (RelativeLayout) view.findViewById(R.id.select_sport_tab_view_hor_ll);
		allText = (TextView) view.findViewById(R.id.select_sport_tab_view_all_text);
		addView(view);

		linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		screenWidth = Utils.screenWidth(context);
		// six tabs share the screen width minus the pull-down button area
		horTabItemWidth = (screenWidth - (int) getResources().getDimension(R.dimen.dimen_104_dip))/6;
		horTabItemHeight = (int) getResources().getDimension(R.dimen.dimen_84_dip);
		goneTextWidth = (int) getResources().getDimension(R.dimen.dimen_84_dip);

		// When pullDownIsShow is false, the strip is hidden and the popup is opened. When it is
		// true, the strip comes back. Either way, the flag is inverted at the end of the click.
		pullDownBtnRl.setOnClickListener(view1 -> {
			Utils.viewClickBigAnim(context, pullDownBtnRl);
			if (pullDownIsShow) {
				pullDownText.setBackgroundResource(R.mipmap.ff8foa_to_bottom_sanjiao);
				recyclerView.setVisibility(VISIBLE);
				allText.setVisibility(GONE);
			} else {
				pullDownText.setBackgroundResource(R.mipmap.ff8foa_to_top_sanjiao);
				recyclerView.setVisibility(GONE);
				allText.setVisibility(VISIBLE);
				// The popup is only built once initView has created the adapter. Before that, a
				// click still hides the strip and flips the flag.
				if (myAdapter != null)
					new TMSelectSportPullDownPop(context).initView(myAdapter.getAll(), selectItemPosition).setSelectSportListener(new TMSelectSportPullDownPop.ITMSelectSportTabViewListener() {
						@Override
						public void selectHorScollItemResult(int position, TMSportCategoryVo vo) {
							selectItemPosition = position;
							myAdapter.notifyDataSetChanged();
							if (linearLayoutManager != null)
								linearLayoutManager.scrollToPositionWithOffset(selectItemPosition, screenWidth / 2 - horTabItemWidth / 2 - (int) getResources().getDimension(R.dimen.dimen_30_dip));
							if (listener != null)
								listener.selectHorScollItemResult(position, vo);
							// Called here as well as in popDismis, so the button is back in its
							// closed state before the next click.
							pullDownViewDismis();
						}

						@Override
						public void popDismis() {
							pullDownViewDismis();
						}
					}).showPop(TMSelectSportTabView.this);
			}
			pullDownIsShow = !pullDownIsShow;
		});
	}

	/**
	 * Must follow initView, because myAdapter is used here without a null check.
	 */
	public void refreshPoition(int position) {
		selectItemPosition = position;
		if (linearLayoutManager != null)
			linearLayoutManager.scrollToPositionWithOffset(selectItemPosition, screenWidth / 2 - horTabItemWidth / 2 - (int) getResources().getDimension(R.dimen.dimen_10_dip));
		myAdapter.notifyDataSetChanged();
	}

	public void hidePullBtnText() {
		pullDownBtnRl.setVisibility(GONE);
	}

	/**
	 * Restores the closed state: flag off, down arrow, strip visible and the "all" label hidden.
	 */
	final void pullDownViewDismis() {
		pullDownIsShow = false;
		pullDownText.setBackgroundResource(R.mipmap.ff8foa_to_bottom_sanjiao);
		recyclerView.setVisibility(VISIBLE);
		allText.setVisibility(GONE);
	}

	/**
	 * On the first call the adapter keeps this exact list object. Later calls copy the new
	 * contents into that same object.
	 */
	public void initView(List<TMSportCategoryVo> vo) {
		if (myAdapter == null) {
			myAdapter = new MyAdapter(vo);
			recyclerView.setAdapter(myAdapter);
		} else {
			myAdapter.addAll(vo);
		}
	}

	public void setSelectSportListener(ITMSelectSportTabViewListener listener) {
		this.listener = listener;
	}

	class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
		List<TMSportCategoryVo> vo;

		public MyAdapter(List<TMSportCategoryVo> vo) {
			this.vo = vo;
		}

		public List<TMSportCategoryVo> getAll() {
			return vo;
		}

		/**
		 * A null or empty list is ignored and the current tabs stay. Passing the adapter's own
		 * list skips clear(), since clearing it would empty the source before addAll reads it, but
		 * it still triggers a redraw.
		 */
		public void addAll(List<TMSportCategoryVo> vo) {
			if (vo != null && vo.size() != 0) {
				if (vo != this.vo) {
					this.vo.clear();
					this.vo.addAll(vo);
				}
				notifyDataSetChanged();
			}
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_venue_nav_recycler_item_view, null));
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			// Every row is rebound after a selection change, so this compare is what moves the
			// highlight colour from the old tab to the new one.
			if (position == selectItemPosition)
				holder.titleText.setTextColor(getResources().getColor(R.color.cff8f0a));
			else
				holder.titleText.setTextColor(getResources().getColor(R.color.c999999));
			holder.titleText.setText(vo.get(position).getTitle());

			// The listener receives the bound position and item before the strip updates its own
			// selection and scroll.
			holder.bigRl.setOnClickListener(view -> {
				if (listener != null)
					listener.selectHorScollItemResult(position, vo.get(position));

				selectItemPosition = position;
				notifyDataSetChanged();
				if (linearLayoutManager != null)
					linearLayoutManager.scrollToPositionWithOffset(selectItemPosition, screenWidth / 2 - horTabItemWidth / 2 - (int) getResources().getDimension(R.dimen.dimen_10_dip));
			});

			// Only the final item gets the extra goneTextWidth and a visible goneText. Because
			// rows are recycled, the else branch has to hide goneText again on reused holders.
			if (position == vo.size() - 1) {
				holder.goneText.setVisibility(VISIBLE);
				holder.bigRl.setLayoutParams(new LayoutParams(horTabItemWidth + goneTextWidth, horTabItemHeight));
			} else {
				holder.bigRl.setLayoutParams(new LayoutParams(horTabItemWidth, horTabItemHeight));
				holder.goneText.setVisibility(GONE);
			}
		}

		@Override
		public int getItemCount() {
			return vo.size();
		}
	}

	private class ViewHolder extends RecyclerView.ViewHolder {
		TextView titleText, goneText;
		RelativeLayout bigRl;

		public ViewHolder(View itemView) {
			super(itemView);
			titleText = (TextView) itemView.findViewById(R.id.venue_nav_recy_item_title_text);
			bigRl = (RelativeLayout) itemView.findViewById(R.id.venue_nav_recy_item_rl);
			goneText = (TextView) itemView.findViewById(R.id.venue_nav_recy_item_gone_text);
		}
	}

	public interface ITMSelectSportTabViewListener {
		void selectHorScollItemResult(int position, TMSportCategoryVo vo);
	}

	/***********
	 * 动画
	 **************************/
	@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
	public void closeAnim(final View view) {
		// Cancelling first stops an earlier slide from still writing translationY while the new
		// one runs.
		if (animator != null) {
			animator.cancel();
			view.clearAnimation();
		}
		final float curTranslationY = view.getTranslationY();
		// Starting from the current translationY lets an interrupted slide return to 0 from
		// wherever it stopped, with no jump.
		animator = ObjectAnimator.ofFloat(view, "translationY", curTranslationY, 0);
		animator.setDuration(300);
		animator.start();
	}

	@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
	public void popupAnim(View view) {
		if (animator != null) {
			animator.cancel();
			view.clearAnimation();
		}
		final float curTranslationY = view.getTranslationY();
		// The target is above the resting place by recyclerAnimHeight plus dimen_90_dip. Because
		// the start value is the current offset, a repeated call only continues toward that same
		// target.
		animator = ObjectAnimator
				.ofFloat(view, "translationY", curTranslationY, -(recyclerAnimHeight + getResources().getDimension(R.dimen.dimen_90_dip)));
		TMLogUtils.d("计算费用页面", "高：" + recyclerAnimHeight + "curTranslationY:" + curTranslationY);
		animator.setDuration(300);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.start();

	}
}
