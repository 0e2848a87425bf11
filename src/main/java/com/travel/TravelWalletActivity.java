/*
 * Shows a wallet screen with balances, today's earnings, a horizontal row of sign-in records, a
 * sign-in button and links to other screens. onCreate binds the views, then initView sets up the
 * header, the pull-to-refresh layout and the record list. After that, initData fetches the wallet
 * and fills the views, and bindListener wires up the clicks. initView must run before initData,
 * because initData clears qdList and notifies mAdapter, and both are created in initView. isSignin
 * and signingIn are shared between the wallet response and the sign-in button, and a successful
 * sign-in calls initData again.
 */
package com.travel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.travel.adapter.SignAdapter;
import com.travel.config.TravelHttpClinetConfig;
import com.travel.utils.TravelFormatDataUtil;
import com.travel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.travel.utils.http.RestClient;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.common.FullyLinearLayoutManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.trip.model.protobuf.plain.nano.SigninDescription;
import com.ralravel.trip.model.protobuf.response.nano.TripResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class TravelWalletActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    /**
     * Set to the activity itself in onCreate. It serves as the Context for toasts, intents, the
     * adapter and the layout manager.
     */
    Context context;
    @Bind(R.id.head_rl)
    RelativeLayout head_rl;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.listview_placemore)
    PullableScrollView scrollview;
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.szjl_tv)
    TextView szjl_tv;
    @Bind(R.id.hb_tv)
    TextView hb_tv;
    @Bind(R.id.xj_tv)
    TextView xj_tv;
    @Bind(R.id.yk_tv)
    TextView yk_tv;
    @Bind(R.id.drzyk_tv)
    TextView drzyk_tv;
    @Bind(R.id.qddhb_iv)
    ImageView qddhb_iv;
    @Bind(R.id.sygz_iv)
    ImageView sygz_iv;
    @Bind(R.id.zjhb_tv)
    TextView zjhb_tv;
    @Bind(R.id.qd_tv)
    TextView qd_tv;
    @Bind(R.id.lt_tv)
    TextView lt_tv;
    @Bind(R.id.fx_tv)
    TextView fx_tv;
    @Bind(R.id.xjtx_tv)
    TextView xjtx_tv;
    @Bind(R.id.yktx_tv)
    TextView yktx_tv;

    @Bind(R.id.qdlb_rv)
    RecyclerView qdlb_rv;
    /**
     * mAdapter shows qdList. That list is created once in initView and afterwards only cleared and
     * refilled, so the adapter keeps the same instance.
     */
    SignAdapter mAdapter;
    List<SigninDescription> qdList;
    FullyLinearLayoutManager layoutManager;
    /**
     * Set to 1 once the wallet reports the user has signed in, otherwise 0. Each wallet response
     * overwrites it, and a successful sign-in sets it to 1 locally.
     */
    int isSignin = 0;
    /** True while a sign-in request is in flight. */
    boolean signingIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_wallet);
        // Binding must come after setContentView, because the views are looked up in that layout.
        // It must also come before initView, which uses the bound fields.
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        szjl_tv.setVisibility(View.GONE);

        pullToRefreshLayout.isSlideUp = false;
        pullToRefreshLayout.setOnRefreshListener(this);
        // mutate gives this header its own drawable state, so setting alpha to 0 makes only this
        // background transparent. Other views that share the same drawable resource are left
        // unchanged.
        head_rl.getBackground().mutate().setAlpha(0);
        pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
            @Override
            public void isShow(boolean isShow) {
                // Hides the header while the pull layout reports isShow as true, and shows it
                // again when it reports false.
                if (isShow) {
                    head_rl.setVisibility(View.GONE);
                } else {
                    head_rl.setVisibility(View.VISIBLE);
                }
            }
        });

        layoutManager = new FullyLinearLayoutManager(context);
        // Horizontal orientation places the sign-in records side by side in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        qdlb_rv.setLayoutManager(layoutManager);
        qdlb_rv.setVisibility(View.VISIBLE);
        qdList = new ArrayList<SigninDescription>();
        mAdapter = new SignAdapter(qdList, context);
        qdlb_rv.setAdapter(mAdapter);
    }

    private void initData() {
        // Clearing first stops records from being appended twice when initData runs again after a
        // sign-in. The row stays empty until the response arrives.
        qdList.clear();
        mAdapter.notifyDataSetChanged();
        HttpUtils.execute(RestClient.getApiService(1).getUserWallet(), new BaseSubscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                System.out.println("=========红包详情获取完成=========== ");
            }

            @Override
            public void onError(Throwable e) {
                // On a failed request only a toast appears, and every view keeps its earlier text.
                ToastUtil.showToast(context, "获取钱包信息失败");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                TripResponse response = TravelFormatDataUtil.getDataForByte(responseBody, context);
                // A null response or a non-zero code leaves every field as it was. A failed
                // request does the same, and onError only shows a message.
                if (response != null && response.getCode() == 0) {
                    // Each balance from the response is divided by 100 before it is shown.
                    hb_tv.setText(StringUtil.removeNull(response.myWallet.walletBalance.getRedPacketBalance() / 100));
                    xj_tv.setText(StringUtil.removeNull(response.myWallet.walletBalance.getCashWalletBalance() / 100));
                    yk_tv.setText(StringUtil.removeNull(response.myWallet.walletBalance.getOilcardBalance() / 100));
                    // Html.fromHtml renders the amount inside two nested big tags, so the number
                    // appears larger than the label text around it.
                    String itemScrip = "待认证油卡 <big><big>" + response.myWallet.walletBalance.getPendingOilcard() / 100 + "</big></big> 元";
                    drzyk_tv.setText(Html.fromHtml(itemScrip));
                    // Today's earnings are shown with a leading plus sign, divided by 100 like the
                    // balances above.
                    zjhb_tv.setText("+" + response.myWallet.dailyRevenue.getRedPacketAmount() / 100);
                    qd_tv.setText("+" + response.myWallet.dailyRevenue.getSigninAmount() / 100);
                    lt_tv.setText("+" + response.myWallet.dailyRevenue.getChatAmount() / 100);
                    fx_tv.setText("+" + response.myWallet.dailyRevenue.getShareAmount() / 100);
                    if (response.myWallet.signinRecords != null && response.myWallet.signinRecords.length > 0) {
                        qdList.addAll(Arrays.asList(response.myWallet.signinRecords));
                        mAdapter.notifyDataSetChanged();
                        // Scrolls the row to the first record whose isToday is 1. If no record is
                        // marked, the position stays 0. For example, flags 0, 0, 1, 1 give
                        // position 2.
                        int todayPosition = 0;
                        if (qdList != null) {
                            for (int i = 0; i < qdList.size(); i++) {
                                if (qdList.get(i).getIsToday() == 1) {
                                    todayPosition = i;
                                    break;
                                }
                            }
                            // The scroll only happens when the response holds at least one record.
                            // A null or empty array leaves the row empty and unscrolled.
                            SignAdapter.MoveToPosition(layoutManager, qdlb_rv, todayPosition);
                        }
                    }
                    // The button image follows the server's flag. After a sign-in, the reload from
                    // initData overwrites the locally set 1 with whatever the server reports.
                    isSignin = response.myWallet.getIsSignin();
                    if (isSignin == 1) {
                        qddhb_iv.setImageResource(R.drawable.wallet_button_qiandao_click);
                    } else {
                        qddhb_iv.setImageResource(R.drawable.wallet_button_qiandao);
                    }


                }
            }
        });
    }

    private void bindListener() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        szjl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(context, "收支记录");
            }
        });
        qddhb_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sends while isSignin is 0 and no sign-in request is in flight. The flag is
                // set to 1 as soon as a sign-in succeeds.
                if (isSignin == 0 && !signingIn) {
                    // Setting this before the request stops a second tap from sending another
                    // sign-in while one is still running. Both onCompleted and onError clear it.
                    signingIn = true;
                    HttpUtils.execute(RestClient.getApiService(1).signin(), new BaseSubscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            signingIn = false;
                            System.out.println("=========签到完成=========== ");
                        }

                        @Override
                        public void onError(Throwable e) {
                            signingIn = false;
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            TripResponse response = TravelFormatDataUtil.getDataForByte(responseBody, context);
                            if (response != null && response.getCode() == 0) {
                                ToastUtil.showToast(context, "打卡成功!");
                                // Setting isSignin here blocks further taps at once, before the
                                // reloaded wallet response arrives.
                                isSignin = 1;
                                // Reloads the wallet so the balances, records and button image
                                // reflect the sign-in.
                                initData();
                            }
                        }
                    });

                }

            }
        });
        sygz_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TravelAgreementWebViewActivity.class);
                // The opened page receives both its address and its title through these two
                // extras.
                intent.putExtra("loadUrl", TravelHttpClinetConfig.rule_wallet);
                intent.putExtra("title", "收益规则");
                startActivity(intent);
            }
        });
        xjtx_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyWalletActivity.class);
                startActivity(intent);
            }
        });
        yktx_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OilExchangeActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // A pull does not fetch data again. After 2000 ms, both the refresh indicator and the
        // load-more indicator are ended with code 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 2000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // Stores the layout passed in as the activity's field, then ends both indicators after the
        // same 2000 ms delay that onRefresh uses.
        this.pullToRefreshLayout = pullToRefreshLayout;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics agent's resume call here and its pause call in onPause follow the activity
        // lifecycle, so each visible period is recorded between them.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
