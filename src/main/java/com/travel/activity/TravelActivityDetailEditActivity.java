/*
 * Screen for composing an activity's detail as an ordered list of Content items, each either text
 * (media type 0) or a photo path (media type 1). The list arrives as JSON in the launching intent
 * and is shown through a TravelActicityDetailAdapter that shares the same list object. It grows
 * through a text dialog or through the image picker, whose results return in onActivityResult.
 * Every change mutates that shared list and then calls notifyDataSetChanged. Confirming sends the
 * list back as JSON with result code 2017, and leaving with items present asks for confirmation
 * first.
 */
package com.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.travel.adapter.TravelActicityDetailAdapter;
import com.travel.widget.EditContentDialog;
import com.travel.widget.ShowGiveUpDialog;
import com.travel.widget.TravleActivityDetailSortDialog;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.widget.WidgetManager;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.yuyh.library.imgsel.common.Constant;
import com.ralravel.model.protobuf.composite.nano.Content;
import com.ralravel.model.protobuf.plain.nano.PhotoDescription;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情
 */

public class TravelActivityDetailEditActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_left_tv)
    TextView confirm_tv;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.listview)
    MyListView listview;
    @Bind(R.id.addText_tv)
    TextView addText_tv;
    @Bind(R.id.addImage_tv)
    TextView addImage_tv;
    @Bind(R.id.sort_tv)
    TextView sort_tv;
    @Bind(R.id.tip_iv)
    ImageView tip_iv;


    Context context;

    TravelActicityDetailAdapter mAdapter;
    /**
     * The single list behind the adapter, the sort dialog and the result. It is reassigned only in
     * initData, before the adapter is created, so later changes must be made in place for the
     * adapter to see them.
     */
    List<Content> list = new ArrayList<Content>();
    String josnList;
    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    private static final int SEL_IMAGE = 2;
    /**
     * Cap on photos overall. The picker is offered only what remains, so with 3 photos already
     * present it allows 9 - 3 = 6.
     */
    private int maxNum = 9;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_activity_detail_edit);
        context = this;
        // Views must be bound before initView and initData touch them. initData must also create
        // mAdapter before any listener that uses it can fire.
        ButterKnife.bind(this);
        initView();
        initData();
        bindListener();
    }

    /*初始化界面*/
    private void initView() {
        title_text.setText("活动详情");
        confirm_tv.setVisibility(View.VISIBLE);
        confirm_tv.setText("确定");
        confirm_tv.setTextSize(16);
    }

    /**
     * The tip image is visible only while the list is empty.
     */
    private void isShowTip() {
        if (list != null && list.size() > 0) {
            tip_iv.setVisibility(View.GONE);
        } else {
            tip_iv.setVisibility(View.VISIBLE);
        }
    }


    /*加载数据*/
    private void initData() {
        try {
            // When the extra parses, its items replace the initial list. Any exception during
            // reading or parsing falls back to a new empty list.
            josnList = StringUtil.removeNull(this.getIntent().getStringExtra("josnList"));
            if (!josnList.equals("")) {
                list = JSON.parseArray(josnList, Content.class);
            }
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        isShowTip();
        // The adapter keeps this list instance, which is why later code adds to it rather than
        // assigning a new one.
        mAdapter = new TravelActicityDetailAdapter(context, list);
        listview.setAdapter(mAdapter);
    }


    /*绑定监听事件*/
    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitEdit();
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty list blocks confirmation with a toast. Otherwise the list goes back
                // under the key jsonList with result code 2017; this key differs from the josnList
                // extra read in initData.
                if (list == null || list.size() == 0) {
                    ToastUtil.showToast(context, "请添加您的内容！");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("jsonList", JSON.toJSONString(list));
                    setResult(2017, intent);
                    finish();
                }
            }
        });

        addText_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditContentDialog contentDialog = new EditContentDialog(context, "文字编辑", "描述活动详情...", "确定", R.style.BaseDialogStyle);
                contentDialog.setOnClickListener(new EditContentDialog.OnClickListener() {
                    @Override
                    public void getContent(String Content) {
                        // Typed text becomes a media-type-0 item appended at the end, and the view
                        // then scrolls to show it.
                        Content Content1 = new Content();
                        Content1.setMediaType(0);
                        Content1.setTxt(StringUtil.removeNull(Content));
                        list.add(Content1);
                        mAdapter.notifyDataSetChanged();
                        scrollToBottom();
                    }
                });
                contentDialog.show();
            }
        });
        addImage_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker library's static imageList is emptied before each launch.
                Constant.imageList.clear();
                // Multi-select without camera or cropping. The selectable count is maxNum minus
                // the photos already in the list, computed afresh on each click.
                ImgSelConfig config = new ImgSelConfig.Builder(context, WidgetManager.getInstance().loader)
                        // 是否多选
                        .multiSelect(true)
                        // 确定按钮背景色
                        .btnBgColor(Color.parseColor("#39cc7e"))
                        // 显示拍照按钮
                        .needCamera(false)
                        // 是否裁剪
                        .needCrop(false)
                        .cropSize(1, 1, 200, 200)
                        .maxNum(maxNum - getImageCount())
                        .build();
                ImgSelActivity.startActivity(TravelActivityDetailEditActivity.this, config, SEL_IMAGE);
            }
        });
        sort_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sort dialog is given the same list, and its callback only refreshes the
                // adapter. Any new order therefore reaches the screen through that shared
                // instance.
                TravleActivityDetailSortDialog dialog = new TravleActivityDetailSortDialog(context, list);
                dialog.show();
                dialog.setOnClickListener(new TravleActivityDetailSortDialog.OnClickListener() {
                    @Override
                    public void getSorList() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }


    //将listview移动至最底下
    private void scrollToBottom() {
        // Posting defers the scroll and the tip update to a later message, after the pending list
        // change has been laid out, so fullScroll reaches the new bottom.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                isShowTip();
            }
        });
    }

    //返回成功的数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not resultCode. A null intent or a missing result list
        // throws inside the try and is only logged, so nothing is added.
        if (requestCode == SEL_IMAGE) {
            try {
                List<String> pathList = data.getStringArrayListExtra("result");
                // Each returned path is appended in the picker's order, and the adapter is
                // notified once after the loop.
                for (String paths : pathList) {
                    addImage(paths);
                }
                mAdapter.notifyDataSetChanged();
                scrollToBottom();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Builds a media-type-1 item whose PhotoDescription holds the path. It appends without
     * notifying the adapter, leaving that to the caller.
     */
    private void addImage(String path) {
        Content Content = new Content();
        Content.setMediaType(1);
        PhotoDescription photo = new PhotoDescription();
        photo.setPhoto(path);
        Content.photo = photo;
        list.add(Content);
    }

    /**
     * Counts only media-type-1 items, so text entries do not use up the photo limit. A null list
     * counts as 0.
     */
    private int getImageCount() {
        int count = 0;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getMediaType() == 1) {
                    count++;
                }
            }
        }
        return count;
    }


    /**
     * With no items the screen closes at once. Otherwise it finishes only from ShowGiveUpDialog's
     * giveUp callback.
     */
    private void exitEdit() {
        if (list != null && list.size() > 0) {
            ShowGiveUpDialog giveUpDialog = new ShowGiveUpDialog(context, "您确定放弃当前编辑的活动详情吗", "放弃", "继续编辑");
            giveUpDialog.setOnClickListener(new ShowGiveUpDialog.OnClickListener() {
                @Override
                public void giveUp() {
                    finish();
                }
            });
            giveUpDialog.show();

        } else {
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press goes through exitEdit and is consumed. Held-down
        // repeats and all other keys return false without reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitEdit();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so the analytics agent can track this screen's
        // sessions.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
