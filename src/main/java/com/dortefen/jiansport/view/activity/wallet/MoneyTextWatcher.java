/*
 * Reacts to each edit of the amount field on TMUserTiXianActivity by rewriting that activity's
 * hint label, balance text, all-money link and field color. Empty or zero input restores the
 * default look, and malformed input only turns the field red. A positive amount is converted to
 * cents and sent to postJDServiceFee, whose callback chooses between the fee message and the
 * over-balance message. It reads and writes the activity's package-visible views and its
 * canTiXIanFee and userFeeDetailVo fields directly.
 */
package com.dortefen.jiansport.view.activity.wallet;

import android.text.Editable;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.TMTextChangeAfterListener;
import com.dortefen.jiansport.utils.Utils;

class MoneyTextWatcher extends TMTextChangeAfterListener {
        final TMUserTiXianActivity activity;
        MoneyTextWatcher(TMUserTiXianActivity activity){
            this.activity=activity;
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text=s.toString();
            if(text==null||"".equals(text)){
                activity.moneyEdt.setTextColor(activity.getResources().getColor(R.color.c333333)); activity.allMoneyText.setVisibility(View.VISIBLE);
                activity.tiXianIndentText.setText("当前可提现金额：");activity.canTiXianText.setVisibility(View.VISIBLE);
            }else{
                // Any non-empty text hides the all-money link, which comes back only through the
                // empty or zero branches.
                activity.allMoneyText.setVisibility(View.GONE);
                if(Utils.isMoney(text)) {
                    if((Utils.getDouble(text)*100)>0){
                        // Yuan become rounded cents sent as a string, e.g. "12.5" gives "1250". A
                        // new fee request goes out on every edit that passes the checks above.
                        activity.moneyPresenter.postJDServiceFee(""+(int)Math.round(Utils.getDouble(text)*100),(feeDetailVo)->{
                            if(Utils.getDouble(feeDetailVo.getServiceFee())>0){
                                activity.tiXianIndentText.setText("额外扣除"+feeDetailVo.getServiceFeeFormat()+"元手续费");activity.canTiXianText.setVisibility(View.GONE);
                            }else{
                                activity.tiXianIndentText.setText("当前可提现金额：");activity.canTiXianText.setVisibility(View.VISIBLE);
                                activity.canTiXianText.setText(activity.userFeeDetailVo.getCanWithdrawFeeFormat()+"元");
                            }
                            activity.tiXianIndentText.setTextColor(activity.getResources().getColor(R.color.c999999));
                            // Uses the text captured when this edit happened, not the field's
                            // current contents. For example, 1250 cents against a canTiXIanFee of
                            // 1000 takes the red branch, which replaces the fee label set just
                            // above.
                            if((int) Math.round(Utils.getDouble(text)*100)<=activity.canTiXIanFee){
                                activity.moneyEdt.setTextColor(activity.getResources().getColor(R.color.c333333));
                            }else{
                                activity.moneyEdt.setTextColor(activity.getResources().getColor(R.color.red)); activity.canTiXianText.setVisibility(View.GONE);
                                activity.tiXianIndentText.setText("输入金额超过账户当前可提现金额");activity.tiXianIndentText.setTextColor(activity.getResources().getColor(R.color.red));
                            }
                        });
                    }else{
                        activity.moneyEdt.setTextColor(activity.getResources().getColor(R.color.c333333)); activity.allMoneyText.setVisibility(View.VISIBLE);
                        activity.tiXianIndentText.setText("当前可提现金额：");activity.canTiXianText.setVisibility(View.VISIBLE);
                    }
                }else{
                    activity.moneyEdt.setTextColor(activity.getResources().getColor(R.color.red));
                }
            }

        }
    }
