package com.dortefen.jiansport.moudle.im.callBack;

import com.dortefen.jiansport.base.view.ITMBaseView;

/**
 * 群聊界面
 */

public interface ITMIMGroupActivityView extends ITMBaseView {
}
