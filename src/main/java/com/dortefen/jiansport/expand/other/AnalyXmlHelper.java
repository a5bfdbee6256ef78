/*
 * Reads a CountryRegion/State/City/Region XML stream with a pull parser, building nested bean
 * lists plus two lookup maps, and passes all three to the listener in one call. The parsing state
 * is kept in local variables. A start tag creates the current State, City or Region bean and a new
 * child list. An end tag attaches the finished child list to its parent and records it in the map.
 * Parser and stream errors propagate to the caller, and in that case the listener is not called.
 */
package com.dortefen.jiansport.expand.other;

import android.util.Xml;

import com.dortefen.jiansport.expand.vo.CityBean;
import com.dortefen.jiansport.expand.vo.RegionBean;
import com.dortefen.jiansport.expand.vo.StateBean;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class AnalyXmlHelper {


    /**
     * 解析地域列表
     */
    public void parse(InputStream is, AnalyXmlListener listener) throws Exception {
        List<StateBean> mList = null;
        StateBean mStateBean = null;
        List<CityBean> mCityList = null;
        CityBean mCityBean = null;
        List<RegionBean> mRegionList = null;
        RegionBean mRegionBean = null;

        // Both maps are keyed by name, not by code, so a repeated state or city name replaces the
        // earlier entry.
        Map<String, List<CityBean>> mStateAndCityMap = new HashMap<String, List<CityBean>>();
        Map<String, List<RegionBean>> mCityAndRegionMap = new HashMap<String, List<RegionBean>>();

//        获取解析xml的对象
        XmlPullParser parser = Xml.newPullParser();

//        给XmlPullParser设置数据源
        parser.setInput(is, "UTF-8");

//        获取事件节点类型
        int eventType = parser.getEventType();

        // Any tag other than the four names handled here is passed over, and its children are
        // still visited.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    // The state list is created only when a CountryRegion start tag is read.
                    if (parser.getName().equals("CountryRegion")) {
                        mList = new ArrayList<>();
                    } else if (parser.getName().equals("State")) {
                        mStateBean = new StateBean();

                        // Attributes are read by position, so the XML must list the code first and
                        // the name second.
                        mStateBean.setCode(parser.getAttributeValue(0));
                        mStateBean.setName(parser.getAttributeValue(1));

                        mCityList = new ArrayList<>();
                    } else if (parser.getName().equals("City")) {
                        mCityBean = new CityBean();

                        mCityBean.setCode(parser.getAttributeValue(0));
                        mCityBean.setName(parser.getAttributeValue(1));

                        mRegionList = new ArrayList<>();
                    } else if (parser.getName().equals("Region")) {
                        mRegionBean = new RegionBean();

                        mRegionBean.setCode(parser.getAttributeValue(0));
                        mRegionBean.setName(parser.getAttributeValue(1));

                        // A Region is stored as soon as its start tag is read, in the list opened
                        // by the most recent City start tag.
                        mRegionList.add(mRegionBean);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("State")) {
                        // For <State><City><Region/></City></State>, the region list [R] was
                        // attached to the city at </City>, and the city list [C] is attached to
                        // the state here.
                        mStateBean.setCityList(mCityList);
                        mList.add(mStateBean);

                        mStateAndCityMap.put(mStateBean.getName(), mCityList);
                    } else if (parser.getName().equals("City")) {
                        mCityBean.setRegionList(mRegionList);
                        mCityList.add(mCityBean);

                        mCityAndRegionMap.put(mCityBean.getName(), mRegionList);
                    }
                    break;
            }
            eventType = parser.next();
        }


        listener.result(mList, mStateAndCityMap, mCityAndRegionMap);
    }

    /**
     * Receives the states in document order, the cities of each state keyed by state name, and the
     * regions of each city keyed by city name.
     */
    public interface AnalyXmlListener {
        void result(List<StateBean> stateList, Map<String, List<CityBean>> stateAndCityMap, Map<String, List<RegionBean>> cityAndRegionMap);
    }

}
