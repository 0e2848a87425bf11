/*
 * Manages an image grid's entries through OpreationImages, keeping a trailing plus-button entry
 * (one with no original, storage or oss path) while the count is below MAX_LEN. The constructor
 * splits a comma-separated photo string into entries of one source type, then appends the button
 * if room remains. increaseImgs and removeImages change the list and keep it within the limit.
 * getPhotos and getOssPhotos turn the entries back into comma-joined storage paths and uploaded
 * paths.
 */
package com.travel.utils.tripplanuploadImg;

import android.content.Context;

import com.travel.model.UploadImages;

import java.util.List;

public class OpreationImagesManager {

    public OpreationImages opreationImages;
    /**
     * Default only; the constructor always overwrites it with its argument.
     */
    public int MAX_LEN = 9;

    /**
     * 构造方法
     *
     * @param context
     * @param type    图片来源：0本地，1草稿箱，2网络
     * @param photo   需要解析的图片路径，以逗号分隔
     * @param MAX_LEN 图片数量上限
     */
    public OpreationImagesManager(Context context, int type, String photo, int MAX_LEN) {
        this.MAX_LEN = MAX_LEN;
        opreationImages = new OpreationImages(context);
        //解析图片字段，存储到相关模型中
        if (photo != null && !"".equals(photo)) {
            // Example: "a.jpg,b.jpg" adds two entries in that order.
            String[] photos = photo.split(",");
            for (int i = 0; i < photos.length; i++) {
                opreationImages.addImages(type, photos[i]);//type 0本地 ，1草稿箱，2网络
            }
        }
        //判断是否要增加加号按钮
        checkAddPlusImg();
    }

    /**
     * 检查是否增加加号按钮
     */
    private void checkAddPlusImg() {
        //长度如果小于MAX_LEN，并且没有加号按钮，则添加加号按钮
        if (opreationImages.imgArray.size() < MAX_LEN && !checkHasPlusImg()) {
            // The empty path makes OpreationImages append this entry at the end, and its lack of
            // any path is what checkHasPlusImg detects.
            opreationImages.addImages(-1, "");
        }
    }

    /**
     * 补充图片数量
     *
     * @param imgUrl 需要补充的图片路径
     */
    public void increaseImgs(String imgUrl) {
        //添加
        opreationImages.addImages(0, imgUrl);

        //添加了图片，导致图片数量超出限制，需要进行删除处理
        if (opreationImages.imgArray.size() >= MAX_LEN) {
            // Example with MAX_LEN 9: eight images plus the button, adding one inserts it before
            // the button for 10 entries; index 9, the button, is deleted, leaving nine images and
            // no button.
            for (int i = MAX_LEN; i < opreationImages.imgArray.size(); i++) {
                opreationImages.delImages(i);
            }
        }
    }


    /**
     * 对点击删除按钮时的反馈
     *
     * @param position
     */
    public void removeImages(int position) {
        // Re-adding the button keeps it present whenever the count drops below MAX_LEN, e.g.
        // deleting one of nine images appends it again.
        opreationImages.delImages(position);
        //每次删除都要检查+按钮
        checkAddPlusImg();
    }

    /**
     * 获取需要保存的图片信息
     *
     * @return
     */
    public String getPhotos(List<UploadImages> imgArray) {
        // Paths come from the argument list, but the plus-button test on the last entry reads this
        // manager's own list. Every entry but the last gets a trailing comma, so [a, b, +] gives
        // "a,b," and [a, b] gives "a,b".
        String photos = "";
        int len = imgArray.size();
        for (int i = 0; i < len; i++) {
            String split = "";
            if (i != len - 1) {
                split = ",";
                if (!"".equals(imgArray.get(i).storagePath)) {
                    photos = photos + imgArray.get(i).storagePath + split;
                }
            } else {
                if (!checkHasPlusImg() && !"".equals(imgArray.get(i).storagePath)) {
                    photos = photos + imgArray.get(i).storagePath + split;
                }
            }
        }

        return photos;
    }

    /**
     * 判断最后一个是否是加号
     *
     * @return
     */
    public boolean checkHasPlusImg() {
        // An empty list gives false; otherwise true only when the last entry has no non-empty oss,
        // storage or original path.
        boolean result = false;
        if (opreationImages.imgArray.size() > 0) {
            //图片的原始状态都是采用storagePath存储的，在图片提交之后，采用ossPath进行存储
            int lastIndex = opreationImages.imgArray.size() - 1;
            if (opreationImages.imgArray.get(lastIndex).ossPath != null && !"".equals(opreationImages.imgArray.get(lastIndex).ossPath)) {
                result = false;
            } else if (opreationImages.imgArray.get(lastIndex).storagePath != null && !"".equals(opreationImages.imgArray.get(lastIndex).storagePath)) {
                result = false;
            } else if (opreationImages.imgArray.get(lastIndex).originalPath != null && !"".equals(opreationImages.imgArray.get(lastIndex).originalPath)) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * 获取最终图片网络信息
     *
     * @return
     */
    public String getOssPhotos() {
        String imgUrls = "";
        for (int i = 0; i < opreationImages.imgArray.size(); i++) {
            String ossPath = opreationImages.imgArray.get(i).ossPath;
            if (ossPath != null && !"".equals(ossPath)) {//ossPath存在就拼接
                imgUrls += ossPath + ",";
            }
        }
        // Drops the trailing comma; with no uploaded paths the result is "", and [x, +] gives "x".
        if (!"".equals(imgUrls)) {
            imgUrls = imgUrls.substring(0, imgUrls.length() - 1);
        }
        return imgUrls;
    }

}
