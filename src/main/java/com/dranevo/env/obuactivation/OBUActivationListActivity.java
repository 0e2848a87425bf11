/*
 * Shows a paged list of activation applications fetched from the server and lets the user act on
 * each one according to its review status. The starting intent's targetName picks the request type
 * and which header items show. onResume always loads page 1, and pull-down or pull-up on the list
 * reloads page 1 or requests the next page. Each response replaces or extends the list shared with
 * OBUActivationAdapter, which turns reviewStatus into a label, a hint and an action button whose
 * click listener comes from one of the small helper methods. An empty list swaps the list area for
 * a panel offering to add a vehicle.
 */
package com.dranevo.env.obuactivation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.dranevo.env.bean.ObuOrCardActivation;
import com.dranevo.env.etcapply.UploadApplyEtcCardMsgActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.VlifeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * OBU激活
 *
 */
public class OBUActivationListActivity extends BaseActivity{
    /**
     * Kept so the anonymous click and response listeners can build intents, dialogs and toasts
     * with this activity.
     */
    Context context;
    /**
     * The same instance the adapter reads; it is only cleared and filled in place, never
     * reassigned, so notifyDataSetChanged shows every change.
     */
    List<ObuOrCardActivation> list;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    /**
     * The inner ListView of plistview; the adapter is set on it, not on the pull-to-refresh
     * wrapper.
     */
    ListView actListView;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_right_iv)
    ImageView title_right_iv;
    @Bind(R.id.tip_tv)
    TextView tip_tv;
    @Bind(R.id.listview_rl)
    RelativeLayout listview_rl;
    @Bind(R.id.ljjh_ly)
    LinearLayout ljjh_ly;
    @Bind(R.id.ljjh_tv)
    TextView ljjh_tv;
    /**
     * type is sent as the "type" request parameter: "1" in vehicle-info mode, and "0" in record
     * mode or for any other targetName.
     */
    String type = "0",targetName="";
    /**
     * pageNo is the page last requested, starting at 1; pageSize fixes 10 rows per request.
     */
    int pageNo = 1, pageSize = 10;
    OBUActivationAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obu_activition_list);
        // bind must follow setContentView because it looks the @Bind views up in the inflated
        // layout; initView and bindListener use those fields, so they come after it.
        ButterKnife.bind(this);
        context = this;
        // No fetch happens here; the first load comes from onResume, which always follows
        // onCreate.
        list = new ArrayList<>();
        initView();
        bindListener();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        // Any targetName other than the two titles below leaves type at "0" and keeps the layout's
        // own title and visibilities.
        targetName = StringUtil.removeNull(getIntent().getStringExtra("targetName"));
        if(targetName.equals("车辆信息")){
            title_text.setText("车辆信息");
            tip_tv.setVisibility(View.VISIBLE);
            title_right_iv.setVisibility(View.VISIBLE);
            type = "1";
        }else if(targetName.equals("激活记录")){
            title_text.setText("激活记录");
            tip_tv.setVisibility(View.GONE);
            title_right_iv.setVisibility(View.GONE);
            type = "0";
        }
        // BOTH enables pull-down and pull-up, which drive the two callbacks set in bindListener.
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        actListView = plistview.getRefreshableView();
        registerForContextMenu(actListView);
        mAdapter = new OBUActivationAdapter(list);
        actListView.setAdapter(mAdapter);
    }

    /**
     * 注册监听
     */
    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The empty-state button opens the add-vehicle screen and finishes this one, unlike the
        // header icon below, which keeps this screen on the back stack.
        ljjh_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(context, ActivationAddVehicleActivity.class);
                startActivity(intent);
                finish();
            }
        });
        title_right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(context, ActivationAddVehicleActivity.class);
                startActivity(intent);
            }
        });
        //下拉刷新，上拉加载监听
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1, so the response clears list before adding rows.
                pageNo = 1;
                getObuActivateApplyList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for the next page, for example 1 to 2, and the response appends it;
                // a failed response steps pageNo back.
                pageNo += 1;
                getObuActivateApplyList();
            }
        });
    }


    /**
     * 获取OBU激活申请列表
     */
    private void getObuActivateApplyList() {
        // type, pageNo and pageSize are read at call time, so callers must set pageNo first; the
        // numbers are sent as strings because the parameter map holds strings.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("type", type);
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        // The progress dialog is hidden as the first step of onResponse.
        MyApplication.showDialog(context);
        VlifeService.callFunctionGet(param, VlifeService.config.getObuActivateApplyList, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                // Only a result that passes checkResultBean changes list; its result field is
                // parsed as a JSON array of ObuOrCardActivation.
                if(VlifeUtil.checkResultBean(rb)){
                    List<ObuOrCardActivation> tl = JSON.parseArray(rb.result, ObuOrCardActivation.class);
                    // Page 1 replaces the list and higher pages append to it; a null parse adds
                    // nothing, but the adapter is still notified.
                    if(pageNo == 1)list.clear();
                    if(tl!=null) list.addAll(tl);
                    mAdapter.notifyDataSetChanged();
                }else if(pageNo > 1){
                    pageNo--;
                }

                // Visibility follows the whole list rather than the last page, so a failed reload
                // keeps showing the earlier rows.
                if(list != null && list.size()>0){
                    listview_rl.setVisibility(View.VISIBLE);
                    ljjh_ly.setVisibility(View.GONE);
                }else{
                    listview_rl.setVisibility(View.GONE);
                    ljjh_ly.setVisibility(View.VISIBLE);
                }
                // Ends the pull-to-refresh animation on every response, whether or not it
                // succeeded.
                plistview.onRefreshComplete();
            }
        });
    }

    /**
     * 提交资料
     */
    private void submitData(TextView textView,final String applyId) {
        // Opens the upload form for this application id, tagged with a fixed moduleType extra.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UploadApplyEtcCardMsgActivity.class);
                intent.putExtra("id", StringUtil.removeNull(applyId));
                intent.putExtra("moduleType","ETC激活");
                startActivity(intent);
            }
        });
    }

    /**
     * 上传照片
     */
    private void uploadImage(TextView textView, final ObuOrCardActivation obj) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes applyId and the plate, both run through removeNull, to the photo upload
                // screen.
                Intent intent = new Intent(context, OBUUploadImageActivity.class);
                intent.putExtra("applyId",StringUtil.removeNull(obj.applyId));
                intent.putExtra("cardvehplate",StringUtil.removeNull(obj.cardvehplate));
                startActivity(intent);
            }
        });
    }

    /**
     * 去激活
     */
    private void goActivation(TextView textView, final ObuOrCardActivation obj) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SelectDeviceActivity.class);
                // Unlike the other helpers, this passes applyId without removeNull.
                intent.putExtra("applyId",obj.applyId);
                intent.putExtra("type",2);//激活
                startActivity(intent);
            }
        });
    }

    /**
     * 打开QQ
     */
    private void openQQ(TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches a chat by URI with the account in MyApplication.KFQQ only when the
                // client app is installed; otherwise a toast asks the user to install it.
                if(VlifeUtil.isQQClientAvailable(context)){
                    String url="mqqwpa://im/chat?chat_type=wpa&uin="+MyApplication.KFQQ+"&version=1&src_type=web";

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }else{
                    ToastUtil.showToast(context, "您没有安装QQ，请先安装QQ！");
                }
            }
        });
    }

    /**
     * 查看详情
     */
    private void viewDetail(TextView textView,final ObuOrCardActivation obj) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // activityType picks the detail screen, and any value other than 0, 1 or 2 makes
                // the click do nothing.
                if(obj.activityType==0){//ETC
                    Intent intent = new Intent(context, ActivitionCompleteActivity.class);
                    intent.putExtra("applyId", StringUtil.removeNull(obj.applyId));
                    startActivity(intent);
                }else if(obj.activityType==1||obj.activityType==2){//OBU
                    Intent intent = new Intent(context, ApplyOBUActivitionViewActivity.class);
                    intent.putExtra("applyId", StringUtil.removeNull(obj.applyId));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 设置无操作的点击事件
     */
    private void onReset(TextView textView) {
        // An empty listener that getView uses for unknown statuses, so a recycled row drops the
        // action it had for another application.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * obu激活
     */
    class OBUActivationAdapter extends BaseAdapter {
        /**
         * Holds the activity's own list, so getCount and getView see every change the response
         * makes.
         */
        private List<ObuOrCardActivation> mList;

        public OBUActivationAdapter(List<ObuOrCardActivation> mList) {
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
        public View getView(final int position, View convertView, final ViewGroup parent) {
            if(convertView == null){
                // Inflates only when no recycled row is offered; attachToRoot is false because the
                // ListView adds the row itself.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_obu_activition, parent, false);
            }
            final ObuOrCardActivation obj = mList.get(position);
            LinearLayout layout = ViewHolder.get(convertView, R.id.item);
            final TextView cph_tv = ViewHolder.get(convertView, R.id.cph_tv);
            final TextView sj_tv = ViewHolder.get(convertView, R.id.sj_tv);
            final TextView state_tv = ViewHolder.get(convertView, R.id.state_tv);
            final TextView operation_tips = ViewHolder.get(convertView, R.id.operation_tips);
            final TextView state_tip = ViewHolder.get(convertView, R.id.state_tip);
            final TextView submit_tv = ViewHolder.get(convertView, R.id.submit_tv);
            cph_tv.setText(StringUtil.removeNull(obj.cardvehplate));
            sj_tv.setText(StringUtil.removeNull(obj.applyTime));
            // Every branch sets all three texts and a listener, because a recycled row still shows
            // the last row's values. Status -1 means waiting for submission, but for an ETC
            // application (activityType 0) the nested block overwrites the texts and the listener
            // with the approved, upload-photo state.
            if(obj.reviewStatus==-1){
                state_tv.setText("待提交");
                operation_tips.setText("请提交您的车辆信息");
                submit_tv.setText("提交资料");
                submitData(submit_tv, StringUtil.removeNull(obj.applyId));
                if(obj.activityType==0){//ETC
                    state_tv.setText("审核通过");
                    operation_tips.setText("请上传ETC安装照片");
                    submit_tv.setText("上传照片");
                    uploadImage(submit_tv, obj);
                }
            }else if(obj.reviewStatus==0){
                state_tv.setText("审核中");
                operation_tips.setText("等待平台审核");
                submit_tv.setText("提交资料");
                submitData(submit_tv, StringUtil.removeNull(obj.applyId));
            }else if(obj.reviewStatus==1){
                state_tv.setText("审核不通过");
                operation_tips.setText("请核对您的车辆信息");
                submit_tv.setText("提交资料");
                submitData(submit_tv, StringUtil.removeNull(obj.applyId));
            }else if(obj.reviewStatus==2){
                state_tv.setText("审核通过");
                operation_tips.setText("请上传ETC安装照片");
                submit_tv.setText("上传照片");
                uploadImage(submit_tv, obj);
            }else if(obj.reviewStatus==4){
                // Statuses 4, 5 and 6 cover activation: activate the device, contact support after
                // a failure, and view details once it is done.
                state_tv.setText("待激活");
                operation_tips.setText("请激活您的ETC");
                submit_tv.setText("去激活");
                goActivation(submit_tv, obj);
            }else if(obj.reviewStatus==5){
                state_tv.setText("激活失败");
                operation_tips.setText("联系客服咨询详情");
                submit_tv.setText("联系客服");
                openQQ(submit_tv);
            }else if(obj.reviewStatus==6){
                state_tv.setText("已激活");
                operation_tips.setText("");
                submit_tv.setText("查看详情");
                viewDetail(submit_tv, obj);
            }else {
                // Any other status, 3 for example, blanks the texts and removes the action.
                state_tv.setText("");
                submit_tv.setText("");
                operation_tips.setText("");
                onReset(submit_tv);
            }

            // The remark line shows only when reviewRemark is non-empty; visibility is set both
            // ways so recycled rows stay correct.
            if(StringUtil.removeNull(obj.reviewRemark).equals("")){
                state_tip.setVisibility(View.GONE);
            }else{
                state_tip.setVisibility(View.VISIBLE);
                state_tip.setText(obj.reviewRemark);
            }
            return convertView;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first show and on each return from the screens this one opens, reloading from
        // page 1 so changed statuses appear.
        pageNo = 1;
        getObuActivateApplyList();
        // Analytics session tracking, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
