package com.ralravel.utils;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dranevo.env.activity.MyApplication;

/**
 * 图片加载工具类
 *
 *
 */
public final class ImageViewUtils {
    /**图片加载工具类的构造方法，私有*/
    private ImageViewUtils() {};
    /**
     * 加载失败设置的显示图
     */
    public static final int LOAD_FAIL_IMGID = 0;
    /**
     * 将{@code url}指向的图片加载到{@code iv}中， 如果加载失败， 则设置图片为{@code LOAD_FAIL_IMGID}
     *
     * @param iv
     * @param url
     */
    public static void applyImage(ImageView iv, String url) {
        applyImage(iv, url, LOAD_FAIL_IMGID);
    }
    /**
     * 将{@code uri}指向的图片加载到{@code iv}中， 如果加载失败，则设置图片为{@code LOAD_FAIL_IMGID}
     *
     * @param iv
     * @param uri
     */
    public static void applyImage(ImageView iv, Uri uri) {
        applyImage(iv, uri, LOAD_FAIL_IMGID);
    }
    /**
     * 将{@code url}指向的图片加载到{@code iv}中， 如果加载失败，则设置图片为{@code defualtResId}指向的图片
     *
     * @param iv
     * @param url
     * @param defualtResId 默认图片资源id
     */
    public static void applyImage(ImageView iv, String url, int defualtResId) {
        // Any exception from parsing or from the nested load falls back to the default resource.
        try {
            Uri uri = Uri.parse(url);
            applyImage(iv, uri, defualtResId);
        } catch (Exception ex) {
            iv.setImageResource(defualtResId);
        }
    }
    /**
     * 将{@code uri}指向的图片加载到{@code iv}中， 如果加载失败， 则设置图片为{@code defualtResId}
     *
     * @param iv
     * @param uri
     * @param defualtResId 默认图片资源id
     */
    public static void applyImage(ImageView iv, Uri uri, int defualtResId) {
        try {

            // Glide is bound to the application instance, so the request is not tied to an
            // activity lifecycle.
            String url = WebImageUtil.getWebImgutl(uri.toString(), 0);
              Glide.with(MyApplication.getInstance())
                        .load(url)
                      .error(defualtResId)
                      .into(iv);
        } catch (Exception ex) {
            // Only exceptions thrown while the request is being set up land here. Failures that
            // Glide reports later do not.
            iv.setImageResource(defualtResId);
        }
    }
}
