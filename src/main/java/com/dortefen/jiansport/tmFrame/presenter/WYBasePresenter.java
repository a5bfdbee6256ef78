/*
 * Base presenter that keeps a view callback and a Context, and lets subclasses show short toasts
 * through the shared WYToast instance.
 */
package com.dortefen.jiansport.tmFrame.presenter;

import android.content.Context;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.util.WYToast;

public class WYBasePresenter {

	public IWYBaseView iwyBaseView;
	public Context context;


	public WYBasePresenter(IWYBaseView iwyBaseView, Context context) {
		this.iwyBaseView = iwyBaseView;
		this.context = context;
	}

	/**
	 * Clears only the view reference, so later callbacks must null-check it; the context is kept,
	 * so showToast still works afterwards.
	 */
	public void onDestory() {
		iwyBaseView = null;
	}

	public void showToast(String toastText) {
		WYToast.showShortToast(context, toastText);
	}


}
