/*
 * Hosts one map fragment chosen by the Para_Page_Type intent extra, under a title taken from
 * Para_Page_Title, with a back button that finishes the page. onCreate sets the layout, binds the
 * views and then runs initView. initView adds the fragment only when the container is still empty.
 */
package com.dortefen.jiansport.view.activity.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity2;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.view.fragment.TMActivityMapFragment;
import com.dortefen.jiansport.view.fragment.venue.TMVenueMapFragment;

/**
 * 加载Fragment中转类
 */

public class TMLoadFragmentActivity extends TMBaseFragmentActivity2 {

    @BindView(R.id.load_fragment_back_rl)
    RelativeLayout backRl;

    @BindView(R.id.load_fragment_load_f_rl)
    RelativeLayout loadFRl;

    @BindView(R.id.load_fragment_title_text)
    TextView titleText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_load_fragment_activity);
        // Binding has to follow setContentView and precede initView, which writes to titleText.
        ButterKnife.bind(this);
        initView();
    }


    @OnClick({R.id.load_fragment_back_rl})
    public void activityMapActivityClick(View v) {
        switch (v.getId()) {
            case R.id.load_fragment_back_rl:
                finish();
                // The page transition is applied right after finish.
                TMPageAnimUtils.finishDefailAnim(this);
                break;


        }

    }


    public void initView() {
        titleText.setText(getIntent().getStringExtra("Para_Page_Title"));

        FragmentManager fm = getSupportFragmentManager();
        // If the fragment manager already has a fragment in the container, it returns early so no
        // second fragment is added; the title is set before this check, so it shows either way.
        if (fm.findFragmentById(R.id.load_fragment_load_f_rl) != null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        
        // Only "Activity_Map" and "Venue_Map" add a fragment; any other value leaves the container
        // empty with just the title.
        switch (getIntent().getStringExtra("Para_Page_Type")){
            case "Activity_Map":

                TMActivityMapFragment tmActivityMapFragment = new TMActivityMapFragment();
                // add is used rather than replace; a fragment already in the container (e.g.
                // restored with saved state) is kept and no second one is added.
                ft.add(R.id.load_fragment_load_f_rl, tmActivityMapFragment);//R.id.load_fragment_load_f_rl是盛放fragment的父容器
                // Each case commits its own transaction; one that adds nothing is never committed.
                ft.commit();
                break;

            case "Venue_Map":
                TMVenueMapFragment venueMapFragment = new TMVenueMapFragment();
                ft.add(R.id.load_fragment_load_f_rl, venueMapFragment);//R.id.load_fragment_load_f_rl是盛放fragment的父容器
                ft.commit();
                break;
        }


    }


}
