/*
 * Drives the nearby-place search page by calling its AMap listeners with results built in the
 * test. It covers four paths: choosing a place from the clock-in page and getting it back,
 * confirming with nothing selected, showing the reverse-geocoded map centre as the first row, and
 * geocoding the point the map camera moved to. The selected place comes back as one comma-joined
 * string of address, title, longitude and latitude.
 */
package com.dortefen.jiansport.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.interfaces.IAMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.amap.api.services.interfaces.IGeocodeSearch;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.moudle.activity.page.TMReleaseActivityClockInActivity;
import com.dortefen.jiansport.vender.amap.TMAMapTestLocations;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * AMap's search (input tips, POI search, reverse geocoding) asks AMap's servers, which a test
 * cannot reach: the page's own search listeners get the results, built here, as the SDK hands them.
 */
@RunWith(RobolectricTestRunner.class)
public class TMMapSearchNearByActivityTest {

    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    /**
     * Builds one input tip with a name, a district, an address and a position.
     */
    static Tip tip(String name, String district, String address, double lat, double lng) {
        Tip tip = new Tip();
        tip.setName(name);
        tip.setDistrict(district);
        tip.setAddress(address);
        tip.setPostion(new LatLonPoint(lat, lng));
        return tip;
    }

    /** 与页面发出的周边检索相同的条件 */
    static PoiSearch.Query nearByQuery() {
        // The POI types go in as a single "|"-separated argument, and the keyword and city are
        // empty strings.
        PoiSearch.Query query = new PoiSearch.Query("", "体育休闲服务|道路附属设施|交通设施服务|风景名胜|住宿服务|公共设施|商务住宅", "");
        query.setCityLimit(true);
        query.setPageSize(20);
        query.setPageNum(0);
        return query;
    }

    @Test
    public void aPlaceFoundByItsNameGoesBackToTheClockInPage() throws Exception {
        // Location is granted before the pages start; the tests that skip this pass coordinates in
        // the intent instead.
        TMAMapTestLocations.grantLocation();
        app = new TMAppRunner();
        // The clock-in page is opened as a logged-in user.
        TMAppRunner.loginAs("41", "小简", "13800000000");
        Activity clockIn = app.start(new Intent(RuntimeEnvironment.getApplication(), TMReleaseActivityClockInActivity.class)
                .putExtra("Para_ActivityId", "7"));
        // The location fix carries an address, and the clock-in page's locate text shows it, as
        // the next assertion checks.
        TMAMapTestLocations.fix(30.5, 114.3, "湖北省武汉市洪山区珞喻路");
        assertEquals("湖北省武汉市洪山区珞喻路", ((TextView) clockIn.findViewById(R.id.activity_clock_in_locate_text)).getText().toString());

        // 打卡页「所在位置」→ 搜索附近地点
        clockIn.findViewById(R.id.activity_clock_in_locate_group_rl).performClick();
        // peek leaves the intent queued so that follow can still start it, and request.intent is
        // needed later to deliver the result back.
        ShadowActivity.IntentForResult request = shadowOf(clockIn).peekNextStartedActivityForResult();
        // follow starts the activity that clockIn launched, waiting up to 5000 ms.
        TMMapSearchNearByActivity map = (TMMapSearchNearByActivity) app.follow(clockIn, 5000);
        TMAMapTestLocations.fix(30.51, 114.31, "湖北省武汉市洪山区");
        // curLatlng holds the newer fix (30.51), not the 30.5 that the clock-in page saw.
        assertEquals(30.51, map.curLatlng.latitude, 1e-9);

        // 输入关键字：高德输入提示
        AutoCompleteTextView keyWord = map.findViewById(R.id.keyWord);
        keyWord.setText("体育馆");
        // The predicate is never true, so this just runs the looper for 300 ms and lets the text
        // change settle before the tips arrive.
        app.idleUntil(() -> false, 300);
        // The tips go straight to the page's own listener with code 1000, the success code that
        // the reverse-geocode test below pairs with a result.
        map.inputtipsListener.onGetInputtips(new ArrayList<>(Arrays.asList(
                tip("洪山体育馆", "湖北省武汉市洪山区", "珞喻路1号", 30.52, 114.33),
                tip("没有地址的提示", "湖北省武汉市", "", 30.0, 114.0),
                tip("光谷体育馆", "湖北省武汉市东湖区", "高新大道7号", 30.48, 114.41))), 1000);
        // Three tips go in and two rows remain: the tip whose address is "" is left out.
        assertEquals(2, keyWord.getAdapter().getCount());

        // 选第一条提示：以它为中心检索周边
        keyWord.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The selected tip has been clicked; the POI page that follows goes to the page's POI
        // listener with code 1000.
        map.onPoiSearched(PoiResult.createPagedResult(nearByQuery(), null, null, null, 20, 1, new ArrayList<>(Arrays.asList(
                new PoiItem("p1", new LatLonPoint(30.521, 114.331), "洪山体育馆北门", "珞喻路1号北"),
                new PoiItem("p2", new LatLonPoint(30.522, 114.332), "洪山广场", "洪山路")))), 1000);
        ListView list = map.findViewById(R.id.listview);
        // Three rows: the chosen tip first (its title is checked next), then the two POIs.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("洪山体育馆", ((PoiItem) list.getAdapter().getItem(0)).getTitle());

        // 点第三行，确定
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        // Row 2 is the second POI, 洪山广场, and the confirm button ends the page.
        map.findViewById(R.id.search_located_title_quren_rl).performClick();
        assertTrue(map.isFinishing());
        Intent back = shadowOf(map).getResultIntent();
        assertEquals(TMMapSearchNearByActivity.SearchFinishBackResultCode, shadowOf(map).getResultCode());
        // Traced: address "洪山路" + title "洪山广场", then the title alone, then longitude 114.332
        // before latitude 30.522.
        assertEquals("洪山路洪山广场,洪山广场,114.332,30.522", back.getStringExtra(TMMapSearchNearByActivity.FaBuActivitySelectLocate));

        // 打卡页拿到地址
        shadowOf(clockIn).receiveResult(request.intent, shadowOf(map).getResultCode(), back);
        // receiveResult hands the result to the clock-in page's onActivityResult, and its locate
        // text takes the first field.
        assertEquals("洪山路洪山广场", ((TextView) clockIn.findViewById(R.id.activity_clock_in_locate_text)).getText().toString());
    }

    @Test
    public void confirmingWithoutAPlaceKeepsThePageOpen() throws Exception {
        app = new TMAppRunner();
        // Both coordinates come in as extras, and no location is granted here.
        Activity map = app.start(new Intent(RuntimeEnvironment.getApplication(), TMMapSearchNearByActivity.class)
                .putExtra(TMMapSearchNearByActivity.Skip_Longitude, 114.3).putExtra(TMMapSearchNearByActivity.Skip_latitude, 30.5));
        map.findViewById(R.id.search_located_title_quren_rl).performClick();
        // No row has been selected yet, so confirming only shows a toast.
        assertEquals("您还没有选择位置哦", ShadowToast.getTextOfLatestToast());
        assertTrue(!map.isFinishing());
    }

    @Test
    public void theAddressOfTheMapCentreIsChosenUnlessAnotherRowIsTapped() throws Exception {
        TMAMapTestLocations.grantLocation();
        app = new TMAppRunner();
        TMMapSearchNearByActivity map = (TMMapSearchNearByActivity) app.start(new Intent(RuntimeEnvironment.getApplication(),
                TMMapSearchNearByActivity.class));
        TMAMapTestLocations.fix(30.51, 114.31, "湖北省武汉市洪山区");

        // 高德反查地图中心失败
        map.onRegeocodeSearched(null, 1802);
        // A null result with code 1802 ends in the "not found" toast.
        assertEquals("咦，没搜到哦", ShadowToast.getTextOfLatestToast());

        // 反查到省市区街道：放在第一行并选中，再列出周边
        RegeocodeAddress centre = new RegeocodeAddress();
        centre.setFormatAddress("湖北省武汉市洪山区珞南街道珞喻路");
        centre.setProvince("湖北省");
        centre.setCity("武汉市");
        centre.setDistrict("洪山区");
        centre.setTownship("珞南街道");
        // The query is null because only the address is read from this result.
        map.onRegeocodeSearched(new RegeocodeResult(null, centre), 1000);
        map.onPoiSearched(PoiResult.createPagedResult(nearByQuery(), null, null, null, 20, 1, new ArrayList<>(Arrays.asList(
                new PoiItem("p1", new LatLonPoint(30.511, 114.311), "珞珈山", "珞喻路")))), 1000);
        ListView list = map.findViewById(R.id.listview);
        // Two rows: the map-centre address first, then the single POI.
        assertEquals(2, list.getAdapter().getCount());
        map.findViewById(R.id.search_located_title_quren_rl).performClick();
        // The centre row joins province + city + district + township ("湖北省武汉市洪山区珞南街道"), not the
        // format address that adds 珞喻路. The same string fills the first two fields, and 114.31 and
        // 30.51 come from the fix.
        assertEquals("湖北省武汉市洪山区珞南街道,湖北省武汉市洪山区珞南街道,114.31,30.51",
                shadowOf(map).getResultIntent().getStringExtra(TMMapSearchNearByActivity.FaBuActivitySelectLocate));
    }

    @Test
    public void theMapCentreIsLookedUpWhereTheMapMovedTo() throws Exception {
        app = new TMAppRunner();
        TMMapSearchNearByActivity map = (TMMapSearchNearByActivity) app.start(new Intent(RuntimeEnvironment.getApplication(), TMMapSearchNearByActivity.class)
                .putExtra(TMMapSearchNearByActivity.Skip_Longitude, 114.3).putExtra(TMMapSearchNearByActivity.Skip_latitude, 30.5));
        // 记下页面交给高德反查的坐标
        LatLonPoint[] asked = new LatLonPoint[1];
        // The field "a" inside the page's geocoderSearch is swapped for a proxy that records the
        // point of any getFromLocationAsyn query and returns null for every other call. It must be
        // in place before the camera event so the request is captured and no real query is sent.
        ReflectionHelpers.setField(ReflectionHelpers.getField(map, "geocoderSearch"), "a", Proxy.newProxyInstance(IGeocodeSearch.class.getClassLoader(),
                new Class<?>[]{IGeocodeSearch.class}, (p, m, args) -> m.getName().equals("getFromLocationAsyn") ? asked[0] = ((RegeocodeQuery) args[0]).getPoint() : null));
        // 还没有定位：地图移到传入的坐标，高德报相机移动结束
        IAMap core = ReflectionHelpers.getField(((MapView) map.findViewById(R.id.map)).getMap(), "a");
        // Calls the map's camera-finished listener directly with centre 30.5, 114.3 and zoom 16,
        // as AMap would after the move.
        core.getOnCameraChangeListener().onCameraChangeFinish(new CameraPosition(new LatLng(30.5, 114.3), 16, 0, 0));
        // The page asked for exactly the point where the camera stopped.
        assertEquals(new LatLonPoint(30.5, 114.3), asked[0]);
    }
}
