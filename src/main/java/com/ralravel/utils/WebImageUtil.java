/*
 * Turns storage keys into full image URLs with crop, resize and style parameters, works out
 * display sizes from numbers in those keys, and opens screens from banner links. Any value
 * starting with "http" is treated as absolute and passed through, and other values are treated as
 * keys relative to endpoint. Keys split on "_" carry offsets and sizes that get_Num parses from
 * each part, and the URL and size methods all read them from the same positions counted from the
 * end. Size results are maps in pixels, with key 0 for width and key 1 for height, and resieImg
 * also uses key 2 as a flag.
 */
package com.ralravel.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.WebViewActivity;
import com.ralravel.activity.ChanneDetailsActivity;
import com.ralravel.storge.AppConfigManagement;

import java.util.HashMap;
import java.util.Map;

public class WebImageUtil {
    /**
     * Read once when the class is initialised, so every URL built here uses the storage URL from
     * that moment on.
     */
    public static final String endpoint = AppConfigManagement.getInstance().getStorageUrl();


    /**
     * Null, empty and keys of four characters or fewer give "", and absolute URLs come back
     * unchanged. The type picks a style suffix: 1 adds a network-dependent large style, 0, 5 and 6
     * add fixed styles, and any other type adds nothing. Example: key "a/b.jpg", type 1 on Wi-Fi
     * gives endpoint + "/a/b.jpg?x-oss-process=style/wifi-large".
     */
    public static String getWebImgutl(String url, int type) {
        String imgurl = "";
        if (url != null) {
            if (!url.equals("")) {
                // The length check also keeps substring(0, 4) in range. The prefix test is
                // case-sensitive and also matches "https".
                if (url.length() > 4) {
                    String http = url.substring(0, 4);
                    if (http.equals("http")) {
                        imgurl = url;
                    } else {
                        // A key containing ".gif" anywhere gets the bare URL whatever the type.
                        if (url.contains(".gif")) {
                            imgurl = endpoint + "/" + url;
                        } else {
                            // With no connection, or a connection that is neither Wi-Fi nor
                            // mobile, this is "", so type 1 yields the style "-large".
                            String netinfo = GetNetworkType();
                            if (type == 1) {
                                imgurl = endpoint + "/" + url + "?x-oss-process=style/" + netinfo + "-large";
                            } else if (type == 0) {
                                imgurl = endpoint + "/" + url + "?x-oss-process=style/portrait";
                            } else if (type == 6) {
                                imgurl = endpoint + "/" + url + "?x-oss-process=style/4g-small";
                            } else if (type == 5) {
                                imgurl = endpoint + "/" + url + "?x-oss-process=style/4g-large";
                            } else {
                                imgurl = endpoint + "/" + url;
                            }
                        }
                    }
                }
            }
        }
        return imgurl;
    }

    /**
     * True only for strings longer than four characters that begin with "http". Null and short
     * strings give false.
     */
    public static boolean getBannerurl(String url) {
        boolean intent = false;
        if (url != null) {
            if (url.length() > 4) {
                String http = url.substring(0, 4);
                if (http.equals("http")) {
                    intent = true;
                } else {
                    intent = false;
                }
            }
        }
        return intent;
    }

    /**
     * Any mobile connection reports "4g" whatever its generation. No network, a network that is
     * not connected, or another transport type gives "".
     */
    public static String GetNetworkType() {
        String strNetworkType = "";

        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                strNetworkType = "wifi";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                strNetworkType = "4g";
            }
        }
        return strNetworkType;
    }

    /**
     * Keeps only ASCII digits and '-' from the trimmed text and parses what remains. Digits from
     * separate places join up: "12a3" gives 123 and "300.jpg" gives 300. "" gives 0, and text with
     * no digits gives the screen width. Null throws on equals. A '-' that is not at the start, as
     * in "1-2", or more digits than an int holds, makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static int get_Num(String strnum) {
        int num = 0;
        if (!strnum.equals("")) {
            String dest = strnum.trim();
            String regEx = "";
            if (dest != null && !"".equals(dest)) {
                for (int i = 0; i < dest.length(); i++) {
                    if ((dest.charAt(i) >= 48 && dest.charAt(i) <= 57) || dest.charAt(i) == '-') {
                        regEx += dest.charAt(i);
                    }
                }
            }
            System.out.println(regEx);
            if (regEx.equals("")) {
                num = DisplayUtils.getScreenWidth(MyApplication.getInstance());
            } else {
                num = Integer.valueOf(regEx);
            }
        }


        return num;
    }

    /**
     * Null or short input gives "", and absolute URLs come back as they are. Relative keys are
     * split on "_", and the number of parts picks how crop and resize parameters are added. Every
     * processed result resizes to a square the size of the screen width, then converts to JPEG at
     * quality 85.
     */
    public static String getOssImgurl(String url) {
        String imgurl = "";
        if (url != null) {
            if (url.length() > 4) {
                String http = url.substring(0, 4);
                if (http.equals("http")) {
                    imgurl = url;
                } else {
                    String[] str = url.split("_");
                    int screewidth = DisplayUtils.getScreenWidth(MyApplication.getInstance());
                    // With exactly seven parts, the last six are x, y, w, h, iw and ih. With more,
                    // the last part is skipped and the six before it are read. Example:
                    // "img_10_20_300_400_200_300.jpg" gives x=10, y=20, w=300, h=400, iw=200 and
                    // ih=300.
                    if (str.length >= 7) {
                        int x, y, w, h, iw, ih;
                        if (str.length == 7) {
                            x = get_Num(str[str.length - 6]);
                            y = get_Num(str[str.length - 5]);
                            w = get_Num(str[str.length - 4]);
                            h = get_Num(str[str.length - 3]);
                            iw = get_Num(str[str.length - 2]);
                            ih = get_Num(str[str.length - 1]);
                        } else {
                            x = get_Num(str[str.length - 7]);
                            y = get_Num(str[str.length - 6]);
                            w = get_Num(str[str.length - 5]);
                            h = get_Num(str[str.length - 4]);
                            iw = get_Num(str[str.length - 3]);
                            ih = get_Num(str[str.length - 2]);
                        }
                        if (iw <= w && ih <= h) {
                            String str1 = "";
                            String str2 = "";
                            // Integer division means this holds once ih is at least three times
                            // iw. For example, iw=100 and ih=350 gives 3, so a 100×100 square is
                            // cut from the top-left corner. The iw > 0 check keeps the division
                            // from throwing.
                            if (iw > 0 && ih / iw > 2) {
                                str1 = String.format("x_%d,y_%d,w_%d,h_%d", 0, 0, iw, iw) + "/resize,";
                                str2 = String.format("w_%d,h_%d", screewidth, screewidth) + "/format,jpg/quality,Q_85";
                                imgurl = endpoint + "/" + url + "?x-oss-process=image/crop," + str1 + str2;
                            }else{
                                // A crop width or height above 4096 is left out of the parameters,
                                // and only x and y remain when both are above it. With the sample
                                // key and a 1080-pixel screen, this gives
                                // "crop,x_10,y_20,w_300,h_400/resize,w_1080,h_1080/format,jpg/quality,Q_85".
                                if (w > 4096 && h > 4096) {
                                    str1 = String.format("x_%d,y_%d", x, y) + "/resize,";
                                } else if (w > 4096 && h <= 4096) {
                                    str1 = String.format("x_%d,y_%d,h_%d", x, y, h) + "/resize,";
                                } else if (h > 4096 && w <= 4096) {
                                    str1 = String.format("x_%d,y_%d,w_%d", x, y, w) + "/resize,";
                                } else {
                                    str1 = String.format("x_%d,y_%d,w_%d,h_%d", x, y, w, h) + "/resize,";
                                }
                                str2 = String.format("w_%d,h_%d", screewidth, screewidth) + "/format,jpg/quality,Q_85";
                                imgurl = endpoint + "/" + url + "?x-oss-process=image/crop," + str1 + str2;
                            }
                        } else {
                            // When iw or ih exceeds the crop box, the same crop is built without
                            // the tall-image check.
                            String str1 = "";
                            String str2 = "";
                            if (w > 4096 && h > 4096) {
                                str1 = String.format("x_%d,y_%d", x, y) + "/resize,";
                            } else if (w > 4096 && h <= 4096) {
                                str1 = String.format("x_%d,y_%d,h_%d", x, y, h) + "/resize,";
                            } else if (h > 4096 && w <= 4096) {
                                str1 = String.format("x_%d,y_%d,w_%d", x, y, w) + "/resize,";
                            } else {
                                str1 = String.format("x_%d,y_%d,w_%d,h_%d", x, y, w, h) + "/resize,";
                            }
                            str2 = String.format("w_%d,h_%d", screewidth, screewidth) + "/format,jpg/quality,Q_85";
                            imgurl = endpoint + "/" + url + "?x-oss-process=image/crop," + str1 + str2;
                        }
                    } else if (7 > str.length && str.length > 2) {
                        try {
                            String str1 = "";
                            String str2 = "";
                            int iw = 0, ih = 0;
                            iw = get_Num(str[str.length - 2]);
                            ih = get_Num(str[str.length - 1]);
                            if (ih / iw > 2) {
                                str1 = String.format("x_%d,y_%d,w_%d,h_%d", 0, 0, iw, iw) + "/resize,";
                                str2 = String.format("w_%d,h_%d", screewidth, screewidth) + "/format,jpg/quality,Q_85";
                                imgurl = endpoint + "/" + url + "?x-oss-process=image/crop," + str1 + str2;
                            } else {
                                // Images that are not tall get the bare URL with no processing.
                                imgurl = endpoint + "/" + url;
                            }
                        } catch (Exception e) {
                            imgurl = getWebImgutl(url, 1);
                            e.printStackTrace();
                        }
                    } else {
                        // Keys with one or two parts get the network-dependent large style.
                        imgurl = getWebImgutl(url, 1);
                    }
                }
            }
        }
        return imgurl;
    }


    /**
     * True only for relative keys with seven or more parts where iw exceeds w or ih exceeds h.
     * This is the same test that sends getOssImgurl into its outer else branch. The parts are read
     * from the same positions as getOssImgurl, and x and y are not needed.
     */
    public static boolean hasCorp(String url) {
        boolean corp = false;
        if (url != null) {
            if (url.length() > 4) {
                String http = url.substring(0, 4);
                if (http.equals("http")) {
                    corp = false;
                } else {
                    String[] str = url.split("_");
                    if (str.length >= 7) {
                        int w, h, iw, ih;
                        if (str.length == 7) {
                            w = get_Num(str[str.length - 4]);
                            h = get_Num(str[str.length - 3]);
                            iw = get_Num(str[str.length - 2]);
                            ih = get_Num(str[str.length - 1]);
                        } else {
                            w = get_Num(str[str.length - 5]);
                            h = get_Num(str[str.length - 4]);
                            iw = get_Num(str[str.length - 3]);
                            ih = get_Num(str[str.length - 2]);
                        }
                        if (iw > w || ih > h) {
                            corp = true;
                        } else {
                            corp = false;
                        }
                    } else {
                        corp = false;
                    }
                }
            }
        }
        return corp;
    }


    /**
     * Null or short input returns an empty map, while absolute URLs and keys with fewer than two
     * parts return null. Callers must handle both. With sound set, the target width is scaled
     * down: a 1080-pixel screen becomes (int) 720.00002, which is 720.
     */
    public static Map getImgSize(Context context, String url, boolean sound) {
        int screewidth = DisplayUtils.getScreenWidth(context);
        if (sound) {
            screewidth = (int) (screewidth * 0.6666666865348816);
        }
        Map<Integer, Integer> size = new HashMap<>();
        if (url != null) {
            if (url.length() > 4) {
                String http = url.substring(0, 4);
                if (http.equals("http")) {
                    size = null;
                } else {
                    String[] str = url.split("_");
                    if (str.length >= 7) {
                        int x = 0, y = 0, w = 0, h = 0, iw = 0, ih = 0;
                        if (str.length == 7) {
                            x = get_Num(str[str.length - 6]);
                            y = get_Num(str[str.length - 5]);
                            w = get_Num(str[str.length - 4]);
                            h = get_Num(str[str.length - 3]);
                            iw = get_Num(str[str.length - 2]);
                            ih = get_Num(str[str.length - 1]);
                        } else {
                            x = get_Num(str[str.length - 7]);
                            y = get_Num(str[str.length - 6]);
                            w = get_Num(str[str.length - 5]);
                            h = get_Num(str[str.length - 4]);
                            iw = get_Num(str[str.length - 3]);
                            ih = get_Num(str[str.length - 2]);
                        }
                        // A wide image with y >= 0 fills the width, and the height scales by
                        // screen/w: w=540, h=300 on a 1080 screen gives d=2 and a height of 600.
                        // With a negative y, twice |y| is scaled and taken off the width. For
                        // example, y=-50 takes off 200, giving 880. Taller or square images fill
                        // the height instead.
                        if (iw > w || ih > h) {
                            if (iw > ih) {
                                if (y >= 0) {
                                    int width = screewidth;
                                    double d = (double) screewidth / w;
                                    int hei = (int) (h * d);
                                    size.put(0, width);
                                    size.put(1, hei);
                                } else {
                                    int width = screewidth;
                                    double d = (double) screewidth / w;
                                    int cj = (int) (Math.abs(y * 2) * d);
                                    int shei = width - cj;
                                    size.put(0, width);
                                    size.put(1, shei);
                                }
                            } else {
                                int hei = screewidth;
                                double d = (double) screewidth / h;
                                int width = (int) (w * d);
                                size.put(0, width);
                                size.put(1, hei);
                            }
                        } else {
                            // When the crop box holds the image, a wide image scales by screen/iw,
                            // and any other image becomes a square the size of the screen width.
                            if (iw > ih) {
                                int width = screewidth;
                                double d = (double) screewidth / iw;
                                int hei = (int) (ih * d);
                                size.put(0, width);
                                size.put(1, hei);
                            } else {
                                int hei = screewidth;
                                int width = screewidth;
                                size.put(0, width);
                                size.put(1, hei);
                            }
                        }
                    } else if (7 > str.length && str.length > 1) {
                        int iw, ih;
                        iw = get_Num(str[str.length - 2]);
                        ih = get_Num(str[str.length - 1]);
                        if (iw > ih) {
                            int width = screewidth;
                            double d = (double) screewidth / iw;
                            int hei = (int) (ih * d);
                            size.put(0, width);
                            size.put(1, hei);
                        } else {
                            int hei = screewidth;
                            double d = (double) screewidth / ih;
                            int width = (int) (iw * d);
                            size.put(0, width);
                            size.put(1, hei);
                        }
                    } else {
                        size = null;
                    }
                }
            }
        }
        return size;
    }


    /**
     * The width is always the screen width, and the height keeps the ratio of the two numbers
     * read. With seven or more parts, these are the positions the other methods read as iw and ih.
     * Example: 400 and 300 on a 1080 screen give d=2.7 and a height of 810. Null or short input
     * returns an empty map, and absolute URLs or fewer than two parts return null.
     */
    public static Map getyImgSize(Context context, String url) {
        Map<Integer, Integer> size = new HashMap<>();
        if (url != null) {
            if (url.length() > 4) {
                String http = url.substring(0, 4);
                if (http.equals("http")) {
                    size = null;
                } else {
                    String[] str = url.split("_");
                    if (str.length >= 7) {
                        int w, h;
                        if (str.length == 7) {
                            w = get_Num(str[str.length - 2]);
                            h = get_Num(str[str.length - 1]);
                        } else {
                            w = get_Num(str[str.length - 3]);
                            h = get_Num(str[str.length - 2]);
                        }
                        int screewidth = DisplayUtils.getScreenWidth(context);
                        int width = screewidth;
                        double d = (double) screewidth / w;
                        int hei = (int) (h * d);
                        size.put(0, width);
                        size.put(1, hei);
                    } else if (7 > str.length && str.length > 1) {
                        int w, h;
                        w = get_Num(str[str.length - 2]);
                        h = get_Num(str[str.length - 1]);
                        int screewidth = DisplayUtils.getScreenWidth(context);
                        int width = screewidth;
                        double d = (double) screewidth / w;
                        int hei = (int) (h * d);
                        size.put(0, width);
                        size.put(1, hei);
                    } else {
                        size = null;
                    }
                }
            }
        }
        return size;
    }

    /**
     * Sizes a thumbnail against the screen width. Key 2 is set to 1 when the aspect ratio is wider
     * or taller than 21:9 and stays 0 otherwise.
     */
    public static Map<Integer, Integer> resieImg(int width, int height) {
        Map<Integer, Integer> size = new HashMap<>();
        size.put(2, 0);
        int screewidth = DisplayUtils.getScreenWidth(MyApplication.getInstance());
        // Landscape: the width is a third of the screen, and the height is a third of the scaled
        // height. Example: 1920×1080 on a 1080 screen gives 360 by 607/3 = 202.
        if (width > height) {
            int int_width = screewidth;
            double d = (double) screewidth / width;
            int int_hei = (int) (height * d);
            size.put(0, int_width / 3);
            // This cross-multiplied test avoids dividing: 3000×1000 gives 27000 > 21000, so the
            // height becomes screen/6, which is 180.
            if (width * 9 > height * 21) {
                int intheight = int_width / 6;
                size.put(1, intheight);
                size.put(2, 1);
            } else {
                size.put(1, int_hei / 3);
            }
        } else if (width < height) {
            int int_hei = screewidth;
            double d = (double) screewidth / height;
            int int_width = (int) (width * d);
            if (height * 9 > width * 21) {
                int intwidth = int_hei / 6;
                size.put(0, intwidth);
                size.put(2, 1);
            } else {
                size.put(0, int_width / 3);
            }
            size.put(1, int_hei / 3);
        } else {
            // Square sizes, including 0×0, are a quarter of the screen on each side, for example
            // 270 on a 1080 screen.
            size.put(0, screewidth / 4);
            size.put(1, screewidth / 4);
        }
        return size;
    }

    /**
     * Does nothing for a null URL or one of four characters or fewer. "channel" passes url as the
     * channel id with an empty name. "web" opens the page only if url begins with "http". Any
     * other style is ignored, and a null style throws.
     */
    public static void jump(Context context, String style, String url, String name) {
        if (url != null) {
            if (url.length() > 4) {
                if (style.equals("channel")) {
                    Intent intent = new Intent(context, ChanneDetailsActivity.class);
                    intent.putExtra("channelid", url);
                    intent.putExtra("name", "");
                    context.startActivity(intent);
                } else if (style.equals("web")) {
                    String http = url.substring(0, 4);
                    if (http.equals("http")) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    }
                }
            }
        }
    }
}
