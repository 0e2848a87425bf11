/*
 * Shows the user's ETC application records in a pull-to-refresh list, paged from
 * RepositoryService.etcService.getMyApplyInfo. Each row offers payment, cancellation, material
 * submission or logistics tracking depending on its payment and review state. onResume and
 * pull-down load page 1, pull-up advances the page, and every load goes through initData. initData
 * merges the parsed records into the list that the inner adapter shares by reference. Cancelling
 * asks for confirmation first, then marks the row locally instead of reloading.
 */
package com.dranevo.env.etcapply;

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
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.AppEtcCard;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.widget.DeleteDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ETCApplyListActivity extends BaseActivity {
    /**
     * Set to this activity in onCreate and used for dialogs, toasts, intents and Picasso,
     * including inside the adapter's listeners.
     */
    Context context;
    /**
     * The same instance is handed to ETCApplyAdapter, so clearing or appending here changes what
     * the list shows once notifyDataSetChanged is called.
     */
    List<AppEtcCard> list;
    /**
     * 1-based page requested next, with pageSize rows asked for per request; initData treats page
     * 1 as a replace and later pages as an append.
     */
    int pageNo = 1;
    int pageSize = 10;
    ETCApplyAdapter mAdapter;

    /**
     * Filled by the generated ETCApplyListActivity$$ViewBinder when ButterKnife.bind runs; the
     * fields are package-visible because that binder assigns them directly.
     */
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    @Bind(R.id.ljbl_ly)
    LinearLayout ljbl_ly;
    @Bind(R.id.ljbl_tv)
    TextView ljbl_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etc_apply_list);
        context = this;
        // Binding must follow setContentView so the ids resolve, and must precede initView and
        // bindListener, which dereference the bound views.
        ButterKnife.bind(this);
        initView();
        bindListener();
    }


    private void initView() {
        title_text.setText("办理记录");
        list = new ArrayList<>();
        // Mode BOTH enables both gestures, so onPullDownToRefresh and onPullUpToRefresh in
        // bindListener can each fire.
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        registerForContextMenu(plistview.getRefreshableView());
        mAdapter = new ETCApplyAdapter(context, list);
        plistview.getRefreshableView().setAdapter(mAdapter);
    }


    /**
     * Reads pageNo when sending and again when the response arrives; a failed or rejected later
     * page rolls pageNo back so the same page is requested on the next pull-up.
     */
    private void initData() {
        MyApplication.showDialog(context);
        RepositoryService.etcService.getMyApplyInfo(MyApplication.getTokenServer(), pageNo, pageSize, new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    // Page 1 replaces the list and later pages append; if each page returns ten
                    // rows, page 1 and two pull-ups leave thirty rows.
                    if (pageNo == 1) {
                        list.clear();
                    }
                    List<AppEtcCard> tl = JSON.parseArray(rb.result, AppEtcCard.class);
                    if (tl != null) {
                        list.addAll(tl);
                        mAdapter.notifyDataSetChanged();
                    }
                    // The empty-state layout is hidden as soon as any row is present, including
                    // rows kept from earlier pages.
                    if ((list != null && list.size() > 0)) {
                        ljbl_ly.setVisibility(View.GONE);
                    } else {
                        ljbl_ly.setVisibility(View.VISIBLE);
                    }
                } else if (pageNo == 1) {
                    ljbl_ly.setVisibility(View.VISIBLE);
                } else {
                    pageNo--;
                }
                // Called on every response path so the pull-to-refresh header or footer stops
                // spinning.
                plistview.onRefreshComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyApplication.hideDialog();
                // Page 1 is never decremented, so pageNo stays at least 1 after a network error.
                if (pageNo > 1) pageNo--;
                ToastUtil.showToast(context, "加载失败，请稍后重试");
                plistview.onRefreshComplete();
            }
        });
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ljbl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the product list also finishes this screen, so going back from it does
                // not return here.
                Intent intent = new Intent(context, ETCProductListActvity.class);
                startActivity(intent);
                finish();
            }
        });
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pull-down resets to the first page, so the response replaces the list rather
                // than appending.
                pageNo = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                pageNo++;
                initData();
            }
        });
    }

    /**
     * position indexes the shared list as it was when the row was drawn. On success the row's
     * reviewstate is set to 5 locally, which in getView hides all four buttons and, for payResult
     * 0 or 3, shows the etc_jilu_j image.
     */
    private void cancelMyEtcApply(String id, int position) {
        final DeleteDialog dDialog = new DeleteDialog(context, R.style.BaseDialogStyle, "您确定要取消订单？", "是", "否");
        dDialog.show();
        dDialog.setVlifeOnClickListener(new DeleteDialog.VlifeOnClickListener() {
            @Override
            public void onClick() {
                MyApplication.showDialog(context, "取消中...");
                RepositoryService.etcService.cancelMyEtcApply(MyApplication.getTokenServer(), id, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        VlifeUtil.print("取消", s);
                        MyApplication.hideDialog();
                        ResultBean rb = JSON.parseObject(s, ResultBean.class);
                        // Only the status string "200" counts as success; any other reply toasts
                        // the server message, or an empty string when rb is null.
                        if (rb != null && StringUtil.removeNull(rb.status).equals("200")) {
                            list.get(position).reviewstate = 5;
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(context, rb == null ? "" : StringUtil.removeNull(rb.message));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume refreshes the list each time the screen returns to the foreground,
        // starting again from page 1.
        pageNo = 1;
        initData();
        // Paired with MobclickAgent.onPause in onPause so the analytics session for this screen is
        // opened and closed together.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Adapter over the activity's own list instance; getItemId returns the position, so ids shift
     * whenever the list is reloaded.
     */
    class ETCApplyAdapter extends BaseAdapter {
        private Context mContext;
        private List<AppEtcCard> mList;

        public ETCApplyAdapter(Context mContext, List<AppEtcCard> mList) {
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when no recycled view is passed in; a recycled view keeps the
            // visibility and listeners its previous row set, which is why everything below is set
            // again on each call.
            if (convertView == null) {
                LayoutInflater inflator = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflator.inflate(R.layout.adapter_etc_apply,
                        parent, false);
            }
            RelativeLayout item_rl = ViewHolder.get(convertView, R.id.item_rl);
            ImageView state_iv = ViewHolder.get(convertView, R.id.state_iv);
            TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
            TextView je_tv = ViewHolder.get(convertView, R.id.je_tv);
            TextView ddbh_tv = ViewHolder.get(convertView, R.id.ddbh_tv);
            TextView lxr_tv = ViewHolder.get(convertView, R.id.lxr_tv);
            TextView sjh_tv = ViewHolder.get(convertView, R.id.sjh_tv);
            TextView cph_tv = ViewHolder.get(convertView, R.id.cph_tv);
            TextView tiem_tv = ViewHolder.get(convertView, R.id.tiem_tv);
            TextView qxdd_tv = ViewHolder.get(convertView, R.id.qxdd_tv);
            TextView zf_tv = ViewHolder.get(convertView, R.id.zf_tv);
            TextView ckwl_tv = ViewHolder.get(convertView, R.id.ckwl_tv);
            TextView tjzl_tv = ViewHolder.get(convertView, R.id.tjzl_tv);
            final AppEtcCard obj = mList.get(position);
            if (obj.getPayOrderInfo() != null) {
                name_tv.setText(StringUtil.removeNull(obj.getPayOrderInfo().specName));
                // duePay is taken as an unscaled value with two decimal places: 12050 becomes
                // 120.50, and stripTrailingZeros with toPlainString gives "120.5"; 10000 gives
                // "100" rather than "1E+2" because of toPlainString.
                String price = BigDecimal.valueOf(obj.getPayOrderInfo().duePay, 2).stripTrailingZeros().toPlainString();
                je_tv.setText("实付：" + price + " 元");
            }

            ddbh_tv.setText(StringUtil.removeNull(obj.applyno));
            lxr_tv.setText("联系人：" + StringUtil.removeNull(obj.recipients));
            sjh_tv.setText(StringUtil.removeNull(obj.mobile));
            String cph = StringUtil.removeNull(obj.cardvehplate);
            // An empty plate number is shown as the placeholder "待提交" instead.
            if (cph.equals("")) {
                cph = "待提交";
            }
            cph_tv.setText("车牌号：" + cph);

            VlifeUtil.print("", "");
            VlifeUtil.print("obj.applyno", StringUtil.removeNull(obj.applyno));
            VlifeUtil.print("obj.payResult", obj.payResult);
            VlifeUtil.print("obj.reviewstate", obj.reviewstate);

            tiem_tv.setText(StringUtil.removeNull(obj.applytime));
            //按支付结果和审核状态显示操作按钮
            if (obj.payResult == 1 && obj.reviewstate == -1) {
                // Branches are tested in order and the first match wins, so payResult 1 with
                // reviewstate -1 hides all four buttons before the broader reviewstate -1 test
                // below can show cancel and pay.
                qxdd_tv.setVisibility(View.GONE);
                zf_tv.setVisibility(View.GONE);
                ckwl_tv.setVisibility(View.GONE);
                tjzl_tv.setVisibility(View.GONE);
            } else if (obj.reviewstate == -1 && (obj.payResult != 2) && (obj.payResult != 4)) {
                // Reached for reviewstate -1 with any payResult other than 1, 2 or 4, e.g.
                // payResult 0 or 3, giving cancel and pay.
                qxdd_tv.setVisibility(View.VISIBLE);
                zf_tv.setVisibility(View.VISIBLE);
                ckwl_tv.setVisibility(View.GONE);
                tjzl_tv.setVisibility(View.GONE);
            } else if (obj.reviewstate <= 1 && obj.payResult == 2) {
                qxdd_tv.setVisibility(View.GONE);
                zf_tv.setVisibility(View.GONE);
                ckwl_tv.setVisibility(View.GONE);
                // Covers reviewstate -1, 0 and 1 for payResult 2; e.g. payResult 2 with
                // reviewstate 0 shows only the submit-materials button.
                tjzl_tv.setVisibility(View.VISIBLE);
            } else if (obj.reviewstate == 4 && obj.payResult == 2) {
                qxdd_tv.setVisibility(View.GONE);
                zf_tv.setVisibility(View.GONE);
                // payResult 2 at reviewstate 4 shows only the logistics button, which passes
                // orderId to ETCApplyLogisticsActivity.
                ckwl_tv.setVisibility(View.VISIBLE);
                tjzl_tv.setVisibility(View.GONE);
            } else if (obj.payResult == 3 && obj.reviewstate == -1) {
                qxdd_tv.setVisibility(View.VISIBLE);
                zf_tv.setVisibility(View.VISIBLE);
                ckwl_tv.setVisibility(View.GONE);
                tjzl_tv.setVisibility(View.GONE);
            } else {
                // Any other pair, such as reviewstate 5 after a local cancel or payResult 4 with
                // reviewstate -1, hides every action.
                qxdd_tv.setVisibility(View.GONE);
                zf_tv.setVisibility(View.GONE);
                ckwl_tv.setVisibility(View.GONE);
                tjzl_tv.setVisibility(View.GONE);
            }
            // Listeners are reattached on every call because obj and position are captured per
            // call, and a recycled row would otherwise act on its previous record.
            item_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only rows with payResult 2 open the upload screen when tapped; taps on other
                    // rows do nothing.
                    if (obj.payResult == 2) {
                        Intent intent = new Intent(context, UploadApplyEtcCardMsgActivity.class);
                        intent.putExtra("id", StringUtil.removeNull(obj.id));
                        intent.putExtra("moduleType", "ETC办理");
                        startActivity(intent);
                    }
                }
            });
            qxdd_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelMyEtcApply(StringUtil.removeNull(obj.id), position);
                }
            });
            zf_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a pay order the user goes to product purchase with bizType
                    // "ETC_APPLY" and applyService as commodityKind; with one, the existing order
                    // is paid through ETCApplyOrderPaymentActivity.
                    if (obj.getPayOrderInfo() == null) {
                        Intent intent = new Intent(context, ETCProductBuyActivity.class);
                        intent.putExtra("bizType", "ETC_APPLY");
                        intent.putExtra("bizRef", "");
                        intent.putExtra("commodityKind", obj.applyService);
                        intent.putExtra("id", obj.id);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ETCApplyOrderPaymentActivity.class);
                        intent.putExtra("id", StringUtil.removeNull(obj.id));
                        startActivity(intent);
                    }
                }
            });
            tjzl_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UploadApplyEtcCardMsgActivity.class);
                    intent.putExtra("id", StringUtil.removeNull(obj.id));
                    intent.putExtra("moduleType", "ETC办理");
                    startActivity(intent);
                }
            });
            ckwl_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ETCApplyLogisticsActivity.class);
                    intent.putExtra("orderId", obj.orderId);
                    startActivity(intent);
                }
            });
            // Made visible first because the final else below hides it and the view may be
            // recycled.
            state_iv.setVisibility(View.VISIBLE);
            if (obj.payResult == 0 && obj.reviewstate == -1) {
                // The image is chosen by the exact payResult and reviewstate pair. payResult 2 has
                // one image for each reviewstate from -1 to 4. reviewstate 5 or 1 uses etc_jilu_i
                // for payResult 4 and etc_jilu_j for payResult 0 or 3.
                Picasso.with(context).load(R.drawable.etc_jilu_a).into(state_iv);
            } else if (obj.payResult == 3 && obj.reviewstate == -1) {
                Picasso.with(context).load(R.drawable.etc_jilu_k).into(state_iv);
            } else if (obj.payResult == 1 && obj.reviewstate == -1) {
                Picasso.with(context).load(R.drawable.etc_jilu_b).into(state_iv);
            } else if (obj.payResult == 2 && obj.reviewstate == -1) {
                Picasso.with(context).load(R.drawable.etc_jilu_c).into(state_iv);
            } else if (obj.payResult == 2 && obj.reviewstate == 0) {
                Picasso.with(context).load(R.drawable.etc_jilu_d).into(state_iv);
            } else if (obj.payResult == 2 && obj.reviewstate == 1) {
                Picasso.with(context).load(R.drawable.etc_jilu_e).into(state_iv);
            } else if (obj.payResult == 2 && obj.reviewstate == 2) {
                Picasso.with(context).load(R.drawable.etc_jilu_f).into(state_iv);
            } else if (obj.payResult == 2 && obj.reviewstate == 3) {
                Picasso.with(context).load(R.drawable.etc_jilu_g).into(state_iv);
            } else if (obj.payResult == 2 && obj.reviewstate == 4) {
                Picasso.with(context).load(R.drawable.etc_jilu_h).into(state_iv);
            } else if (obj.payResult == 4 && (obj.reviewstate == 5 || obj.reviewstate == 1)) {
                Picasso.with(context).load(R.drawable.etc_jilu_i).into(state_iv);
            } else if ((obj.payResult == 0 || obj.payResult == 3) && (obj.reviewstate == 5 || obj.reviewstate == 1)) {
                Picasso.with(context).load(R.drawable.etc_jilu_j).into(state_iv);
            } else {
                // Pairs matched by none of the branches above show no status image at all.
                state_iv.setVisibility(View.GONE);
            }

            return convertView;
        }

    }

}
