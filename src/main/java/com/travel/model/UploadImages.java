package com.travel.model;

/**
 * Holds one image as it moves from the local file, through compression, to the OSS upload.
 */
public class UploadImages {
    public String originalPath;//原始图片路径
    public String storagePath;//压缩文件路径
    public String ossPath;//上传的OSS路径
    public String imgId;//图片ID
    public boolean isCoverpictrue;//是否为封面图片
}
