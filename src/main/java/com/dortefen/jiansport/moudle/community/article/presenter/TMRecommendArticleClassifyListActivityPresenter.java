/*
 * Presenter for the recommended-article category list page; it only passes its view and context to
 * the shared presenter base and adds no requests.
 */
package com.dortefen.jiansport.moudle.community.article.presenter;

import android.content.Context;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;

public class TMRecommendArticleClassifyListActivityPresenter extends WYBasePresenter {
    public TMRecommendArticleClassifyListActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }
}
