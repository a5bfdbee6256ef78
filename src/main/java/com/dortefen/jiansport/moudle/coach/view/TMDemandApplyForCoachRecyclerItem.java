/*
 * Row view for one coach applicant: bindView looks up the child views from
 * tm_demand_apply_for_coach_item, and initView fills them from a TMUserVo. It loads the head
 * image, shows the coach title and the price, and shows the accept and reject buttons only to the
 * logged-in user whose id equals userId. Either button opens a confirmation dialog, and only
 * confirming passes the same TMUserVo to the registered listener. setUserId must be called before
 * initView, since button visibility is decided there.
 */
package com.dortefen.jiansport.moudle.coach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserVo;

public class TMDemandApplyForCoachRecyclerItem extends TMBaseItemView_FromRes<TMUserVo>
{

	ImageView img;
	TextView nameText;
	TextView feeText;
	TextView affirmText;
	TextView cancleText;
	TMDemandUserAcceptListener tmDemandUserAcceptListener;
	/**
	 * Compared with the logged-in user's id to decide whether the buttons show; the parent
	 * recycler sets it when it creates this item.
	 */
	public String userId = "";

	public interface TMDemandUserAcceptListener
	{
		void accept(TMUserVo userVo);

		void cancle(TMUserVo userVo);
	}

	public TMDemandApplyForCoachRecyclerItem(Context context)
	{
		super(context);
	}

	public TMDemandApplyForCoachRecyclerItem(Context context,
			AttributeSet attrs)
	{
		super(context, attrs);
	}

	public TMDemandApplyForCoachRecyclerItem(Context context,
			AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/*----------------------------主要方法----------------------------*/

	public TMDemandApplyForCoachRecyclerItem setUserId(String userId)
	{
		this.userId = userId;
		return this;
	}

	@Override
	protected void onCreate(Context context, AttributeSet attributeSet,
			int defStyle)
	{

	}

	@Override
	protected int getLayoutResId()
	{
		return R.layout.tm_demand_apply_for_coach_item;
	}

	@Override
	protected void bindView(View view)
	{
		img = (ImageView) bind(R.id.demand_apply_for_coach_item_img);
		nameText = (TextView) bind(R.id.demand_apply_for_coach_item_name_text);
		feeText = (TextView) bind(R.id.demand_apply_for_coach_item_fee_text);
		affirmText = (TextView) bind(
				R.id.demand_apply_for_coach_item_affirm_text);
		cancleText = (TextView) bind(
				R.id.demand_apply_for_coach_item_cancle_text);
	}

	@Override
	protected void initView(final TMUserVo data)
	{

		// Requests the head image at 74dip by 74dip, converted to pixels and truncated to int.
		final String imgUrl = TMImageUrlUtils.getImgUrl(data.getHeadImg(),
				(int) getResources().getDimension(R.dimen.dimen_74_dip),
				(int) getResources().getDimension(R.dimen.dimen_74_dip));
		ImgUtils.imgLoadPic(context, imgUrl, img, "net");

		nameText.setText(data.getCoachTitle());

		// The fee is divided by 100 before formatting: a value that Utils.getDouble reads as 12800
		// becomes 128.0, which feeFromate formats and the text shows in yuan.
		feeText.setText(
				"报价：" + Utils.feeFromate(Utils.getDouble(data.getFee()) / 100)
						+ "元");

		// 只有需求发布者本人可以同意或拒绝申请
		if (userId.equals(TMUserInfor.getInstance().getUserId()))
		{
			affirmText.setVisibility(View.VISIBLE);
			cancleText.setVisibility(View.VISIBLE);
		} else
		{
			affirmText.setVisibility(View.GONE);
			cancleText.setVisibility(View.GONE);
		}

		// The listener field is read when the dialog is confirmed, not when this handler is
		// attached, so a listener set after initView is still used.
		affirmText.setOnClickListener(new CustomClickListener()
		{
			@Override
			public void click(View view)
			{
				TMSystemDialog tmSystemDialog = new TMSystemDialog(context, "",
						"确认同意该教练的申请吗？", "确认");
				tmSystemDialog.setAffirmClickListener(() ->
				{
					if (tmDemandUserAcceptListener != null)
					{
						tmDemandUserAcceptListener.accept(data);
					}
				});
				tmSystemDialog.show();

			}

		});

		cancleText.setOnClickListener(new CustomClickListener()
		{
			@Override
			public void click(View view)
			{
				TMSystemDialog tmSystemDialog = new TMSystemDialog(context, "",
						"确认拒绝该教练的申请吗？", "确认");
				tmSystemDialog.setAffirmClickListener(() ->
				{
					if (tmDemandUserAcceptListener != null)
					{
						tmDemandUserAcceptListener.cancle(data);
					}
				});
				tmSystemDialog.show();

			}

		});

	}

	/**
	 * The parent recycler replaces this on every bind.
	 */
	public void setTmDemandUserAcceptListener(
			TMDemandUserAcceptListener tmDemandUserAcceptListener)
	{
		this.tmDemandUserAcceptListener = tmDemandUserAcceptListener;
	}

}
