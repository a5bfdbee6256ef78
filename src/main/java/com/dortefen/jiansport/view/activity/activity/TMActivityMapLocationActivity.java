/*
 * Hosts a TMActivityMapFragment in the activity's root container and passes on the longitude and
 * latitude strings carried by the launching Intent. onCreate sets the layout, binds loadFRl and
 * then calls initView, which builds the fragment with its arguments and adds it only when the
 * container holds none.
 */
package com.dortefen.jiansport.view.activity.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity2;
import com.dortefen.jiansport.view.fragment.TMActivityMapFragment;

public class TMActivityMapLocationActivity extends TMBaseFragmentActivity2 {
    @BindView(R.id.tm_activity_map_location_activity)
    RelativeLayout loadFRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_activity_map_location_activity);
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        // The fragment and its Bundle are built before the check for an existing fragment. After a
        // restore they are created and then simply dropped.
        TMActivityMapFragment fragment = new TMActivityMapFragment();
        Bundle bundle = new Bundle();
        // getStringExtra returns null when the extra is absent, and that null is stored as it is,
        // so the fragment receives null coordinates rather than a default.
        bundle.putString("Para_Longitude",getIntent().getStringExtra("Para_Longitude") );
        bundle.putString("Para_Latitude",getIntent().getStringExtra("Para_Latitude"));
        fragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(R.id.tm_activity_map_location_activity) != null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment is added only when the fragment manager has not already brought one back
        // after a restore, so a recreated activity keeps a single copy.
        ft.add(com.dortefen.jiansport.R.id.tm_activity_map_location_activity, fragment);
        // commit is asynchronous: the fragment attaches later on the main thread, not by the time
        // initView returns.
        ft.commit();
    }
}
