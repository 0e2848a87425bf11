/*
 * Runs a chat room screen that loads room configuration and message history over HTTP, joins the
 * LeanCloud conversation named there, and lists messages from mlist. Text, trip plans, voice,
 * photos, picked images and videos all end in sendMsg; media first goes through uploadFile, which
 * uploads to OSS and sends the returned paths. Incoming messages arrive through EventBus and are
 * appended to the same list. The url field is a paging cursor, and pull-to-refresh prepends older
 * pages. onDestroy unregisters, quits the conversation, closes the client and notifies the server.
 */
package com.travel.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.bumptech.glide.Glide;
import com.google.protobuf.nano.MessageNano;
import com.travel.adapter.ChatAdapter;
import com.travel.config.TravelCommonConfig;
import com.travel.config.TravelHttpClinetConfig;
import com.travel.utils.TravelFileUtils;
import com.travel.utils.TravelFormatDataUtil;
import com.travel.utils.ViewOperationUtils;
import com.travel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.travel.utils.http.RestClient;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.ToastUtil;
import com.yuyh.library.imgsel.ImageCompressUtils;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.ralravel.adapter.HorizontalScrollViewAdapter;
import com.ralravel.adapter.recyclerview.base.OnChatItemPlayVoiceClickLisnter;
import com.ralravel.audio.Mp3Record;
import com.ralravel.custom.MySpeicailHorizontalScrollView;
import com.ralravel.custom.ObjectId;
import com.ralravel.custom.customrecyclerview.WrapContentLinearLayoutManager;
import com.ralravel.leancloud.MessageEvent;
import com.ralravel.leancloud.manager.AVImClientManager;
import com.ralravel.model.protobuf.composite.nano.TalkMessage;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;
import com.ralravel.utils.BitmapUtils;
import com.ralravel.utils.alioss.OSSTransferTask;
import com.ralravel.utils.alioss.OssCallback;
import com.ralravel.utils.alioss.OssUploadFiles;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 聊天界面
 */

public class ChatActivity extends BaseActivity implements
        Mp3Record.Callback,OnChatItemPlayVoiceClickLisnter {
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.post_et)
    EditText etSend;
    @Bind(R.id.ll_post)
    LinearLayout llPost;
    @Bind(R.id.ll_progress)
    LinearLayout llProgress;
    @Bind(R.id.ll_send_file_area)
    LinearLayout llSendFileArea;
    @Bind(R.id.swipe_chat)
    SwipeRefreshLayout swipeChat;
    @Bind(R.id.recycleview_chat)
    RecyclerView recyclerViewChat;
    @Bind(R.id.rl_voice)
    RelativeLayout rlVoice;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.hz_scrollview)
    MySpeicailHorizontalScrollView hzScrollView;
    @Bind(R.id.post_img)
    ImageView imgSend;
    @Bind(R.id.tv_voice_info)
    TextView tvVoiceInfo;
    @Bind(R.id.img_voice_info)
    ImageView imgVoiceInfo;
    @Bind(R.id.tv_audio)
    TextView tvAudio;
    @Bind(R.id.btn_ok)
    Button btnOk;
    /**
     * Request codes shared by requestPermission, permissionSuccess and onActivityResult. The video
     * code serves both the camera permission step and the recorder result.
     */
    private final int RESULT_VIDEO = 4;
    private final static int SEL_IMAGE = 2;
    private final static int REQUEST_THUMBNAIL = 3;
    private HorizontalScrollViewAdapter hzScrollAdapter; //水平滚动条适配器
    private String conversationId = "", clientId = ""; //房间id和客户端id
    /**
     * Touch Y threshold for cancelling a voice message. Y is relative to the hold-to-talk view, so
     * -200 means the finger slid more than 200 pixels above its top edge.
     */
    private int undoNum = -200;//取消发送
    private int reward = 0;
    /**
     * Set from the trip picker result; sendMsg passes it into every message it builds.
     */
    private TripPlan tripPlan;
    /**
     * Backing list of chatAdapter, oldest message first: history pages are prepended, and sent or
     * received messages are appended.
     */
    private List<TalkMessage> mlist = new ArrayList<>();
    /**
     * Index into listAll of the single selected gallery item, or -1 for none.
     */
    private int hzSlectedPosition = -1; //水平滚动条选择图片位置
    private LinearLayoutManager linearLayoutManager = null;
    private ChatAdapter chatAdapter;
    private AVIMConversation imConversation;  //会话模型，用来关闭会话
    /**
     * Image maps first, then video maps, then re-sorted by descending _id in initData. Its indexes
     * are the positions the horizontal strip reports.
     */
    private List<HashMap<String, String>> listAll; //所有的视频、图片
    private List<HashMap<String, String>> listVedio; //视频
    private List<HashMap<String, String>> listImg;  //图片
    private Mp3Record mp3Record;
    /**
     * Thumbnail loader handed to the image picker; each picker cell is loaded at 120 dp square.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .override(DensityUtil.dip2px(context, 120), DensityUtil.dip2px(context, 120))
                    .into(imageView);
        }
    };
    /**
     * Relative path of the next history request. It starts at the config endpoint and is replaced
     * by each response's next value; null or empty means no more pages.
     */
    private String url = "chatroom/vlifetrip/config";
    /**
     * Adapter position of the voice item last tapped for playback, or -1.
     */
    public int voicePosition = -1;  //声音播放的位置
    @OnClick({R.id.tv_send, R.id.post_img, R.id.view_empty_area, R.id.tv_photo, R.id.img_sound, R.id.tv_photograph,
            R.id.tv_click_vedio, R.id.tv_click_tape, R.id.btn_ok, R.id.title_back_img})
    void click(View view) {
        if (view.getId() == R.id.tv_click_tape) { //选择行程
            Intent mIntent = new Intent();
            mIntent.setClass(this, ChatTravelPlanActivity.class);
            startActivityForResult(mIntent, 1);
        } else if (view.getId() == R.id.tv_click_vedio) { //视频拍摄
            requestPermission(new String[]{Manifest.permission.CAMERA}, RESULT_VIDEO);
        } else if (view.getId() == R.id.tv_photograph) { //拍摄图片
            requestPermission(new String[]{Manifest.permission.CAMERA}, REQUEST_THUMBNAIL);
        } else if (view.getId() == R.id.btn_ok) { //底部水平滚动区域确定发送
            // Nothing happens when no strip item is selected.
            if (hzSlectedPosition != -1) {
                String filePath = listAll.get(hzSlectedPosition).get("_data");
                // Map keys are MediaStore column names filled in getContentProvider. An exact
                // video/mp4 type is sent as video (type 3); every other entry takes the image path
                // (type 1).
                if (listAll.get(hzSlectedPosition).get("mime_type").equals("video/mp4")) {  //视频
                    uploadFile(3, filePath);
                } else {
                    //检测图片是否有效
                    if (!BitmapUtils.checkBitmapNotNull(filePath)) {
                        ToastUtil.showToast(this, "图片无效,请选择有效的图片！");
                        return;
                    } else {
                        // Non-GIF images are recompressed into the temp folder before upload;
                        // paths containing .gif are uploaded as they are.
                        if (!filePath.contains(".gif"))
                            filePath = ImageCompressUtils.saveBitmap(this, filePath, TravelCommonConfig.TEMP_BASE_FOLDER);
                        uploadFile(1, filePath);
                    }
                }
            }
        } else if (view.getId() == R.id.img_sound) { //录音
            requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 6);
        } else if (view.getId() == R.id.tv_photo) { //选择照片区域
            // Single-select picker without crop or in-grid camera; its result returns under
            // SEL_IMAGE.
            ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
                    // 是否多选
                    .multiSelect(false)
                    .cropSize(1, 1, 200, 200)
                    .needCrop(false)
                    .needCamera(false)
                    .maxNum(9)
                    .build();
            ImgSelActivity.startActivity(this, config, SEL_IMAGE);
        } else if (view.getId() == R.id.title_back_img) { //返回按钮
            // Back first closes the attachment panel if it is open, and finishes the activity only
            // when the text bar is showing.
            if (llSendFileArea.getVisibility() == View.VISIBLE)
                changeSendVisibleArea(llPost);
            else
                finish();
        } else if (view.getId() == R.id.post_img) { //选择图片容器
            ViewOperationUtils.hindSoftInputFromWindow(this, etSend);
            changeSendVisibleArea(llSendFileArea);          //底部弹起区域
        } else if (view.getId() == R.id.view_empty_area) {  //空白区域
            changeSendVisibleArea(llPost);
        } else if (view.getId() == R.id.tv_send) {      //发消息
            ViewOperationUtils.hindSoftInputFromWindow(this, etSend);
            String strSend = etSend.getText().toString();
            // Empty text is rejected. Otherwise the button stays disabled until sendMsg's callback
            // or catch re-enables it, so the same text cannot be sent twice while a request is
            // pending.
            if ("".equals(strSend)) {
                ToastUtil.showToast(this, "请输入文字");
            } else {
                tvSend.setEnabled(false);
                sendMsg(0, strSend, "", 0);  //发消息
            }
        }
    }
    @OnTextChanged(R.id.post_et)
    void textChanged(CharSequence charSequence) {
        ViewOperationUtils.deleteExtraSpace(charSequence, etSend);
        String strSend = charSequence.toString();
        if (!"".equals(strSend)) {
            onlyShowOneView(0);
        } else {
            onlyShowOneView(1);
        }

    }
    //按住说话
    @OnTouch(R.id.tv_audio)
    boolean touch(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //开始录音
                mp3Record.clearDuration();
                mp3Record.start(true);
                rlVoice.setVisibility(View.VISIBLE);
                tvVoiceInfo.setText("手指上滑，取消发送");
                imgVoiceInfo.setImageResource(R.mipmap.trip_chat_microphone);
                break;
            case MotionEvent.ACTION_UP:
                mp3Record.stop(); //结束录音
                // Released above the cancel threshold: the recording is stopped and discarded.
                if (event.getY() < undoNum) {  //取消发送
                    ToastUtil.showToast(this, "取消发送");
                } else {
                    // Needs more than one second and more than one sample; for example, a 0.8
                    // second press only shows the too-short toast.
                    if (mp3Record.allDuration > 1.0f && mp3Record.getSamples().size() > 1) {
                        ObjectId objectId = new ObjectId();     //生成id做文件名
                        String localSoundPath = objectId.toString() + ".mp3";     //声音发送路径
                        //在本地文件中创建文件
                        if (TravelFileUtils.saveFile(localSoundPath, mp3Record.getSamples())) {     //byte[]
                            // The saved name is relative, so the upload path prepends the temp
                            // folder, which onDestroy deletes.
                            uploadFile(2, TravelCommonConfig.TEMP_BASE_FOLDER + localSoundPath);        //上传声音文件
                            ToastUtil.showToast(this, "正在发送");
                        } else {
                            ToastUtil.showToast(this, "录音保存失败");
                        }
                    } else {
                        ToastUtil.showToast(this, "时间不大于1秒");
                    }
                }
                rlVoice.setVisibility(View.GONE);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY();
                // Move only updates the overlay hint; the cancel decision is taken again on
                // release.
                if (event.getY() < undoNum) {
                    tvVoiceInfo.setText("松开，取消发送");
                    imgVoiceInfo.setImageResource(R.mipmap.trip_chat_undo);
                } else {
                    tvVoiceInfo.setText("手指上滑，取消发送");
                    imgVoiceInfo.setImageResource(R.mipmap.trip_chat_microphone);
                }
                break;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_chat);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
    }
    /**
     * 0 shows the text send button and any other value the attachment icon; both are hidden first,
     * so exactly one ends up visible.
     */
    private void onlyShowOneView(int num) {
        tvSend.setVisibility(View.GONE);
        imgSend.setVisibility(View.GONE);
        if (num == 0)
            tvSend.setVisibility(View.VISIBLE);
        else
            imgSend.setVisibility(View.VISIBLE);
    }
    /**
     * 获取聊天配置信息
     */
    private void getChatConfigHttp(final boolean isRefresh) {
        if (url != null && !"".equals(url)) {
            final String dataurl = TravelHttpClinetConfig.ZING_SERVER_URL + url;
            HttpUtils.execute(RestClient.getApiService(1).getChatCreateHttp(dataurl), new BaseSubscriber<ResponseBody>() {
                @Override
                public void onCompleted() {
                }
                @Override
                public void onNext(ResponseBody body) {
                    ZingResponse zingResponse = TravelFormatDataUtil.getDataForByte(body);
                    swipeChat.setRefreshing(false);
                    llProgress.setVisibility(View.GONE);

                    // A non-zero code shows the server error, while a null parse result only hides
                    // the spinner.
                    if (zingResponse != null && zingResponse.getCode() == 0) {
                        url = zingResponse.getNext();
                        if (isRefresh) {   //第一次进来、获取聊天配置信息、返回的clientid和聊天室id 用于加入房间
                            if (zingResponse.chatConfig != null) {
                                // Arrays.asList wraps the protobuf array, so reverse reorders that
                                // array in place before display.
                                List<TalkMessage> talkMessages = Arrays.asList(zingResponse.chatConfig.talkMessages);
                                Collections.reverse(talkMessages);
                                conversationId = zingResponse.chatConfig.getConversationId();
                                clientId = zingResponse.chatConfig.getClientId();
                                // Joining is skipped when the config holds no client id; onDestroy
                                // uses the same test before quitting.
                                if (!"".equals(clientId))  //加入聊天室房间
                                    joinInChat();
                                mlist.clear();
                                mlist.addAll(talkMessages);
                                chatAdapter.notifyDataSetChanged();
                                toBottom();
                            }
                        } else {
                            List<TalkMessage> talkMessages = Arrays.asList(zingResponse.talkMessages);
                            Collections.reverse(talkMessages);
                            mlist.addAll(0, talkMessages);
                            // Prepending keeps the reading position. For example, 20 older
                            // messages go to positions 0–19, and the list scrolls so item 19, the
                            // last inserted, is at the top.
                            chatAdapter.notifyItemRangeInserted(0, talkMessages.size());
                            linearLayoutManager.scrollToPositionWithOffset(talkMessages.size() - 1, 0);
                        }
                    } else if (zingResponse != null) {
                        ToastUtil.showToast(ChatActivity.this, zingResponse.getError());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    swipeChat.setRefreshing(false);
                    llProgress.setVisibility(View.GONE);
                    ToastUtil.showToast(ChatActivity.this, "加载失败，请稍后重试");
                }

            });
        } else {
            swipeChat.setRefreshing(false);
            ToastUtil.showToast(this, "没有更多了");
        }

    }
    /**
     * 加入房间
     */
    private void joinInChat() {
        AVIMClient avimClient = AVIMClient.getInstance(clientId);
        avimClient.open(new AVIMClientCallback() {
            @Override
            public void done(AVIMClient avimClient, AVIMException e) {
                if (e == null) {
                    imConversation = avimClient.getConversation(conversationId);
                    imConversation.join(null);
                }
            }
        });
    }
    /**
     * Scrolls to the last item and stacks from the end, so the newest message stays at the bottom
     * as items are added.
     */
    private void toBottom() {
        linearLayoutManager.scrollToPositionWithOffset(chatAdapter.getItemCount() - 1, 0);
        linearLayoutManager.setStackFromEnd(true);
    }
    /**
     * 发送消息
     */
    private void sendMsg(final int messageType, String msg, String fileicon, float duration) {
        AVIMMessage message = AVImClientManager.setAVIMMessage(messageType, msg, fileicon, duration, tripPlan);
        try {
            final TalkMessage talkMessage = TalkMessage.parseFrom(Base64.decode(message.getContent().getBytes(), Base64.NO_WRAP));
            RequestBody body = RequestBody.create(MediaType.parse("application/x-zing1.1"),
                    MessageNano.toByteArray(talkMessage));
            HttpUtils.execute(RestClient.getApiService2(1).sendMessag(body), new BaseSubscriber<ResponseBody>() {
                @Override
                public void onCompleted() {
                }
                @Override
                public void onError(Throwable e) {
                    mp3Record.clearDuration();
                    // Only text sends disable the button, so only they re-enable it.
                    if (messageType == 0) {
                        tvSend.setEnabled(true);
                    }
                    llProgress.setVisibility(View.GONE);
                    ToastUtil.showToast(ChatActivity.this, "当前网络异常，请稍后重试！");
                }
                @Override
                public void onNext(ResponseBody responseBody) {
                    mp3Record.clearDuration();
                    onlyShowOneView(0);
                    if (messageType == 0) {
                        tvSend.setEnabled(true);
                    }
                    etSend.setText("");
                    llProgress.setVisibility(View.GONE);
                    ZingResponse zingResponse = TravelFormatDataUtil.getDataForByte(responseBody);
                    if (zingResponse != null && zingResponse.getCode() == 0) {
                        if (reward > 0) {
                            ToastUtil.showToast(ChatActivity.this, "聊天奖励" + reward + "元！");
                            reward = 0;
                        }
                        changeSendVisibleArea(llPost);
                        onlyShowOneView(1);
                        mlist.add(talkMessage);
                        chatAdapter.notifyItemInserted(mlist.size() - 1);
                        toBottom();
                    } else if (zingResponse != null) {
                        ToastUtil.showToast(ChatActivity.this, zingResponse.getError());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (messageType == 0) {
                tvSend.setEnabled(true);
            }
        }


    }
    //发送成功的初始化数据
    private void sendSuccessInitData() {
        etSend.setText("");
        if (hzSlectedPosition >= 0) {
            hzScrollView.clearOperationList();
            btnOk.setTextColor(getResources().getColor(R.color.zing_c5));
        }
        hzSlectedPosition = -1;
    }
    //改变区域的显示事件
    private void changeSendVisibleArea(View view) {
        view.setVisibility(View.VISIBLE);
        if (view != llSendFileArea) {
            llSendFileArea.setVisibility(View.GONE);
        } else if (view != llPost) {
            llPost.setVisibility(View.GONE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    /**
     * Order matters: the recorder and adapter exist before any callback can use them, media lists
     * are filled and sorted before the strip is built, and the history request comes last.
     */
    private void initData() {
        titleText.setText("聊天室");
        llProgress.setVisibility(View.VISIBLE);
        mp3Record = new Mp3Record.Builder().outputBitrate(64).callback(this).build();
        //第一个参数为上下文，第二个是方向（竖直），第三个表示是否反转显示
        linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewChat.setLayoutManager(linearLayoutManager);
        chatAdapter = new ChatAdapter(this,this,mlist);
        recyclerViewChat.setAdapter(chatAdapter);
        listAll = new ArrayList<HashMap<String, String>>();
        listVedio = new ArrayList<HashMap<String, String>>();
        listImg = new ArrayList<>();
        getVideo();
        getImage();
        // Images and videos were appended as two blocks. Sorting by descending _id interleaves
        // them; for example, ids 7, 12, 9 become 12, 9, 7.
        Collections.sort(listAll, new SortById());
        if (listAll.size() > 0) {
            setAdapterData();
        } else {
            // With no media on the device the strip is hidden and setAdapterData is never called.
            hzScrollView.setVisibility(View.GONE);
        }
        getChatConfigHttp(true);
        swipeChat.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getChatConfigHttp(false);
            }
        });
        //隐藏软键盘
        recyclerViewChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewOperationUtils.hindSoftInputFromWindow(ChatActivity.this, etSend);
                return false;
            }
        });
    }
    private void setAdapterData() {
        // 设置适配器
        hzScrollAdapter = new HorizontalScrollViewAdapter(this, listAll);
        hzScrollView.initDatas(hzScrollAdapter);
        hzScrollView.setMaxLen(1);
        hzScrollView.setOnItemClickListener(new MySpeicailHorizontalScrollView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // A tap with no selection takes the tapped item and turns the OK text green, and
                // tapping the selected item again clears it. Tapping a different item while one is
                // selected changes nothing.
                if (hzSlectedPosition == -1) {
                    hzSlectedPosition = position;
                    btnOk.setTextColor(getResources().getColor(R.color.myetc_top_bg_green));
                } else if (hzSlectedPosition == position) {
                    hzSlectedPosition = -1;
                    btnOk.setTextColor(getResources().getColor(R.color.zing_c5));
                }
            }
        });
    }
    /**
     * 得到手机SD卡中的图片
     */
    private void getImage() {
        String[] projections = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.DATA
        };
        String orderBy = MediaStore.Images.Media._ID + " desc";
        Uri imgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        getContentProvider(imgUri, projections, orderBy, true);
    }
    /**
     * 视频文件的读取
     */
    private void getVideo() {
        String[] projections = new String[]{
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.DATA,
        };
        String orderBy = MediaStore.Video.Media._ID + " desc";
        Uri imgUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        getContentProvider(imgUri, projections, orderBy, false);
    }
    /**
     * 数据文件的读取,所有的视频、图片
     */
    private void getContentProvider(Uri imgUri, String[] projections, String orderBy, boolean isImg) {
        Cursor cursor = getContentResolver().query(imgUri, projections, null, null, orderBy);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                HashMap<String, String> map = new HashMap<String, String>();
                for (int i = 0; i < projections.length; i++) {
                    map.put(projections[i], cursor.getString(i));
                }
                if (isImg) {
                    listImg.add(map);
                } else
                    listVedio.add(map);
            }
            cursor.close();
            if (isImg) {
                listAll.addAll(listImg);
            } else {
                listAll.addAll(listVedio);
            }
        }
    }
    /**
     * Parses the maps' _id strings as ints and puts the larger id first, for example 12 before 9.
     */
    class SortById implements Comparator {
        @Override
        public int compare(Object object1, Object object2) {
            HashMap<String, String> map1 = (HashMap<String, String>) object1;
            HashMap<String, String> map2 = (HashMap<String, String>) object2;
            return Integer.parseInt(map1.get("_id")) > Integer.parseInt(map2.get("_id")) ? -1 : 1;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) { //发送行程
            try {
                tripPlan = data.getParcelableExtra("tripPlan");
                sendMsg(4, "", "", 0);  //发消息
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == SEL_IMAGE) {  //选择图片
            try {
                String fileicon = "";
                // 图片选择结果回调
                List<String> pathList = data.getStringArrayListExtra("result");
                for (String path : pathList) {
                    fileicon = path;
                }
                if (!"".equals(fileicon)) {
                    //检测图片是否有效
                    if (!BitmapUtils.checkBitmapNotNull(fileicon)) {
                        ToastUtil.showToast(this, "图片无效,请选择有效的图片！");
                        return;
                    } else {
                        if (!fileicon.contains(".gif"))
                            fileicon = ImageCompressUtils.saveBitmap(this, fileicon, TravelCommonConfig.TEMP_BASE_FOLDER);
                        uploadFile(1, fileicon);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_THUMBNAIL) {   //拍摄图片
            try {
                // Without an output URI, the camera returns a small bitmap under the data extra.
                // It is saved under a fresh id name and uploaded as an image.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                ObjectId objectId = new ObjectId();     //生成id做文件名
                String fileName = objectId.toString() + ".jpg";     //图片发送路径
                //压缩图片文件、保存到本地sd卡
                String fileicon = BitmapUtils.saveMyBitmap(fileName, bitmap);
                uploadFile(1, fileicon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == RESULT_VIDEO) {   //视频录制
            try {
                // VedioActivity returns its file path under mediaPath.
                String mediaPath = data.getStringExtra("mediaPath");
                uploadFile(3, mediaPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 上传文件
     */
    private void uploadFile(final int type, String path) {
        llProgress.setVisibility(View.VISIBLE);
        changeSendVisibleArea(llPost);
        sendSuccessInitData();
        OssUploadFiles ossUploadFiles = new OssUploadFiles(this);
        float duration = 0.0f;
        if (type == 2)
            duration = mp3Record.allDuration * 1000;
        ossUploadFiles.upOSSLoadFile(path, duration, new OssCallback() {
            @Override
            public void doCallBack(OSSTransferTask ossTransferTask) {
                if (ossTransferTask.isUploadSuccess)
                    sendMsg(type, ossTransferTask.ossFiles.get(0).ossUploadPath, ossTransferTask.ossFiles.get(0).viceOssUploadPath, ossTransferTask.ossFiles.get(0).duration);
                else if (!ossTransferTask.isUploading && ossTransferTask.isUploadError) {
                    //上传文件失败
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            llProgress.setVisibility(View.GONE);
                            ToastUtil.showToast(ChatActivity.this, "当前网络异常，请稍后重试！");
                        }
                    });
                }
            }

        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BitmapUtils.deleteTravelCacheFile(TravelCommonConfig.TEMP_BASE_FOLDER);
        if (!"".equals(clientId)) {  //退出会话区域
            try {
                imConversation.quit(new AVIMConversationCallback() {
                    @Override
                    public void done(AVIMException e) {
                        if (e == null) { //退出会话
                            AVIMClient.getInstance(clientId).close(null); //关闭客户端。
                            leaveHttp();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 退出聊天室，调用后台接口
     */
    private void leaveHttp() {
        HttpUtils.execute(RestClient.getApiService2(1).CHAT_LEAVE(), new BaseSubscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                llProgress.setVisibility(View.GONE);
            }
            @Override
            public void onNext(ResponseBody body) {
                ZingResponse zingResponse = TravelFormatDataUtil.getDataForByte(body);
                if (zingResponse != null && zingResponse.getCode() != 0) {
                    ToastUtil.showToast(ChatActivity.this, zingResponse.getError());
                }
            }
        });
    }
    /**
     * EventBus finds this method by name and calls it on the main thread. Only events for the
     * joined conversation are decoded from Base64 protobuf and appended; all others, and any that
     * fail to decode, are dropped.
     */
    public void onEventMainThread(MessageEvent event) {
        if (imConversation != null && event != null) {
            if (imConversation.getConversationId().equals(event.conversation.getConversationId())) {
                try {
                    TalkMessage talkMessage = TalkMessage.parseFrom(Base64.decode(event.message.getContent().getBytes(), Base64.NO_WRAP));
                    mlist.add(talkMessage);
                    chatAdapter.notifyItemInserted(mlist.size() - 1);
                    toBottom();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    @Override
    public void onStartRecord(Mp3Record recorder) {
    }
    @Override
    public void onDataArrived(Mp3Record recorder, Mp3Record.Mp3AudioSample sample) {

    }
    @Override
    public void onStopRecord(Mp3Record recorder, Mp3Record.Mp3AudioSample file) {
    }

    @Override
    public void itemPlayVoiceClick(View view, int position) {
        if (voicePosition != -1 && voicePosition != position)    //重新调用
            chatAdapter.notifyItemChanged(voicePosition); // 刷新指定项
        voicePosition = position;
    }

    @Override
    public void permissionSuccess(int permissionCode) {
        super.permissionSuccess(permissionCode);
        switch (permissionCode) {
            case REQUEST_THUMBNAIL:
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, REQUEST_THUMBNAIL);
                } else
                    ToastUtil.showToast(this, "没有储存卡");
                break;
            case RESULT_VIDEO:
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 5);
                } else
                    ToastUtil.showToast(this, "没有储存卡");
                break;
            case 5:
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent intentVedio = new Intent();
                    intentVedio.setClass(this, VedioActivity.class);
                    startActivityForResult(intentVedio, RESULT_VIDEO);
                } else
                    ToastUtil.showToast(this, "没有储存卡");
                break;
            case 6://开启录音权限
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    if (etSend.getVisibility() == View.VISIBLE) {
                        etSend.setVisibility(View.GONE);
                        tvAudio.setVisibility(View.VISIBLE);
                        ViewOperationUtils.hindSoftInputFromWindow(this, etSend);     //软件盘的隐藏
                    } else {
                        etSend.setVisibility(View.VISIBLE);
                        tvAudio.setVisibility(View.GONE);
                        ViewOperationUtils.editTexShowSoftInputFromWindow(this, etSend);     //软件盘的展示
                    }
                } else
                    ToastUtil.showToast(this, "没有储存卡");
                break;
        }
    }
}
