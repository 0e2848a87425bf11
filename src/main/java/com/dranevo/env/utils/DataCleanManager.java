/*
 * Measures a directory tree in megabytes and empties the app's internal cache directory, both by
 * walking the tree recursively.
 */
package com.dranevo.env.utils;

import android.content.Context;

import java.io.File;

/**
 * 缓存清理
 */
public class DataCleanManager {

	/**
	 * 目录大小（MB）
	 */
	public static double getDirSize(File file) {
		if (file == null || !file.exists()) {
			return 0.0;
		}
		if (!file.isDirectory()) {
			// Bytes to MB: 1572864 bytes gives 1.5. Only files add size; a directory adds the sum
			// of its children.
			return (double) file.length() / 1024 / 1024;
		}
		double size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File f : children) {
				size += getDirSize(f);
			}
		}
		return size;
	}

	/**
	 * 清除本应用内部缓存(/data/data/包名/cache)
	 */
	public static void cleanInternalCache(Context context) {
		deleteFilesByDirectory(context.getCacheDir());
	}

	/**
	 * Deletes depth-first so each subdirectory is emptied before its own delete; the directory
	 * passed in is kept.
	 */
	private static void deleteFilesByDirectory(File directory) {
		if (directory != null && directory.exists() && directory.isDirectory()) {
			File[] children = directory.listFiles();
			if (children != null) {
				for (File item : children) {
					if (item.isDirectory()) {
						deleteFilesByDirectory(item);
					}
					item.delete();
				}
			}
		}
	}
}
