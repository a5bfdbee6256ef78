/*
 * Loads image bytes by url and shows them in an ImageView, with animated GIF support. load(url)
 * creates an ImageRequest; into(view) tags the view with the url, answers from the in-memory byte
 * cache, or queues a BytesRequest. The request's listener fills the cache, then shows the bytes
 * only if the view still carries the same tag. show() sniffs the "GIF" header to choose between a
 * GifDrawable and a decoded bitmap. Failed requests leave the view unchanged.
 */
package com.belnolix.volleylibrary.imageVolley;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.belnolix.volleylibrary.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Fetches image bytes through volley (kept in a memory cache by url) and shows them in an
 * ImageView: a GIF as an animated GifDrawable, anything else as a bitmap. When the GIF decoder
 * cannot be used (its native library is missing) the GIF's first frame is shown still.
 * A reused ImageView only shows the image of the last url loaded into it.
 */
public class GifImageLoader {

    /**
     * Supplied by GifVolley, either the shared VolleyHelper queue or a queue of its own.
     */
    private final RequestQueue queue;
    private final LruCache<String, byte[]> cache;

    GifImageLoader(RequestQueue queue) {
        this.queue = queue;
        // The budget is one sixteenth of the heap in bytes, capped at Integer.MAX_VALUE. For
        // example, a 256 MB heap gives a 16 MB cache.
        int maxSize = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 16);
        cache = new LruCache<String, byte[]>(maxSize) {
            @Override
            protected int sizeOf(String key, byte[] value) {
                // Each entry counts by its byte length, which keeps the total in the same unit as
                // maxSize.
                return value.length;
            }
        };
    }

    /**
     * Nothing is fetched here; the work starts only when into() is called on the returned request.
     */
    public ImageRequest load(String url) {
        return new ImageRequest(url);
    }

    /** One load: the url, shown by into(imageView). */
    public class ImageRequest {
        private final String url;

        ImageRequest(String url) {
            this.url = url;
        }

        public void into(final ImageView imageView) {
            // A null view or an empty or null url does nothing and leaves the view's current image
            // as it is.
            if (imageView == null || url == null || url.length() == 0) {
                return;
            }
            // The tag is set before the cache lookup, so even a cache hit marks the view as
            // belonging to this url and cancels interest in any request still in flight.
            imageView.setTag(R.id.gif_volley_url, url);
            // A hit skips the network and shows the bytes at once, on the calling thread.
            byte[] cached = cache.get(url);
            if (cached != null) {
                show(imageView, cached);
                return;
            }
            queue.add(new BytesRequest(url, bytes -> {
                // Bytes are cached even when the view has moved on, so a later load of this url is
                // a hit.
                cache.put(url, bytes);
                // The view may have been given another url meanwhile (list rows are reused).
                if (url.equals(imageView.getTag(R.id.gif_volley_url))) {
                    show(imageView, bytes);
                }
            }));
        }
    }

    private static void show(ImageView imageView, byte[] bytes) {
        // A GIF's first three bytes spell the ASCII letters G, I, F.
        if (isGif(bytes)) {
            try {
                // Throws IOException for bytes it cannot parse as GIF, and linkage errors when the
                // native decoder cannot be loaded. Every one of these falls back to BitmapFactory
                // below.
                imageView.setImageDrawable(new GifDrawable(bytes));
                return;
            } catch (IOException | UnsatisfiedLinkError | NoClassDefFoundError e) {
                // fall through to the first frame as a bitmap
            }
        }
        // For a GIF this decodes the first frame. For bytes no decoder understands it returns
        // null, and the view keeps its old image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    private static boolean isGif(byte[] bytes) {
        // Needs more than three bytes; for example, a 3-byte body "GIF" is treated as not a GIF.
        return bytes.length > 3 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F';
    }

    /** A GET whose answer is the raw body. Failures leave the view as it is. */
    private static class BytesRequest extends Request<byte[]> {
        private final Response.Listener<byte[]> listener;

        BytesRequest(String url, Response.Listener<byte[]> listener) {
            // The error listener is null, which is why failures never reach the view.
            super(Method.GET, url, null);
            this.listener = listener;
            // With shouldCache on, volley's own HTTP cache may answer the request. This is
            // separate from the byte LruCache above.
            setShouldCache(true);
        }

        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            // The raw body is the result. The cache entry's lifetime comes from the response's
            // HTTP cache headers.
            return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(byte[] response) {
            listener.onResponse(response);
        }
    }
}
