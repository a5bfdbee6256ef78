/*
 * Lets the user switch one notification preference on or off, stored as the string "0" or "1"
 * under the Is_Open_TuiSong key. initView reads the stored value into isOpen and shows the
 * matching on or off image. Each tap on the toggle flips the image, writes the new value and then
 * flips isOpen. The back row closes the page with the exit animation.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;

public class TMTongZhiSetActivity extends TMBaseActivity {
    @BindView(R.id.tongzhi_back_rl) RelativeLayout backRl;
    @BindView(R.id.recieve_pinglun_text) TextView tongZhiStateText;
    TMShareSqlUtils tms;

    /**
     * Mirrors the stored value for this session; it is true unless the stored value is exactly
     * "0".
     */
    boolean isOpen = true;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_tong_zhi_set_activity;
    }

    @Override
    public boolean isPuch() {
        return true;
    }

    @Override
    public void initView() {
        tms = TMShareSqlUtils.getIntance(this);
        String str = tms.getString(tms.Is_Open_TuiSong);
        // Any value other than "0" counts as on, so the switch shows open unless "0" was saved.
        if (str.equals("0")) {
            isOpen = false;
        }else{
            isOpen = true;
        }
        if (isOpen) {
            tongZhiStateText.setBackgroundResource(R.mipmap.set_open);
        }else{
            tongZhiStateText.setBackgroundResource(R.mipmap.set_close);
        }
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    @OnClick({R.id.tongzhi_back_rl, R.id.recieve_pinglun_text})
    public void tongZhiSetClick(View view){
        switch (view.getId()){
            case R.id.tongzhi_back_rl:
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.recieve_pinglun_text:
                // Branches on the state before the tap, so the write stores the new state. For
                // example, an open switch shows the closed image, "0" is saved, and then isOpen
                // becomes false.
                if (isOpen) {
                    tongZhiStateText.setBackgroundResource(R.mipmap.set_close);
                    tms.setString(tms.Is_Open_TuiSong, "0");
                }else{
                    tongZhiStateText.setBackgroundResource(R.mipmap.set_open);
                    tms.setString(tms.Is_Open_TuiSong, "1");
                }
                // Flipped after saving, so isOpen stays in step with the stored value for the next
                // tap.
                isOpen = !isOpen;
                break;
        }
    }
}
