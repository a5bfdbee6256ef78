/*
 * Video player view that inflates its own layout, turns off the library's swipe gestures for
 * seeking, volume and brightness, ignores double taps, and adds a sound toggle. The mute icon and
 * the player's mute state both follow the shared flag TMCon.VideoConfig.VideoIsMute. init reads
 * that flag once when the view is built, and the toggle flips it and passes it to GSYVideoManager,
 * so each new player starts in the last chosen state. setSoundIcon re-reads the flag to refresh
 * the icon on a view that already exists.
 */
package com.dortefen.jiansport.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMCon;
import com.dortefen.jiansport.utils.click.CustomClickListener;

public class EmptyControlVideo extends StandardGSYVideoPlayer {

    /**
     * Sound toggle bound in init, so it is null until the superclass init has run.
     */
    TextView soundText;

    /**
     * Root container of the layout, left public so callers can reach it directly.
     */
    public RelativeLayout bigRl;

    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 设置声音状态
     */
    public void setSoundIcon(){
        // Updates the icon only; the player's mute state is not changed here.
        if (TMCon.VideoConfig.VideoIsMute){
            soundText.setBackgroundResource(R.mipmap.video_sound_close);
        }else {
            soundText.setBackgroundResource(R.mipmap.video_sound_open);
        }
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The superclass runs first and sets its gesture flags, then all three are cleared, so a
        // swipe changes neither position, volume nor brightness.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }
    @Override
    protected void touchDoubleUp() {
        //不需要双击暂停
    }
    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    @Override
    protected void init(Context context) {
        // The superclass init inflates the layout from getLayoutId, so the findViewById calls
        // below only work after it.
        super.init(context);
        soundText = (TextView) findViewById(R.id.empty_control_video_view_sound_text);
        bigRl = (RelativeLayout) findViewById(R.id.empty_control_video_big_rl);
        if (TMCon.VideoConfig.VideoIsMute){
            soundText.setBackgroundResource(R.mipmap.video_sound_close);
        }else {
            soundText.setBackgroundResource(R.mipmap.video_sound_open);
        }
        soundText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // The icon is picked from the old flag value before it flips: if muted is true,
                // the open icon is shown, the flag becomes false and setNeedMute(false) is sent.
                if (TMCon.VideoConfig.VideoIsMute){
                    soundText.setBackgroundResource(R.mipmap.video_sound_open);
                }else {
                    soundText.setBackgroundResource(R.mipmap.video_sound_close);
                }
                TMCon.VideoConfig.VideoIsMute = !TMCon.VideoConfig.VideoIsMute;
                // Applies the new flag to the shared manager, so the change reaches whichever
                // player the manager currently drives.
                GSYVideoManager.instance().setNeedMute(TMCon.VideoConfig.VideoIsMute);
            }
        });
    }

}
