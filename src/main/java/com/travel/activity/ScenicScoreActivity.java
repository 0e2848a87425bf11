/*
 * Lets the user rate a scenic channel with stars, or shows a rating already given. initView reads
 * the channel and any previous score from the intent. A zero score enables star clicks and shows
 * the submit button; otherwise the bar shows the fixed score with its tip and the button is
 * hidden. Tapping a star updates the tip, and submit posts the channel id and chosen position to
 * the scoring API.
 */
package com.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.travel.custom.MyRatingBar;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 景区评分页面
 */
public class ScenicScoreActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_progress_bar)
    LinearLayout llProgressBar;
    @Bind(R.id.rating_bar)
    MyRatingBar ratingBar;
    @Bind(R.id.tv_score_info)
    TextView tvScoreInfo;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Score from the intent, counted from 1; 0 means no rating has been given yet.
     */
    private int score;
    /**
     * Must be present in the intent, since both its id and name are read without a check.
     */
    private Channel channel;

    /**
     * One handler serves both bound views, dispatching on the view id.
     */
    @OnClick({R.id.title_back_img, R.id.btn_submit})
    void click(View view) {
        if (view.getId() == R.id.title_back_img) {
            finish();
        } else if (view.getId() == R.id.btn_submit) {
            scoreHttpChannel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_scenic_scroe);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * This submits the selected star. The progress bar stays visible until onNext or onError runs.
     */
    private void scoreHttpChannel() {
        llProgressBar.setVisibility(View.VISIBLE);
        Map<String, Object> mapNode = new HashMap<>();
        mapNode.put("channelId", channel.getId());
        // The star position is sent as text by concatenating it onto an empty string.
        mapNode.put("choice", "" + ratingBar.getClickPostion());
        RequestBody body = HttpUtils.getRequestBody(mapNode);
        HttpUtils.execute(RestClient.getApiService(1).scoreChannel(body), new BaseSubscriber<ResponseBody>(this, false) {
            @Override
            public void onNext(ResponseBody responseBody) {
                llProgressBar.setVisibility(View.GONE);
                ZingResponse response = ZingFastJsonUtil.getDataForByte(responseBody);
                // Code 0 closes the screen, and any other code shows the server's error. A null
                // response only hides the progress bar and leaves the screen open.
                if (response != null && response.getCode() == 0) {
                    ScenicScoreActivity.this.finish();
                } else if (response != null) {
                    ToastUtil.showToast(ScenicScoreActivity.this, response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The bar is hidden first; the error then goes to BaseSubscriber's own handling.
                llProgressBar.setVisibility(View.GONE);
                super.onError(e);
            }
        });
    }

    private void initView() {
        Intent intent = getIntent();
        channel = intent.getParcelableExtra("channel");
        score = intent.getIntExtra("score", 0);
        if (score == 0) {
            ratingBar.setAllowClick(true);
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            showScore(score);
            ratingBar.setAllowClick(false);
            // The bar takes a position one below the score, so score 3 sets position 2, the same
            // offset clickItem undoes below.
            ratingBar.setRating(score - 1);
            btnSubmit.setVisibility(View.GONE);
        }
        tvTitle.setText(channel.getName());
        ratingBar.setClickable(true);
        ratingBar.setOnListener(new MyRatingBar.ImgOnclick() {
            @Override
            public void clickItem(int position) {
                // The position is converted back to a score, so position 0 shows the one-star tip.
                showScore((position + 1));
            }
        });
    }

    /**
     * 根据分数显示提示文字
     */
    private void showScore(int score) {
        String tip;
        if (score == 1) {
            tip = "感谢你的小星星";
        } else if (score == 2) {
            tip = "星星相印，我们一路同行~";
        } else if (score == 3) {
            tip = "三颗星是宠爱~ ";
        } else if (score == 4) {
            tip = "我们的目标是星辰大海~ ";
        } else {
            tip = "五星有我，吾星有你~";
        }
        tvScoreInfo.setText(tip);
    }

    /**
     * 页面埋点
     */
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
}
