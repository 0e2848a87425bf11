/*
 * Shows one channel's detail screen and lets a signed-in user compose a post for it from text,
 * photos, a recorded MP3 clip or a video. onCreate reads the intent extras, starts the detail
 * request and scans the device media store. When the response arrives, the channel, its category
 * and its media-type mask are stored, and a message to initViewHand builds the header, the
 * category-specific area, the tab fragments and the send bar, in that order. Attachments from the
 * horizontal picker, the image selector, the editor event, the recorder or the video screen go
 * into localSenseAccessor, and the preview area mirrors what is attached. EventBus events, a
 * one-minute refresh timer and the collected sense ids tie the screen to its fragments, and
 * onDestroy tears them down.
 */
package com.ralravel.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.squareup.picasso.Picasso;
import com.travel.activity.AddTripActivity;
import com.travel.activity.PhotosBusinessWaterfallActivity;
import com.travel.activity.PhotosWaterfallActivity;
import com.travel.activity.ScenicScoreActivity;
import com.travel.activity.TravelActivityListActivity;
import com.travel.activity.TripNoteListActivity;
import com.travel.activity.VedioActivity;
import com.travel.adapter.ActivityChannelDetailAdapter;
import com.travel.adapter.TripActivityAdapter;
import com.travel.config.TravelCommonConfig;
import com.travel.custom.MyRatingBar;
import com.travel.custom.RoundAngleImageView;
import com.travel.utils.MyConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.Log;
import com.dranevo.env.R;
import com.dranevo.env.activity.LoginActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.SplashActivity;
import com.dranevo.env.common.FullyLinearLayoutManager;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.widget.WidgetManager;
import com.yuyh.library.imgsel.ImageCompressUtils;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.ralravel.adapter.FragmentViewPageAdapter;
import com.ralravel.adapter.GridSensePreViewImgAdapter;
import com.ralravel.adapter.HorizontalScrollViewAdapter;
import com.ralravel.audio.AudioPlayView;
import com.ralravel.audio.AudioPlayerManager;
import com.ralravel.audio.Mp3Record;
import com.ralravel.audio.SoundInRecordView;
import com.ralravel.config.ZingCommonConfig;
import com.ralravel.custom.ExpandableTextView;
import com.ralravel.custom.ImgMyProgressBar;
import com.ralravel.custom.MyLinearLayout;
import com.ralravel.custom.MySpeicailHorizontalScrollView;
import com.ralravel.custom.ObjectId;
import com.ralravel.custom.PunchView;
import com.ralravel.custom.VotePercentView;
import com.ralravel.custom.VotePercentView2;
import com.ralravel.event.AccountEvent;
import com.ralravel.event.ChannelBusinessPhotosEvent;
import com.ralravel.event.ChannelHomeEvent;
import com.ralravel.event.HPEditorEvent;
import com.ralravel.event.LocalSenseEvent;
import com.ralravel.event.PlayingTrackChangedEvent;
import com.ralravel.event.SenseIdsEvent;
import com.ralravel.fragment.ChannelDetailFragment;
import com.ralravel.fragment.ChannelListFragment;
import com.ralravel.fragment.ChannelNewestFragment;
import com.ralravel.fragment.ChannelVerifyFragment;
import com.ralravel.fragment.WebViewFragment;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.composite.nano.Punch;
import com.ralravel.model.protobuf.composite.nano.TripActivity;
import com.ralravel.model.protobuf.composite.nano.TripNotes;
import com.ralravel.model.protobuf.composite.nano.VoteConfig;
import com.ralravel.model.protobuf.plain.nano.ChannelViewTab;
import com.ralravel.model.protobuf.plain.nano.VoteChoice;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.storge.ApplicationProfileContext;
import com.ralravel.storge.LocalSenseAccessor;
import com.ralravel.storge.UserProfileManagement;
import com.ralravel.utils.AnimationUtil;
import com.ralravel.utils.BitmapUtils;
import com.ralravel.utils.DateRelativeDisplayUtils;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.FrescoUtil;
import com.ralravel.utils.PointUtil;
import com.ralravel.utils.ViewUtils;
import com.ralravel.utils.WebImageUtil;
import com.ralravel.utils.ZingDialogUtil;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.ZingFileUtils;
import com.ralravel.utils.ZingStringUtil;
import com.ralravel.utils.ZingSystemUtils;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 青邮详情页
 */
public class ChanneDetailsActivity extends BaseAppCompatActivity implements View.OnClickListener, Mp3Record.Callback {
    //初始化值
    @Bind(R.id.ry_desc)
    RelativeLayout ryDesc;
    /**
     * Filled by setNormalChannelView with the channel description, and hidden when that
     * description is empty; its parent ryDesc is shown only for categories without a dedicated
     * area.
     */
    @Bind(R.id.tv_desc)
    ExpandableTextView etDesc;
    /**
     * Lead block for vote channels. initValues hides it, and setZArea makes it visible again only
     * for category 6.
     */
    @Bind(R.id.ly_lead)
    LinearLayout llLead;
    /**
     * Hosts the tab fragments built in initTabValues. Its bottom margin is rewritten by
     * checkCanSendSense and setSendViewVisibility so the send bar or operation bar does not cover
     * the pages.
     */
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Wired to viewPager in initSenseViewPage. It is hidden when the layout config supplies no
     * tabs and only the single fallback fragment exists.
     */
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    //背景弹窗
    @Bind(R.id.v_alpha)
    View vAlpha;
    //头部信息设置
    @Bind(R.id.channel_name)
    TextView tvChannelTitle;
    /**
     * Channel icon for the plain channel header, loaded as a bitmap from the icon URL resolved
     * with size code 0.
     */
    @Bind(R.id.img_type)
    SimpleDraweeView imgType;
    /**
     * Title bar root. Its background is transparent while a head banner or the expanded business
     * header sits under it, and white otherwise.
     */
    @Bind(R.id.new_home_ab_root)
    RelativeLayout rlHeader;
    @Bind(R.id.header_title_tv_tool)
    TextView tvTitleChannel;
    /**
     * Head banner. It is shown only for categories other than 6, 7 and 16 when a head image
     * exists, and a tap opens the head's configured target through WebImageUtil.jump.
     */
    @Bind(R.id.img_channel_banner)
    ImageView imgChannelBanner;
    @Bind(R.id.left_tv_tool)
    TextView tvBack;
    /**
     * Follow action. It is visible only while the user does not follow the channel and subscribing
     * is permitted, and it hides itself after a successful followHttp.
     */
    @Bind(R.id.right_tv1_tool)
    TextView tvFollow;
    @Bind(R.id.right_tv3_tool)
    ImageView imgShare;
    //添加贴子
    @Bind(R.id.ll_post)
    LinearLayout rySendArea;
    /**
     * Row with the edit and confirm buttons under the picker strip. setHzScrollView shows and
     * hides it together with hzScrollView.
     */
    @Bind(R.id.ll_edit_ok)
    LinearLayout llEditOk;
    /**
     * Grid preview used when more than one image is attached. changePreviewApdater sizes it, and a
     * tap on a cell detaches that image.
     */
    @Bind(R.id.grid_preview_img)
    GridView gridPreviewImg;
    /**
     * Horizontal picker over listAll. Its operation list holds the current selection plus the
     * images already attached, and many handlers read that list to decide which buttons are
     * enabled.
     */
    @Bind(R.id.hz_scrollview)
    MySpeicailHorizontalScrollView hzScrollView;
    //添加贴子中点击出现布局
    @Bind(R.id.scroll_preview_area)
    ScrollView scrollPreviewArea;
    /**
     * Large single-image preview, square at two thirds of the screen width. It is used instead of
     * the grid when exactly one image is attached.
     */
    @Bind(R.id.view_img)
    ImageView viewImg;
    @Bind(R.id.btn_del_video)
    Button btnDelVideo;
    @Bind(R.id.btn_del_sound)
    Button btnDelSound;
    @Bind(R.id.btn_del_img)
    Button btnDelImg;
    /**
     * Frame of the attached audio clip. initSendAreaSize sizes it, and its top margin and its
     * relative position follow whether the image or the grid is shown.
     */
    @Bind(R.id.ll_audio)
    LinearLayout llAudio;
    @Bind(R.id.img_play_state)
    ImageView imgPlay;
    @Bind(R.id.tv_time_length)
    TextView tvTimeLength;
    @Bind(R.id.btn_edit)
    Button btnEdit;
    @Bind(R.id.btn_ok)
    Button btnOk;
    /**
     * Player for the attached video. Its thumbnail is filled by setLocalSenseVedio, and every
     * playback is released whenever the player is hidden.
     */
    @Bind(R.id.player_video)
    JCVideoPlayerStandard playVideo;
    /**
     * Sliding panel. img_upward slides it in only when it is not yet visible, and img_upload
     * slides it the other way.
     */
    @Bind(R.id.ly_click)
    MyLinearLayout llSlideContent;
    @Bind(R.id.tv_title)
    TextView tvTitle;//景区标题
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.img_top_bg)
    ImageView imgTopBg;
    @Bind(R.id.ll_score)
    LinearLayout llScore;
    @Bind(R.id.tv_title_desc)
    TextView tvTitleDesc;//景区描述
    @Bind(R.id.tv_level)
    TextView tvLevel;//景区等级
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;//开放时间
    @Bind(R.id.tv_basis_time)
    TextView tvBisisTime;//用时参考
    @Bind(R.id.tv_distance)
    TextView tvDistance;//距离
    @Bind(R.id.ll_photos)
    LinearLayout llPhotos;
    @Bind(R.id.ll_photos_more)
    LinearLayout llPhotosMore;
    @Bind(R.id.tv_photo_nums)
    TextView tvPhotoNums;
    @Bind(R.id.img_photo1)
    ImageView imgPhoto1;
    @Bind(R.id.img_photo2)
    ImageView imgPhoto2;
    @Bind(R.id.img_punch)
    ImageView imgPunch;
    @Bind(R.id.tv_addperson)
    TextView tvPartInNums;
    @Bind(R.id.tv_voteperson)
    TextView tvVoteNums;
    /**
     * Scenic rating display. setScenicView makes it read-only and feeds it the scenic user rank
     * minus one.
     */
    @Bind(R.id.rating_bar)
    MyRatingBar ratingBar;
    @Bind(R.id.ry_opertion)
    RelativeLayout ryOpertion;
    @Bind(R.id.ly_punch_view)
    LinearLayout llPunchViewArea;
    @Bind(R.id.ly_scenic_view)
    RelativeLayout lyScenicView;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;//优惠

    @Bind(R.id.vote_title)
    TextView tvVoteTitle;//投票名称
    @Bind(R.id.punchview)
    PunchView punchview;
    @Bind(R.id.recyclerview_action)
    RecyclerView recyclerViewAction;//商家活动列表视图
    @Bind(R.id.recyclerview_travel)
    RecyclerView recyclerViewTravel;//热度活动列表视图
    @Bind(R.id.tv_punchu_person)
    TextView tvPunchNums;//打卡人数

    @Bind(R.id.att_title)
    TextView tvAttTitle;
    //投票布局
    @Bind(R.id.ly_vote)
    LinearLayout llVoteArea;
    /**
     * Red choice avatar of a vote channel. Tapping it, or the matching choice icon, casts vote 1
     * through voteHttp.
     */
    @Bind(R.id.img_att1)
    SimpleDraweeView imgAttRed;
    /**
     * Blue choice avatar. Tapping it, or the matching choice icon, casts vote 2.
     */
    @Bind(R.id.img_att2)
    SimpleDraweeView imgAttBlue;
    @Bind(R.id.tv_att1)
    TextView tvAttRed;
    @Bind(R.id.tv_att2)
    TextView tvAttBlue;
    /**
     * Share bar of the blue choice in the lead block. It stays hidden until the user has voted.
     */
    @Bind(R.id.voteview2)
    VotePercentView voteViewAttBlue;
    @Bind(R.id.voteview1)
    VotePercentView voteViewAttRed;

    @Bind(R.id.img_choice1)
    SimpleDraweeView imgRedChoice;//红色选项圆形图标
    @Bind(R.id.img_choice2)
    SimpleDraweeView imgBlueChoice;//蓝色选项圆形图标
    @Bind(R.id.tv_choice1)
    TextView tvRedChoice;//红色选项名称
    @Bind(R.id.tv_choice2)
    TextView tvBlueChoice;//蓝色选项名称
    @Bind(R.id.vote_view1)
    VotePercentView2 voteViewRed;//红色投票百分比图表
    @Bind(R.id.vote_view2)
    VotePercentView2 voteViewBlue;//蓝色投票百分比图表
    //点击项
    @Bind(R.id.ll_click_plus)
    LinearLayout rlClickPlus;
    //选择图片
    @Bind(R.id.tv_photograph)
    TextView tvPhotograph;
    @Bind(R.id.tv_photo)
    TextView tvPhoto;
    /**
     * Recorder panel. setSendViewVisibility swaps it in when recording permission is granted.
     */
    @Bind(R.id.ll_tap)
    LinearLayout llTap;

    //选择语音
    @Bind(R.id.sound_precord_view)
    SoundInRecordView soundRecordView;
    /**
     * Plays the attached clip from the preview area's play icon, which is a separate player from
     * the recorder panel.
     */
    @Bind(R.id.sound_play)
    AudioPlayView soundPlay;//Mp3播放
    @Bind(R.id.btn_play_pause)
    Button btnPlayPause;
    /**
     * Record and stop button of the recorder panel. It also carries the recording and playback
     * seconds that updateUI sets, and its tape and play flags decide which branch updateUI takes.
     */
    @Bind(R.id.btn_tape_pause)
    ImgMyProgressBar btnTapePause;
    @Bind(R.id.btn_remove)
    Button btnRemove;
    @Bind(R.id.btn_return)
    Button btnReturn;
    @Bind(R.id.btn_sure)
    Button btnSure;
    //整数
    @Bind(R.id.tv_timer)
    TextView tvTimer;
    //小数
    @Bind(R.id.tv_timer_point)
    TextView tvTimerPoint;
    //选择视频
    @Bind(R.id.tv_click_vedio)
    TextView tvClickVedio;
    /**
     * Opens the recorder after the audio and storage permissions come back as request code 2.
     */
    @Bind(R.id.tv_click_tape)
    TextView tvClickTape;
    @Bind(R.id.post_img)
    ImageView imgPlusFile;
    /**
     * Draft text box. Each change is mirrored into the local draft by textSenseChanged.
     */
    @Bind(R.id.post_et)
    EditText etSendText;
    /**
     * Send action. Its colour and clickability track whether there is text or a visible preview.
     */
    @Bind(R.id.tv_send)
    TextView tvSendPost;

    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToobar;
    /**
     * Container of the channel content area, whose top margin setChannelCotentMarginTop adjusts.
     */
    @Bind(R.id.ll_channel_content)
    LinearLayout llChannelContent;
    /**
     * Edit action, shown only to the channel owner on a business channel. It opens
     * BusinessChanneUpdateInfoActivity with the channel parcel.
     */
    @Bind(R.id.img_edit)
    ImageView imgEdit;

    /**
     * Request code for the image selector started by updatePhoto. onActivityResult uses it to send
     * the chosen image to the editor.
     */
    final private int REQUEST_IMAGE = 2;
    /**
     * Request code that onActivityResult answers only with a saving toast.
     */
    final private int ImgCode = 1002;
    /**
     * Request code for VedioActivity. Its result carries the recorded file under "mediaPath".
     */
    final private int resultVedio = 4;

    /**
     * The default "senses" tab, or the single fallback fragment. The send action posts the draft
     * through it, and checkCanSendSense shows the operation bar only when it is set.
     */
    private ChannelNewestFragment channelNewstFragment = null;
    private String channelId = "";
    /**
     * Read from the "category" extra (default -1) and replaced by the server value once the detail
     * loads. setHeadArea and setZArea branch on it.
     */
    private int category = -1000;
    private String strDescription = "";
    private String firstSenseId = "";
    /**
     * When non-empty, back() opens SplashActivity before finishing.
     */
    private String isShown = "";
    /**
     * tapePoint and playPoint hold hundredths of a second, and tapeTimer and playTimer hold whole
     * seconds. updateUI splits the recording and playback positions into these four fields.
     */
    private int tapePoint = 0;
    private int tapeTimer = 0;
    private int playPoint = 0;
    private int playTimer = 0;
    /**
     * Main-thread handler that drives updateRunnable during recording and playback.
     */
    private Handler myHandler = new Handler();
    /**
     * Key of the local draft. It is passed to createLocalSense, and onDestroy uses it to remove
     * the draft unless that draft is being sent.
     */
    private ObjectId objectId = new ObjectId();
    private HorizontalScrollViewAdapter mAdapter;
    /**
     * Rows from the media store keyed by column name. listImg and listVedio are merged into
     * listAll only for the media types currently allowed.
     */
    private List<HashMap<String, String>> listImg;
    private List<HashMap<String, String>> listVedio;
    private List<HashMap<String, String>> listAll;
    /**
     * Vote already cast, 0 meaning none. The percentage bars are hidden while it is 0.
     */
    private int myatt = 0;
    /**
     * Path of the video being attached. It is cleared on pause and when the video is deleted.
     */
    private String mediaPath = "";
    /**
     * Recording limit in seconds. updateUI stops and saves the clip once mp3Record.allDuration
     * reaches it.
     */
    private float maxVedio = 900;
    /**
     * Allowed-media bitmask from the channel config: 0x1 photo, 0x2 sound, 0x4 video. It stays 0
     * when the response has no channelConfig, which disables all three in checkedMediaType.
     */
    private int mediaType;//能发送语音、图片、视频
    /**
     * Set once in initSendAreaSize. Preview and scenic layout sizes are derived from it.
     */
    private int screenWidth;//屏幕的宽度
    private GridSensePreViewImgAdapter gridPreViewImgAdapter;

    /**
     * Recorder encoding at an output bitrate of 64. It reports to this activity's
     * Mp3Record.Callback methods, and its allDuration and samples are read by updateUI, saveFile
     * and the preview.
     */
    private Mp3Record mp3Record = new Mp3Record.Builder()
            .outputBitrate(64)
            .callback(this)
            .build();

    /**
     * File written by saveFile when recording stops. showPreViewArea type 1 attaches it, and
     * btn_del_sound blanks it.
     */
    private String soundFile;
    /**
     * Created anew on each successful detail load and cancelled in onDestroy.
     */
    private Timer timer;
    private UserProfileManagement userManager = UserProfileManagement.getInstance();
    /**
     * Static draft of the post. It is null until a user profile exists, and the attach and detach
     * calls throughout this class edit it.
     */
    public static LocalSenseAccessor localSenseAccessor;
    /**
     * Calls updateUI and reposts itself every 100 ms. It stops only when removeRunnable removes it
     * from myHandler.
     */
    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            updateUI();
            myHandler.postDelayed(this, 100);
        }
    };
    /**
     * Thumbnail loader for ImgSelActivity. Glide fits each image to 120 dp by 120 dp.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).override(DensityUtil.dip2px(ChanneDetailsActivity.this, 120),
                    DensityUtil.dip2px(ChanneDetailsActivity.this, 120)).into(imageView);
        }
    };
    /**
     * Whether photo, sound and video attachments may still be added. checkedMediaType sets them,
     * and setFileTypeView and setHzScrollView read them.
     */
    private boolean canPoto = true;
    private boolean canSound = true;
    private boolean canVedio = true;
    /**
     * Tab titles and fragments kept as parallel lists, filled by initTabValues and cleared by
     * initValues.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    FragmentViewPageAdapter fragAdapter;
    private Channel channel = new Channel();
    private List<ChannelViewTab> tabs = new ArrayList<>();
    /**
     * Index of the tab that gets the channel id and description and may hold the send bar. It
     * comes from layoutConfig.
     */
    private int defaultTab = 0;
    /**
     * True only while the selected page is defaultTab. setSendViewVisibility reads it.
     */
    private boolean isShowRlArea = false;
    /**
     * Vote counters. personnum is the participant count shown, votetotal is the divisor for both
     * percentages, and choiceRed and choiceBlue are the per-choice votes.
     */
    private int personnum = 0;
    private int votetotal = 0;
    private int choiceRed = 0;
    private int choiceBlue = 0;
    private boolean isPunch = false;
    /**
     * Per-day punch flags handed to punchview. punchHttp sets today's slot to 1.
     */
    private int[] datas;
    /**
     * Label under the punch count. punchView replaces it with the joiner count once that count is
     * positive.
     */
    private String punchDesc = "快来参与吧";
    private int punchperson;
    private int punchtimes;

    /**
     * One handler for the annotated views, dispatched on view id. Several branches require a login
     * token and otherwise open LoginActivity.
     */
    @OnClick({R.id.img_channel_banner, R.id.left_tv_tool, R.id.right_tv1_tool,
            R.id.img_navigation, R.id.img_phone, R.id.head_more, R.id.rl_trip_note,
            R.id.tv_add_bus_action, R.id.tv_send, R.id.ll_score,
            R.id.tv_photos, R.id.right_tv3_tool, R.id.img_edit, R.id.ll_photos_more, R.id.img_punch,
            R.id.img_att1, R.id.img_choice1, R.id.img_att2, R.id.img_choice2, R.id.img_upward,
            R.id.img_upload})
    void onclick(View view) {
        if (view.getId() == R.id.left_tv_tool) {
            back();
        } else if (view.getId() == R.id.img_navigation) {//直接导航
            // Navigation needs a place in the channel config, and without one the tap does
            // nothing.
            if (channel != null && channel.channelConfig != null && channel.channelConfig.place != null) {
                WidgetManager.getInstance().setMapNavigation(this, channel.channelConfig.place.getLat(), channel.channelConfig.place.getLng(),
                        channel.channelConfig.place.getSpecificAddress(), channel.channelConfig.place.getName());
            }
        } else if (view.getId() == R.id.img_phone) {//打电话
            // Request code 48 makes permissionSuccess dial the business tenant's phone number.
            requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 48);
        } else if (view.getId() == R.id.head_more) {//跳转到列表
            Intent intent = new Intent(this, TravelActivityListActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.rl_trip_note) {
            // Fetches the channel's trip notes and opens the list only if there are any.
            getTripListData();
        } else if (view.getId() == R.id.tv_add_bus_action) {
            Intent intent = new Intent(this, AddTripActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_photos) {
            // The channel owner gets the business photo manager with the whole channel parcel.
            // Other users get the read-only waterfall with the description.
            if (MyApplication.user != null && channel.getUserId().equals(MyApplication.user.account_id)) {//自己
                Intent intent = new Intent(this, PhotosBusinessWaterfallActivity.class);
                intent.putExtra("photos", channel.photos);
                Bundle bundle = new Bundle();
                bundle.putParcelable("channel", channel);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, PhotosWaterfallActivity.class);
                intent.putExtra("photos", channel.photos);
                intent.putExtra("content", channel.getDescription());
                startActivity(intent);
            }
        } else if (view.getId() == R.id.img_edit) {//跳转编辑
            Intent intentUpdate = new Intent(this, BusinessChanneUpdateInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("channel", channel);
            intentUpdate.putExtras(bundle);
            startActivity(intentUpdate);
        } else if (view.getId() == R.id.tv_send) {//发送信息
            // Sending hides the preview first. channelNewstFragment must be non-null here, because
            // it performs the post from the shared draft.
            ViewUtils.setWidgetVisibility(scrollPreviewArea, View.GONE);
            channelNewstFragment.sendLocalSense(localSenseAccessor, false);
            // Clears the text box after sending. The ispost flag set there keeps the resulting
            // text change from detaching the draft text.
            ClearPostData();
        } else if (view.getId() == R.id.ll_score) {//评分列表
            scoreHttp();
        } else if (view.getId() == R.id.ll_photos_more) {//跳转图片列表
            Intent intent3 = new Intent(this, PhotosWaterfallActivity.class);
            intent3.putExtra("photos", channel.photos);
            startActivity(intent3);
        } else if (view.getId() == R.id.img_punch) {//打卡
            punchHttp();
        } else if (view.getId() == R.id.img_att1 || view.getId() == R.id.img_choice1) {//投票red
            voteHttp(1);
        } else if (view.getId() == R.id.img_att2 || view.getId() == R.id.img_choice2) {//投票blue
            voteHttp(2);
        } else if (view.getId() == R.id.img_upward) {//图片上滑
            // Slides the panel in only when it is not already visible, so repeated taps do not
            // replay the animation.
            if (llSlideContent.getVisibility() != View.VISIBLE) {
                AnimationUtil.translate(llSlideContent, false);
            }
        } else if (view.getId() == R.id.img_upload) {//图片上滑下滑
            AnimationUtil.translate(llSlideContent, true);
        } else if (view.getId() == R.id.right_tv1_tool) {
            // Following needs a server token. Without one, the login screen opens instead.
            if (MyApplication.getTokenServer() != null && !"".equals(MyApplication.getTokenServer())) {
                followHttp();
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.right_tv3_tool) {
            // Opens the share sheet for this channel id with no image.
            UMConfig.getInstance().openShare(this, "Community", "ChannelDetail", channelId, null);
        } else if (view.getId() == R.id.img_channel_banner) {
            // The banner target needs a head config, and without one the tap is ignored.
            if (channel != null && channel.layoutConfig != null && channel.layoutConfig.head != null) {
                WebImageUtil.jump(this, channel.layoutConfig.head.getStyle(), channel.layoutConfig.head.getUrl(), channel.getName());
            }
        }
    }

    //发送内容
    @OnTextChanged(R.id.post_et)
    void textSenseChanged(CharSequence text) {
        // Runs on every edit of the draft text. The draft text is replaced with the new text, and
        // without a login token the login screen opens. After ClearPostData the flag is consumed
        // once and the old text stays attached, because the empty text is never attached.
        if (MyApplication.getTokenServer() != null && !"".equals(MyApplication.getTokenServer())) {
            if (ispost) {
                ispost = false;
            } else if (localSenseAccessor != null) {
                localSenseAccessor.unattachTxt();
            }
            if (localSenseAccessor != null && text.length() > 0) {
                localSenseAccessor.attachTxt(text.toString());
            }
            // The send button is grey and disabled only when the text is empty and no preview is
            // visible. Attachments alone keep it enabled.
            if (text.length() <= 0 && scrollPreviewArea.getVisibility() != View.VISIBLE) {//设置发送群字的背景色发生改变
                ViewUtils.setTextViewColorAndAllowClick(tvSendPost, this.getResources().getColor(R.color.zing_c5), false);
            } else {
                ViewUtils.setTextViewColorAndAllowClick(tvSendPost, this.getResources().getColor(R.color.zing_c1), true);
            }
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The steps run in a fixed order. Views are bound before initValues touches llLead. The intent
     * extras are read before getDetailsData uses channelId. The media lists exist before the
     * response path reaches setHzScrollView. screenWidth is set before the scenic layout needs it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_details);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initValues();//初始化数据
        getDetailsData();
        bindListener();
        setInitVioce();
        getHorizontalImgsAndVediosList();//图片横向滚动列表
        initSendAreaSize();

        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Updates the album after the business photo manager changes it. The photo list becomes
     * channel.photos, and the count is shown as "N图".
     */
    public void onEvent(ChannelBusinessPhotosEvent event) {
        if (event != null) {
            channel.photos = event.photoList.toArray(new String[event.photoList.size()]);
            tvPhotos.setVisibility(View.VISIBLE);
            tvPhotos.setText(channel.photos.length + "图");
        }
    }

    /**
     * Receives the edited image from HPEditorActivity. The path is added to the operation list and
     * shown as an image preview, which also attaches it to the draft.
     */
    public void onEvent(HPEditorEvent event) {
        if (event != null) {
            try {
                String filePath = event.filePath;
                if (filePath != null && !"".equals(filePath)) {
                    changePreviewApdater(1, -1, filePath);
                    showPreViewArea(true, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Refreshes the user through MyConfig and reports the resume to the analytics agent on every
     * return to the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new MyConfig().getUserHttp(this);
        MobclickAgent.onResume(this);
    }


    /**
     * Derives the preview sizes from the screen width. For a width of 1080, the audio frame is
     * (int)(720 × 1.0920097) = 786 wide and 786 × 128 / 413 = 243 tall. The image is 720 × 720,
     * and the delete-sound margin is 5 dp plus 786 × 19 / 413 = 36 px. The video is 720 wide and
     * 1080 × 2 × 9 / 48 = 405 tall, a 16:9 box.
     */
    private void initSendAreaSize() {
        screenWidth = DisplayUtils.getScreenWidth(this);
        int soundWidth = (int) (screenWidth * 2 / 3f * 1.0920097f);
        ViewGroup.LayoutParams llParams = llAudio.getLayoutParams();
        llParams.height = soundWidth * 128 / 413;
        llParams.width = soundWidth;
        llAudio.setLayoutParams(llParams);
        ViewGroup.LayoutParams imgParams = viewImg.getLayoutParams();
        imgParams.height = screenWidth * 2 / 3;
        imgParams.width = screenWidth * 2 / 3;
        viewImg.setLayoutParams(imgParams);
        RelativeLayout.LayoutParams btnDelParams = (RelativeLayout.LayoutParams) btnDelSound.getLayoutParams();
        btnDelParams.setMargins(0, 0, DensityUtil.dip2px(this, 5) + soundWidth * 19 / 413, 0);
        btnDelSound.setLayoutParams(btnDelParams);

        ViewGroup.LayoutParams vedioParams = playVideo.getLayoutParams();
        vedioParams.height = screenWidth * 2 * 9 / 48;
        vedioParams.width = screenWidth * 2 / 3;
        playVideo.setLayoutParams(vedioParams);
    }


    /**
     * Decides which media may still be attached, then refreshes the picker and the entry icons.
     * With isInit, the channel mask decides: mediaType 5 allows photo and video but not sound.
     * Otherwise the draft's capacity decides, using whether the selection exceeds the picker's
     * maxLen. An exception, such as a missing draft, leaves the flags as they were.
     */
    public void checkedMediaType(boolean isInit) {
        try {
            if (!isInit) {
                //图片
                canPoto = localSenseAccessor.getMediaTypeCapacity().canPostPhoto
                        (hzScrollView.getOperationList().size() > hzScrollView.maxLen);
                //声音
                canSound = localSenseAccessor.getMediaTypeCapacity().canPostSound();
                //视频
                canVedio = localSenseAccessor.getMediaTypeCapacity().canPostVideo();
            } else {
                if (mediaType != Integer.MIN_VALUE) {
                    canPoto = (mediaType & 0x1) == 0x1;
                    canSound = (mediaType & 0x2) == 0x2;
                    canVedio = (mediaType & 0x4) == 0x4;
                } else {
                    canPoto = true;
                    canSound = true;
                    canVedio = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setHzScrollView();
        setFileTypeView();
    }

    /**
     * Greys out and disables each entry button whose media type is not allowed, swapping in the
     * gray icon variant.
     */
    private void setFileTypeView() {
        if (canPoto) {
            ViewUtils.setViewEnabled(tvPhotograph, true);
            ViewUtils.setViewEnabled(tvPhoto, true);
            ViewUtils.setViewDrawTop(this, tvPhotograph, R.mipmap.zing_release_shooting);
            ViewUtils.setViewDrawTop(this, tvPhoto, R.mipmap.zing_release_photo);
        } else {
            ViewUtils.setViewEnabled(tvPhotograph, false);
            ViewUtils.setViewEnabled(tvPhoto, false);
            ViewUtils.setViewDrawTop(this, tvPhotograph, R.mipmap.zing_release_shooting_gray);
            ViewUtils.setViewDrawTop(this, tvPhoto, R.mipmap.zing_release_photo_gray);
        }
        if (canSound) {
            ViewUtils.setViewEnabled(tvClickTape, true);
            ViewUtils.setViewDrawTop(this, tvClickTape, R.mipmap.zing_release_plan);
        } else {
            ViewUtils.setViewEnabled(tvClickTape, false);
            ViewUtils.setViewDrawTop(this, tvClickTape, R.mipmap.zing_release_recording_gray);
        }
        if (canVedio) {
            ViewUtils.setViewEnabled(tvClickVedio, true);
            ViewUtils.setViewDrawTop(this, tvClickVedio, R.mipmap.zing_release_video);
        } else {
            ViewUtils.setViewEnabled(tvClickVedio, false);
            ViewUtils.setViewDrawTop(this, tvClickVedio, R.mipmap.zing_release_video_gray);
        }
    }

    /**
     * Fills listAll only while it is empty, from the allowed sources, newest _id first. A list
     * that is already filled is not rebuilt when the flags change. The strip and its buttons are
     * shown only when photo or video is allowed and at least one item exists.
     */
    private void setHzScrollView() {
        if (listAll.size() == 0 && (canPoto || canVedio)) {
            if (canPoto) {
                listAll.addAll(listImg);
            }
            if (canVedio) {
                listAll.addAll(listVedio);
            }
            Collections.sort(listAll, new SortById());//根据id排序
            setAdapterData();
        }
        if (!(!canPoto && !canVedio || listAll.size() == 0)) {
            ViewUtils.setWidgetVisibility(hzScrollView, View.VISIBLE);
            ViewUtils.setWidgetVisibility(llEditOk, View.VISIBLE);
        } else {
            ViewUtils.setWidgetVisibility(hzScrollView, View.GONE);
            ViewUtils.setWidgetVisibility(llEditOk, View.GONE);
        }
    }

    /**
     * Resets the tab lists and any old adapter, then reads the channel id, category and
     * first-sense and shown flags from the intent.
     */
    private void initValues() {
        mFragment.clear();
        mTitle.clear();
        if (fragAdapter != null) {
            fragAdapter.notifyDataSetChanged();
            fragAdapter = null;
        }
        channelId = StringUtil.removeNull(getIntent().getStringExtra("channelid"));
        llLead.setVisibility(View.GONE);
        category = getIntent().getIntExtra("category", -1);
        firstSenseId = StringUtil.removeNull(getIntent().getStringExtra("firstSenseId"));
        isShown = StringUtil.removeNull(getIntent().getStringExtra("isShown"));
    }

    /**
     * A head image makes the title bar transparent. The banner is sized to two fifths of the
     * width, so a width of 1080 gives 1080 / 5 × 2 = 432 px, and it is skipped for categories 6, 7
     * and 16. Without a head image the bar is white. Follow is offered only when isFollow is 0 and
     * subscribe permission is 1.
     */
    private void setHeadArea() {
        String headBannerSrc = "";
        if (channel != null && channel.layoutConfig != null && channel.layoutConfig.head != null && channel.layoutConfig.head.getImageSrc() != null && !channel.layoutConfig.head.getImageSrc().equals("")) {
            headBannerSrc = channel.layoutConfig.head.getImageSrc();
        }
        imgChannelBanner.setVisibility(View.GONE);
        if (!headBannerSrc.equals("")) {//设置标题栏与banner的渐变效果
            rlHeader.setBackgroundColor(Color.TRANSPARENT);
            if (category != 7 && category != 6 && category != 16) {
                imgChannelBanner.setVisibility(View.VISIBLE);
                int swidth = DisplayUtils.getScreenWidth(this);
                int bHeight = swidth / 5 * 2;
                DisplayUtils.setLayoutParams(imgChannelBanner, swidth, bHeight);
                Picasso.with(this).load(WebImageUtil.getWebImgutl(headBannerSrc, 1)).into(imgChannelBanner);
            }
        } else {
            rlHeader.setBackgroundColor(getResources().getColor(R.color.white));
        }
        tvTitleChannel.setText(channel.getName());
        Integer isFollow = channel.getIsFollow();
        Integer canFollow = 0;
        if (channel.channelPermission != null) {
            canFollow = channel.channelPermission.getSubscribe();
        }
        if (isFollow == 0 && canFollow == 1) {
            tvFollow.setVisibility(View.VISIBLE);
            tvFollow.setText("+ 关注");
        } else {
            tvFollow.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the default tab index and the tab list from layoutConfig. An absent config leaves
     * defaultTab at 0 and the tabs empty, which makes initTabValues build the single fallback
     * page.
     */
    private void setSenseArea() {

        if (channel.layoutConfig != null) {
            defaultTab = channel.layoutConfig.getDefaultTab();
            if (channel.layoutConfig.tabs != null) {
                tabs = Arrays.asList(channel.layoutConfig.tabs);
            }
        }
        initTabValues();
        initSenseViewPage();
    }

    //初始化frag
    private void initSenseViewPage() {
        // Builds the pager only when initTabValues produced at least one fragment, then starts on
        // the first page.
        if (mFragment != null && mFragment.size() > 0 && mTitle != null) {
            String[] tabTitles = new String[mTitle.size()];
            for (int i = 0; i < mTitle.size(); i++) {
                tabTitles[i] = mTitle.get(i);
            }
            viewPager.removeAllViews();
            fragAdapter = new FragmentViewPageAdapter(getSupportFragmentManager(), mFragment, tabTitles);
            viewPager.setAdapter(fragAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Each page change re-evaluates the send controls. They appear only on the
                    // default tab.
                    isShowRlArea = position == defaultTab;
                    checkCanSendSense(position == defaultTab);
                    setSendViewVisibility(rySendArea);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            tabLayout.setTabMode(TabLayout.MODE_FIXED);//均分tab
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
            tabLayout.setTabTextColors(getResources().getColor(R.color.word3_color), getResources().getColor(R.color.mainc));
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.mainc));
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Chooses the block under the header by category: 6 vote, 7 punch, 16 scenic, 17 business,
     * anything else the plain description. Category 17 only reveals the business block and leaves
     * the other blocks as the layout declares them.
     */
    private void setZArea() {
        setChannelCotentMarginTop();// marginTop
        if (category == 6) {
            setLeadPager();
            ryDesc.setVisibility(View.GONE);
            lyScenicView.setVisibility(View.GONE);
            llPunchViewArea.setVisibility(View.GONE);
            llVoteArea.setVisibility(View.VISIBLE);
            llLead.setVisibility(View.VISIBLE);
        } else if (category == 7) {
            setPunchView();
            ryDesc.setVisibility(View.GONE);
            lyScenicView.setVisibility(View.GONE);
            llPunchViewArea.setVisibility(View.VISIBLE);
            llVoteArea.setVisibility(View.GONE);
            llLead.setVisibility(View.GONE);
        } else if (category == 16) {
            setScenicView();
            ryDesc.setVisibility(View.GONE);
            llPunchViewArea.setVisibility(View.GONE);
            lyScenicView.setVisibility(View.VISIBLE);
            llVoteArea.setVisibility(View.GONE);
            llLead.setVisibility(View.GONE);
        } else if (category == 17) {
            busDesc.setVisibility(View.VISIBLE);
            setBusDesc();
        } else {
            setNormalChannelView();
            ryDesc.setVisibility(View.VISIBLE);
            llPunchViewArea.setVisibility(View.GONE);
            lyScenicView.setVisibility(View.GONE);
            llVoteArea.setVisibility(View.GONE);
            llLead.setVisibility(View.GONE);
        }
    }

    //商家
    private void setBusDesc() {
        // Fills the business header with the head image as cover, the icon, the name, the tenant
        // summary, the album count, the promotion and the city plus place name. The owner gets the
        // add-action and edit controls instead of follow, and a horizontal strip lists the
        // referenced trip activities.
        String headBannerSrc = "";
        if (channel != null && channel.layoutConfig != null && channel.layoutConfig.head != null && channel.layoutConfig.head.getImageSrc() != null && !channel.layoutConfig.head.getImageSrc().equals("")) {
            headBannerSrc = channel.layoutConfig.head.getImageSrc();
        }
        Glide.with(this).load(WebImageUtil.getWebImgutl(headBannerSrc, 1)).asBitmap().into(imgBusCover);
        String url = WebImageUtil.getWebImgutl(channel.getIcon(), 0);
        Glide.with(this).load(url).asBitmap().into(imgBusBg);
        tvBusName.setText(StringUtil.removeNull(channel.getName()));
        if (channel.channelConfig != null) {
            if (channel.channelConfig.bizTenant != null) {//简介
                tvBusDesc.setText(StringUtil.removeNull(channel.channelConfig.bizTenant.getSummary()));
                if (channel.channelConfig.bizTenant.album != null && channel.channelConfig.bizTenant.album.length > 0) {
                    tvPhotos.setVisibility(View.VISIBLE);
                    tvPhotos.setText(channel.channelConfig.bizTenant.album.length + "图");
                }
                if (channel.channelConfig.bizTenant.getPromotion() != null && !"".equals(channel.channelConfig.bizTenant.getPromotion())) {
                    tvCoupon.setVisibility(View.VISIBLE);
                    tvCoupon.setText(StringUtil.removeNull(channel.channelConfig.bizTenant.getPromotion()));
                }
            }
            if (channel.channelConfig.place != null) {
                tvbusacceptlocation.setText(StringUtil.removeNull(channel.channelConfig.place.getCity() + channel.channelConfig.place.getName()));
            }
            if (MyApplication.user != null && channel.getUserId().equals(MyApplication.user.account_id)) {
                tvAddBusAction.setVisibility(View.VISIBLE);
                tvFollow.setVisibility(View.GONE);
                imgEdit.setVisibility(View.VISIBLE);
            }
        }
        if (channel.refTripActivityList != null && channel.refTripActivityList.length > 0) {
            recyclerViewAction.setVisibility(View.VISIBLE);
            List<TripActivity> tripActivityList = Arrays.asList(channel.refTripActivityList);
            FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewAction.setLayoutManager(layoutManager);
            recyclerViewAction.setVisibility(View.VISIBLE);
            recyclerViewAction.setAdapter(new ActivityChannelDetailAdapter(tripActivityList, this));
        }

        //添加一个监听
        appBarChannel.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The title bar turns opaque once the app bar has collapsed past the business
                // block. With a block 600 px tall, an offset of -300 keeps it transparent with
                // white icons, while -600 or less shows the title on white.
                int height = llBusContent.getHeight() * -1;
                if (verticalOffset > height) {
                    tvTitleChannel.setVisibility(View.GONE);
                    rlHeader.setBackgroundColor(Color.TRANSPARENT);
                    tvBack.setBackgroundResource(R.mipmap.returnbai);
                    imgShare.setImageResource(R.drawable.share);
                    imgShare.setColorFilter(getResources().getColor(R.color.white));
                    imgEdit.setColorFilter(getResources().getColor(R.color.white));
                } else {
                    tvTitleChannel.setVisibility(View.VISIBLE);
                    rlHeader.setBackgroundColor(Color.WHITE);
                    tvBack.setBackgroundResource(R.mipmap.qingyou_xiangqing_comeback);
                    imgEdit.setColorFilter(getResources().getColor(R.color.word3_color));
                    imgShare.setImageResource(R.mipmap.fenxiang);
                }
            }
        });
    }


    private void setNormalChannelView() {
        // Plain channel header: name, icon and the description, which also becomes strDescription
        // for the default tab's fragment arguments.
        tvChannelTitle.setText(channel.getName());
        String url = WebImageUtil.getWebImgutl(channel.getIcon(), 0);
        Glide.with(this).load(url).asBitmap().into(imgType);
        strDescription = channel.getDescription();
        if (!strDescription.equals("")) {
            etDesc.setVisibility(View.VISIBLE);
            etDesc.setText(strDescription);
        } else {
            etDesc.setVisibility(View.GONE);
        }
    }

    /**
     * 根据Id获取详情
     */
    private void getDetailsData() {
        // Send stays disabled until the channel loads. On success, the refresh timer starts, the
        // channel, vote state, category and media mask are stored, and the view work is posted to
        // initViewHand. A non-zero code shows the server error.
        ViewUtils.setTextViewColorAndAllowClick(tvSendPost, this.getResources().getColor(R.color.zing_c5), false);
        HttpUtils.execute(RestClient.getApiService(0).getChannel_detail(channelId), new BaseSubscriber<ResponseBody>(this, false) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                if (zingResponse != null && zingResponse.getCode() == 0) {
                    initTimer();//开启定时器
                    channel = zingResponse.channel;
                    myatt = channel.getMyAttitude();
                    category = channel.getCategory();
                    if (channel.channelConfig != null) {
                        mediaType = channel.channelConfig.getMediaType();
                    }
                    Message message = new Message();
                    message.what = 1;
                    initViewHand.sendMessage(message);
                } else if (zingResponse != null) {
                    ToastUtil.showToast(ChanneDetailsActivity.this, zingResponse.getError());
                }
            }
        });
    }

    /**
     * 设置数据和监听
     */
    private void setAdapterData() {
        // Builds the picker over listAll. Selection changes recompute the buttons. Edit is enabled
        // only for exactly one selected still image, not gif or mp4, that is not yet attached. OK
        // is enabled when at least one selected item is not yet attached.
        mAdapter = new HorizontalScrollViewAdapter(this, listAll);
        hzScrollView.initDatas(mAdapter);
        hzScrollView.setOnItemClickListener(new MySpeicailHorizontalScrollView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                int index = -1;
                if (hzScrollView.getOperationList().size() > 0) {
                    index = hzScrollView.getOperationIndex(0);
                }
                //判断 gif 和 video不能进行编辑操作
                if (hzScrollView.getOperationList().size() == 1 && index >= 0 && !"image/gif".equals(listAll.get(index).get("mime_type"))
                        && !"video/mp4".equals(listAll.get(index).get("mime_type")) && hzScrollView.operationIsInPreviewArea(0) == 0) {
                    ViewUtils.setTextViewColorAndAllowClick(btnEdit, getResources().getColor(R.color.zing_c1), true);
                } else {
                    ViewUtils.setTextViewColorAndAllowClick(btnEdit, getResources().getColor(R.color.zing_c5), false);
                }
                boolean allSelectedInPreviewArea = true;
                for (int i = 0; i < hzScrollView.getOperationList().size(); i++) {
                    if (hzScrollView.operationIsInPreviewArea(i) == 0) {
                        allSelectedInPreviewArea = false;
                        break;
                    }
                }
                if (hzScrollView.getOperationList().size() == 0 || allSelectedInPreviewArea) {
                    ViewUtils.setTextViewColorAndAllowClick(btnOk, getResources().getColor(R.color.zing_c5), false);
                } else {
                    ViewUtils.setTextViewColorAndAllowClick(btnOk, getResources().getColor(R.color.zing_c1), true);
                }
            }
        });
        // The grid shares the picker's operation list, so adding or removing items there and then
        // notifying the adapter keeps both in step.
        gridPreViewImgAdapter = new GridSensePreViewImgAdapter(this, hzScrollView.getOperationList(), 1);
        gridPreviewImg.setAdapter(gridPreViewImgAdapter);
        gridPreviewImg.setVisibility(View.GONE);
        //逐个删除图片
        gridPreviewImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a grid cell detaches that image from the draft by its file and upload
                // URLs, then removes it from the list. With none left the grid is hidden, and so
                // is the whole preview unless audio remains. With one left, the view switches to
                // the large single image.
                HashMap<String, String> hashMap = hzScrollView.getOperationList().get(position);
                localSenseAccessor.unattachPhoto(hashMap.get("fileUrl"), hashMap.get("uploadUrl"));
                changePreviewApdater(0, position, "");
                if (hzScrollView.getOperationList().size() == 0) {
                    ViewUtils.setWidgetVisibility(gridPreviewImg, View.GONE);
                    if (llAudio.getVisibility() == View.GONE) {
                        ViewUtils.setWidgetVisibility(scrollPreviewArea, View.GONE);
                    }
                } else if (hzScrollView.getOperationList().size() == 1) {//大图设置为可见，小图设置为可见
                    ViewUtils.setWidgetVisibility(gridPreviewImg, View.GONE);
                    ViewUtils.setWidgetVisibility(btnDelImg, View.VISIBLE);
                    ViewUtils.setWidgetVisibility(viewImg, View.VISIBLE);
                    setLlAudioBelow();
                }
            }
        });
    }

    /**
     * Creates one fragment per tab, chosen by style. Only the tab at defaultTab gets the
     * description, channel id and default flag. channelNewstFragment is set only when that tab is
     * a "senses" tab. With no tabs, one untitled senses fragment is used and the tab strip is
     * hidden.
     */
    private void initTabValues() {
        if (tabs != null && tabs.size() > 0) {
            for (int i = 0; i < tabs.size(); i++) {
                mTitle.add(ZingStringUtil.split(tabs.get(i).getTitle()));
                if (tabs.get(i).getStyle().equals("channel-list")) {
                    ChannelListFragment cListf = new ChannelListFragment();
                    Bundle bundle = new Bundle();
                    if (defaultTab == i) {
                        bundle.putString("strDescription", strDescription);
                        bundle.putString("channelid", channelId);
                        bundle.putBoolean("isdefaultTab", true);
                    }
                    bundle.putString("url", StringUtil.removeNull(tabs.get(i).getUrl()));
                    bundle.putParcelable("channel", channel);
                    cListf.setArguments(bundle);
                    mFragment.add(cListf);
                } else if (tabs.get(i).getStyle().equals("senses")) {
                    ChannelNewestFragment cNewf = new ChannelNewestFragment();
                    Bundle bundle = new Bundle();
                    if (defaultTab == i) {
                        bundle.putString("strDescription", strDescription);
                        bundle.putString("channelid", channelId);
                        bundle.putBoolean("isdefaultTab", true);
                        channelNewstFragment = cNewf;
                    }
                    // Senses tabs also receive their empty-state text.
                    bundle.putString("empty", tabs.get(i).getEmptyDescription());
                    bundle.putString("url", StringUtil.removeNull(tabs.get(i).getUrl()));
                    bundle.putParcelable("channel", channel);
                    cNewf.setArguments(bundle);
                    mFragment.add(cNewf);
                } else if (tabs.get(i).getStyle().equals("web")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", StringUtil.removeNull(tabs.get(i).getUrl()));
                    boolean isLocalBack = false;
                    // A web tab gets isLocalBack set when its URL contains "dranevo".
                    if (tabs.get(i).getUrl().contains("dranevo")) {
                        isLocalBack = true;
                    }
                    bundle.putBoolean("isLocalBack", isLocalBack);
                    bundle.putBoolean("isShare", false);
                    WebViewFragment cWebf = new WebViewFragment();
                    cWebf.setArguments(bundle);
                    mFragment.add(cWebf);
                } else if (tabs.get(i).getStyle().equals("miscinfo")) {
                    // The miscinfo tab gets no arguments.
                    ChannelDetailFragment cDetf = new ChannelDetailFragment();
                    mFragment.add(cDetf);
                } else if (tabs.get(i).getStyle().equals("channel-list-verify")) {
                    ChannelVerifyFragment cVerifyf = new ChannelVerifyFragment();
                    Bundle bundle = new Bundle();
                    if (defaultTab == i) {
                        bundle.putString("strDescription", strDescription);
                        bundle.putString("channelid", channelId);
                        bundle.putBoolean("isdefaultTab", true);
                    }
                    bundle.putString("url", StringUtil.removeNull(tabs.get(i).getUrl()));
                    bundle.putParcelable("channel", channel);
                    cVerifyf.setArguments(bundle);
                    mFragment.add(cVerifyf);
                }
            }
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            bundle.putParcelable("channel", channel);
            bundle.putString("channelid", channelId);
            bundle.putString("strDescription", strDescription);
            ChannelNewestFragment c_new_f = new ChannelNewestFragment();
            channelNewstFragment = c_new_f;
            c_new_f.setArguments(bundle);
            mFragment.add(c_new_f);
            mTitle.add("");
        }
        // Runs as if the default tab were showing, so the operation bar reflects the first layout.
        checkCanSendSense(true);
    }

    /**
     * Content is pushed down 48 dp when there is no head image, so the opaque title bar does not
     * cover it, and sits at 0 under a banner. The view's layout params must be FrameLayout params
     * for the cast.
     */
    private void setChannelCotentMarginTop() {
        int height = 0;
        if (channel == null || channel.layoutConfig == null || (channel.layoutConfig.head == null || (channel.layoutConfig.head.getImageSrc() == null || channel.layoutConfig.head.getImageSrc().equals("")))) {
            height = 48;
        }
        RelativeLayout line = (RelativeLayout) findViewById(R.id.ry_z);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) line.getLayoutParams();
        params.setMargins(0, DensityUtil.dip2px(this, height), 0, 0);
        line.setLayoutParams(params);
    }

    /**
     * 关注
     */
    private void followHttp() {
        // Follows the channel. On success, the local copy is marked followed and sent in a
        // ChannelHomeEvent so other screens can update, and the follow action is hidden.
        Map map = new HashMap<>();
        map.put("channelId", channelId);
        RequestBody requestBody = HttpUtils.getRequestBody(map);
        HttpUtils.execute(RestClient.getApiService(1).CHANNEL_FOLLOW(requestBody), new BaseSubscriber<ResponseBody>(this, false) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                if (zingResponse != null && zingResponse.getCode() == 0) {
                    ChannelHomeEvent event = new ChannelHomeEvent();
                    channel.setIsFollow(1);
                    event.channel = channel;
                    EventBus.getDefault().post(event);
                    ToastUtil.showToast(ChanneDetailsActivity.this, "关注频道成功！");
                    tvFollow.setVisibility(View.GONE);
                } else if (zingResponse != null) {
                    ToastUtil.showToast(ChanneDetailsActivity.this, zingResponse.getError());
                }
            }
        });
    }

    /**
     * Lays out the scenic block from screenWidth. At 1080 px and density 3, the top image is 1080
     * × 810, each photo is (1080 - 192) / 2 = 444 wide, the photo row is 333 tall and the more
     * tile is 190 wide. The trip-note line and the hot-activity strip appear only when there are
     * counts or items.
     */
    private void setScenicView() {
        DisplayUtils.setLayoutParams(imgTopBg, screenWidth, screenWidth * 3 / 4);
        int photoItemWidth = (screenWidth - DisplayUtils.dip2px(this, 64)) / 2;
        DisplayUtils.setLayoutParams(llPhotos, 0, photoItemWidth * 3 / 4);
        DisplayUtils.setLayoutParams(llPhotosMore, photoItemWidth * 3 / 7, 0);
        if (channel.getRefTripNotesTotal() > 0) {
            rlTripNote.setVisibility(View.VISIBLE);
            tvTripNumsRelation.setText(Html.fromHtml("有<font color='#39cc7e'> " + channel.getRefTripNotesTotal() + " </font>轻游记提及到"));
        } else {
            rlTripNote.setVisibility(View.GONE);
        }
        if (channel.refTripActivityList != null && channel.refTripActivityList.length > 0) {
            llHotActivity.setVisibility(View.VISIBLE);
            List<TripActivity> tripActivities = Arrays.asList(channel.refTripActivityList);
            FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewTravel.setLayoutManager(layoutManager);
            recyclerViewTravel.setVisibility(View.VISIBLE);
            recyclerViewTravel.setAdapter(new TripActivityAdapter(this, tripActivities));
        } else {
            llHotActivity.setVisibility(View.GONE);
        }
        if (channel != null) {
            if (channel.layoutConfig != null && channel.layoutConfig.head != null) {
                String headImgSrc = WebImageUtil.getWebImgutl(channel.layoutConfig.head.getImageSrc(), 2);
                try {
                    Glide.with(this).load(headImgSrc).asBitmap().into(imgTopBg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            tvTitle.setText(channel.getName());
            if (channel.channelConfig != null && channel.channelConfig.scenic != null) {
                tvTitleDesc.setText(channel.channelConfig.scenic.getSummary());
                tvLevel.setText(channel.channelConfig.scenic.getStarLevel() + "A级景区");
                tvStartTime.setText(Html.fromHtml(" <b>开放时间</b>  " + channel.channelConfig.scenic.getOpenTime()));
                tvBisisTime.setText(Html.fromHtml(" <b>用时参考</b>  " + channel.channelConfig.scenic.getPlayDuration()));
                ratingBar.setSize(20);
                ratingBar.setSpace(6);
                ratingBar.setAllowClick(false);
                // The rating widget receives one less than the server rank.
                ratingBar.setRating(channel.channelConfig.scenic.getUserRank() - 1);
                llScore.setVisibility(View.VISIBLE);
                tvDistance.setText(Html.fromHtml("距您 " + DisplayUtils.getGeoDistance(MyApplication.lat, MyApplication.lng, channel.channelConfig.scenic.getLocationLat(), channel.channelConfig.scenic.getLocationLng())));
            }
            tvContent.setText(channel.getDescription());
            // Photos appear only when there are at least two, because both thumbnails are filled
            // from indexes 0 and 1.
            if (channel.photos != null && channel.photos.length > 1) {
                llPhotos.setVisibility(View.VISIBLE);
                String strUrl1 = WebImageUtil.getWebImgutl(channel.photos[0], 6);
                String strUrl2 = WebImageUtil.getWebImgutl(channel.photos[1], 6);
                Glide.with(this).load(strUrl1).asBitmap().into(imgPhoto1);
                Glide.with(this).load(strUrl2).asBitmap().into(imgPhoto2);
                tvPhotoNums.setText(channel.photos.length + "");
            } else {
                llPhotos.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The operation bar shows only on the default tab, when a senses fragment exists and the
     * category is not 5. The pager then gets a 58 dp bottom margin only when post permission is
     * non-zero. In every other case the bar is hidden and the margin is 0.
     */
    private void checkCanSendSense(boolean show) {
        if (show && channelNewstFragment != null && channel.getCategory() != 5) {
            ryOpertion.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            int bottom = 0;
            if (channel.channelPermission != null && (!(channel.channelPermission.getPost() == 0))) {
                bottom = DensityUtil.dip2px(this, 58);
            }
            lp.setMargins(0, 0, 0, bottom);
            viewPager.setLayoutParams(lp);
        } else {
            ryOpertion.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            viewPager.setLayoutParams(lp);
        }
    }

    /**
     * The share SDK sees every result first. A selected image takes the last path of the result
     * list, is compressed into the temp folder and opens in HPEditorActivity, which returns
     * through HPEditorEvent. A recorded video is attached and previewed only if setLocalSenseVedio
     * succeeds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            Log.d("result", "onActivityResult");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK && data != null) {
                List<String> pathList = data.getStringArrayListExtra("result");
                String path = "";
                if (pathList != null) {
                    for (String paths : pathList) {
                        path = paths;
                    }
                    Intent intent = new Intent();
                    String compressFilePath = ImageCompressUtils.saveBitmap(this, path, TravelCommonConfig.TEMP_BASE_FOLDER);
                    intent.putExtra("path", compressFilePath);
                    intent.setClass(this, HPEditorActivity.class);
                    startActivity(intent);
                }
            }
        } else if (requestCode == resultVedio && data != null) {
            mediaPath = data.getStringExtra("mediaPath");
            if (mediaPath != null && !"".equals(mediaPath)) {
                if (setLocalSenseVedio(mediaPath)) {
                    setSendViewVisibility(rySendArea);
                    showPreViewArea(true, 2);
                }
            }
        } else if (requestCode == ImgCode && data != null) {
            ToastUtil.showToast(this, "正在保存图片");
        }
    }

    /**
     * Set by ClearPostData and consumed by the next text change.
     */
    private boolean ispost;

    public void ClearPostData() {
        ispost = true;
        etSendText.setText("");
    }

    /**
     * isAdd 1 appends a path, 0 removes the item at position, and any other value only re-lays out
     * the grid. Rows are ceil(n / 3) at 100 dp each. Two or four images use 2 columns, 200 dp
     * wide. One image is 100 dp wide, and any other count uses 3 columns, 300 dp wide. For
     * example, 5 images give 2 rows, 200 dp tall and 300 dp wide.
     */
    private void changePreviewApdater(int isAdd, int position, String url) {
        if (isAdd == 1) {
            hzScrollView.addOpreationList(-1, 0, url);
        } else if (isAdd == 0) {
            hzScrollView.removeOperationItem(position);
        }
        gridPreViewImgAdapter.notifyDataSetChanged();
        int lineNum = (int) Math.ceil(hzScrollView.getOperationList().size() / 3f);
        ViewGroup.LayoutParams params = gridPreviewImg.getLayoutParams();
        params.height = DensityUtil.dip2px(this, 100) * lineNum;
        if (hzScrollView.getOperationList().size() != 2 && hzScrollView.getOperationList().size() != 4) {
            if (hzScrollView.getOperationList().size() == 1) {
                params.width = DensityUtil.dip2px(this, 100);
            } else {
                params.width = DensityUtil.dip2px(this, 100) * 3;
            }
            gridPreviewImg.setNumColumns(3);
        } else {
            gridPreviewImg.setNumColumns(2);
            params.width = DensityUtil.dip2px(this, 100) * 2;
        }
        gridPreviewImg.setLayoutParams(params);
    }

    /**
     * flag true shows and attaches: type 0 images, 1 the recorded sound, 2 the video. flag false
     * removes: 0 the single image view, 1 sound, 2 video, and 3 everything, used after a send.
     * Afterwards the video is released if hidden, the audio offset is set, and the allowed media
     * are recomputed from the channel mask only for type 3.
     */
    public void showPreViewArea(boolean flag, int type) {
        if (hzScrollView.getOperationList().size() > 0) {
            ViewUtils.setTextViewColorAndAllowClick(btnEdit, getResources().getColor(R.color.zing_c5), false);
        } else {
            ViewUtils.setWidgetVisibility(gridPreviewImg, View.GONE);
        }
        if (flag) {
            ViewUtils.setWidgetVisibility(scrollPreviewArea, View.VISIBLE);
            if (type == 0 || type == 1) {
                ViewUtils.setWidgetVisibility(playVideo, View.GONE);
                ViewUtils.setWidgetVisibility(btnDelVideo, View.GONE);
                if (type == 0) {
                    try {
                        for (int i = 0; i < hzScrollView.getOperationList().size(); i++) {
                            HashMap<String, String> hashMap = hzScrollView.getOperationList().get(i);
                            //图片
                            String url = hashMap.get("imgurl");
                            // Upload ids take the file name under "photo/". For example,
                            // /sdcard/DCIM/a.jpg becomes photo/a.jpg.
                            String urlPath = "photo/" + url.substring(url.lastIndexOf("/") + 1);
                            // Only images not yet attached are sent to the draft. Each is then
                            // marked attached and remembers both its returned file URL and its
                            // local path, so a grid tap or btn_del_img can detach it later.
                            if (hzScrollView.operationIsInPreviewArea(i) == 0) {
                                String attachPoto = localSenseAccessor.attachPhoto(urlPath, new BufferedInputStream(new FileInputStream(url)));
                                hzScrollView.setOperationInPreviewArea(i);
                                hzScrollView.setPreviewAreaFileUrl(i, attachPoto, url);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Even after a failure, the first listed image is loaded into the large
                        // view. A .gif keeps its animation and uses the source disk cache, and
                        // other images are scaled to half the screen width.
                        HashMap<String, String> hashMap = hzScrollView.getOperationList().get(0);
                        String subUrl = hashMap.get("imgurl").substring(hashMap.get("imgurl").lastIndexOf("."));
                        if (".gif".equals(subUrl)) {
                            Glide.with(this).load(hashMap.get("imgurl")).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewImg);
                        } else {
                            Glide.with(this).load(new File(hashMap.get("imgurl"))).override(screenWidth / 2, screenWidth / 2).placeholder(R.mipmap.zing_default_img).into(viewImg);
                        }
                    }
                    gridPreviewImg.setVisibility(View.GONE);
                    ViewUtils.setWidgetVisibility(btnDelImg, View.GONE);
                    ViewUtils.setWidgetVisibility(viewImg, View.GONE);
                    // Several images use the grid. A single image uses the large view with its
                    // delete button.
                    if (hzScrollView.getOperationList().size() > 1) {
                        gridPreviewImg.setVisibility(View.VISIBLE);
                    } else {
                        ViewUtils.setWidgetVisibility(btnDelImg, View.VISIBLE);
                        ViewUtils.setWidgetVisibility(viewImg, View.VISIBLE);
                    }
                    try {
                        String filePath = getIntent().getStringExtra("soundFile");
                        //保存 声音
                        if (filePath != null && !"".equals(filePath)) {
                            ViewUtils.setWidgetVisibility(btnDelSound, View.VISIBLE);
                            ViewUtils.setWidgetVisibility(llAudio, View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //声音
                    try {
                        // The clip's id is "sound/" + the draft object id + the file name +
                        // ".mp3". Its duration is recorder seconds times 1000, in milliseconds.
                        String strTitle = new File(soundFile).getName();
                        File file = new File(soundFile);
                        InputStream ois = new BufferedInputStream(new FileInputStream(file));
                        ObjectId objectId = new ObjectId();
                        strTitle = "sound/" + objectId.toString() + strTitle + ".mp3";
                        localSenseAccessor.attachSound(strTitle, (int) (mp3Record.allDuration * 1000), ois);
                        imgPlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                soundPlay.playSound(soundFile, imgPlay);
                            }
                        });
                        tvTimeLength.setText("" + ZingStringUtil.stringForTime((int) (mp3Record.allDuration * 1000)));
                        mp3Record.clearDuration();
                    } catch (Exception e) {
                        // If attaching fails, the preview is hidden when it has nothing left to
                        // show. The method returns before the media check and the layout updates
                        // below.
                        e.printStackTrace();
                        if (llAudio.getVisibility() == View.GONE && viewImg.getVisibility() == View.GONE && gridPreviewImg.getVisibility() == View.GONE) {
                            ViewUtils.setWidgetVisibility(scrollPreviewArea, View.GONE);
                        }
                        return;
                    }
                    ViewUtils.setWidgetVisibility(btnDelSound, View.VISIBLE);
                    ViewUtils.setWidgetVisibility(llAudio, View.VISIBLE);
                }
            } else if (type == 2) {
                ViewUtils.setWidgetVisibility(playVideo, View.VISIBLE);
                ViewUtils.setWidgetVisibility(btnDelVideo, View.VISIBLE);
                ViewUtils.setWidgetVisibility(btnDelImg, View.GONE);
                ViewUtils.setWidgetVisibility(viewImg, View.GONE);
                ViewUtils.setWidgetVisibility(btnDelSound, View.GONE);
                ViewUtils.setWidgetVisibility(llAudio, View.GONE);
                // Loads the chosen file into the player.
                playVideo.setUp(mediaPath, 300, "");
            }
            ViewUtils.setTextViewColorAndAllowClick(tvSendPost, this.getResources().getColor(R.color.zing_c1), true);
        } else {
            if (type == 0) {
                ViewUtils.setWidgetVisibility(btnDelImg, View.GONE);
                ViewUtils.setWidgetVisibility(viewImg, View.GONE);
            } else if (type == 1) {
                localSenseAccessor.unattachSound();
                ViewUtils.setWidgetVisibility(btnDelSound, View.GONE);
                ViewUtils.setWidgetVisibility(llAudio, View.GONE);

            } else if (type == 2) {
                ViewUtils.setWidgetVisibility(playVideo, View.GONE);
                ViewUtils.setWidgetVisibility(btnDelVideo, View.GONE);
                localSenseAccessor.unattachVideo();
            } else {//全部删除
                ViewUtils.setWidgetVisibility(btnDelImg, View.GONE);
                ViewUtils.setWidgetVisibility(viewImg, View.GONE);
                ViewUtils.setWidgetVisibility(btnDelSound, View.GONE);
                ViewUtils.setWidgetVisibility(llAudio, View.GONE);
                ViewUtils.setWidgetVisibility(playVideo, View.GONE);
                ViewUtils.setWidgetVisibility(btnDelVideo, View.GONE);
                hzScrollView.clearOperationList();
            }
            // When every preview part is gone, the area closes. Send is disabled only if the text
            // box is also empty.
            if (llAudio.getVisibility() == View.GONE && viewImg.getVisibility() == View.GONE && playVideo.getVisibility() == View.GONE && gridPreviewImg.getVisibility() == View.GONE) {
                ViewUtils.setWidgetVisibility(scrollPreviewArea, View.GONE);
                if ("".equals(etSendText.getText().toString())) {
                    ViewUtils.setTextViewColorAndAllowClick(tvSendPost, this.getResources().getColor(R.color.zing_c5), false);
                }
            }
        }
        if (playVideo.getVisibility() == View.GONE) {
            clearVideoMedia();
        }
        RelativeLayout.LayoutParams llParams = (RelativeLayout.LayoutParams) llAudio.getLayoutParams();
        // Audio sits 5 px down when no large image is shown, and pulls up 15 dp to overlap the
        // image otherwise.
        if (viewImg.getVisibility() == View.GONE) {
            llParams.setMargins(0, 5, 0, 0);
        } else {
            llParams.setMargins(0, DensityUtil.dip2px(this, -15), 0, 0);
        }
        llAudio.setLayoutParams(llParams);
        boolean initFlag = false;
        // Only the full clear after a send resets the allowed media from the channel mask. Other
        // changes ask the draft's capacity.
        if (type == 3) {
            initFlag = true;
        }
        checkedMediaType(initFlag);
    }

    private void clearVideoMedia() {
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Reads a frame for the player thumbnail and saves it as a JPEG at quality 10 under SDPATH.
     * The file name is "VID_" + object id + the clipping value + ".jpg". The video and cover are
     * then attached with the duration in milliseconds. Any failure shows the invalid-video toast
     * and returns false, so callers skip the preview.
     */
    private boolean setLocalSenseVedio(String url) {
        Bitmap bitmap;
        String videoName;
        FileOutputStream imgOutStream = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url);
            bitmap = retriever.getFrameAtTime();
            playVideo.thumbImageView.setImageBitmap(bitmap);
            File file = new File(ZingFileUtils.SDPATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            videoName = file.getPath() + File.separator +
                    "VID_" + new ObjectId().toString() +
                    PointUtil.clipping(hzScrollView.getCutRect(), hzScrollView.getCutRect(),
                            bitmap.getWidth(), bitmap.getHeight(), 100) + ".jpg";
            File videoFile = new File(videoName);
            imgOutStream = new FileOutputStream(videoFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 10, imgOutStream);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Both the video and its cover are identified as "video/" plus their own file names.
            String videoPathId = "video/" + new File(url).getName();
            String coverPathId = "video/" + new File(videoName).getName();
            localSenseAccessor.attachVideo(videoPathId, coverPathId, Integer.parseInt(durationStr), new BufferedInputStream(new FileInputStream(new File(url))), new BufferedInputStream(new FileInputStream(new File(videoName))));
        } catch (Exception e) {
            LogErrorInfo(2, 0);
            return false;
        } finally {
            try {
                imgOutStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 放弃录音确认对话框
     */
    private void showdialog() {
        // Asks before discarding a recording. Yes stops any recording or playback, clears the
        // recorder duration and samples, resets the panel and returns to the send bar. No only
        // closes the dialog.
        View view = getLayoutInflater().inflate(R.layout.zing_dialog_chanel_check_giveup, null);
        final Dialog mdDialog = ZingDialogUtil.createCustomDialog(this, view);
        Button btnNo = (Button) view.findViewById(R.id.btn_no);
        Button btnYes = (Button) view.findViewById(R.id.btn_yes);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdDialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundRecordView.isAcceptingSample()) {
                    soundRecordView.endAcceptSample();
                    // The view may refuse to stop accepting samples. In that case the dialog stays
                    // open and nothing is discarded.
                    if (soundRecordView.isAcceptingSample()) {
                        return;
                    }
                    mp3Record.stop();
                }
                if (soundRecordView.isPlaying()) {
                    soundRecordView.stopSound();
                }
                removeRunnable();
                mp3Record.clearDuration();
                setMp3Remove();
                btnTapePause.setInitFlag(true);
                setInitVioce();
                setSendViewVisibility(rySendArea);
                mdDialog.dismiss();
            }
        });
        mdDialog.show();
    }

    /**
     * Resets the recorder panel to its idle state: play, delete and confirm disabled, the record
     * button enabled, and the clock at 00:00.00.
     */
    private void setInitVioce() {
        setButtonBackground(btnPlayPause, R.mipmap.zing_release_recording_playgray, false);
        setButtonBackground(btnRemove, R.mipmap.zing_release_recording_deletegray, false);
        setImgBackground(btnTapePause, R.mipmap.zing_release_recording_recording);
        setImgMyProgressBarEnabled(btnTapePause, true);
        setTimerText("00:00", "00");
        ViewUtils.setTextViewColorAndAllowClick(btnSure, this.getResources().getColor(R.color.zing_c5), false);
    }

    /**
     * Routes these views to onClick. The annotated views use onclick instead.
     */
    private void bindListener() {
        tvPhotograph.setOnClickListener(this);
        tvPhoto.setOnClickListener(this);
        vAlpha.setOnClickListener(this);
        tvClickVedio.setOnClickListener(this);
        tvClickTape.setOnClickListener(this);
        imgPlusFile.setOnClickListener(this);
        btnPlayPause.setOnClickListener(this);
        btnTapePause.setOnClickListener(this);
        btnRemove.setOnClickListener(this);
        btnReturn.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnDelImg.setOnClickListener(this);
        btnDelSound.setOnClickListener(this);
        btnDelVideo.setOnClickListener(this);
        tvDistance.setOnClickListener(this);
    }

    /**
     * Back always goes through back() and is reported as not consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When the screen was opened with the shown flag, or while the back-stage marker is set, the
     * marker is cleared and SplashActivity is started before this screen finishes.
     */
    private void back() {
        if (!"".equals(isShown) || !"".equals(ZingCommonConfig.BACK_STAGE)) {
            ZingCommonConfig.BACK_STAGE = "";
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Runs Work at once and then every 60 000 ms on the timer's own thread.
     */
    private void initTimer() {
        timer = new Timer();
        timer.schedule(new Work(), 0, 1000 * 60);
    }

    class Work extends TimerTask {
        @Override
        public void run() {
            refreshUserUpadate();
        }
    }

    private void refreshUserUpadate() {
        // Pings the refresh endpoint for this channel. The reply is not used.
        HttpUtils.execute(RestClient.getApiService(1).refresh(channelId), new BaseSubscriber<ResponseBody>(this, false) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                if (zingResponse != null && zingResponse.getCode() == 0) {

                }
            }
        });
    }

    /**
     * Creates the three lists and reads videos then images. Their order does not matter, because
     * setHzScrollView sorts the merged list by id.
     */
    private void getHorizontalImgsAndVediosList() {
        listAll = new ArrayList<HashMap<String, String>>();
        listVedio = new ArrayList<HashMap<String, String>>();
        listImg = new ArrayList<HashMap<String, String>>();
        getVideo();
        getImage();

    }

    /**
     * Exposes screenWidth once initSendAreaSize has set it. Before that it is 0.
     */
    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Queries external images, newest id first, keeping the id, MIME type, width, file path and
     * size columns.
     */
    private void getImage() {
        String[] projection = new String[]{MediaStore.Images.Media._ID,//ID
                MediaStore.Images.Media.MIME_TYPE,//类型
                MediaStore.Images.Media.WIDTH,//宽度
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE};//大小
        String orderBy = MediaStore.Images.Media._ID + " desc";
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        getContentProvider(uri, projection, orderBy, true);
    }

    /**
     * Same query for external videos, so both kinds share the "_id", "mime_type" and "_data" keys
     * used by the picker code.
     */
    private void getVideo() {
        String[] projection = new String[]{MediaStore.Video.Media._ID,//ID
                MediaStore.Video.Media.MIME_TYPE,//类型
                MediaStore.Video.Media.WIDTH,//宽度
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE};//大小
        String orderBy = MediaStore.Video.Media._ID + " desc";
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        getContentProvider(uri, projection, orderBy, false);
    }

    /**
     * The selection "_size>0" drops empty files. Each row becomes a map from column name to
     * string, which works because getString(i) follows the projection order.
     */
    private void getContentProvider(Uri uri, String[] projection, String orderBy, boolean isImg) {
        Cursor cursor = getContentResolver().query(uri, projection, "_size>0", null, orderBy);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                HashMap<String, String> map = new HashMap<String, String>();
                for (int i = 0; i < projection.length; i++) {
                    map.put(projection[i], cursor.getString(i));
                }
                if (isImg) {
                    listImg.add(map);
                } else {
                    listVedio.add(map);
                }
            }
            cursor.close();
        }
    }

    /**
     * 根据MP3Record改变界面
     */
    private void updateUI() {
        // Converts the recorder and player positions to whole seconds and hundredths. allDuration
        // 12.347 gives tapeTimer 12 and tapePoint round(1234.7) % 100 = 35, shown as secToTime(12)
        // plus ".35". Hundredths below 10 get a leading zero, so 7 becomes ".07".
        try {
            if (mp3Record != null) {
                tapePoint = Math.round(mp3Record.allDuration * 100) % 100;//小数点后两位
                tapeTimer = (int) mp3Record.allDuration;//整数部分
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (soundRecordView != null) {
                playPoint = Math.round(soundRecordView.getClipRangePlaySecond() * 100) % 100;
                playTimer = (int) soundRecordView.getClipRangePlaySecond();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        btnTapePause.setTapeTimer(tapeTimer);
        // While recording, the clock shows recording time. Otherwise, while playback is on, it
        // shows the play position, and the button stays in its idle icon.
        if (btnTapePause.getTapeClicked()) {
            // Recording stops by itself once it reaches maxVedio, which is 900 seconds, and is
            // written to a file. The panel is left ready to play, delete or confirm.
            if (mp3Record.allDuration >= maxVedio) {
                // Reaching the limit behaves like tapping stop: the clip is saved and the play,
                // delete, return and confirm buttons become active.
                soundRecordView.endAcceptSample();
                mp3Record.stop();
                soundFile = saveFile(mp3Record.getSamples());
                setButtonBackground(btnPlayPause, R.mipmap.zing_btn_play, true);
                setButtonBackground(btnRemove, R.mipmap.zing_btn_remove_mp3, true);
                btnReturn.setEnabled(true);
                setImgBackground(btnTapePause, R.mipmap.zing_release_recording_processgray);
                setImgMyProgressBarEnabled(btnTapePause, false);
                ViewUtils.setTextViewColorAndAllowClick(btnSure, this.getResources().getColor(R.color.red), true);
                btnTapePause.setTapeClicked(false);
                removeRunnable();
            } else {
                setImgBackground(btnTapePause, R.mipmap.zing_release_recording_process);
            }
            setTimerText(DateRelativeDisplayUtils.secToTime(tapeTimer), tapePoint > 9 ? "" + tapePoint : "0" + tapePoint);
        } else {
            setImgBackground(btnTapePause, R.mipmap.zing_release_recording_recording);
            btnTapePause.setPlayTimer(playTimer);
            if (btnTapePause.getPlayClicked()) {
                setImgBackground(btnTapePause, R.mipmap.zing_release_recording_processgray);
                setTimerText(DateRelativeDisplayUtils.secToTime(playTimer), playPoint > 9 ? "" + playPoint : "0" + playPoint);
            }
        }
    }

    /**
     * Stops the 100 ms UI refresh. It is called whenever recording or playback ends and on
     * destroy.
     */
    private void removeRunnable() {
        myHandler.removeCallbacks(updateRunnable);
    }

    /**
     * The clock shows whole time and the two-digit fraction in separate views, with the dot added
     * here.
     */
    private void setTimerText(String str, String strPoint) {
        tvTimerPoint.setText("." + strPoint);
        tvTimer.setText(str);
    }

    /**
     * Posts an empty ChannelHomeEvent each time the screen pauses.
     */
    private void Init() {
        ChannelHomeEvent event = new ChannelHomeEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * Stops any video and recorder playback on pause and forgets the pending video path.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Init();
        JCVideoPlayer.releaseAllVideos();
        if (soundRecordView != null && soundRecordView.isPlaying()) {
            soundRecordView.stopSound();
        }
        mediaPath = "";
        clearVideoMedia();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStartRecord(Mp3Record mp3Record) {

    }

    /**
     * Each encoded chunk also goes to the record view, which feeds its display and its playback.
     */
    @Override
    public void onDataArrived(Mp3Record mp3Record, Mp3Record.Mp3AudioSample sample) {
        soundRecordView.addSample(sample);
    }

    @Override
    public void onStopRecord(Mp3Record mp3Record, Mp3Record.Mp3AudioSample sample) {
    }

    /**
     * Clips the recorder to an empty range, discarding the recorded samples.
     */
    private void setMp3Remove() {
        mp3Record.clip(0, 0);
    }

    /**
     * Marks the collected senses read. The trailing comma is trimmed, so "a,b," is sent as "a,b".
     * The shared player is then released, an active recording stopped, the temp folder deleted,
     * the samples cleared, the timer cancelled and the bus unregistered. The draft is removed
     * unless it is still being sent.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Map<String, String> map = new HashMap<String, String>();
        if (senseIds != null && !"".equals(senseIds)) {
            senseIds = senseIds.substring(0, senseIds.length() - 1);
            map.put("channelId", channelId);
            map.put("senseIds", senseIds);
            HttpUtils.execute(RestClient.getApiService(1).SenseReadRefresh(map), new BaseSubscriber<ResponseBody>(this, false) {
                @Override
                public void onNext(ResponseBody responseBody) {

                }
            });
        }

        try {
            if (MyApplication.playerManager != null) {
                MyApplication.playerManager.pause();
                MyApplication.playerManager.mediaPlayer.release();//释放资源
                AudioPlayerManager.player = null;
                MyApplication.playerManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        removeRunnable();
        if (soundRecordView != null && soundRecordView.isAcceptingSample()) {
            soundRecordView.endAcceptSample();
            mp3Record.stop();
        }
        ZingFileUtils.deleteDir();
        setMp3Remove();
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
        if (localSenseAccessor != null && localSenseAccessor.backImpl != null) {
            // A draft whose sending flag is 1 is kept, so the post in flight is not removed with
            // the screen.
            if (!(localSenseAccessor.backImpl.getIsSending() == 1)) {
                userManager.removeLocalSense(objectId.toString(), channelId);
                localSenseAccessor = null;
            }
        }
    }

    /**
     * Orders the media maps by numeric _id, largest first. Ids 5 and 9 put 9 first, which shows
     * the newest files at the start of the strip.
     */
    class SortById implements Comparator<Object> {
        @Override
        public int compare(Object o1, Object o2) {
            HashMap<String, String> s1 = (HashMap<String, String>) o1;
            HashMap<String, String> s2 = (HashMap<String, String>) o2;
            return Integer.parseInt(s1.get("_id")) > Integer.parseInt(s2.get("_id")) ? -1 : 1;
        }
    }

    public void onEventMainThread(PlayingTrackChangedEvent event) {
    }

    /**
     * Runs on the main thread for the detail response. A draft is created only when a user profile
     * with a user exists. The views are then built, with the header before the content area, the
     * content area before the tabs, and the tabs before the send bar and the media check.
     */
    Handler initViewHand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {

                if (!(ApplicationProfileContext.getInstance().userProfile == null || "".equals(ApplicationProfileContext.getInstance().userProfile) || ApplicationProfileContext.getInstance().userProfile.user == null)) {
                    localSenseAccessor = userManager.createLocalSense(objectId.toString(), channel);
                }
                if (channel != null) {
                    setHeadArea();//信息布局
                    setZArea();
                    setSenseArea();//新鲜事
                    setSendViewVisibility(rySendArea);//初始化自定义view
                    checkedMediaType(true);
                }
            }
        }
    };


    /**
     * Comma-terminated ids of the senses seen on this screen. onDestroy sends them.
     */
    private String senseIds = "";

    /**
     * Clears every attachment after a post is sent and resets the allowed media.
     */
    public void onEvent(LocalSenseEvent event) {
        if (event != null) {
            showPreViewArea(false, 3);
        }
    }

    /**
     * Appends each non-empty id list with a trailing comma unless the collected string already
     * contains it.
     */
    public void onEvent(SenseIdsEvent event) {
        if (event != null && (event.senseIds != null && !"".equals(event.senseIds))) {
            if (!senseIds.contains(event.senseIds)) {
                senseIds = senseIds + event.senseIds + ",";
            }
        }
    }

    /**
     * After a login change, clears the text and creates a draft if a user now exists and none has
     * been made yet.
     */
    public void onEvent(AccountEvent event) {
        if (event != null) {
            etSendText.setText("");
            if (!(ApplicationProfileContext.getInstance().userProfile == null || "".equals(ApplicationProfileContext.getInstance().userProfile) || ApplicationProfileContext.getInstance().userProfile.user == null)) {
                if (localSenseAccessor == null) {
                    localSenseAccessor = userManager.createLocalSense(objectId.toString(), channel);
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Set only by the btn_ok branch, which reads the first selection's position in listAll.
        int surePosition = 0;
        switch (v.getId()) {
            case R.id.v_alpha:
                setSendViewVisibility(rySendArea);
                break;
            case R.id.tv_photo:
                updatePhoto();
                break;
            case R.id.tv_photograph:
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                break;
            case R.id.btn_ok:
                surePosition = hzScrollView.getOperationIndex(0);
                // No selection, or a non-mp4 first selection, attaches images. Every selected file
                // must decode, and the first bad one is reported by its 1-based position and stops
                // the whole attach. An mp4 clears the selection and attaches that video by its
                // _data path instead.
                if (surePosition == -1 || !"video/mp4".equals(listAll.get(surePosition).get("mime_type"))) {
                    boolean noEror = true;
                    for (int i = 0; i < hzScrollView.getOperationList().size(); i++) {
                        if (!BitmapUtils.checkBitmapNotNull(hzScrollView.getOperationList().get(i).get("imgurl"))) {
                            LogErrorInfo(1, i + 1);
                            noEror = false;
                            break;
                        }
                    }
                    if (!noEror) return;
                    // Mode 2 only re-lays out the grid for the current list, because the images
                    // are already in it.
                    changePreviewApdater(2, -1, "");
                    showPreViewArea(true, 0);
                    setLlAudioBelow();
                } else {
                    hzScrollView.clearOperationList();
                    mediaPath = listAll.get(surePosition).get("_data");
                    if (!setLocalSenseVedio(mediaPath)) {
                        return;
                    }
                    showPreViewArea(true, 2);
                }
                ViewUtils.setTextViewColorAndAllowClick(btnOk, this.getResources().getColor(R.color.zing_c5), false);
                setSendViewVisibility(rySendArea);

                break;
            case R.id.btn_del_video:
                mediaPath = "";
                showPreViewArea(false, 2);
                break;
            // Removes the single attached image, always at index 0, from the draft and the list,
            // then hides the large view.
            case R.id.btn_del_img: {
                HashMap<String, String> hashMap = hzScrollView.getOperationList().get(0);
                localSenseAccessor.unattachPhoto(hashMap.get("fileUrl"), hashMap.get("uploadUrl"));
                changePreviewApdater(0, 0, "");
                showPreViewArea(false, 0);
                break;
            }
            case R.id.btn_del_sound:
                soundFile = "";
                showPreViewArea(false, 1);
                break;
            case R.id.btn_play_pause:
                // Toggles playback of the saved clip. While playing, recording, delete, return and
                // confirm are locked, and the 100 ms updates run.
                if (soundRecordView.isPlaying()) {//播放
                    soundRecordView.stopSound();
                    setImgMyProgressBarEnabled(btnTapePause, true);
                    setButtonBackground(btnPlayPause, R.mipmap.zing_btn_play, true);
                    setButtonBackground(btnRemove, R.mipmap.zing_btn_remove_mp3, true);
                    btnReturn.setEnabled(true);
                    ViewUtils.setTextViewColorAndAllowClick(btnSure, this.getResources().getColor(R.color.red), true);
                    btnTapePause.setPlayClicked(false);
                    removeRunnable();
                } else {
                    soundRecordView.playSound(soundFile);
                    setImgMyProgressBarEnabled(btnTapePause, false);
                    setButtonBackground(btnPlayPause, R.mipmap.zing_btn_pause, true);
                    setButtonBackground(btnRemove, R.mipmap.zing_release_recording_deletegray, false);
                    btnReturn.setEnabled(false);
                    ViewUtils.setTextViewColorAndAllowClick(btnSure, this.getResources().getColor(R.color.zing_c5), false);
                    btnTapePause.setPlayClicked(true);
                    myHandler.postDelayed(updateRunnable, 100);
                }
                break;
            case R.id.btn_tape_pause:
                // Stopping is confirmed by asking the view again. Only then is the recorder
                // stopped, the clip written by saveFile and the panel unlocked. Starting also
                // waits for the view to accept samples before the recorder runs.
                if (soundRecordView.isAcceptingSample()) {
                    soundRecordView.endAcceptSample();
                    if (!soundRecordView.isAcceptingSample()) {
                        mp3Record.stop();
                        soundFile = saveFile(mp3Record.getSamples());
                        setButtonBackground(btnPlayPause, R.mipmap.zing_btn_play, true);
                        setButtonBackground(btnRemove, R.mipmap.zing_btn_remove_mp3, true);
                        btnReturn.setEnabled(true);
                        ViewUtils.setTextViewColorAndAllowClick(btnSure, this.getResources().getColor(R.color.red), true);
                        btnTapePause.setTapeClicked(false);
                        removeRunnable();
                    }
                } else {
                    soundRecordView.beginAcceptSample();
                    if (soundRecordView.isAcceptingSample()) {//开始录音
                        mp3Record.start(false);
                        soundRecordView.beginAcceptSample();
                        setButtonBackground(btnPlayPause, R.mipmap.zing_release_recording_playgray, false);
                        setButtonBackground(btnRemove, R.mipmap.zing_release_recording_deletegray, false);
                        btnReturn.setEnabled(false);
                        ViewUtils.setTextViewColorAndAllowClick(btnSure, this.getResources().getColor(R.color.zing_c5), false);
                        btnTapePause.setTapeClicked(true);
                        myHandler.postDelayed(updateRunnable, 100);

                    }
                }
                break;
            case R.id.btn_remove:
                // Discards the clip and returns the panel to idle, staying in the recorder.
                mp3Record.clearDuration();
                setMp3Remove();
                btnTapePause.setInitFlag(true);
                setInitVioce();
                break;
            case R.id.btn_return:
                // A non-empty recording needs confirmation before leaving. An empty one returns to
                // the send bar directly.
                if (mp3Record != null && mp3Record.allDuration > 0) {
                    showdialog();
                } else {
                    setSendViewVisibility(rySendArea);
                }

                break;
            case R.id.btn_sure:
                // Resets the recorder and then attaches soundFile through preview type 1. The clip
                // on disk stays, while the recorder's samples are cleared.
                removeRunnable();
                setMp3Remove();
                btnTapePause.setInitFlag(true);
                setInitVioce();
                setSendViewVisibility(rySendArea);
                showPreViewArea(true, 1);
                break;
            case R.id.tv_click_tape:
                requestPermission(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                break;
            case R.id.tv_click_vedio:
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                break;
            case R.id.btn_edit: {
                int editPosition = hzScrollView.getOperationIndex(0);
                // The selected image must decode. It is then compressed, the selection cleared and
                // the editor opened, which later returns the result through HPEditorEvent.
                if (!BitmapUtils.checkBitmapNotNull(listAll.get(editPosition).get("_data"))) {
                    LogErrorInfo(1, 1);
                    return;
                }
                ViewUtils.setTextViewColorAndAllowClick(btnEdit, this.getResources().getColor(R.color.zing_c5), false);
                ViewUtils.setTextViewColorAndAllowClick(btnOk, this.getResources().getColor(R.color.zing_c5), false);
                hzScrollView.clearOperationList();
                String compressFilePath = ImageCompressUtils.saveBitmap(this, listAll.get(editPosition).get("_data"), TravelCommonConfig.TEMP_BASE_FOLDER);
                Intent intent2 = new Intent();
                intent2.setClass(this, HPEditorActivity.class);
                intent2.putExtra("path", compressFilePath);
                startActivity(intent2);
                break;
            }
            case R.id.tv_distance://距离
                try {
                    Intent intent;
                    // Uses the route scheme of the first of two known map packages found on the
                    // device, and otherwise a generic geo: URI with the scenic coordinates and
                    // name. A bad intent URI or no handler ends in the no-map toast.
                    if (isInstallByread("com.autonavi.minimap")) {//高德
                        intent = Intent.getIntent("androidamap://route?sourceApplication=softname&sname=我的位置&dlat=" + channel.channelConfig.scenic.getLocationLat() + "&dlon=" + channel.channelConfig.scenic.getLocationLng() + "&dname=" + channel.getName() + "&dev=0&m=0&t=1");
                    } else if (isInstallByread("com.baidu.BaiduMap")) {//百度
                        intent = Intent.getIntent("intent://map/direction?origin=我的位置&destination=" + channel.getName() + "&mode=driving&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    } else {// 其他地图
                        Uri mUri = Uri.parse("geo:" + channel.channelConfig.scenic.getLocationLat() + "," + channel.channelConfig.scenic.getLocationLng() + "?q=" + channel.getName());
                        intent = new Intent(Intent.ACTION_VIEW, mUri);
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(ChanneDetailsActivity.this, "您的手机尚未安装地图", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            case R.id.post_img:
                // Opening the attachment menu needs a login token and then storage permission,
                // request code 4.
                if (MyApplication.getTokenServer() != null && !"".equals(MyApplication.getTokenServer())) {
                    requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                } else {
                    Intent intent2 = new Intent(this, LoginActivity.class);
                    startActivity(intent2);
                }
                break;
        }
    }

    /**
     * 可以发送群
     */
    private void setSendViewVisibility(ViewGroup view) {

        // The send controls hide when posting is not permitted. They also hide when posting is
        // permitted but the default tab is not the first and the selected page is not the default
        // tab. Otherwise the panel passed in is shown and the other panels are hidden. The pager
        // gets a 50 dp bottom margin only for the send bar, and the dimming layer is shown.
        if (channel.channelPermission != null && channel.channelPermission.getPost() == 0 || channel.channelPermission != null && channel.channelPermission.getPost() != 0 && (defaultTab != 0) && (!isShowRlArea)) {
            ViewUtils.setWidgetVisibility(rySendArea, View.GONE);
            ViewUtils.setViewMargins(viewPager, 0, 0, 0, 0);
        } else {
            if (view != llTap) {
                ViewUtils.setWidgetVisibility(llTap, View.GONE);
            }
            if (view != rySendArea) {
                ViewUtils.setViewMargins(viewPager, 0, 0, 0, 0);
                ViewUtils.setWidgetVisibility(rySendArea, View.GONE);
            } else {
                ViewUtils.setViewMargins(viewPager, 0, 0, 0, DisplayUtils.dip2px(this, 50));
            }
            if (view != rlClickPlus) {
                ViewUtils.setWidgetVisibility(rlClickPlus, View.GONE);
            }
            vAlpha.setVisibility(View.VISIBLE);
            setLlAudioBelow();
            ViewUtils.setWidgetVisibility(view, View.VISIBLE);
        }
    }

    /**
     * 显示声音在下面
     */
    private void setLlAudioBelow() {
        // Places the audio frame below the large image when it is shown, and below the grid
        // otherwise. Nothing changes while the preview is closed.
        if (scrollPreviewArea.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            if (viewImg.getVisibility() == View.VISIBLE) {
                lp.addRule(RelativeLayout.BELOW, viewImg.getId());
            } else {
                lp.addRule(RelativeLayout.BELOW, gridPreviewImg.getId());
            }
            llAudio.setLayoutParams(lp);
        }
    }

    /**
     * 提示无效文件
     *
     * @param type
     */
    private void LogErrorInfo(int type, int position) {
        // Type 1 names the invalid image by position, and type 2 reports an invalid video. Other
        // types show nothing.
        if (type == 1) {
            ToastUtil.showToast(this, "第" + position + "图片为无效图片！");
        } else if (type == 2) {
            ToastUtil.showToast(this, "该视频为无效视频！");
        }
    }


    /**
     * 显示选择图片界面
     */
    private void updatePhoto() {
        // Opens the selector for one image without crop or camera. Its result arrives under
        // REQUEST_IMAGE.
        ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
                .multiSelect(false)
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                .needCamera(false)
                .maxNum(9)
                .build();
        ImgSelActivity.startActivity(this, config, REQUEST_IMAGE);
    }


    /**
     * Concatenates the encoded MP3 chunks into record_<current millis>.mp3 under SDPATH. The path
     * is returned even if writing failed.
     */
    private String saveFile(List<Mp3Record.Mp3AudioSample> samples) {
        File file = new File(ZingFileUtils.SDPATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = file.getPath() + File.separator + "record_" + System.currentTimeMillis() + ".mp3";
        OutputStream out = null;
        try {
            out = new FileOutputStream(new File(fileName));
            for (Mp3Record.Mp3AudioSample sample : samples) {
                out.write(sample.mp3Data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileName;
    }

    /**
     * Sets a button's icon and enabled state together, so disabled controls always carry the gray
     * icon passed in.
     */
    private void setButtonBackground(Button btn, int pathId, boolean isClicke) {
        btn.setBackgroundResource(pathId);
        btn.setEnabled(isClicke);
    }

    /**
     * Swaps the record button's background and redraws it.
     */
    private void setImgBackground(ImgMyProgressBar img, int pathId) {
        img.setBackgroundResource(pathId);
        img.invalidate();
    }

    private void setImgMyProgressBarEnabled(ImgMyProgressBar img, boolean isClicke) {
        img.setEnabled(isClicke);
    }

    /**
     * Fills both vote layouts only when exactly two choices exist. Index 0 is red and index 1 is
     * blue. A choice without an image gets the coloured default, and a choice without a title
     * keeps its title hidden.
     */
    public void setLeadPager() {
        tvAttTitle.setText(StringUtil.removeNull(channel.getName()));
        tvVoteTitle.setText(ZingStringUtil.removeNull(channel.getName()));
        if (channel.channelConfig != null && channel.channelConfig.vote != null) {
            VoteConfig vote = channel.channelConfig.vote;//获取参数
            if (channel.channelConfig.vote.choices != null) {
                VoteChoice[] voteChoice = vote.choices;//获取数据
                personnum = vote.getTotal();
                if (voteChoice != null && voteChoice.length == 2) {
                    //投票头像
                    if (!StringUtil.removeNull(voteChoice[0].getImg()).equals("")) {
                        String url = WebImageUtil.getWebImgutl(StringUtil.removeNull(voteChoice[0].getImg()), 5);
                        FrescoUtil.loadHeadUrl(imgAttRed, url, 1);
                        FrescoUtil.loadHeadUrl(imgRedChoice, url, 1);
                    } else {
                        FrescoUtil.loadLocalUrl(imgAttRed, R.mipmap.zing_channel_create_type_redbg);
                        FrescoUtil.loadLocalUrl(imgRedChoice, R.mipmap.zing_channel_create_type_redbg);
                    }
                    if (!StringUtil.removeNull(voteChoice[1].getImg()).equals("")) {
                        String url = WebImageUtil.getWebImgutl(StringUtil.removeNull(voteChoice[1].getImg()), 5);
                        FrescoUtil.loadHeadUrl(imgAttBlue, url, 2);
                        FrescoUtil.loadHeadUrl(imgBlueChoice, url, 2);
                    } else {
                        FrescoUtil.loadLocalUrl(imgAttBlue, R.mipmap.zing_channel_create_type_bluebg);
                        FrescoUtil.loadLocalUrl(imgBlueChoice, R.mipmap.zing_channel_create_type_bluebg);
                    }
                    //投票的信息
                    if (!StringUtil.removeNull(voteChoice[0].getTitle()).equals("")) {
                        tvAttRed.setVisibility(View.VISIBLE);
                        tvAttRed.setText(StringUtil.removeNull(voteChoice[0].getTitle()));
                        tvRedChoice.setVisibility(View.VISIBLE);
                        tvRedChoice.setText(StringUtil.removeNull(voteChoice[0].getTitle()));
                    }
                    if (!StringUtil.removeNull(voteChoice[1].getTitle()).equals("")) {
                        tvAttBlue.setVisibility(View.VISIBLE);
                        tvAttBlue.setText(StringUtil.removeNull(voteChoice[1].getTitle()));
                        tvBlueChoice.setVisibility(View.VISIBLE);
                        tvBlueChoice.setText(StringUtil.removeNull(voteChoice[1].getTitle()));
                    }
                    choiceRed = voteChoice[0].getVotes();
                    choiceBlue = voteChoice[1].getVotes();
                    votetotal = vote.getTotal();//总和
                    setVoteView();
                    // The longer title's view drives the layout, and on each layout pass both
                    // title boxes take its height, so the two columns line up.
                    if (tvAttRed.getText().toString().length() > tvAttBlue.getText().toString().length()) {
                        tvAttRed.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                tvAttRed.getLayoutParams().height = tvAttRed.getHeight();
                                tvAttBlue.getLayoutParams().height = tvAttRed.getHeight();
                            }
                        });
                    } else {
                        tvAttBlue.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                tvAttBlue.getLayoutParams().height = tvAttBlue.getHeight();
                                tvAttRed.getLayoutParams().height = tvAttBlue.getHeight();
                            }
                        });
                    }


                }


            }
        }
    }

    /**
     * Each share is its votes over votetotal. For example, 30 red and 10 blue with a total of 40
     * give 0.75 and 0.25, and red is flagged as leading. A tie flags neither. The bars stay hidden
     * until the user has voted.
     */
    private void setVoteView() {
        tvPartInNums.setText(personnum + "人参与");
        tvVoteNums.setText(personnum + "人参与");
        double p1 = (double) choiceRed / votetotal;
        double p2 = (double) choiceBlue / votetotal;
        voteViewAttRed.setPercent(p1, p1 > p2);
        voteViewAttBlue.setPercent(p2, p2 > p1);
        //旋转效果
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.zing_vote_rotate);
        voteViewAttRed.setAnimation(animation1);
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.zing_vote_rotate2);
        voteViewAttBlue.setAnimation(animation2);

        voteViewRed.setPercent(p1, p1 > p2);
        voteViewBlue.setPercent(p2, p2 > p1);

        if (myatt == 0) {
            voteViewAttRed.setVisibility(View.GONE);
            voteViewAttBlue.setVisibility(View.GONE);

            voteViewRed.setVisibility(View.GONE);
            voteViewBlue.setVisibility(View.GONE);
        } else {
            voteViewAttRed.setVisibility(View.VISIBLE);
            voteViewAttBlue.setVisibility(View.VISIBLE);

            voteViewRed.setVisibility(View.VISIBLE);
            voteViewBlue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the choice as a string under "choise". On success, the local totals, the chosen side
     * and the participant count rise by one and the bars redraw without reloading the channel.
     * Without a token, login opens instead.
     */
    private void voteHttp(final int choice) {
        if (MyApplication.getTokenServer() != null && !"".equals(MyApplication.getTokenServer())) {
            Map parameters = new HashMap<>();
            parameters.put("channelId", channelId);
            parameters.put("choise", "" + choice);
            RequestBody requestBody = HttpUtils.getRequestBody(parameters);
            HttpUtils.execute(RestClient.getApiService(1).vote(requestBody), new BaseSubscriber<ResponseBody>(this, true) {
                @Override
                public void onNext(ResponseBody responseBody) {
                    ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                    if (zingResponse != null && zingResponse.getCode() == 0) {
                        myatt = choice;
                        voteViewAttRed.setVisibility(View.VISIBLE);
                        voteViewAttBlue.setVisibility(View.VISIBLE);

                        voteViewRed.setVisibility(View.VISIBLE);
                        voteViewBlue.setVisibility(View.VISIBLE);
                        votetotal++;
                        if (choice == 1) {
                            choiceRed++;
                        } else {
                            choiceBlue++;
                        }
                        personnum++;
                        setVoteView();
                    } else if (zingResponse != null) {
                        ToastUtil.showToast(ChanneDetailsActivity.this, zingResponse.getError());
                    }
                }
            });
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Copies the punch state from the channel, if present, then draws it. Without punch data the
     * defaults stay.
     */
    public void setPunchView() {
        if (channel.punch != null) {
            Punch punch = channel.punch;
            isPunch = punch.getIsPunched() == 1 ? true : false;
            punchperson = punch.getTotalJoiners();
            datas = punch.punchStatus;
            punchDesc = punch.getPunchDesc();
            punchtimes = punch.getPunchTimes();
        }
        punchView();
    }

    /**
     * The clock turns red once the user has punched. A positive joiner count replaces the
     * description with "参与人数：" and the count.
     */
    private void punchView() {
        if (isPunch) {
            imgPunch.setImageResource(R.mipmap.zing_habit_clockred);
        } else {
            imgPunch.setImageResource(R.mipmap.zing_habit_clockgray);
        }
        if (punchperson > 0) {
            punchDesc = "参与人数：" + punchperson;
        }
        tvPunchNums.setText(punchDesc);
        if (datas != null) {
            punchview.setData(datas, punchtimes);
        }
    }

    /**
     * On success, marks the user punched, raises the counts, sets today's slot from
     * ZingSystemUtils.getWeeknum to 1 and animates the clock. Without a token, login opens
     * instead.
     */
    private void punchHttp() {
        if (MyApplication.getTokenServer() != null && !"".equals(MyApplication.getTokenServer())) {
            Map parameters = new HashMap<>();
            parameters.put("channelId", channelId);
            RequestBody requestBody = HttpUtils.getRequestBody(parameters);
            HttpUtils.execute(RestClient.getApiService(1).punch(requestBody), new BaseSubscriber<ResponseBody>(this, false) {
                @Override
                public void onNext(ResponseBody responseBody) {
                    ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                    if (zingResponse != null && zingResponse.getCode() == 0) {
                        isPunch = true;
                        punchtimes++;
                        punchperson++;
                        int day = ZingSystemUtils.getWeeknum();
                        if (datas != null) {
                            datas[day] = 1;
                        }
                        AnimationUtil.scale(imgPunch);
                        punchView();
                    } else if (zingResponse != null) {
                        ToastUtil.showToast(ChanneDetailsActivity.this, zingResponse.getError());
                    }
                }
            });
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }


    private GoogleApiClient client;

    /**
     * Builds the view action that onStart starts and onStop ends.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("ChannelFragment Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects the index client before starting the action, and onStop ends the action before
        // disconnecting.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    /**
     * On a touch down outside the focused text box, the soft keyboard is hidden. If normal
     * dispatch of the down event throws, the error is printed and the event falls through to the
     * window dispatch below, which handles every other event too.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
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
        return getWindow().superDispatchTouchEvent(ev) ||
                super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds, edges included. A box at (0, 1800) sized 1080 × 120 keeps the keyboard for y
     * 1850 and hides it for y 1700.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {//判断是否为输入框
            int[] leftTop = {0, 0};//获取当前所在窗体视图
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event
                    .getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Business header views used by setBusDesc and the add-action, photos and trip-note clicks.
     */
    @Bind(R.id.tv_add_bus_action)
    TextView tvAddBusAction;
    @Bind(R.id.tv_bus_channel_name)
    TextView tvBusName;
    @Bind(R.id.tv_bus_desc)
    TextView tvBusDesc;
    @Bind(R.id.tv_photos)
    TextView tvPhotos;
    @Bind(R.id.img_bus_bg)
    RoundAngleImageView imgBusBg;
    @Bind(R.id.img_bus_cover)
    ImageView imgBusCover;
    @Bind(R.id.tv_bus_accept_location)
    TextView tvbusacceptlocation;
    @Bind(R.id.bus_desc)
    RelativeLayout busDesc;
    @Bind(R.id.rl_trip_note)
    RelativeLayout rlTripNote;
    @Bind(R.id.tv_trip_nums_relation)
    TextView tvTripNumsRelation;
    @Bind(R.id.ll_bus_content)
    LinearLayout llBusContent;
    @Bind(R.id.appbar_channel)
    AppBarLayout appBarChannel;
    @Bind(R.id.ll_hot_activity)
    LinearLayout llHotActivity;

    /**
     * 获取该频道的所有游记侠
     */
    private void getTripListData() {
        // Fetches trip notes for the channel and opens TripNoteListActivity with them only when
        // the list is non-empty. A non-zero code shows the server error.
        HttpUtils.execute(RestClient.getApiService(1).getChannelActivity(channelId), new BaseSubscriber<ResponseBody>(this, false) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                if (zingResponse != null && zingResponse.getCode() == 0) {
                    List<TripNotes> tripNotesList = Arrays.asList(zingResponse.tripNotesList);
                    if (tripNotesList != null && tripNotesList.size() > 0) {
                        try {
                            Intent intent = new Intent(ChanneDetailsActivity.this, TripNoteListActivity.class);
                            Bundle bundle = new Bundle();
                            ArrayList<TripNotes> tripNotes = new ArrayList<>();
                            tripNotes.addAll(tripNotesList);
                            bundle.putParcelableArrayList("tripNotesList", tripNotes);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (zingResponse != null) {
                    ToastUtil.showToast(ChanneDetailsActivity.this, zingResponse.getError());
                }
            }
        });
    }

    /**
     * Continues the action behind each granted request. Code 1 takes a photo, 2 opens the
     * recorder, 3 records a video for a result, 4 opens the attachment menu, and 48 dials. Codes 1
     * to 4 require mounted external storage. Code 4 falls back to focusing the text box with the
     * keyboard when no media type is allowed.
     */
    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 1:
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent intentPhotGraph = new Intent();
                    intentPhotGraph.setClass(this, PhotoGraphActivity.class);//拍照
                    startActivity(intentPhotGraph);
                } else
                    ToastUtil.showToast(this, "没有储存卡");
                break;
            case 2:
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    setSendViewVisibility(llTap);//声音
                } else
                    ToastUtil.showToast(this, "没有储存卡");
                break;
            case 3:
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent intentVedio = new Intent();
                    intentVedio.setClass(this, VedioActivity.class);//录视频
                    startActivityForResult(intentVedio, resultVedio);
                } else
                    ToastUtil.showToast(this, "没有储存卡");

                break;
            case 4:
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    if (canPoto || canSound || canVedio) {
                        setSendViewVisibility(rlClickPlus);
                    } else {
                        ViewUtils.setEditViewOnfoucusAndPopSoftKeyboard(this, etSendText);
                    }
                } else
                    ToastUtil.showToast(this, "没有储存卡");
                break;
            case 48:
                try {
                    // The phone number comes from the business tenant, and a SecurityException
                    // from the call is caught.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + channel.channelConfig.bizTenant.getPhone()));
                    startActivity(intent);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 评分
     */
    private void scoreHttp() {
        // Asks for the user's rating status of this channel. On success it opens
        // ScenicScoreActivity with the channel and the returned choice as "score".
        Map map = new HashMap<>();
        map.put("channelId", channel.getId());
        RequestBody requestBody = HttpUtils.getRequestBody(map);
        HttpUtils.execute(RestClient.getApiService(0).scoreChannelStatus(requestBody), new BaseSubscriber<ResponseBody>(this, false) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                if (zingResponse != null && zingResponse.getCode() == 0) {
                    Intent intent = new Intent(ChanneDetailsActivity.this, ScenicScoreActivity.class);
                    intent.putExtra("channel", channel);
                    intent.putExtra("score", zingResponse.getChoice());
                    startActivity(intent);
                } else if (zingResponse != null) {
                    ToastUtil.showToast(ChanneDetailsActivity.this, zingResponse.getError());
                }
            }
        });
    }

    /**
     * Treats a package as installed when its data directory exists.
     */
    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }
}
