/*
 * Builds the input rows of one signup form section from a TMBaoMingListViewExpendBean and checks
 * them as the user leaves each field. initView runs once per bean, guarded by the bean's drawView
 * flag. For each option it inflates a titled single-line row for type input, or an untitled large
 * row for any other type, then sets length limits, the hint and the saved text. It returns the
 * EditTexts in option order. When a field loses focus, its option id and text go to the listener,
 * and phone or ID-card entries that fail their check are flashed red by startAnim along with a
 * toast.
 */
package com.dortefen.jiansport.expand.view.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.IDCard;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.sigupOptions.TMInputOptVo;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 报名表 内部 每个子项
 */
public class TMBaoMingListItemView extends LinearLayout {

    Context context;

    public TMBaoMingListItemView(Context context) {
        this(context, null);
    }

    public TMBaoMingListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMBaoMingListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.setOrientation(VERTICAL);
    }

    public List<EditText> initView(TMBaoMingListView.TMBaoMingListViewExpendBean expendBean, TMBaoMingListItemViewEdtStrListener listener) {

        // Later calls for the same bean return null instead of adding a second set of rows, so
        // callers must handle that null.
        if (!expendBean.isDrawView()) {//重复回调去掉
            expendBean.setDrawView(true);

            List<EditText> edtViews = new ArrayList<>();
            List<TMInputOptVo> sportTypeList = expendBean.getInputOptList();
            for (int i = 0; i < sportTypeList.size(); i++) {
                View view = null;
                EditText baomingEdt;
                if ("input".equals(sportTypeList.get(i).getType())) {//input输入框
                    view = LayoutInflater.from(context).inflate(R.layout.tm_baoming_list_item_child, null);
                    TextView baomingTitle = (TextView) view.findViewById(R.id.baoming_list_item_child_text_text);
                    baomingTitle.setText(sportTypeList.get(i).getTitle());
                    baomingEdt = (EditText) view.findViewById(R.id.baoming_list_item_child_input_edt);
                } else {//textarea大输入框
                    view = LayoutInflater.from(context).inflate(R.layout.tm_baoming_list_item_child_big_edt_view, null);
                    baomingEdt = (EditText) view.findViewById(R.id.baoming_item_big_edt);
                }
                // The divider under each row is hidden only on the last row.
                View horView = view.findViewById(R.id.baoming_list_item_child_hor_view);
                if (i == sportTypeList.size() - 1) {
                    horView.setVisibility(GONE);
                } else {
                    horView.setVisibility(VISIBLE);
                }



                edtViews.add(baomingEdt);
                // Limits depend on the option's verification value matched against string
                // resources. Phone allows 11 characters with a phone keyboard. NonNempty allows 18
                // for input, 120 for textarea and 18 for other types. IdNum allows 18. Any other
                // value sets no filter.
                if (getResources().getString(R.string.Phone).equals(sportTypeList.get(i).getVerification())) {//手机号
                    baomingEdt.setInputType(InputType.TYPE_CLASS_PHONE);
                    baomingEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                } else if (getResources().getString(R.string.NonNempty).equals(sportTypeList.get(i).getVerification())) {//非空
                    int maxLength = 18;
                    if ("input".equals(sportTypeList.get(i).getType())) {
                        maxLength = 18;
                    } else if ("textarea".equals(sportTypeList.get(i).getType())) {
                        maxLength = 120;
                    }
                    baomingEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                } else if (getResources().getString(R.string.IdNum).equals(sportTypeList.get(i).getVerification())) {//身份证
                    baomingEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                }

                baomingEdt.setHint(sportTypeList.get(i).getPrompt());
                // Saved text is looked up by row position i, not by option id, so the map's keys
                // must follow option order.
                baomingEdt.setText(expendBean.getFieldsMap().get(i));

                addView(view);

                // Copied into an effectively final local so the focus lambda can read the option
                // for this row.
                int index = i;
                baomingEdt.setOnClickListener(v -> {
                    baomingEdt.requestFocus();
                });
                baomingEdt.setOnFocusChangeListener((v, hasFocus) -> {
                    // The listener is told about every focus loss before any check runs, so
                    // invalid text is still reported.
                    if (!hasFocus) {
                        if (listener != null) {
                            listener.result(sportTypeList.get(index).getId(), baomingEdt.getText().toString());
                        }

                        if (getResources().getString(R.string.Phone).equals(sportTypeList.get(index).getVerification())) {//手机号
                            // Empty fields skip the format check; only nonempty text is tested
                            // with Utils.isphone.
                            if(baomingEdt.getText().toString() != null && !"".equals(baomingEdt.getText().toString())){
                                if(!Utils.isphone(baomingEdt.getText().toString())){
                                    startAnim(baomingEdt);
                                    showToast("格式错误");
                                }
                            }


                        } else if (getResources().getString(R.string.IdNum).equals(sportTypeList.get(index).getVerification())) {//身份证
                            try {
                                String str = baomingEdt.getText().toString();
                                // A lowercase x is upper-cased before IDCard.IDCardValidate runs;
                                // a ParseException from it is treated as invalid input.
                                str = str.replace("x", "X");
                                if(str != null && !"".equals(str)){
                                    if(!IDCard.IDCardValidate(str)){
                                        startAnim(baomingEdt);
                                        showToast("格式错误");
                                    }
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                                startAnim(baomingEdt);
                                showToast("格式错误");
                            }
                        }
                    }
                });
            }
            // A spacer view closes the section after all rows.
            View view = LayoutInflater.from(context).inflate(R.layout.tm_20dpf4f4f4_hor_view, null);
            addView(view);

            return edtViews;
        }
        return null;
    }

    /**
     * Created when the view is constructed, so the delayed colour reset runs on that thread's
     * Looper.
     */
    Handler handler = new Handler();

    public void startAnim(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.red));
        ObjectAnimator objectAnimator = new ObjectAnimator();
        // Seven alpha keyframes make the text fade out and back three times within 300ms, while it
        // is shown in red.
        objectAnimator = objectAnimator.ofFloat(textView, "alpha", 1f, 0f, 1f, 0f, 1f, 0f, 1f);
        objectAnimator.setDuration(300);
        objectAnimator.start();

        // The colour returns to black after the same 300ms the blink lasts, whatever colour the
        // field had before.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                textView.setTextColor(getResources().getColor(R.color.black));
            }
        }, 300);
    }

    /**
     * Receives an option id and the text entered for it each time a field loses focus.
     */
    public interface TMBaoMingListItemViewEdtStrListener {
        void result(String id, String str);
    }

    public void showToast(String content) {
        WYToast.showShortToast(context, content);
    }
}
