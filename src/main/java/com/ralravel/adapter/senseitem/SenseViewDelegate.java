/*
 * Binds one Sense feed item into a RecyclerView row and handles that row's clicks and server
 * calls. convert drives the binding: it posts the item's id on the EventBus, finds the channel's
 * "sense" view style, then fills the header, the content (left to subclasses), the first reply and
 * the footer, passing the style (possibly null) to each step. The header's more-menu leads to
 * delete, fold and report requests. Success on delete or fold posts an OperationEvent carrying the
 * row position. The footer's like count changes the icon at once and then calls likeHttp, which
 * posts a FindEvent on success and restores the icon otherwise. Subclasses pick the layout and
 * view type and can reuse the public show* helpers for images, news covers, text, audio, channel
 * cards and image grids.
 */
package com.ralravel.adapter.senseitem;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.dranevo.env.activity.LoginActivity;
import com.dranevo.env.activity.MyApplication;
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
import com.ralravel.config.ColorStyleUtils;
import com.ralravel.config.SenseActionNames;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.custom.AudioPlayAnimalView;
import com.ralravel.custom.ExpandableTextView;
import com.ralravel.event.FindEvent;
import com.ralravel.event.OperationEvent;
import com.ralravel.event.SenseIdsEvent;
import com.ralravel.model.protobuf.composite.nano.ChannelConfig;
import com.ralravel.model.protobuf.composite.nano.Reply;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.ChannelUserIdentity;
import com.ralravel.model.protobuf.plain.nano.ChannelViewStyle;
import com.ralravel.model.protobuf.plain.nano.SenseAction;
import com.ralravel.model.protobuf.plain.nano.SenseFoot;
import com.ralravel.model.protobuf.plain.nano.SensePermission;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.storge.UserProfileManagement;
import com.ralravel.utils.DateRelativeDisplayUtils;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.FrescoUtil;
import com.ralravel.utils.ImageViewUtils;
import com.ralravel.utils.WebImageUtil;
import com.ralravel.utils.ZingDialogUtil;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.ZingStringUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 信息流抽象布局Delegate
 */
public abstract class SenseViewDelegate implements ItemViewDelegate<Sense>{
    /**
     * @return the listener
     */
    public SenseActionListener getListener() {
        // Returns the listener given to the constructor, the same object that the row's click
        // handlers report to.
        return listener;
    }


    /**
     * 抽象Action在布局中对应的图标和文字的id的组合对象
     */
    protected static class ImageTextResPair {
        /**
         * Resource id of the ImageView that shows an action's icon.
         */
        private int iv_id;

        /**
         * Pairs one icon view id with one text view id, so a single action slot can be bound
         * through one object.
         */
        public ImageTextResPair(int iv_id, int tv_id) {
            this.iv_id = iv_id;
            this.tv_id = tv_id;
        }

        /**
         * Resource id of the TextView that shows an action's title.
         */
        private int tv_id;

        /**
         * Used by bindActionTo to find the icon view in the row holder.
         */
        public int getImageViewId() {
            return iv_id;
        }

        /**
         * Used by bindActionTo to find the title view in the row holder.
         */
        public int getTextViewId() {
            return tv_id;
        }
    }

    /**
     * Receives the row's delete, retry and action clicks and is also passed to headerStrategy. No
     * handler checks it for null, so it must be non-null whenever those views can be tapped.
     */
    private SenseActionListener listener;
    /**
     * Decides what a tap on the avatar does. It is called with the bound sense and the listener,
     * and is never null-checked.
     */
    private HeaderDisplayStrategy headerStrategy;
    /**
     * Returned by getActionDefaultIconResId when an action has no built-in icon. bindActionTo
     * treats 0 as "show no default image".
     */
    public static final int DEFAUT_NOTEXIST_ICON_ID = 0;
    /**
     * When true, the row shows the more-menu button and makes ly_empty open the detail screen.
     */
    private boolean inChannelDetails;

    protected SenseViewDelegate(SenseActionListener listener,
                                HeaderDisplayStrategy headerStrategy, boolean inChannelDetails) {
        this.headerStrategy = headerStrategy;
        this.listener = listener;
        this.inChannelDetails = inChannelDetails;
    }

    /**
     * Fills every part of the row for one item. A null sense leaves the row exactly as it was last
     * bound, because no step runs.
     */
    @Override
    public void convert(final Context context, final RecycleViewHolder holder,
                        final Sense sense,final int  position) {
        if (sense != null) {
            // An event is posted on every bind, so scrolling past the same item posts its id again
            // each time it is rebound.
            SenseIdsEvent event = new SenseIdsEvent();
            event.senseIds = sense.getId() ;
            EventBus.getDefault().post(event);
            // Clears any refresher left on this recycled view by an earlier item before the new
            // item is bound, so refreshFooterTips cannot act on stale state.
            holder.getConvertView().setTag(R.string.zing_channel_refresher_key, null);
            // Computed once and shared by all bind steps. It is null when the channel has no
            // "sense" style, so every step must tolerate a null style.
            final ChannelViewStyle channelViewStyle = getChannelViewStyle(sense);

            // The header runs first. It also sets up the upload overlay and the delete/retry
            // handlers through operationUploading.
            bindHeaderUI(context, holder, sense, position,channelViewStyle);

            bindContentUI(context, holder, sense, position, channelViewStyle);

            bindReplyUI(context, holder, sense, position, channelViewStyle);


            bindFooterUI(context, holder, sense, position, channelViewStyle);

            // ly_empty becomes a shortcut to the detail screen only inside channel details and
            // only for a non-null, non-empty id. Otherwise no listener is set here.
            if(inChannelDetails&&sense.getId()!=null&&!sense.getId().equals("")){
                holder.getView(R.id.ly_empty).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SenseDetailsActivity.class);
                        intent.putExtra("senseId",sense.getId());
                        // FLAG_ACTIVITY_NEW_TASK lets this start work even when context is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     *绑定回复Action
     */
    private void bindReplyUI(Context context, RecycleViewHolder holder, final Sense sense, final int position,ChannelViewStyle style) {
        // Shows only the first reply of the item. The whole reply block is hidden when replies is
        // null or empty, but the block's click handler is set in every case.
        final LinearLayout llReply = (LinearLayout) holder.getView(R.id.ll_reply);
        if(sense.replies!=null) {
            ImageView img_reply_type = (ImageView)holder.getView(R.id.img_reply_type);
            TextView tv_reply = (TextView)holder.getView(R.id.tv_reply);
            final RelativeLayout ry_voice = (RelativeLayout)holder.getView(R.id.ry_voice);
            final AudioPlayAnimalView sound_view = (AudioPlayAnimalView)holder.getView(R.id.sound_view);
            TextView tv_audio_length = (TextView)holder.getView(R.id.tv_audio_length);
            // Arrays.asList wraps the array without copying it, so an empty replies array gives
            // size 0 and takes the hide branch.
            List<Reply> reply_list = Arrays.asList(sense.replies);
            if (reply_list!=null&&reply_list.size()>0){
                llReply.setVisibility(View.VISIBLE);
                final Reply reply = reply_list.get(0);
                // A reply source of 2 selects one badge icon. Every other value, including 0,
                // selects the other.
                if(reply.getReplySource()==2){
                    img_reply_type.setImageResource(R.mipmap.shequ_shouye_shen);
                }else{
                    img_reply_type.setImageResource(R.mipmap.shequ_shouye_xin);
                }
                // Content type 1 is shown as text. Any other value is treated as a voice reply and
                // shows the audio player instead.
                if(reply.getContentType()==1) {
                    tv_reply.setText(StringUtil.removeNull(reply.getContent()));
                    tv_reply.setVisibility(View.VISIBLE);
                    ry_voice.setVisibility(View.GONE);
                }else {
                    tv_reply.setVisibility(View.GONE);
                    ry_voice.setVisibility(View.VISIBLE);
                    // Integer division by 1000 truncates the length, so a content length of 5400
                    // displays as 5''.
                    tv_audio_length.setText((reply.getContentLength()/1000 + "''"));
                    ry_voice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The audio address is the image endpoint, a slash and the reply
                            // content. The path is built at click time from the reply captured at
                            // bind.
                            String soundPath = WebImageUtil.endpoint + "/" + reply.getContent();
                            // Passing the row position lets the animation view tie playback to
                            // this row.
                            sound_view.playSound(soundPath,position);
                        }
                    });
                }
            }else {
                llReply.setVisibility(View.GONE);
            }
        }else{
            llReply.setVisibility(View.GONE);
        }
        // Opens the detail screen for this item. Unlike the ly_empty handler, it adds no
        // FLAG_ACTIVITY_NEW_TASK.
        llReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SenseDetailsActivity.class);
                intent.putExtra("senseId",sense.getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Builds "username content" with the name in one colour and the rest in another. For user
     * "Ann" and content "hi", the text is "Ann hi": span 0–3 gets zing_c3 and span 3–6 gets
     * zing_c6, so the separating space takes the content colour. reply.user must be non-null.
     * removeNull is applied before measuring lengths.
     */
    private SpannableStringBuilder spanablestr(Reply reply, Context context){
        String username = StringUtil.removeNull(reply.user.getUserName());
        String replycontent = StringUtil.removeNull(reply.getContent());
        String str = username+" "+replycontent;
        SpannableStringBuilder builder = new SpannableStringBuilder(str);

        ForegroundColorSpan c4 = new ForegroundColorSpan(context.getResources().getColor(R.color.zing_c3));
        ForegroundColorSpan c6 = new ForegroundColorSpan(context.getResources().getColor(R.color.zing_c6));

        builder.setSpan(
                c4,
                0,
                username.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This span is INCLUSIVE_INCLUSIVE, so text later appended at the end of the builder also
        // takes the content colour.
        builder.setSpan(
                c6,
                username.length(),
                str.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * Re-runs the refresher stored on the row view under zing_channel_refresher_key. It does
     * nothing when no refresher is stored, which is the state convert leaves on every bind.
     */
    public void refreshFooterTips(RecycleViewHolder holder, Sense sense) {
        View convertView = holder.getConvertView();
        ViewRefresher refresher = (ViewRefresher)convertView.getTag(R.string.zing_channel_refresher_key);
        if(refresher != null) {
            refresher.refresh();
        }
    }

    /**
     * Subclasses fill the body of the row here. style may be null when the channel defines no
     * "sense" style.
     */
    protected abstract void bindContentUI(Context context, RecycleViewHolder holder,
                                          Sense sense, int position, ChannelViewStyle style);


    /**
     * Hook for subclasses. The base version binds nothing.
     */
    protected void bindDefaultFooterTips(RecycleViewHolder holder, Sense sense, ChannelViewStyle style) {

    }

    /**
     * Reads the action list from the channel's sense config and then calls invisibleSenseActions
     * starting from index 0. sense.channel must be non-null; a null senseConfig skips the call
     * entirely.
     */
    protected void bindActionUI(final RecycleViewHolder holder, final Sense sense,
                             ChannelViewStyle style, final int position) {
        if(sense.channel.senseConfig != null) {
            SenseAction[] senseActions = sense.channel.senseConfig.actions;
            int startInvisibleViewIndex = 0;
            if(senseActions != null) {
                if(senseActions.length <= 4) {
                    int length = senseActions.length;
                }
            }

            invisibleSenseActions(holder, startInvisibleViewIndex);
        }

    }

    /**
     * 是否存在对应的动作状态,如喜欢动作的已赞和未赞状态
     * @param action
     * @return
     */
    protected boolean hasActionSelectedStatus(String action) {
        // Only like-type actions, as judged by SenseActionNames.includeLike, have a selected and
        // an unselected icon. Every other action has one fixed look.
        return SenseActionNames.includeLike(action);
    }

    /**
     * 根据不同的动作取对应的动作状态值,如喜欢动作的已赞或未赞状态
     * @param action
     * @param sense
     * @return
     */
    protected boolean getActionStatus(String action, Sense sense) {
        // For like-type actions the state is isLiked == 1, so any other stored value, such as 0 or
        // 2, counts as not liked. Other actions always report false.
        if(SenseActionNames.includeLike(action)) {
            return sense.getIsLiked() == 1;
        }

        return false;
    }

    /**
     * 动作对应的资源图标
     * @param action
     * @param selected
     * @return
     */
    protected int getActionDefaultIconResId(String action, boolean selected) {
        // Maps an action name to a bundled icon. The selected flag matters only for like-type
        // actions. For example, "share" gives the share icon whether or not it is selected, and an
        // unknown name gives DEFAUT_NOTEXIST_ICON_ID (0).
        if(SenseActionNames.includeLike(action)) {
            return selected?
                    R.mipmap.zing_ic_action_like_selected:
                    R.mipmap.zing_ic_action_like_normal;
        } else if("talk".equals(action)) {
            return R.mipmap.zing_ic_action_chat;
        } else if("reply".equals(action)) {
            return R.mipmap.zing_ic_action_reply;
        }
        else if("share".equals(action)) {
            return R.mipmap.zing_ic_action_share;
        } else if("gold".equals(action)) {
            return R.mipmap.zing_ic_action_gift;
        }
        return DEFAUT_NOTEXIST_ICON_ID;
    }



    @Override
    public abstract int getItemViewLayoutId() ;

    @Override
    public abstract boolean isForViewType(Sense item, int position);

    /**
     * Returns the first layout style named "sense", compared case-insensitively. It returns null
     * when channel, layoutConfig or styles is null, or when no style matches. Later matches are
     * ignored.
     */
    private ChannelViewStyle getChannelViewStyle(Sense Sense) {
        if(Sense.channel != null) {
            if(Sense.channel.layoutConfig != null) {
                ChannelViewStyle[] styles = Sense.channel.layoutConfig.styles;
                if(styles != null) {
                    for (ChannelViewStyle channelViewStyle : styles) {
                        if ("sense".equalsIgnoreCase(channelViewStyle.getName())) {
                            return channelViewStyle;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Fills name, avatar, time and the more-menu. When sense.user is null, the name and avatar are
     * not touched and keep whatever the recycled view showed before.
     */
    private void bindHeaderUI(final Context context, final RecycleViewHolder holder,
                              final Sense sense, final int position, ChannelViewStyle style) {
        if(sense.user != null) {
            holder.setText(R.id.tv_username, StringUtil.removeNull(sense.user.getUserName()));
            String userimg = StringUtil.removeNull(WebImageUtil.
                    getWebImgutl(StringUtil.removeNull(sense.user.getAvatar()),0));
            // The avatar is requested at 18dp square, converted to pixels, and falls back to
            // profile_pic_avatar on error.
            Glide.with(context).load(userimg).error(R.drawable.profile_pic_avatar).
                    override(DensityUtil.dip2px(context, 18), DensityUtil.dip2px(context, 18)).into((CircleImageView)holder.getView(R.id.user_photo));
        }
        holder.setText(R.id.tv_create_time,
                DateRelativeDisplayUtils.getRelativeDisplayText1(sense.getCreateAt()));

        // sense.channel is dereferenced without a check, so it must be non-null for every item
        // bound here.
        holder.setText(R.id.tv_title, StringUtil.removeNull(sense.channel.getName()));
        holder.getView(R.id.tv_title).setVisibility(View.GONE);
        // Avatar taps are delegated to headerStrategy, which also receives the listener so it can
        // forward the event.
        holder.getView(R.id.user_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerStrategy.triggerIconClick(sense, listener);
            }
        });

        // The more button appears only inside channel details and only when the channel carries a
        // permission object, the same object the click handler below reads.
        if(inChannelDetails&&sense!=null&&sense.channel!=null&&sense.channel.sensePermission!=null){
            holder.getView(R.id.img_sense_more).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.img_sense_more).setVisibility(View.GONE);
        }

        // Each tap inflates a fresh dialog. context is cast to Activity, so this row must be bound
        // with an Activity context.
        holder.getView(R.id.img_sense_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog mDialog;
                TextView but_rule1;
                TextView but_rule2;
                TextView but_rule3;
                TextView but_rule4;
                TextView but_rule5;
                final LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                View view = inflater.inflate(R.layout.zing_sensedialog, null);//获取自定义布局
                mDialog = ZingDialogUtil.createCustomDialog(context,view);
                mDialog.setOwnerActivity((Activity) context);
                but_rule1 = (TextView) view.findViewById(R.id.but_rule1);
                but_rule2 = (TextView) view.findViewById(R.id.but_rule2);
                but_rule3 = (TextView) view.findViewById(R.id.but_rule3);
                but_rule4 = (TextView) view.findViewById(R.id.but_rule4);
                but_rule5 = (TextView) view.findViewById(R.id.but_rule5);
                SensePermission sensePermission = sense.channel.sensePermission;
                // Each permission flag equal to 1 relabels its option. Options whose flag is not 1
                // keep the visibility and text from the zing_sensedialog layout.
                if(sensePermission.getDelete()==1){
                    but_rule1.setText("删除该帖子");
                    but_rule1.setVisibility(View.VISIBLE);
                }
                if(sensePermission.getIndict()==1){
                    but_rule2.setText("举报该帖子");
                    but_rule2.setVisibility(View.VISIBLE);
                }
                if(sensePermission.getFold()==1){
                    but_rule3.setText("折叠该帖子");
                    but_rule3.setVisibility(View.VISIBLE);
                }
                if(sensePermission.getIgnore()==1){
                    but_rule4.setVisibility(View.GONE);
                    but_rule4.setText("忽略该帖子");
                }
                if(sensePermission.getMarkAsSpam()==1){
                    but_rule5.setText("该帖子为垃圾");
                    but_rule5.setVisibility(View.GONE);
                }
                // Only the first three options get click handlers. Each handler dismisses the menu
                // first, then starts a fold request, a delete request or the report-reason dialog.
                but_rule3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        fold(context,sense,position);
                    }
                });
                but_rule1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        delete(context,sense,position);
                    }
                });
                but_rule2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        showDialog(context,sense);
                    }
                });

                mDialog.show();
            }
        });
        // Runs last in the header so the upload overlay reflects the current sending state of this
        // item.
        operationUploading(context,holder,sense,position,style);
    }

    /**
     * Shows the upload overlay for items still being sent and wires its delete and retry buttons
     * to the listener.
     */
    private void operationUploading(final Context context,RecycleViewHolder holder,
                                    final Sense sense, final int position, ChannelViewStyle style){
        RelativeLayout d_ry = (RelativeLayout)holder.getView(R.id.d_ry);
        ImageView d_delete = (ImageView)holder.getView(R.id.d_delete);
        ImageView p_retry = (ImageView)holder.getView(R.id.p_retry);
        ProgressBar progress = (ProgressBar)holder.getView(R.id.progress);
        // Retry is hidden first so a recycled row never keeps a retry button from an earlier item.
        p_retry.setVisibility(View.GONE);
        if(sense.getIsSending() == 1){
            // Retry appears only while sending and when progress is nonzero and at most 10. For
            // example, progress 5 shows it, while progress 0 or 50 does not.
            if(sense.getProgress() != 0 && sense.getProgress() <= 10){
                p_retry.setVisibility(View.VISIBLE);
            }else {
                p_retry.setVisibility(View.GONE);
            }
            d_ry.setVisibility(View.VISIBLE);
            d_delete.setVisibility(View.VISIBLE);
            progress.setVisibility(View.VISIBLE);
            progress.setProgress(sense.getProgress());
        }else {
            progress.setVisibility(View.GONE);
            d_ry.setVisibility(View.GONE);
            d_delete.setVisibility(View.GONE);
        }

        // Handlers are set even when the overlay is hidden. They simply cannot be reached while
        // their views are GONE.
        d_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClickDelete(SenseViewDelegate.this, holder, view, sense, position);
            }
        });

        p_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry button reports through onClickReply, passing this delegate, the
                // holder, the view, the item and its position.
                listener.onClickReply(SenseViewDelegate.this, holder, view, sense, position);
            }
        });
    }

    /**
     * Offers two preset report reasons and a free-text option. Preset taps call repotHttp with the
     * dialog still open, so it closes only when the server accepts the report. Options 3 and 4 are
     * hidden.
     */
    private void showDialog(final Context context, final Sense sense) {
        Dialog mDialog;
        TextView but_rule1;
        TextView but_rule2;
        TextView but_rule3;
        TextView but_rule4;
        TextView but_rule5;
        final LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(R.layout.zing_rulesdialog, null);//获取自定义布局
        mDialog = ZingDialogUtil.createCustomDialog(context,view);
        mDialog.setOwnerActivity((Activity) context);
        but_rule1 = (TextView) view.findViewById(R.id.but_rule1);
        but_rule1.setText(context.getResources().getString(R.string.zing_rule1));
        but_rule1.setVisibility(View.VISIBLE);
        but_rule1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repotHttp(context,mDialog,sense,context.getResources().getString(R.string.zing_rule1));
            }
        });
        but_rule2 = (TextView) view.findViewById(R.id.but_rule2);
        but_rule2.setVisibility(View.VISIBLE);
        but_rule2.setText(context.getResources().getString(R.string.zing_rule2));
        but_rule2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repotHttp(context,mDialog,sense,context.getResources().getString(R.string.zing_rule2));
            }
        });
        but_rule3 = (TextView) view.findViewById(R.id.but_rule3);
        but_rule3.setVisibility(View.GONE);
        but_rule4 = (TextView) view.findViewById(R.id.but_rule4);
        but_rule4.setVisibility(View.GONE);
        but_rule5 = (TextView) view.findViewById(R.id.but_rule5);
        but_rule5.setVisibility(View.VISIBLE);
        // Closes this dialog before opening the free-text dialog, so only one is on screen at a
        // time.
        but_rule5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                showEditDialog(context,sense);
            }
        });
        mDialog.show();
    }

    /**
     * Free-text report dialog. Cancel only closes it, and OK submits after a length check. context
     * must be an Activity because of the casts below.
     */
    private void showEditDialog(final Context context, final Sense sense) {
        Dialog mDialog;
        final LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(R.layout.zing_ruleeditdialog, null);//获取自定义布局
        mDialog = ZingDialogUtil.createCustomDialog(context,view);
        mDialog.setOwnerActivity((Activity) context);
        final EditText reason_et = (EditText) view.findViewById(R.id.reason_et);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        TextView ok = (TextView) view.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason must be at least 10 characters long. A 9-character reason is rejected
                // with a toast and the dialog stays open.
                if(reason_et.getText().toString().length()<10){
                    ToastUtil.showToast(context,"举报理由不能少于10个字");
                }else{
                    repotHttp(context,mDialog,sense,reason_et.getText().toString());
                }
            }
        });
        mDialog.show();
    }

    /**
     * Sends a report for this item with the given reason text. Without a non-empty server token,
     * it opens the login screen instead and sends nothing.
     */
    private void repotHttp(final Context context, final Dialog dialog, final Sense sense, String content){
        if(MyApplication.getTokenServer() != null && !"".equals(MyApplication.getTokenServer())){
            // removeNull guards the id so the request map never holds a null senseId.
            final String senseId = ZingStringUtil.removeNull(sense.getId());
            Map<String,String> map = new HashMap<>();
            map.put("senseId",senseId);
            map.put("content", content);
            RequestBody body = HttpUtils.getRequestBody(map);
            HttpUtils.execute(RestClient.getApiService(1).Sense_Report(body),
                    new BaseSubscriber<ResponseBody>(context,true) {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                            // Code 0 is success: the dialog closes, the report is recorded per
                            // channel and item, and a thank-you toast appears. Other codes show
                            // the server error and leave the dialog open. A null parse result does
                            // nothing.
                            if(zingResponse != null && zingResponse.getCode() == 0){
                                dialog.dismiss();
                                if (sense.channel != null) {
                                    // The report is recorded only when the item has a channel,
                                    // since the channel id is part of the record.
                                    UserProfileManagement.getInstance().recordSenseIndict(sense.channel.getId(),senseId );
                                }
                                ToastUtil.showToast(context,"感谢您的举报，星途有你更精彩");
                            } else if (zingResponse != null) {
                                ToastUtil.showToast(context,zingResponse.getError());
                            }
                        }
                    });
        }else{
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Asks the server to delete this item, with the same token check as repotHttp. On success it
     * posts the row position rather than changing the list here, so removing the row is left to
     * whoever handles OperationEvent.
     */
    private void delete(final Context context,final Sense sense,int position){
        if(MyApplication.getTokenServer() != null && !"".equals(MyApplication.getTokenServer())){
            final String senseId = ZingStringUtil.removeNull(sense.getId());
            Map<String,String> map = new HashMap<>();
            map.put("senseId",senseId);
            RequestBody body = HttpUtils.getRequestBody(map);
            HttpUtils.execute(RestClient.getApiService(1).Sense_Delete(body),
                    new BaseSubscriber<ResponseBody>(context,true) {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                            if(zingResponse != null && zingResponse.getCode() == 0){
                                OperationEvent event = new OperationEvent();
                                // position is the value captured when the row was bound.
                                event.position = position;
                                EventBus.getDefault().post(event);
                            } else if (zingResponse != null) {
                                ToastUtil.showToast(context,zingResponse.getError());
                            }
                        }
                    });
        }else{
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Asks the server to fold this item and, on code 0, posts the same OperationEvent as delete.
     * Unlike delete and report, it makes no token check before sending.
     */
    private void fold(final Context context,final Sense sense,final int position){
        final String senseId = StringUtil.removeNull(sense.getId());
        Map<String,String> map = new HashMap<>();
        map.put("senseId",senseId);
        RequestBody body = HttpUtils.getRequestBody(map);
        HttpUtils.execute(RestClient.getApiService(1).SenseFold(body),
                new BaseSubscriber<ResponseBody>(context,true) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                        if(zingResponse != null && zingResponse.getCode() == 0){
                            OperationEvent event = new OperationEvent();
                            event.position = position;
                            EventBus.getDefault().post(event);
                        } else if (zingResponse != null) {
                            ToastUtil.showToast(context,zingResponse.getError());
                        }
                    }
                });
    }

    /**
     * likeed is the like state before the tap: 0 sends a like request and any other value sends an
     * unlike. The icon was already flipped by the caller. This method commits the count and state
     * only on server success, and puts the icon back to match isLiked otherwise.
     */
    private void likeHttp(final RecycleViewHolder holder, final Context context, final int likeed, final Sense sense){
        MyConfig config = new MyConfig();
        // Login is checked through MyConfig here, not through the server token used by report and
        // delete.
        if (config.isLogin(context)) {
            String senseId =StringUtil.removeNull(sense.getId());
            Map<String,String> map = new HashMap<String,String>();
            String url;
            // Only the like request carries the channel category. The unlike request sends just
            // the id, so sense.channel must be non-null only when liking.
            if (likeed==0){
                url = "sense/like";
                map.put("senseId", senseId);
                map.put("category", StringUtil.removeNull(sense.channel.getCategory()));
            }else{
                url= "sense/unlike";
                map.put("senseId", senseId);
            }
            // The full address is built from SERVER_URL plus the relative path, because this
            // endpoint takes its URL as a parameter.
            String urls = ZingHttpClientConfig.SERVER_URL + url;
            HttpUtils.execute(RestClient.getApiService(1).sense_Like(urls,map),
                    new BaseSubscriber<ResponseBody>(context,false) {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                            // On success, the count moves by one and the state is set. For
                            // example, likes 7 with likeed 0 becomes likes 8 and isLiked 1. The
                            // updated sense is then posted as a FindEvent.
                            if (zingResponse != null && zingResponse.getCode() == 0) {
                                FindEvent event = new FindEvent();
                                int isLiked = 0;
                                if (likeed==0) {
                                    sense.setLikes(sense.getLikes() + 1);
                                    isLiked = 1;
                                    ToastUtil.showToast(context, "点赞成功！");
                                }else{
                                    sense.setLikes(sense.getLikes() - 1);
                                    ToastUtil.showToast(context, "取消点赞成功！");
                                }
                                sense.setIsLiked(isLiked);
                                event.sense = sense;
                                EventBus.getDefault().post(event);
                            } else {
                                // On any non-success, isLiked is still the old value, so redrawing
                                // from it undoes the optimistic icon change the click made.
                                if(sense.getIsLiked()==1){
                                    Drawable drawable = context.getResources().getDrawable(R.mipmap.qingyou_xiangqing_dianzan);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    TextView tvPraiseNums = ((TextView)holder.getView(R.id.tv_praise_nums));
                                    tvPraiseNums.setCompoundDrawables(drawable, null, null, null);
                                    holder.setTextColor(R.id.tv_praise_nums,context.getResources().getColor(R.color.mainc));
                                }else{
                                    Drawable drawable = context.getResources().getDrawable(R.mipmap.shequ_shouye_dianzan);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    TextView tvPraiseNums = ((TextView) holder.getView(R.id.tv_praise_nums));
                                    tvPraiseNums.setCompoundDrawables(drawable, null, null, null);
                                    holder.setTextColor(R.id.tv_praise_nums,context.getResources().getColor(R.color.word9_color));
                                }
                                if (zingResponse != null) {
                                    ToastUtil.showToast(context, zingResponse.getError());
                                }
                            }
                        }
                    });
        } else {
            // When not logged in, the icon and colour are restored from the unchanged isLiked,
            // undoing the click's optimistic flip.
            Drawable drawable = context.getResources().getDrawable(sense.getIsLiked()==1 ? R.mipmap.qingyou_xiangqing_dianzan : R.mipmap.shequ_shouye_dianzan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) holder.getView(R.id.tv_praise_nums)).setCompoundDrawables(drawable, null, null, null);
            holder.setTextColor(R.id.tv_praise_nums,context.getResources().getColor(sense.getIsLiked()==1 ? R.color.mainc : R.color.word9_color));
        }
    }



    /**
     * Fills the view, comment and like counts, draws the like icon and colour from isLiked, and
     * wires share and like taps.
     */
    public void bindFooterUI(final Context context, final RecycleViewHolder holder,
                             final Sense sense, final int position, ChannelViewStyle style) {
        holder.setText(R.id.tv_look_nums,StringUtil.removeNull(sense.getViews()));
        holder.setText(R.id.tv_comment_nums, StringUtil.removeNull(sense.getReplyCount()));
        holder.setText(R.id.tv_praise_nums,StringUtil.removeNull(sense.getLikes()));
        if(sense.getIsLiked()==1){
            // setBounds is needed because setCompoundDrawables, unlike the WithIntrinsicBounds
            // variant, draws nothing without bounds.
            Drawable drawable = context.getResources().getDrawable(R.mipmap.qingyou_xiangqing_dianzan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            TextView tvPraiseNums = ((TextView) holder.getView(R.id.tv_praise_nums));
            tvPraiseNums.setCompoundDrawables(drawable, null, null, null);
            holder.setTextColor(R.id.tv_praise_nums,context.getResources().getColor(R.color.mainc));
        }else{
            Drawable drawable = context.getResources().getDrawable(R.mipmap.shequ_shouye_dianzan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            TextView tvPraiseNums = ((TextView) holder.getView(R.id.tv_praise_nums));
            tvPraiseNums.setCompoundDrawables(drawable, null, null, null);
            holder.setTextColor(R.id.tv_praise_nums,context.getResources().getColor(R.color.word9_color));
        }
        // Opens the share panel for this item, passing its id with the Community and SenseDetail
        // keys. context must be an Activity.
        holder.getView(R.id.img_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UMConfig.getInstance().openShare((Activity) context, "Community",
                        "SenseDetail", sense.getId(), null);

            }
        });
        // The icon and colour are flipped before the request so the tap feels immediate. isLiked
        // itself is changed only inside likeHttp after success.
        holder.getView(R.id.tv_praise_nums).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sense.getIsLiked()==0){
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.qingyou_xiangqing_dianzan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    TextView tvPraiseNums = ((TextView) holder.getView(R.id.tv_praise_nums));
                    tvPraiseNums.setCompoundDrawables(drawable, null, null, null);
                    holder.setTextColor(R.id.tv_praise_nums,context.getResources().getColor(R.color.mainc));
                }else{
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.shequ_shouye_dianzan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    TextView tvPraiseNums = ((TextView) holder.getView(R.id.tv_praise_nums));
                    tvPraiseNums.setCompoundDrawables(drawable, null, null, null);
                    holder.setTextColor(R.id.tv_praise_nums,context.getResources().getColor(R.color.word9_color));
                }
                // Passes the state from before the tap, which tells likeHttp whether to like or
                // unlike.
                likeHttp(holder,context,sense.getIsLiked(),sense);
            }
        });
    }

    private void invisibleSenseActions(RecycleViewHolder holder, int startInvisibleIndex) {
    }


    /**
     * Binds one configured action into an icon/title slot. The icon comes from the action's own
     * image or a built-in default, the title from the action. Taps report to the listener, and
     * like-type icons are then redrawn through a refresher stored as the icon's tag.
     */
    private void bindActionTo(final SenseAction senseAction, ImageTextResPair actionResPair, final RecycleViewHolder holder,
                              final Sense sense, ChannelViewStyle style, final int position) {
        final ImageView imageView = (ImageView)holder.getView(actionResPair.getImageViewId());
        final TextView textView = (TextView)holder.getView(actionResPair.getTextViewId());
        // Tags are cleared first so a recycled slot cannot keep the refresher of a different
        // action.
        imageView.setTag(null);
        textView.setTag(null);
        boolean isSelected = getActionStatus(senseAction.getAction(), sense);

        boolean displayImageView = false;
        boolean displayTextView = false;

        int defaultIconResId = getActionDefaultIconResId(senseAction.getAction(), isSelected);

        // Without a remote icon, the built-in icon is used. When that is 0, the image view stays
        // hidden.
        if(!senseAction.hasIcon()) {
            if(defaultIconResId != 0) {
                imageView.setImageResource(defaultIconResId);
                displayImageView = true;
            }
        } else {
            // 图标加载统一使用图片控制器控制显示
            ImageViewUtils.applyImage(imageView,
                    isSelected?senseAction.getSelectedIcon():senseAction.getIcon(),
                    defaultIconResId);
            displayImageView = true;
        }

        // A null title hides the text view. An empty title still shows it.
        if(senseAction.getTitle() != null) {
            textView.setText(StringUtil.removeNull(senseAction.getTitle()));
            // 颜色也统一调用样式设置
            ColorStyleUtils.applySubTextColor(textView, style);
            displayTextView = true;
        }

        // When an icon is shown, only the icon is clickable. The title gets a handler only when
        // there is no icon.
        if(displayImageView) {
            if(hasActionSelectedStatus(senseAction.getAction())) {
                ViewRefresher refresher = new ViewRefresher() {
                    @Override
                    public void refresh() {
                        // Status is read again at refresh time rather than captured, so the redraw
                        // reflects any change the listener made to the sense.
                        final boolean isSelected = getActionStatus(senseAction.getAction(), sense);
                        int defaultIconResId = getActionDefaultIconResId(senseAction.getAction(), isSelected);
                        if(!senseAction.hasIcon()) {
                            imageView.setImageResource(defaultIconResId);
                        } else {
                            ImageViewUtils.applyImage(imageView,
                                    isSelected?senseAction.getSelectedIcon():senseAction.getIcon(),
                                    defaultIconResId);
                        }
                    }
                };
                imageView.setTag(refresher);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickAction(SenseViewDelegate.this, holder, v,
                            sense, senseAction.getAction(), position);
                    // The refresher runs after the listener so the icon shows the updated state
                    // straight after the tap.
                    Object refresherObj = v.getTag();
                    if(refresherObj instanceof  ViewRefresher) {
                        ((ViewRefresher)refresherObj).refresh();
                    }
                }
            });
        } else if(displayTextView) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickAction(SenseViewDelegate.this, holder, v,
                            sense, senseAction.getAction(), position);
                }
            });
        }

        // 绑定显示
        imageView.setVisibility(displayImageView?View.VISIBLE:View.GONE);
        textView.setVisibility(displayTextView?View.VISIBLE:View.GONE);

        // Only the "reply" action also triggers the two-argument bindReplyUI.
        if("reply".equals(senseAction.getAction())) {
            bindReplyUI(holder, sense);
        }
    }

    /**
     * 绑定回复相关显示
     * @param holder
     * @param sense
     */
    private void bindReplyUI(RecycleViewHolder holder, Sense sense) {
    }


    /**
     * Sizes and loads a single photo. The box is the screen width minus 24dp, and its height
     * follows the photo's known aspect ratio. A GIF is played through Fresco, and any other photo
     * is loaded through Glide and opens a viewer on tap.
     */
    public void showImg(Context context, RecycleViewHolder holder, Sense sense) {
        String urlSub = sense.content.photo.getPhoto();
        try {
            String url;
            // GIF addresses use the raw endpoint path so the file is not served through the
            // sized-image address.
            if (urlSub.contains(".gif")) {
                url = WebImageUtil.endpoint +"/"+urlSub;
            }else{
                url = WebImageUtil.getWebImgutl(StringUtil.removeNull(urlSub),11);
            }
            // Addresses of 4 characters or fewer are skipped, leaving the row's previous image in
            // place.
            if(url.length()>4) {
                //先赋值为网络图片展示的长宽
                int screewidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 24);
                Map<Integer, Integer> map = WebImageUtil.getImgSize(context,StringUtil.removeNull(sense.content.photo.getPhoto()), false);
                Map<Integer, Integer> ymap = WebImageUtil.getyImgSize(context,StringUtil.removeNull(sense.content.photo.getPhoto()));
                if (!url.equals("")) {
                    int width;
                    int height;
                    if (map != null) {
                        width = map.get(0);
                        height = map.get(1);
                        //如果存在再判断是否被裁剪 有没有裁剪地址 有就原款
                        if(ymap != null){
                            int ywidth = ymap.get(0);
                            int yheight = ymap.get(1);
                            if(!WebImageUtil.hasCorp(StringUtil.removeNull(sense.content.photo.getPhoto()))){
                                //网络原图的高宽比大于2时按正方形显示
                                if(yheight/ywidth > 2){
                                    width = screewidth;
                                    height = screewidth;
                                }
                            }
                        }
                    }else {
                        //为空就是需要裁剪的
                        width = screewidth;
                        height = screewidth;
                    }
                    // Height scales the displayed width by the image ratio. For example, with
                    // screewidth 1000 and a 400×300 size, the height is 1000*300/400 = 750. A
                    // width of 0 throws and lands in the catch below.
                    DisplayUtils.setLayoutParams(holder.getView(R.id.img_ly), screewidth, screewidth * height / width);
                    DisplayUtils.setLayoutParams(holder.getView(R.id.sense_img), screewidth, screewidth * height / width);
                    // Items still uploading load from the local path, with the computed size
                    // passed along.
                    if (sense.getIsSending() == 1) {
                        FrescoUtil.loadLocalUrlSetWH(context, width, height ,(SimpleDraweeView)holder.getView(R.id.sense_img), (RelativeLayout) holder.getView(R.id.img_ly), sense.content.photo.getPhoto());
                    } else {
                        if (url.contains(".gif")) {
                            holder.getView(R.id.img_gif_tip).setVisibility(View.VISIBLE);
                            String gifUrl = WebImageUtil.endpoint +"/"+urlSub;
                            Uri uri = Uri.parse(gifUrl);
                            // The GIF branch sets no click listener here, unlike the static-image
                            // branch.
                            holder.getView(R.id.img_gif_tip).setVisibility(View.VISIBLE);
                            DraweeController controller = Fresco.newDraweeControllerBuilder()
                                    .setUri(uri)
                                    .setAutoPlayAnimations(true) //设置加载图片完成后是否直接自行Animation
                                    .build();
                            ((SimpleDraweeView) holder.getView(R.id.sense_img)).setController(controller);
                        } else {
                            holder.getView(R.id.img_gif_tip).setVisibility(View.GONE);
                            Glide.with(context).load(WebImageUtil.getWebImgutl(sense.content.photo.getPhoto(), 5)).
                                    asBitmap().placeholder(R.drawable.zwt1_1).
                                    into((SimpleDraweeView) holder.getView(R.id.sense_img));
                            // The viewer receives the address built above, not the differently
                            // sized one that Glide loads into the row.
                            final String tempurl = url;
                            holder.getView(R.id.sense_img).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, ImgShowActivity.class);
                                    intent.putExtra("url", tempurl);
                                    context.startActivity(intent);
                                }
                            });
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while sizing or loading, such as a null photo or a missing size key, is
            // only logged, and the row's image is cleared.
            e.printStackTrace();
            Glide.clear((View) holder.getView(R.id.sense_img));
            ((SimpleDraweeView) holder.getView(R.id.sense_img)).setImageURI((Uri) null);
        }
    }

    //新闻类咨询
    public void showConsultImg(Context context, RecycleViewHolder holder, Sense sense) {
        // Loads a news cover at 4:3 below the full content width. For example, a width of 1000px
        // gives a height of 750px. A null news object passes a null cover through removeNull.
        // sense.content must be non-null.
        String url = WebImageUtil.getWebImgutl(StringUtil.removeNull(sense.content.news != null ? sense.content.news.getCover() : null),6);
        int width = DisplayUtils.getScreenWidth(context)-DisplayUtils.dip2px(context,24);
        int height = width*3/4;
        FrescoUtil.loadUrlWithProgress2(context, (SimpleDraweeView) holder.getView(R.id.sense_img), url, true, width,height);
        DisplayUtils.setLayoutParams(holder.getView(R.id.sense_img), width, height);

        if (sense.content.news!=null){
            String content = sense.content.news.getTitle();
            // Both a null and an empty title hide the title line, so a recycled row never shows a
            // stale title.
            if (content==null||"".equals(content)){
                holder.getView(R.id.tv_content_title).setVisibility(View.GONE);
            }else{
                holder.setText(R.id.tv_content_title, StringUtil.removeNull(content));
                holder.getView(R.id.tv_content_title).setVisibility(View.VISIBLE);
            }
        }else {
            holder.getView(R.id.tv_content_title).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the text body in the expandable view, or hides it when the text is null or empty. The
     * position goes to the view along with the text.
     */
    public void showTextContent(RecycleViewHolder holder, Sense sense, int position) {
        String content = sense.content.getTxt();
        if (content==null||"".equals(content)){
            holder.getView(R.id.tv_info).setVisibility(View.GONE);
        }else{
            ((ExpandableTextView) holder.getView(R.id.tv_info)).setText(content,position);
            holder.getView(R.id.tv_info).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the duration text only when a sound exists. Otherwise tv_time_length keeps whatever it
     * showed before.
     */
    public void showAudio( RecycleViewHolder holder, Sense sense) {
        if(sense.content.sound!=null){
            holder.setText(R.id.tv_time_length, ""+ DisplayUtils.stringForTime(sense.content.sound.getDuration()));
        }
    }

    /**
     * Loads a 90dp square thumbnail next to an audio item. Tapping it opens the image viewer on a
     * one-element list at index 0. The photo string must be non-null.
     */
    public void showAudioHasImg(Context context, RecycleViewHolder holder, Sense sense) {
        String url = sense.content.photo.getPhoto();
        if (url.contains(".gif")) {
            url = WebImageUtil.endpoint +"/"+url;
        }else{
            url = WebImageUtil.getWebImgutl(StringUtil.removeNull(url),6);
        }
        int size = DisplayUtils.dip2px(context,90);

        // Items still uploading load from the local file path, not from the built web address.
        if(sense.getIsSending() == 1){
            FrescoUtil.loadLocalUrl((SimpleDraweeView)holder.getView(R.id.sense_img), sense.content.photo.getPhoto());
        }else{
            FrescoUtil.loadUrlWithProgress2(context, (SimpleDraweeView) holder.getView(R.id.sense_img), url, true,size,size);
        }
        // The GIF badge is decided from the final address, and the GIF form keeps ".gif" in it.
        if (url.contains(".gif")) {
            holder.getView(R.id.img_gif_tip).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.img_gif_tip).setVisibility(View.GONE);
        }
        final String tempurl = url;
        holder.getView(R.id.sense_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> imgList = new ArrayList<>();
                imgList.add(tempurl);
                Intent intent = new Intent(context, ImageCheckActivity.class);
                intent.putExtra("urls",JSON.toJSONString(imgList));
                intent.putExtra("position",0);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Fills a shared-channel card with its name and icon, and opens that channel's details on tap.
     * Any exception, such as a missing channel, is printed and the card is left partly bound.
     */
    public void showChannel(Context context, RecycleViewHolder holder, Sense sense) {
        try {
            holder.setText(R.id.channel_name, sense.content.channel.getName());
            String url = WebImageUtil.getWebImgutl(sense.content.channel.getIcon(),0);
            Glide.with(context).load(url).asBitmap().
                    into((SimpleDraweeView) holder.getView(R.id.img_type));

            holder.getView(R.id.ll_desc).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ChanneDetailsActivity.class);
                    // The extra key is "channelid"; the receiving screen must read that exact key.
                    intent.putExtra("channelid", sense.content.channel.getId());
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindCustomFooterTips(final RecycleViewHolder holder, final Sense sense,
                                     final  SenseFoot footer, ChannelViewStyle style) {
    }

    /**
     * Lets a view carry a redraw action in its tag, so a click handler or refreshFooterTips can
     * update the icon without rebinding the whole row.
     */
    protected interface ViewRefresher {
        public void refresh();
    }

    /**
     * Returns the title of the channel identity whose id equals the item's user id, or null when
     * there is no config, no identities or no match. sense.channel and every identity id must be
     * non-null.
     */
    private String getCurrentUserIdName(Sense sense) {
        ChannelConfig channelConfig = sense.channel.channelConfig;
        if(channelConfig != null) {
            ChannelUserIdentity[]  userIdentities = channelConfig.userIdentities;
            if(userIdentities !=null) {
                for (ChannelUserIdentity userIdentity : userIdentities) {
                    if (userIdentity.getId().equals(sense.getUserId())) {
                        return userIdentity.getTitle();
                    }
                }
            }
        }
        return null;
    }


    /**
     * 多图网格预览
     */
    public void setImgsApdater(final Context context,Sense sense,RecycleViewHolder holder){
        // Splits the comma-joined photo field into one grid cell per path. For example,
        // "a.jpg,b.gif" gives two cells. The photo field must be non-null.
        String[] pathAttr = sense.content.photo.getPhoto().split(",");
        final List<String> imgListTemp = new ArrayList<>();
        List<HashMap<String,String>> mlist = new ArrayList<HashMap<String, String>>();
        for (int i = 0;i<pathAttr.length;i++){
            String path;
            // Items still uploading use the raw local paths. GIFs use the endpoint path, and the
            // rest use sized web addresses.
            if(sense.getIsSending() == 1){
                path = pathAttr[i];
            }else if(pathAttr[i].contains(".gif")){
                path = WebImageUtil.endpoint +"/"+pathAttr[i];
            }else{
                path = StringUtil.removeNull(WebImageUtil.getWebImgutl(pathAttr[i], 6));
            }
            imgListTemp.add(path);
            HashMap<String,String> hashMap = new HashMap<String, String>();
            hashMap.put("imgurl",path);
            mlist.add(hashMap);
        }
        // The same path list feeds both the grid cells and, as JSON, the viewer opened on tap.
        GridPreViewImgAdapter gridPreViewImgAdapter = new GridPreViewImgAdapter(context,mlist,0);
        final GridView gridView = (GridView) holder.getView(R.id.grid_preview_img);
        gridView.setAdapter(gridPreViewImgAdapter);
        // Rows are counted as if there were 3 columns, which still matches the 2-column layouts.
        // For example, 4 images give ceil(4/3) = 2 rows and 2 images give 1 row.
        int lineNum =(int) Math.ceil(mlist.size()/3.0f);
        int width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 24);
        int itemHeight;
        //根据条目数量判断用哪种类型
        if(mlist.size()==2||mlist.size()==4){
            gridView.setNumColumns(2);
            itemHeight = (width - DisplayUtils.dip2px(context,3))/2;

        }else{
            gridView.setNumColumns(3);
            itemHeight = (width - DisplayUtils.dip2px(context,6))/3;
        }
        // Each row is one item height plus a 3dp gap. For example, at width 1000px with 3dp = 9px,
        // 5 images give 3 columns, itemHeight (1000-18)/3 = 327 and height (9+327)*2 = 672.
        int height = (DisplayUtils.dip2px(context,3)+itemHeight)*lineNum;
        DisplayUtils.setLayoutParams(holder.getView(R.id.grid_preview_img),width,height);

        // The tapped cell's index opens the viewer at the matching image, because the cells and
        // the list keep the same order.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ImageCheckActivity.class);
                intent.putExtra("urls",JSON.toJSONString(imgListTemp));
                intent.putExtra("position",position);
                context.startActivity(intent);
            }
        });
    }
}
