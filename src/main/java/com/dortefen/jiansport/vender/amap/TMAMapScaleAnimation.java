package com.dortefen.jiansport.vender.amap;

import com.amap.api.maps.model.animation.ScaleAnimation;

/**
 * Scale animation whose fill-after setting cannot be turned off.
 */
public class TMAMapScaleAnimation extends ScaleAnimation
{

    private final String TAG ="(高德动画)";

    /**
     * 构造方法
     * @param fromX x轴伸缩初始值,1.0表示无伸缩
     * @param toX   x轴伸缩后的值
     * @param fromY y轴伸缩初始值，1.0表示无伸缩
     * @param toY   y轴伸缩后的值
     */
    public TMAMapScaleAnimation(float fromX , float toX , float fromY , float toY )
    {
        super(fromX,toX,fromY,toY);
    }

    // Always keeps the end state, whatever value is passed
    public void setFillAfter(boolean fillAfter) {
        // Ignores the argument so the marker stays at its scaled end state instead of snapping
        // back.
        glAnimation.setFillAfter(true);
        glAnimation.setFillBefore(false);
    }
}
