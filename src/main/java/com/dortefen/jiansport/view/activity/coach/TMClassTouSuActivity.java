/*
 * Collects a complaint about a coach and posts it. A recycler shows six fixed reasons, and tapping
 * one stores its text in selectStr, while the edit box copies its text into desStr after every
 * change. The confirm button needs at least one of the two to be non-empty. It joins them into one
 * report text and sends it through connectorUtil.postReport with the user id and two intent
 * extras. The page closes with an exit animation when the callback runs.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.view.coach.TMCoachTouSuRecycler;
import com.dortefen.jiansport.expand.vo.TMTouSuVo;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;

import java.util.ArrayList;
import java.util.List;

public class TMClassTouSuActivity extends TMBaseActivity {

    TextView affirmText;
    TMCoachTouSuRecycler touSuRecycler;
    EditText touSuEdt;

    /**
     * Both start empty rather than null; the confirm handler treats null and empty alike for each.
     */
    String selectStr = "";
    String desStr = "";


    @Override
    public int getLayoutResId() {
        return R.layout.tm_class_tou_su_activity;
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public void initView() {
        affirmText = bind(R.id.tousu_affrim_text);
        touSuRecycler = bind(R.id.tousu_recycler);
        touSuEdt = bind(R.id.tousu_edt);

        touSuEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box makes desStr empty again, so the confirm check sees it as
                // unfilled.
                desStr = s.toString();
            }
        });

        List<TMTouSuVo> touSuInfos = new ArrayList<>();
        touSuInfos.add(new TMTouSuVo("教练没有来", false));
        touSuInfos.add(new TMTouSuVo("教练人身攻击", false));
        touSuInfos.add(new TMTouSuVo("教练临时加钱", false));
        touSuInfos.add(new TMTouSuVo("教练不守时", false));
        touSuInfos.add(new TMTouSuVo("教练信息不符", false));
        touSuInfos.add(new TMTouSuVo("其他", false));
        touSuRecycler.setData(touSuInfos);
        touSuRecycler.setTouSuItemClickListener(new TMCoachTouSuRecycler.TouSuItemClickListener() {
            @Override
            public void result(String infor) {
                // Only the most recently tapped reason is kept, since each tap overwrites the
                // previous value.
                selectStr = infor;
            }
        });
        affirmText.setOnClickListener(view -> {
            if ((selectStr == null || "".equals(selectStr)) && (desStr == null || "".equals(desStr))) {
                showToast("请选择或填写教练投诉原因");
            } else {
                if (selectStr == null) {
                    selectStr = "";
                }
                if (desStr == null) {
                    desStr = "";
                }
                // With reason A and text B the report is A, a newline, the detail label, then B;
                // if only one is filled, that one is sent alone.
                String reportText = "";
                if ("".equals(selectStr)) {
                    reportText = desStr;
                } else if ("".equals(desStr)) {
                    reportText = selectStr;
                } else {
                    reportText = selectStr + "\n详细说明：" + desStr;
                }
                connectorUtil.postReport(TMUserInfor.getInstance().getUserId()
                        , getIntent().getStringExtra("Para_From_To")
                        , getIntent().getStringExtra("Para_From_Id")
                        , reportText, vo -> {
                            // The page stays open until the post callback runs.
                            finish();
                            TMPageAnimUtils.finishDefailAnim(TMClassTouSuActivity.this);
                        });
            }
        });
    }

}
