/*
 * Builds a sharing dialog for a sense and carries out the share the user picks. showShareDialog
 * shows a sheet of platform buttons. Each tap dismisses it and calls share, which fetches sharing
 * data for the sense id and picks a link, image and texts per platform. Video or sound content
 * goes straight to the share SDK as a video or music card, or as text plus image for Sina. Other
 * content goes to shareOpertion, which loads a background with Glide, snapshots views of the list
 * item and composes a poster; shareHandler then saves it and shares it, or only saves it to DCIM
 * when no platform was chosen.
 */
package com.ralravel.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.custom.ObjectId;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.SharingMessage;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;
import com.ralravel.zxing.activity.CodeUtils;

import java.io.File;

import okhttp3.ResponseBody;

public class ZingDialogUtil {

    /**
     * Wraps the given view in a dialog with the default dialog theme; the caller must still show
     * it.
     */
    public static Dialog createCustomDialog(Context context, View view) {
        Dialog mdialog = new Dialog(context, com.dranevo.env.R.style.defaultDialogTheme);
        mdialog.setContentView(view);
        return mdialog;
    }

    /**
     * The views and holder passed in are not read here; they are snapshotted later by
     * shareOpertion, once the server reply and image loads arrive.
     */
    public static void showShareDialog(final Activity context, final Sense sense, final Channel channel, final View vote_view, final ImageView img_upward, final RecycleViewHolder parentView) {
        View view = LayoutInflater.from(context).inflate(com.dranevo.env.R.layout.zing_sharedialog, null);
        final Dialog myDialog = new Dialog(context, com.dranevo.env.R.style.defaultDialogTheme);
        myDialog.setContentView(view);
        Window window = myDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 90% of the first value DensityUtil.getDimension returns, e.g. 1080 becomes
        // 972.
        lp.width = (int) (DensityUtil.getDimension(context)[0] * 0.9);//定义宽度
        window.setAttributes(lp);
        myDialog.setCanceledOnTouchOutside(true);
        myDialog.show();
        TextView tv_sina = (TextView) view.findViewById(com.dranevo.env.R.id.tv_sina);
        // Every platform button follows the same pattern: dismiss first, then start the request.
        // The SHARE_MEDIA value passed in decides every later branch in share and shareHandler.
        tv_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
                share(context, sense, SHARE_MEDIA.SINA, channel, vote_view, img_upward, parentView);
            }
        });
        TextView tv_wechat = (TextView) view.findViewById(com.dranevo.env.R.id.tv_wechat);
        tv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
                share(context, sense, SHARE_MEDIA.WEIXIN, channel, vote_view, img_upward, parentView);
            }
        });
        TextView tv_wechat_f = (TextView) view.findViewById(com.dranevo.env.R.id.tv_wechat_f);
        tv_wechat_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
                share(context, sense, SHARE_MEDIA.WEIXIN_CIRCLE, channel, vote_view, img_upward, parentView);
            }
        });
        TextView tv_qq = (TextView) view.findViewById(com.dranevo.env.R.id.tv_qq);
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
                share(context, sense, SHARE_MEDIA.QQ, channel, vote_view, img_upward, parentView);
            }
        });
        TextView tv_qq_f = (TextView) view.findViewById(com.dranevo.env.R.id.tv_qq_f);
        tv_qq_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
                share(context, sense, SHARE_MEDIA.QZONE, channel, vote_view, img_upward, parentView);
            }
        });
        TextView tv_link = (TextView) view.findViewById(com.dranevo.env.R.id.tv_link);
        //语音和视频 不能分享链接
        if (sense != null && sense.content != null && (sense.content.sound != null || sense.content.video != null)) {
            tv_link.setVisibility(View.GONE);
        } else {
            tv_link.setVisibility(View.VISIBLE);
            tv_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myDialog.dismiss();
                    // A null platform makes share use the generic URL and thumbnail, and makes
                    // shareHandler save the poster to DCIM instead of sending it.
                    share(context, sense, null, channel, vote_view, img_upward, parentView);
                }
            });
        }

    }

    private static void share(final Activity context, final Sense sense, final SHARE_MEDIA Media, final Channel channel, final View vote_view, final ImageView img_upward, final RecycleViewHolder parentView) {
        // The request is keyed by the sense id and runs the callback on the reply. A body that
        // fails to parse yields null and is dropped without feedback. A non-zero code shows the
        // server's error text as a toast.
        HttpUtils.execute(RestClient.getApiService(0).getSense_Share_info(sense.getId()), new BaseSubscriber<ResponseBody>(context, true) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                if (zingResponse != null && zingResponse.getCode() == 0) {

                    // Empty values stay for fields a platform does not set: the link option and
                    // Sina set no title, and Moments and Qzone set no description.
                    String qrUrl = "", bgUrl = "", title = "", desc = "";
                    SharingMessage sharingMessage = zingResponse.sharingMessage;
                    Channel responseChannel = zingResponse.channel;
                    // Each branch picks the link, which later becomes the QR code or the card's
                    // link, plus the background or thumbnail image and the texts for that
                    // platform.
                    if (Media == null) {
                        qrUrl = StringUtil.removeNull(sharingMessage.getUrl());
                        bgUrl = StringUtil.removeNull(sharingMessage.getThumbnail());
                    } else if (Media.equals(SHARE_MEDIA.WEIXIN)) {
                        qrUrl = StringUtil.removeNull(sharingMessage.getWxUrl());
                        bgUrl = StringUtil.removeNull(sharingMessage.getThumbnail());
                        title = sharingMessage.getWxTitle();
                        desc = sharingMessage.getWxSubtitle();
                    } else if (Media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                        qrUrl = StringUtil.removeNull(sharingMessage.getPyqUrl());
                        bgUrl = StringUtil.removeNull(sharingMessage.getThumbnail());
                        title = sharingMessage.getPyqTitle();
                    } else if (Media.equals(SHARE_MEDIA.SINA)) {
                        qrUrl = StringUtil.removeNull(sharingMessage.getWbUrl());
                        // Only Sina takes its background from WbImg; every other platform uses the
                        // shared thumbnail.
                        bgUrl = StringUtil.removeNull(sharingMessage.getWbImg());
                        //新浪微博视频语音分享
                        if (sense.content != null && (sense.content.video != null || sense.content.sound != null)) {
                            String tempUrl;
                            // The image comes from the video cover if there is one, else from the
                            // photo if it is non-empty, else from the author's avatar.
                            if (sense.content.video != null) {
                                tempUrl = WebImageUtil.getWebImgutl(StringUtil.removeNull(sense.content.video.getCover()), 3);
                            } else if (sense.content.photo != null && !"".equals(sense.content.photo.getPhoto())) {
                                tempUrl = StringUtil.removeNull(WebImageUtil.getOssImgurl(StringUtil.removeNull(sense.content.photo.getPhoto())));
                            } else {
                                tempUrl = WebImageUtil.getWebImgutl(StringUtil.removeNull(sense.user.getAvatar()), 0);
                            }

                            String msg = StringUtil.removeNull(sharingMessage.getWbMsg());
                            // The message is cut to 140 minus (half the URL length plus one). For
                            // example, a 40-character URL gives urlLen 21, so a 200-character
                            // message keeps 119 characters and the full URL is appended.
                            int urlLen = sharingMessage.getWbUrl().length() / 2 + 1;
                            int len;
                            if (msg.length() > 140 - urlLen) {
                                len = 140 - urlLen;
                            } else {
                                len = msg.length();
                            }
                            UMImage imageSina;
                            if (!tempUrl.contains("http://")) {
                                imageSina = new UMImage(context, new File(tempUrl));
                            } else {
                                imageSina = new UMImage(context, tempUrl);
                            }

                            ShareContent shareContent = new ShareContent();
                            shareContent.mText = msg.substring(0, len) + sharingMessage.getWbUrl();

                            new ShareAction(context).setPlatform(SHARE_MEDIA.SINA).setShareContent(shareContent).withMedia(imageSina).setCallback(shareListener(context)).share();
                            // Returning here keeps the generic video or music branch below from
                            // sharing a second time.
                            return;
                        }
                    } else if (Media.equals(SHARE_MEDIA.QQ)) {
                        qrUrl = StringUtil.removeNull(sharingMessage.getQqUrl());
                        bgUrl = StringUtil.removeNull(sharingMessage.getThumbnail());
                        title = sharingMessage.getQqTitle();
                        desc = sharingMessage.getQqSubtitle();
                    } else if (Media.equals(SHARE_MEDIA.QZONE)) {
                        qrUrl = StringUtil.removeNull(sharingMessage.getQzoneUrl());
                        bgUrl = StringUtil.removeNull(sharingMessage.getThumbnail());
                        title = sharingMessage.getQzoneTitle();
                    }
                    // Video takes precedence when both video and sound are present.
                    if (sense.content != null && (sense.content.video != null || sense.content.sound != null)) {
                        if (sense.content.video != null) {
                            String thumimg = WebImageUtil.getWebImgutl(StringUtil.removeNull(sense.content.video.getCover()), 3);
                            UMImage image = new UMImage(context, thumimg);
                            UMVideo video = new UMVideo(qrUrl);
                            video.setTitle(title);//视频的标题
                            video.setThumb(image);//视频的缩略图
                            video.setDescription(desc);//视频的描述
                            new ShareAction(context).setPlatform(Media).withMedia(video).setCallback(shareListener(context)).share();
                        } else if (sense.content.sound != null) {
                            // The audio URL joins WebImageUtil.endpoint and the sound source with
                            // a slash.
                            String soundurl = WebImageUtil.endpoint + "/" + StringUtil.removeNull(sense.content.sound.getSrc());
                            String thumimg;
                            if (sense.content.photo != null && !"".equals(sense.content.photo.getPhoto())) {
                                thumimg = StringUtil.removeNull(WebImageUtil.getOssImgurl(StringUtil.removeNull(sense.content.photo.getPhoto())));
                            } else {
                                thumimg = WebImageUtil.getWebImgutl(StringUtil.removeNull(sense.user.getAvatar()), 0);
                            }
                            UMImage image = new UMImage(context, thumimg);
                            UMusic music = new UMusic(soundurl);
                            music.setTitle(title);
                            // The card plays the sound file, while its web link points to the
                            // platform URL chosen above.
                            music.setH5Url(qrUrl);
                            music.setThumb(image);
                            music.setDescription(desc);
                            new ShareAction(context).setPlatform(Media).withMedia(music).setCallback(shareListener(context)).share();
                        }
                    } else {
                        // Text and photo content becomes a composed poster image instead of a
                        // media card.
                        shareOpertion(context, sharingMessage, sense, qrUrl, bgUrl, Media, channel, vote_view, img_upward, parentView);
                    }
                } else if (zingResponse != null) {
                    ToastUtil.showToast(context, zingResponse.getError());
                }
            }
        });
    }

    /**
     * Loading is asynchronous: Glide loads the background at its original size first. Once it is
     * ready, the code makes a square QR code of qrUrl and snapshots the item's content and avatar
     * views, then composes the poster by channel category.
     */
    private static void shareOpertion(final Activity context, final SharingMessage sharingMessage, final Sense sense, final String qrUrl, String bgUrl, final SHARE_MEDIA media, final Channel channel, final View vote_view, final ImageView img_upward, final RecycleViewHolder parentView) {
        final ProgressDialog dialog = new ProgressDialog(context);
        final String userName = sense.user.getUserName();
        Glide.with(context).load(bgUrl).asBitmap().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(final Bitmap bgBmp, GlideAnimation glideAnimation) {
                final Bitmap qrBitmap = CodeUtils.createImage(qrUrl, CodeUtils.MEASURE, CodeUtils.MEASURE, null);
                // The snapshot is taken from the view's drawing cache, which is turned on just for
                // this. If the cache is null, for example when the view has zero size, the share
                // is abandoned with a failure toast.
                parentView.getView(com.dranevo.env.R.id.rl_content).setDrawingCacheEnabled(true);
                Bitmap temp = parentView.getView(com.dranevo.env.R.id.rl_content).getDrawingCache();
                if (temp == null) {
                    parentView.getView(com.dranevo.env.R.id.rl_content).setDrawingCacheEnabled(false);
                    ToastUtil.showToast(context, " 分享失败");
                    return;
                }
                final Bitmap itemBitmap = Bitmap.createBitmap(temp);
                try {
                    parentView.getView(com.dranevo.env.R.id.rl_content).setDrawingCacheEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                parentView.getView(com.dranevo.env.R.id.user_photo).setDrawingCacheEnabled(true);
                final Bitmap avtorBitmap = Bitmap.createBitmap(parentView.getView(com.dranevo.env.R.id.user_photo).getDrawingCache());
                parentView.getView(com.dranevo.env.R.id.user_photo).setDrawingCacheEnabled(false);

                // Only categories 12, 7 and 6 compose a poster; for any other category nothing is
                // saved or shared.
                if (channel.getCategory() == 12) {
                    // Category 12 needs a second Glide load for the channel icon. Titles over 14
                    // characters are cut to 14 plus "...", so a 20-character name becomes 17
                    // characters.
                    Glide.with(context).load(WebImageUtil.getWebImgutl(StringUtil.removeNull(channel.getIcon()), 0)).asBitmap().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(final Bitmap iconBmp, GlideAnimation glideAnimation) {
                            String strTitle = channel.getName();
                            if (strTitle.length() > 14) {
                                strTitle = strTitle.substring(0, 14) + "...";
                            }
                            Bitmap newBmp = BitmapUtils.senseChannelBitmap(bgBmp, qrBitmap, iconBmp, strTitle, avtorBitmap, itemBitmap, userName);
                            shareHandler(context, newBmp, media, sharingMessage);
                        }
                    });
                } else if (channel.getCategory() == 7) {
                    // Category 7 cuts the channel name to 7 characters with no ellipsis. The day
                    // count comes from channel.punch when present, else from the sense, and stays
                    // 0 if reading it throws; the label reads 第N天 (day N).
                    String subTitle = channel.getName();
                    if (subTitle.length() > 7) {
                        subTitle = subTitle.substring(0, 7);
                    }
                    int pushTimes = 0;
                    try {
                        if (channel.punch != null) {
                            pushTimes = channel.punch.getPunchTimes();
                        } else {
                            pushTimes = sense.getPunchTimes();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Bitmap newBmp = BitmapUtils.senseHabitBitmap(bgBmp, qrBitmap, subTitle, "第" + pushTimes + "天", avtorBitmap, itemBitmap, userName);
                    shareHandler(context, newBmp, media, sharingMessage);
                } else if (channel.getCategory() == 6) {
                    // Category 6 hides the upward arrow while the vote view is snapshotted, and
                    // the finally block restores it. If the snapshot throws, a null vote bitmap is
                    // passed to the composer.
                    Bitmap voteBitmap = null;
                    try {
                        img_upward.setVisibility(View.GONE);
                        vote_view.setDrawingCacheEnabled(true);

                        voteBitmap = Bitmap.createBitmap(vote_view.getDrawingCache());
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (vote_view != null) vote_view.setDrawingCacheEnabled(false);
                        if (img_upward != null) img_upward.setVisibility(View.VISIBLE);
                    }
                    Bitmap newBmp = BitmapUtils.senseAttitudeBitmap(bgBmp, qrBitmap, voteBitmap, avtorBitmap, itemBitmap, userName);
                    shareHandler(context, newBmp, media, sharingMessage);
                }


            }
        });
    }

    /**
     * The file name is a new ObjectId string plus ".jpg". A null platform only saves to DCIM and
     * never calls the share SDK, so no result toast appears.
     */
    private static void shareHandler(final Activity context, Bitmap btm, final SHARE_MEDIA media, final SharingMessage sharingMessage) {
        String filePath = new ObjectId().toString() + ".jpg";
        UMImage image;
        UMImage imageSina;
        if (media == null) {
            BitmapUtils.saveIntoDCIM(filePath, btm);
        } else if (media.equals(SHARE_MEDIA.SINA)) {//微博分享文字  图片和链接
            filePath = BitmapUtils.saveMyBitmap(filePath, btm);
            // The Sina text uses the same truncation as share: the message is cut to 140 minus
            // (half the URL length plus one), then the full URL is appended.
            String msg = StringUtil.removeNull(sharingMessage.getWbMsg());
            int urlLen = sharingMessage.getWbUrl().length() / 2 + 1;
            int len;
            if (msg.length() > 140 - urlLen) {
                len = 140 - urlLen;
            } else {
                len = msg.length();
            }
            if (!filePath.contains("http://")) {
                imageSina = new UMImage(context, new File(filePath));
            } else {
                imageSina = new UMImage(context, filePath);
            }

            ShareContent shareContent = new ShareContent();
            shareContent.mText = msg.substring(0, len) + sharingMessage.getWbUrl();

            new ShareAction(context).setPlatform(SHARE_MEDIA.SINA).setShareContent(shareContent).withMedia(imageSina).setCallback(shareListener(context)).share();
        } else {
            // Platforms other than Sina get just the saved image, with no text or link.
            filePath = BitmapUtils.saveMyBitmap(filePath, btm);
            image = new UMImage(context, new File(filePath));
            new ShareAction(context).setPlatform(media).withMedia(image).setCallback(shareListener(context)).share();
        }
    }

    /**
     * Success and error each show a toast; cancelling shows nothing.
     */
    private static UMShareListener shareListener(final Activity context) {
        return new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtil.showToast(context, " 分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtil.showToast(context, " 分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
    }
}
