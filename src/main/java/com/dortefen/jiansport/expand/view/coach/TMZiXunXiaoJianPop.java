/*
 * A bottom-sliding consult panel. It shows a QR image, which can be saved after a confirm dialog,
 * and a customer-service phone line, which dials and closes the panel. Taps on the background or
 * the close area dismiss the panel. The inner panel takes its own taps, so taps inside it never
 * reach the background.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.utils.TMBitMapUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.cache_util.TMPicDownLoadExpand;

/**
 * 课程详情“咨询”：小简的微信二维码（点击可保存到相册）和拨打客服电话
 */
public class TMZiXunXiaoJianPop extends TMBasePopWindow {

    RelativeLayout bigRl;
    LinearLayout animLl;
    RelativeLayout closeRl;
    ImageView qrImg;
    TextView phoneText;

    public TMZiXunXiaoJianPop(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_zi_xun_xiao_jian_pop;
    }

    @Override
    protected void initView() {
        bigRl = bind(R.id.zi_xun_xiao_jian_pop_big_rl);
        animLl = bind(R.id.zi_xun_xiao_jian_pop_anim_ll);
        closeRl = bind(R.id.zi_xun_xiao_jian_pop_close_rl);
        qrImg = bind(R.id.zi_xun_xiao_jian_pop_qr_img);
        phoneText = bind(R.id.zi_xun_xiao_jian_pop_phone_text);
        // The phone number is read once when the view is built, so a later change in TMAppConfig
        // is not shown until the popup is created again.
        phoneText.setText("拨打客服电话 " + TMAppConfig.getInstance().getServicePhoneNum());
    }

    @Override
    protected void setClickListener() {
        closeRl.setOnClickListener(v -> hidePop());
        bigRl.setOnClickListener(v -> hidePop());
        // 面板上的点击不透到背景
        animLl.setOnClickListener(v -> {
        });
        phoneText.setOnClickListener(v -> {
            // Dialing uses the number as read at tap time, which may differ from the label.
            Utils.tellPhone(context, TMAppConfig.getInstance().getServicePhoneNum());
            hidePop();
        });
        qrImg.setOnClickListener(v -> new TMSystemDialog(context, "", "是否保存小简微信二维码到本地？", "确认")
                .setAffirmClickListener(() -> {
                    // The image comes from a bundled resource, not from the network.
                    Bitmap qRBitmap = TMBitMapUtil.resToBitMap(context, R.mipmap.tm_xiaojian_erweima_icon);
                    // It is always saved under the name "0.png", in the location named by the
                    // XiaoJianWXQRImg string. The last two arguments are passed as null.
                    new TMPicDownLoadExpand(context).bitMapDownLoad(qRBitmap, context.getResources().getString(R.string.XiaoJianWXQRImg), "0.png", null, null);
                })
                .show());
    }

    @Override
    protected View getAnimBigView() {
        // The animation moves only the inner panel; the full-screen background does not move.
        return animLl;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void showPop(View rootview) {
        // The animation type is set on every show, so the popup always slides in from the bottom.
        setAnimType(Pop_Anim_Type_From_Bottom);
        super.showPop(rootview);
    }
}
