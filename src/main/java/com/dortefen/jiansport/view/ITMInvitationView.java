/*
 * Callbacks a view implements to receive invitation data or to learn that loading it failed.
 */
package com.dortefen.jiansport.view;

import com.dortefen.jiansport.vo.TMInvitationDataVo;

public interface ITMInvitationView {
    void getTMActivityBaseInfo(TMInvitationDataVo tmInvitationDataVo);//获取邀请信息

    void getTMActivityBaseInfoFail();//获取邀请信息失败
}
