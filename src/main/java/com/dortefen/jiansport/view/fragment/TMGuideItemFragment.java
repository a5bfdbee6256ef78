/*
 * A guide page that fills a layout with a background image whose resource id comes from its
 * arguments. getInstance stores the context in a static field and puts the id in the arguments.
 * onCreateView inflates the view, marks the fragment as created for TMGuideFragmentAdapter and
 * applies the background. setItemClick, which needs the view to exist, makes a tap open
 * TMHomeActivity and finish the guide activity held in that static context.
 */
package com.dortefen.jiansport.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseV4Fragment;
import com.dortefen.jiansport.view.activity.TMGuideActivity;
import com.dortefen.jiansport.view.activity.TMHomeActivity;

public class TMGuideItemFragment extends TMBaseV4Fragment{

    public static  String  RESOUSE_ID="resouseId";
    private View view = null;
    /**
     * Static, so every instance shares it and the most recent getInstance call sets the context
     * used by all click handlers.
     */
    private static Context context;
    RelativeLayout rl;
    private boolean isCreateSuccess = false;
    public static TMGuideItemFragment getInstance(Context ctx,int resourseId){
        context = ctx;
        TMGuideItemFragment fragment = new TMGuideItemFragment();
        Bundle arg = new Bundle();
        arg.putInt(RESOUSE_ID,resourseId);
        fragment.setArguments(arg);
        return  fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       view = inflater.inflate(R.layout.tm_guide_item_fragment_fragment,null);
        rl   = (RelativeLayout) view.findViewById(R.id.gui_item_rl);
        // Set before initView runs and never cleared; TMGuideFragmentAdapter reads it to decide
        // whether a page may be destroyed.
        isCreateSuccess = true;
        initView();
        return  view;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_guide_item_fragment_fragment;
    }

    public   void initView(){

      // The arguments exist only when the fragment was built by getInstance.
      int r =  getArguments().getInt(RESOUSE_ID);
        rl.setBackgroundResource(r);
    }

    /**
     * rl is assigned in onCreateView, so this must be called after the view has been created.
     */
    public void setItemClick(){
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, TMHomeActivity.class));
                // The cast requires the context given to getInstance to be a TMGuideActivity, or a
                // ClassCastException is thrown on click.
                TMGuideActivity guideActivity =  (TMGuideActivity) context;
                guideActivity.finish();
            }
        });

    }

    public  boolean  getCreateIsSuccess(){
        return  isCreateSuccess;
    }
}
