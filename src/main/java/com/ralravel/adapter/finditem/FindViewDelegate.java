/*
 * Binds one feed entry (a Sense) into a recycled list row. convert finds the channel's "sense"
 * style, then fills the header, the content area, the first reply and the footer in that order,
 * and makes the row open the entry's detail screen. Subclasses choose the layout and view type and
 * fill the content area, using the public show* helpers for channel badge, text, audio, single
 * image, news cover or image grid. The footer's like button changes its icon at once and then
 * sends a like or unlike request. On success the Sense's count and flag change and a FindEvent is
 * posted on the default EventBus; on failure the icon is restored from the unchanged flag.
 */
package com.ralravel.adapter.finditem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.travel.utils.MyConfig;
import com.dranevo.env.R;
import com.dranevo.env.activity.ImageCheckActivity;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.custom.CircleImageView;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.activity.ChanneDetailsActivity;
import com.ralravel.activity.ImgShowActivity;
import com.ralravel.activity.SenseDetailsActivity;
import com.ralravel.adapter.GridPreViewImgAdapter;
import com.ralravel.adapter.recyclerview.base.ItemViewDelegate;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.custom.ExpandableTextView;
import com.ralravel.event.FindEvent;
import com.ralravel.model.protobuf.composite.nano.Reply;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.ChannelViewStyle;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.DateRelativeDisplayUtils;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.FrescoUtil;
import com.ralravel.utils.WebImageUtil;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Base delegate for feed rows. Concrete subclasses supply the layout id, the rule that matches a
 * Sense to this row type, and bindContentUI; the rest of the row is bound here, against view ids
 * that every subclass layout must contain.
 */
public abstract class FindViewDelegate implements ItemViewDelegate<Sense> {

    @Override
    public abstract int getItemViewLayoutId();

    @Override
    public abstract boolean isForViewType(Sense sense, int position);

    @Override
    public void convert(final Context context, RecycleViewHolder holder, final Sense sense, int position) {
        if (sense == null) {
            return;
        }
        try {
            // The holder's view is reused across positions, so the tag under this key is cleared
            // before each bind and no value from a previously shown entry survives.
            holder.getConvertView().setTag(R.string.zing_channel_refresher_key, null);
            // May be null. It is handed to every bind step, and subclasses receive it in
            // bindContentUI.
            ChannelViewStyle channelViewStyle = getChannelViewStyle(sense);
            bindHeaderUI(context, holder, sense, position, channelViewStyle);
            bindContentUI(context, holder, sense, position, channelViewStyle);
            bindReplyUI(context, holder, sense, position, channelViewStyle);
            bindFooterUI(context, holder, sense, position, channelViewStyle);
            holder.setOnClickListener(R.id.ll_click, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entries without a channel make the row click do nothing.
                    if (sense.channel != null) {
                        Intent intent = new Intent(context, SenseDetailsActivity.class);
                        intent.putExtra("senseId", sense.getId());
                        context.startActivity(intent);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the type-specific middle of the row; called after the header and before the reply and
     * footer.
     */
    protected abstract void bindContentUI(Context context, RecycleViewHolder holder, Sense sense, int position, ChannelViewStyle channelViewStyle);

    /**
     * Needs sense.content.channel; a missing channel or view is caught and printed, leaving the
     * name, icon and click unbound. Clicking the description area opens that channel's detail
     * screen with its id under "channelid".
     */
    public void showChannel(final Context context, RecycleViewHolder holder, final Sense sense) {

        try {
            holder.setText(R.id.channel_name, sense.content.channel.getName());

            String channelImgUrl = WebImageUtil.getWebImgutl(sense.content.channel.getIcon(), 0);
            Glide.with(context).load(channelImgUrl).asBitmap().into((SimpleDraweeView) holder.getView(R.id.img_type));

            holder.getView(R.id.ll_desc).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(context, ChanneDetailsActivity.class);
                    intent.putExtra("channelid", sense.content.channel.getId());
                    context.startActivity(intent);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows only the first reply. The reply block is hidden when replies is null or empty. The
     * icon and the switch between text and voice are set on every bind, because the views are
     * reused.
     */
    private void bindReplyUI(final Context context, RecycleViewHolder holder, final Sense sense, int position, ChannelViewStyle channelViewStyle) {
        LinearLayout llReply = (LinearLayout) holder.getView(R.id.ll_reply);
        if (sense.replies != null) {

            ImageView img_reply_type = (ImageView) holder.getView(R.id.img_reply_type);
            TextView tv_reply = (TextView) holder.getView(R.id.tv_reply);

            RelativeLayout ry_voice = (RelativeLayout) holder.getView(R.id.ry_voice);
            TextView tv_audio_length = (TextView) holder.getView(R.id.tv_audio_length);

            // Arrays.asList never returns null, so only the size check can hide the block here.
            List<Reply> reply_list = Arrays.asList(sense.replies);
            if (reply_list != null && reply_list.size() > 0) {
                llReply.setVisibility(View.VISIBLE);
                Reply reply = reply_list.get(0);
                if (reply.getReplySource() == 2) {//神回复
                    img_reply_type.setImageResource(R.mipmap.shequ_shouye_shen);
                } else {
                    img_reply_type.setImageResource(R.mipmap.shequ_shouye_xin);
                }
                if (reply.getContentType() == 1) {// 文字回复
                    tv_reply.setText(StringUtil.removeNull(reply.getContent()));
                    tv_reply.setVisibility(View.VISIBLE);
                    ry_voice.setVisibility(View.GONE);
                } else {//语音回复
                    tv_reply.setVisibility(View.GONE);
                    ry_voice.setVisibility(View.VISIBLE);
                    // Length is divided by 1000 with integer division, so a reply of 5400 gives
                    // "5''" and anything under 1000 gives "0''".
                    tv_audio_length.setText(reply.getContentLength() / 1000 + "''");
                }

            } else {

                llReply.setVisibility(View.GONE);
            }
        } else {

            llReply.setVisibility(View.GONE);
        }


    }

    /**
     * Returns the first style whose name equals "sense", ignoring case. It returns null when the
     * channel, its layoutConfig or its styles array is missing, or when no style matches.
     */
    private ChannelViewStyle getChannelViewStyle(Sense sense) {
        ChannelViewStyle channelViewStyle = null;
        if (sense.channel != null && sense.channel.layoutConfig != null) {

            ChannelViewStyle[] channelViewStyles = sense.channel.layoutConfig.styles;

            if (channelViewStyles != null) {

                for (final ChannelViewStyle style : channelViewStyles) {

                    if ("sense".equalsIgnoreCase(style.getName())) {
                        channelViewStyle = style;
                        break;
                    }
                }
            }
        }

        return channelViewStyle;
    }

    /**
     * Sets the view, reply and like counts and the like icon from the Sense. It then wires like,
     * comment and share. The like icon and text colour come from isLiked: 1 gives the highlighted
     * icon and mainc colour, any other value the plain icon and word9_color.
     */
    public void bindFooterUI(final Context context, final RecycleViewHolder holder, final Sense sense,
                             int position, ChannelViewStyle channelViewStyle) {
        holder.setText(R.id.tv_look_nums, StringUtil.removeNull(sense.getViews()));
        holder.setText(R.id.tv_comment_nums, StringUtil.removeNull(sense.getReplyCount()));
        holder.setText(R.id.tv_praise_nums, StringUtil.removeNull(sense.getLikes()));

        if (sense.getIsLiked() == 1) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.qingyou_xiangqing_dianzan);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its own minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            TextView tvPraiseNums = (TextView) holder.getView(R.id.tv_praise_nums);
            tvPraiseNums.setCompoundDrawables(drawable, null, null, null);
            holder.setTextColor(R.id.tv_praise_nums, context.getResources().getColor(R.color.mainc));
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.shequ_shouye_dianzan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            TextView tvPraiseNums = (TextView) holder.getView(R.id.tv_praise_nums);
            tvPraiseNums.setCompoundDrawables(drawable, null, null, null);
            holder.setTextColor(R.id.tv_praise_nums, context.getResources().getColor(R.color.word9_color));
        }

        holder.getView(R.id.tv_praise_nums).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Users who are not logged in get no change at all; the icon is only flipped after
                // this check.
                if (!new MyConfig().isLogin(context)) {
                    return;
                }
                // The icon is flipped before the request, based on the flag as it is now. The flag
                // itself is left unchanged here, so likeHttp receives the old value and decides
                // between like and unlike from it.
                if (sense.getIsLiked() == 0) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.qingyou_xiangqing_dianzan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    TextView tvPraiseNums = (TextView) holder.getView(R.id.tv_praise_nums);
                    tvPraiseNums.setCompoundDrawables(drawable, null, null, null);
                    holder.setTextColor(R.id.tv_praise_nums, context.getResources().getColor(R.color.mainc));

                } else {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.shequ_shouye_dianzan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    TextView tvPraiseNums = (TextView) holder.getView(R.id.tv_praise_nums);
                    tvPraiseNums.setCompoundDrawables(drawable, null, null, null);
                    holder.setTextColor(R.id.tv_praise_nums, context.getResources().getColor(R.color.word9_color));
                }
                likeHttp(holder, context, sense.getIsLiked(), sense);
            }
        });

        // Opens the detail screen with seeComment set to "1"; entries without a channel ignore the
        // click.
        holder.setOnClickListener(R.id.tv_comment_nums, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sense.channel != null) {
                    Intent intent = new Intent(context, SenseDetailsActivity.class);
                    intent.putExtra("senseId", sense.getId());
                    intent.putExtra("seeComment", "1");
                    context.startActivity(intent);
                }
            }
        });
        holder.getView(R.id.img_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so this delegate must be bound with an Activity
                // context or sharing throws.
                UMConfig.getInstance().openShare((Activity) context, "Community", "SenseDetail", sense.getId(), null);
            }
        });
    }

    /**
     * likeed is the flag before the click: 0 sends sense/like with senseId and the channel
     * category, any other value sends sense/unlike with senseId only. The like path reads
     * sense.channel, so it needs a channel.
     */
    private void likeHttp(final RecycleViewHolder holder, final Context context, final int likeed, final Sense sense) {


        MyConfig myConfig = new MyConfig();

        if (myConfig.isLogin(context)) {

            String senseId = StringUtil.removeNull(sense.getId());

            Map<String, String> params = new HashMap<String, String>();
            String url = null;
            if (likeed == 0) {
                url = "sense/like";
                params.put("senseId", senseId);
                params.put("category", StringUtil.removeNull(sense.channel.getCategory()));
            } else {
                url = "sense/unlike";
                params.put("senseId", senseId);
            }
            url = ZingHttpClientConfig.SERVER_URL + url;
            // The request goes through API service 1 with the full URL built from SERVER_URL. The
            // response body is parsed as a ZingResponse, and code 0 counts as success.
            HttpUtils.execute(RestClient.getApiService(1).sense_Like(url, params), new BaseSubscriber<ResponseBody>(context, false) {

                @Override
                public void onNext(ResponseBody returnBody) {

                    ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(returnBody);
                    if (zingResponse != null && zingResponse.getCode() == 0) {
                        FindEvent event = new FindEvent();
                        int isLiked = 0;
                        // On success the local Sense is changed in place, so the listeners bound
                        // to this row see the new flag on the next click. The count text on the
                        // row is not rewritten by this method. The event carries the same Sense
                        // object.
                        if (likeed == 0) {
                            sense.setLikes(sense.getLikes() + 1);
                            ToastUtil.showToast(context, "点赞成功！");
                            isLiked = 1;
                        } else {
                            sense.setLikes(sense.getLikes() - 1);
                            ToastUtil.showToast(context, "取消点赞成功！");
                            isLiked = 0;
                        }
                        sense.setIsLiked(isLiked);
                        event.sense = sense;
                        EventBus.getDefault().post(event);

                    } else {
                        // On failure, or when the body cannot be parsed, the flag was never
                        // changed. Redrawing from it therefore undoes the optimistic flip made in
                        // the click handler.
                        if (sense.getIsLiked() == 1) {
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.qingyou_xiangqing_dianzan);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            TextView tvPraiseNums = (TextView) holder.getView(R.id.tv_praise_nums);
                            tvPraiseNums.setCompoundDrawables(drawable, null, null, null);
                            holder.setTextColor(R.id.tv_praise_nums, context.getResources().getColor(R.color.mainc));
                        } else {
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.shequ_shouye_dianzan);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            TextView tvPraiseNums = (TextView) holder.getView(R.id.tv_praise_nums);
                            tvPraiseNums.setCompoundDrawables(drawable, null, null, null);
                            holder.setTextColor(R.id.tv_praise_nums, context.getResources().getColor(R.color.word9_color));
                        }
                        // A null response shows no toast; only the icon is restored.
                        if (zingResponse != null) {
                            ToastUtil.showToast(context, zingResponse.getError());
                        }
                    }
                }
            });

        }
    }


    /**
     * Needs non-null sense.user, since it is dereferenced without a check.
     */
    public void bindHeaderUI(final Context context, final RecycleViewHolder holder, final Sense sense, int position, ChannelViewStyle channelViewStyle) {

        // Name, avatar, relative creation time and channel title are set on every bind.
        holder.setText(R.id.tv_username, StringUtil.removeNull(sense.user.getUserName()));

        String userimg = StringUtil.removeNull(WebImageUtil.getWebImgutl(StringUtil.removeNull(sense.user.getAvatar()), 0));

        // The avatar is requested at 18dp square. R.drawable.profile_pic_avatar is shown if
        // loading fails.
        Glide.with(context).load(userimg).error(R.drawable.profile_pic_avatar)
                .override(DensityUtil.dip2px(context, 18), DensityUtil.dip2px(context, 18))
                .into((CircleImageView) (holder.getView(R.id.user_photo)));


        holder.setText(R.id.tv_create_time, DateRelativeDisplayUtils.getRelativeDisplayText1(sense.getCreateAt()));
        holder.setText(R.id.tv_title, StringUtil.removeNull(sense.channel != null ? sense.channel.getName() : null));
        // Both category markers are hidden first so that a recycled row never keeps a marker from
        // another entry; at most one is then shown.
        holder.getView(R.id.img_vote).setVisibility(View.GONE);
        holder.getView(R.id.tv_habit).setVisibility(View.GONE);
        if (sense.getCategory() == 6) {//投票
            holder.getView(R.id.img_vote).setVisibility(View.VISIBLE);
        } else if (sense.getCategory() == 7) {//习惯养成
            holder.getView(R.id.tv_habit).setVisibility(View.VISIBLE);
            // The habit badge reads "<punch times>天", or "0天" when the channel or its punch data
            // is missing.
            if (sense.channel != null && sense.channel.punch != null) {
                holder.setText(R.id.tv_habit, sense.channel.punch.getPunchTimes() + "天");
            } else {
                holder.setText(R.id.tv_habit, "0天");
            }
        }

        holder.getView(R.id.tv_title).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a channel the title click does nothing. Otherwise it opens the channel
                // with this entry's id as firstSenseId.
                if (sense.channel == null) {
                    return;
                }
                String channel_id = StringUtil.removeNull(sense.channel.getId());
                Intent intent = new Intent(context, ChanneDetailsActivity.class);
                intent.putExtra("channelid", channel_id);
                intent.putExtra("firstSenseId", sense.getId());
                context.startActivity(intent);
            }
        });
    }


    /**
     * Shows a news cover at full width minus 24dp with a 4:3 ratio. For example, a 1080px screen
     * at density 3 gives 1080 - 72 = 1008 wide and 1008 * 3 / 4 = 756 high. Requires
     * sense.content; a missing news object still loads from an empty cover path.
     */
    public void showConsultImg(Context context, RecycleViewHolder holder, Sense sense) {

        String url = WebImageUtil.getWebImgutl(StringUtil.removeNull(sense.content.news != null ? sense.content.news.getCover() : null), 6);
        int screeWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 24);
        int width = screeWidth;
        int height = width * 3 / 4;
        FrescoUtil.loadUrlWithProgress2(context, (SimpleDraweeView) holder.getView(R.id.sense_img), url, true, width, height);
        DisplayUtils.setLayoutParams(holder.getView(R.id.sense_img), width, height);
        // The title view is hidden when there is no news or its title is null or empty.
        if (sense.content.news != null) {
            String content = sense.content.news.getTitle();
            if (content == null || "".equals(content)) {

                holder.getView(R.id.tv_content_title).setVisibility(View.GONE);
            } else {
                holder.setText(R.id.tv_content_title, StringUtil.removeNull(content));
                holder.getView(R.id.tv_content_title).setVisibility(View.VISIBLE);
            }
        } else {
            holder.getView(R.id.tv_content_title).setVisibility(View.GONE);
        }
    }

    /**
     * Shows a 90dp square thumbnail for an audio entry that has a photo. There is no try block, so
     * a missing content, photo or photo path throws to the caller. GIFs load the original file
     * from the endpoint, and other images go through getWebImgutl.
     */
    public void showAudioHasImg(Context context, RecycleViewHolder holder, Sense sense) {
        String url = sense.content.photo.getPhoto();
        if (url.contains(".gif")) {// 加载动图
            url = WebImageUtil.endpoint + "/" + url;//原文件
        } else {
            url = WebImageUtil.getWebImgutl(StringUtil.removeNull(url), 6);
        }
        int size = DisplayUtils.dip2px(context, 90);
        FrescoUtil.loadUrlWithProgress2(context, (SimpleDraweeView) holder.getView(R.id.sense_img), url, true, size, size);

        // The GIF marker is decided on the final URL. For a GIF this is the endpoint path, which
        // still contains ".gif".
        if (url.contains(".gif")) {// 加载动图
            holder.getView(R.id.img_gif_tip).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.img_gif_tip).setVisibility(View.GONE);
        }
        final String tempurl = url;
        holder.getView(R.id.sense_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image viewer with a one-element JSON list and position 0.
                List<String> imgList = new ArrayList<>();
                imgList.add(tempurl);
                Intent intent = new Intent(context, ImageCheckActivity.class);
                intent.putExtra("urls", JSON.toJSONString(imgList));
                intent.putExtra("position", 0);
                context.startActivity(intent);

            }
        });
    }

    /**
     * Shows the entry's single photo at full width minus 24dp. The height follows the image's
     * aspect from WebImageUtil.getImgSize, where key 0 is the width and key 1 the height. Any
     * exception, including a missing photo, is caught and leaves the image unbound.
     */
    public void showImg(Context context, RecycleViewHolder holder, Sense sense) {

        String urlSub = sense.content.photo.getPhoto();

        try {
            String url;
            if (urlSub.contains(".gif")) {// 加载动图
                url = WebImageUtil.endpoint + "/" + urlSub;//原文件

            } else {//gif图片不裁剪
                url = WebImageUtil.getWebImgutl(StringUtil.removeNull(urlSub), 11);//裁剪

            }
            // URLs of four characters or fewer are skipped entirely, and the view keeps its
            // previous image and size.
            if (url.length() > 4) {

                int screewidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 24);

                Map<Integer, Integer> map = WebImageUtil.getImgSize(context, StringUtil.removeNull(sense.content.photo.getPhoto()), false);
                Map<Integer, Integer> ymap = WebImageUtil.getyImgSize(context, StringUtil.removeNull(sense.content.photo.getPhoto()));

                if (!url.equals("")) {

                    int width = 0;
                    int height = 0;
                    if (map != null) {
                        width = map.get(0);
                        height = map.get(1);

                        if (ymap != null) {
                            int ywidth = ymap.get(0);
                            int yheight = ymap.get(1);

                            if (!WebImageUtil.hasCorp(StringUtil.removeNull(sense.content.photo.getPhoto()))) {//没剪裁

                                // Integer division: a 300x1000 uncropped image gives 3 and is
                                // shown square, while a 300x850 one gives 2 and keeps its own
                                // aspect.
                                if (yheight / ywidth > 2) {//长图
                                    height = width = screewidth;
                                }
                            }
                        }

                    } else {

                        // With no size information the image is shown square at the full row
                        // width.
                        height = width = screewidth;
                    }
                    // The height is scaled to the row width. For example, a size of 600x400 and a
                    // row width of 1008 give 1008 * 400 / 600 = 672. The container and the image
                    // view get the same size.
                    DisplayUtils.setLayoutParams(holder.getView(R.id.img_ly), screewidth, screewidth * height / width);
                    DisplayUtils.setLayoutParams(holder.getView(R.id.sense_img), screewidth, screewidth * height / width);

                    // GIFs get a Fresco controller on the original file with animation autoplay.
                    // Other images are loaded as a bitmap through Glide with size variant 5 and a
                    // placeholder.
                    if (url.contains(".gif")) {// 加载动图
                        String gifUrl = WebImageUtil.endpoint + "/" + urlSub;//原文件
                        Uri uri = Uri.parse(gifUrl);
                        holder.getView(R.id.img_gif_tip).setVisibility(View.VISIBLE);
                        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
                        ((SimpleDraweeView) holder.getView(R.id.sense_img)).setController(controller);

                    } else {//其他图片
                        holder.getView(R.id.img_gif_tip).setVisibility(View.GONE);

                        Glide.with(context).load(WebImageUtil.getWebImgutl(sense.content.photo.getPhoto(), 5)).asBitmap()
                                .placeholder(R.drawable.zwt1_1)
                                .into((SimpleDraweeView) holder.getView(R.id.sense_img));
                    }
                    // The click opens ImgShowActivity with url, which is the original GIF path or
                    // the variant 11 URL. This is not the variant 5 URL used for display.
                    final String tempUrl = url;
                    holder.getView(R.id.sense_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ImgShowActivity.class);
                            intent.putExtra("url", tempUrl);
                            context.startActivity(intent);

                        }
                    });


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * When there is no sound, the duration text is left as it was, including any value from a
     * recycled row.
     */
    public void showAudio(RecycleViewHolder holder, Sense sense) {
        if (sense.content.sound != null) {
            holder.setText(R.id.tv_time_length, "" + DisplayUtils.stringForTime(sense.content.sound.getDuration()));
        }
    }

    /**
     * Empty or null text hides the view. Otherwise the position is passed to ExpandableTextView
     * together with the text.
     */
    public void showTextContent(RecycleViewHolder holder, Sense sense, int position) {

        String content = sense.content.getTxt();
        if (content == null || "".equals(content)) {

            holder.getView(R.id.tv_info).setVisibility(View.GONE);
        } else {
            ((ExpandableTextView) holder.getView(R.id.tv_info)).setText(content, position);
            holder.getView(R.id.tv_info).setVisibility(View.VISIBLE);
        }
    }


    /**
     * photos is a comma-separated list of paths; a null value throws. An empty string splits into
     * one empty element, so the grid still gets one item. Each path becomes an original-file URL
     * for a GIF or a variant 6 URL otherwise, and the same list feeds both the grid and the
     * viewer.
     */
    public void setImgsApdater(final Context context, String photos, RecycleViewHolder holder) {

        String[] attra = photos.split(",");
        final List<String> imgList = new ArrayList<String>();
        List<HashMap<String, String>> mlist = new ArrayList<HashMap<String, String>>();
        String path;
        for (int i = 0; i < attra.length; i++) {
            if (attra[i].contains(".gif")) {// 加载动图
                path = WebImageUtil.endpoint + "/" + attra[i];//原文件
            } else {
                path = StringUtil.removeNull(WebImageUtil.getWebImgutl(attra[i], 6));
            }
            imgList.add(path);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("imgurl", path);
            mlist.add(map);
        }
        GridPreViewImgAdapter adapter = new GridPreViewImgAdapter(context, mlist, 0);
        GridView gridView = (GridView) holder.getView(R.id.grid_preview_img);
        gridView.setAdapter(adapter);
        // Row count assumes three per row. This also fits the two-column cases, since 2 photos
        // need 1 row and 4 photos need 2.
        int lineNum = (int) Math.ceil(mlist.size() / 3.0f);
        int item_with;
        int parwidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 24);
        // Two or four photos use two columns, all other counts use three. At density 3 on a 1080px
        // screen, five photos give (1008 - 18) / 3 = 330 per item, and four photos give (1008 - 9)
        // / 2 = 499.
        if (mlist.size() == 2 || mlist.size() == 4) {

            gridView.setNumColumns(2);
            item_with = (parwidth - DisplayUtils.dip2px(context, 3)) / 2;
        } else {

            gridView.setNumColumns(3);
            item_with = (parwidth - DisplayUtils.dip2px(context, 6)) / 3;
        }

        // Each row adds 3dp of spacing to the item width. For the five-photo example this gives (9
        // + 330) * 2 = 678 pixels high.
        int parHeight = (DisplayUtils.dip2px(context, 3) + item_with) * lineNum;
        DisplayUtils.setLayoutParams(holder.getView(R.id.grid_preview_img), parwidth, parHeight);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The viewer gets the whole URL list, and the tapped index selects which image it
                // opens on.
                Intent intent = new Intent(context, ImageCheckActivity.class);
                intent.putExtra("urls", JSON.toJSONString(imgList));
                intent.putExtra("position", position);//这个参数指示进入时，先显示第几张
                context.startActivity(intent);
            }
        });
    }
}
