/*
 * Shows a channel's images full screen in a pager and, when a current cover URL is given, lets the
 * user make the visible image the cover. The intent supplies the URLs as a JSON array, the start
 * page, the channel, the current cover URL and a module flag. A page listener keeps selPosition
 * and the header's right label in step with the visible page. Clicking the set-as-cover label
 * stores that page's URL as pending and sends a channel update, and headUrl changes only after the
 * server accepts it. Tapping the surrounding layout or the pager closes the screen.
 */
package com.travel.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.protobuf.nano.MessageNano;
import com.dranevo.env.R;
import com.dranevo.env.adapter.ImageCheckAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.custom.MyViewPager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.response.nano.ChannelOption;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ImagesBusniessActivity extends BaseActivity {
    @Bind(R.id.image_check_viewpager)
    MyViewPager image_check_viewpager;
    private ImageCheckAdapter mImageCheckAdapter;
    @Bind(R.id.image_framelayout)
    RelativeLayout image_framelayout;
    @Bind(R.id.header_right_tv)
    TextView tvHeadRight;
    @Bind(R.id.ll_header)
    LinearLayout llHead;//标题栏
    @Bind(R.id.header_title_tv)
    TextView tvHeader;
    private List<String> mList = new ArrayList<String>();
    private String module = "";//plug
    private String headUrl = "";//是否显示封面管理
    private Channel channel;
    private int selPosition;
    private String pendingHeadUrl = "";//待确认的封面


    @OnClick(R.id.header_right_tv)
    void click(View view) {
        switch (view.getId()) {
            case R.id.header_right_tv:
                if (channel != null) {
                    // The label text doubles as state: a click while the current-cover label is
                    // shown does nothing.
                    if (tvHeadRight.getText().equals("设为封面")) {
                        // selPosition follows the visible page through onPageSelected. The chosen
                        // URL becomes the cover only once the server confirms it.
                        pendingHeadUrl = mList.get(selPosition);
                        updateChannelIConSubmit();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images_busniess);
        // Views must be bound before initView and initOther use them, and bindListener runs last.
        ButterKnife.bind(this);
        initView();
        initOther();
        bindListener();
    }

    private void initView() {
        channel = getIntent().getParcelableExtra("channel");
        module = StringUtil.removeNull(getIntent().getStringExtra("module"));
        headUrl = StringUtil.removeNull(getIntent().getStringExtra("headUrl"));
        // An empty headUrl hides the header, and initOther then neither shows the cover button nor
        // adds a page listener.
        if (headUrl.equals("")) {
            llHead.setVisibility(View.GONE);
        } else {
            llHead.setBackgroundColor(getResources().getColor(R.color.transparent70));
            llHead.setVisibility(View.VISIBLE);
        }
        tvHeader.setText("我的相册");
        // The plug module gets a white pager background.
        if (module.equals("plug"))
            image_check_viewpager.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void initOther() {
        String resultJson = getIntent().getStringExtra("urls");
        int position = getIntent().getIntExtra("position", 0);
        // fastjson turns the "urls" extra into the ordered URL list that the adapter pages through
        // and selPosition indexes.
        mList = JSON.parseArray(resultJson, String.class);
        // Any exception while setting up the pager and cover label is printed and otherwise
        // ignored, leaving the screen open.
        try {
            mImageCheckAdapter = new ImageCheckAdapter(ImagesBusniessActivity.this, mList);
            image_check_viewpager.setAdapter(mImageCheckAdapter);
            image_check_viewpager.setCurrentItem(position);
            // Starting selPosition at the opening page means a click before any swipe uses that
            // page's URL.
            selPosition = position;
            if (!headUrl.equals("")) {
                tvHeadRight.setVisibility(View.VISIBLE);
                // Example: cover "a", urls ["a","b"] and position 1 compare "a" with "b", so the
                // set-as-cover label is shown.
                if (headUrl.equals(mList.get(position)))
                    tvHeadRight.setText("封面");
                else
                    tvHeadRight.setText("设为封面");
                image_check_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        selPosition = position;
                        if (headUrl.equals(mList.get(position)))
                            tvHeadRight.setText("封面");
                        else
                            tvHeadRight.setText("设为封面");
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void updateChannelIConSubmit() {
        ChannelOption channelOption = new ChannelOption();
        channelOption.setId(channel.getId());
        channelOption.setCategory(channel.getCategory());
        // Copying pendingHeadUrl into a final local ties this reply to the URL it sent, even if
        // another click replaces pendingHeadUrl before the reply arrives.
        final String newHeadUrl = pendingHeadUrl;
        channelOption.setHeadImageSrc(newHeadUrl);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-zing1.1"),
                MessageNano.toByteArray(channelOption));
        HttpUtils.execute(RestClient.getApiService(1).channelUpdate(requestBody), new BaseSubscriber<ResponseBody>(ImagesBusniessActivity.this, false) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                if (zingResponse != null && zingResponse.getCode() == 0) {
                    // headUrl now holds the confirmed URL, so later page changes compare
                    // against the new cover.
                    headUrl = newHeadUrl;
                    // Example: the cover is "a" and the user sets "b" on page 2; on success
                    // headUrl becomes "b" and, if page 2 is still selected, the label turns to the
                    // current-cover label at once.
                    if (headUrl.equals(mList.get(selPosition)))
                        tvHeadRight.setText("封面");
                } else if (zingResponse != null) {
                    // Only a non-null response with a non-zero code shows the error; a null one
                    // leaves headUrl and the label unchanged without a message.
                    ToastUtil.showToast(ImagesBusniessActivity.this, zingResponse.getError());
                }
            }
        });
    }

    private void bindListener() {
        // Tapping either the background layout or the pager itself finishes the activity.
        image_framelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        image_check_viewpager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
