/*
 * Static helpers shared across the app's Android screens. They cover Picasso image loading with a
 * resource fallback, unread red-point bookkeeping, plate-colour styling of views, checks on
 * ResultBean responses, a log file in external storage, installed-package checks and view sizing.
 * The only shared state is the static map hm: listCmap rebuilds it from MyApplication.rpList, and
 * findRedPointByModuleCd reads it, so listCmap has to run after rpList changes. addData and
 * setData copy the same red-point information onto home-page items by matching moduleCd.
 */
package com.dranevo.env.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.bean.RedPoint;
import com.dranevo.env.custom.ImageDialog;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.ralravel.utils.DisplayUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class VlifeUtil {

    /**
     * Uses the resource id as both placeholder and error image, so a failed download still ends on
     * the resource. The catch only handles exceptions thrown while building the request, such as
     * Picasso rejecting an empty path; it then loads the resource directly.
     */
    public static void setDrawable(String url, int id, ImageView target, Context context) {
        try {
            Picasso.with(context).load(url).error(id).placeholder(id).into(target);
        } catch (Exception e) {
            Picasso.with(context).load(id).into(target);
        }

    }


    /**
     * Same fallback pattern as the URL version, but the source is a local file.
     */
    public static void setDrawable(File file, int id, ImageView target, Context context) {
        try {
            Picasso.with(context).load(file).error(id).placeholder(id).into(target);
        } catch (Exception e) {
            Picasso.with(context).load(id).into(target);
        }

    }


    /**
     * Maps moduleCd to its RedPoint. Only listCmap fills it, and it is public and static, so every
     * caller sees whatever the last rebuild left.
     */
    public static HashMap<String, RedPoint> hm = new HashMap<>();

    /**
     * Gives false for an unknown code and for a known code whose unReadCnt is zero or negative.
     * The answer is only as current as the last listCmap call.
     */
    public static boolean findRedPointByModuleCd(String moduleCd) {
        boolean bool = false;
        if (hm.containsKey(moduleCd)) {
            RedPoint rp = hm.get(moduleCd);
            int size = rp.unReadCnt;
            if (size > 0) {
                bool = true;
            }
        }
        return bool;
    }


    /**
     * Sizes are raw LayoutParams values in pixels, or the MATCH_PARENT and WRAP_CONTENT constants.
     * The view must already have layout params, for example after inflation into a parent, or
     * getLayoutParams gives null.
     */
    public static void setImageViewWH(ImageView imageView, int width, int height) {
        ViewGroup.LayoutParams param = imageView.getLayoutParams();
        param.width = width;
        param.height = height;
        imageView.setLayoutParams(param);
    }

    /**
     * Clears hm first, so codes that have left rpList disappear. Null entries are skipped, and
     * when two entries share a moduleCd the later one wins. It returns the shared map itself, so a
     * caller that edits the result edits hm.
     */
    public static HashMap<String, RedPoint> listCmap() {
        hm.clear();
        if (MyApplication.rpList != null) {
            for (RedPoint rp : MyApplication.rpList) {
                if (rp != null)
                    hm.put(rp.moduleCd, rp);
            }
        }
        return hm;

    }

    /**
     * Does nothing while MyApplication.rpList is null, which also protects setData, since setData
     * reads rpList without a null check. Only parts whose partCd is "Part_MainMenu" and whose
     * items are present are marked.
     */
    public static void addData(List<HomePageBase> list) {
        if (MyApplication.rpList != null) {
            for (int i = 0; i < list.size(); i++) {
                HomePageBase hpb = list.get(i);
                if (hpb.partCd.equals("Part_MainMenu")) {
                    if (null != hpb.items) {
                        setData(hpb.items);
                    }
                }
            }
        }

    }


    /**
     * For each item it scans all of rpList, which is n times m comparisons. A match sets isShowRp
     * whatever the unReadCnt is. Nothing here resets the flag to false, so an item that no longer
     * matches keeps an earlier true.
     */
    public static void setData(List<HomePageItem> items) {
        for (int j = 0; j < items.size(); j++) {
            for (int k = 0; k < MyApplication.rpList.size(); k++) {
                if (items.get(j).moduleCd.equals(MyApplication.rpList.get(k).moduleCd)) {
                    items.get(j).isShowRp = true;
                }
            }
        }

    }


    /**
     * Reports a module as read. The response is ignored, and neither hm nor MyApplication.rpList
     * changes here, so local red points stay until those are rebuilt.
     */
    public static void hideRedPoint(String moduleCd) {
        RepositoryService.sysService.addPushFlowReadLog(MyApplication.getTokenServer(),
                MyApplication.deviceToken, StringUtil.removeNull(moduleCd),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                });
    }


    /**
     * Same read report, keyed by push id: the module code argument is passed as an empty string
     * and the id goes in the extra parameter.
     */
    public static void hideRedPointV2(String pushid) {
        RepositoryService.sysService.addPushFlowReadLog(MyApplication.getTokenServer(),
                MyApplication.deviceToken, "",
                StringUtil.removeNull(pushid),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                });

    }

    /**
     * Accepts only status "200" with a non-empty result, so a successful call with an empty body
     * counts as failure. Use checkResultBeanOnly200 when the body may be empty.
     */
    public static boolean checkResultBean(ResultBean resultBean) {
        return resultBean != null
                && StringUtil.removeNull(resultBean.status).equals("200")
                && !StringUtil.removeNull(resultBean.result).equals("");
    }

    public static boolean checkResultBeanOnly200(ResultBean resultBean) {
        return resultBean != null
                && StringUtil.removeNull(resultBean.status).equals("200");
    }


    /**
     * A String switch calls hashCode on moduleCd, so a null code throws NullPointerException.
     */
    public static void setIcon(String moduleCd, ImageView target) {
        switch (moduleCd) {
            case "Revelation":
                target.setImageResource(R.drawable.home_menu_icon_revelation);
                break;
            case "RoadVio":
                target.setImageResource(R.drawable.home_menu_icon_roadvio);
                break;
            case "PlugPoint":
                target.setImageResource(R.drawable.home_menu_icon_plugpoint);
                break;
            case "Etc":
                target.setImageResource(R.drawable.home_menu_icon_etc);
                break;
            case "Recharge":
                target.setImageResource(R.drawable.home_menu_icon_recharge);
                break;
            case "Bill":
                target.setImageResource(R.drawable.home_menu_icon_bill);
                break;
            case "ServiceNetwork":
                target.setImageResource(R.drawable.home_menu_icon_snw);
                break;
            case "Traffic":
                target.setImageResource(R.drawable.home_menu_icon_traffic);
                break;
            case "Rescue":
                target.setImageResource(R.drawable.home_menu_icon_rescue);
                break;
            case "Information":
                target.setImageResource(R.drawable.home_menu_icon_information);
                break;
            case "Insurance":
                target.setImageResource(R.drawable.home_menu_icon_insurance);
                break;
            case "OnlineCard":
                target.setImageResource(R.drawable.home_menu_icon_onlinecard);
                break;
            case "FuelCharge":
                target.setImageResource(R.drawable.home_menu_icon_fuelcharge);
                break;
            case "CarWash":
                target.setImageResource(R.drawable.home_menu_icon_carwash);
                break;
            case "EtcCustomerService":
                target.setImageResource(R.drawable.home_menu_icon_96369);
                break;
            case "InvoicePrint":
                target.setImageResource(R.drawable.home_menu_icon_invoiceprint);
                break;
            case "EtcAccountChange":
                target.setImageResource(R.drawable.home_menu_icon_etcaccountchange);
                break;
            case "MicroPay":
                target.setImageResource(R.drawable.home_menu_icon_micropay);
                break;
            case "EtcFillCard":
                target.setImageResource(R.drawable.home_menu_icon_lostcard);
                break;
            case "ObuActivity":
                target.setImageResource(R.drawable.home_menu_icon_obuactuvution);
                break;
            case "VehInspect":
                target.setImageResource(R.drawable.chejian);
                break;
            case "ViolationQuery":
                target.setImageResource(R.drawable.weizhangchaxun);
                break;

            case "ViolationNotify":
                target.setImageResource(R.drawable.weizhangtixing);
                break;

            case "ViolationPayment":
                target.setImageResource(R.drawable.weizhangjiaofei);
                break;

            case "ALL":
                target.setImageResource(R.drawable.home_menu_icon_all);
                break;
            // Unknown codes leave whatever image the view already showed.
            default:
                break;
        }
    }


    /**
     * Captures what the view currently shows and opens it full size in an ImageDialog.
     */
    public static void ylImg(ImageView iv, Context context) {
        ImageView imageView = iv;
        imageView.setDrawingCacheEnabled(true);
        // The cache bitmap is copied before the cache is turned off, since disabling the cache
        // destroys it and the dialog would lose its bitmap.
        Bitmap bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
        imageView.setDrawingCacheEnabled(false);
        ImageDialog vDialog = new ImageDialog(context,
                R.style.BaseDialogStyle, bitmap);
        vDialog.show();
    }


    /**
     * 判断SD卡是否存在
     */
    public static boolean isSdCardExist() {
        // Only the fully mounted state counts, so storage mounted read-only reports false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取SD卡存在的路径
     */
    public static String getSdCardPath() {
        // When storage is not mounted, a fixed placeholder text is returned instead of a path, so
        // callers cannot treat the result as a file path without checking.
        String sdpath = "不适用";
        if (isSdCardExist()) {
            sdpath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return sdpath;
    }

    /**
     * 返回默认日志路径
     */
    public static String getDefaultFilePath() {
        String filepath = "不适用";
        // Unlike getSdCardPath, this does not check the mount state. It returns the path only when
        // the file that writeLog writes already exists, and the placeholder text otherwise.
        File file = new File(Environment.getExternalStorageDirectory(), "sk_vlife_log.txt");
        if (file.exists()) {
            filepath = file.getAbsolutePath();
        }
        return filepath;
    }


    /**
     * 写入文件
     */
    public static void writeLog(String info) {
        try {
            //获取SD卡的目录
            File file = new File(Environment.getExternalStorageDirectory(), "sk_vlife_log.txt");
            // The stream is opened without append, so each call replaces the whole file with info,
            // encoded with the platform default charset.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(info.getBytes());
            } finally {
                fos.close();
            }
            System.out.println("写入成功：");
        } catch (Exception e) {
            // Failures such as unmounted storage or a missing permission are printed and
            // swallowed, so callers cannot tell whether the write happened.
            e.printStackTrace();
        }


    }


    /**
     * Matches the whole string against four single characters. Any other value, including the
     * two-character default of getCpys, leaves both views unchanged.
     */
    public static void setCpys(String cpys, LinearLayout cphLy, TextView cphTv, Resources resources) {
        switch (cpys) {
            case "黄":
                cphTv.setTextColor(resources.getColor(R.color.black));
                cphLy.setBackgroundResource(R.drawable.service_over_bg_yellow);
                break;
            case "蓝":
                cphTv.setTextColor(resources.getColor(R.color.white));
                cphLy.setBackgroundResource(R.drawable.service_over_bg_blue);
                break;
            case "黑":
                cphTv.setTextColor(resources.getColor(R.color.white));
                cphLy.setBackgroundResource(R.drawable.service_over_bg_black);
                break;
            case "白":
                cphTv.setTextColor(resources.getColor(R.color.word3_color));
                cphLy.setBackgroundResource(R.drawable.service_over_bg_white);
                break;
            default:
                break;
        }
    }

    /**
     * 获取车牌颜色
     */
    public static String getCpys(String cph) {
        String cpys = "蓝色";
        // The result is the first character of cph. For example, a plate string starting with a
        // colour character returns just that character, which is the form setCpys switches on.
        if (!StringUtil.removeNull(cph).equals("") && cph.length() > 0) {
            cpys = cph.substring(0, 1);
        }
        return cpys;
    }


    /**
     * 判断是否安装了QQ客户端
     *
     * @param context
     * @return
     */

    public static boolean isQQClientAvailable(Context context) {
        // Walks every installed package and returns at the first match of either of two package
        // names, compared case-insensitively.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 判断是否安装了微信客户端
     *
     * @param context
     * @return
     */
    public static boolean isWeixinAvilible(Context context) {
        // Same scan as isQQClientAvailable, but with one package name and a case-sensitive
        // comparison.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Unlike setDrawable, there is no placeholder or error image. The resource id is used only
     * when building the request throws, so a failed download leaves the view without the fallback.
     */
    public static void setImage(Context context, String imgurl, int rId, ImageView target) {
        try {
            Picasso.with(context).load(StringUtil.removeNull(imgurl)).into(target);
        } catch (Exception e) {
            Picasso.with(context).load(rId).into(target);
        }

    }


    /***
     * 根据车牌首字（蓝/绿/黄/黑/白）设置车牌号的背景、文字颜色和标记
     *
     * @param cph_tv
     */
    public static void setVehicleColor(String cph, TextView cph_tv, Context mContext) {
        // Needs a non-null cph of at least two characters: the first is the colour marker and the
        // rest is shown. For example, a five-character string shows its last four characters.
        if (!cph.equals("") && cph.length() > 1) {
            cph_tv.setText(cph.substring(1, cph.length()));
            // The marker is also stored as the view's tag so later code can read the colour back.
            // An unrecognised marker still changes the text but leaves the background, colour and
            // tag as they were.
            String cpys = cph.substring(0, 1);
            if (cpys.equals("蓝")) {
                cph_tv.setBackgroundResource(R.drawable.plate_blue);
                cph_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                cph_tv.setTag("蓝");
            } else if (cpys.equals("黄")) {
                cph_tv.setBackgroundResource(R.drawable.plate_yellows);
                cph_tv.setTextColor(mContext.getResources().getColor(R.color.black));
                cph_tv.setTag("黄");
            } else if (cpys.equals("黑")) {
                cph_tv.setBackgroundResource(R.drawable.plate_black);
                cph_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                cph_tv.setTag("黑");
            } else if (cpys.equals("白")) {
                cph_tv.setBackgroundResource(R.drawable.platewhite);
                cph_tv.setTextColor(mContext.getResources().getColor(R.color.black));
                cph_tv.setTag("白");
            } else if (cpys.equals("绿")) {

                cph_tv.setBackgroundResource(R.drawable.plate_green);
                cph_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                cph_tv.setTag("绿");
            }
        }
    }


    public static Spanned getHtmlPrice(Object price) {

        // price is joined with string concatenation, so a null price renders as the text "null".
        // The number is styled large in a fixed colour, followed by a small unit suffix.
        return Html.fromHtml("<font color='#39cc7e'><big>" + price + "</big></font>" + "<small>元</small>");
    }


    public static void print(String s, Object o) {
        // Prints the label and value to standard output with a fixed separator.
        System.out.println(s + "=======================" + o);
    }


    /**
     * @param str
     * @return 返回过滤后的字符串
     * @throws PatternSyntaxException
     */


    public static String stringFilter(String str) throws PatternSyntaxException {
        // 清除掉除字母、数字和汉字以外的所有字符
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        // The pattern is compiled on every call. Each character outside ASCII letters, digits and
        // the CJK range is removed, spaces included; for example "ab-1 c" becomes "ab1c".
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();

    }


    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // The wrapped drawable is the one that carries the tint, so callers must use the returned
        // object rather than the one they passed in.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    //图片 根据屏幕的大小做一些比例的变化
    public static void setScalePadding(View v, int width, int height, int padding) {
        // The view is stretched to the full screen width, and its height keeps the width-to-height
        // ratio given by width and height.
        int screenWidth = DisplayUtils.getScreenWidth(v.getContext());
        // The scale keeps its fraction: a 1080 px screen with width 500 gives 2.16, so height 200
        // becomes 432 px.
        double wp = (double) screenWidth / width;
        int hp = (int) Math.round(wp * height);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = hp;
        v.setLayoutParams(layoutParams);
        // The same padding is applied on all four sides inside the new size, so the content area
        // is 2 × padding smaller in each direction.
        v.setPadding(padding, padding, padding, padding);
    }


    /**
     * Reads TabLayout's private mTabStrip field by reflection to reach the row of tab views. It
     * then gives every tab an equal share of the width, with the given margins on each side.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // If the field lookup fails, tabStrip stays null and the next call throws, so this
            // only works where TabLayout declares mTabStrip.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // The dip values are converted with the system display metrics rather than a context, and
        // then truncated to whole pixels.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip evenly among all tabs, while padding is
            // cleared so only the margins space the indicator.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    /**
     * 通过Iterator删除与deleteObject为同一对象的元素
     *
     * @param it
     * @param deleteObject
     */

    public static void iteratorDelete(Iterator it, Object deleteObject) {

        // Drains the iterator to its end, so it cannot be used again afterwards, and every element
        // identical to deleteObject is removed, not only the first.
        while (it.hasNext()) {
            Object i = it.next();
            // The comparison is by reference: an element that is equal but is a different object
            // stays in the collection.
            if (i == deleteObject) {
                it.remove();
            }
        }

    }


}
