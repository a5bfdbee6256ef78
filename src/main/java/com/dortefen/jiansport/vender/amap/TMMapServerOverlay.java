/*
 * Places markers on an AMap for server-provided TMMapActivityVo points and reports each added
 * marker to a hook the caller supplies. addToMap saves the hook, then runs getMarkerOptions for
 * each point. That method skips points with an empty image or coordinate, loads the image through
 * TMBitMapCacheUtils with a default icon on error, and passes the finished options through
 * CloudOverlayListener. The callback adds the marker, reports it to layAddMarkListener, tags it
 * with the point index and keeps it in mPoiMarks. getPoiIndex and getPoiItem turn a tapped marker
 * back into its point, removeFromMap removes the kept markers, and zoomToSpan fits the camera to
 * every point that has coordinates.
 */
package com.dortefen.jiansport.vender.amap;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMBitMapCacheUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.TMMapActivityVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器点位覆盖物
 */
public class TMMapServerOverlay {
    /**
     * Latitude and longitude are strings here and are parsed to double each time a position is
     * needed.
     */
    private List<TMMapActivityVo> mPois;
    private AMap mAMap;
    /**
     * Holds only markers whose image request has finished, so their order follows callback order
     * and not point order.
     */
    private ArrayList<Marker> mPoiMarks = new ArrayList<>();

    public TMMapServerOverlay(AMap amap, List<TMMapActivityVo> pois) {
        mAMap = amap;
        mPois = pois;
    }

    /**
     * 添加Marker到地图中。
     *
     * @param layAddMarkListener 添加marker的listener
     */
    public void addToMap(final Context context, final TMMapServerOverLayAddMarkListener layAddMarkListener) {
        // Stored on the instance as well as captured by the callback below.
        this.layAddMarkListener = layAddMarkListener;
        for (int i = 0; i < mPois.size(); i++) {
            final int finalI = i;
            getMarkerOptions(context, i, new CloudOverlayListener() {
                @Override
                public void getMarkerOption(MarkerOptions markerOption) {
                    Marker marker = mAMap.addMarker(markerOption);
                    // The hook runs before setObject, so inside addMark the marker does not yet
                    // carry its index tag.
                    if (layAddMarkListener != null) {
                        layAddMarkListener.addMark(marker);
                    }
                    marker.setObject(finalI);
                    mPoiMarks.add(marker);
                }
            });
        }
    }

    /**
     * 从地图上删除Marker
     */
    public void removeFromMap() {
        // Removed markers stay in mPoiMarks, so calling addToMap again appends to the same list.
        for (Marker mark : mPoiMarks) {
            mark.remove();
        }
    }

    /**
     * 移动镜头到当前的视角。
     */
    public void zoomToSpan() {
        // A null or empty list leaves the camera where it is.
        if (mPois != null && mPois.size() > 0) {
            if (mAMap == null)
                return;
            LatLngBounds bounds = getLatLngBounds();
            // 20 is the padding in pixels kept around the bounds.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20));
        }
    }

    private LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < mPois.size(); i++) {
            // Points with an empty latitude or longitude are skipped, as in getMarkerOptions.
            if ("".equals(mPois.get(i).getLatitude()) || "".equals(mPois.get(i).getLongitude()))
                continue;
            b.include(new LatLng(Double.parseDouble(mPois.get(i)
                    .getLatitude()), Double.parseDouble(mPois.get(i).getLongitude()
            )));
        }
        return b.build();
    }


    private void getMarkerOptions(final Context context, final int i, final CloudOverlayListener cloudOverlayListener) {
        // A point gets a marker only when its image URL is non-empty and both coordinates are
        // present.
        if (!mPois.get(i).getImg().equals("")) {
            final String url = mPois.get(i).getImg();

            // The coordinates are checked before any image request, so points without them cause
            // no download.
            if ("".equals(mPois.get(i).getLatitude()) || "".equals(mPois.get(i).getLongitude()))
                return;

            //得到位图
            TMBitMapCacheUtils tmBitMapCacheUtils = new TMBitMapCacheUtils(context);
            // The bitmap is requested at the marker size from Utils, and both callbacks build the
            // same options apart from the icon.
            tmBitMapCacheUtils.getBitMap(url, Utils.getMarkDimensWidth(context), Utils.getMarkDimensHeight(context), new TMBitMapCacheUtils.TMBitMapCacheListener() {
                @Override
                public void getBitMap(Bitmap bitmap) {
                    final ImageView ivMapMark = (ImageView) LayoutInflater.from(context).inflate(R.layout.tm_map_mark_bk, null).findViewById(R.id.map_mark_img);
                    //拿到位图加到marker上了
                    cloudOverlayListener.getMarkerOption(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(mPois.get(i).getLatitude()), Double.parseDouble(mPois.get(i).getLongitude())))
                            .title(url)
                            .zIndex(Float.parseFloat(getId(i)))
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                            //此字段就是自己需要传入的某些必备的字段
                            .snippet(mPois.get(i).getLatitude() + mPois.get(i).getLongitude())
                    );
                }

                @Override
                public void getBitError() {
                    //获取位图出错 加载默认图品
                    Bitmap bitmap = Utils.zoomImg(Utils.resouceToBitMap(context, R.mipmap.tm_default_icon_zhengfang), Utils.getMarkDimensWidth(context), Utils.getMarkDimensHeight(context));//放大了
                    //创建
                    cloudOverlayListener.getMarkerOption(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(mPois.get(i).getLatitude()), Double.parseDouble(mPois.get(i).getLongitude())))
                            .title(url)
                            .zIndex(Float.parseFloat(getId(i)))
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                            //此字段就是自己需要传入的某些必备的字段
                            .snippet(mPois.get(i).getLatitude() + mPois.get(i).getLongitude())
                    );
                }
            });
        }
    }

    //*****************返回标记点*************************
    private interface CloudOverlayListener {
        void getMarkerOption(MarkerOptions markerOptions);
    }

    /**
     * 获取Marker 的ID
     */
    protected String getId(int i) {
        return mPois.get(i).getPointId();
    }


    /**
     * 获取Marker坐标点对象的位置，确定是否是同一个位置
     */
    public int getPoiIndex(Marker marker) {
        // The result is the mPois index held in the matching marker's object.
        for (int i = 0; i < mPoiMarks.size(); i++) {
            // Returns the stored tag, because a marker's position in mPoiMarks need not equal its
            // point index.
            if (mPoiMarks.get(i).equals(marker)) {
                return (Integer) mPoiMarks.get(i).getObject();
            }
        }
        return -1;
    }

    /**
     * 获取对应位置的点位数据
     */
    public TMMapActivityVo getPoiItem(int index) {
        // An out-of-range index, including the -1 from getPoiIndex, returns null instead of
        // throwing.
        if (index < 0 || index >= mPois.size()) {
            return null;
        }
        return mPois.get(index);
    }

    //添加完markers
    TMMapServerOverLayAddMarkListener layAddMarkListener;

    /**
     * Receives each Marker right after it is added to the map, once per point that gets a marker.
     */
    public interface TMMapServerOverLayAddMarkListener {
        void addMark(Marker marker);
    }
}
