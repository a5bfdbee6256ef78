/*
 * An ImageLoader.ImageCache backed by an in-memory LruCache. Size is counted in bitmap bytes, and
 * the budget is set once from the heap limit.
 */
package com.belnolix.volleylibrary.net;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Memory cache for volley's ImageLoader: keeps bitmaps up to an eighth of the heap, dropping the
 * least recently used first. Each instance has its own cache.
 */
public class BitmapCache implements ImageLoader.ImageCache {

    private final LruCache<String, Bitmap> cache;

    public BitmapCache() {
        // The budget is an eighth of the heap in bytes, capped at Integer.MAX_VALUE. For example,
        // a 128 MB heap allows 16 MB of bitmaps.
        int maxSize = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8);
        cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Counting getByteCount keeps entries in bytes, matching maxSize. A 100×100
                // ARGB_8888 bitmap counts as 40,000.
                return bitmap.getByteCount();
            }
        };
    }

    @Override
    public Bitmap getBitmap(String url) {
        // Returns null on a miss, which tells volley's ImageLoader to fetch from the network.
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        // Putting a url that is already cached replaces the old bitmap and frees its space.
        cache.put(url, bitmap);
    }
}
