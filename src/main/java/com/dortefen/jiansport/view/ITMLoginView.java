/*
 * Login result contract: success carries a token and a TMUserVo, while fail and cancel carry
 * nothing.
 */
package com.dortefen.jiansport.view;

import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.vo.TMUserVo;

public interface ITMLoginView extends ITMBaseView {
    void loginSuccess(String userToken, TMUserVo tmUserVo);

    void loginFail();
    void loginCancle();
}
