/*
 * Draws a scrolling waveform over a green grid and feeds it with synthetic data on a timer.
 * startView posts a repeating task on the Handler every 100 ms. Each tick appends a generated
 * burst of samples to datas and calls invalidate. onDraw then recomputes the grid counts and the
 * vertical center and draws the grid and the yellow polyline. addDatas appends one external sample
 * instead, and all of this state sits in fields that onDraw reads, so the grid counts and baseLine
 * hold real values only after the first draw.
 */
package com.dortefen.jiansport.expand.blue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义波形心动图
 */
public class CardiogramView extends View{
    /**
     * Cell size in pixels; it also sets the horizontal spacing between samples, gridWidth*2/6 =
     * 300/6 = 50 px with integer math.
     */
    private int gridWidth = 150;//网格宽度
    private int horizontalBigGridNum;//横向网格格数：屏幕宽度除以网格宽度
    private int verticalBigGridNum;//纵向网格格数：屏幕高度除以网格宽度
    private Path linePath;//心电图曲线的路径
    private int baseLine;//路径的基准线
    private List<Float> datas = new ArrayList<>();//心电图数据
    private List<Float> addDatas = new ArrayList<>();//新增的心电图数据
    private int index;//数据的游标
    private Handler mHandler = new Handler();
    Runnable runnable;

    public CardiogramView(Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CardiogramView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CardiogramView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only whole cells count: a 1080 px width gives 1080/150 = 7 columns, and drawGrid splits
        // the 30 px remainder between both sides.
        horizontalBigGridNum=getWidth()/gridWidth;
        verticalBigGridNum=getHeight()/gridWidth;
        baseLine = getHeight()/2;//默认在中间,方便正负值的显示
        drawGrid(canvas);//绘制网格
        drawEGC(canvas);//绘制心电图曲线
    }

    /**
     * 绘制网格
     * @param canvas
     */
    private void drawGrid(Canvas canvas) {
        Paint gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.GREEN);
        int spaceHorizontalX=getWidth()-horizontalBigGridNum*gridWidth;//左右的剩余空间
        int spaceVerticalY = getHeight()-verticalBigGridNum*gridWidth;//顶部或者底部的剩余空间
        // Each loop draws count+1 lines so the centered grid is closed on both edges; with 30 px
        // spare the vertical lines sit at x = 15, 165, and so on up to 1065.
        for (int i = 0; i <= verticalBigGridNum; i++) {//画横线
            canvas.drawLine(0+0
                    , i * (gridWidth) + spaceVerticalY / 2, getWidth()//获得屏幕的宽度
                    , i * (gridWidth)+ spaceVerticalY / 2, gridPaint);
        }

        for (int i = 0; i <= horizontalBigGridNum; i++) {
            canvas.drawLine(i * (gridWidth) + spaceHorizontalX / 2
                    , 0 + 0, i * (gridWidth) + spaceHorizontalX / 2,
                    getHeight(), gridPaint);
        }

    }

    /**
     * 绘制心电图曲线
     */
    private void drawEGC(Canvas canvas) {
        Paint ecgPaint = new Paint();
        ecgPaint.setStyle(Paint.Style.STROKE);
        ecgPaint.setColor(Color.YELLOW);
        linePath = new Path();
        if(datas!=null&&datas.size()>0){
            linePath.moveTo(0, baseLine-datas.get(0));
            for (int i = 0; i < datas.size(); i++) {
                // Once a point's x reaches the width, the canvas shifts left by one spacing, and
                // these shifts add up before drawPath runs, so the whole path moves. With width
                // 1080, every point from i = 22 on adds a shift, and for N points the last one
                // lands at 50*(N-1) - 50*(N-22) = 1050, just inside the view.
                if (gridWidth*2/6*i>=getWidth()) {//超出屏幕宽度的点
                    canvas.translate(-gridWidth*2/6,0-0);//往左移动一个点的间距
                }
                // Subtracting from baseLine puts positive samples above the center line and
                // negative ones below it.
                float y = baseLine-datas.get(i);
                linePath.lineTo(gridWidth*2/6*i, y);
            }
            canvas.drawPath(linePath, ecgPaint);
        }

    }

    /**
     * 生成数据
     * @return
     */
    private List<Float> generateElectrocar() {
        // Returns 12 samples: 3 flat, then 6 spikes alternating up and down with a random height
        // up to baseLine/2, then 3 flat. Before the first onDraw, baseLine is still 0, so every
        // sample is 0.
        List<Float> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(0f);
        }
        for (int i = 0; i < 6; i++) {
            float output;

            if(i%2==0){
                output = (float) (baseLine/2 *(Math.random()));
            }else{
                output = (float) (baseLine/2 *(-Math.random()));
            }

            list.add(output);
        }
        for (int i = 0; i < 3; i++) {
            list.add(0f);
        }
        return list;
    }

    /**
     * 增加数据
     */
    private void addData() {
        addDatas = generateElectrocar();
        if (addDatas.size() > 0) {
            datas.addAll(addDatas);
            addDatas.clear();
            index++;
            if (index >= datas.size()) {
                index = 0;
                linePath.reset();
                addDatas.clear();
            }
            invalidate();
        }
    }

    /**
     * 增加心率数据
     */
    public void addDatas(int newDatas) {
        datas.add((float)newDatas);
        invalidate();
    }
    /**
     * The runnable reposts itself after each tick, so the 100 ms loop keeps running until stopView
     * removes it from the Handler's queue.
     */
    public void startView() {
        runnable = () -> {
            addData();
            mHandler.postDelayed(runnable, 100);
        };
        mHandler.post(runnable);
    }
    public void stopView() {
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getAction();
        return super.onTouchEvent(event);
    }
}
