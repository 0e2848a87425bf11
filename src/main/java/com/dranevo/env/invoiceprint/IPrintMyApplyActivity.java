/*
 * Shows the user's invoice-print applications as a paged pull-to-refresh list and lets the user
 * pay, track shipping, open details or delete an early-stage one. The activity and its adapter
 * share one list instance: each server page is merged into it, and notifyDataSetChanged redraws
 * the rows. pageNo drives paging. onResume and pull-down reset it to 1, pull-up advances it, and a
 * failed load steps it back. Each load ends with onRefreshComplete. The adapter's row listeners
 * start the pay, logistics, detail and delete flows; delete goes through showDialog.
 */
package com.dranevo.env.invoiceprint;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.WebViewActivity;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.HomeModule;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class IPrintMyApplyActivity extends BaseActivity implements
        View.OnClickListener {
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;

    /**
     * Kept so the inner listeners and the adapter can start activities and show toasts with this
     * activity.
     */
    Context context;
    IprintMyApplyAdapter mAdapter;
    ListView actListView;
    /**
     * pageNo is the next page to request and starts at 1; pageSize, 10, is sent with every
     * request.
     */
    int pageNo = 1, pageSize = 10;
    /**
     * The single backing list. The adapter keeps this same reference, so the list must be changed
     * in place, never replaced.
     */
    List<Invoice> list = new ArrayList<Invoice>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iprint_myapply);
        context = this;
        ButterKnife.bind(this);
        // BOTH enables pull-down, which reloads from page 1, and pull-up, which asks for the next
        // page.
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        actListView = plistview.getRefreshableView();
        registerForContextMenu(actListView);
        mAdapter = new IprintMyApplyAdapter(list);
        actListView.setAdapter(mAdapter);
        title_text.setText("我的申请");
        title_back_img.setOnClickListener(this);
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // pageNo is advanced before the request. initData steps it back if the load fails,
                // so the next pull-up retries the same page.
                pageNo++;
                initData();
            }
        });
    }

    /**
     * Requests page pageNo and merges it into list. If the result passes
     * VlifeUtil.checkResultBean, page 1 replaces the list and later pages are appended. Otherwise,
     * and on a network error, a pageNo above 1 is decremented. E.g. on page 2, a pull-up sets 3,
     * and a failed response returns it to 2.
     */
    private void initData() {
        RepositoryService.etcService.listApplyItems(
                MyApplication.getTokenServer(), pageNo, pageSize,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
                            List<Invoice> tl = JSON.parseArray(rb.result, Invoice.class);
                            if (pageNo == 1)
                                list.clear();
                            // A null parse result adds nothing, but the adapter and the
                            // empty-state display are still refreshed.
                            if (null != tl)
                                list.addAll(tl);
                            mAdapter.notifyDataSetChanged();
                            // rootViewDisplay receives true only when at least one application is
                            // loaded.
                            rootViewDisplay(list == null || list.size() <= 0 ? false
                                    : true, plistview);
                        } else if (pageNo > 1) {
                            pageNo--;
                        }
                        // Runs whatever the check decided, so the pull indicator stops after every
                        // response.
                        plistview.onRefreshComplete();

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The same rollback as a rejected result, plus a toast telling the user
                        // that loading failed.
                        if (pageNo > 1) pageNo--;
                        ToastUtil.showToast(context, "加载失败，请稍后重试");
                        plistview.onRefreshComplete();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;

            default:
                break;
        }

    }

    /**
     * Holds the most recent delete dialog. Each showDialog call replaces it, and the button
     * listeners dismiss whichever dialog is current when they run.
     */
    Dialog mDialog;

    /**
     * Asks for confirmation before deleting applyId. The row's Invoice is read from list by
     * position once, when the dialog opens. Confirm sends deleteApply. A reply whose status is not
     * "200" shows nothing and leaves the dialog open for another try or a cancel.
     */
    private void showDialog(final String applyId, final int position) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.alert_delete_dialog, null);
        mDialog = new Dialog(context, R.style.BaseDialogStyle);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 90% of the first value DensityUtil.getDimension returns. E.g. 1079 gives 971,
        // because the int cast drops the fraction of 971.1.
        lp.width = (int) (DensityUtil.getDimension(context)[0] * 0.9);
        window.setAttributes(lp);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        TextView cancel_tv = (TextView) view.findViewById(R.id.cancel_tv);
        TextView ok_tv = (TextView) view.findViewById(R.id.ok_tv);
        final Invoice apply = list.get(position);
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RepositoryService.etcService.deleteApply(
                        MyApplication.getTokenServer(), applyId,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                                if (rb != null
                                        && StringUtil.removeNull(rb.status)
                                        .equals("200")) {
                                    ToastUtil.showToast(context, "删除成功!");
                                    // The application is removed by its item, not by the position
                                    // captured when the row was bound, and only after the server confirms.
                                    list.remove(apply);
                                    mAdapter.notifyDataSetChanged();
                                    mDialog.dismiss();
                                }

                            }
                        });

            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Reloads page 1 on every return to the foreground. This is also the first load, since
     * onCreate sends no request, so paging restarts each time. It then starts Umeng page tracking
     * under the page name that onPause ends.
     */
    public void onResume() {
        super.onResume();
        pageNo = 1;
        initData();
        MobclickAgent.onPageStart("发票打印-我的申请");
        MobclickAgent.onResume(this);
    }

    /**
     * Ends the page tracking begun in onResume, using the same page name.
     */
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("发票打印-我的申请");
        MobclickAgent.onPause(this);
    }

    /**
     * Adapter over the activity's list. It holds the same reference, so the activity's changes to
     * list appear after notifyDataSetChanged.
     */
    class IprintMyApplyAdapter extends BaseAdapter {
        private List<Invoice> mList;

        public IprintMyApplyAdapter(List<Invoice> mList) {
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
            // The position doubles as the id, so ids shift when an earlier row is removed.
            return position;
        }

        @Override
        @SuppressLint("InflateParams")
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled. A non-null convertView still carries the previous row's images,
            // visibility and listeners, so the code below sets each of them again.
            if (convertView == null) {
                LayoutInflater inflator = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflator.inflate(
                        R.layout.adapter_iprint_myapply, parent,
                        false);
            }
            final Invoice obj = mList.get(position);
            LinearLayout item = ViewHolder.get(convertView, R.id.item);
            TextView sqsjTv = ViewHolder.get(convertView, R.id.sqsjTv);
            ImageView shztIv = ViewHolder.get(convertView, R.id.shztIv);
            TextView lxTv = ViewHolder.get(convertView, R.id.lxTv);
            TextView cphTv = ViewHolder.get(convertView, R.id.cphTv);
            TextView kpzjeTv = ViewHolder.get(convertView, R.id.kpzjeTv);
            TextView ywnrTv = ViewHolder.get(convertView, R.id.ywnrTv);
            TextView wtgyyTv = ViewHolder.get(convertView, R.id.wtgyyTv);
            ImageView zfztIv = ViewHolder.get(convertView, R.id.zfztIv);

            sqsjTv.setText("申请时间："
                    + StringUtil.removeNull(obj.applyTime));
            // reviewState picks the status icon and the action button. 0 shows a pay button, 4 a
            // logistics button, and 2 the rejection reason from reviewRemark; 1, 3 and any other
            // value show neither. INVISIBLE keeps the button's space, so the rows line up.
            if (obj.reviewState == 0) {
                shztIv.setImageResource(R.drawable.tips_pay);
                zfztIv.setVisibility(View.VISIBLE);
                zfztIv.setImageResource(R.drawable.my_applicationpay_bt_pay);
                wtgyyTv.setVisibility(View.GONE);
            } else if (obj.reviewState == 1) {
                shztIv.setImageResource(R.drawable.tips_check);
                zfztIv.setVisibility(View.INVISIBLE);
                wtgyyTv.setVisibility(View.GONE);
            } else if (obj.reviewState == 2) {
                shztIv.setImageResource(R.drawable.tips_pass);
                zfztIv.setVisibility(View.INVISIBLE);
                wtgyyTv.setVisibility(View.VISIBLE);
                wtgyyTv
                        .setText("审核不通过原因："
                                + StringUtil
                                .removeNull(obj.reviewRemark));
            } else if (obj.reviewState == 3) {
                shztIv.setImageResource(R.drawable.tips_wait_send);
                zfztIv.setVisibility(View.INVISIBLE);
                wtgyyTv.setVisibility(View.GONE);
            } else if (obj.reviewState == 4) {
                shztIv.setImageResource(R.drawable.tips_send);
                zfztIv.setVisibility(View.VISIBLE);
                zfztIv.setImageResource(R.drawable.my_applicationpay_bt_logistics);
                wtgyyTv.setVisibility(View.GONE);
            } else {
                shztIv.setImageResource(R.drawable.tips_check);
                zfztIv.setVisibility(View.INVISIBLE);
                wtgyyTv.setVisibility(View.GONE);
            }
            ((TextView) ViewHolder.get(convertView, R.id.zfztIv_word)).setText(obj.reviewState == 0 ? "去支付" : obj.reviewState == 4 ? "查看物流" : "");

            cphTv.setText("车牌号："
                    + StringUtil.removeNull(obj.cardvehplate));
            // Only invoiceType 1 is labelled as a consumption invoice; 0 and every other value
            // show the recharge label.
            if (obj.invoiceType == 0) {
                lxTv.setText("类型：充值发票");
            } else if (obj.invoiceType == 1) {
                lxTv.setText("类型：消费发票");
            } else {
                lxTv.setText("类型：充值发票");
            }

            kpzjeTv.setText("开票总金额："
                    + StringUtil.removeNull(obj.invoicePriceDesc));
            ywnrTv.setText("业务内容："
                    + StringUtil.removeNull(obj.businessContent));

            // Listeners are set again on each getView so they capture this row's obj, not
            // whichever Invoice the recycled view showed last.
            zfztIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a pending payment, the pay page is fetched for applyId. If
                    // checkResultBean accepts the reply, its HomeModule result opens in
                    // WebViewActivity with its h5Url, moduleCd, maintTitle and sharing enabled.
                    if (obj.reviewState == 0) {//去支付
                        RepositoryService.etcService.getOrderPayPage(
                                MyApplication.getTokenServer(),
                                StringUtil.removeNull(obj.applyId),
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                                        if (VlifeUtil.checkResultBean(rb)) {
                                            HomeModule hm = JSON.parseObject(rb.result, HomeModule.class);
                                            Intent mIntent = new Intent(context,
                                                    WebViewActivity.class);
                                            mIntent.putExtra("url", StringUtil.removeNull(hm.h5Url));
                                            mIntent.putExtra("moduleCd", hm.moduleCd);
                                            mIntent.putExtra("title", hm.maintTitle);
                                            mIntent.putExtra("isShare", true);
                                            context.startActivity(mIntent);
                                        }

                                    }
                                });
                    } else if (obj.reviewState == 4) {//去查看物流信息
                        // Logistics go through the shared module router with the Mall module, the
                        // Freight reference type and this order's orderId as the reference.
                        HomePageItem hpi = new HomePageItem();
                        hpi.moduleCd = "Mall";
                        hpi.refType = "Freight";
                        hpi.refId = StringUtil.removeNull(obj.orderId);
                        ModuleManager.homeJump(hpi, context);

                    }

                }
            });
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the application's detail screen, passing applyId and totalInvoiceCnt.
                    Intent intent = new Intent(context,
                            IPrintViewActivity.class);
                    intent.putExtra("applyId", obj.applyId);
                    intent.putExtra("totalInvoiceCnt",
                            obj.totalInvoiceCnt);
                    startActivity(intent);

                }
            });
            item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only states below 3 can be deleted. Returning true consumes the long press,
                    // so the item click does not also fire. For states 3 and up it returns false,
                    // so releasing still counts as a normal click and opens the detail screen.
                    if (obj.reviewState < 3)
                        showDialog(StringUtil.removeNull(obj.applyId),
                                position);
                    return obj.reviewState < 3 ? true : false;
                }
            });

            return convertView;
        }

    }

}
