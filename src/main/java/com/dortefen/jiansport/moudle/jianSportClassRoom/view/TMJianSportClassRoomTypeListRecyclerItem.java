/*
 * Row item for the type list recycler. It binds no child views, ignores the data passed to
 * initView, and reports 0 as its layout resource id, so no content layout or values are shown from
 * here.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserContentVo;

public class TMJianSportClassRoomTypeListRecyclerItem extends TMBaseItemView_FromRes<TMUserContentVo> {
	public TMJianSportClassRoomTypeListRecyclerItem(Context context) {
		super(context);
	}

	public TMJianSportClassRoomTypeListRecyclerItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TMJianSportClassRoomTypeListRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void bindView(View contentView) {

	}

	@Override
	protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

	}

	@Override
	protected void initView(TMUserContentVo data) {

	}

	@Override
	protected int getLayoutResId() {
		return 0;
	}
}
