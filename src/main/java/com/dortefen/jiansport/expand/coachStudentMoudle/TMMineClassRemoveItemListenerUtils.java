/*
 * Holds one shared listener for removing a released demand, a released class or a signed-up class.
 * getInstence lazily creates the singleton, setRemoveItemListener writes the listener into a
 * public static field that callers read directly, and destory clears both.
 */
package com.dortefen.jiansport.expand.coachStudentMoudle;

public class TMMineClassRemoveItemListenerUtils {
    private static TMMineClassRemoveItemListenerUtils itemListener=null;
    public static MineClassListRemoveItemListener removeItemListener=null;

    public interface MineClassListRemoveItemListener{
        void removeMyReleaseDemand(String demandId);
        void removeMyReleaseClass(String classId);
        void removeMySignupClass(String classId);
    }

    private TMMineClassRemoveItemListenerUtils(){

    }

    public static TMMineClassRemoveItemListenerUtils getInstence(){
        // Lazy creation with no locking.
        if(itemListener==null){
            itemListener=new TMMineClassRemoveItemListenerUtils();
        }
        return itemListener;
    }

    public void setRemoveItemListener(MineClassListRemoveItemListener listener){
        TMMineClassRemoveItemListenerUtils.removeItemListener=listener;
    }

    public static void destory(){
        itemListener=null;
        // Dropping the static reference releases the registered listener; after this
        // removeItemListener is null until set again.
        removeItemListener=null;
    }
}
