/*
 * 128-bit UUID strings in the lowercase form UUID.toString prints. GattCallback and
 * BlueToothHelper compare or parse characteristic UUIDs against them, so the letter case must
 * match.
 */
package com.dortefen.jiansport.utils.blue;

public class ServiceUUID {
    public static final String messDataService = "0000ffc0-0000-1000-8000-00805f9b34fb";
    public static final String ecgHistory = "0000ff12-0000-1000-8000-00805f9b34fb";
    public static final String messageECGData = "0000ff21-0000-1000-8000-00805f9b34fb";
    public static final String messageECG = "0000ffb1-0000-1000-8000-00805f9b34fb";
    public static final String ecgHeartRate = "00002a37-0000-1000-8000-00805f9b34fb";
    public static final String messageBlood = "00002a35-0000-1000-8000-00805f9b34fb";
    public static final String macAddress = "00002a25-0000-1000-8000-00805f9b34fb";
}
