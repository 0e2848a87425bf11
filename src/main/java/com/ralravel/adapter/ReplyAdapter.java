/*
 * Binds a list of Reply objects into RecyclerView rows, each showing author, time, floor, praise
 * count and either text or a voice clip. The first hotsize entries form a hot section and the rest
 * a latest section. onBindViewHolder derives headers, the load-more button, dividers and the
 * delete button from a row's position relative to hotsize. Row clicks and the praise callbacks
 * find the row's Reply through the itemView tag. Delete and praise post to RestClient, then change
 * the list or the Reply in place. Voice playback state lives in static fields that all adapter
 * instances share with AudioPlayerManager and SenseDetailsActivity.
 */
package com.ralravel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dranevo.env.R;
import com.dranevo.env.activity.LoginActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.custom.CircleImageView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.activity.SenseDetailsActivity;
import com.ralravel.audio.AudioPlayerManager;
import com.ralravel.audio.Player;
import com.ralravel.custom.ExpandableTextView;
import com.ralravel.model.protobuf.composite.nano.Reply;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.storge.UserProfileManagement;
import com.ralravel.utils.ConvertUtil;
import com.ralravel.utils.DateRelativeDisplayUtils;
import com.ralravel.utils.FrescoUtil;
import com.ralravel.utils.WebImageUtil;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Also serves as the click listener for every row's root view, forwarding the Reply tagged on that
 * row to the registered OnRecyclerViewItemClickListener.
 */
public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Holds the list reference passed to the constructor, so a successful delete removes the reply
     * from the caller's own list object.
     */
    private List<Reply> mlist;
    /**
     * Count of leading hot replies; index hotsize is the first latest reply, and zero means the
     * list has no hot section.
     */
    private int hotsize;
    private Context mcontext;
    /**
     * Static, so one manager is shared by every adapter instance; the voice click handler creates
     * a new one if this field has been set to null.
     */
    public static AudioPlayerManager playerManager = new AudioPlayerManager();
    /**
     * Receives taps on the load-more button shown under the last hot row.
     */
    private mItemOnClickListener mItemOnClickListener;

    public ReplyAdapter(Context context, List<Reply> list, int hotSize) {
        mlist = list;
        mcontext = context;
        this.hotsize = hotSize;
    }

    /**
     * Only stores the new count; rows already on screen keep their old headers and delete buttons
     * until they are bound again, for example after notifyDataSetChanged.
     */
    public void setHotsize(int hotSize) {
        this.hotsize = hotSize;
    }


    @Override
    public void onClick(final View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (Reply) v.getTag());
        }
    }

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        /**
         * Called with the tapped row view and the Reply currently bound to it.
         */
        void onItemClick(View view, Reply data);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zing_adapter_replylist, parent, false);

        // This one adapter object listens on every row; which reply was tapped comes from the
        // row's tag, not from the listener.
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Visibility, images and listeners are set on each bind because rows are recycled and
        // would otherwise keep the state of the reply they showed before.
        holder.user_name.setText(StringUtil.removeNull(mlist.get(position).user.getUserName()));
        holder.post_time.setText(DateRelativeDisplayUtils.getRelativeDisplayText1(mlist.get(position).getCreateAt()));
        holder.tvFloor.setText(mlist.get(position).getContentFloor() + "楼");
        String num = ConvertUtil.getStringforInt(mlist.get(position).getTotalPraises());
        holder.tv_p_num.setText(num);
        // Reset to the static play icon first so a recycled row never keeps another reply's
        // animation; the voice branch below turns it back on only for the reply now playing.
        holder.img_anim.setImageResource(R.mipmap.zing_play5);
        //查看是不是本人的评论，如果是可以删除不是则不可以删除
        if (position >= hotsize) {
            // Delete is offered only in the latest section, at or past hotsize, and only when the
            // reply's author id equals the signed-in user's id.
            if (mlist.get(position).user.getId().equals(UserProfileManagement.getInstance().getCurrentUserId())) {
                holder.tv_delete.setVisibility(View.VISIBLE);
                holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a server token the tap opens the login screen and sends no
                        // request.
                        if (MyApplication.getTokenServer() == null || "".equals(MyApplication.getTokenServer())) {
                            Intent intent = new Intent(mcontext, LoginActivity.class);
                            mcontext.startActivity(intent);
                            return;
                        }
                        final Reply reply = mlist.get(position);
                        Map<String, String> map = new HashMap<>();
                        map.put("replyId", reply.getId());
                        RequestBody body = HttpUtils.getRequestBody(map);
                        // The response is decoded by ZingFastJsonUtil; code 0 means success, any
                        // other code shows the server's error text, and a null decode shows
                        // nothing.
                        HttpUtils.execute(RestClient.getApiService(1).deletereply(body), new BaseSubscriber<ResponseBody>(mcontext, false) {
                            @Override
                            public void onNext(ResponseBody responseBody) {
                                ZingResponse data = ZingFastJsonUtil.getDataForByte(responseBody);
                                if (data != null && data.getCode() == 0) {
                                    // The reply is removed by its item, not by the position
                                    // captured at bind time. notifyDataSetChanged rebinds every
                                    // row, so the other rows' click handlers pick up their
                                    // shifted positions.
                                    mlist.remove(reply);
                                    notifyDataSetChanged();
                                } else if (data != null) {
                                    ToastUtil.showToast(mcontext, data.getError());
                                }
                            }
                        });
                    }
                });
            } else {
                holder.tv_delete.setVisibility(View.GONE);
            }
        } else {
            holder.tv_delete.setVisibility(View.GONE);
        }
        // Header rules, with hotsize 3 and 10 replies: position 0 gets the hot header, position 3
        // the latest header, others none. With hotsize 3 and only 3 replies, just position 0 gets
        // a header, using the other icon. With hotsize 0, position 0 gets the latest header.
        if (hotsize > 0) {
            if (mlist.size() > hotsize) {
                if (position == 0) {
                    holder.tv_replystate.setText("热门评论");
                    holder.tv_replystate.setVisibility(View.VISIBLE);
                    holder.img_reply_type.setVisibility(View.VISIBLE);
                    holder.img_reply_type.setImageResource(R.mipmap.shequ_shouye_xin);
                } else if (position == hotsize) {
                    holder.tv_replystate.setText("最新评论");
                    holder.tv_replystate.setVisibility(View.VISIBLE);
                    holder.img_reply_type.setVisibility(View.VISIBLE);
                    holder.img_reply_type.setImageResource(R.mipmap.shequ_shouye_shen);
                } else {
                    holder.tv_replystate.setVisibility(View.GONE);
                    holder.img_reply_type.setVisibility(View.GONE);
                }
            } else {
                if (position == 0) {
                    holder.tv_replystate.setText("热门评论");
                    holder.tv_replystate.setVisibility(View.VISIBLE);
                    holder.img_reply_type.setVisibility(View.VISIBLE);
                    holder.img_reply_type.setImageResource(R.mipmap.shequ_shouye_shen);
                } else {
                    holder.tv_replystate.setVisibility(View.GONE);
                    holder.img_reply_type.setVisibility(View.GONE);
                }
            }
            // The last hot row, position 2 when hotsize is 3, shows the section gap and the
            // load-more button; with hotsize 0 the target is -1, so no row matches.
            if (position == hotsize - 1) {
                holder.view_hot.setVisibility(View.VISIBLE);
                holder.tv_loadmore.setVisibility(View.VISIBLE);
                holder.tv_loadmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Called without a null check, so setmItemOnClickListener must have been
                        // called before this button can be tapped.
                        mItemOnClickListener.itemOnClickListener(view);
                    }
                });
            } else {
                holder.view_hot.setVisibility(View.GONE);
                holder.tv_loadmore.setVisibility(View.GONE);
            }
        } else {
            if (position == 0) {
                holder.tv_replystate.setText("最新评论");
                holder.tv_replystate.setVisibility(View.VISIBLE);
                holder.img_reply_type.setVisibility(View.VISIBLE);
                holder.img_reply_type.setImageResource(R.mipmap.shequ_shouye_xin);
            } else {
                holder.tv_replystate.setVisibility(View.GONE);
                holder.img_reply_type.setVisibility(View.GONE);
            }
        }
        // The divider is hidden under the last hot row and under the last row overall; with
        // hotsize 0 the first test compares against -1 and never matches.
        if (position == hotsize - 1 || position == mlist.size() - 1) {
            holder.divider_view.setVisibility(View.GONE);
        } else {
            holder.divider_view.setVisibility(View.VISIBLE);
        }
        // The praised state drawn here comes from the Reply's isPraised field, which the praise
        // handler below changes only after a successful server reply.
        if (mlist.get(position).getIsPraised() == 1) {//1表示已赞
            holder.img_praise.setImageResource(R.mipmap.qingyou_shouye_dianzan_click);
            holder.tv_p_num.setTextColor(mcontext.getResources().getColor(R.color.mainc));
        } else {
            holder.img_praise.setImageResource(R.mipmap.qingyou_shouye_dianzan);
            holder.tv_p_num.setTextColor(Color.BLACK);
        }

        // Content type 1 is shown as text; type 2 as a voice clip whose content is a path appended
        // to WebImageUtil.endpoint.
        if (mlist.get(position).getContentType() == 1) {
            holder.ry_voice.setVisibility(View.GONE);
            holder.reply_tv.setVisibility(View.VISIBLE);
            holder.reply_tv.setText(StringUtil.removeNull(mlist.get(position).getContent()), position);
        } else if (mlist.get(position).getContentType() == 2) {
            if (null != playerManager) {
                if (null != AudioPlayerManager.player) {
                    // If the shared player holds this reply's id and is playing, the row loads and
                    // starts the animated image, so scrolling back to the playing reply keeps its
                    // animation; every other case shows the static icon.
                    if (StringUtil.removeNull(AudioPlayerManager.player.getId()).equals(mlist.get(position).getId())) {
                        if (AudioPlayerManager.player.isplay()) {  //显示动画
                            FrescoUtil.loadLocalUrl2(holder.img_anim, R.mipmap.zing_img_gary_gif);
                            Animatable animationDrawable = holder.img_anim.getController().getAnimatable();
                            if (animationDrawable != null) {
                                animationDrawable.start();
                            }
                        } else {
                            holder.img_anim.setImageResource(R.mipmap.zing_play5);
                        }

                    } else {
                        holder.img_anim.setImageResource(R.mipmap.zing_play5);
                    }
                } else {
                    holder.img_anim.setImageResource(R.mipmap.zing_play5);
                }
            } else {
                holder.img_anim.setImageResource(R.mipmap.zing_play5);
            }
            holder.ry_voice.setVisibility(View.VISIBLE);
            holder.reply_tv.setVisibility(View.GONE);
            String url = WebImageUtil.endpoint + "/" + mlist.get(position).getContent();

            // The handler closes over this holder's img_anim, so the animation follows the row
            // view that was tapped.
            holder.ry_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //选择多个列表之间切换播表动画
                    if (SenseDetailsActivity.animview != null) {
                        // Only one row animates at a time: the view stored in
                        // SenseDetailsActivity.animview is reset to the static icon before this
                        // row's view takes its place.
                        SenseDetailsActivity.animview.setImageResource(R.mipmap.zing_play5);
                        SenseDetailsActivity.animview = null;
                    }
                    SenseDetailsActivity.animview = holder.img_anim;
                    FrescoUtil.loadLocalUrl(SenseDetailsActivity.animview, R.mipmap.zing_img_gary_gif);
                    // The animatable from this fresh load is passed to play along with the
                    // adapter.
                    Animatable animationDrawable = SenseDetailsActivity.animview.getController().getAnimatable();
                    if (playerManager == null) {
                        playerManager = new AudioPlayerManager();
                    }
                    // Built at tap time from the list, so the URL belongs to the reply at this
                    // position when tapped.
                    String finalUrl = WebImageUtil.endpoint + "/" + mlist.get(position).getContent();

                    if (null != AudioPlayerManager.player) {
                        if (StringUtil.removeNull(AudioPlayerManager.player.getId()).
                                equals(mlist.get(position).getId())) {

                            // Tapping the reply that is already playing, with a seek above 0,
                            // pauses it and shows the static icon; a different reply, a stopped
                            // player or no player at all starts playback from offset 0.
                            if (AudioPlayerManager.player.isplay() && AudioPlayerManager.player.getSeek() > 0) {
                                SenseDetailsActivity.animview.setImageResource(R.mipmap.zing_play5);
                                playerManager.pause();
                            } else {
                                playerManager.play(mlist.get(position).getId(), finalUrl, 0, ReplyAdapter.this, animationDrawable, null, new AudioPlayerManager.Callback() {
                                    @Override
                                    public void doCallBack(Player player) {

                                    }
                                });
                            }
                        } else {
                            playerManager.play(mlist.get(position).getId(), finalUrl, 0, ReplyAdapter.this, animationDrawable, null, new AudioPlayerManager.Callback() {
                                @Override
                                public void doCallBack(Player player) {

                                }
                            });
                        }
                    } else {
                        playerManager.play(mlist.get(position).getId(), finalUrl, 0, ReplyAdapter.this, animationDrawable, null, new AudioPlayerManager.Callback() {
                            @Override
                            public void doCallBack(Player player) {

                            }
                        });
                    }
                }
            });
            // Integer division drops the remainder: a length of 5800 shows as 5''.
            holder.tv_audio_length.setText(mlist.get(position).getContentLength() / 1000 + "''");

        }
        try {
            // Glide falls back to the default profile drawable when the image fails to load;
            // exceptions thrown while building the request are only printed, and binding
            // continues.
            String url = WebImageUtil.getWebImgutl(mlist.get(position).user.getAvatar(), 0);
            Glide.with(mcontext)
                    .load(url)
                    .error(R.drawable.profile_pic_avatar)
                    .into(holder.user_photo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //回复的用户名
        if (mlist.get(position).replyToUser != null) {
            // Shown only when the reply answers another user; otherwise hidden so a recycled row
            // does not keep an earlier name.
            holder.tvReplyUsername.setText("@" + mlist.get(position).replyToUser.getUserName());
            holder.tvReplyUsername.setVisibility(View.VISIBLE);
        } else {
            holder.tvReplyUsername.setVisibility(View.GONE);
        }
        // The tag links the row to its Reply: row clicks read it, and the praise callbacks compare
        // it by identity to check that the row still shows the same reply.
        holder.itemView.setTag(mlist.get(position));
        holder.img_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyApplication.getTokenServer() == null || "".equals(MyApplication.getTokenServer())) {
                    Intent intent = new Intent(mcontext, LoginActivity.class);
                    mcontext.startActivity(intent);
                    return;
                }
                final Reply reply = mlist.get(position);
                // Praise and unpraise update the icon and colour at once. The count and isPraised
                // change only when the server returns code 0. Any other result puts the icon back,
                // unless the row now shows another reply.
                if (reply.getIsPraised() == 1) {//1表示已赞
                    // The token is checked again here, although the early return above has already
                    // sent users without a token to the login screen.
                    if (MyApplication.getTokenServer() != null && !"".equals(MyApplication.getTokenServer())) {
                        holder.img_praise.setImageResource(R.mipmap.qingyou_shouye_dianzan);
                        holder.tv_p_num.setTextColor(Color.BLACK);
                        Map<String, String> map = new HashMap<>();
                        map.put("replyId", reply.getId());
                        RequestBody body = HttpUtils.getRequestBody(map);
                        HttpUtils.execute(RestClient.getApiService(1).unpraise(body), new BaseSubscriber<ResponseBody>(mcontext, false) {

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                ZingResponse data = ZingFastJsonUtil.getDataForByte(responseBody);
                                if (data != null && data.getCode() == 0) {
                                    // The count and flag change on the Reply object itself, so the
                                    // change survives rebinding even if the row now shows another
                                    // reply; for example 12 praises becomes 11.
                                    int p_num = reply.getTotalPraises();
                                    p_num--;
                                    reply.setTotalPraises(p_num);
                                    reply.setIsPraised(0);
                                    // Views are touched only if the row still shows this reply; a
                                    // recycled row keeps what its new binding drew.
                                    if (holder.itemView.getTag() == reply) {
                                        holder.img_praise.setImageResource(R.mipmap.qingyou_shouye_dianzan);
                                        holder.tv_p_num.setTextColor(Color.BLACK);
                                        String num = ConvertUtil.getStringforInt(p_num);
                                        holder.tv_p_num.setText(num);
                                    }
                                } else {
                                    if (holder.itemView.getTag() == reply) {
                                        holder.img_praise.setImageResource(R.mipmap.qingyou_shouye_dianzan_click);
                                        holder.tv_p_num.setTextColor(mcontext.getResources().getColor(R.color.mainc));
                                    }
                                    if (data != null) {
                                        ToastUtil.showToast(mcontext, data.getError());
                                    }
                                }
                            }
                        });

                    } else {
                        Intent intent = new Intent(mcontext, LoginActivity.class);
                        mcontext.startActivity(intent);
                    }
                } else {
                    if (MyApplication.getTokenServer() != null && !"".equals(MyApplication.getTokenServer())) {
                        holder.img_praise.setImageResource(R.mipmap.qingyou_shouye_dianzan_click);
                        holder.tv_p_num.setTextColor(mcontext.getResources().getColor(R.color.mainc));
                        Map<String, String> map = new HashMap<>();
                        map.put("replyId", reply.getId());
                        RequestBody body = HttpUtils.getRequestBody(map);
                        HttpUtils.execute(RestClient.getApiService(1).praise(body), new BaseSubscriber<ResponseBody>(mcontext, false) {

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                ZingResponse data = ZingFastJsonUtil.getDataForByte(responseBody);
                                if (data != null && data.getCode() == 0) {
                                    // Example: 4 praises becomes 5, and isPraised becomes 1, so
                                    // the next tap on this reply unpraises it.
                                    int p_num = reply.getTotalPraises();
                                    p_num++;
                                    reply.setTotalPraises(p_num);
                                    reply.setIsPraised(1);
                                    if (holder.itemView.getTag() == reply) {
                                        holder.img_praise.setImageResource(R.mipmap.qingyou_shouye_dianzan_click);
                                        holder.tv_p_num.setTextColor(mcontext.getResources().getColor(R.color.mainc));
                                        String num = ConvertUtil.getStringforInt(p_num);
                                        holder.tv_p_num.setText(num);
                                    }
                                } else {
                                    if (holder.itemView.getTag() == reply) {
                                        holder.img_praise.setImageResource(R.mipmap.qingyou_shouye_dianzan);
                                        holder.tv_p_num.setTextColor(Color.BLACK);
                                    }
                                    if (data != null) {
                                        ToastUtil.showToast(mcontext, data.getError());
                                    }

                                }
                            }
                        });

                    } else {
                        Intent intent = new Intent(mcontext, LoginActivity.class);
                        mcontext.startActivity(intent);
                    }
                }
            }
        });
    }


    /**
     * Separate from OnRecyclerViewItemClickListener; only the load-more button calls it, passing
     * the button view.
     */
    public interface mItemOnClickListener {
        public void itemOnClickListener(View v);
    }

    public void setmItemOnClickListener(ReplyAdapter.mItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    /**
     * Caches each row's child views once per inflated layout, so binding does not search the view
     * tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView user_photo;
        TextView user_name, post_time, tvFloor;
        ExpandableTextView reply_tv;
        TextView tv_audio_length, tv_p_num, tv_delete, tv_replystate, tv_loadmore;
        RelativeLayout ry_voice;
        ImageView img_praise, img_reply_type;
        View divider_view, view_hot;
        /**
         * A Drawee view, so FrescoUtil can load the animated image into it and its controller can
         * hand out the animatable.
         */
        SimpleDraweeView img_anim;
        TextView tvReplyUsername;

        public ViewHolder(View view) {
            super(view);
            user_photo = (CircleImageView) view.findViewById(R.id.user_photo);
            user_name = (TextView) view.findViewById(R.id.user_name);
            tvFloor = (TextView) view.findViewById(R.id.tv_floor);
            post_time = (TextView) view.findViewById(R.id.post_time);
            reply_tv = (ExpandableTextView) view.findViewById(R.id.reply_tv);
            tv_replystate = (TextView) view.findViewById(R.id.tv_replystate);
            img_reply_type = (ImageView) view.findViewById(R.id.img_reply_type);
            tv_audio_length = (TextView) view.findViewById(R.id.tv_audio_length);
            tv_p_num = (TextView) view.findViewById(R.id.tv_p_num);
            tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            ry_voice = (RelativeLayout) view.findViewById(R.id.ry_voice);
            img_praise = (ImageView) view.findViewById(R.id.img_praise);
            tv_loadmore = (TextView) view.findViewById(R.id.tv_loadmore);
            divider_view = view.findViewById(R.id.divider_view);
            view_hot = view.findViewById(R.id.view_hot);
            img_anim = (SimpleDraweeView) view.findViewById(R.id.img_anim);
            tvReplyUsername = (TextView) view.findViewById(R.id.tv_reply_username);
        }
    }


    @Override
    public int getItemCount() {
        // Counts hot and latest replies together, since both sections live in the one list.
        return mlist.size();
    }
}
