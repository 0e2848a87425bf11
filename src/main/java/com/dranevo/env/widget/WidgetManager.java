/*
 * Process-wide helper that builds ActionSheet menus over an activity: picking a plate colour into
 * a TextView, choosing an application type, launching navigation in one of two map apps, and
 * choosing camera or album for image selection. Each menu method sets the activity theme, builds
 * the sheet, adds a cancel button and items, and shows it. Click handlers look up the chosen
 * item's text and switch on it. Navigation reads the shared MyApplication.lat/lng as the origin.
 * The album path clears Constant.imageList and uses the loader field to show thumbnails.
 */
package com.dranevo.env.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.roc.actionsheet.ActionSheet;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.yuyh.library.imgsel.common.Constant;

import java.util.List;

/**
 * 组件管理类
 */
public class WidgetManager {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile WidgetManager mInstance = null;


    private WidgetManager() {
    }


    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating one.
     */
    public static WidgetManager getInstance() {
        if (mInstance == null) {
            synchronized (WidgetManager.class) {
                if (mInstance == null) {
                    mInstance = new WidgetManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 设置车牌颜色
     *
     * @param activity
     * @param mList
     * @param textView
     */
    public void setLicensePlateColor(final Activity activity, List<String> mList, final TextView textView) {
        // The theme is set on the activity itself, so it stays changed after the menu closes.
        activity.setTheme(R.style.ActionSheetStyleIOS7);
        final ActionSheet menuView = new ActionSheet(activity, false);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems(mList);
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                // itemPosition indexes the sheet's items, which hold mList entries in order; the
                // text is copied to textView.
                if (menuView.getItems() != null) {
                    String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                    textView.setText(itemName);
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    /**
     * 选择申请类型
     *
     * @param activity
     * @return
     */
    public ActionSheet setSelectApplyType(final Activity activity) {
        activity.setTheme(R.style.ActionSheetStyleIOS7);
        final ActionSheet menuView = new ActionSheet(activity, false);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("个人", "单位");
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
        return menuView;
    }

    /**
     * 设置地图导航
     *
     * @param activity
     * @param lat
     * @param lng
     * @param destination
     * @param name
     */
    public void setMapNavigation(final Activity activity, final double lat, final double lng, final String destination, final String name) {
        activity.setTheme(R.style.ActionSheetStyleIOS7);
        final ActionSheet menuView = new ActionSheet(activity, false);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("百度地图", "高德地图");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                if (menuView.getItems() != null) {
                    String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                    // Cases match the exact labels passed to addItems; a label changed in one
                    // place only would make clicks do nothing.
                    switch (itemName) {
                        case "百度地图":
                            try {
                                // The URI's origin uses the app-wide current position and its
                                // destination uses lat/lng and destination; Intent.getIntent
                                // parses it into an intent aimed at the map package.
                                StringBuffer sb = new StringBuffer();
                                sb.append("intent://map/direction?");
                                sb.append("origin=latlng:" + MyApplication.lat + "," + MyApplication.lng + "|name:当前位置&");
                                sb.append("destination=latlng:" + lat + "," + lng + "|name:" + StringUtil.removeNull(destination));
                                sb.append("&mode=driving&region=安徽&src=witgo|");
                                sb.append("vlife#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                                Intent intent = Intent.getIntent(sb.toString());
                                activity.startActivity(intent);
                            } catch (Exception e) {
                                ToastUtil.showToast(activity, "未安装百度地图，请先安装百度地图才能使用此功能！");
                            }
                            break;
                        case "高德地图":
                            try {
                                StringBuffer sb = new StringBuffer();
                                sb.append("androidamap://navi?sourceApplication=dranevo&poiname=" + StringUtil.removeNull(name));
                                sb.append("&lat=" + lat + "&lon=" + lng + "&dev=1&style=2");
                                // A VIEW intent restricted by setPackage, so it resolves only in
                                // that app; if the app is missing, startActivity throws and the
                                // catch shows the toast.
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(sb.toString()));
                                intent.setPackage("com.autonavi.minimap");
                                activity.startActivity(intent);
                            } catch (Exception e) {
                                ToastUtil.showToast(activity, "未安装高德地图，请先安装高德地图才能使用此功能！");
                            }
                            break;
                    }
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    /**
     * Shared image loader for the picker: Glide loads the path resized to 120 dp square, converted
     * to pixels by DensityUtil.
     */
    public ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path)
                    .override(DensityUtil.dip2px(context, 120), DensityUtil.dip2px(context, 120))
                    .into(imageView);
        }
    };

    /**
     * 选择图片（拍照或相册）
     *
     * @param activity
     * @param selectType
     * @param max
     * @param SEL_IMAGE
     */
    public void getSelectImage(final BaseActivity activity, final int selectType, final int max, final int SEL_IMAGE) {
        // A max of 0 shows the limit toast instead of a menu.
        if (max == 0) {
            ToastUtil.showToast(activity, "最多只能选择9张图片");
        } else {
            activity.setTheme(R.style.ActionSheetStyleIOS7);
            final ActionSheet menuView = new ActionSheet(activity, false);
            menuView.setCancelButtonTitle("取消");
            // Type 0 offers camera and album, 1 only camera, 2 only album; any other value shows a
            // sheet with no items.
            if (selectType == 0) {
                menuView.addItems("拍照", "相册选择");
            } else if (selectType == 1) {
                menuView.addItems("拍照");
            } else if (selectType == 2) {
                menuView.addItems("相册选择");
            }
            menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
                @Override
                public void onItemClick(int itemPosition) {
                    if (menuView.getItems() != null) {
                        String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                        switch (itemName) {
                            case "拍照":
                                // This branch only requests the CAMERA permission with request
                                // code 1; nothing here opens the camera.
                                activity.requestPermission(new String[]{"android.permission.CAMERA"}, 1);
                                break;
                            case "相册选择":
                                // Clears the shared static image list before the picker opens.
                                Constant.imageList.clear();
                                // Multi-select allows at most max images with no in-picker camera;
                                // crop size is set, but needCrop(false) turns cropping off.
                                ImgSelConfig config = new ImgSelConfig.Builder(activity, loader)
                                        .multiSelect(true)
                                        .cropSize(1, 1, 200, 200).needCrop(false)
                                        .needCamera(false)
                                        .btnBgColor(Color.parseColor("#39cc7e"))
                                        .maxNum(max)
                                        .build();
                                // SEL_IMAGE is passed through as the code for this picker launch.
                                ImgSelActivity.startActivity(activity, config, SEL_IMAGE);
                                break;
                        }
                    }
                }
            });
            menuView.setCancelableOnTouchMenuOutside(true);
            menuView.showMenu();
        }
    }

}
