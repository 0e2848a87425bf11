/*
 * Lists violation-handling places near the user's stored location in a pull-to-refresh list, one
 * page at a time. Every load goes through getViolationProcessPlaceList, which reads the shared
 * pageNo and pageSize. A pull-down resets pageNo to 1 and a pull-up advances it, and the response
 * replaces or extends the list the adapter shows. A call tap stores the number in callPhoneNumber
 * and requests CALL_PHONE, and permissionSuccess with code 1 then dials it. A navigation tap opens
 * an ActionSheet that launches Baidu or Amap navigation.
 */
package com.dranevo.env.violation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.roc.actionsheet.ActionSheet;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.violation.bean.ViolationPP;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

/**
 * 违章处理地点列表页面
 */
public class ViolationProcessingListActivity extends BaseActivity {

    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;

    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    @Bind(R.id.nodata_rl)
    RelativeLayout nodata_rl;

    Context context;
    /**
     * The same instance is handed to the adapter. The activity changes it in place and then calls
     * notifyDataSetChanged.
     */
    List<ViolationPP> list;
    ViolationProcessingAdapter mAdapter;
    /**
     * 1-based index of the last requested page. It is stepped back when a later page fails to
     * load.
     */
    int pageNo = 1;
    int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_processing_list);
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        title_text.setText("违章处理点");
    }

    private void initData() {
        list = new ArrayList<>();
        // BOTH enables pull-down and pull-up, which call the two refresh callbacks set in
        // bindListener.
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        registerForContextMenu(plistview.getRefreshableView());
        // The adapter shares this list instance, so the clear and addAll in the response are
        // exactly what it displays.
        mAdapter = new ViolationProcessingAdapter(context, list);
        plistview.getRefreshableView().setAdapter(mAdapter);
        // The first load runs with pageNo still 1, so it fills an empty list.
        getViolationProcessPlaceList();
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //下拉刷新，上拉加载更多
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Going back to page 1 makes the response clear the list before adding, so a
                // refresh replaces rather than duplicates.
                pageNo = 1;
                getViolationProcessPlaceList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // pageNo advances before the request and steps back only on a failed check. With
                // pages 1 and 2 loaded, a pull-up asks for page 3. If page 3 is empty, the list
                // stays the same but the next pull-up asks for page 4.
                pageNo++;
                getViolationProcessPlaceList();
            }
        });

    }

    /**
     * 获得距离最近的违章处理地点
     */
    private void getViolationProcessPlaceList() {
        // Every page, including pull-up loads, shows the progress dialog. The location comes from
        // MyApplication.lng and MyApplication.lat.
        MyApplication.showDialog(context);
        RepositoryService.vhinspectService.getViolationProcessPlaceList(MyApplication.getTokenServer(), MyApplication.lng, MyApplication.lat, pageNo, pageSize, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<ViolationPP> tl = JSON.parseArray(rb.result, ViolationPP.class);
                    // Page 1 replaces the list and later pages append. For example, pages of 10
                    // and then 4 places give 14 rows; a pull-down after that leaves only the new
                    // first page.
                    if (pageNo == 1)
                        list.clear();
                    // A null parse result adds nothing, so the list keeps what it had.
                    if (tl != null)
                        list.addAll(tl);
                    mAdapter.notifyDataSetChanged();
                    // The empty view depends on the whole list, not on the last page. An empty
                    // page 3 after two full pages still shows the list.
                    if (list != null && list.size() > 0) {
                        plistview.setVisibility(View.VISIBLE);
                        nodata_rl.setVisibility(View.GONE);
                    } else {
                        plistview.setVisibility(View.GONE);
                        nodata_rl.setVisibility(View.VISIBLE);
                    }
                } else if (pageNo > 1) {
                    // Stepping back means the next pull-up asks for the same page again. Page 1 is
                    // never decremented, so pageNo stays at least 1.
                    pageNo--;
                }
                // Reached on both the success and failed-check paths, so the pull indicator always
                // stops.
                plistview.onRefreshComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyApplication.hideDialog();
                // Same rollback as a failed check, so a network error on page 3 leaves pageNo at
                // 2.
                if (pageNo > 1) pageNo--;
                ToastUtil.showToast(context, "加载失败，请稍后重试");
                plistview.onRefreshComplete();
            }
        });
    }


    /**
     * A non-static inner class, so its row click handlers can set the activity's callPhoneNumber
     * and call requestPermission and selectNva.
     */
    class ViolationProcessingAdapter extends BaseAdapter {
        private Context mContext;
        private List<ViolationPP> mList;

        public ViolationProcessingAdapter(Context context,
                                          List<ViolationPP> broadcastList) {
            mContext = context;
            mList = broadcastList;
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
            // The row position doubles as its id, since the items carry no separate key used here.
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled. A layout is inflated only when no convertView is offered, and
            // ViewHolder.get finds the children on whichever row is used.
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent, so the list does not supply layout params at inflate
                // time; the lint warning for this is suppressed above.
                convertView = mInflater.inflate(
                        R.layout.adapter_violation_processing, null);
            }
            TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
            TextView distance_tv = ViewHolder.get(convertView, R.id.distance_tv);
            TextView address_tv = ViewHolder.get(convertView, R.id.address_tv);
            TextView callme_tv = ViewHolder.get(convertView, R.id.callme_tv);
            TextView nva_tv = ViewHolder.get(convertView, R.id.nva_tv);

            final ViolationPP obj = mList.get(position);
            name_tv.setText(StringUtil.removeNull(obj.name));
            distance_tv.setText(StringUtil.removeNull(obj.distanceDesc));
            address_tv.setText(StringUtil.removeNull(obj.address));
            // Html.fromHtml renders the phone number as small grey text on a second line below
            // "联系我们".
            String callmeStr = "联系我们<br/><font color='#999999'><small>" + StringUtil.removeNull(obj.phone)
                    + "</small></font>";
            callme_tv.setText(Html.fromHtml(callmeStr));

            // Listeners are set again on every getView, so a recycled row acts on its current item
            // and not the one it was first built for.
            callme_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dashes are stripped before dialing, for example "0551-1234" becomes
                    // "05511234". The number waits in callPhoneNumber until the permission result
                    // arrives.
                    callPhoneNumber = StringUtil.removeNull(obj.phone).replace("-", "");
                    // Request code 1 is the value permissionSuccess switches on to place the call.
                    requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1);

                }
            });

            nva_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectNva(obj.lat, obj.lng, obj.address, obj.name);
                }
            });
            return convertView;
        }

    }


    /**
     * 选择导航程序
     */
    private void selectNva(double lat, double lng, String destination, String name) {
        //设置ActionSheet样式
        setTheme(R.style.ActionSheetStyleIOS7);
        // The menu items are matched below by their text, so these titles must equal the case
        // labels.
        final ActionSheet menuView = new ActionSheet(context, false);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("百度地图", "高德地图");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                // The tapped row is looked up by position, and its title text selects the map app.
                if (menuView.getItems() != null) {
                    String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                    switch (itemName) {
                        case "百度地图":
                            //调起百度导航
                            try {
                                StringBuffer sb = new StringBuffer();
                                sb.append("intent://map/direction?");
                                sb.append("origin=latlng:" + MyApplication.lat + "," + MyApplication.lng + "|name:当前位置&");
                                sb.append("destination=latlng:" + lat + "," + lng + "|name:" + StringUtil.removeNull(destination));
                                sb.append("&mode=driving&region=安徽&src=witgo|");
                                sb.append("vlife#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                                Intent intent = Intent.getIntent(sb.toString());
                                startActivity(intent);
                            } catch (Exception e) {
                                // Any exception, including a URI that fails to parse or no app to
                                // handle the intent, ends in this toast.
                                ToastUtil.showToast(context, "未安装百度地图，请先安装百度地图才能使用此功能！");
                            }
                            break;
                        case "高德地图":
                            //调起高德导航
                            try {
                                // Builds an Amap navigation URI from the place name and its
                                // coordinates.
                                StringBuffer sb = new StringBuffer();
                                sb.append("androidamap://navi?sourceApplication=dranevo&poiname=" + StringUtil.removeNull(name));
                                sb.append("&lat=" + lat + "&lon=" + lng + "&dev=1&style=2");
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(sb.toString()));
                                // Limiting the intent to the Amap package makes startActivity
                                // throw when that app is absent, which leads to the toast below.
                                intent.setPackage("com.autonavi.minimap");
                                startActivity(intent);
                            } catch (Exception e) {
                                ToastUtil.showToast(context, "未安装高德地图，请先安装高德地图才能使用此功能！");
                            }
                            break;
                    }
                }
            }
        });
        // Touching outside the sheet dismisses it without choosing an app.
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }


    /**
     * 权限申请成功
     */
    @Override
    public void permissionSuccess(int permissionCode) {
        super.permissionSuccess(permissionCode);
        // Code 1 comes from the call button. ACTION_CALL dials callPhoneNumber at once, and a
        // SecurityException is caught, so the tap then does nothing.
        switch (permissionCode) {
            case 1:
                try {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callPhoneNumber));
                    startActivity(intent);
                } catch (SecurityException e) {
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Umeng page statistics: each onResume report is paired with the onPause report below.
        MobclickAgent.onResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
