package com.travel.utils.tripplanuploadImg;

import android.content.Context;

import com.travel.config.TravelCommonConfig;
import com.travel.model.UploadImages;
import com.dranevo.env.utils.ToastUtil;
import com.yuyh.library.imgsel.ImageCompressUtils;
import com.ralravel.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class OpreationImages {

    public List<UploadImages> imgArray = new ArrayList<>();
    private Context context;

    public OpreationImages(Context context) {
        this.context = context;
    }

    /**
     * 增加图片
     *
     * @param type    -1:+号按钮,0:添加本地图片并保存相关数据,1:从草稿箱中取出选中,2:上传成功后添加相关数据
     * @param imgPath 图片路径
     */
    public void addImages(int type, String imgPath) {
        // Types -1 and 2 skip the file check; an unreadable local or draft image only shows a
        // toast and adds nothing.
        if (type != -1 && type != 2 && !BitmapUtils.checkBitmapNotNull(imgPath)) {
            ToastUtil.showToast(context, "图片无效,请选择有效的图片！");
        } else {
            UploadImages uploadImages = new UploadImages();
            uploadImages.imgId = new Object().toString();
            if (type == 0) {
                uploadImages.originalPath = imgPath;//原图路径
                //保存原始图片，并记录处理后的图片路径
                String url = ImageCompressUtils.saveBitmap(context, imgPath, TravelCommonConfig.RELEASE_BASE_FOLDER);
                uploadImages.storagePath = url;
            } else if (type == 1) {
                uploadImages.storagePath = imgPath;//草稿箱路径
            } else if (type == 2) {
                uploadImages.ossPath = imgPath;//ossPath
            }
            // imgPath must not be null. When the last entry is the plus button (no path), both
            // branches insert just before it: [a, +] becomes [a, new, +]; else the image is appended.
            UploadImages last = imgArray.size() == 0 ? null : imgArray.get(imgArray.size() - 1);
            if (last != null && !imgPath.equals("") && last.originalPath == null && last.storagePath == null && last.ossPath == null) {
                //1张图片进来
                if (imgArray.size() == 1) {
                    imgArray.add(0, uploadImages);
                } else {
                    imgArray.add(imgArray.size() - 1, uploadImages);
                }
            } else {
                // An empty list, an empty path (the plus button) or a list without the plus appends at the end.
                imgArray.add(uploadImages);
            }
        }

    }

    /**
     * 删除图片
     *
     * @param position 需要删除的图片索引
     */
    public void delImages(int position) {
        imgArray.remove(position);
    }
}
