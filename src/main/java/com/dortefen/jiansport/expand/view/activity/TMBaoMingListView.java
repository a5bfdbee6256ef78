/*
 * Builds one form row per sign-up participant from the event's option groups, keeps each row's
 * typed values in an index-keyed map, and turns them back into the option groups as JSON. initView
 * must run first: it expands the per-type head counts into consecutively keyed
 * TMBaoMingListViewExpendBean entries in map, prefills them from existing users, sets each fee's
 * head count and installs the adapter. The adapter binds each entry to a TMBaoMingListItemView
 * whose edit callback writes into that entry, and records its EditTexts in editMap. getJson
 * validates every entry through the two verify overloads, then rebuilds each group's user list by
 * reflection and serializes the groups with Gson.
 */
package com.dortefen.jiansport.expand.view.activity;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.IDCard;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vo.sigupOptions.TMInputOptVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsUserVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsVo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TMBaoMingListView extends RecyclerView
{
    private final String TAG = "(报名list组件)-";
    /**
     * Option groups, one per people type; index i pairs with index i of peopleTypeNumList, and
     * both initView and getJson change these objects in place.
     */
    List<TMSignupOptionsVo> signupOptionsVos;
    Handler handler = new Handler();
    /**
     * Head counts per people type, in the order they were passed to initView.
     */
    List<Integer> peopleTypeNumList;
    /**
     * Every participant's row state, keyed by a global index 0..n-1 that runs through all people
     * types in order; getJson, verify, edtClearFocus and the adapter all rely on the keys being
     * contiguous from 0.
     */
    Map<Integer, TMBaoMingListViewExpendBean> map = new HashMap<>();
    //将控件存入集合，在整个activity验证是否显示输入框错误
    Map<Integer, List<EditText>> editMap = new HashMap<>();
    Context context;

    /**
     * Locally saved profile values, used only to prefill the first row when signupWay is "1".
     */
    String myUserName, myUserPhone, myIdNum;

    public TMBaoMingListView(Context context)
    {
        this(context, null);
    }

    public TMBaoMingListView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public TMBaoMingListView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setNestedScrollingEnabled(false);
        setLayoutManager(new LinearLayoutManager(context));
        // The profile values are read once here, so later changes to the saved profile are not
        // seen by an existing view.
        TMShareSqlUtils shareSqlUtils = TMShareSqlUtils.getIntance(context);
        myUserName = shareSqlUtils.getString("name");
        myUserPhone = shareSqlUtils.getString("phoneNum");
        myIdNum = shareSqlUtils.getString("idNum");
    }

    //不进行滚动
    @Override
    public void scrollToPosition(int position)
    {
    }

    /**
     * 赛事signupOptionsVos
     * 报名方式signupWay
     * 各类报名人数
     */
    String signupWay;

    /**
     * peopleNumList[i] is the head count for signupOptionsVos[i], so the group list needs at least
     * as many entries as there are counts. Existing users prefill rows by position within their
     * group: user j of group i fills row j of that group, with field1..field7 going to input
     * indexes 0..6; higher indexes and missing users get an empty string.
     */
    public void initView(List<TMSignupOptionsVo> signupOptionsVos, String signupWay, Integer... peopleNumList)
    {
        this.signupOptionsVos = signupOptionsVos;
        map.clear();
        peopleTypeNumList = Arrays.asList(peopleNumList);
        // num is the global row key; for counts (2, 3) the first group gets keys 0-1 and the
        // second gets keys 2-4.
        int num = 0;
        //记录当前创建的item数量
        for (int i = 0; i < peopleTypeNumList.size(); i++)
        {

            for (int j = 0; j < peopleTypeNumList.get(i); j++)
            {

                TMBaoMingListViewExpendBean tmBaoMingListViewExpendBean = new TMBaoMingListViewExpendBean();
                tmBaoMingListViewExpendBean.setPeopleType(signupOptionsVos.get(i).getPeopleType());
                tmBaoMingListViewExpendBean.setInputOptList(signupOptionsVos.get(i).getInputOptList());

                // This local map shadows the field and holds input index to value for one person.
                Map<Integer, String> map = new HashMap<>();
                for (int k = 0; k < signupOptionsVos.get(i).getInputOptList().size(); k++)
                {
                    //获得已有的用户数据
                    String text = "";
                    if (signupOptionsVos.get(i).getSignupUserList() != null && signupOptionsVos.get(i).getSignupUserList().size() != 0)
                    {
                        if (signupOptionsVos.get(i).getSignupUserList() != null &&
                                signupOptionsVos.get(i).getSignupUserList().size() > j &&
                                signupOptionsVos.get(i).getSignupUserList().get(j) != null)
                        {
                            TMSignupOptionsUserVo userVo = signupOptionsVos.get(i).getSignupUserList().get(j);
                            if (k == 0)
                            {
                                text = userVo.getField1();
                            }
                            if (k == 1)
                            {
                                text = userVo.getField2();
                            }
                            if (k == 2)
                            {
                                text = userVo.getField3();
                            }
                            if (k == 3)
                            {
                                text = userVo.getField4();
                            }
                            if (k == 4)
                            {
                                text = userVo.getField5();
                            }
                            if (k == 5)
                            {
                                text = userVo.getField6();
                            }
                            if (k == 6)
                            {
                                text = userVo.getField7();
                            }
                        }
                    }
                    map.put(k, text);
                }
                tmBaoMingListViewExpendBean.setFieldsMap(map);

                // The bean's input list is the group's own list object, so every row of a group
                // shares one input configuration.
                this.map.put(num, tmBaoMingListViewExpendBean);
                num++;
            }
            //按报名方式设置报名费人数
            for (int i1 = 0; i1 < signupOptionsVos.get(i).getSignupFeeList().size(); i1++)
            {
                if ("1".equals(signupWay) || "2".equals(signupWay))
                {
                    signupOptionsVos.get(i).getSignupFeeList().get(i1).setNum("1");
                }
                else if ("3".equals(signupWay))
                {
                    signupOptionsVos.get(i).getSignupFeeList().get(i1).setNum(Integer.toString(peopleTypeNumList.get(i)));
                }
            }
        }

        // onBindViewHolder reads signupWay to decide whether the first row gets the self-signup
        // prefill.
        this.signupWay = signupWay;
        myAdapter = new MyAdapter();
        setAdapter(myAdapter);
    }

    private String type = "0";

    MyAdapter myAdapter;

    /**
     * 获得json串
     */
    public String getJson()
    {
        // Rows are validated in key order and the first failing row's result is returned at once.
        // That result is a marker string, not JSON, and its toast has already been shown; only
        // when every row passes is the JSON built.
        for (int i = 0; i < map.size(); i++)
        {
            String isVerify = verify(map.get(i), i);
            if (!"1".equals(isVerify))
            {
                return isVerify;
            }
        }
        int sum = 0;
        for (int i = 0; i < peopleTypeNumList.size(); i++)
        {
            sum += peopleTypeNumList.get(i);
            List<TMSignupOptionsUserVo> signupUserList = new ArrayList<>();
            // i1 starts at group i's first global key: sum already includes this group, so
            // subtracting its count gives the start. For counts (2, 3), group 1 covers keys 2 to
            // 4. The i == 0 branch yields the same value.
            int i1 = i == 0 ? 0 : sum - peopleTypeNumList.get(i);

            for (; i1 < sum; i1++)
            {
                TMSignupOptionsUserVo tmSignupOptionsUserVo = new TMSignupOptionsUserVo();
                try
                {
                    Class signupOptionUserVoClass = tmSignupOptionsUserVo.getClass(); //TMSignupOptionsUserVo的Class
                    //用户录入的数据
                    Map<Integer, String> datamap = this.map.get(i1).getFieldsMap();
                    //赛事对应的控件
                    List<TMInputOptVo> inputOptVoList = this.map.get(i1).getInputOptList();

                    for (int i2 = 0; i2 < inputOptVoList.size(); i2++)
                    {
                        // initView puts every input index into the map, so each input of the row
                        // is copied here.
                        if (datamap.containsKey(i2))
                        {
                            String key = inputOptVoList.get(i2).getId();
                            String value = datamap.get(i2); //得到每个key多对应value的值

                            // The setter name comes from the input id: "field3" becomes
                            // "setfield3", and replacing every lowercase f gives "setField3". An
                            // id containing other f letters has those changed too.
                            String fieldname = "set" + key;

                            fieldname = fieldname.replace("f", "F");

                            // getDeclaredMethod finds only methods declared on
                            // TMSignupOptionsUserVo itself, not inherited ones.
                            Method method = signupOptionUserVoClass.getDeclaredMethod(fieldname, String.class);
                            method.setAccessible(true);
                            method.invoke(tmSignupOptionsUserVo, value);
                        }
                    }
                } catch (NoSuchMethodException e)
                {
                    e.printStackTrace();
                } catch (SecurityException e)
                {
                    e.printStackTrace();
                } catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                } catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                } catch (InvocationTargetException e)
                {
                    e.printStackTrace();
                }
                // The user is added even after a reflection failure, so each group's list always
                // holds exactly its head count of users, some possibly with unset fields.
                signupUserList.add(tmSignupOptionsUserVo);
            }
            // This replaces the users that initView prefilled from, so the output holds only the
            // rows as they were edited.
            signupOptionsVos.get(i).setSignupUserList(signupUserList);
        }
        Gson gson = new Gson();
        String json = gson.toJson(signupOptionsVos);

        return json;
    }

    /**
     * Checks only the inputs whose required flag is "1", in input order, and stops at the first
     * failure. Returns "1" when every required input passes or none is required. Values are read
     * from map at position, so position must be the bean's own key.
     */
    private String verify(TMBaoMingListViewExpendBean tmBaoMingListViewExpendBean, int position)
    {
        String result = "1";
        List<TMInputOptVo> inputOptVoList = tmBaoMingListViewExpendBean.getInputOptList();
        for (int i2 = 0; i2 < inputOptVoList.size(); i2++)
        {
            Map<Integer, String> datamap = this.map.get(position).getFieldsMap();
            String verification = inputOptVoList.get(i2).getVerification();
            String content = datamap.get(i2);
            String errorMsg = inputOptVoList.get(i2).getErrorMsg();

            String requrie = inputOptVoList.get(i2).getRequired();

            if ("1".equals(requrie))
            {
                result = verify(verification, content, errorMsg, position);

                if (!"1".equals(result))
                {
                    break;
                }
            }

        }
        return result;
    }

    /**
     * 验证方法<br/>
     * 验证标识、验证内容、错误信息、brotherPosition
     */

    private String verify(String verificationFlag, String verificationContent, String tost, int brotherPosition)
    {
        // Returns "1" on success; otherwise it shows the error toast and returns a marker string
        // ending in brotherPosition.
        String result = "1";
        TMLogUtils.d(TAG, "验证标识：" + verificationFlag + "验证内容" + verificationContent);
        // With several rows, "[*]" in the message becomes the 1-based row number, so position 2
        // shows "3". With a single row the "第[*]个" phrase is removed.
        if (map.size() > 1)
        {
            tost = tost.replace("[*]", String.valueOf(brotherPosition + 1));
        }
        else
        {
            tost = tost.replace("第[*]个", "");
        }

        // Flags are compared against string resources, and a flag that matches none of them passes
        // unchecked. The checks are separate ifs, not else-ifs.
        if (getResources().getString(R.string.NonNempty).equals(verificationFlag))
        {
            TMLogUtils.d(TAG, "验证姓名:");
            if (verificationContent == null || "".equals(verificationContent))
            {
                showToast(tost);
                result = "小边帅比" + brotherPosition;
            }
        }

        if (getResources().getString(R.string.Phone).equals(verificationFlag))
        {
            TMLogUtils.d(TAG, "验证手机号：");
            if (verificationContent == null || "".equals(verificationContent) || !Utils.isphone(verificationContent))
            {
                showToast(tost);
                result = "小边帅比" + brotherPosition;
            }
        }

        if (getResources().getString(R.string.IdNum).equals(verificationFlag))
        {
            TMLogUtils.d(TAG, "验证身份证号");
            try
            {
                if (verificationContent != null)
                {
                    // A lowercase x is uppercased before validation, so an ID ending in x is
                    // checked as X.
                    verificationContent = verificationContent.replace("x", "X");
                }
                if (verificationContent == null || "".equals(verificationContent) || !IDCard.IDCardValidate(verificationContent))
                {
                    showToast(tost);
                    result = "小边帅比" + brotherPosition;
                }
            } catch (ParseException e)
            {
                showToast(tost);
                result = "小边帅比" + brotherPosition;
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 清除所有EditText焦点
     */
    public void edtClearFocus()
    {
        // Walks keys 0..size-1, so it relies on editMap holding a contiguous run of positions
        // starting at 0.
        for (int i = 0; i < editMap.size(); i++)
        {
            for (int j = 0; j < editMap.get(i).size(); j++)
            {
                editMap.get(i).get(j).clearFocus();
            }
        }
    }

    public void showToast(String message)
    {
        WYToast.showShortToast(context, message);
    }

    /**
     * 扩充实体类<br/>
     * 存入每个报名人的输入值以及人员类型和控件
     */
    public class TMBaoMingListViewExpendBean
    {
        //输入项配置
        private List<TMInputOptVo> inputOptList;

        //输入项序号与输入值
        Map<Integer, String> fieldsMap;

        String peopleType;

        public Map<Integer, String> getFieldsMap()
        {
            return fieldsMap;
        }

        public void setFieldsMap(Map<Integer, String> benBeans)
        {
            this.fieldsMap = benBeans;
        }

        public List<TMInputOptVo> getInputOptList()
        {
            return inputOptList;
        }

        public void setInputOptList(List<TMInputOptVo> inputOptList)
        {
            this.inputOptList = inputOptList;
        }

        public String getPeopleType()
        {
            // A null people type reads as an empty string.
            return peopleType != null ? peopleType : "";
        }

        public void setPeopleType(String peopleType)
        {
            this.peopleType = peopleType;
        }

        boolean isDrawView = false;

        public boolean isDrawView()
        {
            return isDrawView;
        }

        public void setDrawView(boolean drawView)
        {
            isDrawView = drawView;
        }
    }

    /**
     * Binds the rows in map; the item count is the number of rows that initView built.
     */
    private class MyAdapter extends Adapter<ViewHolder>
    {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return new ViewHolder(new TMBaoMingListItemView(context));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position)
        {
            //本人报名时，空的前三项用本地保存的用户信息填充
            if ("1".equals(signupWay) && position == 0)
            {
                if (!"".equals(map.get(position).getFieldsMap().get(0)))
                {
                    map.get(position).getFieldsMap().put(0, map.get(position).getFieldsMap().get(0));
                }
                else if (!"".equals(myUserName))
                {
                    map.get(position).getFieldsMap().put(0, myUserName);
                }

                if (!"".equals(map.get(position).getFieldsMap().get(1)))
                {
                    map.get(position).getFieldsMap().put(1, map.get(position).getFieldsMap().get(1));
                }
                else if (!"".equals(myUserPhone))
                {
                    map.get(position).getFieldsMap().put(1, myUserPhone);
                }

                if (!"".equals(map.get(position).getFieldsMap().get(2)))
                {
                    map.get(position).getFieldsMap().put(2, map.get(position).getFieldsMap().get(2));
                }
                else if ("field3".equals(map.get(position).getInputOptList().get(2).getId()) && !"".equals(myIdNum))
                {
                    map.get(position).getFieldsMap().put(2, myIdNum);
                }

            }


            //保存该item的输入框
            List<EditText> itemEdtList = new ArrayList<>();
            // The callback matches the edited field id against every input of this row and writes
            // the text at each matching index. position is captured at bind time, and each later
            // bind installs a new callback for the new position.
            List<EditText> edtList = holder.baoMingListItemView.initView(map.get(position), (fieldId, text) ->
            {
                TMLogUtils.d("报名item: ", "输入框数据：" + text);
                //按输入项id写入对应序号的值
                List<TMInputOptVo> list = map.get(position).getInputOptList();
                for (int fieldLength = 0; fieldLength < list.size(); fieldLength++)
                {
                    if (fieldId.equals(list.get(fieldLength).getId()))
                    {
                        map.get(position).getFieldsMap().put(fieldLength, text);
                    }
                }

            });

            // Each bind replaces this position's editMap entry with a copy of the returned list; a
            // null list leaves any older entry in place.
            if (edtList != null)
            {
                itemEdtList.addAll(edtList);
                editMap.put(position, itemEdtList);
            }

        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public int getItemCount()
        {
            return map.size();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder
    {
        TMBaoMingListItemView baoMingListItemView;

        public ViewHolder(View itemView)
        {
            super(itemView);
            // onCreateViewHolder always passes a TMBaoMingListItemView, so this cast holds.
            baoMingListItemView = (TMBaoMingListItemView) itemView;
        }

    }

}
