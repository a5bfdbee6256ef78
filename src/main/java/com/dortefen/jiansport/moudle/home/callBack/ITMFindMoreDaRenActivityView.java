package com.dortefen.jiansport.moudle.home.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

/**
 * 发现更多 大人
 */
public interface ITMFindMoreDaRenActivityView extends IWYBaseView {

}
