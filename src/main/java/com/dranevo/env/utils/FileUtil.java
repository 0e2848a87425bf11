/*
 * Creates folders on demand, builds the photo path under the configured folders, decodes a local
 * image file downscaled and optionally rotated, and downloads an image over HTTP into a bitmap.
 */
package com.dranevo.env.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件工具类
 */
public class FileUtil {

	/**
	 * 目录不存在则创建
	 */
	public static File getDir(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * 拍照图片的保存路径
	 */
	public static String getPhotopath(String imageName) {
		// The two constants and the image name are joined as-is, without adding separators.
		String path = CommonConfig.BASE_FOLDER + CommonConfig.PHOTO_FOLDER;
		getDir(path);
		return path + imageName;
	}

	/**
	 * 按宽高缩小读取本地图片，并旋转指定角度
	 */
	public static Bitmap getBitmapFromUrl(String path, double width, double height, float degrees) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the image size, so no pixels are allocated.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// The sample only doubles while the halved size still meets both targets: 4000x3000 with
		// target 800x600 goes 2, 4, then stops before 8 (500 < 800), decoding at 1000x750.
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		// A failed decode (null) or a zero angle returns without making a rotated copy.
		if (bitmap == null || degrees == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * 下载网络图片
	 */
	public static Bitmap getBitmap(String url) {
		HttpURLConnection conn = null;
		InputStream is = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setDoInput(true);
			conn.connect();
			is = conn.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			return bitmap;
		} catch (Exception e) {
			// Any failure, including a bad URL or an I/O error, yields null; the finally block
			// still closes the stream and disconnects.
			e.printStackTrace();
			return null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException ignored) {
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
