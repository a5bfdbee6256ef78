/*
 * Passed to wxLogin by the bind flow; on success it reloads the withdrawal page through
 * requestData, which updates the bind state.
 */
package com.dortefen.jiansport.view.activity.wallet;

import com.dortefen.jiansport.expand.other.TMListener;

class WxLoginListener implements TMListener<String> {
        final TMUserTiXianActivity activity;
        WxLoginListener(TMUserTiXianActivity activity){
            this.activity=activity;
        }
        @Override
        public void success(String wxCode) {
            activity.requestData();
        }

        /**
         * Error and failure do nothing, so the page keeps its previous state.
         */
        @Override
        public void error(String msg) {
        }

        @Override
        public void failed(String msg) {
        }
    }
