/*
 * Defines the view contract shared by the attention and collect pages; it adds nothing to
 * IWYBaseView.
 */
package com.dortefen.jiansport.moudle.mine.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMMineAttentionCollectView extends IWYBaseView {
}
