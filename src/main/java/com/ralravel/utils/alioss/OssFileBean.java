package com.ralravel.utils.alioss;

/**
 * The vice fields are set only for videos (type 2).
 */
public class OssFileBean {
	public String filePath; //文件路径
	public String ossUploadPath; //上传至阿里云的文件路径
	public String viceFilePath; //当文件为视频，需要截取一帧图片
	public String viceOssUploadPath;
	public float duration; // 时长
	public int type; // 0图片类型 1语音类型 2视频类型
	public int fileBytes; //文件bytes长度  
	public int viceFileBytes; //辅助文件bytes长度 
}
