/*
 * Reads little-endian fields one after another from a byte array. Each read moves one shared
 * cursor forward, so callers read fields in wire order or move the cursor with setPosition. A read
 * past the end throws BufferUnderflowException.
 */
package com.dortefen.jiansport.utils.blue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BeaconParser {

    private ByteBuffer mByteBuffer;

    public BeaconParser(byte[] scanRecord) {
        mByteBuffer = ByteBuffer.wrap(scanRecord).order(ByteOrder.LITTLE_ENDIAN);
    }

    public void setPosition(int position){
        mByteBuffer.position(position);
    }

    public int readByte() {
        return mByteBuffer.get() & 0xff;
    }

    public int readShort() {
        // The masks keep byte and short results unsigned, and readInt and readLong stay signed;
        // for example, bytes 0x34 0x12 read as 4660.
        return mByteBuffer.getShort() & 0xffff;
    }

    public  int readInt() {
        return mByteBuffer.getInt();
    }

    public long readLong() {
        return mByteBuffer.getLong();
    }

    /**
     * 获取byte中某一位数据。
     *
     * @param src byte值
     * @param pos 位置，0表示最低位
     * @return true 为 1; false 为 0
     */
    public  boolean getBit(int src, int pos) {
        int bit = 1 << pos;
        return (src & bit) != 0;
    }


}
