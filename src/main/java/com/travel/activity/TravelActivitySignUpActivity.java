/*
 * Runs the sign-up screen for a trip activity. It reads the activity passed in as JSON, shows its
 * title, time, head count and fee, and collects participants from a dialog into pList, which the
 * inner adapter lists. Free activities go from the free button through order creation straight to
 * the completion screen. Paid ones go from the pay button through order creation, a
 * business-commodity lookup and a buy request to WeChat or Alipay payment. tripActivity, pList,
 * tripActivityOrder and commoditySpecNo are shared along that chain, and amounts are computed in
 * fen.
 */
package com.travel.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.google.protobuf.nano.MessageNano;
import com.travel.utils.TravelFormatDataUtil;
import com.travel.widget.TravleSignUpContactDialog;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.MyBizCommodity;
import com.dranevo.env.bean.PayApply;
import com.dranevo.env.bean.PayParam;
import com.dranevo.env.configs.PayTypeConfig;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifePayUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.VlifeService;
import com.dranevo.env.widget.SelectPayType;
import com.ralravel.model.protobuf.composite.nano.TripActivity;
import com.ralravel.model.protobuf.composite.nano.TripActivityOrder;
import com.ralravel.model.protobuf.plain.nano.Participant;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 活动报名界面
 */
public class TravelActivitySignUpActivity extends BaseActivity {

    /**
     * Holds this activity itself; it is used for toasts, dialogs, the adapter and intents.
     */
    Context context;
    /**
     * 标题头文字
     */
    @Bind(R.id.title_text)
    TextView title_text;

    /**
     * 返回键
     */
    @Bind(R.id.title_back_img)
    ImageView title_back_img;

    /**
     * 线路标题
     */
    @Bind(R.id.activity_name_tv)
    TextView activity_name_tv;

    /**
     * 开始结束时间
     */
    @Bind(R.id.activity_time_tv)
    TextView activity_time_tv;

    /**
     * 报名人数
     */
    @Bind(R.id.activity_signup_num_tv)
    TextView activity_signup_num_tv;

    /**
     * 报名费用
     */
    @Bind(R.id.activity_signup_cost_tv)
    TextView activity_signup_cost_tv;

    /**
     * 点击弹出填写联系人信息对话框
     */
    @Bind(R.id.add_ly)
    LinearLayout add_ly;

    /**
     * 提示还能报名几个人
     */
    @Bind(R.id.add_tv)
    TextView add_tv;

    /**
     * 联系人列表
     */
    @Bind(R.id.listview)
    MyListView listview;

    /**
     * 紧急联系人姓名
     */
    @Bind(R.id.contact_name_et)
    EditText contact_name_et;

    /**
     * 紧急联系人手机号码
     */
    @Bind(R.id.contact_phone_et)
    EditText contact_phone_et;

    /**
     * 免费报名使用此按钮去报名
     */
    @Bind(R.id.free_sign_tv)
    TextView free_sign_tv;

    /**
     * 支付费用
     */
    @Bind(R.id.pay_price_tv)
    TextView pay_price_tv;

    /**
     * 付费报名按钮
     */
    @Bind(R.id.pay_tv)
    TextView pay_tv;

    /**
     * 选择支付方式
     */
    @Bind(R.id.spt)
    SelectPayType spt;

    /**
     * listview adapter
     */
    TravelActicitySignUpAdapter mAdapter;

    /**
     * Created in initView and used by buyBizCommodity to start WeChat or Alipay payment.
     */
    VlifePayUtil vlifePayUtil;

    /**
     * 上个界面传过来的活动json字符串
     */
    String tripActivityJson = "";

    /**
     * 活动对象
     */
    TripActivity tripActivity = new TripActivity();
    /**
     * 联系人对象ArrayList
     */
    List<Participant> pList = new ArrayList<>();

    /**
     * 由下单接口返回的临时主订单对象
     */
    TripActivityOrder tripActivityOrder;

    /**
     * 本类内部使用变量
     */
    String commoditySpecNo = "";
    /**
     * Empty until the first buy response sets it; every later buy request sends it as oldOrderId.
     */
    String orderId = "";
    /**
     * Recomputed from pList at the start of each buyBizCommodity call, then copied into both the
     * request and VlifePayUtil.payParam.
     */
    int commodityCnt = 0;
    /**
     * Total to pay in fen, recomputed with getCostTotal on each buy attempt.
     */
    int needPay = 0;

    /**
     * Order matters: the layout must be set before ButterKnife.bind can find views, and the bound
     * views must exist before initView and initData write to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_activity_sign_up);
        context = this;
        // Fills every @Bind field; without this call each view field is null and the next steps
        // throw.
        ButterKnife.bind(this);
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        title_text.setText("活动报名");
        vlifePayUtil = new VlifePayUtil(this);
    }

    /**
     * 读取上个页面传过来的值
     */
    private void initData() {
        // An empty extra skips parsing, so tripActivity stays the default object and the views
        // below show its default values.
        tripActivityJson = StringUtil.removeNull(getIntent().getStringExtra("tripActivityJson"));
        if (!tripActivityJson.equals("")) {
            tripActivity = JSON.parseObject(tripActivityJson, TripActivity.class);
        }
        activity_name_tv.setText(StringUtil.removeNull(tripActivity.getTitle()));
        // Both timestamps use the same pattern, joined by " 至 ", for example "2020-01-01 08:00 至
        // 2020-01-02 18:00".
        activity_time_tv.setText(DateUtil.stampToDate(tripActivity.getBeginAt(), "yyyy-MM-dd HH:mm") + " 至 " + DateUtil.stampToDate(tripActivity.getEndAt(), "yyyy-MM-dd HH:mm"));
        StringBuffer sb = new StringBuffer();
        // Builds HTML so that the label is grey and the current count green, followed by " / " and
        // the limit, e.g. 3 signed up of 20 shows as 报名人数：3 / 20.
        sb.append("<font color='#666666'>报名人数：</font>");
        sb.append("<font color='#39cc7e'>" + tripActivity.getParticipantTotal() + "</font>");
        sb.append(" / ");
        sb.append(tripActivity.getPeopleLimitation());
        activity_signup_num_tv.setText(Html.fromHtml(sb.toString()));
        // Expense type 0 shows only the free sign-up button; any other value hides it and shows
        // the fee, the running total, the pay button and the pay-type picker.
        if (tripActivity.getExpenseType() == 0) {
            free_sign_tv.setVisibility(View.VISIBLE);
            activity_signup_cost_tv.setVisibility(View.GONE);
            pay_price_tv.setVisibility(View.GONE);
            pay_tv.setVisibility(View.GONE);
            spt.setVisibility(View.GONE);
        } else {
            free_sign_tv.setVisibility(View.GONE);
            activity_signup_cost_tv.setVisibility(View.VISIBLE);
            pay_price_tv.setVisibility(View.VISIBLE);
            pay_tv.setVisibility(View.VISIBLE);
            spt.setVisibility(View.VISIBLE);
            // Prices are held in fen and shown in yuan, e.g. 1550 shows as 15.5.
            String cost = BigDecimal.valueOf(tripActivity.getExpensePrice(), 2).stripTrailingZeros().toPlainString();
            activity_signup_cost_tv.setText("报名费用：" + cost + "元 / 人");
        }
        // pList is still empty here, so this shows the remaining places capped at five.
        add_tv.setText("当前可报名人数：" + getPlacesNum());
        // The adapter holds the same list object as pList, so entries added or removed there
        // appear after notifyDataSetChanged. The ID-card row is shown only when needIdentityCard
        // is 1.
        mAdapter = new TravelActicitySignUpAdapter(context, pList, tripActivity.getNeedIdentityCard() == 1);
        listview.setAdapter(mAdapter);
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        add_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only while a place remains; otherwise the toast reports the
                // current count, which is zero or less.
                if (getPlacesNum() > 0) {
                    TravleSignUpContactDialog travleSignUpContactDialog = new TravleSignUpContactDialog(context, tripActivity.getNeedIdentityCard() == 1);
                    travleSignUpContactDialog.show();
                    travleSignUpContactDialog.setOnClickListener(new TravleSignUpContactDialog.OnClickListener() {
                        @Override
                        public void getData(String name, String phone, String idCard) {
                            // Each confirmed dialog appends one participant, then refreshes the
                            // list, the remaining places and the total.
                            Participant participant = new Participant();
                            participant.setName(name);
                            participant.setMobile(phone);
                            participant.setIdentityCard(idCard);
                            pList.add(participant);
                            mAdapter.notifyDataSetChanged();
                            add_tv.setText("当前可报名人数：" + getPlacesNum());
                            // Total in fen shown in yuan, e.g. 2 people at 5000 fen give
                            // 10000, shown as ¥100.
                            pay_price_tv.setText("¥" + BigDecimal.valueOf(getCostTotal(), 2).stripTrailingZeros().toPlainString());
                        }
                    });
                } else {
                    ToastUtil.showToast(context, "当前可报名" + getPlacesNum() + "人");
                }
            }
        });

        /**
         * 免费报名按钮
         */
        free_sign_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The free button is made visible only when expense type is 0, so isFree is true
                // here and a successful order opens the completion screen.
                getActivityOrderDetail(tripActivity.getExpenseType() == 0);
            }
        });

        /**
         * 支付按钮
         */
        pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled until the form is refused, a request fails or a buyBizCommodity response arrives.
                pay_tv.setEnabled(false);
                /**
                 * 支付取消后直接重新支付已有订单，否则重新下整单
                 */
                if (VlifePayUtil.isCancel) {
                    buyBizCommodity();
                } else {
                    // isFree here depends on the price rather than the expense type; a non-zero
                    // price leads on to the commodity lookup and payment.
                    getActivityOrderDetail(tripActivity.getExpensePrice() == 0);
                }
            }
        });
    }

    /**
     * 计算联系人总金额
     *
     * @return 返回分
     */
    private int getCostTotal() {
        // Multiplies participant count by the per-person price in fen; e.g. 3 people at 2000 fen
        // give 6000.
        int total = 0;
        if (tripActivity != null && pList != null) {
            total = pList.size() * tripActivity.getExpensePrice();
        }
        return total;
    }

    /**
     * 计算还能报名多少人，最多前端上限是5个人
     */
    private int getPlacesNum() {
        // Places are the activity's limit minus those already signed up, capped at five and then
        // reduced by the people in pList. For example, a limit of 20 with 12 signed up gives 8,
        // which is capped to 5; with 2 listed, 3 remain. A limit of 20 with 18 signed up and 2
        // listed gives 0, which blocks the add dialog.
        int num = 0;
        if (tripActivity != null) {
            num = tripActivity.getPeopleLimitation() - tripActivity.getParticipantTotal();
            if (num > 5) {
                num = 5;
            }
            if (pList != null) {
                num -= pList.size();
            }
        }
        return num;
    }

    /**
     * Checks run in order and only the first failure is toasted: there must be at least one
     * participant, a contact name, and a phone of at least 11 characters. Only the length of the
     * phone is checked. On success a new tripActivityOrder is built and true is returned.
     */
    private boolean checkData() {
        boolean isTag = false;
        String urgentContact = StringUtil.removeNull(contact_name_et.getText().toString());
        String urgentCall = StringUtil.removeNull(contact_phone_et.getText().toString());
        int participantTotal = pList.size();
        int costTotal = getCostTotal();
        if (participantTotal <= 0) {
            ToastUtil.showToast(context, "请添加报名人信息");
        } else if (urgentContact.equals("")) {
            ToastUtil.showToast(context, "请填写紧急联系人姓名");
        } else if (urgentCall.length() < 11) {
            ToastUtil.showToast(context, "请填写紧急联系人手机号");
        } else {
            tripActivityOrder = new TripActivityOrder();
            tripActivityOrder.setTripActivityId(StringUtil.removeNull(tripActivity.getId()));
            tripActivityOrder.setUrgentContact(urgentContact);
            tripActivityOrder.setUrgentCall(urgentCall);
            tripActivityOrder.setParticipantTotal(participantTotal);
            tripActivityOrder.setCostTotal(costTotal);
            // toArray copies the list's current entries into a new array, so later additions or
            // deletions in pList do not change this order's participants.
            tripActivityOrder.participants = pList.toArray(new Participant[pList.size()]);
            isTag = true;
        }
        return isTag;
    }

    /**
     * 创建整单
     */
    private void getActivityOrderDetail(final boolean isFree) {
        // Every path must leave pay_tv usable again; the else branch re-enables it when validation
        // fails.
        if (checkData()) {
            // The order is sent as protobuf nano bytes with the media type application/x-zing1.1.
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/x-zing1.1"),
                    MessageNano.toByteArray(tripActivityOrder));
            HttpUtils.execute(RestClient.getApiService(1).createActivityOrder(requestBody), new BaseSubscriber<ResponseBody>(this, false) {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    pay_tv.setEnabled(true);
                    ToastUtil.showToast(context, "报名失败，请重试");
                }

                @Override
                public void onNext(ResponseBody body) {
                    // The body is decoded into a ZingResponse; a code of 0 means the order was
                    // created.
                    ZingResponse zingResponse = TravelFormatDataUtil.getDataForByte(body);
                    if (zingResponse != null && zingResponse.getCode() == 0) {
                        // The server's order replaces the local one, because its id and
                        // refTenantId are needed by the completion screen, the commodity lookup
                        // and the buy request.
                        tripActivityOrder = zingResponse.tripActivityOrder;
                        if (isFree) {
                            Intent intent = new Intent(context, TravelActivityPayComplete.class);
                            intent.putExtra("tripActivityOrderId", tripActivityOrder.getId());
                            startActivity(intent);
                        } else {
                            getBizCommodityDetail(StringUtil.removeNull(tripActivityOrder.getRefTenantId()));
                        }
                    } else if (zingResponse != null) {
                        pay_tv.setEnabled(true);
                        ToastUtil.showToast(context, zingResponse.getError());
                    }
                }
            });
        } else {
            pay_tv.setEnabled(true);
        }
    }

    /**
     * 获取业务信息并且支付
     */
    private void getBizCommodityDetail(String tenantId) {
        // Requests commodity details for the trip-order business type and the order's tenant. It
        // keeps commoditySpecNo for this and later buy attempts, then calls buyBizCommodity. The
        // loading dialog shown here is hidden when the response arrives.
        Map<String, String> param = new HashMap<>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("bizType", "TRIP_ACTIVITY_ORDER");
        param.put("tenantId", tenantId);
        MyApplication.showDialog(context);
        VlifeService.callFunction(param, VlifeService.config.getBizCommodityDetail, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    MyBizCommodity myBizCommodity = JSON.parseObject(rb.result, MyBizCommodity.class);
                    commoditySpecNo = StringUtil.removeNull(myBizCommodity.commoditySpecNo);
                    buyBizCommodity();
                } else {
                    pay_tv.setEnabled(true);
                    ToastUtil.showToast(context, StringUtil.removeNull(rb.message));
                }
            }
        });
    }

    /**
     * 支付业务信息
     */
    private void buyBizCommodity() {
        // Both values are taken from the current list, e.g. 2 participants at 5000 fen give
        // needPay 10000 and commodityCnt 2, sent with isCustomPrice 1.
        needPay = getCostTotal();
        commodityCnt = pList.size();
        Map<String, String> param = new HashMap<>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("bizType", "TRIP_ACTIVITY_ORDER");
        param.put("bizRefId", StringUtil.removeNull(tripActivityOrder.getId()));
        param.put("payProvider", StringUtil.removeNull(spt.getPayWay()));
        param.put("payType", StringUtil.removeNull(spt.getPayType()));
        param.put("tenantId", StringUtil.removeNull(tripActivityOrder.getRefTenantId()));
        param.put("commoditySpecNo", StringUtil.removeNull(commoditySpecNo));
        param.put("commodityCnt", StringUtil.removeNull(commodityCnt));
        param.put("isCustomPrice", StringUtil.removeNull(1));
        param.put("needPay", StringUtil.removeNull(needPay));
        // Empty on the first attempt; after that it carries the order id from the previous buy
        // response.
        param.put("oldOrderId", StringUtil.removeNull(orderId));
        param.put("customFrom", "APP");
        MyApplication.showDialog(context, "支付中....");
        VlifeService.callFunction(param, VlifeService.config.buyBizCommodity, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The button is re-enabled on every response, whether or not it succeeded.
                pay_tv.setEnabled(true);
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    PayApply payApply = JSON.parseObject(rb.result, PayApply.class);
                    // Saved so that a repeat attempt after cancelling can pass it as oldOrderId.
                    orderId = payApply.orderId;
                    // A new static PayParam is filled with the same values sent in this request,
                    // so they stay available on VlifePayUtil after this listener returns.
                    VlifePayUtil.payParam = new PayParam();
                    VlifePayUtil.payParam.payId = payApply.payId;
                    VlifePayUtil.payParam.bizType = "TRIP_ACTIVITY_ORDER";
                    VlifePayUtil.payParam.bizRefId = StringUtil.removeNull(tripActivityOrder.getId());
                    VlifePayUtil.payParam.payProvider = spt.getPayWay();
                    VlifePayUtil.payParam.payType = spt.getPayType();
                    VlifePayUtil.payParam.tenantId = StringUtil.removeNull(tripActivityOrder.getRefTenantId());
                    VlifePayUtil.payParam.commoditySpecNo = StringUtil.removeNull(commoditySpecNo);
                    VlifePayUtil.payParam.commodityCnt = commodityCnt;
                    VlifePayUtil.payParam.isCustomPrice = 1;
                    VlifePayUtil.payParam.needPay = needPay;
                    VlifePayUtil.payParam.oldOrderId = StringUtil.removeNull(orderId);
                    // When payment is needed, pay type 2 starts WeChat pay with wxMap and pay type
                    // 3 starts Alipay with aliUrl; any other type starts nothing. When no payment
                    // is needed, the order goes straight to payComplete.
                    if (payApply.needPay) {
                        if (spt.getPayType() == 2) {
                            vlifePayUtil.wxpay(payApply.wxMap);
                        } else if (spt.getPayType() == 3) {
                            vlifePayUtil.alipay(payApply.aliUrl);
                        }
                    } else {
                        PayTypeConfig.payComplete(TravelActivitySignUpActivity.this);
                    }
                } else {
                    ToastUtil.showToast(context, StringUtil.removeNull(rb.message));
                }
            }
        });
    }

    /**
     * Shows one row per participant from the list shared with the activity. As a non-static inner
     * class it can also update the activity's count and total views when a row is deleted.
     */
    class TravelActicitySignUpAdapter extends BaseAdapter {

        private Context mContext;
        private List<Participant> mList;
        private boolean isShowIdCard = false;

        public TravelActicitySignUpAdapter(Context context, List<Participant> list, boolean isShowIdCard) {
            this.mContext = context;
            this.mList = list;
            this.isShowIdCard = isShowIdCard;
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
        @SuppressLint("InflateParams")
        public View getView(int position, View convertView, final ViewGroup parent) {
            // A new row is inflated only when there is no recycled view to reuse.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.travel_adapter_activity_sign_up, null);
            }

            TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
            TextView phone_tv = ViewHolder.get(convertView, R.id.phone_tv);
            LinearLayout idCard_ly = ViewHolder.get(convertView, R.id.idCard_ly);
            TextView idCard_et = ViewHolder.get(convertView, R.id.idCard_et);
            ImageView delete_iv = ViewHolder.get(convertView, R.id.delete_iv);

            // Visibility is set on every call because a recycled row keeps whatever state its last
            // position gave it.
            if (isShowIdCard) {
                idCard_ly.setVisibility(View.VISIBLE);
            } else {
                idCard_ly.setVisibility(View.GONE);
            }

            final Participant participant = mList.get(position);
            name_tv.setText(StringUtil.removeNull(participant.getName()));
            phone_tv.setText(StringUtil.removeNull(participant.getMobile()));
            idCard_et.setText(StringUtil.removeNull(participant.getIdentityCard()));
            // Delete removes this row's participant from the shared list, then refreshes the rows,
            // the remaining places and the total, e.g. going from 2 to 1 person at 5000 fen
            // changes ¥100 to ¥50.
            delete_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VlifeUtil.iteratorDelete(mList.iterator(), participant);
                    notifyDataSetChanged();
                    add_tv.setText("当前可报名人数：" + getPlacesNum());
                    pay_price_tv.setText("¥" + BigDecimal.valueOf(getCostTotal(), 2).stripTrailingZeros().toPlainString());
                }
            });

            return convertView;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Umeng analytics calls are paired with the activity's resume and pause so that each
        // visit is recorded as a session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
