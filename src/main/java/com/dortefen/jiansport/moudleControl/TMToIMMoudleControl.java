/*
 * Opens the group chat page only for a signed-in app user, checking login first through the
 * inherited userIsLogin. If the chat SDK already reports a logged-in user, the page starts at
 * once. Otherwise TMIMManager logs in first and the page starts from the success callback. Both
 * paths put the same four extras on the intent.
 */
package com.dortefen.jiansport.moudleControl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dortefen.jiansport.expand.other.TMDoubleStateListener;
import com.dortefen.jiansport.moudle.im.TMIMManager;
import com.dortefen.jiansport.moudle.im.page.TMIMGroupActivity;
import com.dortefen.jiansport.moudle.im.vo.TMIMLoginVo;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.tm_lib_common.tencentIM.sdkMethod.IMManager;

public class TMToIMMoudleControl extends TMMoudleBaseControl {
    /** 进入社团页面，需要判断登录状态 **/
    public static void skipIMGroup(Context context, String pageTitle, String groupId, String isCustomerService, String customerServiceUserName) {

        // When this is false, userIsLogin has already handled the redirect to login, so nothing
        // more happens here.
        if(userIsLogin(context)) {

            if(IMManager.getInstance().isIMUserLogin()) {
                Intent intent = new Intent(context, TMIMGroupActivity.class);
                intent.putExtra("Para_Page_Title",pageTitle);
                intent.putExtra("Para_From_To",isCustomerService);
                intent.putExtra("Para_From_Id",customerServiceUserName);
                intent.putExtra("Para_IM_Group_Id", groupId);
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }else {
                // The intent is built inside the callback, so the group page opens only after the
                // chat login has succeeded; the context must still be an Activity for the
                // animation cast.
                TMIMManager.getInstance(context).imLogin(new TMDoubleStateListener<TMIMLoginVo, String>() {
                    @Override
                    public void success(TMIMLoginVo object) {
                        Intent intent = new Intent(context, TMIMGroupActivity.class);
                        intent.putExtra("Para_Page_Title",pageTitle);
                        intent.putExtra("Para_From_To",isCustomerService);
                        intent.putExtra("Para_From_Id",customerServiceUserName);
                        intent.putExtra("Para_IM_Group_Id", groupId);
                        context.startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                    }

                    @Override
                    public void failed(String message) {

                    }
                });
            }

        }

    }
}
