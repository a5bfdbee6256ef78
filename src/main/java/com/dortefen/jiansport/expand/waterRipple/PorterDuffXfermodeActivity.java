/*
 * Shows a screen whose whole content is inflated from the porter_duff_xfermode_layout resource.
 */
package com.dortefen.jiansport.expand.waterRipple;

import android.app.Activity;
import android.os.Bundle;

import com.dortefen.jiansport.R;

public class PorterDuffXfermodeActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.porter_duff_xfermode_layout);
	}
}
