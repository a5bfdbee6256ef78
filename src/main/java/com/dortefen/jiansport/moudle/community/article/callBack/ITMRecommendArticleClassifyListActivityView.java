/*
 * Empty view contract that the recommended-article category screen implements.
 */
package com.dortefen.jiansport.moudle.community.article.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMRecommendArticleClassifyListActivityView extends IWYBaseView {
}
