/*
 * Smooths a GPS track in three stages, all run on a flat metre grid centred on the first point.
 * First it drops points that jump more than mNoiseThreshhold metres off the line between their
 * neighbours. Next it runs alternating forward and backward Kalman passes and puts the two end
 * points back. Last it drops points lying within mThreshhold metres of their neighbours' line. The
 * grid is converted back to latitude and longitude of the first element's LatLng type.
 */
package com.dortefen.jiansport.vender.amap;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹平滑：去噪 -> 卡尔曼滤波 -> 抽稀。
 * 3D 地图（com.amap.api.maps）和 2D 地图（com.amap.api.maps2d）各有一个 LatLng，两种都能传入，
 * 返回同类型的新列表，原列表不改动。计算都在以第一个点为原点的平面坐标（米）上进行。
 */
public class PathSmoothTool {

    private static final double EARTH_RADIUS = 6371000;

    /**
     * 滤波次数，越大越平滑（奇数次正向、偶数次反向，抵消单向滤波的滞后）
     */
    private int mIntensity = 3;
    /**
     * 抽稀阈值（米）：离前后两点连线比这还近的点去掉
     */
    private double mThreshhold = 0.3;
    /**
     * 去噪阈值（米）：离前后两点连线比这还远的点视为漂移点
     */
    private double mNoiseThreshhold = 10;
    /**
     * 卡尔曼滤波的过程噪声和测量噪声（米的平方）
     */
    private static final double PROCESS_NOISE = 4;
    private static final double MEASURE_NOISE = 16;

    /**
     * An intensity of 0 or less skips the filter entirely, leaving only noise removal and
     * thinning.
     */
    public void setIntensity(int intensity) {
        this.mIntensity = intensity;
    }

    /**
     * 轨迹优化
     *
     * @param originList 原始定位点，元素是 3D 或 2D 地图的 LatLng
     * @return 优化后的点；传入 null 返回 null，少于 3 个点时原样复制返回
     */
    public <T> List<T> pathOptimize(List<T> originList) {
        if (originList == null) return null;
        // Fewer than three points gives nothing to smooth, so a copy is returned.
        if (originList.size() < 3) return new ArrayList<>(originList);

        T sample = originList.get(0);
        double originLat = latOf(sample);
        double originLng = lngOf(sample);
        // Longitude degrees shrink with latitude, so x is scaled by cos(lat) of the first point to
        // keep both axes in metres.
        double cosLat = Math.cos(Math.toRadians(originLat));

        //转成平面坐标（米）
        List<double[]> points = new ArrayList<>();
        for (T latLng : originList) {
            // One degree is 6371000 × π / 180 ≈ 111195 m, so 0.001° of latitude north of the first
            // point gives y ≈ 111.2.
            double y = Math.toRadians(latOf(latLng) - originLat) * EARTH_RADIUS;
            double x = Math.toRadians(lngOf(latLng) - originLng) * EARTH_RADIUS * cosLat;
            points.add(new double[]{x, y});
        }

        // Noise removal always keeps both ends, so at least two points reach the filter.
        points = removeNoisePoint(points);
        double[] first = points.get(0);
        double[] last = points.get(points.size() - 1);
        points = kalmanFilterPath(points, mIntensity);
        // 滤波会把两端往里拉，起点和终点保留原位置
        points.set(0, first);
        points.set(points.size() - 1, last);
        // Thinning runs last, on the filtered points, with the restored ends.
        points = reducerVerticalThreshold(points);

        //转回经纬度
        List<T> result = new ArrayList<>();
        for (double[] p : points) {
            double lat = originLat + Math.toDegrees(p[1] / EARTH_RADIUS);
            double lng = originLng + Math.toDegrees(p[0] / (EARTH_RADIUS * cosLat));
            // Every result uses the first element's type, even if the list mixes the two LatLng
            // kinds.
            result.add(newLatLng(sample, lat, lng));
        }
        return result;
    }

    /**
     * 去噪：离前一个保留点与后一个点连线超过噪声阈值的点去掉，首尾点保留
     */
    private List<double[]> removeNoisePoint(List<double[]> points) {
        List<double[]> result = new ArrayList<>();
        result.add(points.get(0));
        for (int i = 1; i < points.size() - 1; i++) {
            // Measures against the last kept point, not the original neighbour, so after a drop
            // the next point is judged from the earlier survivor.
            double[] pre = result.get(result.size() - 1);
            double[] next = points.get(i + 1);
            // For example, with pre (0,0) and next (20,0), a point at (10,15) is 15 m off the line
            // and is dropped, while one at (10,8) is kept.
            if (distanceToLine(points.get(i), pre, next) <= mNoiseThreshhold) {
                result.add(points.get(i));
            }
        }
        result.add(points.get(points.size() - 1));
        return result;
    }

    /**
     * 卡尔曼滤波：x、y 各自按随机游走模型滤波，intensity 次，方向交替
     */
    private List<double[]> kalmanFilterPath(List<double[]> points, int intensity) {
        List<double[]> result = points;
        for (int pass = 0; pass < intensity; pass++) {
            // Passes alternate direction: pass 0 runs forward, pass 1 backward, pass 2 forward, so
            // each direction's lag is partly undone by the next pass.
            boolean forward = pass % 2 == 0;
            int n = result.size();
            double[][] out = new double[n][];
            int start = forward ? 0 : n - 1;
            int step = forward ? 1 : -1;
            double estX = result.get(start)[0];
            double estY = result.get(start)[1];
            // Starts the variance at the measurement noise, which gives the starting point as much
            // trust as one reading.
            double p = MEASURE_NOISE;
            out[start] = new double[]{estX, estY};
            for (int i = start + step; i >= 0 && i < n; i += step) {
                p += PROCESS_NOISE;
                // Traced from p=16: p becomes 20 and k=20/36≈0.56, then p=8.9; on the next point p
                // becomes 12.9 and k≈0.45. The gain settles near 0.39, so each new reading moves
                // the estimate about 39% of the way.
                double k = p / (p + MEASURE_NOISE);
                estX += k * (result.get(i)[0] - estX);
                estY += k * (result.get(i)[1] - estY);
                p *= (1 - k);
                out[i] = new double[]{estX, estY};
            }
            List<double[]> list = new ArrayList<>();
            for (double[] point : out) list.add(point);
            result = list;
        }
        return result;
    }

    /**
     * 抽稀：几乎在前后两点连线上的点去掉，首尾点保留
     */
    private List<double[]> reducerVerticalThreshold(List<double[]> points) {
        // Guards against a list too short to have any inner point.
        if (points.size() < 3) return points;
        List<double[]> result = new ArrayList<>();
        result.add(points.get(0));
        for (int i = 1; i < points.size() - 1; i++) {
            double[] pre = result.get(result.size() - 1);
            double[] next = points.get(i + 1);
            // Unlike noise removal, this keeps points at or beyond the threshold and drops those
            // closer to the line.
            if (distanceToLine(points.get(i), pre, next) >= mThreshhold) {
                result.add(points.get(i));
            }
        }
        result.add(points.get(points.size() - 1));
        return result;
    }

    /**
     * 点 p 到线段 ab 的距离（米）
     */
    private static double distanceToLine(double[] p, double[] a, double[] b) {
        double dx = b[0] - a[0];
        double dy = b[1] - a[1];
        double len2 = dx * dx + dy * dy;
        if (len2 == 0) {
            return Math.hypot(p[0] - a[0], p[1] - a[1]);
        }
        // Projects p onto ab and clamps to the segment. For a=(0,0) and b=(10,0), p=(5,3) gives
        // t=0.5 and distance 3, while p=(-4,3) clamps t to 0 and gives distance 5.
        double t = ((p[0] - a[0]) * dx + (p[1] - a[1]) * dy) / len2;
        t = Math.max(0, Math.min(1, t));
        return Math.hypot(p[0] - (a[0] + t * dx), p[1] - (a[1] + t * dy));
    }

    private static double latOf(Object latLng) {
        if (latLng instanceof com.amap.api.maps.model.LatLng)
            return ((com.amap.api.maps.model.LatLng) latLng).latitude;
        if (latLng instanceof com.amap.api.maps2d.model.LatLng)
            return ((com.amap.api.maps2d.model.LatLng) latLng).latitude;
        // Any other element type stops the whole optimisation with this exception.
        throw new IllegalArgumentException("不是地图的 LatLng：" + latLng);
    }

    private static double lngOf(Object latLng) {
        if (latLng instanceof com.amap.api.maps.model.LatLng)
            return ((com.amap.api.maps.model.LatLng) latLng).longitude;
        if (latLng instanceof com.amap.api.maps2d.model.LatLng)
            return ((com.amap.api.maps2d.model.LatLng) latLng).longitude;
        throw new IllegalArgumentException("不是地图的 LatLng：" + latLng);
    }

    /**
     * 建一个与 sample 同类型的 LatLng
     */
    @SuppressWarnings("unchecked")
    private static <T> T newLatLng(T sample, double lat, double lng) {
        if (sample instanceof com.amap.api.maps.model.LatLng)
            return (T) new com.amap.api.maps.model.LatLng(lat, lng);
        // Reached only for the 2D type, because latOf has already rejected any other type of
        // sample.
        return (T) new com.amap.api.maps2d.model.LatLng(lat, lng);
    }
}
