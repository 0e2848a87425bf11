/*
 * Shows one trip activity and hosts a composer for posting to that activity's discussion. The
 * detail is fetched over HTTP in onCreate; setData then fills the header carousel, price, times,
 * places, owner and the sign-up button, builds the two pages ("detail" and "discussion"), and
 * posts message 1 to initViewHand. That handler creates the static localSenseAccessor draft and
 * applies the channel's media mask. Text edits, photos picked from the device media strip or
 * returned by the editor, recorded mp3 files and videos are each attached to that draft, so they
 * only take effect once it exists. The send button hands the draft to the discussion fragment. The
 * capability flags canPoto, canSound and canVedio, together with the strip's operation list,
 * decide which attach buttons and previews are offered. onDestroy releases the audio player and
 * recorder and drops the draft unless a send is in progress.
 */
package com.travel.activity;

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
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.Thing;
import com.squareup.picasso.Picasso;
import com.travel.adapter.TravelActivityTagAdapter;
import com.travel.config.TravelCommonConfig;
import com.travel.fragment.TravelActivityDetailFragment;
import com.travel.fragment.TravelActivitySenseFragment;
import com.travel.utils.MyConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.Log;
import com.dranevo.env.R;
import com.dranevo.env.activity.ImageCheckActivity;
import com.dranevo.env.activity.LoginActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.SplashActivity;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.custom.CircleImageView;
import com.dranevo.env.custom.MyViewPager;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.widget.WidgetManager;
import com.yuyh.library.imgsel.ImageCompressUtils;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.ralravel.activity.BaseAppCompatActivity;
import com.ralravel.activity.HPEditorActivity;
import com.ralravel.activity.PhotoGraphActivity;
import com.ralravel.adapter.FragmentViewPageAdapter;
import com.ralravel.adapter.GridSensePreViewImgAdapter;
import com.ralravel.adapter.HorizontalScrollViewAdapter;
import com.ralravel.audio.AudioPlayView;
import com.ralravel.audio.AudioPlayerManager;
import com.ralravel.audio.Mp3Record;
import com.ralravel.audio.SoundInRecordView;
import com.ralravel.config.ZingCommonConfig;
import com.ralravel.custom.ImgMyProgressBar;
import com.ralravel.custom.MySpeicailHorizontalScrollView;
import com.ralravel.custom.ObjectId;
import com.ralravel.event.ChannelHomeEvent;
import com.ralravel.event.HPEditorEvent;
import com.ralravel.event.LocalSenseEvent;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.composite.nano.TripActivity;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.storge.ApplicationProfileContext;
import com.ralravel.storge.LocalSenseAccessor;
import com.ralravel.storge.UserProfileManagement;
import com.ralravel.utils.BitmapUtils;
import com.ralravel.utils.DateRelativeDisplayUtils;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.PointUtil;
import com.ralravel.utils.ViewUtils;
import com.ralravel.utils.WebImageUtil;
import com.ralravel.utils.ZingDialogUtil;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.ZingFileUtils;
import com.ralravel.utils.ZingStringUtil;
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
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * One onClick dispatches every composer control by view id, and the Mp3Record.Callback methods
 * receive the recorder's encoded samples while recording runs.
 */
public class TravelActivityDetailActivity extends BaseAppCompatActivity implements OnClickListener, Mp3Record.Callback {

    /**
     * Set to this in onCreate and used by the inner listeners and adapters to start activities and
     * load resources.
     */
    Context context;
    /**
     * 缓存图片Adapter
     **/
    private GridSensePreViewImgAdapter gridPreViewImgAdapter;
    /**
     * Shows the selected photos as a grid once more than one is chosen; changePreviewApdater sets
     * its size and column count after every change to the selection.
     */
    @Bind(R.id.grid_preview_img)
    GridView gridPreviewImg;
    /**
     * Strip of the device's images and videos. Its operation list holds the current selection and
     * marks which items are already attached to the draft, and most preview logic below reads it.
     */
    @Bind(R.id.hz_scrollview)
    MySpeicailHorizontalScrollView hzScrollView;
    /**
     * Container for the attachment previews. While it is visible, textSenseChanged keeps the send
     * button enabled even when the text box is empty.
     */
    @Bind(R.id.scroll_preview_area)
    ScrollView scrollPreviewArea;
    /**
     * Left at 0 until initSendAreaSize runs at the end of onCreate; the Glide override in
     * showPreViewArea uses half of it.
     */
    private int screenWidth;
    /**
     * Request code for the image selector, answered in onActivityResult. It equals REQUEST_SOUND,
     * but that code is only used for permission requests, so the two paths do not meet.
     */
    private final int REQUEST_IMAGE = 2;
    /**
     * onActivityResult only shows a "saving picture" toast for this code.
     */
    private final int ImgCode = 1002;
    /**
     * Used twice: as the request code for the video recorder result and as the permission request
     * code behind the attach (post_img) button, which permissionSuccess answers by opening the
     * attachment menu.
     */
    private final int resultVedio = 4;
    @Bind(R.id.btn_edit)
    Button btnEdit;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.view_img)
    ImageView viewImg;
    @Bind(R.id.player_video)
    JCVideoPlayerStandard playVideo;
    @Bind(R.id.sound_play)
    AudioPlayView soundPlay;
    @Bind(R.id.img_play_state)
    ImageView imgPlay;
    @Bind(R.id.sound_precord_view)
    SoundInRecordView soundRecordView;
    @Bind(R.id.btn_del_sound)
    Button btnDelSound;
    @Bind(R.id.btn_del_video)
    Button btnDelVideo;
    @Bind(R.id.btn_del_img)
    Button btnDelImg;
    @Bind(R.id.tv_time_length)
    TextView tvTimeLength;
    @Bind(R.id.ll_audio)
    LinearLayout llAudio;
    private TravelActivitySenseFragment travelActivitySenseFragment = null;

    /**
     * All three start true and are recomputed by checkedMediaType. setFileTypeView grays out the
     * matching buttons, and setHzScrollView only loads allowed media into the strip.
     */
    private boolean canPoto = true, canSound = true, canVedio = true;
    @Bind(R.id.post_et)
    EditText etSendText;
    @Bind(R.id.ll_edit_ok)
    LinearLayout llEditOk;
    /**
     * back() opens the splash screen when this holds anything other than "".
     */
    private String isShown = "";
    @Bind(R.id.submit_tv)
    TextView submit_tv;
    @Bind(R.id.destination_tv)
    TextView destination_tv;
    @Bind(R.id.resort_tv)
    TextView resort_tv;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.appbar_channel)
    AppBarLayout appBarChannel;
    @Bind(R.id.tv_photograph)
    TextView tvPhotograph;
    @Bind(R.id.tv_photo)
    TextView tvPhoto;
    @Bind(R.id.v_alpha)
    View vAlpha;
    @Bind(R.id.tv_click_vedio)
    TextView tvClickVedio;
    @Bind(R.id.tv_click_tape)
    TextView tvClickTape;
    @Bind(R.id.ll_tap)
    LinearLayout llTap;
    @Bind(R.id.post_img)
    ImageView imgPlusFile;
    @Bind(R.id.ll_click_plus)
    LinearLayout rlClickPlus;
    @Bind(R.id.ll_post)
    LinearLayout rySendArea;
    @Bind(R.id.tv_send)
    TextView tvSendPost;
    @Bind(R.id.btn_play_pause)
    Button btnPlayPause;
    @Bind(R.id.btn_remove)
    Button btnRemove;
    @Bind(R.id.btn_return)
    Button btnReturn;
    @Bind(R.id.btn_sure)
    Button btnSure;
    @Bind(R.id.tv_timer)
    TextView tvTimer;
    @Bind(R.id.tv_timer_point)
    TextView tvTimerPoint;
    @Bind(R.id.head_lind)
    View head_lind;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.head_ly)
    RelativeLayout head_ly;
    ImageCheckAdapter mImageCheckAdapter;
    @Bind(R.id.title_right_iv)
    ImageView share_iv;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    /**
     * Permission request codes answered in permissionSuccess, each after the user grants the
     * listed permissions.
     */
    private final static int REQUEST_PHOTOGRAPH = 1;
    private final static int REQUEST_SOUND = 2;
    private final static int REQUEST_VEDIO = 3;
    private final static int REQUEST_PHONE = 48;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToobar;
    @Bind(R.id.img_index_tv)
    TextView img_index_tv;
    @Bind(R.id.up_ly)
    LinearLayout up_ly;
    @Bind(R.id.top_img_viewpager)
    MyViewPager top_img_viewpager;
    @Bind(R.id.stratTime_tv)
    TextView stratTime_tv;
    @Bind(R.id.endTime_tv)
    TextView endTime_tv;
    @Bind(R.id.price_tv)
    TextView price_tv;
    @Bind(R.id.percent_tv)
    TextView percent_tv;
    @Bind(R.id.biz_photo)
    CircleImageView biz_photo;
    @Bind(R.id.biz_name_tv)
    TextView biz_name_tv;
    @Bind(R.id.name_tv)
    TextView name_tv;
    @Bind(R.id.phone_tv)
    TextView phone_tv;
    @Bind(R.id.remarks_tv)
    TextView remarks_tv;
    @Bind(R.id.activity_signup)
    LinearLayout activity_signup;
    @Bind(R.id.ry_opertion)
    RelativeLayout ryOpertion;
    @Bind(R.id.activity_tag_rv)
    RecyclerView activity_tag_rv;
    /**
     * Path of the last mp3 written by saveFile. The play button and the sound attachment in
     * showPreViewArea both read it, and the sound delete button resets it to "".
     */
    private String soundFile;
    /**
     * Set by ClearPostData just before the text box is emptied. The resulting text change then
     * skips unattachTxt once, so the text of the post being sent is left on the draft.
     */
    private boolean ispost;
    /**
     * Bit mask from the channel config: 1 allows photos, 2 sound, 4 video, and Integer.MIN_VALUE
     * allows all. For example, 5 allows photos and video but not sound. It stays 0, which allows
     * nothing, when the channel has no config.
     */
    private int mediaType;
    private Channel channel;
    /**
     * Compared with mp3Record.allDuration, which updateUI displays as seconds, so recording stops
     * on its own after 900 seconds.
     */
    private float maxVedio = 900;
    /**
     * The post draft for this screen. It stays null until initViewHand runs with a logged-in
     * profile, so any code that attaches media depends on that handler having run first.
     */
    public static LocalSenseAccessor localSenseAccessor;
    /**
     * Creates the draft in initViewHand and removes it in onDestroy; both calls use objectId as
     * the key.
     */
    private UserProfileManagement userManager = UserProfileManagement.getInstance();
    /**
     * Thumbnail loader handed to the image selector; every cell is loaded by Glide at 120 dp
     * square.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path)
                    .override(DensityUtil.dip2px(context, 120f), DensityUtil.dip2px(context, 120f))
                    .into(imageView);
        }
    };
    /**
     * Carousel image URLs, rebuilt by setData from the comma-separated photo field; the page
     * listener reads its size for the "n/total" label.
     */
    List<String> imgList = new ArrayList<>();
    /**
     * Sorted merge of listImg and listVedio that the strip shows. Each entry maps a media-store
     * column name, such as "_id", "mime_type" or "_data", to the value as a string.
     */
    private List<HashMap<String, String>> listAll;
    private List<HashMap<String, String>> listVedio;
    private List<HashMap<String, String>> listImg;
    private HorizontalScrollViewAdapter mAdapter;
    TripActivity tripActivity;
    /**
     * Tab labels (activity details, discussion), in the same order as the fragments added in
     * setupViewPager.
     */
    String[] tabTitles = {"活动详情", "互动讨论"};
    List<Fragment> mFragments = new ArrayList<Fragment>();

    /**
     * Read from the launching intent in getDetailsData; used for the fetch, both fragments,
     * sharing and removing the draft.
     */
    public String tripActivityId = "";


    /**
     * Owner's phone number taken from setData; dialed only after CALL_PHONE is granted.
     */
    public String callPhoneNumber = "";

    /**
     * Send button: hides the previews, asks the discussion fragment to send the draft, then clears
     * the text. The fragment field is null until setupViewPager has run.
     */
    @OnClick(R.id.tv_send)
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                ViewUtils.setWidgetVisibility(scrollPreviewArea, View.GONE);
                travelActivitySenseFragment.sendLocalSense(localSenseAccessor, false);
                this.ClearPostData();
                break;
            default:
                break;
        }
    }

    /**
     * ispost must be set before setText, because setText fires textSenseChanged synchronously and
     * that listener reads the flag.
     */
    public void ClearPostData() {
        this.ispost = true;
        etSendText.setText("");
    }

    /**
     * Runs on every edit of the text box. Without a login token it opens the login screen instead.
     * Otherwise it removes the draft's old text, unless a send just happened, and attaches the new
     * text when it is non-empty. The send button is enabled when text exists or a preview is
     * visible.
     */
    @OnTextChanged(R.id.post_et)
    void textSenseChanged(CharSequence charSequence) {
        if (MyApplication.getTokenServer() != null && !"".equals(MyApplication.getTokenServer())) {
            if (this.ispost) {
                this.ispost = false;
            } else if (localSenseAccessor != null) {
                localSenseAccessor.unattachTxt();
            }
            if (localSenseAccessor != null && charSequence.length() > 0) {
                localSenseAccessor.attachTxt(charSequence.toString());
            }
            if (charSequence.length() > 0 || scrollPreviewArea.getVisibility() == View.VISIBLE) {
                ViewUtils.setTextViewColorAndAllowClick(tvSendPost, this.getResources().getColor(R.color.zing_c1), true);
            } else {
                ViewUtils.setTextViewColorAndAllowClick(tvSendPost, this.getResources().getColor(R.color.zing_c5), false);
            }
        } else {
            Intent it = new Intent(this.context, LoginActivity.class);
            this.context.startActivity(it);
        }
    }

    /**
     * ButterKnife must bind before any view is touched. EventBus registration lets the editor and
     * draft events reach the onEvent methods. getDetailsData only starts an asynchronous fetch,
     * while the media-store query in getHorizontalImgsAndVediosList runs here on the main thread,
     * so listAll exists before the fetch result reaches initViewHand.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_activity_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        context = this;
        initView();
        getDetailsData();
        bindListener();
        setInitVioce();
        getHorizontalImgsAndVediosList();
        initSendAreaSize();
    }

    /**
     * The editor returns its output path through this event. The path is appended to the selection
     * with index -1 and shown through showPreViewArea case 0, which attaches it to the draft as a
     * photo.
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
     * Refreshes the user's data through MyConfig on every resume and reports the resume to
     * analytics.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new MyConfig().getUserHttp(this);
        MobclickAgent.onResume(this);
    }

    /**
     * Returns two thirds of the given width; for example, 1080 gives 720.
     */
    private int getTwoFifthWidth(int screenWidth) {
        return screenWidth * 2 / 3;
    }

    /**
     * Sizes the previews from the screen width. For example, with a width of 1080: the audio box
     * is (int)(720 * 1.0920097) = 786 wide and 786 * 128 / 413 = 243 high; the sound delete
     * button's right margin is 5 dp plus 786 * 19 / 413 = 36 px; the image is 720 square; the
     * video is 1080 * 2 * 9 / 48 = 405 high and 720 wide.
     */
    private void initSendAreaSize() {
        screenWidth = DisplayUtils.getScreenWidth(context);
        int audioWidth = (int) (screenWidth * 2.0f / 3.0f * 1.0920097f);
        //录音框
        ViewGroup.LayoutParams soundParem = llAudio.getLayoutParams();
        soundParem.height = (audioWidth * 128) / 413;
        soundParem.width = audioWidth;
        llAudio.setLayoutParams(soundParem);

        //图片框
        ViewGroup.LayoutParams imgParem = viewImg.getLayoutParams();
        imgParem.height = getTwoFifthWidth(screenWidth);
        imgParem.width = getTwoFifthWidth(screenWidth);
        viewImg.setLayoutParams(imgParem);

        //删除按钮
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) btnDelSound.getLayoutParams();
        param.setMargins(0, 0, DensityUtil.dip2px(this, 5f) + (audioWidth * 19) / 413, 0);
        btnDelSound.setLayoutParams(param);

        //视频框
        ViewGroup.LayoutParams videoParem = playVideo.getLayoutParams();
        videoParem.height = screenWidth * 2 * 9 / 48;
        videoParem.width = getTwoFifthWidth(screenWidth);
        playVideo.setLayoutParams(videoParem);
    }

    /**
     * With isInit true the flags come from the channel mask (for example, mask 3 allows photo and
     * sound but not video). Otherwise the draft's capacity decides, given whether the selection is
     * larger than the strip's maxLen. An exception, for example from a null draft, leaves the
     * flags as they were, and the views are refreshed in either case.
     */
    public void checkedMediaType(boolean isInit) {
        try {
            if (isInit == false) {
                canPoto = localSenseAccessor.getMediaTypeCapacity().canPostPhoto(hzScrollView.getOperationList().size() > hzScrollView.maxLen ? true : false);
                canSound = localSenseAccessor.getMediaTypeCapacity().canPostSound();
                canVedio = localSenseAccessor.getMediaTypeCapacity().canPostVideo();
            } else {
                if (mediaType != Integer.MIN_VALUE) {
                    canPoto = ((mediaType & 1) == 1);
                    canSound = ((mediaType & 2) == 2);
                    canVedio = ((mediaType & 4) == 4);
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
     * Enables or disables each attach button and swaps in the gray icon when its media type is not
     * allowed.
     */
    private void setFileTypeView() {
        if (canPoto) {
            ViewUtils.setViewEnabled(tvPhotograph, true);
            ViewUtils.setViewEnabled(tvPhoto, true);
            ViewUtils.setViewDrawTop(context, tvPhotograph, R.mipmap.zing_release_shooting);
            ViewUtils.setViewDrawTop(context, tvPhoto, R.mipmap.zing_release_photo);
        } else {
            ViewUtils.setViewEnabled(tvPhotograph, false);
            ViewUtils.setViewEnabled(tvPhoto, false);
            ViewUtils.setViewDrawTop(context, tvPhotograph, R.mipmap.zing_release_shooting_gray);
            ViewUtils.setViewDrawTop(context, tvPhoto, R.mipmap.zing_release_photo_gray);
        }
        if (canSound) {
            ViewUtils.setViewEnabled(tvClickTape, true);
            ViewUtils.setViewDrawTop(context, tvClickTape, R.mipmap.zing_release_plan);
        } else {
            ViewUtils.setViewEnabled(tvClickTape, false);
            ViewUtils.setViewDrawTop(context, tvClickTape, R.mipmap.zing_release_recording_gray);
        }
        if (canVedio) {
            ViewUtils.setViewEnabled(tvClickVedio, true);
            ViewUtils.setViewDrawTop(context, tvClickVedio, R.mipmap.zing_release_video);
        } else {
            ViewUtils.setViewEnabled(tvClickVedio, false);
            ViewUtils.setViewDrawTop(context, tvClickVedio, R.mipmap.zing_release_video_gray);
        }
    }

    /**
     * Fills listAll only while it is empty, so items loaded earlier stay even if a flag later
     * turns off. Images and videos are added when allowed and then sorted newest id first. The
     * strip and its edit/OK bar are hidden when neither type is allowed or nothing was found.
     */
    private void setHzScrollView() {
        if (listAll.size() == 0) {
            if (canPoto || canVedio) {
                if (canPoto) {
                    listAll.addAll(listImg);
                }
                if (canVedio) {
                    listAll.addAll(listVedio);
                }
                //按照（id）排序
                Collections.sort(listAll, new SortById());

                setAdapterData();
            }
        }
        //如果图片和视频都不可以上传就隐藏按钮，也无法查看图片
        if (!canPoto && !canVedio || listAll.size() == 0) {
            ViewUtils.setWidgetVisibility(hzScrollView, View.GONE);
            ViewUtils.setWidgetVisibility(llEditOk, View.GONE);
        } else {
            ViewUtils.setWidgetVisibility(hzScrollView, View.VISIBLE);
            ViewUtils.setWidgetVisibility(llEditOk, View.VISIBLE);
        }
    }

    private void initView() {
        head_lind.setVisibility(View.GONE);
        head_ly.getBackground().mutate().setAlpha(0);
        share_iv.setVisibility(View.VISIBLE);
        share_iv.setImageResource(R.drawable.share);
        share_iv.setColorFilter(getResources().getColor(R.color.white));
    }

    /**
     * Orders maps by "_id" descending, so ids 12 and 7 put 12 first. Equal ids return 1 rather
     * than 0, and an id that is not a number makes Integer.parseInt throw.
     */
    class SortById implements Comparator {
        public int compare(Object o1, Object o2) {
            HashMap<String, String> s1 = (HashMap<String, String>) o1;
            HashMap<String, String> s2 = (HashMap<String, String>) o2;
            return Integer.parseInt(s1.get("_id")) > Integer.parseInt(s2.get("_id")) ? -1 : 1;
        }
    }

    /**
     * Creates fresh lists, then queries videos and images. The order of the queries does not
     * matter, because setHzScrollView sorts the merged list.
     */
    private void getHorizontalImgsAndVediosList() {
        listAll = new ArrayList<>();
        listVedio = new ArrayList<>();
        listImg = new ArrayList<>();
        getVideo();
        getImage();
    }

    /**
     * Returns 0 until initSendAreaSize has run.
     */
    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * The projection order matters: getContentProvider stores column i under the key
     * projection[i], so these constants become the map keys ("_id", "mime_type", "_data" and so
     * on) read elsewhere.
     */
    private void getImage() {
        String[] projection = {MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.MIME_TYPE,
                MediaStore.Images.ImageColumns.WIDTH,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.SIZE
        };
        String sortOrder = MediaStore.Images.ImageColumns._ID + " desc";
        Uri imgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        getContentProvider(imgUri, projection, sortOrder, true);
    }


    private void getVideo() {
        String[] projection = {MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.MIME_TYPE,
                MediaStore.Video.VideoColumns.WIDTH,
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.SIZE
        };
        String sortOrder = MediaStore.Video.VideoColumns._ID + " desc";
        Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        getContentProvider(videoUri, projection, sortOrder, false);
    }

    /**
     * Keeps only rows with a size above 0; the Images SIZE constant names the same "_size" column
     * in the video table. Each row becomes a map of strings. A null cursor leaves the lists empty,
     * and the cursor is closed after the last row.
     */
    private void getContentProvider(Uri uri, String[] projection, String sortOrder, boolean isImg) {
        String selection = MediaStore.Images.Media.SIZE + ">0";
        Cursor cursor = getContentResolver().query(uri, projection, selection, null, sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                HashMap<String, String> hashMap = new HashMap<>();
                for (int i = 0; i < projection.length; ++i) {
                    hashMap.put(projection[i], cursor.getString(i));
                }
                if (isImg) {
                    listImg.add(hashMap);
                } else {
                    listVedio.add(hashMap);
                }
            }
            cursor.close();
        }

    }

    /////////////////////////////////////录音使用的代码///////////////////////////////////////////

    @Bind(R.id.btn_tape_pause)
    ImgMyProgressBar btnTapePause;

    /**
     * tapePoint and playPoint hold the hundredths part, and tapeTimer and playTimer the whole
     * seconds, of the recording and of the playback position.
     */
    private int tapePoint = 0;
    private int tapeTimer = 0;
    private int playPoint = 0;
    private int playTimer = 0;
    /**
     * Main-thread handler that updateRunnable reposts itself on.
     */
    private Handler myHandler = new Handler();
    /**
     * Key of this screen's draft: created in initViewHand, removed in onDestroy.
     */
    private ObjectId objectId = new ObjectId();
    /**
     * Path of the video being attached, set from the recorder result or the strip's "_data";
     * cleared in onPause and by the video delete button.
     */
    private String mediaPath = "";
    /**
     * Encoder at output bitrate 64 that reports to this activity's callback methods.
     */
    private Mp3Record mp3Record = new Mp3Record.Builder().outputBitrate(64).callback(this).build();
    /**
     * Refreshes the timer every 100 ms by reposting itself until removeRunnable drops the pending
     * post.
     */
    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            updateUI();
            myHandler.postDelayed(this, 100);
        }
    };

    /**
     * Splits durations into seconds and hundredths. For example, allDuration 12.347 gives
     * round(1234.7) = 1235, and 1235 % 100 = 35, so the timer shows secToTime(12) followed by
     * ".35". The recording branch applies while the tape button is marked clicked; otherwise the
     * playback position is shown.
     */
    private void updateUI() {
        try {
            if (mp3Record != null) {
                tapePoint = Math.round(mp3Record.allDuration * 100) % 100;
                tapeTimer = (int) mp3Record.allDuration;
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
        if (btnTapePause.getTapeClicked()) {
            // When the limit is reached, recording stops, its samples are written to a file as
            // when the user stops it, and the controls switch to their stopped state. The refresh
            // loop also removes itself.
            if (mp3Record.allDuration >= maxVedio) {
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
            String time = DateRelativeDisplayUtils.secToTime(tapeTimer);
            String startp = tapePoint > 9 ? tapePoint + "" : "0" + tapePoint;
            setTimerText(time, startp);
        } else {
            setImgBackground(btnTapePause, R.mipmap.zing_release_recording_recording);
            btnTapePause.setPlayTimer(playTimer);
            if (btnTapePause.getPlayClicked()) {
                setImgBackground(btnTapePause, R.mipmap.zing_release_recording_processgray);
                String timeP = DateRelativeDisplayUtils.secToTime(playTimer);
                String endp = playPoint > 9 ? playPoint + "" : "0" + playPoint;
                setTimerText(timeP, endp);
            }
        }
    }

    /**
     * Removing the pending post ends the loop, since the runnable only reposts while it runs.
     */
    private void removeRunnable() {
        myHandler.removeCallbacks(updateRunnable);
    }

    /**
     * Shows the whole-seconds text and the hundredths with a leading dot, for example "00:00" and
     * ".00".
     */
    private void setTimerText(String str, String strpoint) {
        String stranPoint = "." + strpoint;
        tvTimerPoint.setText(stranPoint);
        tvTimer.setText(str);
    }

    /**
     * Posts a ChannelHomeEvent to whatever EventBus subscribers exist; called on every pause.
     */
    private void Init() {
        ChannelHomeEvent hcEvent = new ChannelHomeEvent();
        EventBus.getDefault().post(hcEvent);
    }

    /**
     * Releases all video players, stops waveform playback and forgets the video path, so a paused
     * screen holds no media playing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        this.Init();
        JCVideoPlayer.releaseAllVideos();
        if (soundRecordView != null && soundRecordView.isPlaying()) {
            soundRecordView.stopSound();
        }
        mediaPath = "";
        clearVideoMedia();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStartRecord(Mp3Record pusher) {

    }

    /**
     * Draft events clear every preview and the strip selection (showPreViewArea's viewType 3
     * branch) and recompute the flags from the channel mask.
     */
    public void onEvent(LocalSenseEvent event) {
        if (event != null) {
            showPreViewArea(false, 3);
        }
    }

    /**
     * Each encoded chunk goes to the waveform view while recording; the file itself is built later
     * from mp3Record.getSamples().
     */
    @Override
    public void onDataArrived(Mp3Record pusher, Mp3Record.Mp3AudioSample sample) {
        soundRecordView.addSample(sample);
    }

    @Override
    public void onStopRecord(Mp3Record pusher, Mp3Record.Mp3AudioSample sample) {

    }


    //初始化界面
    private void setInitVioce() {
        // Puts the recording panel back to its start: play and delete disabled and grayed, record
        // enabled, timer at "00:00" ".00", confirm disabled.
        setButtonBackground(btnPlayPause, R.mipmap.zing_release_recording_playgray, false);
        setButtonBackground(btnRemove, R.mipmap.zing_release_recording_deletegray, false);
        setImgBackground(btnTapePause, R.mipmap.zing_release_recording_recording);
        setImgMyProgressBarEnabled(btnTapePause, true);
        setTimerText("00:00", "00");
        ViewUtils.setTextViewColorAndAllowClick(btnSure, this.getResources().getColor(R.color.zing_c5), false);
    }
    //////////////////////////////////////////////////////////////////////////////////////////////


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
        title_back_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        share_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              share();
            }
        });
        top_img_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the position from 1, so the third of five photos reads "3/5".
                img_index_tv.setText((position + 1) + "/" + imgList.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The details page shows the sign-up bar and keeps a 49 dp bottom margin for it;
                // the discussion page swaps in the composer and removes the margin.
                if (position == 0) {
                    activity_signup.setVisibility(View.VISIBLE);
                    rySendArea.setVisibility(View.GONE);
                    ViewUtils.setViewMargins(viewpager, 0, 0, 0,
                            DisplayUtils.dip2px(TravelActivityDetailActivity.this,
                                    49));
                } else if (position == 1) {
                    activity_signup.setVisibility(View.GONE);
                    rySendArea.setVisibility(View.VISIBLE);
                    ViewUtils.setViewMargins(viewpager, 0, 0, 0,
                            0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        appBarChannel.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                VlifeUtil.print("verticalOffset", verticalOffset);
                VlifeUtil.print("appBarLayout", appBarLayout.getHeight());
                VlifeUtil.print("ry_opertion", ryOpertion.getHeight());
                VlifeUtil.print("tab_layout", tabLayout.getHeight());
                VlifeUtil.print("head_ly", head_ly.getHeight());
                // verticalOffset is 0 when the bar is fully open and grows negative as it
                // collapses. Above the threshold the header fades in as |offset| / up_ly height *
                // 200; for example, -150 over 600 gives 50. Past the threshold it becomes almost
                // opaque (250) and the icons turn dark.
                if (verticalOffset > head_ly.getHeight() - appBarLayout.getHeight()) {
                    int progress = (int) ((new Float(Math.abs(verticalOffset)) / (new Float(up_ly.getHeight()))) * 200);
                    head_ly.getBackground().mutate().setAlpha(progress);
                    title_back_img.setColorFilter(getResources().getColor(R.color.white));
                    share_iv.setColorFilter(getResources().getColor(R.color.white));
                } else {
                    head_ly.getBackground().mutate().setAlpha(250);
                    title_back_img.setColorFilter(getResources().getColor(R.color.word3_color));
                    share_iv.setColorFilter(getResources().getColor(R.color.word3_color));
                }
            }
        });
        // Dialing happens in permissionSuccess under REQUEST_PHONE once CALL_PHONE is granted.
        phone_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permissions = {Manifest.permission.CALL_PHONE};
                requestPermission(permissions, REQUEST_PHONE);
            }
        });
        // Picks the target by the label bottomState wrote. "我的报名" opens the sign-up details for
        // the order id, and "立即报名" opens the sign-up form with the activity as JSON. Any other
        // label does nothing.
        submit_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tripActivity != null) {
                    String type = StringUtil.removeNull(submit_tv.getText().toString()).trim();
                    if (type.equals("我的报名")) {
                        Intent intent = new Intent(context, TravelActivitySignUpDetailsActivity.class);
                        intent.putExtra("tripActivityOrderId", tripActivity.getRegisterOrderId());
                        startActivity(intent);
                    } else if (type.equals("立即报名")) {
                        Intent intent = new Intent(context, TravelActivitySignUpActivity.class);
                        intent.putExtra("tripActivityJson", JSON.toJSONString(tripActivity));
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Back goes through back() and returns false instead of the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //返回的时候判断 是不是跟渠道
    private void back() {
        if (!"".equals(isShown) || !"".equals(ZingCommonConfig.BACK_STAGE)) {
            ZingCommonConfig.BACK_STAGE = "";
            Intent it = new Intent(context, SplashActivity.class);
            startActivity(it);
        }
        finish();
    }

    /**
     * Clips the recording to the range 0 to 0; the reset paths call this after clearDuration.
     */
    private void setMp3Remove() {
        mp3Record.clip(0, 0);
    }

    /**
     * Releases the shared audio player and clears both the global player and the static
     * AudioPlayerManager.player. It ends the 100 ms refresh and a recording still running, then
     * deletes ZingFileUtils' temp folder, which holds recordings, covers and compressed images, and
     * empties the mp3 clip before unregistering from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (MyApplication.playerManager != null) {
                MyApplication.playerManager.pause();
                MyApplication.playerManager.mediaPlayer.release();
                AudioPlayerManager.player = null;
                MyApplication.playerManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        removeRunnable();
        // A recording still in progress is ended and its encoder stopped before the temp folder is
        // deleted.
        if (soundRecordView != null && soundRecordView.isAcceptingSample()) {
            soundRecordView.endAcceptSample();
            mp3Record.stop();
        }
        ZingFileUtils.deleteDir();
        setMp3Remove();
        EventBus.getDefault().unregister(this);//注销
        // The draft is removed and the static field cleared only when backImpl exists and does not
        // report a send in progress (getIsSending() != 1); otherwise it is left for the ongoing
        // send.
        if (localSenseAccessor != null) {
            if (localSenseAccessor != null && localSenseAccessor.backImpl != null && localSenseAccessor.backImpl.getIsSending() != 1) {
                userManager.removeLocalSense(objectId.toString(), tripActivityId);
                localSenseAccessor = null;
            }
        }
    }

    /**
     * Reads the activity id (null becomes ""), disables send until there is something to post, and
     * starts the fetch; setData runs when the response arrives.
     */
    private void getDetailsData() {
        tripActivityId = StringUtil.removeNull(getIntent().getStringExtra("tripActivityId"));
        ViewUtils.setTextViewColorAndAllowClick(tvSendPost, this.getResources().getColor(R.color.zing_c5), false);
        BaseSubscriber<ResponseBody> subscriber = new BaseSubscriber<ResponseBody>(context, false) {
            @Override
            public void onNext(ResponseBody responseBody) {
                setData(responseBody);
            }
        };
        HttpUtils.execute(RestClient.getApiService(1).getActivityDetail(tripActivityId), subscriber);

    }

    /**
     * Continues only for a parsed response with code 0 and a trip activity; any other response
     * leaves the screen unfilled.
     */
    private void setData(ResponseBody body) {
        ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(body, context);
        if (zingResponse != null && zingResponse.getCode() == 0 && zingResponse.tripActivity != null) {
            // An activity without a channel gets an empty one, with no media mask and no limit on
            // posting, as the discussion fragment's own default.
            this.channel = zingResponse.channel != null ? zingResponse.channel : new Channel();
            this.tripActivity = zingResponse.tripActivity;
            // Without a channel config, mediaType keeps its earlier value.
            if (channel.channelConfig != null) {
                this.mediaType = channel.channelConfig.getMediaType();
            }
            // The draft is created through the handler's message 1, which runs on the main thread
            // after this method returns.
            Message msg = new Message();
            msg.what = 1;
            initViewHand.sendMessage(msg);
            if (tripActivity != null) {
                bottomState(tripActivity);
                // One carousel page per comma-separated entry, each turned into a web URL; a value
                // with no comma gives one page.
                String[] photo = StringUtil.removeNull(tripActivity.getPhoto()).split(",");
                imgList.clear();
                for (int i = 0; i < photo.length; i++) {
                    imgList.add(WebImageUtil.getWebImgutl(photo[i], 1));
                }
                mImageCheckAdapter = new ImageCheckAdapter(context, imgList);
                top_img_viewpager.setAdapter(mImageCheckAdapter);
                // The label starts at the first page, for example "1/4".
                img_index_tv.setText((1) + "/" + imgList.size());
                name_tv.setText(StringUtil.removeNull(tripActivity.getTitle()));
                // The tag row is only shown when tags exist, laid out horizontally.
                if (tripActivity.tags != null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    activity_tag_rv.setLayoutManager(layoutManager);
                    activity_tag_rv.setVisibility(View.VISIBLE);
                    TravelActivityTagAdapter travelActivityTagAdapter = new TravelActivityTagAdapter(context, Arrays.asList(tripActivity.tags));
                    activity_tag_rv.setAdapter(travelActivityTagAdapter);
                }
                // The owner supplies the avatar (with a placeholder), the name and the number the
                // phone button dials.
                if (tripActivity.owner != null) {
                    VlifeUtil.setDrawable(WebImageUtil.getWebImgutl(tripActivity.owner.getAvatar(), 0), R.drawable.zwt1_1, biz_photo, context);
                    biz_name_tv.setText(StringUtil.removeNull(tripActivity.owner.getUserName()));
                    callPhoneNumber = StringUtil.removeNull(tripActivity.owner.getTel());
                }
                // Participants in green over the limit, for example "12 / 30".
                String participantTotal_peopleLimitation = "<font color='#39cc7e'>" + tripActivity.getParticipantTotal() + "</font> <font color='#999999'>/</font> " + tripActivity.getPeopleLimitation();
                percent_tv.setText(Html.fromHtml(participantTotal_peopleLimitation));
                if (tripActivity.fromPlace != null) {
                    resort_tv.setText(StringUtil.removeNull(tripActivity.fromPlace.getName()));
                    // Tapping a place opens map navigation to its coordinates, with the name used
                    // for both labels; the destination below works the same way.
                    resort_tv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WidgetManager.getInstance().setMapNavigation(TravelActivityDetailActivity.this, tripActivity.fromPlace.getLat(),
                                    tripActivity.fromPlace.getLng(),
                                    tripActivity.fromPlace.getName(),
                                    tripActivity.fromPlace.getName());
                        }
                    });
                }
                if (tripActivity.destPlace != null) {
                    destination_tv.setText(StringUtil.removeNull(tripActivity.destPlace.getName()));
                    destination_tv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WidgetManager.getInstance().setMapNavigation(TravelActivityDetailActivity.this, tripActivity.destPlace.getLat(),
                                    tripActivity.destPlace.getLng(),
                                    tripActivity.destPlace.getName(),
                                    tripActivity.destPlace.getName());
                        }
                    });
                }
                // Both times come from timestamps, formatted as year-month-day hour:minute.
                stratTime_tv.setText(DateUtil.stampToDate(tripActivity.getBeginAt(), "yyyy-MM-dd HH:mm"));
                endTime_tv.setText(DateUtil.stampToDate(tripActivity.getEndAt(), "yyyy-MM-dd HH:mm"));
                // The expense note is shown with a red "注：" prefix only when it is non-empty.
                if (!StringUtil.removeNull(tripActivity.getExpenseDesc()).equals("")) {
                    String remarks = "<font color='#FF7474'>注：</font>";
                    remarks += tripActivity.getExpenseDesc();
                    remarks_tv.setText(Html.fromHtml(remarks));
                    remarks_tv.setVisibility(View.VISIBLE);
                } else {
                    remarks_tv.setVisibility(View.GONE);
                }
                // Expense type 0 shows "免费" (free) in a smaller font; any other type shows the
                // price.
                if (tripActivity.getExpenseType() == 0) {
                    price_tv.setText("免费");
                    price_tv.setTextSize(18);
                } else {
                    // The price is held in fen and shown in yuan, so 12950 shows as "¥129.5/人".
                    price_tv.setText("¥" + BigDecimal.valueOf(tripActivity.getExpensePrice(), 2).stripTrailingZeros().toPlainString() + "/人");
                    price_tv.setTextSize(25);
                }
                // Runs after channel is set, since the discussion fragment is given the channel in
                // its arguments.
                setupViewPager();
            }
        }
    }

    private void setupViewPager() {
        // The detail fragment takes the activity id; the discussion fragment gets the channel id,
        // the channel itself and the activity id through its arguments.
        mFragments.add(new TravelActivityDetailFragment(tripActivityId));
        travelActivitySenseFragment = new TravelActivitySenseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelid", channel.getId());
        bundle.putParcelable("channel", channel);
        bundle.putString("tripActivityId", tripActivityId);
        travelActivitySenseFragment.setArguments(bundle);
        mFragments.add(travelActivitySenseFragment);
        FragmentViewPageAdapter mAdapter = new FragmentViewPageAdapter(getSupportFragmentManager(), mFragments, tabTitles);
        viewpager.setAdapter(mAdapter);
        // A screen the system rebuilt (as after a rotation) shows the discussion it kept, not the
        // new one, so sends go to the kept one.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TravelActivitySenseFragment) {
                travelActivitySenseFragment = (TravelActivitySenseFragment) fragment;
            }
        }
        // Fixed, centered tabs; the selected tab and its indicator use mainc.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabTextColors(getResources().getColor(R.color.word3_color), getResources().getColor(R.color.mainc));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.mainc));
        viewpager.setCurrentItem(0);
    }

    /**
     * Binds listAll to the strip. Every tap recomputes the two buttons. Edit is enabled only for
     * exactly one selected item that is neither gif nor mp4 and not yet in the preview. OK is
     * enabled when at least one selected item is not yet previewed; for example, 3 selected with 2
     * already previewed enables it.
     */
    private void setAdapterData() {
        mAdapter = new HorizontalScrollViewAdapter(this, listAll);
        hzScrollView.initDatas(mAdapter);
        hzScrollView.setOnItemClickListener(new MySpeicailHorizontalScrollView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                int indexSelect = -1;//选中图片的索引
                //选中的图片个数,只对图片进行处理
                if (hzScrollView.getOperationList().size() > 0) {
                    indexSelect = hzScrollView.getOperationIndex(0);
                }
                //选中的图片个数为1张，并且为图片格式,--->编辑
                if (hzScrollView.getOperationList().size() == 1 && indexSelect >= 0) {
                    if (!listAll.get(indexSelect).get(MediaStore.Images.ImageColumns.MIME_TYPE).equals("image/gif") &&
                            !listAll.get(indexSelect).get(MediaStore.Images.ImageColumns.MIME_TYPE).equals("video/mp4") &&
                            hzScrollView.operationIsInPreviewArea(0) == 0) {
                        ViewUtils.setTextViewColorAndAllowClick(btnEdit, getResources().getColor(R.color.zing_c1), true);
                    } else {
                        ViewUtils.setTextViewColorAndAllowClick(btnEdit, getResources().getColor(R.color.zing_c5), false);
                    }
                } else {
                    ViewUtils.setTextViewColorAndAllowClick(btnEdit, getResources().getColor(R.color.zing_c5), false);
                }
                //选中图片在预览区的个数
                int indexInPreviewAreaNum = 0;
                for (int i = 0; i < hzScrollView.getOperationList().size(); ++i) {
                    if (hzScrollView.operationIsInPreviewArea(i) != 0) {
                        ++indexInPreviewAreaNum;
                    }
                }

                if (hzScrollView.getOperationList().size() == indexInPreviewAreaNum ||
                        hzScrollView.getOperationList().size() == 0) {
                    ViewUtils.setTextViewColorAndAllowClick(btnOk, getResources().getColor(R.color.zing_c5), false);
                } else {
                    ViewUtils.setTextViewColorAndAllowClick(btnOk, getResources().getColor(R.color.zing_c1), true);
                }

            }
        });
        // The grid shows the list the strip's getOperationList returns, so changePreviewApdater
        // notifies it after each change. It starts hidden.
        gridPreViewImgAdapter = new GridSensePreViewImgAdapter(this, hzScrollView.getOperationList(), 1);
        gridPreviewImg.setAdapter(gridPreViewImgAdapter);
        gridPreviewImg.setVisibility(View.GONE);
        // Tapping a grid photo detaches it from the draft and drops it. With none left the grid
        // hides, and so does the preview area unless audio is shown. With one left the view
        // switches to the single large image with its delete button.
        gridPreviewImg.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HashMap<String, String> map = hzScrollView.getOperationList().get(position);
                localSenseAccessor.unattachPhoto(map.get("fileUrl"), map.get("uploadUrl"));
                changePreviewApdater(0, position, "");
                if (hzScrollView.getOperationList().size() == 0) {
                    ViewUtils.setWidgetVisibility(gridPreviewImg, View.GONE);
                    if (llAudio.getVisibility() == View.GONE) {
                        ViewUtils.setWidgetVisibility(scrollPreviewArea, View.GONE);
                    }
                } else if (hzScrollView.getOperationList().size() == 1) {
                    ViewUtils.setWidgetVisibility(gridPreviewImg, View.GONE);
                    ViewUtils.setWidgetVisibility(btnDelImg, View.VISIBLE);
                    ViewUtils.setWidgetVisibility(viewImg, View.VISIBLE);
                    //音频按钮放在编辑完成的photo下面
                    setLlAudioBelow();
                }
            }
        });
    }

    /**
     * Maps state and registration to the button. State 0 is awaiting review and 1 is rejected,
     * both disabled. Below 3 the button offers sign-up or the user's sign-up. State 3 or 4 without
     * registration shows started or ended, disabled. Registered with state above 3 shows the
     * user's sign-up. For example, state 2 with registered 1 gives "我的报名", enabled. Registered
     * with state 3 matches no branch, so the label keeps its layout text.
     */
    private void bottomState(TripActivity tripActivity) {
        if (tripActivity.getState() == 0) {
            setUnavailable(submit_tv, "待审核");
        } else if (tripActivity.getState() == 1) {
            setUnavailable(submit_tv, "审核未通过");
        } else if (tripActivity.getRegistered() == 0 && tripActivity.getState() < 3) {
            setAvailable(submit_tv, "立即报名");
        } else if (tripActivity.getRegistered() == 1 && tripActivity.getState() < 3) {
            setAvailable(submit_tv, "我的报名");
        } else if (tripActivity.getRegistered() == 0 && tripActivity.getState() == 3) {
            setUnavailable(submit_tv, "活动已开始");
        } else if (tripActivity.getRegistered() == 0 && tripActivity.getState() == 4) {
            setUnavailable(submit_tv, "活动已结束");
        } else if (tripActivity.getRegistered() == 1 && tripActivity.getState() > 3) {
            setAvailable(submit_tv, "我的报名");
        }
    }

    /**
     * Gray background and text, label set, and disabled so taps do nothing.
     */
    private void setUnavailable(TextView tv, String str) {
        tv.setBackgroundColor(Color.parseColor("#EEEEEE"));
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setText(str);
        tv.setEnabled(false);
    }

    /**
     * Green background, white text, label set, enabled.
     */
    private void setAvailable(TextView tv, String str) {
        tv.setBackgroundColor(Color.parseColor("#39cc7e"));
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.setText(str);
        tv.setEnabled(true);
    }

    /**
     * Creates the local sense draft for this activity when a logged-in user profile exists. It
     * then applies the channel's media mask, when it has one. Runs on the main thread via message
     * what == 1, which setData sends.
     */
    Handler initViewHand = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1:
                    if (ApplicationProfileContext.getInstance().userProfile != null && !"".equals(ApplicationProfileContext.getInstance().userProfile) && ApplicationProfileContext.getInstance().userProfile.user != null) {
                        localSenseAccessor = userManager.createLocalSense(objectId.toString(), channel);
                    }
                    // Without a channel config the flags keep their true defaults.
                    if (channel.channelConfig != null) {
                        checkedMediaType(true);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The share SDK sees every result first, so share callbacks are handled whatever the
            // request code.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            Log.d("result", "onActivityResult");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The selector runs with single select, so the loop leaves the one picked path. It is
        // compressed into the temp folder and opened in the editor, which reports back through
        // HPEditorEvent.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            //获取返回的图片列表
            List<String> pathList = data.getStringArrayListExtra("result");
            String path = "";
            if (pathList != null) {
                for (String paths : pathList) {
                    path = paths;
                }
                Intent it = new Intent();
                String compressFilePath = ImageCompressUtils.saveBitmap(this, path, TravelCommonConfig.TEMP_BASE_FOLDER);
                it.putExtra("path", compressFilePath);
                it.setClass(context, HPEditorActivity.class);
                startActivity(it);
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
            ToastUtil.showToast(context, "正在保存图片");
        }
    }

    /**
     * flag 1 appends srcPath, 0 removes the item at index, and any other value (2 from the OK
     * button) only resizes. There is one 100 dp row per 3 items, rounded up. Two or four items use
     * 2 columns (200 dp), one item uses 100 dp, and the rest 300 dp with 3 columns. For example, 5
     * items give 2 rows: 200 dp high, 300 dp wide.
     */
    private void changePreviewApdater(int flag, int index, String srcPath) {
        if (flag == 1) {
            //添加到展示的集合中
            hzScrollView.addOpreationList(-1, 0, srcPath);
        } else if (flag == 0) {
            hzScrollView.removeOperationItem(index);
        }
        gridPreViewImgAdapter.notifyDataSetChanged();
        int lineNum = (int) Math.ceil((float) (hzScrollView.getOperationList().size()) / 3.0);
        //带外框的图片宽度
        ViewGroup.LayoutParams lp = gridPreviewImg.getLayoutParams();
        lp.height = DensityUtil.dip2px(this, 100) * lineNum;
        if (hzScrollView.getOperationList().size() == 2 || hzScrollView.getOperationList().size() == 4) {
            gridPreviewImg.setNumColumns(2);
            lp.width = DensityUtil.dip2px(this, 100) * 2;
        } else if (hzScrollView.getOperationList().size() == 1) {
            lp.width = DensityUtil.dip2px(this, 100);
            gridPreviewImg.setNumColumns(3);
        } else {
            lp.width = DensityUtil.dip2px(this, 100) * 3;
            gridPreviewImg.setNumColumns(3);
        }
        gridPreviewImg.setLayoutParams(lp);
    }

    /**
     * With showViewFlag true it shows and attaches the given type (0 photo, 1 sound, 2 video);
     * with false it detaches and hides it, and 3 clears all. Either way it then re-places the
     * audio row and recomputes the flags: from the channel mask for type 3, otherwise from the
     * draft.
     */
    public void showPreViewArea(boolean showViewFlag, int viewType) {
        if (hzScrollView.getOperationList().size() > 0) {
            ViewUtils.setTextViewColorAndAllowClick(btnEdit, getResources().getColor(R.color.zing_c5), false);
        } else {
            ViewUtils.setWidgetVisibility(gridPreviewImg, View.GONE);
        }
        if (showViewFlag) {
            ViewUtils.setWidgetVisibility(scrollPreviewArea, View.VISIBLE);
            switch (viewType) {
                case 0: //照片
                    ViewUtils.setWidgetVisibility(playVideo, View.GONE);
                    ViewUtils.setWidgetVisibility(btnDelVideo, View.GONE);
                    try {
                        // Each selected image not yet in the preview is attached under "photo/"
                        // plus its file name (for example "/sdcard/DCIM/a.jpg" becomes
                        // "photo/a.jpg"), then marked as previewed and given the key the draft
                        // returned.
                        for (int j = 0; j < hzScrollView.getOperationList().size(); ++j) {
                            HashMap<String, String> map2 = hzScrollView.getOperationList().get(j);
                            String pathId = map2.get("imgurl");
                            String urlStr = "photo/" + pathId.substring(pathId.lastIndexOf("/") + 1);
                            if (hzScrollView.operationIsInPreviewArea(j) == 0) {
                                String fileKey = localSenseAccessor.attachPhoto(urlStr, new BufferedInputStream(new FileInputStream(pathId)));
                                hzScrollView.setOperationInPreviewArea(j);
                                hzScrollView.setPreviewAreaFileUrl(j, fileKey, pathId);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }finally {
                        HashMap<String, String> map = hzScrollView.getOperationList().get(0);
                        String typeStr = map.get("imgurl");
                        String type = typeStr.substring(typeStr.lastIndexOf("."));
                        if (".gif".equals(type)) {
                            Glide.with(this).load(map.get("imgurl")).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewImg);
                        } else {
                            Glide.with(this).load(new File(map.get("imgurl"))).override(screenWidth / 2, screenWidth / 2).placeholder(R.mipmap.zing_default_img).into(viewImg);
                        }
                    }
                    // Several photos show as the grid; a single one shows as the large image with
                    // its own delete button.
                    gridPreviewImg.setVisibility(View.GONE);
                    ViewUtils.setWidgetVisibility(btnDelImg, View.GONE);
                    ViewUtils.setWidgetVisibility(viewImg, View.GONE);
                    if (hzScrollView.getOperationList().size() > 1) {
                        gridPreviewImg.setVisibility(View.VISIBLE);
                    } else {
                        ViewUtils.setWidgetVisibility(btnDelImg, View.VISIBLE);
                        ViewUtils.setWidgetVisibility(viewImg, View.VISIBLE);
                    }
                    try {
                        // This local reads a "soundFile" extra from the launching intent, not the
                        // field; when present, the audio row is shown too.
                        String soundFile = getIntent().getStringExtra("soundFile");
                        if (soundFile != null && !"".equals(soundFile)) {
                            ViewUtils.setWidgetVisibility(btnDelSound, View.VISIBLE);
                            ViewUtils.setWidgetVisibility(llAudio, View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1: //音频
                    ViewUtils.setWidgetVisibility(playVideo, View.GONE);
                    ViewUtils.setWidgetVisibility(btnDelVideo, View.GONE);
                    try {
                        // The upload key is "sound/" plus a new id, the file name and ".mp3", so
                        // record_5.mp3 becomes "sound/<id>record_5.mp3.mp3". The duration is
                        // allDuration in milliseconds, read and shown before clearDuration resets
                        // it.
                        String file = new File(soundFile).getName();
                        File myFile = new File(soundFile);
                        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(myFile));
                        ObjectId objectId = new ObjectId();
                        file = "sound/" + objectId.toString() + file + ".mp3";
                        localSenseAccessor.attachSound(file, (int) (mp3Record.allDuration * 1000), bis);
                        imgPlay.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                soundPlay.playSound(soundFile, imgPlay);
                            }
                        });
                        tvTimeLength.setText("" + ZingStringUtil.stringForTime((int) (mp3Record.allDuration * 1000)));
                        mp3Record.clearDuration();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ViewUtils.setWidgetVisibility(btnDelSound, View.VISIBLE);
                    ViewUtils.setWidgetVisibility(llAudio, View.VISIBLE);
                    break;
                case 2: //视频
                    ViewUtils.setWidgetVisibility(playVideo, View.VISIBLE);
                    ViewUtils.setWidgetVisibility(btnDelVideo, View.VISIBLE);
                    ViewUtils.setWidgetVisibility(btnDelImg, View.GONE);
                    ViewUtils.setWidgetVisibility(viewImg, View.GONE);
                    ViewUtils.setWidgetVisibility(btnDelSound, View.GONE);
                    ViewUtils.setWidgetVisibility(llAudio, View.GONE);
                    // The player is set up only after the image and sound previews are hidden,
                    // since a video post shows alone.
                    playVideo.setUp(mediaPath, 300, "");
                    break;
                default:
                    break;
            }
            // Any shown attachment enables sending.
            ViewUtils.setTextViewColorAndAllowClick(tvSendPost, this.getResources().getColor(R.color.zing_c1), true);
        } else {
            if (viewType == 0) {
                ViewUtils.setWidgetVisibility(btnDelImg, View.GONE);
                ViewUtils.setWidgetVisibility(viewImg, View.GONE);
            } else if (viewType == 1) {
                localSenseAccessor.unattachSound();
                ViewUtils.setWidgetVisibility(btnDelSound, View.GONE);
                ViewUtils.setWidgetVisibility(llAudio, View.GONE);
            } else if (viewType == 2) {
                ViewUtils.setWidgetVisibility(playVideo, View.GONE);
                ViewUtils.setWidgetVisibility(btnDelVideo, View.GONE);
                localSenseAccessor.unattachVideo();
            } else {
                ViewUtils.setWidgetVisibility(btnDelImg, View.GONE);
                ViewUtils.setWidgetVisibility(viewImg, View.GONE);
                ViewUtils.setWidgetVisibility(btnDelSound, View.GONE);
                ViewUtils.setWidgetVisibility(llAudio, View.GONE);
                ViewUtils.setWidgetVisibility(playVideo, View.GONE);
                ViewUtils.setWidgetVisibility(btnDelVideo, View.GONE);
                hzScrollView.clearOperationList();
            }

            // When no preview remains, the area hides, and send is disabled unless text is
            // present.
            if (llAudio.getVisibility() == View.GONE && viewImg.getVisibility() == View.GONE && playVideo.getVisibility() == View.GONE && gridPreviewImg.getVisibility() == View.GONE) {
                ViewUtils.setWidgetVisibility(scrollPreviewArea, View.GONE);
                if ("".equals(etSendText.getText().toString())) {
                    ViewUtils.setTextViewColorAndAllowClick(tvSendPost, this.getResources().getColor(R.color.zing_c5), false);
                }
            }
        }
        // Video players are released whenever the video preview is not shown.
        if (playVideo.getVisibility() == View.GONE) {
            clearVideoMedia();
        }
        //修改音频的布局
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llAudio.getLayoutParams();
        // With no large image, the audio row sits 5 px down; under an image it overlaps it by 15
        // dp.
        if (viewImg.getVisibility() == View.GONE) {
            params.setMargins(0, 5, 0, 0);
        } else {
            params.setMargins(0, DensityUtil.dip2px(this, -15f), 0, 0);
        }
        llAudio.setLayoutParams(params);
        // Only the clear-all case (type 3) returns to the channel mask; the others ask the draft
        // what may still be added.
        boolean initFlag = false;
        if (viewType == 3) {
            initFlag = true;
        }
        checkedMediaType(initFlag);
    }

    private void clearVideoMedia() {
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Takes a frame from the video as the player thumbnail and writes it as a JPEG at quality 10
     * into SDPATH under a "VID_" name. The video and cover are attached under "video/" plus their
     * file names, with the metadata duration in milliseconds. Any exception shows the
     * invalid-video toast and returns false; the stream and retriever are closed in finally.
     */
    private boolean setLocalSenseVedio(String mediaPath) {
        //获取第一帧图像的bitmap对象
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        FileOutputStream fos = null;
        File myCaptureFile = null;
        try {
            retriever.setDataSource(mediaPath);
            bitmap = retriever.getFrameAtTime();
            playVideo.thumbImageView.setImageBitmap(bitmap);
            File file = new File(ZingFileUtils.SDPATH);
            if (!file.exists()) {    //判断文件目录是否存在
                file.mkdirs();
            }
            String thumbName = file.getPath() + File.separator
                    + "VID_" + new ObjectId().toString() + PointUtil.clipping(hzScrollView.getCutRect(), hzScrollView.getCutRect(), bitmap.getWidth(), bitmap.getHeight(), 100) + ".jpg";
            myCaptureFile = new File(thumbName);
            // 创建文件输出流
            fos = new FileOutputStream(myCaptureFile);
            // 压缩并输出
            bitmap.compress(Bitmap.CompressFormat.JPEG, 10, fos);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String videourlStr = "video/" + new File(mediaPath).getName();
            String coverurlStr = "video/" + new File(thumbName).getName();
            localSenseAccessor.attachVideo(videourlStr, coverurlStr, Integer.parseInt(duration), new BufferedInputStream(new FileInputStream(new File(mediaPath))), new BufferedInputStream(new FileInputStream(new File(thumbName))));
            return true;
        } catch (Exception e) {
            LogErrorInfo(2, 0);
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Confirms discarding the recording. It ends a recording still in progress, and gives up if
     * the view keeps accepting samples. It then stops playback, stops the refresh, resets the
     * duration, clip and panel, and returns to the composer.
     */
    private void showdialog() {
        View view = getLayoutInflater().inflate(R.layout.zing_dialog_chanel_check_giveup, null);
        final Dialog mdDialog = ZingDialogUtil.createCustomDialog(context, view);
        Button btnNo = (Button) view.findViewById(R.id.btn_no);
        Button btnYes = (Button) view.findViewById(R.id.btn_yes);
        btnNo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mdDialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundRecordView.isAcceptingSample()) {
                    soundRecordView.endAcceptSample();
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
     * One handler for every composer control, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_alpha:
                setSendViewVisibility(rySendArea);
                break;
            case R.id.tv_photo:   //调用图片选择框
                updatePhoto();
                break;
            case R.id.tv_photograph:
                String[] permissionsTwo = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,};
                requestPermission(permissionsTwo, REQUEST_PHOTOGRAPH);
                break;
            case R.id.btn_ok://确认选择缓存图片
                // Index of the first selected item. When nothing is selected (-1) or the item is
                // not an mp4, every selection is checked as a decodable bitmap. The first failure
                // shows its 1-based position and stops; otherwise the photos are previewed and
                // attached.
                int indexSelect = hzScrollView.getOperationIndex(0);
                if (indexSelect == -1 || !(listAll.get(indexSelect).get(MediaStore.Images.ImageColumns.MIME_TYPE).equals("video/mp4"))) {//点击的不是视频的时候
                    boolean noEror = true;
                    for (int i = 0; i < hzScrollView.getOperationList().size(); ++i) {
                        if (!BitmapUtils.checkBitmapNotNull(hzScrollView.getOperationList().get(i).get("imgurl"))) {
                            LogErrorInfo(1, i + 1);
                            noEror = false;
                            break;
                        }
                    }
                    if (noEror) {
                        changePreviewApdater(2, -1, "");
                        showPreViewArea(true, 0);
                        setLlAudioBelow();
                    } else {
                        return;
                    }
                } else {//点击的是视频的时候
                    // A selected video replaces the whole selection and is attached from its
                    // "_data" path; a failed attach leaves the OK button and panel as they were.
                    hzScrollView.clearOperationList();
                    mediaPath = listAll.get(indexSelect).get("_data");
                    if (!setLocalSenseVedio(mediaPath)) {
                        return;
                    } else {
                        showPreViewArea(true, 2);
                    }
                }
                ViewUtils.setTextViewColorAndAllowClick(btnOk, this.getResources().getColor(R.color.zing_c5), false);
                this.setSendViewVisibility(rySendArea);
                break;
            case R.id.btn_del_video:
                mediaPath = "";
                showPreViewArea(false, 2);
                break;
            case R.id.btn_del_img:
                // Only the single-image view shows this button, so item 0 is the shown photo; it
                // is detached, removed, and its preview hidden.
                HashMap<String, String> map = hzScrollView.getOperationList().get(0);
                localSenseAccessor.unattachPhoto(map.get("fileUrl"), map.get("uploadUrl"));
                changePreviewApdater(0, 0, "");
                showPreViewArea(false, 0);
                break;
            case R.id.btn_del_sound:
                // Clearing the path before hiding means the row shows no stale file;
                // showPreViewArea detaches the sound from the draft.
                soundFile = "";
                showPreViewArea(false, 1);
                break;
            // Toggles playback of the saved recording. While it plays, record, delete, return and
            // confirm are disabled and the timer shows the playback position; stopping restores
            // them and ends the refresh.
            case R.id.btn_play_pause:    //播放
                if (soundRecordView.isPlaying()) {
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
                    //更新录音时间的函数
                    myHandler.postDelayed(updateRunnable, 100);
                }
                break;
            case R.id.btn_tape_pause:
                // Stopping checks that the view really stopped accepting samples before stopping
                // the encoder and writing the file. Starting only begins encoding and the 100 ms
                // refresh if the view accepted the start.
                if (soundRecordView.isAcceptingSample()) {//录制中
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
                } else {//开始录制
                    soundRecordView.beginAcceptSample();
                    if (soundRecordView.isAcceptingSample()) {
                        mp3Record.start(false);
                        soundRecordView.beginAcceptSample();
                        setButtonBackground(btnPlayPause, R.mipmap.zing_release_recording_playgray, false);
                        setButtonBackground(btnRemove, R.mipmap.zing_release_recording_deletegray, false);
                        btnReturn.setEnabled(false);
                        ViewUtils.setTextViewColorAndAllowClick(btnSure, this.getResources().getColor(R.color.zing_c5), false);
                        btnTapePause.setTapeClicked(true);
                        //更新录音时间的函数
                        myHandler.postDelayed(updateRunnable, 100);
                    }
                }
                break;
            // Discards the recording and resets the panel without leaving it.
            case R.id.btn_remove:    //删除录音按钮
                mp3Record.clearDuration();
                setMp3Remove();
                btnTapePause.setInitFlag(true);
                setInitVioce();
                break;
            case R.id.btn_return:
                // Asks for confirmation only when something has been recorded; otherwise it goes
                // straight back to the composer.
                if (mp3Record != null && mp3Record.allDuration > 0) {
                    showdialog();
                } else {
                    setSendViewVisibility(rySendArea);
                }
                break;
            // showPreViewArea(true, 1) runs last and reads mp3Record.allDuration and soundFile for
            // the attachment; the duration is only cleared inside that call, after it is used.
            case R.id.btn_sure:
                removeRunnable();
                setMp3Remove();
                btnTapePause.setInitFlag(true);
                setInitVioce();
                setSendViewVisibility(rySendArea);
                showPreViewArea(true, 1);
                break;
            case R.id.tv_click_tape:
                String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,};
                requestPermission(permissions, REQUEST_SOUND);
                break;
            case R.id.tv_click_vedio:
                String[] permissionsCopy = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,};
                requestPermission(permissionsCopy, REQUEST_VEDIO);
                break;
            case R.id.btn_edit://编辑
                // The selected file must decode before editing. The buttons and selection are then
                // reset, and a compressed copy is opened in the editor, whose result returns
                // through HPEditorEvent.
                indexSelect = hzScrollView.getOperationIndex(0);
                if (!BitmapUtils.checkBitmapNotNull(listAll.get(indexSelect).get("_data"))) {
                    LogErrorInfo(1, 1);
                    return;
                }
                ViewUtils.setTextViewColorAndAllowClick(btnEdit, this.getResources().getColor(R.color.zing_c5), false);
                ViewUtils.setTextViewColorAndAllowClick(btnOk, this.getResources().getColor(R.color.zing_c5), false);
                hzScrollView.clearOperationList();
                String path = "";
                String compressFilePath = ImageCompressUtils.saveBitmap(this, listAll.get(indexSelect).get("_data"), TravelCommonConfig.TEMP_BASE_FOLDER);
                path = compressFilePath;
                Intent it = new Intent();
                it.setClass(context, HPEditorActivity.class);
                it.putExtra("path", path);
                startActivity(it);
                break;
            // Requires a login token. The storage permission request reuses resultVedio as its
            // code, and permissionSuccess answers it by opening the attachment menu or the
            // keyboard.
            case R.id.post_img:
                if (MyApplication.getTokenServer() != null && !"".equals(MyApplication.getTokenServer())) {
                    String[] permissionsSix = {Manifest.permission.WRITE_EXTERNAL_STORAGE,};
                    requestPermission(permissionsSix, resultVedio);
                } else {
                    Intent loginIntent = new Intent(this.context, LoginActivity.class);
                    this.context.startActivity(loginIntent);
                }
                break;

        }
    }

    /**
     * Shows one bottom panel (recorder, composer or attachment menu) and hides the other two,
     * along with the dimming overlay. When the channel's permission has post == 0, it only hides
     * the composer and shows nothing.
     */
    private void setSendViewVisibility(ViewGroup vieGroup) {
        //当前渠道发言权限限制
        if (channel.channelPermission != null && channel.channelPermission.getPost() == 0) {
            ViewUtils.setWidgetVisibility(rySendArea, View.GONE);
        } else {
            if (vieGroup != llTap) {
                ViewUtils.setWidgetVisibility(llTap, View.GONE);
            }
            if (vieGroup != rySendArea) {
                ViewUtils.setWidgetVisibility(rySendArea, View.GONE);
            }
            if (vieGroup != rlClickPlus) {
                ViewUtils.setWidgetVisibility(rlClickPlus, View.GONE);
            }
            vAlpha.setVisibility(View.VISIBLE);
            setLlAudioBelow();
            ViewUtils.setWidgetVisibility(vieGroup, View.VISIBLE);
        }
    }

    //音频按钮放图片下面
    private void setLlAudioBelow() {
        // Only applies while previews are visible. The audio row's params are replaced with
        // match-parent ones placed below the large image if shown, else below the grid, which also
        // drops its earlier margins.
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
     * Flag 1 names the bad image by its 1-based position; flag 2 reports an invalid video; any
     * other flag shows nothing.
     */
    private void LogErrorInfo(int logFlag, int index) {
        if (logFlag == 1) {
            ToastUtil.showToast(context, "第" + index + "图片为无效图片！");
        } else if (logFlag == 2) {
            ToastUtil.showToast(context, "该视频为无效视频！");
        }
    }

    private void updatePhoto() {
        // One image at a time, without crop or camera; the 9 limit only applies if multi-select is
        // turned on.
        ImgSelConfig config = new ImgSelConfig.Builder(context, loader)
                .multiSelect(false)
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                .needCamera(false)
                .maxNum(9)
                .build();
        ImgSelActivity.startActivity(this, config, REQUEST_IMAGE);
    }

    /**
     * Writes each sample's mp3Data in order into "record_<millis>.mp3" under SDPATH, creating the
     * folder when missing. The path is returned even if writing failed, and the stream is closed
     * in finally.
     */
    private String saveFile(List<Mp3Record.Mp3AudioSample> samples) {
        //获取文件名 ，时间戳

        File file = new File(ZingFileUtils.SDPATH);
        if (!file.exists()) {    //判断文件目录是否存在
            file.mkdirs();
        }
        String path = file.getPath() + File.separator
                + "record_" + System.currentTimeMillis() + ".mp3";
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(new File(path));
            for (Mp3Record.Mp3AudioSample sample : samples) {
                outputStream.write(sample.mp3Data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }

    /**
     * The background changes and the enabled state follows isClicke, so gray icons pair with
     * false.
     */
    private void setButtonBackground(Button btn, int pathid, boolean isClicke) {
        btn.setBackgroundResource(pathid);
        btn.setEnabled(isClicke);
    }

    private void setImgBackground(ImgMyProgressBar img, int pathid) {
        img.setBackgroundResource(pathid);
        // Redraws right away so the new progress background shows within the 100 ms refresh.
        img.invalidate();//make sure the view repaint immediately
    }

    private void setImgMyProgressBarEnabled(ImgMyProgressBar img, boolean isClicke) {
        img.setEnabled(isClicke);
    }

    /**
     * App Indexing API action for this page.
     */
    public Action getIndexApiAction() {
        // Describes this page as a view action for App Indexing.
        Thing object = new Thing.Builder()
                .setName("ChannelFragment Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder("http://schema.org/ViewAction")
                .setObject(object)
                .setActionStatus("http://schema.org/CompletedActionStatus")
                .build();
    }

    //点击空白位置，隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, the keyboard is hidden when the focus is an EditText and the touch falls
        // outside it. The press is then dispatched normally; if that throws, it goes to the window
        // dispatch below like every other event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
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
     * Bounds are strict and use the box's window position. For example, a box at (40, 300) sized
     * 600 by 100 keeps the keyboard for a touch at (100, 350) and hides it for (100, 420). A focus
     * that is not an EditText never hides it.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Every storage-dependent action first checks that external storage is mounted and toasts
     * otherwise. The attachment case opens the keyboard instead of the menu when no media type is
     * allowed. A SecurityException from dialing is swallowed.
     */
    @Override
    public void permissionSuccess(int i) {
        super.permissionSuccess(i);
        switch (i) {
            case REQUEST_PHOTOGRAPH://打开拍照界面
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent intentPhotoGraph = new Intent();
                    intentPhotoGraph.setClass(context, PhotoGraphActivity.class);
                    startActivity(intentPhotoGraph);
                } else {
                    ToastUtil.showToast(this, "没有储存卡");
                }
                break;
            case REQUEST_SOUND://打开录音区域
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    setSendViewVisibility(llTap);
                } else {
                    ToastUtil.showToast(this, "没有储存卡");
                }
                break;
            case REQUEST_VEDIO://打开视频录制界面
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent it = new Intent();
                    it.setClass(context, VedioActivity.class);
                    startActivityForResult(it, resultVedio);
                } else {
                    ToastUtil.showToast(this, "没有储存卡");
                }
                break;
            case resultVedio: //打开附件选择区域
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    if (!canPoto && !canSound && !canVedio) {
                        ViewUtils.setEditViewOnfoucusAndPopSoftKeyboard(context, etSendText);
                    } else {
                        setSendViewVisibility(rlClickPlus);
                    }
                } else {
                    ToastUtil.showToast(this, "没有储存卡");
                }
                break;
            case REQUEST_PHONE: //拨打电话
                try {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callPhoneNumber));
                    startActivity(intent);
                } catch (SecurityException e) {
                }
                break;
            default:
        }
    }

    /**
     * 分享
     */
    private void share() {
        // Opens the share panel for this activity, keyed by tripActivityId.
        UMConfig.getInstance().openShare(this, "LightTravel", "TripActivityDetail", tripActivityId, null);
    }

    //轮播图适配器
    class ImageCheckAdapter extends PagerAdapter {
        List<String> imgList;
        Context context;

        public ImageCheckAdapter(Context context, List<String> mList) {
            this.context = context;
            imgList = mList;
        }


        @Override
        public int getCount() {
            return imgList.size();
        }


        @Override
        public View instantiateItem(final ViewGroup container, final int position) {

            ImageView photoView = new ImageView(container.getContext());
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try {
                Picasso.with(context).load(imgList.get(position)).into(photoView);
            } catch (Exception e) {
                Picasso.with(context).load(R.drawable.zwt3_2).into(photoView);
            }
            photoView.setId(position);
            photoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ImageCheckActivity.class);
                    intent.putExtra("urls", JSON.toJSONString(imgList));
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            });
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }


}
