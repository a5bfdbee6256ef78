/*
 * Fetches the image at a URL through Volley on the shared queue, which must be initialised first,
 * and sets it on the given ImageView.
 */
package com.belnolix.volleylibrary.net;

import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.belnolix.volleylibrary.R;
import com.belnolix.volleylibrary.VolleyHelper;

public class RequestImageLoader {

    public static  void loadImage(String url,ImageView imageView){
        ImageLoader imageLoader = new ImageLoader(VolleyHelper.getVolleyQueue(),new BitmapCache());
        // The first resource is shown while loading, and the launcher icon is shown on error.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView, R.drawable.abc_ab_share_pack_mtrl_alpha, R.mipmap.ic_launcher);

        imageLoader.get(url, listener);

    }
}
