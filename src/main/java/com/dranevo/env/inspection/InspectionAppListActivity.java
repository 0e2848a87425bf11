/*
 * Shows the vehicle inspection applications for the current token as a pull-to-refresh list that
 * pages in both directions, and routes each row's buttons to cancelling, paying, tracking or
 * viewing details. Loading starts in onResume, which resets to page 1. Pull-down reloads page 1
 * and pull-up asks for the next page; each response either replaces or extends the shared list
 * that the inner adapter reads. The adapter turns each application's payment and apply status
 * codes into labels through the two mapping methods and decides which action buttons to show. A
 * successful cancellation reloads page 1 through the same request method.
 */
package com.dranevo.env.inspection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.MyBizCommodity;
import com.dranevo.env.inspection.bean.Apply;
import com.dranevo.env.inspection.widget.ApplyDetailView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.volley.service.VlifeService;
import com.dranevo.env.widget.DeleteDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InspectionAppListActivity extends BaseActivity {

    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_left_tv)
    TextView title_left_tv;

    @Bind(R.id.listview_rl)
    RelativeLayout listview_rl;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    @Bind(R.id.ljnj_ly)
    LinearLayout ljnj_ly;
    @Bind(R.id.ljnj_tv)
    TextView ljnj_tv;

    /**
     * This single list is shared by reference with the adapter, and the request callback clears
     * and fills it in place. Replacing it with a new list object would leave the adapter showing
     * the old one.
     */
    List<Apply> list;
    InspectionAppAdapter mAdapter;
    /**
     * Page to request next. It starts at 1, pull-up increments it before the request, and a failed
     * later page steps it back.
     */
    int pageNo = 1;
    int pageSize = 10;
    Context context;
    /**
     * Overwritten by every getView call with the current row's cancel prompt, so it only holds the
     * text of the row built last. Click handlers read a per-row copy instead.
     */
    String dialogTip = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linspection_apply_list);
        // Binding must come after setContentView so the layout's views exist, and before initView,
        // which uses those fields.
        ButterKnife.bind(this);
        context = this;
        initView();
        bindListener();
    }

    private void initView() {
        title_text.setText("年检记录");
        list = new ArrayList<>();
        // BOTH mode enables the pull-down reload and the pull-up next-page gestures handled in
        // bindListener.
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        registerForContextMenu(plistview.getRefreshableView());
        mAdapter = new InspectionAppAdapter(context, list);
        plistview.getRefreshableView().setAdapter(mAdapter);
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This text sits inside the empty-state layout. It starts the inspection entry screen and
        // closes this list.
        ljnj_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InspectionMianActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // OnRefreshListener2 keeps the two gestures apart. Pull-down restarts at page 1, and
        // pull-up advances the page before fetching; for example, from page 2 it requests page 3.
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                pageNo = 1;
                getVehInspectApplyList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                pageNo += 1;
                getVehInspectApplyList();
            }
        });
    }

    /**
     * 获取申请记录
     */
    private void getVehInspectApplyList() {
        // Shows a loading dialog that the response callback hides. pageNo is read both when the
        // request is built and again in the callback, where it decides whether to replace or
        // extend the list.
        MyApplication.showDialog(context);
        RepositoryService.vhinspectService.getVehInspectApplyList(MyApplication.getTokenServer(), pageNo, pageSize, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<Apply> tl = JSON.parseArray(rb.result, Apply.class);
                    // Page 1 replaces the rows and later pages append, so a pull-down after paging
                    // discards the earlier pages.
                    if (pageNo == 1)
                        list.clear();
                    list.addAll(tl);
                    mAdapter.notifyDataSetChanged();
                } else if (pageNo > 1) {
                    pageNo--;
                }
                // This runs whether or not the request succeeded. An empty list shows the
                // empty-state layout in place of the list, and onRefreshComplete then ends the
                // pull gesture's spinner.
                if (list != null && list.size() > 0) {
                    listview_rl.setVisibility(View.VISIBLE);
                    ljnj_ly.setVisibility(View.GONE);
                } else {
                    listview_rl.setVisibility(View.GONE);
                    ljnj_ly.setVisibility(View.VISIBLE);
                }
                plistview.onRefreshComplete();
            }
        });
    }

    /**
     * 获取支付状态
     */
    private String getZfzt(int state) {
        // Maps payResult codes 0 to 4 to payment labels. Any other code leaves the empty string,
        // so that label shows blank.
        String str = "";
        if (state == 0) {
            str = "未支付";
        } else if (state == 1) {
            str = "支付中";
        } else if (state == 2) {
            str = "已支付";
        } else if (state == 3) {
            str = "支付失败";
        } else if (state == 4) {
            str = "已退款";
        }
        return str;
    }

    /**
     * 获取预约状态
     */
    private String getYyzt(int state, int vehInspectType) {
        // Only code 0 depends on vehInspectType: type 0 gets the booking wording and any other
        // type gets the application wording. Codes 1 to 8 have fixed labels, and anything else
        // returns the empty string.
        String str = "";
        if (state == 0) {
            if (vehInspectType == 0)
                str = "已预约";
            else
                str = "已申请";
        } else if (state == 1) {
            str = "申请退款中";
        } else if (state == 2) {
            str = "已取消";
        } else if (state == 3) {
            str = "已寄往车检站";
        } else if (state == 4) {
            str = "已抵达车检站";
        } else if (state == 5) {
            str = "制证成功";
        } else if (state == 6) {
            str = "制证失败";
        } else if (state == 7) {
            str = "已回寄";
        } else if (state == 8) {
            str = "已完成";
        }
        return str;
    }

    /**
     * Row adapter over the activity's list, where getItemId is just the position. getView resets
     * every label, visibility and listener each time a row is shown, because a recycled row still
     * carries the previous row's state.
     */
    class InspectionAppAdapter extends BaseAdapter {
        private Context mContext;
        private List<Apply> mList;

        public InspectionAppAdapter(Context mContext, List<Apply> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflate only when no recycled view is given. A recycled view is reused, and all of
            // its child views are reset below.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.adapter_inspection_app, parent, false);
            }
            LinearLayout item_ly = ViewHolder.get(convertView, R.id.item_ly);
            ApplyDetailView adview = ViewHolder.get(convertView, R.id.adview);
            TextView zfzt_tv = ViewHolder.get(convertView, R.id.zfzt_tv);
            TextView yyzt_tv = ViewHolder.get(convertView, R.id.yyzt_tv);
            TextView qxyy_tv = ViewHolder.get(convertView, R.id.qxyy_tv);
            TextView zf_tv = ViewHolder.get(convertView, R.id.zf_tv);
            TextView ckwl_tv = ViewHolder.get(convertView, R.id.ckwl_tv);

            final Apply obj = mList.get(position);
            adview.setData(obj);
            zfzt_tv.setText(getZfzt(obj.payResult));
            yyzt_tv.setText(getYyzt(obj.applyStatus, obj.vehInspectType));
            // Cancel wording follows the same type split as getYyzt: type 0 is a booking, and any
            // other type is an application.
            if (obj.vehInspectType == 0) {
                qxyy_tv.setText("取消预约");
                dialogTip = "您确定要取消预约？";
            } else {
                qxyy_tv.setText("取消申请");
                dialogTip = "您确定要取消申请？";
            }
            // 每一项使用自己的提示文字
            final String itemDialogTip = dialogTip;
            // Buttons depend on pay and apply status. With applyStatus 0, unpaid (0) or failed (3)
            // shows cancel and pay, while paying (1) or paid (2) hides both. A paid type-1
            // application at status 3 or later shows tracking, and every other combination hides
            // all three.
            if (obj.payResult == 0 && obj.applyStatus == 0) {
                qxyy_tv.setVisibility(View.VISIBLE);
                zf_tv.setVisibility(View.VISIBLE);
                ckwl_tv.setVisibility(View.GONE);
            } else if (obj.payResult == 1 && obj.applyStatus == 0) {
                qxyy_tv.setVisibility(View.GONE);
                zf_tv.setVisibility(View.GONE);
                ckwl_tv.setVisibility(View.GONE);
            } else if (obj.payResult == 2 && obj.applyStatus == 0) {
                qxyy_tv.setVisibility(View.GONE);
                zf_tv.setVisibility(View.GONE);
                ckwl_tv.setVisibility(View.GONE);
                qxyy_tv.setText("取消并退款");
            } else if (obj.payResult == 3 && obj.applyStatus == 0) {
                qxyy_tv.setVisibility(View.VISIBLE);
                zf_tv.setVisibility(View.VISIBLE);
                ckwl_tv.setVisibility(View.GONE);
            } else if (obj.payResult == 2 && obj.applyStatus >= 3 && obj.vehInspectType == 1) {
                qxyy_tv.setVisibility(View.GONE);
                zf_tv.setVisibility(View.GONE);
                ckwl_tv.setVisibility(View.VISIBLE);
            } else {
                qxyy_tv.setVisibility(View.GONE);
                zf_tv.setVisibility(View.GONE);
                ckwl_tv.setVisibility(View.GONE);
            }

            // hasExpress alone then decides the tracking button, replacing whatever the branches
            // above set for it.
            if (obj.hasExpress)
                ckwl_tv.setVisibility(View.VISIBLE);
            else
                ckwl_tv.setVisibility(View.GONE);

            // Cancellation asks for confirmation first. On status "200" it resets to page 1 and
            // reloads; otherwise it toasts the server message, with removeNull applied to a null
            // message if the response did not parse.
            qxyy_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteDialog dDialog = new DeleteDialog(context, R.style.BaseDialogStyle, itemDialogTip, "是", "否");
                    dDialog.show();
                    dDialog.setVlifeOnClickListener(new DeleteDialog.VlifeOnClickListener() {
                        @Override
                        public void onClick() {
                            MyApplication.showDialog(context, "申请提交中...");
                            RepositoryService.vhinspectService.applyCancelVehInspect(MyApplication.getTokenServer(), obj.applyId, new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    MyApplication.hideDialog();
                                    ResultBean rb = JSON.parseObject(response, ResultBean.class);
                                    if (rb != null && StringUtil.removeNull(rb.status).equals("200")) {
                                        pageNo = 1;
                                        getVehInspectApplyList();
                                    } else {
                                        ToastUtil.showToast(context, StringUtil.removeNull(rb == null ? null : rb.message));
                                    }
                                }
                            });
                        }
                    });
                }
            });
            // With no pay order info, the flow restarts from the booking or application screen
            // according to the type. Otherwise the whole application is serialized to JSON so that
            // ContinuePaymentActivity can resume payment.
            zf_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (obj.getPayOrderInfo() == null) {
                        if (obj.vehInspectType == 0) {
                            // 根据车牌查询车检预约商品
                            Map<String, String> param = new HashMap<>();
                            param.put("tokenServer", MyApplication.getTokenServer());
                            param.put("bizType", "VEHICLE_BOOK");// 车检预约
                            param.put("tenantId", StringUtil.removeNull(obj.tenantId));
                            param.put("bizRef", StringUtil.removeNull(obj.cardvehplate));
                            VlifeService.callFunction(param, VlifeService.config.getBizCommodityDetail, new Response.Listener<String>() {
                                @Override
                                public void onResponse(String s) {
                                    ResultBean rb = JSON.parseObject(s, ResultBean.class);
                                    if (VlifeUtil.checkResultBean(rb)) {
                                        MyBizCommodity mbc = JSON.parseObject(rb.result, MyBizCommodity.class);
                                        Intent intent = new Intent(context, AppointmentActivity.class);
                                        intent.putExtra("cph", obj.cardvehplate);
                                        intent.putExtra("MyBizCommodity", mbc);
                                        startActivity(intent);
                                    }
                                }
                            });
                        } else if (obj.vehInspectType == 1) {
                            Intent intent = new Intent(context, SixExemptionMianActivity.class);
                            intent.putExtra("cph", obj.cardvehplate);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(context, ContinuePaymentActivity.class);
                        intent.putExtra("json", JSON.toJSONString(obj));
                        startActivity(intent);
                    }
                }
            });
            // Both tracking and row taps pass only applyId, and the target screens load their own
            // data from it.
            ckwl_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LogisticsActivity.class);
                    intent.putExtra("applyId", obj.applyId);
                    startActivity(intent);
                }
            });
            item_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, InspectionAppDetailActivity.class);
                    intent.putExtra("applyId", obj.applyId);
                    startActivity(intent);
                }
            });

            return convertView;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load happens here rather than in onCreate. It also runs whenever the user
        // comes back to the list, for example after cancelling or paying elsewhere, and always
        // restarts from page 1.
        pageNo = 1;
        getVehInspectApplyList();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the MobclickAgent.onResume call so the analytics SDK can track how long this
        // screen stays in the foreground.
        MobclickAgent.onPause(this);
    }
}
