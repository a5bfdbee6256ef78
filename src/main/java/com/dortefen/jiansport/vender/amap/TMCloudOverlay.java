/*
 * Places markers on an AMap for a list of cloud-search CloudItem results and maps a tapped marker
 * back to its item. addToMap asks getMarkerOptions for each item; that method loads the image
 * named by the item's "img" custom field through TMBitMapCacheUtils and falls back to a default
 * icon on error. The finished options go through CloudOverlayListener, which adds the marker, tags
 * it with the item index and keeps it in mPoiMarks. getPoiIndex and getPoiItem use that tag to go
 * from a marker to its item, removeFromMap removes the kept markers, and zoomToSpan fits the
 * camera to all item positions.
 */
package com.dortefen.jiansport.vender.amap;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.cloud.CloudItem;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMBitMapCacheUtils;
import com.dortefen.jiansport.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 云服务覆盖物
 */
public class TMCloudOverlay {
    /**
     * The caller's list is kept as given, and marker tags are indexes into it, so reordering it
     * after addToMap would make the tags point at other items.
     */
    private List<CloudItem> mPois;
    private AMap mAMap;
    /**
     * Filled only from the bitmap callbacks, so it can hold fewer markers than there are items
     * while images load or when an item has no "img" field.
     */
    private ArrayList<Marker> mPoiMarks = new ArrayList<>();

    public TMCloudOverlay(AMap amap, List<CloudItem> pois) {
        mAMap = amap;
        mPois = pois;
    }

    /**
     * 添加Marker到地图中。
     */
    public void addToMap(final Context context) {
        for (int i = 0; i < mPois.size(); i++) {
            // The index is copied into a final local so that the callback, which may run later,
            // tags the marker with this loop's item.
            final int finalI = i;
            getMarkerOptions(context, i, new CloudOverlayListener() {
                @Override
                public void getMarkerOption(MarkerOptions markerOption) {
                    Marker marker = mAMap.addMarker(markerOption);
                    // The tag is the item index that getPoiIndex reads back.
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
        // Removed markers stay in mPoiMarks, so getPoiIndex can still match them, and calling
        // addToMap again appends to the same list.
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
            b.include(new LatLng(mPois.get(i).getLatLonPoint()
                    .getLatitude(), mPois.get(i).getLatLonPoint()
                    .getLongitude()));
        }
        return b.build();
    }

    private void getMarkerOptions(final Context context, final int i, final CloudOverlayListener cloudOverlayListener) {
        // An item without an "img" key gets no marker, which is one reason mPoiMarks can be
        // shorter than mPois.
        if (mPois.get(i).getCustomfield().containsKey("img")) {
            final String url = mPois.get(i).getCustomfield().get("img");
            //得到位图
            TMBitMapCacheUtils tmBitMapCacheUtils = new TMBitMapCacheUtils(context);
            // The bitmap is requested at the marker size from Utils, and both callbacks build the
            // same options apart from the icon.
            tmBitMapCacheUtils.getBitMap(url, Utils.getMarkDimensWidth(context), Utils.getMarkDimensHeight(context), new TMBitMapCacheUtils.TMBitMapCacheListener() {
                //获取到位图
                @Override
                public void getBitMap(Bitmap bitmap) {
                    final ImageView ivMapMark = (ImageView) LayoutInflater.from(context).inflate(R.layout.tm_map_mark_bk, null).findViewById(R.id.map_mark_img);
                    //创建标记
                    cloudOverlayListener.getMarkerOption(new MarkerOptions()
                            .position(new LatLng(mPois.get(i).getLatLonPoint()
                                    .getLatitude(), mPois.get(i).getLatLonPoint()
                                    .getLongitude()))
                            .title(url)
                            .zIndex(Float.parseFloat(getId(i)))
                            .snippet(getSnippet(i))
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
                }

                @Override
                public void getBitError() {
                    //获取位图出错 加载默认图品
                    Bitmap bitmap = Utils.zoomImg(Utils.resouceToBitMap(context, R.mipmap.tm_default_icon_zhengfang), Utils.getMarkDimensWidth(context), Utils.getMarkDimensHeight(context));//放大了
                    //创建
                    cloudOverlayListener.getMarkerOption(new MarkerOptions()
                            .position(new LatLng(mPois.get(i).getLatLonPoint()
                                    .getLatitude(), mPois.get(i).getLatLonPoint()
                                    .getLongitude()))
                            .title(url)
                            .zIndex(Float.parseFloat(getId(i)))
                            .snippet(getSnippet(i))
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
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
        return mPois.get(i).getID();
    }

    /**
     * 获取Marker的名字。
     */
    protected String getTitle(int i) {
        return mPois.get(i).getTitle();
    }

    /**
     * 获取Marker的描述。
     */
    protected String getSnippet(int i) {
        return mPois.get(i).getSnippet();
    }


    /**
     * 获取Marker坐标点对象的位置，确定是否是同一个位置
     */
    public int getPoiIndex(Marker marker) {
        // The result is the position in mPois kept in the marker object; -1 means not found,
        // which getPoiItem turns into null.
        for (int i = 0; i < mPoiMarks.size(); i++) {
            // Markers are matched by equality, and the stored tag is returned rather than i,
            // because markers enter the list in callback order and not item order.
            if (mPoiMarks.get(i).equals(marker)) {
                return (Integer) mPoiMarks.get(i).getObject();
            }
        }
        return -1;
    }

    /**
     * 获取一个数组的CloudItem
     */
    public CloudItem getPoiItem(int index) {
        // An out-of-range index, including the -1 from getPoiIndex, returns null instead of
        // throwing.
        if (index < 0 || index >= mPois.size()) {
            return null;
        }
        return mPois.get(index);
    }

    /**
     * 图标的Bitmap，当前始终返回null
     */
    protected BitmapDescriptor getBitmapDescriptor(int i) {
        return null;
    }
}
