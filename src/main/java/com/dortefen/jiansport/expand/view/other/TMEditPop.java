/*
 * Full-height edit popup with three input layouts: a single line (contentEdt), two lines
 * (contentEdt plus contentEdt2) and one large multi-line box (bigEdt), plus an optional small
 * third field (smailEdit3). Callers chain the setters to pick the layout, labels, hints, units and
 * length limits, and register one or both confirm listeners. On confirm the handler hides the
 * keyboard, picks the mode from bigEditIsShow and then twoRlIsShow, rejects empty input where
 * required and passes the texts on. The popup stays open until dismissPop or the back button
 * closes it. showPop stores its anchor so the paste menu on the large box can be shown over it.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.TMTextChangeAfterListener;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;

public class TMEditPop extends TMBasePopWindow {

    private int x = 0;
    private int y = 0;
    /**
     * Anchor stored by showPop and used as the parent of the paste popup; it stays null until
     * showPop is called.
     */
    View bigView;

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
    public void showPop(View parent) {
        this.bigView = parent;
        super.showPop(parent);
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected View getAnimBigView() {
        // No view is handed to the base class here; the popup uses the pop_from_right animation
        // style set in initView.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_edit_pop;
    }

    RelativeLayout backRl;
    TextView titleText;
    RelativeLayout affirmRl;
    TextView affirmText;
    TextView indentText;
    public EditText contentEdt;
    TextView danWeiText;
    RelativeLayout oneRl;
    RelativeLayout twoRl;
    TextView indentText2;
    EditText contentEdt2;
    TextView danWeiText2;
    public EditText bigEdt;
    TextView edtLengthText;
    /**
     * Its x and y fields give the position at which the paste popup is shown.
     */
    TMTouchLinearlayout touchLinearlayout;
    RelativeLayout threeGroupRl;
    TextView indentText3;
    EditText smailEdit3;
    TextView danweiText3;

    @Override
    protected void setClickListener() {

    }

    @Override
    protected void initView() {
        backRl = bind(R.id.edit_pop_back_rl);
        titleText = bind(R.id.edit_pop_title_text);
        affirmRl = bind(R.id.edit_pop_affirm_rl);
        affirmText = bind(R.id.edit_pop_affirm_text);
        indentText = bind(R.id.edit_pop_indent_text);
        contentEdt = bind(R.id.edit_pop_content_edt);
        danWeiText = bind(R.id.edit_pop_danwei_text);
        oneRl = bind(R.id.edit_pop_one_rl);
        twoRl = bind(R.id.edit_pop_two_rl);
        indentText2 = bind(R.id.edit_pop_indent_text2);
        contentEdt2 = bind(R.id.edit_pop_content_edt2);
        danWeiText2 = bind(R.id.edit_pop_danwei_text2);
        bigEdt = bind(R.id.edit_pop_big_edt);
        edtLengthText = bind(R.id.edit_pop_big_edt_length_text);
        touchLinearlayout = bind(R.id.edit_pop_big_ll);
        threeGroupRl = bind(R.id.edit_pop_three_rl);
        indentText3 = bind(R.id.edit_pop_indent_text3);
        smailEdit3 = bind(R.id.edit_pop_content_edt3);
        danweiText3 = bind(R.id.edit_pop_danwei_text3);

        // A long-press on the large box offers a single paste action when the clipboard text is
        // non-empty, and confirming inserts that text at the selection start. Returning false
        // leaves the long-click unconsumed, so the EditText's own long-press handling still runs.
        bigEdt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (Utils.getClicpData(context) != null) {
                    final String paste = Utils.getClicpData(context).toString();//获得粘贴过来的TEXT文本
                    if (paste != null && paste.length() != 0) {//非空判断，或者用isempty()也行
                        TMTouchPop pTouchPop = new TMTouchPop(context);
                        pTouchPop.setData("粘贴");
                        pTouchPop.showPop(bigView, touchLinearlayout.x, touchLinearlayout.y);
                        pTouchPop.setTMBasePopAffrimClickListener((affrimStr, oneEdtstr, twoEdtStr, threeEdtStr, toastStr, fouStr, fiveStr, pop) ->
                                bigEdt.getText().insert(bigEdt.getSelectionStart(), paste));
                    }
                }
                return false;
            }
        });

        setAnimationStyle(R.style.pop_from_right);

        // The large box and the single line write the same counter using the shared edtMaxLength;
        // for example, 12 characters with a limit of 50 shows "12/50". Only the max-length setters
        // make the counter visible.
        bigEdt.addTextChangedListener(new TMTextChangeAfterListener() {

            @Override
            public void afterTextChanged(Editable s) {
                edtLengthText.setText(s.toString().length() + "/" + edtMaxLength);
            }
        });
        contentEdt.addTextChangedListener(new TMTextChangeAfterListener() {

            @Override
            public void afterTextChanged(Editable s) {
                edtLengthText.setText(s.toString().length() + "/" + edtMaxLength);
            }
        });

        // Hides the keyboard first, then does nothing more when no listener is set. The popup is
        // not dismissed here; each listener receives it as its first argument.
        affirmRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                Utils.keyBoradHide(contentEdt, context);

                if (listener == null && listener2 == null) {
                    return;
                }

                // bigEditIsShow takes precedence over twoRlIsShow. The large box text is passed
                // with no empty check, while the two-line mode requires both lines to be
                // non-empty.
                if (twoRlIsShow || bigEditIsShow) {
                    if (!bigEditIsShow) {
                        String content1 = contentEdt.getText().toString();
                        String content2 = contentEdt2.getText().toString();
                        if (content1 == null || "".equals(content1) || content2 == null || "".equals(content2)) {
                            // toastStr starts empty; when it is non-empty it replaces the default
                            // empty-input message.
                            if (toastStr != null && !"".equals(toastStr)) {
                                WYToast.showShortToast(context, toastStr);
                            } else {
                                WYToast.showShortToast(context, "您输入的为空");
                            }
                            return;
                        }

                        // When both listeners are set, listener runs first and then listener2.
                        // listener2 also receives smailEdit3's text even when the third row is
                        // hidden.
                        if (listener != null) {
                            listener.affirm(TMEditPop.this, content1, content2, null);
                        }

                        if (listener2 != null) {
                            listener2.affirm(TMEditPop.this, content1, content2, smailEdit3.getText().toString(), null);
                        }
                    } else {
                        String bigEditStr = bigEdt.getText().toString();
                        if (listener != null) {
                            listener.affirm(TMEditPop.this, null, null, bigEditStr);
                        }

                        if (listener2 != null) {
                            listener2.affirm(TMEditPop.this, null, null, smailEdit3.getText().toString(), bigEditStr);
                        }
                    }
                } else {
                    // Single-line mode: only contentEdt is checked and passed, and the second and
                    // large slots get null.
                    String content = contentEdt.getText().toString();
                    if (content == null || "".equals(content)) {
                        if (toastStr != null && !"".equals(toastStr)) {
                            WYToast.showShortToast(context, toastStr);
                        } else {
                            WYToast.showShortToast(context, "您输入的为空");
                        }
                        return;
                    }

                    if (listener != null) {
                        listener.affirm(TMEditPop.this, content, null, null);
                    }

                    if (listener2 != null) {
                        listener2.affirm(TMEditPop.this, content, null, smailEdit3.getText().toString(), null);
                    }
                }

            }
        });
        // Hides the keyboard before closing, and skips dismiss when the popup is not showing.
        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                Utils.keyBoradHide(contentEdt, context);
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Closes the popup only while it is showing, for example from a confirm listener that received
     * it.
     */
    public void dismissPop() {
        if (isShowing()) {
            dismiss();
        }
    }

    public TMEditPop setTitle(String title) {
        titleText.setText(title);
        return this;
    }

    public TMEditPop setTitleRightText(String rightStr) {
        affirmText.setText(rightStr);
        return this;
    }

    public TMEditPop setContentExplain(String explain) {
        indentText.setText(explain);
        return this;
    }

    public TMEditPop setContentEdtHit(String hit) {
        contentEdt.setHint(hit);
        return this;
    }

    /**
     * Null leaves the current text unchanged. setText also fires the contentEdt watcher, and the
     * explicit counter update runs only once a limit has replaced the 99999 default.
     */
    public TMEditPop setContentEdtStr(String editStr) {
        if (editStr != null) {
            contentEdt.setText(editStr);
        }

        if (editStr != null && edtMaxLength != 99999) {
            edtLengthText.setText(editStr.length() + "/" + edtMaxLength);
        }
        return this;
    }

    public TMEditPop setDanWei(String danweistr) {
        danWeiText.setText(danweistr);
        return this;
    }


    /**
     * 99999 marks "no limit configured". Both max-length setters overwrite it, so contentEdt and
     * bigEdt share one value for the counter.
     */
    int edtMaxLength = 99999;

    /**
     * Replaces any filters with a LengthFilter, shows the counter and resets it to "0/limit"
     * whatever the current text is, so call it before setContentEdtStr. For example, a limit of 20
     * followed by the text "abc" shows "3/20".
     */
    public TMEditPop setOneEdtMaxLenght(int edtLengthMax) {

        contentEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(edtLengthMax)});
        edtLengthText.setVisibility(View.VISIBLE);
        edtMaxLength = edtLengthMax;

        edtLengthText.setText("0/" + edtMaxLength);
        return this;
    }

    public TMEditPop setOneEdtInputType(int type) {
        contentEdt.setInputType(type);
        return this;
    }

    public TMEditPop setOneEdtInputStr(String str) {
        // DigitsKeyListener accepts only the characters in str. setKeyListener also sets the
        // field's input type from the listener, so the order of this call and setOneEdtInputType
        // matters.
        contentEdt.setKeyListener(DigitsKeyListener.getInstance(str));
        return this;
    }


    boolean twoRlIsShow = false;

    /**
     * Only true changes visibility; false clears the flag but leaves twoRl as it is.
     */
    public TMEditPop setTwoRlIsShow(boolean isshow) {
        twoRlIsShow = isshow;
        if (isshow) {
            twoRl.setVisibility(View.VISIBLE);
        }

        return this;
    }

    public TMEditPop setContentExplain2(String explain) {
        indentText2.setText(explain);
        return this;
    }

    public TMEditPop setContentEdtHit2(String hit) {
        contentEdt2.setHint(hit);
        return this;
    }

    public TMEditPop setContentEdtStr2(String editStr2) {
        if (editStr2 != null) {
            contentEdt2.setText(editStr2);
        }
        return this;
    }

    public TMEditPop setDanWei2(String danweistr) {
        danWeiText2.setText(danweistr);
        return this;
    }

    boolean bigEditIsShow = false;

    /**
     * Showing the large box hides both small rows and switches confirm to the large-box mode;
     * false only clears the flag.
     */
    public TMEditPop setBigEdtIsShow(boolean isshow) {
        bigEditIsShow = isshow;
        if (isshow) {
            oneRl.setVisibility(View.GONE);
            twoRl.setVisibility(View.GONE);
            bigEdt.setVisibility(View.VISIBLE);
        }

        return this;
    }

    public TMEditPop setContentEdtHitBig(String hit) {
        bigEdt.setHint(hit);
        return this;
    }

    public TMEditPop setContentEdtStrBig(String editStr) {
        // Null or empty text returns early, so this cannot clear the box.
        if (editStr == null || "".equals(editStr)) {
            return this;
        }
        bigEdt.setText(editStr);

        if (edtMaxLength != 99999) {
            edtLengthText.setText(editStr.length() + "/" + edtMaxLength);
        }
        return this;
    }

    /**
     * Shares edtMaxLength and the counter with setOneEdtMaxLenght: whichever is called last sets
     * the limit shown, while each filter stays on its own field.
     */
    public TMEditPop setBigEdtMaxLength(int maxLength) {

        bigEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        edtLengthText.setVisibility(View.VISIBLE);

        edtMaxLength = maxLength;
        edtLengthText.setText("0/" + edtMaxLength);
        return this;
    }

    /**
     * Shows the third row. A null editStr keeps the current text, and a null or empty unit hides
     * the unit label. The row's text reaches only listener2.
     */
    public TMEditPop set_3_smailEdit_相关数据(String indentStr, String editStr, String hitStr, String danweiStr) {
        threeGroupRl.setVisibility(View.VISIBLE);

        indentText3.setText(indentStr);

        if (editStr != null) {
            smailEdit3.setText(editStr);
        }

        smailEdit3.setHint(hitStr);

        if (danweiStr != null && !"".equals(danweiStr)) {
            danweiText3.setVisibility(View.VISIBLE);
            danweiText3.setText(danweiStr);
        } else {
            danweiText3.setVisibility(View.GONE);
        }
        return this;
    }

    String toastStr = "";


    EditPopAffirmListener listener;

    /**
     * listener and listener2 are independent; either or both may be set, and confirm does nothing
     * when both are null.
     */
    public TMEditPop setEditPopAffirmListener(EditPopAffirmListener listenerBack) {
        listener = listenerBack;
        return this;
    }

    EditPopAffirmListener2 listener2;

    public TMEditPop setEditPopAffirmListener2(EditPopAffirmListener2 listenerBack) {
        listener2 = listenerBack;
        return this;
    }

    /**
     * 不使用参数2
     */
    public interface EditPopAffirmListener {
        /**
         * content is the single or first line, subcontent the second line and bigContent the large
         * box text; slots the active mode does not use are null.
         */
        void affirm(TMEditPop pop, String content, String subcontent, String bigContent);
    }

    /**
     * 使用参数2，针对3个输入框改造的代码
     */
    public interface EditPopAffirmListener2 {
        /**
         * lastContent is the second line, and smailContent3 is the small third field, which is
         * always passed, possibly as empty text.
         */
        void affirm(TMEditPop pop, String content, String lastContent, String smailContent3, String bigContent);
    }

    /**
     * 确认监听（同 EditPopAffirmListener），可直接传给 setEditPopAffirmListener
     */
    public interface EditPopAffrimListener extends EditPopAffirmListener {
        /**
         * affirm has a default body, so implementers write only this method and a lambda fits.
         * Arguments keep affirm's order: content becomes inputStr, subcontent becomes selectStr
         * and bigContent becomes extral.
         */
        void onEditPopAffrimClickListener(TMEditPop editPop, String inputStr, String selectStr, String extral);

        @Override
        default void affirm(TMEditPop pop, String content, String subcontent, String bigContent) {
            onEditPopAffrimClickListener(pop, content, subcontent, bigContent);
        }
    }
}
