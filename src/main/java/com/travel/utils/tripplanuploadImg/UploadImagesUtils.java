/*
 * Holds an ordered image list for upload, with a cover flag, a trailing plus-button entry and a
 * MAX_LEN cap, and compresses picked images on request. addImages and removeImages change the
 * list, then call checkIsOutOfRange. That call trims an overflow entry or appends the plus button
 * (an entry whose only path is "") through addImages again. compressImages posts a runnable on a
 * Handler bound to the creating thread's Looper. The runnable fills storagePath for entries that
 * have only an original path, then notifies the CompressImgCallBack passed to compressImages.
 */
package com.travel.utils.tripplanuploadImg;

import android.content.Context;
import android.os.Handler;

import com.travel.config.TravelCommonConfig;
import com.travel.model.UploadImages;
import com.dranevo.env.utils.ToastUtil;
import com.yuyh.library.imgsel.ImageCompressUtils;
import com.ralravel.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadImagesUtils {

    public List<UploadImages> imgArray = new ArrayList<>();
    public int MAX_LEN = 9;
    private Context context;

    public UploadImagesUtils(Context context) {
        this.context = context;
        // On the new, empty list this does nothing; the plus button first appears once the list
        // holds two entries.
        checkIsOutOfRange();
    }

    /**
     * 获取最终图片网络信息
     *
     * @return
     */
    public String getOssPhotos() {
        String imgUrls = "";
        for (int i = 0; i < imgArray.size(); i++) {
            String ossPath = imgArray.get(i).ossPath;
            if (ossPath != null && !"".equals(ossPath)) {//ossPath存在就拼接
                imgUrls += ossPath + ",";
            }
        }
        if (!"".equals(imgUrls)) {
            imgUrls = imgUrls.substring(0, imgUrls.length() - 1);
        }
        return imgUrls;
    }

    /**
     * 增加图片
     *
     * @param type           type -1.:+号按钮,0:添加本地图片,1:从草稿箱中取出选中,2:上传成功后添加相关数据
     * @param imgPath        图片路径
     * @param alowedAddPlasImg 如果可以添加+号按钮
     */
    public void addImages(int type, String imgPath, boolean alowedAddPlasImg) {
        // The plus button passes alowedAddPlasImg true with an empty path, skipping the bitmap
        // check; type 2 paths are also accepted without it.
        if (type == 2 || BitmapUtils.checkBitmapNotNull(imgPath) || alowedAddPlasImg) {//上传图片到OSS自己处理
            UploadImages uploadImages = new UploadImages();
            if (type == 0) {
                uploadImages.originalPath = imgPath;
            } else if (type == 1) {
                uploadImages.storagePath = imgPath;
            } else {
                // Reached by type 2 and any other type, so -1 is stored in ossPath too.
                uploadImages.ossPath = imgPath;
            }
            //判断是否存在封面
            boolean hasCoverPic = false;
            for (int i = 0; i < imgArray.size(); i++) {
                if (imgArray.get(i).isCoverpictrue) {
                    hasCoverPic = true;
                    break;
                }
            }
            // Trace from empty: a is appended alone. Adding b takes the size-1 branch, so b goes
            // to index 0 and becomes cover, and the plus is appended: [b*, a, +]. Later images go
            // just before the last entry.
            if (imgArray.size() != 0 && !imgPath.equals("")) {
                //1张图片进来
                if (imgArray.size() == 1) {
                    if (!hasCoverPic) {//不存在封面，自己就是封面
                        uploadImages.isCoverpictrue = true;
                    }
                    imgArray.add(0, uploadImages);
                } else {
                    imgArray.add(imgArray.size() - 1, uploadImages);
                }
            } else {
                imgArray.add(uploadImages);
            }
            checkIsOutOfRange();
        } else {
            ToastUtil.showToast(context, "图片无效,请选择有效的图片！");
        }
    }

    /**
     * 删除图片
     *
     * @param position 需要删除的图片索引
     */
    public void removeImages(int position) {
        UploadImages uploadImages = imgArray.get(position);
        imgArray.remove(position);
        // Example: removing the cover from [c, a, +] leaves [a, +] and a becomes cover; from [c,
        // +] one entry remains, so no cover is set.
        if (uploadImages.isCoverpictrue && imgArray.size() > 1) {//删除的是封面，并且还剩余1张图片就要设置封面
            updatImages(0, true, "");
        }
        checkIsOutOfRange();
    }

    /**
     * 检查范围
     */
    private void checkIsOutOfRange() {
        //检查是否超过MAX_LEN
        if (imgArray.size() > MAX_LEN) {
            // Removes only the entry at MAX_LEN: with MAX_LEN 9, adding an image to eight plus the
            // button gives 10 entries and drops the button at index 9.
            imgArray.remove(MAX_LEN);
        } else if (imgArray.size() > 1) {
            //最后一张图片的原始状态都是采用storagePath存储的，在图片提交之后，采用ossPath进行存储
            String storagePath = imgArray.get(imgArray.size() - 1).storagePath;
            String originalPath = imgArray.get(imgArray.size() - 1).originalPath;
            String ossPath = imgArray.get(imgArray.size() - 1).ossPath;
            //如果最后面是正常图片，就在后面添加加号按钮
            if ((storagePath != null && !"".equals(storagePath)) ||
                    (originalPath != null && !"".equals(originalPath)) ||
                    (ossPath != null && !"".equals(ossPath))) {
                // The recursive addImages appends the button and rechecks; if that makes MAX_LEN +
                // 1 entries, the new button is removed again at index MAX_LEN.
                addImages(0, "", true);
            }
        }
    }

    /**
     * 更新压缩后图片
     *
     * @param position
     * @param isCoverPic
     * @param handlerPath
     */
    private void updatImages(int position, boolean isCoverPic, String handlerPath) {
        UploadImages uploadImageTemp = imgArray.get(position);
        uploadImageTemp.isCoverpictrue = isCoverPic;
        // An empty handlerPath keeps the current storagePath, so callers can change only the cover
        // flag.
        if (!"".equals(handlerPath)) {
            uploadImageTemp.storagePath = handlerPath;
        }
        imgArray.set(position, uploadImageTemp);
    }

    /**
     * 点击保存时,统一进行图片的压缩处理
     *
     * @param compressImgCallBack 声明的图片压缩接口，目的是压缩后，调用更新tripplan操作
     */
    public void compressImages(CompressImgCallBack compressImgCallBack) {
        this.compressImgCallBack = compressImgCallBack;
        destroyHandlerRunnable();
        // Removing any pending run first makes repeated calls before it starts collapse into one
        // run that uses the latest callback; it executes on the thread whose Looper the Handler
        // was created with.
        handler.postDelayed(compressImagesRunnable, 0);
    }

    Handler handler = new Handler();
    Runnable compressImagesRunnable = new Runnable() {
        @Override
        public void run() {
            // The plus button's originalPath is "", so it is skipped; entries that already hold a
            // storagePath are not compressed again.
            for (int i = 0; i < imgArray.size(); i++) {
                String originalPath = imgArray.get(i).originalPath;
                String storagePath = imgArray.get(i).storagePath;
                //处理有原始路径，但没有处理路径的情况
                if (originalPath != null && !"".equals(originalPath)
                        && (storagePath == null || "".equals(storagePath))) {
                    //保存原始图片，并记录处理后的图片路径
                    String url = ImageCompressUtils.saveBitmap(context, imgArray.get(i).originalPath, TravelCommonConfig.RELEASE_BASE_FOLDER);
                    updatImages(i, imgArray.get(i).isCoverpictrue, url);
                }
            }
            destroyHandlerRunnable();
            // The callback fires only after every entry has been processed, on the Handler's
            // thread.
            if (compressImgCallBack != null) {
                compressImgCallBack.setInTripPlanObject();
            }
        }
    };

    /**
     * 描述：销毁handler和runnable
     */
    public void destroyHandlerRunnable() {
        if (handler != null) {
            // Only a run that has not started is removed; a run already executing continues and
            // still calls the callback.
            handler.removeCallbacks(compressImagesRunnable);
        }
    }

    private CompressImgCallBack compressImgCallBack;

    public interface CompressImgCallBack {
        void setInTripPlanObject();
    }


    /**
     * 选取封面
     *
     * @param position
     */
    public void selectedCoverPic(int position) {
        // Clears only the first flagged entry, then flags position; passing the current cover's
        // index leaves it flagged.
        for (int i = 0; i < imgArray.size(); i++) {
            if (imgArray.get(i).isCoverpictrue) {
                updatImages(i, false, "");
                break;
            }
        }
        updatImages(position, true, "");
    }
}
