/*
 * Callback that receives one BloodPressure decoded by HistoryParsing.parsingBlood.
 */
package com.dortefen.jiansport.utils.blue;

import com.dortefen.jiansport.vo.blue.BloodPressure;

public interface BloodParsing {
     void sendBack(BloodPressure bloodPressure);
}
