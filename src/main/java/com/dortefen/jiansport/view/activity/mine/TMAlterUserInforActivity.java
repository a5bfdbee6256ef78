/*
 * Edits one user or organizer profile field, picked by a code from "0" to "5" passed in the
 * intent. initView reads that code and the current value. It then sets the title, the input type
 * and which of the two edit boxes is shown, and either fills that box or shows a hint. Saving runs
 * a phone check for code "2" only, then broadcasts the code and the typed text and closes. The
 * string "0" marks "no value" both in the incoming value and in the result.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;

/**
 * 修改用户信息
 */
public class TMAlterUserInforActivity extends TMBaseActivity {

    RelativeLayout backRl;
    RelativeLayout baocunRl;
    TextView titleText;
    EditText editText;
    EditText jianjieEdt;
    String titleStr = "";
    String carryStr = "";

    @Override
    public void initView() {
        backRl = (RelativeLayout) bind(R.id.alter_user_infor_back_rl);
        baocunRl = (RelativeLayout) bind(R.id.alter_user_infor_baocun_rl);
        titleText = (TextView) bind(R.id.alter_user_infor_title_text);
        editText = (EditText) bind(R.id.alter_user_infor_edt);
        jianjieEdt = (EditText) bind(R.id.alter_user_jianjie_edt);
        backRl.setOnClickListener((View v) -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(TMAlterUserInforActivity.this);
        });
        baocunRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Only the contact-number field is validated; for other codes any text is
                // accepted, and an empty box becomes "0" in getEdtStr.
                if (titleStr.equals("2")) {//说明是修改手机号码
                    if (!Utils.isphone(editText.getText().toString())) {
                        showToast("请输入正确的手机号");
                        return;
                    }
                }
                Intent intent = new Intent();
                intent.setAction("Action_Alter_User_Infor_Result");
                intent.putExtra("Para_Alter_User_Infor_Str", titleStr);
                intent.putExtra("Para_Alter_User_Infor_Carry_Str", getEdtStr());
                sendBroadcast(intent);
                finish();
                WYPageAnimUtils.finishDefailAnim(TMAlterUserInforActivity.this);
            }
        });
        // This is assigned after the save listener is built, which works because the listener
        // reads the field only when tapped, and by then this line has run.
        titleStr = getIntent().getStringExtra("Para_Alter_User_Title_Str");
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
            }
        });
        jianjieEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jianjieEdt.requestFocus();
            }
        });
        // The switch needs a non-null code, because switching on a null String throws
        // NullPointerException. Codes "4" and "5" swap to the second edit box. An unknown code
        // leaves the title and boxes as the layout set them.
        switch (titleStr) {
            case "0":
                titleText.setText("昵称");
                break;
            case "1":
                titleText.setText("名字");
                break;
            case "2":
                titleText.setText("联系方式");
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case "3":
                titleText.setText("主办方名称");
                break;
            case "4":
                editText.setVisibility(View.GONE);
                jianjieEdt.setVisibility(View.VISIBLE);
                titleText.setText("主办方简介");
                break;
            case "5":
                editText.setVisibility(View.GONE);
                jianjieEdt.setVisibility(View.VISIBLE);
                titleText.setText("主办方标语");
                break;
        }
        carryStr = getIntent().getStringExtra("Para_Alter_User_Infor_Carry_Str");
        // A value of "0" means the field is unset, so a hint is shown instead of text. As a
        // result, a field whose real value is the text "0" comes back looking empty.
        if (!"0".equals(carryStr)) {//说明传进来的值不为0，直接设置到界面
            if (!"4".equals(titleStr) && !"5".equals(titleStr)) {//不是修改主办方简介或标语
                editText.setText(carryStr);//进来是什么值，默认显示
            } else {
                jianjieEdt.setText(carryStr);
            }
        } else {//说明传进来的是0，显示hint
            switch (titleStr) {
                case "0":
                    editText.setHint("输入昵称");
                    break;
                case "1":
                    editText.setHint("输入名字");
                    break;
                case "2":
                    editText.setHint("输入手机号");
                    break;
                case "3":
                    editText.setHint("输入主办方名称");
                    break;
                case "4":
                    jianjieEdt.setHint("输入主办方简介");
                    break;
                case "5":
                    jianjieEdt.setHint("输入主办方标语");
                    break;
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_alter_user_infor_activity;
    }

    @Override
    public boolean reservedMethod() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    /**
     * 获取输入框的值
     *
     * @return 输入的内容，没有内容时返回"0"
     */
    private String getEdtStr() {
        // Reads the box that matches the code, so it agrees with what initView made visible: codes
        // "4" and "5" read jianjieEdt, all others read editText. For example, code "1" with an
        // empty box returns "0", and code "4" with the text "abc" returns "abc".
        String str = "0";
        if ("4".equals(titleStr) || "5".equals(titleStr)) {//修改主办方简介和标语的时候用到的是jianjieEdt
            str = jianjieEdt.getText().toString();
        } else {
            str = editText.getText().toString();
        }
        if (str == null || "".equals(str)) {//说明没有值就返回0
            return "0";
        }
        return str;
    }
}
