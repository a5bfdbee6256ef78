/*
 * A full 360° flip around the vertical axis through the given centre, lasting 300 ms with
 * ease-in-out timing. Each frame turns interpolated time into an angle, pushes the view back in
 * depth by the sine of that angle, and builds a Camera matrix. The pivot is then moved from the
 * origin to the centre.
 */
package com.dortefen.jiansport.expand.other;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕竖直中轴 3D 翻转一整圈 (红包、优惠券翻开的效果), 时长 300 ms
 * centerX / centerY 为翻转中心 (通常是 View 宽高的一半)
 */
public class TMRotateAnimation extends Animation {

    /**
     * 翻转时长
     */
    public static final long DURATION = 300;
    /**
     * 翻转中 Z 轴最大深度, 使翻到侧面时略微远离屏幕
     */
    private static final float DEPTH_Z = 200f;

    private final float centerX;
    private final float centerY;
    /**
     * true 从左向右翻(顺时针), false 反向
     */
    private final boolean clockwise;
    private Camera camera;

    public TMRotateAnimation(float centerX, float centerY, boolean clockwise) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.clockwise = clockwise;
        setDuration(DURATION);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The Camera is created here, and Animation calls initialize before it applies
        // transformations, so applyTransformation can use it.
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // For example, interpolatedTime 0.25 gives 90°, or -90° when clockwise is false.
        float degrees = 360f * interpolatedTime * (clockwise ? 1 : -1);
        // 翻到一半(90°/270°)时最深, 首尾回到原位
        float depth = DEPTH_Z * (float) Math.abs(Math.sin(Math.toRadians(degrees)));
        Matrix matrix = t.getMatrix();
        // save/restore keeps each frame's translate and rotate from adding to the last frame's.
        camera.save();
        camera.translate(0f, 0f, depth);
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the origin to the centre before the rotation and back after makes the flip turn
        // around the centre, not the top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
