/*
 * Shows a bottom pop-up with three linked wheels for province, city and district, filled from a
 * region XML asset. Callers set the starting names with the chained setters, then call setUpData,
 * then showPop. Turning a wheel calls onChanged, which rebuilds the lower wheels and copies the
 * three selected names into the m* fields through readCurrent. The confirm button passes those
 * fields to the listener. The fields hold the caller's starting names until setUpData runs and the
 * live selection after that.
 */
package com.dortefen.jiansport.expand.selectAdressView;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.other.AnalyXmlHelper;
import com.dortefen.jiansport.expand.selectAdressView.widget.OnWheelChangedListener;
import com.dortefen.jiansport.expand.selectAdressView.widget.WheelView;
import com.dortefen.jiansport.expand.selectAdressView.widget.adapters.WheelViewAdapter;
import com.dortefen.jiansport.expand.vo.CityBean;
import com.dortefen.jiansport.expand.vo.RegionBean;
import com.dortefen.jiansport.expand.vo.StateBean;
import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级滚轮选择弹框：数据来自 assets/tm_select_adress_region.xml（AnalyXmlHelper 解析），
 * 打开时停在传入的省、市、区上，点确定回调选中的名字。
 */
public class TMSelectAdressPop extends TMBasePopWindow implements OnWheelChangedListener {

    /**
     * Opened from the app assets each time setUpData runs; the file is parsed again on every call.
     */
    private static final String REGION_FILE = "tm_select_adress_region.xml";

    WheelView provinceWheel;
    WheelView cityWheel;
    WheelView areaWheel;
    TextView cancleText;
    TextView affirmText;
    View topView;
    LinearLayout bigLl;

    /**
     * Province list with nested cities and districts; every wheel index is looked up in it. It is
     * empty rather than null once setUpData has run.
     */
    List<StateBean> stateList;
    /**
     * Before setUpData this holds the name the wheel should start on; afterwards readCurrent
     * overwrites it with the selected name.
     */
    String mCurrentProviceName;
    String mCurrentCityName;
    String mAddressName;
    SelectAdressListener selectAdressListener;

    /**
     * 选中的省、市、区
     */
    public interface SelectAdressListener {
        void result(String province, String city, String area);
    }

    public TMSelectAdressPop(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_select_adress_pop;
    }

    @Override
    protected void initView() {
        provinceWheel = bind(R.id.tm_select_adress_pop_province_wheel);
        cityWheel = bind(R.id.tm_select_adress_pop_city_wheel);
        areaWheel = bind(R.id.tm_select_adress_pop_area_wheel);
        cancleText = bind(R.id.tm_select_adress_pop_cancle_text);
        affirmText = bind(R.id.tm_select_adress_pop_affirm_text);
        topView = bind(R.id.tm_select_adress_pop_top_view);
        bigLl = bind(R.id.tm_select_adress_pop_big_ll);
    }

    @Override
    protected void setClickListener() {
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        areaWheel.addChangingListener(this);
        cancleText.setOnClickListener(v -> hidePop());
        topView.setOnClickListener(v -> hidePop());
        // The listener is called only when a region list was loaded, so a failed read never
        // reports empty names. The pop-up closes in every case.
        affirmText.setOnClickListener(v -> {
            if (selectAdressListener != null && stateList != null && stateList.size() > 0) {
                selectAdressListener.result(mCurrentProviceName, mCurrentCityName, mAddressName);
            }
            hidePop();
        });
    }

    @Override
    protected View getAnimBigView() {
        return bigLl;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Setters store the starting names only; they have no effect until setUpData is called after
     * them.
     */
    public TMSelectAdressPop setmCurrentProviceName(String mCurrentProviceName) {
        this.mCurrentProviceName = mCurrentProviceName;
        return this;
    }

    public TMSelectAdressPop setmCurrentCityName(String mCurrentCityName) {
        this.mCurrentCityName = mCurrentCityName;
        return this;
    }

    public TMSelectAdressPop setmAddressName(String mAddressName) {
        this.mAddressName = mAddressName;
        return this;
    }

    /**
     * 读取省市区列表，三个滚轮停在已设置的省、市、区上（没有设置或找不到时停在第一个）
     */
    public TMSelectAdressPop setUpData() {
        // The callback assigns the parsed states; if the read throws or the callback never runs,
        // stateList stays null and becomes empty below.
        try (InputStream is = context.getAssets().open(REGION_FILE)) {
            new AnalyXmlHelper().parse(is, (states, stateAndCityMap, cityAndRegionMap) -> stateList = states);
        } catch (Exception e) {
            TMLogUtils.d("选择地址", "省市区列表读取失败：" + e.getMessage());
        }
        if (stateList == null) {
            stateList = new ArrayList<>();
        }
        // The requested names are copied first, because each setCurrentItem below fires onChanged,
        // which calls readCurrent and overwrites the fields.
        String provinceName = mCurrentProviceName;
        String cityName = mCurrentCityName;
        String areaName = mAddressName;

        List<String> provinceNames = new ArrayList<>();
        for (StateBean stateBean : stateList) {
            provinceNames.add(stateBean.getName());
        }
        provinceWheel.setViewAdapter(new TMAdressWheelAdapter(provinceNames));
        // The province is placed first so that namesOfCities reads the right province; the city
        // must likewise be placed before namesOfAreas is called.
        provinceWheel.setCurrentItem(indexOfName(provinceNames, provinceName));
        updateCities();
        cityWheel.setCurrentItem(indexOfName(namesOfCities(), cityName));
        updateAreas();
        areaWheel.setCurrentItem(indexOfName(namesOfAreas(), areaName));
        // Covers the case where no wheel index changed, so onChanged never fired and the fields
        // still held the caller's names.
        readCurrent();
        return this;
    }

    public void showPop(View rootView, SelectAdressListener listener) {
        this.selectAdressListener = listener;
        setAnimType(Pop_Anim_Type_From_Bottom);
        showPop(rootView);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceWheel) {
            updateCities();
            updateAreas();
        } else if (wheel == cityWheel) {
            updateAreas();
        }
        readCurrent();
    }

    private StateBean currentState() {
        if (stateList == null || stateList.isEmpty()) return null;
        // The wheel index is clamped, so an index left beyond the list still maps to the last
        // province.
        return stateList.get(Math.min(provinceWheel.getCurrentItem(), stateList.size() - 1));
    }

    private CityBean currentCity() {
        StateBean stateBean = currentState();
        if (stateBean == null || stateBean.getCityList() == null || stateBean.getCityList().isEmpty()) return null;
        List<CityBean> cityList = stateBean.getCityList();
        return cityList.get(Math.min(cityWheel.getCurrentItem(), cityList.size() - 1));
    }

    private List<String> namesOfCities() {
        List<String> names = new ArrayList<>();
        StateBean stateBean = currentState();
        if (stateBean != null && stateBean.getCityList() != null) {
            for (CityBean cityBean : stateBean.getCityList()) {
                names.add(cityBean.getName());
            }
        }
        return names;
    }

    private List<String> namesOfAreas() {
        List<String> names = new ArrayList<>();
        CityBean cityBean = currentCity();
        if (cityBean != null && cityBean.getRegionList() != null) {
            for (RegionBean regionBean : cityBean.getRegionList()) {
                names.add(regionBean.getName());
            }
        }
        return names;
    }

    /**
     * setViewAdapter already resets the index to 0 without notifying, so the setCurrentItem(0)
     * that follows returns early and fires no extra onChanged.
     */
    private void updateCities() {
        cityWheel.setViewAdapter(new TMAdressWheelAdapter(namesOfCities()));
        cityWheel.setCurrentItem(0);
    }

    private void updateAreas() {
        areaWheel.setViewAdapter(new TMAdressWheelAdapter(namesOfAreas()));
        areaWheel.setCurrentItem(0);
    }

    /**
     * 记下三个滚轮当前的名字（没有区的市，区为空字符串）
     */
    private void readCurrent() {
        StateBean stateBean = currentState();
        CityBean cityBean = currentCity();
        List<String> areas = namesOfAreas();
        mCurrentProviceName = stateBean == null ? "" : stateBean.getName();
        mCurrentCityName = cityBean == null ? "" : cityBean.getName();
        // The district index is clamped to the list, as in currentState.
        mAddressName = areas.isEmpty() ? "" : areas.get(Math.min(areaWheel.getCurrentItem(), areas.size() - 1));
    }

    /**
     * 按名字找下标，"北京" 与 "北京市" 这样的简称也算同一个；找不到返回 0
     */
    private static int indexOfName(List<String> names, String name) {
        // A null or blank name returns 0, so the wheel stays on its first entry.
        if (name == null || name.trim().length() == 0) return 0;
        name = name.trim();
        // Exact matches are tried before prefixes. For example, with ["A", "AB"] and the name
        // "AB", a single prefix pass would stop at "A" (index 0); this pass returns 1.
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equals(name)) return i;
        }
        for (int i = 0; i < names.size(); i++) {
            String item = names.get(i);
            if (item.startsWith(name) || name.startsWith(item)) return i;
        }
        return 0;
    }

    /**
     * 滚轮的文字条目
     */
    class TMAdressWheelAdapter implements WheelViewAdapter {

        List<String> items;
        DataSetObservable observable = new DataSetObservable();

        TMAdressWheelAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            // A TextView passed in as convertView is reused; WheelView always passes null, so a
            // new view is built each time. The vertical padding is 10dp and the horizontal padding
            // is 4 raw pixels.
            TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            textView.setPadding(4, padding, 4, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setTextColor(Color.parseColor("#39414D"));
            textView.setText(items.get(index));
            return textView;
        }

        @Override
        public View getEmptyItem(View convertView, ViewGroup parent) {
            return null;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            observable.registerObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            observable.unregisterObserver(observer);
        }
    }
}
