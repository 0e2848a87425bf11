/*
 * Holds an upload-helper field that the empty constructor leaves null.
 */
package com.travel.utils.tripplanuploadImg;

public class OperationTripPlanUploadImageManager {

    //上传图片工具类
    UploadImagesUtils uploadImagesUtils ;

    public OperationTripPlanUploadImageManager() {

    }

}
