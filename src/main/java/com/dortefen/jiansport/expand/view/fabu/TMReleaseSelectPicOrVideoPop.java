/*
 * Shows a full-height popup that offers three choices: shoot with the camera, pick a photo from
 * the album, or pick a video from the album. initView binds the views from the layout.
 * setClickListener wires each choice to the inherited listener's affirm call with one of the three
 * SelectType codes, then hides the pop. setPicOrVideo can be chained after construction to hide
 * one album option and blank the camera explanation text.
 */
package com.dortefen.jiansport.expand.view.fabu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;

public class TMReleaseSelectPicOrVideoPop
        extends TMBasePopWindow2 {


    RelativeLayout bigRl;    // 监听最外层点击
    RelativeLayout xiangJiRl;

    TextView xiangCePicText;
    TextView xiangCeVideoText;

    /**
     * Separator between the two album options; both setPicOrVideo cases hide it because only one
     * album option is left visible.
     */
    View bottomHorView;

    TextView cameraExplanText;


    public TMReleaseSelectPicOrVideoPop(Context context) {
        super(context);
    }

    public TMReleaseSelectPicOrVideoPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMReleaseSelectPicOrVideoPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 根据类型隐藏相册图片或相册视频选项
     * @param type "4" 只保留图片, "5" 只保留视频
     * @return
     */
    public TMReleaseSelectPicOrVideoPop setPicOrVideo(String type) {
        // Switching on a String throws NullPointerException for a null type, and any value other
        // than "4" or "5" leaves every option visible. For example, "4" hides the video option and
        // the separator, so the user sees only the camera and album photo choices.
        switch (type) {
            case "4":
                bottomHorView.setVisibility(View.GONE);
                xiangCeVideoText.setVisibility(View.GONE);
                cameraExplanText.setText("");
                break;
            case "5":
                xiangCePicText.setVisibility(View.GONE);
                bottomHorView.setVisibility(View.GONE);
                cameraExplanText.setText("");
                break;
            default:
                break;
        }
        // Returns this so the call can be chained onto construction.
        return this;
    }

    // 拍照
    public static final String SelectType_PaiShe           = "0";
    // 相册选择照片
    public static final String SelectType_XiangCe_Pic      = "1";
    // 相册选择视频
    public static final String SelectType_XiangCe_Video    = "2";


    /**
     * 0 拍摄
     * 1 相册图片
     * 2 相册视频
     */
    @Override
    protected void setClickListener() {
        // 整体最外层关闭pop
        bigRl.setOnClickListener(v -> {
            hidePop();
        });

        // 拍摄
        xiangJiRl.setOnClickListener(v -> {
            // While no listener is set, a tap does nothing, not even hiding the pop; the same
            // holds for both album options below.
            if (listener != null) {
                // Only the first argument carries data, "0" for shooting; the next six slots are
                // null, and the pop itself is passed last so the receiver can refer back to it.
                listener.affirm(SelectType_PaiShe,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        TMReleaseSelectPicOrVideoPop.this);
                hidePop();
            }
        });

        // 选择图片
        xiangCePicText.setOnClickListener(v -> {
            if (listener != null) {
                listener.affirm(SelectType_XiangCe_Pic,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        TMReleaseSelectPicOrVideoPop.this);
                hidePop();
            }
        });

        // 选择视频
        xiangCeVideoText.setOnClickListener(v -> {
            if (listener != null) {
                listener.affirm(SelectType_XiangCe_Video,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        TMReleaseSelectPicOrVideoPop.this);
                hidePop();
            }
        });
    }

    @Override
    protected void initView() {
        setAnimationStyle(R.style.pop_from_select_native_pic_anim);

        bigRl = (RelativeLayout) bind(R.id.fabu_select_pic_pop_big_rl);

        xiangJiRl = (RelativeLayout) bind(R.id.fabu_select_pic_pop_xiangji_rl);

        xiangCePicText = (TextView) bind(R.id.fabu_select_pic_pop_xiangce_pic_text);
        xiangCeVideoText = (TextView) bind(R.id.fabu_select_pic_pop_xiangce_video_text);
        // Bound as a plain View because only its visibility is ever changed.
        bottomHorView = bind(R.id.fabu_select_pic_pop_xiangce_video_hor_view_text);

        cameraExplanText = (TextView) bind(R.id.fabu_select_pic_pop_camera_explan_text);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_release_selectpic_or_video_pop;
    }

    @Override
    protected int getPopHeight() {
        // Full height lets the outermost layout, whose click closes the pop, cover the space
        // around the options.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
