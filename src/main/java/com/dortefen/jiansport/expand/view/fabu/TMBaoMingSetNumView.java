/*
 * Edits the sign-up settings of an activity being set up: the sign-up way (single "1", team "2",
 * parent-child "3"), the headcount, the team size, a list of fee rows and the per-person input
 * fields. The constructor reads stored values through DBUtil and calls init, which rebuilds
 * signupOptionsVos and the fee RecyclerView for the chosen way and hands the same list to
 * TMBaoMingPeopleOptionsView. Fee rows edit signupOptionsVos in place, but only when one of their
 * EditTexts loses focus, so typed text reaches the list after clearEditFocus or another focus
 * change. save validates that list and the two counts, normalizes fees and titles, and persists
 * everything with the options as JSON.
 */
package com.dortefen.jiansport.expand.view.fabu;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity2;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.sql.DBContantDic;
import com.dortefen.jiansport.expand.sql.util.DBUtil;
import com.dortefen.jiansport.expand.view.TMBottomHintListPop;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.sigupOptions.TMInputOptVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsFeeVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TMBaoMingSetNumView extends RelativeLayout implements View.OnClickListener{

    private final String TAG = "报名设置——view";
    /**
     * Title that save gives to any fee row whose amount is zero and whose title is blank.
     */
    private final String restartFeeTitle = "报名费";

    Context context;
    RelativeLayout numRl;//报名人数
    EditText numEdt;//报名人数
    RelativeLayout teamPeopleNumRl;//团队人数
    EditText teamMemberNumEdt;//团队成员数量
    RelativeLayout signupWayRl;//报名方式
    TextView sigupWayText;//报名方式
    TextView numText;//人数
    RecyclerView recyclerView;//金额
    TMBaoMingPeopleOptionsView optionsView;//人员信息
    LinearLayout addFeeLl;//添加费用

    /**
     * Sign-up way code, matching the labels set in initx: "1" single, "2" team, "3" parent-child.
     * The constructor replaces this default with the stored value, and initx sets it whenever the
     * options are rebuilt.
     */
    String signupWay = "1";//报名方式
    /**
     * Kept equal to teamMemberNumEdt's text by its watcher; save requires it only in way "2".
     */
    String teamMemberNum = "";//团队人员数量
    /**
     * Kept equal to numEdt's text by its watcher; save accepts it blank but requires a number when
     * it is given.
     */
    String signupTotalNum = "";//报名总人数

    /**
     * Index 0 holds people type "1" (single, team or parent) and index 1, added in way "3", people
     * type "2" (child). Fees in each entry's fee list are strings in hundredths of the typed
     * amount, and in way "3" both fee lists are kept the same length, row for row.
     */
    List<TMSignupOptionsVo> signupOptionsVos;
    /**
     * True until the first init call, which then loads whatever way it is given.
     */
    boolean isFrist = true;
    /**
     * Maps each bound row position to its title field and its two fee fields so focus can be
     * cleared on every row; rebinding a position replaces its entry.
     */
    Map<Integer,List<EditText>> editMap = new HashMap<>();
    /**
     * Runs the delayed adapter rebuilds and the colour restore on the looper of the thread that
     * created the view.
     */
    Handler handler = new Handler();

    public TMBaoMingSetNumView(Context context) {
        this(context,null);
    }

    public TMBaoMingSetNumView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Inflates the layout, adds it to this view, finds the child views and attaches the watchers
     * and click listeners. It then loads stored values and calls init with the stored way.
     */
    public TMBaoMingSetNumView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.tm_bao_ming_set_num_view, null);
        numRl = (RelativeLayout) view.findViewById(R.id.bao_ming_set_num_rl);
        numEdt = (EditText) view.findViewById(R.id.baoming_set_num_edt);
        teamPeopleNumRl = (RelativeLayout) view.findViewById(R.id.baoming_set_team_people_num_rl);
        teamMemberNumEdt = (EditText) view.findViewById(R.id.baoming_set_team_people_num_edt);
        signupWayRl = (RelativeLayout) view.findViewById(R.id.baoming_set_way_rl);
        sigupWayText = (TextView) view.findViewById(R.id.baoming_set_state_text);
        numText = (TextView) view.findViewById(R.id.bao_ming_set_num_text);
        recyclerView = (RecyclerView) view.findViewById(R.id.baoming_set_fee_recycler);
        optionsView = (TMBaoMingPeopleOptionsView) view.findViewById(R.id.baoming_set_user_option_view);
        addFeeLl = (LinearLayout) view.findViewById(R.id.baoming_set_add_fee_ll);

        addView(view);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The two watchers copy each edit into signupTotalNum and teamMemberNum. This is the only
        // way those strings change, so clearing or setting the fields also resets them.
        numEdt.addTextChangedListener(new TMBaoMingSetEdtTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                signupTotalNum = s.toString();
            }
        });

        teamMemberNumEdt.addTextChangedListener(new TMBaoMingSetEdtTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                teamMemberNum = s.toString();
            }
        });

        signupWayRl.setOnClickListener(this);
        addFeeLl.setOnClickListener(this);


        //获取本地存储数据
        signupWay = DBUtil.getBaoMingSetSignupWays();
        // The stored text is set after the watchers are attached, so it also fills signupTotalNum
        // and teamMemberNum; an empty stored value leaves both the field and its string empty.
        String signupTotalNumStr = DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.SignupTotalNum);
        if(!"".equals(signupTotalNumStr)){
            numEdt.setText(signupTotalNumStr);
        }

        String teamMemberNumStr = DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.TeamMemberNum);
        if(!"".equals(teamMemberNumStr)){
            teamMemberNumEdt.setText(teamMemberNumStr);
        }

        //初始化
        init(signupWay);
    }

    /**
     * The first call always runs initx. Later calls run it only when the code differs from the
     * current signupWay, so picking the way already shown leaves the rows as they are.
     */
    private void init(String signupWay) {
        if(isFrist){//第一次初始化，无论如何都要加载，加载完之后才能使用
            isFrist = false;
            initx(signupWay);
        }else{//如果不是第一次初始化，则判断现在和之前的方式是否有变化，如果有变化则重新加载
            if(!signupWay.equals(this.signupWay)){
                initx(signupWay);
            }
        }
    }

    /**
     * Rebuilds signupOptionsVos for the given way, then sets the labels, a fresh fee adapter and
     * the default input fields, and passes the list to optionsView. signupWay is assigned first
     * because initData reads the field to decide whether to add the child entry.
     */
    public void initx(String signupWay){
        this.signupWay = signupWay;

        //初始化数据 先从本地获取 然后判断signupOptionsVos数量，如果不够加到界面
        String dataStr = DBUtil.getBaoMingSetSignupOptions();
        // With no stored JSON the list starts from the defaults in initData.
        if(dataStr == null || "".equals(dataStr)){
            initData();
        }else{
            Gson gson = new Gson();
            // Gson rebuilds the list from the JSON written by save; a null or empty result falls
            // back to the defaults.
            signupOptionsVos = gson.fromJson(dataStr,new TypeToken<List<TMSignupOptionsVo>>(){}.getType());
            if(signupOptionsVos == null || signupOptionsVos.size() == 0){
                initData();
            }
            // A stored list with a single entry, opened in way "3", gets a child entry with one
            // zero fee, so that index 1 exists for the switch below and for the adapter. For
            // example, a stored list of one entry becomes two, the second holding fee "0".
            if(signupWay.equals("3") && signupOptionsVos.size() == 1){
                signupOptionsVos.add(new TMSignupOptionsVo());
                signupOptionsVos.get(1).setSignupFeeList(new ArrayList<TMSignupOptionsFeeVo>());
                signupOptionsVos.get(1).getSignupFeeList().add(new TMSignupOptionsFeeVo());
                signupOptionsVos.get(1).getSignupFeeList().get(0).setFee("0");
            }
        }

        // Each branch sets the add-fee button (shown only in way "3"), the way label, the count
        // label, the team-size row and a new adapter, then marks the people types. An entry with
        // no input fields gets defaults: name and phone for entry 0, with the name retitled as the
        // parent's name in way "3", and a baby-name field for entry 1. Any other code skips the
        // switch.
        switch (signupWay){
            case "1"://单人
                addFeeLl.setVisibility(View.GONE);
                sigupWayText.setText("单人");
                numText.setText("报名人数");
                teamPeopleNumRl.setVisibility(View.GONE);
                recyclerView.setAdapter(new MyAdapter());

                signupOptionsVos.get(0).setPeopleType("1");

                if(signupOptionsVos.get(0).getInputOptList() == null || signupOptionsVos.get(0).getInputOptList().size() == 0){
                    List<TMInputOptVo> list = new ArrayList<>();
                    list.add(getNameInputOptVo());
                    list.add(getPhoneInputOptVo());
                    signupOptionsVos.get(0).setInputOptList(list);
                }
                break;
            case "2"://团队
                addFeeLl.setVisibility(View.GONE);
                sigupWayText.setText("团队");
                numText.setText("团队数量");
                teamPeopleNumRl.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(new MyAdapter());

                signupOptionsVos.get(0).setPeopleType("1");

                if(signupOptionsVos.get(0).getInputOptList() == null || signupOptionsVos.get(0).getInputOptList().size() == 0){
                    List<TMInputOptVo> list = new ArrayList<>();
                    list.add(getNameInputOptVo());
                    list.add(getPhoneInputOptVo());
                    signupOptionsVos.get(0).setInputOptList(list);
                }
                break;
            case "3"://亲子
                addFeeLl.setVisibility(View.VISIBLE);
                sigupWayText.setText("亲子");
                numText.setText("报名人数");
                teamPeopleNumRl.setVisibility(View.GONE);
                recyclerView.setAdapter(new MyAdapter());

                signupOptionsVos.get(0).setPeopleType("1");
                signupOptionsVos.get(1).setPeopleType("2");

                if(signupOptionsVos.get(0).getInputOptList() == null || signupOptionsVos.get(0).getInputOptList().size() == 0){
                    List<TMInputOptVo> list = new ArrayList<>();
                    TMInputOptVo tmInputOptVo = getNameInputOptVo();
                    tmInputOptVo.setTitle("家长姓名");
                    list.add(tmInputOptVo);
                    list.add(getPhoneInputOptVo());
                    signupOptionsVos.get(0).setInputOptList(list);
                }

                if(signupOptionsVos.get(1).getInputOptList() == null || signupOptionsVos.get(1).getInputOptList().size() == 0){
                    List<TMInputOptVo> list = new ArrayList<>();
                    TMInputOptVo tmInputOptVo = getNameInputOptVo();
                    tmInputOptVo.setTitle("宝宝姓名");
                    list.add(tmInputOptVo);
                    signupOptionsVos.get(1).setInputOptList(list);
                }
                break;
        }

        // optionsView receives this same list instance plus a separate ID-number field descriptor.
        optionsView.initView(signupOptionsVos,signupWay,getIdNumInputOptVo());
    }

    /**
     * Default options: entry 0 with one fee of "0", plus a matching child entry when signupWay is
     * "3".
     */
    private void initData() {
        signupOptionsVos = new ArrayList<>();
        signupOptionsVos.add(new TMSignupOptionsVo());
        signupOptionsVos.get(0).setSignupFeeList(new ArrayList<TMSignupOptionsFeeVo>());
        signupOptionsVos.get(0).getSignupFeeList().add(new TMSignupOptionsFeeVo());
        signupOptionsVos.get(0).getSignupFeeList().get(0).setFee("0");
        if(signupWay.equals("3")) {
            signupOptionsVos.add(new TMSignupOptionsVo());
            signupOptionsVos.get(1).setSignupFeeList(new ArrayList<TMSignupOptionsFeeVo>());
            signupOptionsVos.get(1).getSignupFeeList().add(new TMSignupOptionsFeeVo());
            signupOptionsVos.get(1).getSignupFeeList().get(0).setFee("0");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.baoming_set_way_rl://报名方式
                // Plays the tap animation on the way label before opening the choice pop-up.
                Utils.viewClickBigAnim(context,sigupWayText);
                // The context is cast, so this view must be hosted by a TMBaseActivity2 for the
                // keyboard to be hidden.
                TMBaseActivity2 ac = (TMBaseActivity2) context;
                ac.hideSoftKeyBoard();
                new TMBottomHintListPop(context)
                        .initView("单人","团队","亲子")
                        .setListener(new TMBottomHintListPop.TMBottomHintListPopItemClickListener() {
                            @Override
                            public void result(String content) {
                                // After a pick, the stored options are set to an empty string and
                                // both count fields are emptied, which also empties their strings
                                // through the watchers. init then runs with the code matching the
                                // picked label.
                                sigupWayText.setText(content);
                                //清空数据
                                DBUtil.setBaoMingSetSignupOptions("");
                                numEdt.setText("");
                                teamMemberNumEdt.setText("");

                                if(content.equals("单人")){
                                    init("1");
                                }else if(content.equals("团队")){
                                    init("2");
                                }else if(content.equals("亲子")){
                                    init("3");
                                }
                            }
                        }).showPop(TMBaoMingSetNumView.this);
                break;
            case R.id.baoming_set_add_fee_ll://添加费用
                // Appends a zero fee at the same index in both entries, which keeps the parent and
                // child lists row for row. This uses entry 1, which exists in way "3", the only
                // way that shows this button.
                signupOptionsVos.get(0).getSignupFeeList().add(new TMSignupOptionsFeeVo());
                signupOptionsVos.get(0).getSignupFeeList().get(signupOptionsVos.get(0).getSignupFeeList().size() - 1).setFee("0");
                signupOptionsVos.get(1).getSignupFeeList().add(new TMSignupOptionsFeeVo());
                signupOptionsVos.get(1).getSignupFeeList().get(signupOptionsVos.get(1).getSignupFeeList().size() - 1).setFee("0");

                // Clearing focus first lets each row's focus listener write its typed text into
                // the list. Then a fresh adapter, posted 50 ms later, rebinds every row from the
                // list, including the new one.
                for(int i = 0; i < editMap.size(); i ++){
                    for(int x = 0; x < editMap.get(i).size(); x ++){
                        editMap.get(i).get(x).clearFocus();
                    }
                }

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setAdapter(new MyAdapter());
                    }
                }, 50);
                break;
        }
    }

    /**
     * 保存
     */
    public boolean save() {
        // save checks in this order: the team size in way "2" (present, numeric, not zero), the
        // headcount (numeric if present), and every fee against Utils.isMoney. It then normalizes
        // fees and titles and persists. At the first failure it shows a toast and returns false;
        // fee normalization done before a failing title check stays in the list.
        if(signupWay.equals("2")){
            if(teamMemberNum == null || "".equals(teamMemberNum)){
                showToast("请输入团队成员数量");
                return false;
            }else if(!Utils.isNum(teamMemberNum) || Double.parseDouble(teamMemberNum) == 0){
                showToast("请输入正确的团队成员数量");
                return false;
            }
        }

        if(signupTotalNum != null && !"".equals(signupTotalNum) && !Utils.isNum(signupTotalNum)){
            showToast("请输入正确的报名人员数量");
            return false;
        }


        for(int i = 0; i < signupOptionsVos.size(); i ++){
            List<TMSignupOptionsFeeVo> list = signupOptionsVos.get(i).getSignupFeeList();
            for(int x = 0; x < list.size(); x ++){
                String fee = list.get(x).getFee();
                if(!Utils.isMoney(fee)){
                    showToast("请输入正确的金额");
                    return false;
                }
            }
        }

        for(int i = 0; i < signupOptionsVos.size(); i ++){
            List<TMSignupOptionsFeeVo> list = signupOptionsVos.get(i).getSignupFeeList();
            for(int x = 0; x < list.size(); x ++){
                String fee = list.get(x).getFee();
                // Stored fees are already hundredths, so this only drops any decimal part, for
                // example "1250.0" becomes "1250". A blank fee becomes "0" in the next check,
                // which tests the value read before this step.
                if(!"0".equals(fee) && !"".equals(fee)){
                    list.get(x).setFee(Integer.toString((int) (Double.parseDouble(fee))));
                }
                if("".equals(fee)){
                    list.get(x).setFee("0");
                }
            }
        }

        for(int i = 0; i < signupOptionsVos.size(); i ++){
            List<TMSignupOptionsFeeVo> list = signupOptionsVos.get(i).getSignupFeeList();
            for(int x = 0; x < list.size(); x ++){
                String title = list.get(x).getTitle();
                String fee = list.get(x).getFee();
                // A zero-fee row with a blank title gets restartFeeTitle, while a row with a
                // non-zero fee must have a title or save fails.
                if("0".equals(fee)){
                    if("".equals(title) || title == null){
                        list.get(x).setTitle(restartFeeTitle);
                    }
                }else{
                    if("".equals(title) || title == null){
                        showToast("请输入费用名称");
                        return false;
                    }
                }
            }
        }

        Gson gson = new Gson();
        // All four values go to DBUtil in one call, the options as the JSON that initx reads back.
        DBUtil.setBaoMingSetNumViewData(signupWay,signupTotalNum,teamMemberNum,gson.toJson(signupOptionsVos));
        return true;
    }

    /**
     * Clears focus on every row in editMap, so a focused field's listener writes its text into
     * signupOptionsVos. The loop walks keys 0 to size-1, matching positions bound from 0 upward.
     */
    public void clearEditFocus(){
        for(int i = 0; i < editMap.size(); i ++){
            for(int x = 0; x < editMap.get(i).size(); x ++){
                editMap.get(i).get(x).clearFocus();
            }
        }
    }

    /**
     * colorId is a colour value, not a resource id; the callers pass getColor(R.color.black). The
     * text turns red, its alpha fades out and back three times over 300 ms, and the colour is
     * restored after the same 300 ms.
     */
    public void warnAlphaAnim(final EditText view, final int colorId){
        view.setTextColor(getResources().getColor(R.color.red));
        ObjectAnimator oa = new ObjectAnimator();
        oa = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f,1f, 0f,1f, 0f,1f);
        oa.setDuration(300);
        oa.start();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setTextColor(colorId);
            }
        }, 300);
    }

    /**
     * Shows str as a short toast through WYToast.
     */
    public void showToast(String str){
        WYToast.showShortToast(context,str);
    }


    /**
     * Supplies empty before and during callbacks, so the two watchers only implement
     * afterTextChanged.
     */
    private abstract class TMBaoMingSetEdtTextChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public abstract void afterTextChanged(Editable s);
    }

    /**
     * Views of one fee row: the title, the first fee, the second (child) fee, the first fee's
     * label, the container of the second fee and the remove button.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        EditText feeTitleEdt;
        EditText peopleType1FeeEdt;
        EditText peopleType2FeeEdt;
        TextView peopleType1Text;
        RelativeLayout peopleType2Rl;
        RelativeLayout removeRl;
        public ViewHolder(View itemView) {
            super(itemView);
            feeTitleEdt = (EditText) itemView.findViewById(R.id.baoming_set_peopletype1_title_text);
            peopleType1FeeEdt = (EditText) itemView.findViewById(R.id.baoming_set_peopletype1_fee_edt);
            peopleType2FeeEdt = (EditText) itemView.findViewById(R.id.baoming_set_peopletype2_fee_edt);
            peopleType1Text = (TextView) itemView.findViewById(R.id.baoming_set_peopletype1_text);
            peopleType2Rl = (RelativeLayout) itemView.findViewById(R.id.baoming_set_peopletype2_fee_rl);
            removeRl = (RelativeLayout) itemView.findViewById(R.id.baoming_set_recycler_item_remove_rl);
        }
    }




    /**
     * The adapter is replaced with a new instance after every change instead of being notified.
     * Its rows follow the fee list of entry 0, and in way "3" row i also shows fee i of entry 1.
     */
    class MyAdapter extends RecyclerView.Adapter<ViewHolder>{

        int itemSize = 1;

        private MyAdapter() {
        }

        public void setItemSize(int itemSize) {
            this.itemSize = itemSize;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_baoming_set_fee_recycler_item,null));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Registering the row's three fields under its position lets the add, remove and
            // clearEditFocus paths clear their focus.
            List<EditText> list = new ArrayList<>();
            list.add(holder.feeTitleEdt);
            list.add(holder.peopleType1FeeEdt);
            list.add(holder.peopleType2FeeEdt);
            editMap.put(position,list);

            // Ways "1" and "2" show one amount and no remove button. Way "3" shows the parent and
            // child amounts, with remove hidden while only one row is left, so that row cannot be
            // deleted.
            if(signupWay.equals("1") || signupWay.equals("2")){
                holder.peopleType2Rl.setVisibility(View.GONE);
                holder.peopleType1Text.setText("金额");

                holder.removeRl.setVisibility(View.GONE);
            }else if(signupWay.equals("3")){
                holder.peopleType2Rl.setVisibility(View.VISIBLE);
                holder.peopleType1Text.setText("家长金额");

                holder.removeRl.setVisibility(View.VISIBLE);
                if(signupOptionsVos.get(0).getSignupFeeList().size() == 1){
                    holder.removeRl.setVisibility(View.GONE);
                }
            }

            String str1 = signupOptionsVos.get(0).getSignupFeeList().get(position).getTitle();
            holder.feeTitleEdt.setText(str1);


            // Stored hundredths are shown in units: "1250" is passed to Utils.feeFromate as 12.5,
            // while a blank fee or "0" leaves the field empty.
            String str2 = signupOptionsVos.get(0).getSignupFeeList().get(position).getFee();
            if("".equals(str2) || "0".equals(str2)){
                holder.peopleType1FeeEdt.setText("");
            }else{
                // A fee kept as typed because it is not a number is shown as is.
                try {
                    holder.peopleType1FeeEdt.setText(Utils.feeFromate(Double.parseDouble(str2) / 100.00));
                } catch (NumberFormatException e) {
                    holder.peopleType1FeeEdt.setText(str2);
                }
            }


            if(signupWay.equals("3")){
                // The child amount is read from entry 1 at the same position, which relies on the
                // two fee lists having the same length.
                String str3 = signupOptionsVos.get(1).getSignupFeeList().get(position).getFee();
                if("".equals(str3) || "0".equals(str3)){
                    holder.peopleType2FeeEdt.setText("");
                }else{
                    try {
                        holder.peopleType2FeeEdt.setText(Utils.feeFromate(Double.parseDouble(str3) / 100.00));
                    } catch (NumberFormatException e) {
                        holder.peopleType2FeeEdt.setText(str3);
                    }
                }
            }

            // On focus loss the trimmed title is written to entry 0, and in way "3" also to entry
            // 1 at the same position, so both people types share one title per row.
            holder.feeTitleEdt.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!hasFocus){
                        signupOptionsVos.get(0).getSignupFeeList().get(position).setTitle(holder.feeTitleEdt.getText().toString().trim());
                        if(signupWay.equals("3")){
                            signupOptionsVos.get(1).getSignupFeeList().get(position).setTitle(holder.feeTitleEdt.getText().toString().trim());
                        }
                    }
                }
            });

            holder.feeTitleEdt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.feeTitleEdt.requestFocus();
                }
            });



            //1金额
            holder.peopleType1FeeEdt.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // An empty field counts as "0". Otherwise the text is scaled by 100 and rounded
                    // to an int, so "12.5" is stored as "1250" and "0.29" as "29". Text that is not
                    // a number is stored as typed. The size check skips positions the list no
                    // longer has.
                    if(!hasFocus){
                        String str = holder.peopleType1FeeEdt.getText().toString().trim();

                        if(str == null || str.equals("")){
                            str = "0";
                        }

                        if(signupOptionsVos.size() > 0 && (position < signupOptionsVos.get(0).getSignupFeeList().size())){
                            String fee;
                            try {
                                fee = Integer.toString((int) Math.round(Double.parseDouble(str) * 100.00));
                            } catch (NumberFormatException e) {
                                fee = str;
                            }
                            signupOptionsVos.get(0).getSignupFeeList().get(position).setFee(fee);
                        }

                        // The check runs on the raw text after the fee is written, so an invalid
                        // amount is still kept in the list and is then flagged with a red blink
                        // and a toast.
                        if(!Utils.isMoney(str)){
                            warnAlphaAnim(holder.peopleType1FeeEdt,context.getResources().getColor(R.color.black));
                            showToast("请输入正确的金额");
                        }
                    }
                }
            });

            holder.peopleType1FeeEdt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.peopleType1FeeEdt.requestFocus();
                }
            });


            //2金额
            holder.peopleType2FeeEdt.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Works like the first fee's listener, but writes into entry 1 and needs that
                    // entry to exist with a fee at this position.
                    if(!hasFocus){
                        String str = holder.peopleType2FeeEdt.getText().toString().trim();

                        if(str == null || str.equals("")){
                            str = "0";
                        }

                        if(signupOptionsVos.size() > 1 && (position < signupOptionsVos.get(1).getSignupFeeList().size())){
                            String fee;
                            try {
                                fee = Integer.toString((int) Math.round(Double.parseDouble(str) * 100.00));
                            } catch (NumberFormatException e) {
                                fee = str;
                            }
                            signupOptionsVos.get(1).getSignupFeeList().get(position).setFee(fee);
                        }

                        if(!Utils.isMoney(str)){
                            warnAlphaAnim(holder.peopleType2FeeEdt,context.getResources().getColor(R.color.black));
                            showToast("请输入正确的金额");
                        }
                    }
                }
            });

            holder.peopleType2FeeEdt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.peopleType2FeeEdt.requestFocus();
                }
            });

            // Acts only in way "3" while the captured position is still inside the list. Focus is
            // cleared first so that typed values are written to the list. Once the dialog is
            // confirmed, the same index is removed from both fee lists 50 ms later and a new
            // adapter renumbers the rows.
            holder.removeRl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(signupWay.equals("3") && (position < signupOptionsVos.get(0).getSignupFeeList().size())){
                        for(int i = 0; i < editMap.size(); i ++){
                            for(int x = 0; x < editMap.get(i).size(); x ++){
                                editMap.get(i).get(x).clearFocus();
                            }
                        }

                        new TMSystemDialog(context,getResources().getString(R.string.system_dialog_title),
                                "是否删除此项","确认")
                                .setAffirmClickListener(new TMSystemDialog.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                signupOptionsVos.get(0).getSignupFeeList().remove(position);
                                                if(signupOptionsVos.size() > 1){
                                                    signupOptionsVos.get(1).getSignupFeeList().remove(position);
                                                }
                                                recyclerView.setAdapter(new MyAdapter());
                                            }
                                        },50);
                                    }
                                }).show();
                    }
                }
            });
        }

        /**
         * The row count follows the fee list of entry 0.
         */
        @Override
        public int getItemCount() {
            return signupOptionsVos.get(0).getSignupFeeList().size();
        }
    }

    /**
     * Each call returns a new object, so initx can retitle one copy for the parent or baby without
     * changing the others. The field is "field1", a required input with verification "nonNempty".
     */
    private TMInputOptVo getNameInputOptVo(){
        TMInputOptVo tmInputOptVo = new TMInputOptVo();
        tmInputOptVo.setId("field1");
        tmInputOptVo.setTitle("姓名");
        tmInputOptVo.setRequired("1");
        tmInputOptVo.setErrorMsg("请输入第[*]个正确的姓名");
        tmInputOptVo.setPrompt("请输入您的姓名");
        tmInputOptVo.setType("input");
        tmInputOptVo.setVerification("nonNempty");
        return tmInputOptVo;
    }

    /**
     * Required phone input "field2" with verification "phone", added after the name in entry 0.
     */
    private TMInputOptVo getPhoneInputOptVo(){
        TMInputOptVo tmInputOptVo = new TMInputOptVo();
        tmInputOptVo.setId("field2");
        tmInputOptVo.setTitle("手机号");
        tmInputOptVo.setRequired("1");
        tmInputOptVo.setErrorMsg("请输入第[*]个正确的手机号");
        tmInputOptVo.setPrompt("请输入您的手机号");
        tmInputOptVo.setType("input");
        tmInputOptVo.setVerification("phone");
        return tmInputOptVo;
    }

    /**
     * Required ID-number input "field3" with verification "idNum", passed only to
     * optionsView.initView and not put into any entry here.
     */
    private TMInputOptVo getIdNumInputOptVo(){
        TMInputOptVo tmInputOptVo = new TMInputOptVo();
        tmInputOptVo.setId("field3");
        tmInputOptVo.setTitle("身份证");
        tmInputOptVo.setRequired("1");
        tmInputOptVo.setErrorMsg("请输入第[*]个正确的身份证");
        tmInputOptVo.setPrompt("请输入您的身份证");
        tmInputOptVo.setType("input");
        tmInputOptVo.setVerification("idNum");
        return tmInputOptVo;
    }
}
