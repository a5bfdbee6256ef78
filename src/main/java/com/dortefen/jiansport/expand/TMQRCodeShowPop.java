/*
 * Popup that shows a code both as a QR image and as plain text, with the title and the QR content
 * prefix chosen by a code type passed in at construction. setClassCodeShowStr builds the content
 * string, renders a square bitmap with the zxing helper, and fills the image and text views.
 * Confirm notifies the base listener with only the popup and then hides it.
 */
package com.dortefen.jiansport.expand;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 描述：展示二维码的pop
 */

public class TMQRCodeShowPop extends TMBasePopWindow2 {

    TextView codeShowText, affirmText,titleText;
    ImageView erWeimaImg;

    /**
     * Type codes compared in setClassCodeShowStr to choose the title and content prefix.
     */
    public static final String CodeType_KaQuan = "1", CodeType_Lesson = "2";

    String codeType = "";

    public TMQRCodeShowPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMQRCodeShowPop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The only constructor that sets codeType; the attribute-set constructors leave it as "".
     */
    public TMQRCodeShowPop(Context context, String codeType) {
        super(context);
        this.codeType = codeType;
    }

    @Override
    protected void initView() {
        codeShowText = bind(R.id.tm_class_code_show_pop_class_code_text);
        affirmText = bind(R.id.tm_class_code_show_pop_affirm_text);
        titleText = bind(R.id.code_pop_title_text);
        erWeimaImg = bind(R.id.code_pop_erweima_img);
    }

    public TMQRCodeShowPop setClassCodeShowStr(String classCode) {
        // If codeType matches neither constant, the title keeps its layout text and the content
        // string stays empty.
        String qrCodeContent = "";
        switch (codeType){
            case CodeType_KaQuan:
                titleText.setText("卡券码");
                // Example: code "A12" with CodeType_KaQuan becomes the content
                // "JianSport_KaQuan_A12", while the text view still shows "A12".
                qrCodeContent = "JianSport_KaQuan_" + classCode;
                break;
            case CodeType_Lesson:
                titleText.setText("课程码");
                qrCodeContent = "JianSport_Class_" + classCode;
                break;
        }

        // Width and height come from the same dimension resource converted to pixels, and the int
        // cast truncates any fraction. No logo bitmap is passed.
        Bitmap qrCodeBitmap = CodeUtils.createImage(qrCodeContent, (int) context.getResources().getDimension(R.dimen.dimen_360_dip), (int) context.getResources().getDimension(R.dimen.dimen_360_dip), null);
        erWeimaImg.setImageBitmap(qrCodeBitmap);
        // Shows the raw code without the prefix under the image.
        codeShowText.setText(classCode);
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_class_code_show_pop;
    }

    @Override
    protected void setClickListener() {
        affirmText.setOnClickListener((View v) -> {
            if (listener != null) {
                // Passes only the popup itself; the listener runs before hidePop.
                listener.affirm(null, null, null, null, null, null, null,this);
            }
            hidePop();
        });
    }

    @Override
    protected int getPopHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }
}
