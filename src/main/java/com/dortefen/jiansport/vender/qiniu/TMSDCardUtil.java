/*
 * Helpers for external storage: checking that it is mounted, getting its root path, and writing a
 * Bitmap there as a full-quality JPEG named by the current time in milliseconds. saveBitmap
 * returns the written path, or null when the file cannot be opened.
 */
package com.dortefen.jiansport.vender.qiniu;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class TMSDCardUtil {

	/**
	 * 判断是否存在sd卡
	 */
	public static boolean hasSDCard() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);// 判断sd卡是否存在
	}

	/**
	 * 获取sd卡路径
	 */
	public static String getSDCardPath() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	/**
	 * 保存Bitmap到sd卡
	 *
	 * @param bmp
	 *            要保存的bitmap
	 */
	public static String saveBitmap(Bitmap bmp) {
		FileOutputStream output = null;
		try {
			String savePath = getSDCardPath() + File.separatorChar;
			new File(savePath).mkdirs();// 创建文件夹
			String filePath = savePath + System.currentTimeMillis() + ".jpg";
			output = new FileOutputStream(filePath);
			// The return inside try still runs finally, which flushes and closes the stream before
			// the path reaches the caller.
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);// 把bitmap输出到硬盘
			return filePath;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (output != null) {
				try {
					output.flush();
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

}
