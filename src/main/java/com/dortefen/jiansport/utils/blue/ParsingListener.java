/*
 * Receives the ECGHistory list that parsingHistory builds after every record is decoded.
 */
package com.dortefen.jiansport.utils.blue;

import com.dortefen.jiansport.vo.blue.ECGHistory;

import java.util.List;

public interface ParsingListener {
    void sendOk(List<ECGHistory> ecgHistorys);
}
