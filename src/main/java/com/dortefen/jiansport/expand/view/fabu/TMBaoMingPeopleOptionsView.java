/*
 * Shows the sign-up person settings panel and lets the user toggle whether an input option with id
 * "field3" is in the input list of the first entry, and optionally the second entry, of a signup
 * option list. initView must run before any click, because onClick reads the list that initView
 * stores. The list passed in is changed in place, so the caller sees each toggle directly. Icons
 * are always derived from the list contents through isSelect, so list and icon stay in step. The
 * type string decides the label text and whether the second row block is shown.
 */
package com.dortefen.jiansport.expand.view.fabu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.sigupOptions.TMInputOptVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsVo;

import java.util.List;

public class TMBaoMingPeopleOptionsView extends RelativeLayout implements View.OnClickListener {

    Context context;
    TextView type1NameText;
    RelativeLayout type1NameSelectRl;//是否要选择姓名的选择框
    TextView type1NameSelectText;
    RelativeLayout type1PhoneSelectRl;//是否要选择手机号码的选择框
    TextView type1PhoneSelectText;
    RelativeLayout type1IdNumSelectRl;//是否要选择选手身份证 的选择框
    TextView type1IdNumSelectText;

    LinearLayout type2Ll;
    RelativeLayout type2NameRl;//是否要填写姓名的选择框
    RelativeLayout type2NameSelectRl;//是否要填写姓名的选择框
    TextView type2NameSelectText;
    RelativeLayout type2IdNumRl;//是否要填写家长身份证号的选择框
    RelativeLayout type2IdNumSelectRl;//是否要选择家长身份证 的选择框
    TextView type2IdNumSelectText;

    List<TMSignupOptionsVo> signupOptionsVos;

    /**
     * Replaced by the object passed to initView. That same instance is appended whenever a toggle
     * adds the "field3" option, so both lists can end up holding one shared object.
     */
    TMInputOptVo idNumInputOptVo = new TMInputOptVo();

    public TMBaoMingPeopleOptionsView(Context context) {
        this(context, null);
    }

    public TMBaoMingPeopleOptionsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMBaoMingPeopleOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated with a null root, so the root element's layout_ attributes in the XML are not
        // applied. addView below then attaches the view to this layout with default parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.tm_bao_ming_set_people_option_view, null);
        type1NameText = (TextView) view.findViewById(R.id.baoming_set_people_option_type1_name_text);

        //选择姓名的工具
        type1NameSelectRl = (RelativeLayout) view.findViewById(R.id.baoming_set_people_option_type1_name_select_rl);
        type1NameSelectText = (TextView) view.findViewById(R.id.baoming_set_people_option_type1_name_select_text);

        //选择手机号码的工具

        type1PhoneSelectRl = (RelativeLayout) view. findViewById(R.id.baoming_set_people_option_type1_phone_select_rl);
        type1PhoneSelectText = (TextView) view. findViewById(R.id.baoming_set_people_option_type1_phone_select_text);

        //选择身份证号的工具
        type1IdNumSelectRl = (RelativeLayout) view. findViewById(R.id.baoming_set_people_option_type1_idnum_select_rl);
        type1IdNumSelectText = (TextView) view.findViewById(R.id.baoming_set_people_option_type1_idnum_select_text);

        //小孩姓名和 家长姓名

        type2Ll = (LinearLayout) view.findViewById(R.id.baoming_set_people_option_type2_ll);

        //填写家长姓名的选择框
        type2NameSelectRl = (RelativeLayout) view. findViewById(R.id.baoming_set_people_option_type2_name_select_rl);
        type2NameSelectText = (TextView) view.findViewById(R.id.baoming_set_people_option_type2_name_select_text);

        //选择家长身份证号的选择框
        type2IdNumSelectRl = (RelativeLayout) view. findViewById(R.id.baoming_set_people_option_type2_idnum_select_rl);
        type2IdNumSelectText = (TextView) view.findViewById(R.id.baoming_set_people_option_type2_select_text);

        addView(view);
        // Only the two id-number rows receive click listeners here; the name and phone rows are
        // looked up but given none in this class.
        type1IdNumSelectRl.setOnClickListener(this);
        type2IdNumSelectRl.setOnClickListener(this);

    }

    /**
     * Precondition: signupOptionsVos has at least one element and type is not null, since
     * type.equals and get(0) run unconditionally. For type "1" or "2" the label reads 姓名 and the
     * second block is hidden; for "3" the label reads 家长姓名 and the block is shown. Any other value
     * leaves both as they were.
     */
    public void initView(List<TMSignupOptionsVo> signupOptionsVos, String type, TMInputOptVo idNumInputOptVo) {
        this.signupOptionsVos = signupOptionsVos;
        this.idNumInputOptVo  = idNumInputOptVo;
        //设置姓名和小孩姓名
        if (type.equals("1") || type.equals("2")) {
            type1NameText.setText("姓名");
            type2Ll.setVisibility(GONE);
        } else if (type.equals("3")) {
            type1NameText.setText("家长姓名");
            type2Ll.setVisibility(VISIBLE);
        }
        //设置选择状态
        if (isSelect(signupOptionsVos.get(0).getInputOptList())) {
            type1IdNumSelectText.setBackgroundResource(R.mipmap.baoming_set_select);
        } else {
            type1IdNumSelectText.setBackgroundResource(R.mipmap.baoming_set_unselect);
        }
        // The second entry is optional here: with a one-element list, the second icon is simply
        // left untouched.
        if (signupOptionsVos.size() > 1) {
            if (isSelect(signupOptionsVos.get(1).getInputOptList())) {
                type2IdNumSelectText.setBackgroundResource(R.mipmap.baoming_set_select);
            } else {
                type2IdNumSelectText.setBackgroundResource(R.mipmap.baoming_set_unselect);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baoming_set_people_option_type1_idnum_select_rl:
                Utils.viewClickBigAnim(context, type1IdNumSelectText);
                // The current state is read from the list rather than from a stored flag, so a tap
                // flips whatever the list holds: present means remove, absent means append.
                if (isSelect(signupOptionsVos.get(0).getInputOptList())) {
                    //如果原来已选择身份证号 ,那么要删除
                    for (int i = 0; i < signupOptionsVos.get(0).getInputOptList().size(); i++) {
                        if ("field3".equals(signupOptionsVos.get(0).getInputOptList().get(i).getId())) {
                            signupOptionsVos.get(0).getInputOptList().remove(i);
                        }
                    }
                    type1IdNumSelectText.setBackgroundResource(R.mipmap.baoming_set_unselect);
                } else {
                    //如果原来没有身份证号,那么要添加
                    signupOptionsVos.get(0).getInputOptList().add(idNumInputOptVo);
                    type1IdNumSelectText.setBackgroundResource(R.mipmap.baoming_set_select);
                }
                break;

            case R.id.baoming_set_people_option_type2_idnum_select_rl:
                Utils.viewClickBigAnim(context, type2IdNumSelectText);
                if (isSelect(signupOptionsVos.get(1).getInputOptList())) {
                    //如果原来已选择身份证号 ,那么要删除
                    for (int i = 0; i < signupOptionsVos.get(1).getInputOptList().size(); i++) {
                        if ("field3".equals(signupOptionsVos.get(1).getInputOptList().get(i).getId())) {
                            signupOptionsVos.get(1).getInputOptList().remove(i);
                        }
                    }
                    type2IdNumSelectText.setBackgroundResource(R.mipmap.baoming_set_unselect);
                } else {
                    //如果原来没有身份证号,那么要添加
                    signupOptionsVos.get(1).getInputOptList().add(idNumInputOptVo);
                    type2IdNumSelectText.setBackgroundResource(R.mipmap.baoming_set_select);
                }
                break;
        }
    }

    /**
     * Linear scan that returns true at the first entry whose id equals "field3"; an empty list
     * gives false. Putting the literal first keeps a null id from throwing.
     */
    private boolean isSelect(List<TMInputOptVo> tmInputOptVoList) {
        for (int i = 0; i < tmInputOptVoList.size(); i++) {
            if ("field3".equals(tmInputOptVoList.get(i).getId())) {
                return true;
            }
        }
        return false;
    }
}
