/*
 * Pace display inflated through TMBaseItemView_FromRes. setPeiSu turns a time and a distance into
 * minutes and zero-padded seconds in two text views, and keeps the seconds for getSecond. The
 * styling setters apply one size or color to both numbers and both separator texts and return the
 * view for chaining.
 */
package com.dortefen.jiansport.expand.sport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.font_textview.TMSportDataTextView;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

/***
 * 计算 配速信息
 * 设置 秒 每千米    设置公里数 s 计算
 */
public class TMPeiSuText extends TMBaseItemView_FromRes<String> {


    /**
     * 一公里的 耗时 秒      配速秒
     */
    private String peisuSecondStr = "0";

    /**
     * Example: second "300" and kilo "1000" give 300*1000/1000 = 300 seconds, shown as 5 and 00.
     * kilo is truncated to int first, so "0.9" counts as 0 and shows 00 and 00, and that branch
     * leaves peisuSecondStr unchanged. second must be an integer string, and second*1000 overflows
     * int once second exceeds 2147483.
     */
    public void setPeiSu(String second, String kilo){

        int ksed = (int) Double.parseDouble(kilo);

        if(ksed == 0){
            minuteText.setText("00");
            secondText.setText("00");
        }else{
            int secondInt = Integer.parseInt(second) * 1000 / ksed;
            peisuSecondStr = "" + secondInt;
            int minute = secondInt / 60;
            int sec = secondInt % 60;
            minuteText.setText(minute + "");
            if(sec < 10){
                secondText.setText("0" + sec);
            }else{
                secondText.setText(sec + "");
            }
        }
    }


   /**
    * Returns the last computed seconds as text, or "0" if no nonzero distance has been set.
    */
   public String getSecond(){
        return peisuSecondStr;
   }

   TMSportDataTextView minuteText;
   TMSportDataTextView secondText;
   TextView dianText1;
   TextView dianText2;

    public TMPeiSuText(Context context) {
        super(context);
    }

    public TMPeiSuText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMPeiSuText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View view) {
        minuteText = (TMSportDataTextView)this.bind(R.id.sport_ertrance_peisu_minute_text);
        secondText = (TMSportDataTextView)this.bind(R.id.sport_ertrance_peisu_second_text);

        dianText1 = (TextView)this.bind(R.id.sport_ertrance_peisu_dian_text1);
        dianText2 = (TextView)this.bind(R.id.sport_ertrance_peisu_dian_text2);
    }

    public TMPeiSuText setTextSize(float textSize) {
        minuteText.setTextSize(textSize);
        secondText.setTextSize(textSize);
        dianText1.setTextSize(textSize);
        dianText2.setTextSize(textSize);
        return this;
    }

    public TMPeiSuText setTextColor(int color) {
        minuteText.setTextColor(color);
        secondText.setTextColor(color);
        dianText1.setTextColor(color);
        dianText2.setTextColor(color);
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_peisu_text;
    }

    @Override
    protected void initView(String data) {

    }
}
