/*
 * Decodes reassembled records into value objects with BeaconParser's little-endian reads and hands
 * the results to a callback. parsingHistory turns each list entry into one ECGHistory and reports
 * the whole list once. parsingBlood decodes a single frame into a BloodPressure.
 */
package com.dortefen.jiansport.utils.blue;

import com.dortefen.jiansport.vo.blue.BloodPressure;
import com.dortefen.jiansport.vo.blue.ECGHistory;

import java.util.ArrayList;
import java.util.List;

public class HistoryParsing {
    public void parsingHistory(List<byte[]> list,ParsingListener parsingListener){
        List<ECGHistory> ecgHistorySave = new ArrayList<>();
        for(byte[] by : list){
            BeaconParser parser = new BeaconParser(by);
            ECGHistory ecgHistory = new ECGHistory();
            ecgHistory.setTime(parser.readInt());
            // Two single bytes at offsets 4 and 5 are skipped, which puts hrv at offset 6; a
            // record shorter than 18 bytes throws BufferUnderflowException.
            parser.readByte();
            parser.readByte();
            ecgHistory.setHrv(parser.readShort());
            ecgHistory.setMood(parser.readShort());
            ecgHistory.setRespRate(parser.readShort());
            parser.readShort();
            ecgHistory.setStress(parser.readShort());
            ecgHistory.setHeartAge(parser.readShort());
            ecgHistorySave.add(ecgHistory);
        }
        parsingListener.sendOk(ecgHistorySave);
    }

    public void parsingBlood(byte[] bytes,BloodParsing bloodParsing){
        BeaconParser parser = new BeaconParser(bytes);
        BloodPressure bloodPressure = new BloodPressure();
        // Layout: one skipped byte, systolic at offset 1, diastolic at 3, a skipped short at 5 and
        // heart rate at 7, so 9 bytes are needed; values are stored as decimal strings.
        parser.readByte();
        bloodPressure.setSysPressure(parser.readShort()+"");
        bloodPressure.setDiaPressure(parser.readShort()+"");
        parser.readShort();
        bloodPressure.setHeartReat(parser.readShort()+"");
        bloodParsing.sendBack(bloodPressure);
    }
}
