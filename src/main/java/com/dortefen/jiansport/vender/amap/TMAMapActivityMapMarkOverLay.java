/*
 * Puts one AMap marker on the map for each activity point that has parseable coordinates. Points
 * with an empty image get the default square icon at once; the rest load their image through
 * TMBitMapCacheUtils and fall back to the default icon on error. Markers are collected in
 * mPoiMarks so removeFromMap can take them off. zoomToSpan frames the camera from the point list
 * itself, not from the markers.
 */
package com.dortefen.jiansport.vender.amap;

import android.content.Context;
import android.graphics.Bitmap;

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
import com.dortefen.jiansport.vo.TMActivityMapMarkVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动地图（3D 地图）上的赞助点覆盖物：每个点一个 marker，图标取点位的展示图，取不到时用默认图。
 * 每个 marker 的 object 是它的 TMActivityMapMarkVo。
 */
public class TMAMapActivityMapMarkOverLay {

    private AMap mAMap;
    private List<TMActivityMapMarkVo> mPois;
    /**
     * Holds only markers already added. Markers waiting on a bitmap join the list when their
     * callback runs.
     */
    private ArrayList<Marker> mPoiMarks = new ArrayList<>();

    public TMAMapActivityMapMarkOverLay(AMap amap, List<TMActivityMapMarkVo> pois) {
        mAMap = amap;
        mPois = pois != null ? pois : new ArrayList<>();
    }

    /**
     * 添加Marker到地图中；坐标为空或不是数字的点跳过
     */
    public void addToMap(final Context context) {
        // The marker size is read once and shared by every icon, including the default one.
        final int w = Utils.getMarkDimensWidth(context);
        final int h = Utils.getMarkDimensHeight(context);
        for (final TMActivityMapMarkVo vo : mPois) {
            final LatLng latLng = getLatLng(vo);
            if (latLng == null) continue;
            // Only an exactly empty string takes this shortcut; any other value goes through the
            // image loader.
            if ("".equals(vo.getShowImg())) {
                addMarker(latLng, defaultBitmap(context, w, h), vo);
                continue;
            }
            //得到位图
            new TMBitMapCacheUtils(context).getBitMap(vo.getShowImg(), w, h, new TMBitMapCacheUtils.TMBitMapCacheListener() {
                @Override
                public void getBitMap(Bitmap bitmap) {
                    // This callback can run after addToMap has returned, so a removeFromMap call
                    // made before it runs will not remove this marker.
                    addMarker(latLng, bitmap, vo);
                }

                @Override
                public void getBitError() {
                    //获取位图出错 加载默认图片
                    addMarker(latLng, defaultBitmap(context, w, h), vo);
                }
            });
        }
    }

    private void addMarker(LatLng latLng, Bitmap bitmap, TMActivityMapMarkVo vo) {
        Marker marker = mAMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
        // Stores the point on the marker so click handlers can read the point back from it.
        marker.setObject(vo);
        mPoiMarks.add(marker);
    }

    private Bitmap defaultBitmap(Context context, int w, int h) {
        return Utils.zoomImg(Utils.resouceToBitMap(context, R.mipmap.tm_default_icon_zhengfang), w, h);
    }

    /**
     * 从地图上删除Marker
     */
    public void removeFromMap() {
        for (Marker mark : mPoiMarks) {
            mark.remove();
        }
        // Clears the list so a later addToMap starts empty and the same markers are not removed
        // twice.
        mPoiMarks.clear();
    }

    /**
     * 移动镜头，让所有点都在视野内；只有一个点时以它为中心
     */
    public void zoomToSpan() {
        // Without a map there is no camera to move.
        if (mAMap == null) return;
        LatLngBounds.Builder b = LatLngBounds.builder();
        int count = 0;
        LatLng only = null;
        for (TMActivityMapMarkVo vo : mPois) {
            LatLng latLng = getLatLng(vo);
            if (latLng == null) continue;
            b.include(latLng);
            only = latLng;
            count++;
        }
        if (count == 1) {
            // A single point makes empty bounds, so the camera centres on it at zoom 14.5 instead.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(only, 14.5f));
        } else if (count > 1) {
            // The padding is 100 px on each side. With no valid points neither branch runs and the
            // camera stays where it is.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 100));
        }
    }

    /**
     * 点位坐标，空或不是数字时返回 null
     */
    private LatLng getLatLng(TMActivityMapMarkVo vo) {
        try {
            // Double.parseDouble throws NullPointerException for null and NumberFormatException
            // for text that is not a number, so both count as "no position".
            return new LatLng(Double.parseDouble(vo.getLatitude()), Double.parseDouble(vo.getLongitude()));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }
}
