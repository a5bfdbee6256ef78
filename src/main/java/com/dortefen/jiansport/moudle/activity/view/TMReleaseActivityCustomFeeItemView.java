/*
 * Shows one custom fee entry of an activity being released and lets the user edit or delete it.
 * initView fills the title line with the name and fee and the limit line with the sign-up cap. It
 * also wires the clicks: the title or the limit opens infoUpdate's edit popup, and the close area
 * asks for confirmation before calling the listener's close. Edits are checked in the popup
 * callback and passed to the listener's update. Only when update returns true are the text views
 * and the shared vo changed. The fee string holds the amount times 100, and "99999" marks an
 * unlimited sign-up count.
 */
package com.dortefen.jiansport.moudle.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.view.other.TMEditPop;
import com.dortefen.jiansport.moudle.activity.vo.TMActivityCustomFeeItemVo;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

@SuppressWarnings("FieldCanBeLocal")
public class TMReleaseActivityCustomFeeItemView extends TMBaseItemView_FromRes<TMActivityCustomFeeItemVo> {
    RelativeLayout closeRl;
    TextView titleText, numLimitText;

    /**
     * Set through the chainable setter; while it is null, confirmed deletes and accepted edits do
     * nothing and the edit popup stays open.
     */
    TMReleaseActivityCustomFeeItemViewListener tmReleaseActivityCustomFeeItemViewListener;

    public TMReleaseActivityCustomFeeItemView(Context context) {
        super(context);
    }

    public TMReleaseActivityCustomFeeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMReleaseActivityCustomFeeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_release_activity_custom_fee_item;
    }

    @Override
    protected void bindView(View view) {
        closeRl = (RelativeLayout) bind(R.id.tm_release_activity_custom_fee_item_close_rl);
        titleText = (TextView) bind(R.id.tm_release_activity_custom_fee_item_title_text);
        numLimitText = (TextView) bind(R.id.tm_release_activity_custom_fee_item_num_limit_text);
    }

    @Override
    protected void initView(TMActivityCustomFeeItemVo data) {
        // getFee must parse as a number or parseDouble throws; for example "1250" becomes 12.5
        // before formatting and the 元 suffix.
        titleText.setText(data.getTitle() + "：" + Utils.feeFromate(Double.parseDouble(data.getFee()) / 100) + "元");
        titleText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                infoUpdate(data);
            }
        });
        numLimitText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                infoUpdate(data);
            }
        });
        closeRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // Deletion goes through a confirm dialog; only its affirm button reaches the
                // listener, which receives the current title as the entry's key.
                new TMSystemDialog(context,"","确认删除该费用项吗？","确认")
                        .setAffirmClickListener(() -> {
                            if (tmReleaseActivityCustomFeeItemViewListener != null){
                                tmReleaseActivityCustomFeeItemViewListener.close(data.getTitle());
                            }
                        })
                        .show();
            }
        });

        // "99999" stands for an unlimited number of sign-ups
        if ("99999".equals(data.getMaxSignUpNum())){
            numLimitText.setText("人数不限");
        } else{
            numLimitText.setText("最多" + data.getMaxSignUpNum() + "人");
        }
    }

    /**
     * Opens a popup prefilled with the name, the fee divided by 100 and the limit; a null, empty
     * or "0" limit is shown as "99999". The callback captures vo and updates it in place only
     * after the listener accepts.
     */
    private void infoUpdate(TMActivityCustomFeeItemVo vo){
        String maxNum = vo.getMaxSignUpNum() == null ? "" : vo.getMaxSignUpNum();
        if ("".equals(maxNum) || "0".equals(maxNum)){
            maxNum = "99999";
        }
        new TMEditPop(context)
                .setTitle("费用设置")
                .setContentExplain("费用名称")
                .setContentEdtHit("请输入费用名称")
                .setDanWei("")
                .setContentEdtStr(vo.getTitle())
                .setTwoRlIsShow(true)
                .setContentExplain2("费用金额")
                .setContentEdtHit2("请输入金额")
                .setDanWei2("元")
                .setContentEdtStr2(Utils.feeFromate(Double.parseDouble(vo.getFee()) / 100))
                .set_3_smailEdit_相关数据("最大报名数量",maxNum,"不限填写：99999","人")
                .setEditPopAffirmListener2((pop,name,fee,maxNum1,unit) -> {
                    // Checks run in order, and the first failure shows a toast and returns,
                    // leaving the popup open for correction.
                    if (name == null || "".equals(name)){
                        showToast("请输入费用名称");
                        return;
                    }
                    if (name.length() > 8){
                        showToast("名称不得超过8个字符");
                        return;
                    }
                    if (!Utils.isMoney(fee)){
                        showToast("请输入正确的金额");
                        return;
                    }
                    if (!Utils.isNum(maxNum1)){
                        showToast("请输入正确的最大报名数量");
                        return;
                    }
                    // An empty or "0" count that passed validation is stored as the unlimited
                    // marker, matching what the popup showed on opening.
                    if ("".equals(maxNum1) || "0".equals(maxNum1)){
                        maxNum1 = "99999";
                    }
                    if (tmReleaseActivityCustomFeeItemViewListener != null){
                        // The old title identifies the entry; a false return is treated as a name
                        // clash, so nothing changes and the popup stays open.
                        if (tmReleaseActivityCustomFeeItemViewListener.update(vo.getTitle(),name,fee,maxNum1)){
                            // The title line shows the fee exactly as typed, not passed through
                            // feeFromate as in initView.
                            titleText.setText(name + "：" + fee + "元");
                            // The typed amount is scaled by 100 and rounded to absorb binary
                            // error: 0.29 * 100 is 28.999999999999996, which rounds to 29 and is
                            // stored as "29.0" because the long is cast to double before
                            // concatenation.
                            vo.setTitle(name).setFee(((double) Math.round(Double.parseDouble(fee)*100)) + "");
                            vo.setMaxSignUpNum(maxNum1);
                            if ("99999".equals(vo.getMaxSignUpNum())){
                                numLimitText.setText("人数不限");
                            } else{
                                numLimitText.setText("最多" + vo.getMaxSignUpNum() + "人");
                            }
                            pop.dismissPop();
                        } else{
                            showToast("该费用已存在，请输入其他费用名称");
                        }
                    }
                })
                .showPop(this);
    }

    public TMReleaseActivityCustomFeeItemView setTmReleaseActivityCustomFeeItemViewListener(TMReleaseActivityCustomFeeItemViewListener tmReleaseActivityCustomFeeItemViewListener) {
        this.tmReleaseActivityCustomFeeItemViewListener = tmReleaseActivityCustomFeeItemViewListener;
        return this;
    }

    /**
     * Implemented by whoever owns the fee list; update returns whether the new name and values
     * were accepted.
     */
    public interface TMReleaseActivityCustomFeeItemViewListener{
        boolean update(String title, String newTitle, String newFee, String maxSignUpNum);
        void close(String title);
    }
}
