/*
 * A popup that shows a QR code and its text, for either a card coupon or a class. The type given
 * to the two-argument constructor picks the title and a prefix. The prefix is added to the code
 * before CodeUtils.createImage encodes it into a square bitmap. setClassCodeShowStr needs the
 * views that initView binds. The confirm text calls the base listener and then hides the popup.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 显示二维码
 */

public class TMCodeShowPop extends TMBasePopWindow {

    public static final String CodeType_KaQuan = "1" ;      //卡券
    public static final String CodeType_Class = "2" ;       //课程

    TextView codeShowText ;
    TextView affirmText ;
    TextView titleText ;
    ImageView erWeimaImg ;

    /**
     * Stays empty with the AttributeSet constructors. Then setClassCodeShowStr matches no case:
     * the title is not set and erWeMaCode stays empty.
     */
    String codeType = "" ;

    public TMCodeShowPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCodeShowPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TMCodeShowPop(Context context,String type) {
        super(context);
        codeType = type ;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_class_code_show_pop;
    }

    @Override
    protected void initView() {
        codeShowText = (TextView) bind(R.id.tm_class_code_show_pop_class_code_text) ;
        affirmText = (TextView) bind(R.id.tm_class_code_show_pop_affirm_text) ;
        titleText = (TextView) bind(R.id.code_pop_title_text);
        erWeimaImg = (ImageView) bind(R.id.code_pop_erweima_img) ;
    }

    public TMCodeShowPop setClassCodeShowStr(String code){
        String erWeMaCode = "" ;
        switch (codeType){
            case CodeType_KaQuan:
                titleText.setText("卡券码");
                // Example: with the card type, code "123" is encoded as "JianSport_KaQuan_123",
                // while the text view shows plain "123".
                erWeMaCode = "JianSport_KaQuan_" + code ;
                break;
            case CodeType_Class:
                titleText.setText("课程码");
                erWeMaCode = "JianSport_Class_" + code ;
                break;
        }
        // Width and height come from the same dimension, so the bitmap is square. getDimension
        // gives pixels, and the cast drops the fraction.
        Bitmap mBitmap = CodeUtils.createImage(erWeMaCode
                , (int) context.getResources().getDimension(R.dimen.dimen_360_dip)
                , (int) context.getResources().getDimension(R.dimen.dimen_360_dip), null);
        erWeimaImg.setImageBitmap(mBitmap);
        codeShowText.setText(code);
        // Returns the popup so calls can be chained after the constructor.
        return this ;
    }

    @Override
    protected void setClickListener() {
        affirmText.setOnClickListener(view->{
            if(listener!= null){
                // The popup passes no values, only itself as the last argument.
                listener.affirm(null,null,null,null,null,null,null,this);
            }
            // Runs whether or not a listener is set, so confirming always closes the popup.
            hidePop();
        });
    }
}
