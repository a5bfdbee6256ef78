/*
 * A lazily created singleton that keeps an ordered list of tab click listeners and sends each all,
 * video or wenzhang click to them in registration order. Callers add and remove their own
 * listeners. destory empties the list and drops the instance, so the next getInstance builds a
 * fresh one.
 */
package com.dortefen.jiansport.expand.view.content;

import java.util.ArrayList;
import java.util.List;

public class TMCommunityClassifyTabViewStateChangeListenerUtil {

    private static TMCommunityClassifyTabViewStateChangeListenerUtil communityClassifyTabViewClickListenerUtil;
    private List<TMCommunityClassifyTabViewClickListener> communityClassifyTabViewClickListeners = new ArrayList<>();

    public static TMCommunityClassifyTabViewStateChangeListenerUtil getInstance(){
        if(communityClassifyTabViewClickListenerUtil == null){
            communityClassifyTabViewClickListenerUtil = new TMCommunityClassifyTabViewStateChangeListenerUtil();
        }
        return communityClassifyTabViewClickListenerUtil;
    }

    private TMCommunityClassifyTabViewStateChangeListenerUtil(){

    }

    /**
     * Null is ignored, but duplicates are not checked, so a listener added twice is called twice
     * per click.
     */
    public void setCommunityClassifyTabViewClickListener(TMCommunityClassifyTabViewClickListener communityClassifyTabViewClickListener){
        if(communityClassifyTabViewClickListener != null){
            communityClassifyTabViewClickListeners.add(communityClassifyTabViewClickListener);
        }
    }

    public void allClick(){
        // The size is re-read on each pass, so a listener added during a broadcast is also called
        // in that broadcast.
        for(int i=0;i<communityClassifyTabViewClickListeners.size();i++){
            communityClassifyTabViewClickListeners.get(i).allClick();
        }
    }

    public void videoClick(){
        for(int i=0;i<communityClassifyTabViewClickListeners.size();i++){
            communityClassifyTabViewClickListeners.get(i).videoClick();
        }
    }

    public void wenzhangClick(){
        for(int i=0;i<communityClassifyTabViewClickListeners.size();i++){
            communityClassifyTabViewClickListeners.get(i).wenzhangClick();
        }
    }

    /**
     * Removes only the first matching entry, compared by equals.
     */
    public void remove(TMCommunityClassifyTabViewClickListener communityClassifyTabViewClickListener){
        if(communityClassifyTabViewClickListener != null){
            communityClassifyTabViewClickListeners.remove(communityClassifyTabViewClickListener);
        }
    }

    public void destory(){
        communityClassifyTabViewClickListeners.clear();
        // Anyone still holding the old instance keeps an emptied list that no longer receives
        // registrations made through getInstance.
        communityClassifyTabViewClickListenerUtil = null;
    }
}
