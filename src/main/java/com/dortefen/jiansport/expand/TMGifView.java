/*
 * ImageView that decodes a raw GIF resource into a Movie and records its size. Constructors chain
 * to the three-argument one, which keeps the context; initView with a nonzero id fills the Movie
 * and size fields.
 */
package com.dortefen.jiansport.expand;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Movie;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * 自定义gif view
 */
public class TMGifView extends ImageView {

	Context context;
	private Movie gifPic;// Gif动画
	private Bitmap playButton;
	private long gifStrat;
	private int gifWidth, gifHeight;
	private boolean isPlaying = false;
	private boolean auto_playing;

	public TMGifView(Context context) {
		this(context, null);
	}

	public TMGifView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TMGifView(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
		this.context=context;
	}

	public void initView(int resource) {
		int id=resource;

		// An id of 0 skips loading, leaving earlier values in place.
		if (id != 0)
		{
			InputStream istream = this.getResources().openRawResource(
					resource);
			gifPic = Movie.decodeStream(istream);
			if (gifPic != null)
			{
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Bounds-only decode fills outWidth and outHeight without allocating a bitmap.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(istream, null, options);
				gifWidth = options.outWidth;
				gifHeight = options.outHeight;
			}
		}
	}
	
	
}
