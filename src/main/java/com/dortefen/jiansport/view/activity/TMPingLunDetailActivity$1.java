/*
 * Callback passed with the delete-comment request. Its result method ignores the returned object,
 * closes TMPingLunDetailActivity and then plays the page exit animation.
 */
package com.dortefen.jiansport.view.activity;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;

// Closes the detail page once the comment has been deleted
class TMPingLunDetailActivity$1 implements TMOneStateListener {
   final TMPingLunDetailActivity activity;

   TMPingLunDetailActivity$1(TMPingLunDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void result(Object object) {
      this.activity.finish();
      WYPageAnimUtils.finishDefailAnim(this.activity);
   }
}
