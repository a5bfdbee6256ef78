package com.dortefen.jiansport.moudle.im.callBack;

import com.dortefen.jiansport.base.view.ITMBaseView;

/**
 *  我加入的群组的界面
 */

public interface ITIMMineJoinGroupListActivtiyView extends ITMBaseView {
}
