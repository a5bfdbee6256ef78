package com.dortefen.jiansport.moudle.im.callBack;

import com.dortefen.jiansport.base.view.ITMBaseView;

/**
 * 类 说明： 群聊成员列表界面
 */

public interface ITMIMGroupUserListActivityView extends ITMBaseView {
}
