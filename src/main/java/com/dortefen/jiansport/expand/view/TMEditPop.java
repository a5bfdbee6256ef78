/*
 * Shows a popup that collects text in one of three layouts: a single field with a unit label, two
 * such fields, or one large field. When the confirm row is tapped, it hands the entered text to a
 * caller-supplied listener. Callers chain the setters to fill titles, hints, units and initial
 * text, pick a layout with setTwoRlIsShow or setBigEdtIsShow, register an EditPopAffirmListener,
 * then call showPop. The two layout flags are shared between those setters and edtPopClick, which
 * reads them to decide which fields to validate and which listener slots to fill. Confirming does
 * not close the popup; the listener decides when to call dismissPop.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.Utils;

/**
 * TMEditPop 通用输入框封装
 */
public class TMEditPop extends TMBasePopWindow {

    @BindView(R.id.edit_pop_back_rl)
    RelativeLayout backRl;

    @BindView(R.id.edit_pop_title_text)
    TextView titleText;

    @BindView(R.id.edit_pop_affirm_rl)
    RelativeLayout affirmRl;

    @BindView(R.id.edit_pop_affirm_text)
    TextView affirmText;

    @BindView(R.id.edit_pop_indent_text)
    TextView indentText;

    @BindView(R.id.edit_pop_content_edt)
    EditText contentEdt;

    @BindView(R.id.edit_pop_danwei_text)
    TextView danWeiText;

    @BindView(R.id.edit_pop_one_rl)
    RelativeLayout oneRl;

    @BindView(R.id.edit_pop_two_rl)
    RelativeLayout twoRl;

    @BindView(R.id.edit_pop_indent_text2)
    TextView indentText2;

    @BindView(R.id.edit_pop_content_edt2)
    EditText contentEdt2;

    @BindView(R.id.edit_pop_danwei_text2)
    TextView danWeiText2;

    @BindView(R.id.edit_pop_big_edt)
    EditText bigEdt;


    @BindView(R.id.edit_pop_big_ll)
    TMTouchLinearlayout touchLinearlayout;

    /**
     * Message toasted when a required field is empty; when it is null or empty, a fixed default
     * message is shown instead.
     */
    String toastStr = "";//吐司提示

    /**
     * Set by setTwoRlIsShow; when true and bigEditIsShow is false, confirming requires both small
     * fields to be non-empty.
     */
    boolean twoRlIsShow = false;//第二个是否显示

    /**
     * Set by setBigEdtIsShow; it takes priority over twoRlIsShow in edtPopClick, so in this mode
     * only the large field is checked and passed on.
     */
    boolean bigEditIsShow = false;//是否是大的输入框

    EditPopAffirmListener listener;

    /**
     * Anchor view recorded by showPop; it is reused as the parent for the clipboard popup opened
     * by a long-press on the large field.
     */
    View bigView;

    private int x = 0, y = 0;

    public TMEditPop(Context context) {
        super(context);
    }

    public TMEditPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMEditPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_edit_pop;
    }

    @Override
    protected int getPopHeight() {
        return 0;
    }

    @Override
    protected void setClickListener() {

    }

    @Override
    protected void initView() {
        // On a long-press of the large field, if Utils.getClicpData gives non-empty text, a
        // TMClicpPop is shown at touchLinearlayout's position. When that popup is confirmed, the
        // text is inserted into the large field. Every branch returns false, so the EditText's own
        // long-press handling still runs.
        bigEdt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (Utils.getClicpData(context) != null) {
                    // The text is captured here, before the clipboard popup opens, so the string
                    // inserted later is the one present at long-press time.
                    String insertStr = Utils.getClicpData(context).toString();
                    if (insertStr == null || insertStr.length() == 0) {
                        return false;
                    }
                    new TMClicpPop(context).showPop(bigView, touchLinearlayout.x, touchLinearlayout.y).setTMBasePopAffrimClickListener(new TMBasePopWindow.TMBasePopAffrimClickListener() {
                        @Override
                        public void affirm(String result1, String result2, String result3, String result4, String result5, String result6, String result7, TMBasePopWindow popWindow) {
                            Editable editable = bigEdt.getText();  // 获取EditText的文字
                            // Editable.insert at getSelectionStart puts the text at the cursor; if
                            // a range is selected, the text goes in front of it rather than
                            // replacing it.
                            editable.insert(bigEdt.getSelectionStart(), insertStr);
                        }
                    });
                }
                return false;
            }
        });
    }

    /**
     * Handles both header rows. Back closes the popup. Confirm does nothing when no listener is
     * set; otherwise the branch follows the layout flags. Big mode checks only bigEdt and passes
     * (null, null, big). Two-field mode checks both small fields and passes (c1, c2, null). The
     * remaining case checks the first field and passes (c1, null, null). Any empty required field
     * shows the toast and returns before the listener runs.
     */
    @OnClick({R.id.edit_pop_affirm_rl, R.id.edit_pop_back_rl})
    public void edtPopClick(View v) {
        switch (v.getId()) {
            case R.id.edit_pop_affirm_rl://确认
                if (listener != null) {
                    if (!twoRlIsShow && !bigEditIsShow) {
                        String content = contentEdt.getText().toString();
                        if (content == null || "".equals(content)) {
                            if (toastStr == null || "".equals(toastStr)) {
                                WYToast.showShortToast(context, "您输入的为空");
                                return;
                            } else {
                                WYToast.showShortToast(context, toastStr);
                                return;
                            }
                        }
                        listener.affirm(this, content, null, null);
                    } else if (!bigEditIsShow) {
                        String content = contentEdt.getText().toString();
                        String content2 = contentEdt2.getText().toString();
                        // Either field being empty blocks the callback; for example, "5" and ""
                        // shows the toast and the listener is not called.
                        if (content == null || "".equals(content) || content2 == null || "".equals(content2)) {
                            if (toastStr == null || "".equals(toastStr)) {
                                WYToast.showShortToast(context, "您输入的为空");
                                return;
                            } else {
                                WYToast.showShortToast(context, toastStr);
                                return;
                            }
                        }
                        listener.affirm(this, content, content2, null);
                    } else {
                        String bigContent = bigEdt.getText().toString();
                        if (bigContent == null || "".equals(bigContent)) {
                            if (toastStr == null || "".equals(toastStr)) {
                                WYToast.showShortToast(context, "您输入的为空");
                                return;
                            } else {
                                WYToast.showShortToast(context, toastStr);
                                return;
                            }
                        }
                        listener.affirm(this, null, null, bigContent);
                    }

                }
                break;
            case R.id.edit_pop_back_rl:
                // Guarding dismiss with isShowing means a back tap on an already closed popup does
                // nothing.
                if (isShowing())
                    dismiss();
                break;
        }
    }

    /**
     * Closing method for listeners to call once they accept the input; the isShowing guard makes
     * repeated calls do nothing.
     */
    public void dismissPop() {
        if (isShowing())
            dismiss();
    }

    /**
     * 设置标题
     *
     * @param str
     */
    public TMEditPop setTitle(String str) {
        titleText.setText(str);
        return this;
    }

    /**
     * 设置标题右侧文字
     *
     * @param str
     * @return
     */
    public TMEditPop setTitleRightText(String str) {
        affirmText.setText(str);
        return this;
    }

    /**
     * 设置内容的说明文字
     */
    public TMEditPop setContentExplain(String str) {
        indentText.setText(str);
        return this;
    }

    /**
     * 设置输入框提示
     */
    public TMEditPop setContentEdtHit(String str) {
        contentEdt.setHint(str);
        return this;
    }

    /**
     * 设置输入框内容
     */
    public TMEditPop setContentEdtStr(String str) {
        // A null argument leaves any existing text in place, so callers can pass null to mean no
        // initial value.
        if (str != null)
            contentEdt.setText(str);
        return this;
    }

    /**
     * 设置单位
     *
     * @param str
     * @return
     */
    public TMEditPop setDanWei(String str) {
        danWeiText.setText(str);
        return this;
    }

    /**
     * 设置输入框最大长度
     *
     * @param num
     * @return
     */
    public TMEditPop setOneEdtMaxLenght(int num) {
        // The length limit goes onto bigEdt, the large field, and replaces any filters already set
        // on it.
        bigEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num)});
        return this;
    }

    /**
     * 设置第二个输入框是否显示
     *
     * @return
     */
    public TMEditPop setTwoRlIsShow(boolean bol) {
        // True makes the second row visible; false only clears the flag and does not hide a row
        // that is already visible.
        twoRlIsShow = bol;
        if (bol)
            twoRl.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置内容的说明文字
     */
    public TMEditPop setContentExplain2(String str) {
        indentText2.setText(str);
        return this;
    }

    /**
     * 设置输入框提示
     */
    public TMEditPop setContentEdtHit2(String str) {
        contentEdt2.setHint(str);
        return this;
    }

    /**
     * 设置输入框内容
     */
    public TMEditPop setContentEdtStr2(String str) {
        if (str != null)
            contentEdt2.setText(str);
        return this;
    }

    /**
     * 设置单位
     *
     * @param str
     * @return
     */
    public TMEditPop setDanWei2(String str) {
        danWeiText2.setText(str);
        return this;
    }

    /**
     * 设置是否是大的输入框
     *
     * @return
     */
    public TMEditPop setBigEdtIsShow(boolean bol) {
        // True hides both small rows and shows the large field; false only clears the flag without
        // restoring any visibility.
        bigEditIsShow = bol;
        if (bol) {
            oneRl.setVisibility(View.GONE);
            twoRl.setVisibility(View.GONE);
            bigEdt.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置输入框提示
     */
    public TMEditPop setContentEdtHitBig(String str) {
        bigEdt.setHint(str);
        return this;
    }

    /**
     * 设置输入框内容
     */
    public TMEditPop setContentEdtStrBig(String str) {
        // Unlike the small-field setters, this one ignores an empty string as well as null.
        if (str != null && !"".equals(str))
            bigEdt.setText(str);
        return this;
    }

    /**
     * 设置输入框最大长度
     *
     * @param num
     * @return
     */
    public TMEditPop setBigEdtMaxLength(int num) {
        // Replaces the whole filter array of bigEdt, so whichever of this and setOneEdtMaxLenght
        // runs last decides the limit.
        bigEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num)});
        return this;
    }

    /**
     * 设置确认回调
     */
    public TMEditPop setEditPopAffirmListener(EditPopAffirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stores the anchor in bigView before showing the popup below it, so the long-press handler
     * has a parent view for its own popup.
     */
    @Override
    public void showPop(View v) {
        bigView = v;
        showAsDropDown(v);
    }

    /**
     * Unused slots are null: depending on the layout mode, only content1, only content1 and
     * content2, or only bigContent carries text.
     */
    public interface EditPopAffirmListener {
        void affirm(TMEditPop editPop, String content1, String content2, String bigContent);
    }
}
