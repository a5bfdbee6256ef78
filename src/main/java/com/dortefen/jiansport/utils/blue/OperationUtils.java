/*
 * Byte-array helpers for frame reassembly: conversions between ints and bytes, concatenation,
 * slicing off a prefix, and a check that a frame ends with a fixed marker value.
 */
package com.dortefen.jiansport.utils.blue;

public class OperationUtils {
    /**
     * Big-endian: 0x01020304 becomes {1, 2, 3, 4}.
     */
    public static byte[] intToByteArray(int i) {
        byte[] result = new byte[4];
        result[0] = (byte)((i >> 24) & 0xFF);
        result[1] = (byte)((i >> 16) & 0xFF);
        result[2] = (byte)((i >> 8) & 0xFF);
        result[3] = (byte)(i & 0xFF);
        return result;
    }

    /**
     * 将前4个字节分别移到int中对应的位置
     *
     * @param bytes 要转换的byte数组
     * @return 长度为4的int数组
     */
    public static int[] byteArrayToInt(byte[] bytes) {
        //由高位到低位
        int[] shift = new int[4];
        for (int i = 0; i < 4; i++) {
            // Each element holds one byte already shifted into place, so {1, 2, 3, 4} gives
            // {0x01000000, 0x020000, 0x0300, 0x04}; ORing these yields the big-endian int.
            shift[i] = (bytes[i] & 0xFF) << (8 * (3 - i));
        }

        return shift;
    }

    public static int bytesToInt(byte[] bytes, int off) {
        // Little-endian starting at off: bytes {4, 3, 2, 1} give 0x01020304, and off + 4 must not
        // exceed the array length.
        return (bytes[0 + off] & 255) | ((bytes[1 + off] & 255) << 8) | ((bytes[2 + off] & 255) << 16) | ((bytes[3 + off] & 255) << 24);
    }

    public static byte[] byteMerger(byte[] bt1, byte[] bt2){
        byte[] bt3 = new byte[bt1.length+bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }
    public static byte[] byteInterception(byte[] bt1,int start){
        // A start equal to the length gives an empty array; a start past the length throws
        // NegativeArraySizeException.
        byte[] bt2 = new byte[bt1.length-start];
        System.arraycopy(bt1, start, bt2, 0, bt2.length);
        return bt2;
    }

    public static boolean isByteOkData(byte[] values){
        if (values == null || values.length < 20) {
            return false;
        }
        // Reads bytes 16 to 19 as a little-endian int and compares it with the fixed marker;
        // frames shorter than 20 bytes were rejected above.
        byte[] bytes = byteInterception(values,16);
        BeaconParser parser = new BeaconParser(bytes);
        int number = parser.readInt();
        return number == 2022707764;
    }
}
