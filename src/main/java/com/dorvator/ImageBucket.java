/*
 * Mutable holder for a named list of ImageItem objects plus a separately stored count.
 */
package com.dorvator;

import java.util.List;

/**
 * 封装一个相册的类，其中有相册的名字bucketName，这个相册里面的照片对象List<ImageItem> imageList, 还有相册里面的照片数目count
 */
public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;

}
