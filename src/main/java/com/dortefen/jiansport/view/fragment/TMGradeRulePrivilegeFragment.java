/*
 * Shows one privilege level's permit list and its requirement text, both taken from a Serializable
 * vo that getInstance puts in the arguments. getLayoutRes supplies the layout, and initView binds
 * the views and fills the recycler and the introduction text.
 */
package com.dortefen.jiansport.view.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseV4Fragment_old;
import com.dortefen.jiansport.expand.view.daRen.TMGradeRulePrivilegeRecycler;
import com.dortefen.jiansport.vo.TMDaRenQuanXianListVo;

public class TMGradeRulePrivilegeFragment extends TMBaseV4Fragment_old {
    LinearLayout bigLl;
    TextView titleText;
    TextView varIntroduceText;
    TMGradeRulePrivilegeRecycler recycler;

     TMDaRenQuanXianListVo privilegeVo;

    public static TMGradeRulePrivilegeFragment getInstance(TMDaRenQuanXianListVo privilegeVo){
        TMGradeRulePrivilegeFragment gradePrivilegeFragment=new TMGradeRulePrivilegeFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("Para_Privilege_Vo",privilegeVo);
        gradePrivilegeFragment.setArguments(bundle);
        return  gradePrivilegeFragment;
    }
    @Override
    public void initView() {
        // If the arguments lack the vo, privilegeVo is null and the calls that follow throw.
        privilegeVo= (TMDaRenQuanXianListVo) getArguments().getSerializable("Para_Privilege_Vo");
        bigLl= (LinearLayout) bind(R.id.grade_rule_detail_f_big_ll);
        titleText= (TextView) bind(R.id.grade_rule_privilege_title_text);
        varIntroduceText= (TextView) bind(R.id.grade_rule_privilege_ver_introduce_text);
        recycler= (TMGradeRulePrivilegeRecycler) bind(R.id.grade_rule_privilege_recycler);
        // The empty-state view is hidden, so an empty permit list leaves a blank area instead of a
        // message.
        recycler.setNoDataViewIsShow(false);
        recycler.setData(privilegeVo.getTmResMasterPermitVOList());
        varIntroduceText.setText(privilegeVo.getAskFor());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_grade_rule_privilege_f;
    }
}
