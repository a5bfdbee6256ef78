/*
 * Empty view contract implemented by both the recommended-article list activity and list fragment.
 */
package com.dortefen.jiansport.moudle.community.article.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMRecommendArticleListActivityView extends IWYBaseView {
}
