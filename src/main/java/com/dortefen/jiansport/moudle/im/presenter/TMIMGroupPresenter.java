/*
 * Presenter for the group chat screen. It passes its view to the base presenter, keeps a typed
 * reference, and adds no requests of its own.
 */
package com.dortefen.jiansport.moudle.im.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.moudle.im.callBack.ITMIMGroupActivityView;

public class TMIMGroupPresenter extends TMBasePresenter {

    ITMIMGroupActivityView itmChatGroupView;

    public TMIMGroupPresenter(ITMIMGroupActivityView itmChatGroupView) {
        super(itmChatGroupView);
        this.itmChatGroupView = itmChatGroupView;
    }

}
