/*
 * Serializable, mutable record for one image: id, file paths, a selection flag and an added-date
 * integer.
 */
package com.dorvator;

import java.io.Serializable;

/**
 * 封装一个图片对象
 */
public class ImageItem implements Serializable {
	public String imageId;
	// 文件在设备的绝对路径
	public String imagePath;
	public String thumbnailPath;
	public boolean isSelected = false;
	public int dateAdd;
}
