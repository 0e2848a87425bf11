/*
 * Shows one post together with its replies. The post sits in a one-item header list above a reply
 * list where loaded hot replies come first and the newest replies follow. onCreate reads the
 * launch extras and then fires the post request and the first hot and new reply pages, which may
 * finish in any order. Each reply page fills hotlist or newlist and the shared mlist, and sortdata
 * tells the reply adapter where the hot section ends and builds the header after the second page.
 * A reply is sent as typed text, or as a voice clip recorded while holding a button, saved to a
 * file, uploaded to object storage and then posted by its storage key. Likes, follows and reports
 * go to the server, and leaving by back or the left button hands the last posted reply back to the
 * caller.
 */
package com.ralravel.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorvator.FileUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.dranevo.env.R;
import com.dranevo.env.activity.LoginActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.adapter.ChannelSenseAdapter;
import com.ralravel.adapter.ReplyAdapter;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.adapter.senseitem.SenseActionListener;
import com.ralravel.adapter.senseitem.SenseViewDelegate;
import com.ralravel.audio.AudioPlayerManager;
import com.ralravel.audio.Mp3Record;
import com.ralravel.config.SenseActionNames;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.custom.HeaderDisplay4Channel;
import com.ralravel.custom.ObjectId;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;
import com.ralravel.custom.customrecyclerview.WrapContentLinearLayoutManager;
import com.ralravel.event.FindEvent;
import com.ralravel.event.ReplyEvent;
import com.ralravel.model.protobuf.composite.nano.Reply;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.storge.AppConfigManagement;
import com.ralravel.storge.UserProfileManagement;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;
import com.ralravel.utils.ZingDialogUtil;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.ZingStringUtil;
import com.ralravel.utils.alioss.OssUtils;
import com.ralravel.utils.http.BaseSubscriber;
import com.travel.utils.http.DialogUtil;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Serves as the post callbacks for the header list, where only onClickAction acts, and as the
 * recorder callback, whose methods only read the running duration.
 */
public class SenseDetailsActivity extends BaseAppCompatActivity implements SenseActionListener, Mp3Record.Callback {
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.header_title_tv)
    TextView header_title_tv;
    @Bind(R.id.parent)
    FrameLayout parent;
    @Bind(R.id.press_audio_tv)
    TextView press_audio_tv;
    @Bind(R.id.post_img)
    ImageView post_img;
    @Bind(R.id.reply_tv)
    TextView reply_tv;
    @Bind(R.id.img_icon)
    ImageView imgIcon;
    @Bind(R.id.channel_name)
    TextView channelName;
    @Bind(R.id.tv_attation)
    TextView tvAttation;
    @Bind(R.id.reply_et)
    EditText reply_et;
    @Bind(R.id.ly_voice)
    LinearLayout ly_voice;
    @Bind(R.id.img_voice_info)
    ImageView img_voice_info;
    @Bind(R.id.tv_voice_info)
    TextView tv_voice_info;


    /**
     * Adapter of the one-item header list showing the post. It stays null until addHeaderView runs
     * after the second reply page has been applied.
     */
    ChannelSenseAdapter adapter;
    /**
     * Bound to two views. The header button opens the channel screen with the post's category,
     * channel id and name, but only once mySense has loaded. The follow button needs a non-null,
     * non-empty login token; without one it opens the login screen instead of following.
     */
    @OnClick({R.id.tv_attation, R.id.header_right})
    void click(View view) {
        if (view.getId() == R.id.header_right) {
            if (mySense != null) {
                String channelid = StringUtil.removeNull(mySense.channel.getId());
                String name = StringUtil.removeNull(mySense.channel.getName());
                Intent intent = new Intent(this, ChanneDetailsActivity.class);
                intent.putExtra("category", mySense.channel.getCategory());
                intent.putExtra("channelid", channelid);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.tv_attation) {
            if ((MyApplication.getTokenServer() != null && !"".equals(MyApplication.getTokenServer()))) {
                if (mySense != null && mySense.channel != null)
                    followHttp(mySense.channel.getId());
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * The post returned by getSenseDetails. It is null until that request succeeds; the same
     * object is added to slist for the header list, and the reply, like and report requests read
     * its ids.
     */
    private Sense mySense;

    @Bind(R.id.header_right)
    TextView tvHeaderRight;
    /**
     * List inside the inflated header view; it is created and given its layout manager in
     * addHeaderView.
     */
    RecyclerView sense_rv;

    @Bind(R.id.sense_recyclerview)
    SameRecyclerView sense_recyclerview;
    /**
     * Adapter of the outer reply list over mlist. The hot count it is given marks how many leading
     * items of mlist are hot replies.
     */
    ReplyAdapter madapter;

    private static final int REPLY_CODE = 1001;

    /**
     * Any non-null value, even an empty string, makes sortdata scroll the reply list to position
     * 1 on the two first loads.
     */
    private String seeComment = null;
    /**
     * Combined list shown by madapter. Loaded hot replies always come first, then new replies;
     * initHotData and replyHttp choose their insert index from hotlist.size() to keep that split.
     */
    List<Reply> mlist = new ArrayList<Reply>();
    String senseId = "";
    /**
     * With replyuserid and replyname, filled when a reply row is tapped and sent as the target of
     * the next reply. Deleting into the prefix in the text watcher clears the two ids.
     */
    String replyid = "";//回复某条评论的id
    String replyuserid = "";//回复人的id
    String replyname = "";//回复人的名字
    /**
     * Relative paths of the next hot and new reply pages, first built from senseId in initView and
     * then replaced by the next path of each response. An empty path makes the next load show a
     * toast and send no request.
     */
    String hotrelaurl = "";
    String newrelaurl = "";
    /**
     * Set before each edit of the input field. It is true only when the old text equaled replyname
     * exactly, and afterTextChanged then clears the whole prefix if a character of it is removed.
     */
    boolean isreply = false;
    public static SimpleDraweeView animview = null;
    LinearLayoutManager rylinearLayoutManager = null;

    List<Reply> hotlist = new ArrayList<Reply>();
    List<Reply> newlist = new ArrayList<Reply>();

    /**
     * Holds the last reply posted from this screen; setresult passes it back to the caller as the
     * "reply" extra.
     */
    Reply reply;//暂时用来装回复的内容

    LinearLayoutManager linearLayoutManager = null;
    /**
     * Holds the post shown in the header list. getSenseDetails adds it and onEvent replaces it by
     * id.
     */
    List<Sense> slist = new ArrayList<Sense>();
    LinearLayout layout;
    /**
     * Report reason chosen from a preset button or typed in the edit dialog; repotHttp sends it.
     */
    String content = "";
    /**
     * Number of reply pages applied by sortdata. The header is added when it reaches exactly 2,
     * and the scroll for seeComment applies while it is at most 2.
     */
    private int size = 0;
    private boolean audio = false;
    /**
     * Cancel threshold for the voice button. A touch whose Y, measured from the button's top, is
     * below -200 (more than 200 px above it) means releasing cancels the clip.
     */
    private int undoNum = -200;
    /**
     * Recorder for voice replies, built with an output bitrate of 64 and this activity as its
     * callback. The touch handler starts and stops it, and its samples and allDuration feed
     * saveFile and replyHttp.
     */
    private Mp3Record mp3Record = new Mp3Record.Builder()
            .outputBitrate(64)
            .callback(this).build();
    /**
     * Storage key of the last uploaded voice file. replyHttp(2) sends it as the reply content, so
     * submitHttp sets it before the upload starts.
     */
    private String objectname = "";
    /**
     * Position and source kind from the "p" and "t" launch extras. They are only echoed back in
     * the ReplyEvent built by postEvent.
     */
    private int ryposition;
    private int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco must be initialized before any of its views is inflated, so this call comes
        // before setContentView.
        Fresco.initialize(this);
        setContentView(R.layout.activity_sense_details);
        // Fills the @Bind fields and the click bindings; every later step in onCreate uses those
        // views.
        ButterKnife.bind(this);
        // Must run before the requests below. It builds the first-page paths from senseId and
        // creates madapter, which the list callbacks update.
        initView();
        // The post request and the two first reply pages run asynchronously and may finish in any
        // order. getSenseDetails skips the header refresh while adapter is null, and the header
        // adapter later shows slist as it stands.
        getSenseDetails();
        bindListener();
        initHotData(false);//获取热门评论列表
        initNewData(false);//获取最新评论列表
        // Registers for FindEvent; onDestroy unregisters before teardown.
        EventBus.getDefault().register(this);
    }

    /**
     * Replaces the header's copy of a post with the event's sense when the ids match, so the
     * header shows the new state. Only the first match is replaced, and the header adapter is then
     * redrawn.
     */
    public void onEvent(FindEvent e) {
        if (e != null) {
            //全局精彩替换
            String senseid3 = e.sense.getId();
            for (int i = 0; i < slist.size(); i++) {
                if (slist.get(i).getId().equals(senseid3)) {
                    slist.set(i, e.sense);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the page at newrelaurl and appends its replies to the end of both newlist and mlist,
     * after every hot reply. It then stores the response's next path. The isLocationHot argument
     * is not read.
     */
    private void initNewData(final boolean isLocationHot) {
        String dataurl = ZingHttpClientConfig.SERVER_URL + newrelaurl;
        if (newrelaurl.equals("")) {
            ToastUtil.showToast(this, "没有更多了");
            return;
        }
        HttpUtils.execute(RestClient.getApiService(0).get_Reply_list(dataurl), new BaseSubscriber<ResponseBody>(this, true, sense_recyclerview) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse res = ZingFastJsonUtil.getDataForByte(responseBody, SenseDetailsActivity.this);
                if (res != null && res.getCode() == 0) {
                    // The next path replaces newrelaurl, so the next call asks for the following
                    // page; once the path is empty, the next call stops at the empty-path check
                    // with a toast.
                    newrelaurl = StringUtil.removeNull(res.getNext());
                    //评论信息
                    List<Reply> replylist = Arrays.asList(res.replies);
                    newlist.addAll(replylist);
                    // New replies always go at the end of mlist, after every hot reply and every
                    // earlier new reply.
                    mlist.addAll(replylist);
                    sortdata();
                } else {
                    ToastUtil.showToast(SenseDetailsActivity.this, res.getError());
                }
            }
        });
    }


    /**
     * Reads the launch extras "p", "t", "seeComment" and "senseId", and builds both first-page
     * paths from senseId. The adapter starts with a hot count of 0. sortdata updates it once
     * counts are known.
     */
    private void initView() {
        tvHeaderRight.setText("去频道");
        tvHeaderRight.setBackgroundColor(getResources().getColor(R.color.white));
        header_title_tv.setText("动态详情");
        ryposition = getIntent().getIntExtra("p", 0);
        type = getIntent().getIntExtra("t", 0);
        seeComment = getIntent().getStringExtra("seeComment");
        senseId = StringUtil.removeNull(getIntent().getStringExtra("senseId"));
        hotrelaurl = "reply/sense/" + senseId + "/hot/detail";
        newrelaurl = "reply/sense/" + senseId + "/detail";
        rylinearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        sense_recyclerview.setLayoutManager(rylinearLayoutManager);
        madapter = new ReplyAdapter(this, mlist, hotlist.size());
        sense_recyclerview.setAdapter(madapter);
        // If the app-wide player was playing when this screen opened, playback is resumed here.
        if (MyApplication.playerManager != null && AudioPlayerManager.player.isplay()) {
            MyApplication.playerManager.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before teardown, so no FindEvent arrives after the views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Releases the app-wide media player and clears both static references. If the manager is
        // already null, the resulting exception is caught and logged, so destroy still completes.
        try {
            MyApplication.playerManager.mediaPlayer.release();
            AudioPlayerManager.player = null;
            MyApplication.playerManager = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindListener() {
        //关闭
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through setresult, as the back key does, so the posted reply is returned
                // before the screen finishes.
                setresult();
            }
        });

        // Loading more fetches only new replies; hot pages come through the adapter's item click
        // set in sortdata. The load is marked complete right away, before the asynchronous
        // response arrives.
        sense_recyclerview.setLoadDataListener(new SameRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                initNewData(false);
                sense_recyclerview.loadMoreComplate();
            }
        });
        reply_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every edit. For example, if the field holds just the prefix and a
                // character is about to be removed, the old text equals replyname and isreply
                // becomes true.
                isreply = !ZingStringUtil.isEmpty(replyname) && replyname.equals(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //如果大于已有的名字
                if (s.length() > 0 && reply_et.getText().length() > replyname.length()) {
                    isreply = false;
                    reply_tv.setTextColor(getResources().getColor(R.color.mainc));
                } else {
                    if (reply_et.getText().length() == 0) {
                        replyname = "";
                    }
                    reply_tv.setTextColor(getResources().getColor(R.color.zing_c5));
                }
                // Deleting into the prefix clears the field and the reply target. Trace with an
                // 8-character prefix: the field holds those 8, backspace leaves 7, and 7 < 8 with
                // isreply true empties the field. setText re-enters this watcher, where isreply
                // turns false and length 0 clears replyname.
                if (isreply && s.length() < replyname.length()) {
                    reply_et.setText("");
                    replyid = "";
                    replyuserid = "";
                }
            }
        });
        //回复评论
        reply_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A text reply is sent only when the field has text other than the bare prefix and
                // the user is logged in; isLogin opens the login screen otherwise.
                if (!ZingStringUtil.isEmpty(reply_et.getText().toString()) && !reply_et.getText().toString().equals(replyname)) {
                    if (isLogin()) {
                        replyHttp(1);
                    }
                } else {
                    ToastUtil.showToast(SenseDetailsActivity.this, "请输入评论内容");
                }
            }
        });
        post_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the input mode. In voice mode a tap returns to the text field. In text
                // mode it asks for record and storage permission with request code 1, and
                // permissionSuccess then switches to voice mode.
                if (audio) {
                    audio = false;
                    post_img.setImageResource(R.mipmap.zing_chat_icon);
                    ((TextView) findViewById(R.id.post_img_word)).setText("语音");
                    press_audio_tv.setVisibility(View.GONE);
                    reply_et.setVisibility(View.VISIBLE);
                } else {
                    requestPermission(new String[]{Manifest.permission
                            .RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });
        press_audio_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        //按住说话触摸事件
        final int wid = DisplayUtils.getScreenWidth(this) / 3;
        // The recording overlay is a square a third of the screen width, for example 360 px on a
        // 1080 px wide screen.
        ly_voice.getLayoutParams().height = wid;
        ly_voice.getLayoutParams().width = wid;
        press_audio_tv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returns true for every action, so the view keeps receiving MOVE and UP after
                // DOWN.
                switch (motionEvent.getAction()) {
                    // Recording starts only for a logged-in user; otherwise isLogin opens the
                    // login screen and no overlay is shown.
                    case MotionEvent.ACTION_DOWN:
                        //先判断登录
                        if (isLogin()) {
                            //   开始录音 显示界面：
                            mp3Record.start(true);
                            ly_voice.setVisibility(View.VISIBLE);
                            tv_voice_info.setText("手指上滑，取消发送");
                            img_voice_info.setImageResource(R.mipmap.zing_chat);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        //     停止录音,移除对话框
                        mp3Record.stop();
                        // Stop runs on every UP. Releasing with Y below undoNum cancels the clip.
                        // Otherwise the clip is sent only if allDuration exceeds 1 and more than
                        // one sample arrived, after it is written to replyvoice.mp3 for submitHttp
                        // to upload.
                        if (motionEvent.getY() < undoNum) {
                            ToastUtil.showToast(SenseDetailsActivity.this, "取消发送");
                        } else {
                            if (mp3Record.allDuration > 1 && mp3Record.getSamples().size() > 1) {
                                if (saveFile("replyvoice.mp3", mp3Record.getSamples())) {
                                    submitHttp();
                                    ToastUtil.showToast(SenseDetailsActivity.this, "正在发送");
                                } else {
                                    ToastUtil.showToast(SenseDetailsActivity.this, "录音保存失败");
                                }
                            } else {
                                ToastUtil.showToast(SenseDetailsActivity.this, "时间不大于1秒");
                            }
                        }
                        ly_voice.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Uses the same test as UP, so the overlay text and icon show whether
                        // releasing at this point would cancel.
                        float rawx = motionEvent.getY();
                        if (motionEvent.getY() < undoNum) {
                            tv_voice_info.setText("松开，取消发送");
                            img_voice_info.setImageResource(R.mipmap.zing_del);
                        } else {
                            tv_voice_info.setText("手指上滑，取消发送");
                            img_voice_info.setImageResource(R.mipmap.zing_chat);
                        }
                        break;
                }

                return true;
            }
        });

    }

    /**
     * Uploads replyvoice.mp3 from FileUtils.SDPATH to the configured bucket under a fresh key,
     * "sound/" plus a new ObjectId plus ".mp3". Only after the upload succeeds does replyHttp(2)
     * post a voice reply whose content is that key.
     */
    private void submitHttp() {
        final Dialog mDialog = DialogUtil.createLoadingDialog(this, R.string.zing_loading);
        ObjectId bjId = new ObjectId();
        objectname = "sound/" + bjId.toString() + ".mp3";
        // 创建上传请求
        PutObjectRequest put = new PutObjectRequest(AppConfigManagement.getInstance().getBucket(), objectname,
                new File(FileUtils.SDPATH, "replyvoice.mp3").getAbsolutePath());

        //设置上传类型
        ObjectMetadata metadata = new ObjectMetadata();
        // The object is stored with the audio/mpeg content type.
        metadata.setContentType("audio/mpeg");
        put.setMetadata(metadata);
        // 设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // The failure branch posts to the UI thread for its toast and resets the recorder's
        // duration. On success the loading dialog is dismissed before the reply is posted.
        OssUtils.initOSS("").asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mDialog.dismiss();
                replyHttp(2);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mp3Record.clearDuration();
                        ToastUtil.showToast(SenseDetailsActivity.this, "当前网络异常，请稍后重试！");
                    }
                });
            }
        });
    }

    @Override
    protected void onPause() {
        // Pauses the app-wide player, where a null manager throws and is caught. It also releases
        // any reply clip player and all video players, so nothing keeps playing while the screen
        // is hidden.
        super.onPause();
        MobclickAgent.onPause(this);
        try {
            MyApplication.playerManager.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (MyApplication.getReplyMediaPlayer() != null) {//播放评论
            MyApplication.replymediaPlayer.release();
            MyApplication.replymediaPlayer = null;
        }
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Writes the samples' mp3Data back to back, in list order, into FileUtils.SDPATH/name. An
     * existing file is overwritten. A write error returns false, and the stream is closed in
     * finally either way.
     */
    private boolean saveFile(String name, List<Mp3Record.Mp3AudioSample> samples) {
        File file = new File(FileUtils.SDPATH);
        if (!file.exists()) {
            // Creates the folder and any missing parents. The result is not checked, so a failure
            // surfaces as an IOException when the file is opened, and the method returns false.
            file.mkdirs();
        }
        File f = new File(file.getPath() + File.separator + name);
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(f);
            for (Mp3Record.Mp3AudioSample sample : samples) {
                stream.write(sample.mp3Data);
            }

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (null != stream) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Sets REPLY_CODE with this screen's last reply as the "reply" extra in two cases: when the
     * post has no replies and a reply was posted here, or when the post's first reply has
     * replySource 1. It then finishes in every case; if mySense never loaded, no result is set.
     */
    private void setresult() {
        //把回复结果回传回去
        if (mySense != null) {
            List<Reply> rlist = Arrays.asList(mySense.replies);
            if (rlist == null || rlist.size() <= 0) {
                if (reply != null) {
                    //用户回复
                    Intent it = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("reply", reply);
                    it.putExtras(bundle);
                    setResult(REPLY_CODE, it);
                }
            } else {
                if (rlist.size() == 1) {
                }
                Reply rp = rlist.get(0);
                if (rp.getReplySource() == 1) {
                    if (reply != null) {
                        //用户回复
                        Intent it = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("reply", reply);
                        it.putExtras(bundle);
                        setResult(REPLY_CODE, it);
                    } else {
                        Intent it = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("reply", reply);
                        it.putExtras(bundle);
                        setResult(REPLY_CODE, it);
                    }
                }
            }
        }
        finish();
    }

    public void getSenseDetails() {
        // Fetches the post by senseId, fills the channel row with its name and icon, and adds the
        // post to slist for the header list.
        HttpUtils.execute(RestClient.getApiService(0).getSenseDetails(senseId), new BaseSubscriber<ResponseBody>(this, false) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse res = ZingFastJsonUtil.getDataForByte(responseBody);
                if (res != null && res.getCode() == 0) {
                    mySense = res.sense;
                    if (mySense != null && mySense.channel != null) {//设置频道
                        // The channel button shows only for a non-zero category, and the follow
                        // button only while isFollow is 0.
                        if (mySense.getCategory() != 0) {
                            tvHeaderRight.setVisibility(View.VISIBLE);

                        } else {
                            tvHeaderRight.setVisibility(View.GONE);
                        }
                        channelName.setText(mySense.channel.getName());
                        String url = WebImageUtil.getWebImgutl(mySense.channel.getIcon(), 0);
                        Glide.with(SenseDetailsActivity.this).load(url).asBitmap().into(imgIcon);
                        if (mySense.channel.getIsFollow() == 0) {
                            //关注
                            tvAttation.setVisibility(View.VISIBLE);
                        } else {
                            //不显示关注
                            tvAttation.setVisibility(View.GONE);
                        }

                    }
                    slist.add(mySense);
                    // The header and its adapter exist only once both reply lists have loaded; the
                    // header's adapter then shows slist as it stands.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtil.showToast(SenseDetailsActivity.this, res.getError());
                }
            }
        });

    }


    /**
     * Builds a Reply aimed at the post, its author, its channel and the channel's owner, plus the
     * reply target set by tapping a row (empty for a top-level reply). It posts the reply as a
     * protobuf byte array with a custom media type. content_type 1 sends the typed text and 2
     * sends the uploaded voice key.
     */
    private void replyHttp(int content_type) {
        Reply reply = new Reply();
        reply.setTargetId(mySense.getId());
        // The length is allDuration times 1000, cast to int; for example, 2.5 gives 2500.
        reply.setContentLength((int) (this.mp3Record.allDuration * 1000));
        reply.setTargetUserId(mySense.getUserId());
        reply.setTargetParentId(mySense.channel.getId());
        reply.setTargetParentUserId(mySense.channel.getUserId());
        reply.setContentType(content_type);
        if (content_type == 1) {
            // Removes every occurrence of the reply prefix: with prefix P and field "P hi", the
            // content sent is " hi". With no prefix, replace of "" leaves the text unchanged.
            String replymsg = reply_et.getText().toString().replace(replyname, "");
            reply.setContent(replymsg);
        } else {
            reply.setContent(objectname);
        }
        reply.setReplyToUserId(replyuserid);
        reply.setReplyToId(replyid);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-zing1.1"), Reply.toByteArray(reply));
        HttpUtils.execute(RestClient.getApiService(1).Sense_Reply(body),
                new BaseSubscriber<ResponseBody>(this, false) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        ZingResponse res = ZingFastJsonUtil.getDataForByte(responseBody);
                        // On success it clears the prefix, keeps the reply for setresult and
                        // resets the recorder's duration. It inserts the reply first among new
                        // replies: with 3 hot replies it goes to index 3, with none to index 0.
                        // The post's reply count then grows by one and the list scrolls to the
                        // top.
                        if (res != null && res.getCode() == 0) {
                            replyname = "";
                            SenseDetailsActivity.this.reply = res.reply;
                            mp3Record.clearDuration();
                            if (hotlist.size() > 0) {
                                mlist.add(hotlist.size(), SenseDetailsActivity.this.reply);
                            } else {
                                mlist.add(0, SenseDetailsActivity.this.reply);
                            }
                            reply_et.setText("");
                            madapter.notifyDataSetChanged();
                            mySense.setReplyCount(mySense.getReplyCount() + 1);
                            adapter.notifyDataSetChanged();
                            rylinearLayoutManager.scrollToPositionWithOffset(0, 0);
                        } else {
                            ToastUtil.showToast(SenseDetailsActivity.this, res.getError());
                        }
                    }
                });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press (repeat count 0) goes through setresult and is consumed; held
        // repeats and other keys use the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            setresult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //热门数据
    private void initHotData(final boolean bool) {
        // Loads the page at hotrelaurl, with bool passed through to the subscriber. An empty path
        // means no more hot pages, and the method only shows a toast.
        String dataurl = ZingHttpClientConfig.SERVER_URL + hotrelaurl;
        if (hotrelaurl.equals("")) {
            ToastUtil.showToast(this, "没有更多了");
            return;
        }
        HttpUtils.execute(RestClient.getApiService(0).get_Reply_list(dataurl), new BaseSubscriber<ResponseBody>(this, bool, sense_recyclerview) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse res = ZingFastJsonUtil.getDataForByte(responseBody, SenseDetailsActivity.this);
                if (res != null && res.getCode() == 0) {
                    hotrelaurl = ZingStringUtil.removeNull(res.getNext());
                    //评论信息
                    List<Reply> replylist = Arrays.asList(res.replies);
                    hotlist.addAll(replylist);
                    // Each hot page goes right after the hot replies already in mlist and before
                    // the new ones. With 3 hot before and a page of 2, hotlist grows to 5 and the
                    // page is inserted at 5 - 2 = 3.
                    mlist.addAll(hotlist.size() - replylist.size(), replylist);
                    sortdata();
                } else {
                    ToastUtil.showToast(SenseDetailsActivity.this, res.getError());
                }
                if (mlist.size() <= 0) {
                }

            }
        });
    }

    /**
     * Gives the adapter the current hot count that splits mlist after every page, keeping the
     * list where it was.
     */
    private void sortdata() {
        // Counts applied pages. The first two are the initial hot and new pages, in whichever
        // order they arrive.
        this.size++;
        if (mlist != null) {
            madapter.setHotsize(hotlist.size());
            if (seeComment != null && this.size <= 2) {
                sense_recyclerview.scrollToPosition(1);
            }
            madapter.notifyDataSetChanged();
            int headerNum = sense_recyclerview.getHeadersView().size();
            // The header is built exactly once, after both first pages; later pages never rebuild
            // it.
            if (this.size == 2) {
                addHeaderView();
            }
            if (madapter != null) {
                // Both listeners are set again after every page. The item listener fetches the
                // next hot page, and the row listener arms a reply to the tapped row.
                madapter.setmItemOnClickListener(new ReplyAdapter.mItemOnClickListener() {
                    @Override
                    public void itemOnClickListener(View view) {
                        TextView tv = (TextView) view;
                        initHotData(false);
                    }
                });
                madapter.setOnItemClickListener(new ReplyAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, Reply data) {
                        // Tapping a row stores its replyToId and its author's id, and prefills the
                        // field with a reply prefix with the cursor at the end. The text watcher
                        // then treats that prefix as protected.
                        replyid = ZingStringUtil.removeNull(data.getReplyToId());
                        replyuserid = ZingStringUtil.removeNull(data.user.getId());
                        replyname = "回复 " + ZingStringUtil.removeNull(data.user.getUserName()) + " :";
                        reply_et.setText(replyname);
                        reply_et.setSelection(replyname.length());
                    }
                });
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Every activity result is passed to the share SDK; any exception it throws is logged
            // and ignored.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            com.umeng.socialize.utils.Log.d("result", "onActivityResult");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inflates the header layout with its own vertical list over slist, using the default channel
     * display. It then adds the header above the replies in sense_recyclerview.
     */
    private void addHeaderView() {
        layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.zing_reply_sense_header, null);
        sense_rv = (RecyclerView) layout.findViewById(R.id.sense_rv);
        linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        sense_rv.setLayoutManager(linearLayoutManager);
        adapter = new ChannelSenseAdapter(this, HeaderDisplay4Channel.DEFAULT, this, slist, true, false);
        sense_rv.setAdapter(adapter);
        sense_recyclerview.addHeaderView(layout);
    }


    /**
     * These post callbacks do nothing on this screen; only onClickAction below acts on header
     * events.
     */
    @Override
    public void replyIconClick(SenseViewDelegate sender, RecycleViewHolder parentView, View view, Sense sense, int position) {
    }

    @Override
    public void onClickHeaderMore(SenseViewDelegate sender, RecycleViewHolder parentView, View view, Sense sense, int position) {
    }

    @Override
    public void onClickReply(SenseViewDelegate sender, RecycleViewHolder parentView, View view, Sense sense, int position) {
    }

    @Override
    public void replyClick(RecycleViewHolder parentView, Sense sense, int position) {
    }

    @Override
    public void onNavigationToChannel(Sense sense) {
    }

    @Override
    public void onNavigationToPerson(Sense sense) {

    }

    @Override
    public void onClickDelete(SenseViewDelegate sender, RecycleViewHolder parentView, View view, Sense sense, int position) {
    }

    /**
     * A non-null, non-empty server token counts as logged in. Otherwise it opens the login screen
     * and returns false, so callers simply return.
     */
    private boolean isLogin() {
        if ((MyApplication.getTokenServer() != null && !"".equals(MyApplication.getTokenServer()))) {
            return true;
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return false;
        }
    }

    /**
     * 点击同感回调
     *
     * @param action 动作名称
     */
    @Override
    public void onClickAction(SenseViewDelegate sender, RecycleViewHolder parentView, View view, Sense sense, String action, int position) {
        // 点赞事件
        if (SenseActionNames.includeLike(action)) {
            // A like toggle is applied to the sense locally and redrawn before the request is
            // sent. A liked sense loses one like and sends 1 (unlike); an unliked one gains one
            // and sends 0 (like). A failed request only shows the error and keeps the local
            // change.
            if (!isLogin()) {
                return;
            }
            if (sense.getIsLiked() == 1) {
                sense.setLikes(sense.getLikes() - 1);
                sense.setIsLiked(0);
                likeHttp(parentView, 1);
            } else {
                sense.setLikes(sense.getLikes() + 1);
                sense.setIsLiked(1);
                likeHttp(parentView, 0);
            }
            sender.refreshFooterTips(parentView, sense);
        }
        if ("reply".equals(action)) {
        }
        // Share opens the share dialog with the post and its channel, passing the row's holder.
        if ("share".equals(action)) {
            //弹出分享窗口
            ZingDialogUtil.showShareDialog(this, sense, sense.channel, null, null, parentView);
        }
    }


    /**
     * An isLike of 0 posts to sense/like with the channel's category, and 1 posts to sense/unlike.
     * Both send mySense's id, and success only shows a toast.
     */
    private void likeHttp(RecycleViewHolder viewHolder, int isLike) {
        String pId = ZingStringUtil.removeNull(mySense.getId());
        String suffix = "";
        Map<String, String> param = new HashMap<>();
        if (isLike == 0) {
            suffix = "sense/like";
            param.put("senseId", pId);
            param.put("category", ZingStringUtil.removeNull(mySense.channel.getCategory()));
        } else {
            suffix = "sense/unlike";
            param.put("senseId", pId);
        }
        String url = ZingHttpClientConfig.SERVER_URL + suffix;
        HttpUtils.execute(RestClient.getApiService(4).sense_Like(url, param),
                new BaseSubscriber<ResponseBody>(this, false) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        ZingResponse res = ZingFastJsonUtil.getDataForByte(responseBody);
                        if (res != null && res.getCode() == 0) {
                            ToastUtil.showToast(SenseDetailsActivity.this, "同感成功");
                        } else {
                            ToastUtil.showToast(SenseDetailsActivity.this, res.getError());
                        }

                    }
                });
    }

    /**
     * Offers two preset reasons, each sending a report at once, and a fifth button that swaps to
     * the free-text dialog; buttons 3 and 4 are hidden.
     */
    private void showDialog() {
        View dialog = getLayoutInflater().inflate(R.layout.zing_rulesdialog, null);
        final Dialog mDialog = ZingDialogUtil.createCustomDialog(this, dialog);
        TextView but_rule1 = (TextView) dialog.findViewById(R.id.but_rule1);
        but_rule1.setText(getResources().getString(R.string.zing_rule1));
        but_rule1.setVisibility(View.VISIBLE);
        but_rule1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                content = getResources().getString(R.string.zing_rule1);
                repotHttp(mDialog);
            }
        });
        TextView but_rule2 = (TextView) dialog.findViewById(R.id.but_rule2);
        but_rule2.setVisibility(View.VISIBLE);
        but_rule2.setText(getResources().getString(R.string.zing_rule2));
        but_rule2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                content = getResources().getString(R.string.zing_rule2);
                repotHttp(mDialog);
            }
        });
        TextView but_rule3 = (TextView) dialog.findViewById(R.id.but_rule3);
        but_rule3.setVisibility(View.GONE);
        TextView but_rule4 = (TextView) dialog.findViewById(R.id.but_rule4);
        but_rule4.setVisibility(View.GONE);
        TextView but_rule5 = (TextView) dialog.findViewById(R.id.but_rule5);
        but_rule5.setVisibility(View.VISIBLE);
        but_rule5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                showEditDialog();
            }
        });
        mDialog.show();
    }

    private void showEditDialog() {
        View dialog = getLayoutInflater().inflate(R.layout.zing_ruleeditdialog, null);
        final Dialog mDialog = ZingDialogUtil.createCustomDialog(this, dialog);
        final EditText reason_et = (EditText) dialog.findViewById(R.id.reason_et);
        TextView cancle = (TextView) dialog.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        TextView ok = (TextView) dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A typed reason shorter than 10 characters is refused with a toast, and the
                // dialog stays open.
                if (reason_et.getText().toString().length() < 10) {
                    ToastUtil.showToast(SenseDetailsActivity.this, "举报理由不能少于10个字");
                } else {
                    content = reason_et.getText().toString();
                    repotHttp(mDialog);
                }
            }
        });
        mDialog.show();
    }

    /**
     * Reports the post with the reason in content, only for a logged-in user. On success it closes
     * the dialog, posts the ReplyEvent (which also finishes this screen), records the report
     * locally by channel and post id, and shows a thank-you toast.
     */
    private void repotHttp(final Dialog mDialog) {
        if (isLogin()) {
            final String pId = ZingStringUtil.removeNull(mySense.getId());
            final String channelid = ZingStringUtil.removeNull(mySense.channel.getId());
            Map<String, String> param = new HashMap<String, String>();
            param.put("senseId", pId);
            param.put("content", content);
            RequestBody requestBody = HttpUtils.getRequestBody(param);
            HttpUtils.execute(RestClient.getApiService(1).Sense_Report(requestBody),
                    new BaseSubscriber<ResponseBody>(this, true) {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            ZingResponse res = ZingFastJsonUtil.getDataForByte(responseBody);
                            if (res != null && res.getCode() == 0) {
                                mDialog.dismiss();
                                postEvent();
                                UserProfileManagement.getInstance().recordSenseIndict(channelid, pId);
                                ToastUtil.showToast(SenseDetailsActivity.this, "感谢您的举报，行云天下有你更精彩");
                            } else {
                                ToastUtil.showToast(SenseDetailsActivity.this, res.getError());
                            }
                        }
                    });

        }
    }

    /**
     * Sends a fold request for the post; on success postEvent posts the delete event and closes
     * this screen.
     */
    private void fold() {
        final String id = StringUtil.removeNull(mySense.getId());
        Map<String, String> param = new HashMap<String, String>();
        param.put("senseId", id);
        RequestBody requestBody = HttpUtils.getRequestBody(param);
        HttpUtils.execute(RestClient.getApiService(1).SenseFold(requestBody),
                new BaseSubscriber<ResponseBody>(this, true) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        ZingResponse res = ZingFastJsonUtil.getDataForByte(responseBody);
                        if (res != null && res.getCode() == 0) {
                            postEvent();
                        } else {
                            ToastUtil.showToast(SenseDetailsActivity.this, res.getError());
                        }
                    }
                });

    }

    /**
     * Same request form as fold, sent to the delete endpoint, with the same postEvent on success.
     */
    private void delete() {
        final String id = StringUtil.removeNull(mySense.getId());
        Map<String, String> param = new HashMap<>();
        param.put("senseId", id);
        RequestBody requestBody = HttpUtils.getRequestBody(param);
        HttpUtils.execute(RestClient.getApiService(1)
                        .Sense_Delete(requestBody),
                new BaseSubscriber<ResponseBody>(this, true) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        ZingResponse res = ZingFastJsonUtil.getDataForByte(responseBody);
                        if (res != null && res.getCode() == 0) {
                            postEvent();
                        } else {
                            ToastUtil.showToast(SenseDetailsActivity.this, res.getError());
                        }
                    }
                });

    }

    /**
     * Posts a ReplyEvent with isDelete set, the launch position "p" and kind "t", then finishes
     * this screen.
     */
    private void postEvent() {
        ReplyEvent e = new ReplyEvent();
        e.isDelete = true;
        e.position = ryposition;
        e.isFrom = type;
        EventBus.getDefault().post(e);
        finish();
    }

    /**
     * The recorder callbacks only read the running duration. The send path reads allDuration and
     * the samples from mp3Record directly after stop.
     */
    @Override
    public void onStartRecord(Mp3Record record) {
        float time = record.allDuration;

    }

    @Override
    public void onDataArrived(Mp3Record record, Mp3Record.Mp3AudioSample sample) {
        float time = record.allDuration;

    }

    @Override
    public void onStopRecord(Mp3Record record, Mp3Record.Mp3AudioSample sample) {
        float time = record.allDuration;
    }

    /**
     * Follows the channel by id. Success hides the follow button, and failure shows the server's
     * error.
     */
    private void followHttp(String id) {
        Map<String, String> param = new HashMap<>();
        param.put("channelId", id);
        RequestBody requestBody = HttpUtils.getRequestBody(param);
        HttpUtils.execute(RestClient.getApiService(1).CHANNEL_FOLLOW(requestBody),
                new BaseSubscriber<ResponseBody>(this, false) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        ZingResponse zres = ZingFastJsonUtil.getDataForByte(responseBody);
                        if (zres == null || zres.getCode() != 0) {
                            ToastUtil.showToast(SenseDetailsActivity.this, zres.getError());
                        } else {
                            tvAttation.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 点击任意EditText外的任意区域隐藏软键盘
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On DOWN it hides the keyboard when the focused view is an EditText and the touch falls
        // outside it, then dispatches normally. If that throws, the event falls through to the
        // window dispatch below. Other actions try the window first, then the default path.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            try {
                return super.dispatchTouchEvent(ev);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时
     * 则不能隐藏
     *
     * @param v
     * @param event
     * @return
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Bounds are in window coordinates and the test is strict, so a touch exactly on an edge
        // counts as outside. Example: a field at (0, 1800) sized 1080 by 120 has bottom 1920; a
        // touch at y 1850 keeps the keyboard, one at 1920 hides it.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // No focus, or focus on a view that is not an EditText, never hides the keyboard.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the analytics pause call in onPause.
        MobclickAgent.onResume(this);
    }

    //申请权限
    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // Code 1 is the record-and-storage request from the input toggle. Voice mode turns on only
        // when external storage is mounted, since saveFile writes the clip to a file before it is
        // uploaded.
        switch (requestCode) {
            case 1:
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//有储存卡
                    audio = true;
                    post_img.setImageResource(R.mipmap.zing_paint);
                    ((TextView) findViewById(R.id.post_img_word)).setText("文字");
                    press_audio_tv.setVisibility(View.VISIBLE);
                    reply_et.setVisibility(View.GONE);
                } else {
                    ToastUtil.showToast(this, "没有储存卡");
                }
                break;
        }
    }
}
