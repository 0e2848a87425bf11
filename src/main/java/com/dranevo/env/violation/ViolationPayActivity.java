/*
 * Lets the user buy a violation-reminder service for one vehicle plate and pay for it. onCreate
 * binds the views, then loads a plate (from the intent or the first bound vehicle); setData then
 * shows it and starts two requests in parallel: the current subscription state and the list of
 * service products. Choosing a product loads coupons, and applying a coupon asks the server for
 * the due price. Tapping pay creates a custom record (addViolationCustom) and then an order
 * (buyBizCommodity), which hands off to WeChat or Alipay payment; the class fields carry the
 * selected product, coupon, custom and order between these asynchronous callbacks.
 */
package com.dranevo.env.violation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.Custom;
import com.dranevo.env.bean.MyBizCommodity;
import com.dranevo.env.bean.MyCoupon;
import com.dranevo.env.bean.PayApply;
import com.dranevo.env.bean.PayParam;
import com.dranevo.env.bean.ServiceOrder;
import com.dranevo.env.bean.Vehicle;
import com.dranevo.env.configs.PayTypeConfig;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.etcapply.SelectCouponListActivity;
import com.dranevo.env.inspection.SelectVehicleActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifePayUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.violation.bean.ViolationPay;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.volley.service.VlifeService;
import com.dranevo.env.widget.SelectPayType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 定制违章提醒服务
 */
public class ViolationPayActivity extends BaseActivity {

    /**
     * ly1 is shown alone with noDataTv when the server returns an error message for the plate; ly2
     * and ly3 are shown together otherwise (see getLastCustomDetail).
     */
    @Bind(R.id.ly1)
    LinearLayout ly1;
    @Bind(R.id.ly2)
    LinearLayout ly2;
    @Bind(R.id.ly3)
    LinearLayout ly3;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_left_tv)
    TextView title_left_tv;
    @Bind(R.id.dz_head_ly)
    LinearLayout dz_head_ly;
    @Bind(R.id.h1_tv)
    TextView h1_tv;
    @Bind(R.id.h2_tv)
    TextView h2_tv;
    @Bind(R.id.cph_tv)
    TextView cph_tv;
    @Bind(R.id.ghcl_iv)
    ImageView ghcl_iv;
    @Bind(R.id.tjcl_iv)
    ImageView tjcl_iv;
    @Bind(R.id.listview)
    MyListView listview;
    @Bind(R.id.yhq_tv)
    TextView yhq_tv;
    @Bind(R.id.spt)
    SelectPayType spt;
    @Bind(R.id.price_tv)
    TextView price_tv;
    @Bind(R.id.ljzf_tv)
    TextView ljzf_tv;
    @Bind(R.id.bjcl_tv)
    TextView bjcl_tv;
    @Bind(R.id.noDataTv)
    TextView noDataTv;

    Context context;
    VlifePayUtil vlifePayUtil;
    /**
     * The adapter shares the same list object as the list field, so clearing and refilling that
     * list in getBizCommodity is what changes the rows shown.
     */
    MyBizCommodityAdapter mAdapter;
    List<MyBizCommodity> list;
    /**
     * Paging values sent with the product request; only onActivityResult resets pageNo, and
     * nothing here advances it.
     */
    int pageNo=1;
    int pageSize=10;
    /**
     * Request codes must be compile-time constants because onActivityResult uses them as switch
     * case labels; all three vehicle screens share vehicleCode so their results are handled alike.
     */
    final int vehicleCode=19;
    final int couponCode=20;
    /**
     * Current plate; an empty string means no vehicle is chosen, which several paths test for.
     */
    String cardvehplate="";
    String commoditySpecNo="";
    String commodityKind="";
    /**
     * Default tenant used until a product is loaded; getBizCommodity and a row tap replace it with
     * the product's tenant.
     */
    String tenantId="vlife";
    /**
     * Empty until buyBizCommodity succeeds; afterwards it is sent back as oldOrderId on the next
     * purchase and as orderId when loading coupons.
     */
    String orderId="";
    String couponId="";
    /**
     * Coupons for the selected product, passed as JSON to the coupon picker; the first one is
     * applied automatically.
     */
    List<MyCoupon> mcList=new ArrayList<>();
    /**
     * Starts as an empty record so its fields can be read before addViolationCustom has replaced
     * it with the server's result.
     */
    Custom custom=new Custom();

    /**
     * ButterKnife.bind must come before initView, because initView and the later steps use the
     * bound view fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_pay_apply);
        ButterKnife.bind(this);
        context=this;
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        title_text.setText("定制违章提醒");
        title_left_tv.setText("会员服务");
        title_left_tv.setVisibility(View.VISIBLE);
        vlifePayUtil=new VlifePayUtil(this);
        list=new ArrayList<>();
        mAdapter=new MyBizCommodityAdapter(context,list);
        listview.setAdapter(mAdapter);
    }

    private void initData() {
        // A plate passed in the intent wins; otherwise the first vehicle bound to the account is
        // used, fetched with page 1 and size 1.
        cardvehplate=StringUtil.removeNull(getIntent().getStringExtra("cardvehplate"));
        if(!cardvehplate.equals("")){
            MyApplication.showDialog(context);
            RepositoryService.sysService.getVehicleBindDetail(MyApplication.getTokenServer(),cardvehplate, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    MyApplication.hideDialog();
                    ResultBean rb = JSON.parseObject(response, ResultBean.class);
                    if (VlifeUtil.checkResultBean(rb)) {
                        Vehicle bean = JSON.parseObject(rb.result, Vehicle.class);
                        // The plate from the server response, not the one from the intent, is
                        // passed on to setData.
                        setData(bean.cardvehplate);
                    }
                }
            });
        }else{
            MyApplication.showDialog(context);
            RepositoryService.sysService.getVehicleBindList(MyApplication.getTokenServer(),1,1,new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    MyApplication.hideDialog();
                    ResultBean rb = JSON.parseObject(response, ResultBean.class);
                    if (VlifeUtil.checkResultBean(rb)) {
                        List<Vehicle> tl = JSON.parseArray(rb.result, Vehicle.class);
                        // An empty or missing list leaves cardvehplate empty, so the call below
                        // opens the add-vehicle screen.
                        if(tl!=null&&tl.size()>0){
                            setData(tl.get(0).cardvehplate);
                        }
                    }
                    // Runs after setData, which has already updated cardvehplate synchronously, so
                    // the add-vehicle screen opens only when no plate was found, including when
                    // the request result failed the check.
                    addVehicleFun(cardvehplate.equals(""));
                }
            });
        }
        spt.setVisibleState(MyApplication.paySelect);
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title_left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ViolationVipListActivity.class);
                startActivity(intent);
            }
        });
        // Picking, adding and editing a vehicle all return through vehicleCode, so
        // onActivityResult reloads the page the same way for each.
        ghcl_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SelectVehicleActivity.class);
                startActivityForResult(intent,vehicleCode);
            }
        });
        tjcl_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, VehicleOperationActivity.class);
                intent.putExtra("operation","add");
                startActivityForResult(intent,vehicleCode);
            }
        });
        bjcl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, VehicleOperationActivity.class);
                intent.putExtra("operation","edit");
                intent.putExtra("cardvehplate",cardvehplate);
                startActivityForResult(intent,vehicleCode);
            }
        });
        yhq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text compared here is the placeholder that getCouponsForOrder sets when
                // there are no coupons, so the picker opens only when at least one coupon was
                // loaded.
                if(StringUtil.removeNull(yhq_tv.getText().toString()).equals("暂无可用")){
                    ToastUtil.showToast(context,"暂无可用的优惠券！");
                }else{
                    Intent intent = new Intent(context, SelectCouponListActivity.class);
                    intent.putExtra("json",JSON.toJSONString(mcList));
                    startActivityForResult(intent,couponCode);
                }
            }
        });

        ljzf_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled to stop duplicate orders from repeated taps. Only the response to
                // buyBizCommodity, or a rejected addViolationCustom, enables it again.
                ljzf_tv.setEnabled(false);
                // When the static flag is set, the existing custom record and orderId are reused
                // and only a new order is requested; this class only ever clears the flag, on a
                // vehicle change or a product tap, so those force a new custom record.
                if(VlifePayUtil.isCancel){
                    buyBizCommodity();
                }else{
                    addViolationCustom();
                }
            }
        });
    }

    /**
     * Opens the add-vehicle screen with the vehicle request code; if the user returns without data
     * and no plate is shown, onActivityResult closes this activity.
     */
    private void addVehicleFun(boolean bool){
        if(bool){
            Intent intent = new Intent(context, VehicleOperationActivity.class);
            intent.putExtra("operation","add");
            startActivityForResult(intent,vehicleCode);
        }
    }

    /**
     * Normalizes the plate, shows it, and starts the subscription and product requests; both use
     * the normalized plate even when it is empty.
     */
    private void setData(String cph){
        cardvehplate=StringUtil.removeNull(cph);
        // The length check guards substring(1); for a plate "XAB123", cph_tv shows "AB123", with
        // the first character omitted from the text.
        if(!cardvehplate.equals("")&&cardvehplate.length()>1) {
            VlifeUtil.setVehicleColor(cardvehplate,cph_tv,context);
            cph_tv.setText(cardvehplate.substring(1, cardvehplate.length()));
        }
        // The two requests run in parallel and update separate views, so the order in which their
        // responses arrive does not matter.
        getLastCustomDetail(cardvehplate);
        getBizCommodity(cardvehplate);
    }

    private void getLastCustomDetail(String cph) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("plateNumber", StringUtil.removeNull(cph));

        VlifeService.callFunctionGet(param, VlifeService.config.getLastCustomDetail, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    ViolationPay vp = JSON.parseObject(rb.result, ViolationPay.class);
                    // A non-empty start time means the plate already has the service, so the
                    // header shows the validity range; otherwise it shows the offer text.
                    if(!StringUtil.removeNull(vp.startTime).equals("")){
                        dz_head_ly.setBackgroundResource(R.drawable.weizhang_tixingi_top_bj_b);
                        h1_tv.setText("您的车辆已定制违章提醒服务");
                        h2_tv.setText("有效期："+StringUtil.removeNull(vp.startTime)+"  至  "+StringUtil.removeNull(vp.endTime));
                    }else{
                        dz_head_ly.setBackgroundResource(R.drawable.weizhang_tixingi_top_bj);
                        h1_tv.setText("定制违章提醒服务");
                        h2_tv.setText("自定制成功当日起，通过App通知，手机短信推送违章信息");
                    }
                    // A server error message for the plate replaces the product and payment
                    // sections with that message.
                    if(!StringUtil.removeNull(vp.errMessage).equals("")){
                        ly1.setVisibility(View.VISIBLE);
                        ly2.setVisibility(View.GONE);
                        ly3.setVisibility(View.GONE);
                        noDataTv.setText(vp.errMessage);
                    }else{
                        ly1.setVisibility(View.GONE);
                        ly2.setVisibility(View.VISIBLE);
                        ly3.setVisibility(View.VISIBLE);
                    }

                }else{
                    // On a failed result only the header is reset; the visibility of ly1, ly2 and
                    // ly3 stays as it was.
                    dz_head_ly.setBackgroundResource(R.drawable.weizhang_tixingi_top_bj);
                    h1_tv.setText("定制违章提醒服务");
                    h2_tv.setText("自定制成功当日起，通过App通知，手机短信推送违章信息");
                }
            }
        });
    }

    private void getBizCommodity(String bizRef) {
        RepositoryService.mallService.getBizCommodity(MyApplication.getTokenServer(), "VIOLATION_QUERY", bizRef,pageNo,pageSize,new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                VlifeUtil.print("取得服务产品列表", s);
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<MyBizCommodity> tl = JSON.parseArray(rb.result, MyBizCommodity.class);
                    // The payment-type widget is shown on any valid product response, even an
                    // empty one, and hidden when the request fails.
                    spt.setVisibility(View.VISIBLE);
                    list.clear();
                    if(tl!=null&&tl.size()>0){
                        list.addAll(tl);
                        // The first product is preselected and its spec, kind and tenant become
                        // the values sent with the coupon, price and purchase requests.
                        MyBizCommodity mbc=list.get(0);
                        mbc.isSelect=true;
                        commoditySpecNo=mbc.commoditySpecNo;
                        commodityKind=mbc.commodityKind;
                        tenantId=StringUtil.removeNull(mbc.tenantId);
                        // price holds the amount in hundredths: BigDecimal.valueOf(1990, 2) is
                        // 19.90, shown as "19.9", and 1000 gives 10.00, shown as "10".
                        price_tv.setText(VlifeUtil.getHtmlPrice(BigDecimal.valueOf(mbc.price, 2).stripTrailingZeros().toPlainString()));
                        // Coupons are loaded only when there is at least one product, since the
                        // request needs the selected spec.
                        getCouponsForOrder();
                    }
                    mAdapter.notifyDataSetChanged();
                }else{
                    spt.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getCouponsForOrder() {
        // Cleared before the request, so the coupon picker receives an empty list until the
        // response arrives.
        mcList.clear();
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("bizType", "VIOLATION_QUERY");
        param.put("tenantId", StringUtil.removeNull(tenantId));
        param.put("commoditySpecNo", StringUtil.removeNull(commoditySpecNo));
        param.put("orderId", StringUtil.removeNull(orderId));
        VlifeService.callFunctionGet(param, VlifeService.config.getCouponsByCommodity, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ResultBean resultBean = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(resultBean)) {
                    mcList = JSON.parseArray(resultBean.result, MyCoupon.class);
                    if(mcList==null){
                        mcList=new ArrayList<>();
                    }
                    // The first coupon is applied by default; its money uses the same hundredths
                    // scale, so 500 is shown as "-5元".
                    if(mcList!=null&&mcList.size()>0){
                        MyCoupon mc=mcList.get(0);
                        yhq_tv.setText("-"+BigDecimal.valueOf(mc.money, 2).stripTrailingZeros().toPlainString()+"元");
                        couponId=StringUtil.removeNull(mc.id);
                        // The shown price is corrected only through calcDuePrice; with no coupon,
                        // the product price set by the caller stays.
                        calcDuePrice(couponId);
                    }else{
                        // Clearing couponId keeps a coupon from the previously selected product
                        // out of the purchase request.
                        couponId="";
                        yhq_tv.setText("暂无可用");
                    }
                }
            }
        });
    }

    /**
     * Asks the server for the amount due for the current product and coupon; on success price_tv
     * shows duePay in the same hundredths scale, and on failure the old price stays.
     */
    private void calcDuePrice(String couponId){
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("bizType", "VIOLATION_QUERY");
        param.put("tenantId", StringUtil.removeNull(tenantId));
        param.put("commoditySpecNo", StringUtil.removeNull(commoditySpecNo));
        param.put("couponId", StringUtil.removeNull(couponId));
        StringUtil.iteStrMap(param);

        VlifeService.callFunction(param, VlifeService.config.calcDuePrice, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    ServiceOrder so = JSON.parseObject(rb.result, ServiceOrder.class);
                    price_tv.setText(VlifeUtil.getHtmlPrice(BigDecimal.valueOf(so.duePay, 2).stripTrailingZeros().toPlainString()));
                }
            }
        });
    }

    /**
     * First step of a new purchase: registers the service for commodityKind and the plate, then on
     * success starts the order in buyBizCommodity.
     */
    private void addViolationCustom() {
        MyApplication.showDialog(context,"定制中...");
        RepositoryService.vhinspectService.addViolationCustom(MyApplication.getTokenServer(),commodityKind,cardvehplate, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    // The returned record supplies the bizRefId and bizOrderNo that
                    // buyBizCommodity sends.
                    custom=JSON.parseObject(rb.result,Custom.class);
                    buyBizCommodity();
                }else{
                    // On failure the pay button is enabled again here, because buyBizCommodity,
                    // which would do it, is not reached.
                    ljzf_tv.setEnabled(true);
                    ToastUtil.showToast(context,StringUtil.removeNull(rb.message));
                }
            }
        });
    }


    /**
     * Builds the order from the selected product, coupon, custom record and payment choice;
     * oldOrderId carries the previous order's id, empty on the first purchase.
     */
    private void buyBizCommodity() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("bizType", "VIOLATION_QUERY");
        param.put("bizRefId", StringUtil.removeNull(custom.customId));
        param.put("bizOrderNo", StringUtil.removeNull(custom.customNo));
        param.put("payProvider", StringUtil.removeNull(spt.getPayWay()));
        param.put("payType", StringUtil.removeNull(spt.getPayType()));
        param.put("tenantId", StringUtil.removeNull(tenantId));
        param.put("commoditySpecNo", StringUtil.removeNull(commoditySpecNo));
        param.put("commodityKind",StringUtil.removeNull(commodityKind));
        param.put("couponId", StringUtil.removeNull(couponId));
        param.put("oldOrderId", StringUtil.removeNull(orderId));
        param.put("customFrom", "APP");

        MyApplication.showDialog(context,"支付中....");
        VlifeService.callFunction(param, VlifeService.config.buyBizCommodity, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Enabled on every response, success or not, so the user can retry.
                ljzf_tv.setEnabled(true);
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    PayApply payApply = JSON.parseObject(rb.result, PayApply.class);
                    orderId=payApply.orderId;
                    // The payment parameters are stored in a static field of VlifePayUtil so they
                    // remain available after control passes to the payment provider.
                    VlifePayUtil.payParam= new PayParam();
                    VlifePayUtil.payParam.payId = payApply.payId;
                    VlifePayUtil.payParam.bizType =  "VIOLATION_QUERY";
                    VlifePayUtil.payParam.bizRefId = StringUtil.removeNull(custom.customId);
                    VlifePayUtil.payParam.bizOrderNo = StringUtil.removeNull(custom.customNo);
                    VlifePayUtil.payParam.payProvider = spt.getPayWay();
                    VlifePayUtil.payParam.payType = spt.getPayType();
                    VlifePayUtil.payParam.tenantId= StringUtil.removeNull(tenantId);
                    VlifePayUtil.payParam.commoditySpecNo = StringUtil.removeNull(commoditySpecNo);
                    VlifePayUtil.payParam.commodityKind = StringUtil.removeNull(commodityKind);
                    VlifePayUtil.payParam.couponId = StringUtil.removeNull(couponId);
                    // orderId was already replaced above, so oldOrderId here holds the id of the
                    // order just created, not the earlier one.
                    VlifePayUtil.payParam.oldOrderId =StringUtil.removeNull(orderId);
                    if (payApply.needPay) {
                        // Only pay types 2 (WeChat) and 3 (Alipay) start a payment; any other type
                        // does nothing here.
                        if (spt.getPayType() == 2) {
                            vlifePayUtil.wxpay(payApply.wxMap);
                        } else if (spt.getPayType() == 3) {
                            vlifePayUtil.alipay(payApply.aliUrl);
                        }
                    } else {
                        // When the server says nothing is due, for example with a coupon covering
                        // the full price, the purchase is completed without a payment provider.
                        PayTypeConfig.payComplete(ViolationPayActivity.this);
                    }
                }else{
                    ToastUtil.showToast(context,StringUtil.removeNull(rb.message));
                }
            }
        });
    }

    /**
     * resultCode is not checked; returned data alone decides whether a vehicle or coupon was
     * chosen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case vehicleCode:
                if(data!=null){
                    // A new plate needs a new custom record, so the reuse flag is cleared and the
                    // product list starts again from page 1.
                    VlifePayUtil.isCancel=false;
                    pageNo=1;
                    setData(StringUtil.removeNull(data.getStringExtra("cardvehplate")));
                    // If the returned plate is empty, the add-vehicle screen opens again.
                    addVehicleFun(cardvehplate.equals(""));
                }else{
                    // Leaving a vehicle screen without a result while no plate is shown closes
                    // this screen, since nothing can be bought without a vehicle.
                    if(StringUtil.removeNull(cph_tv.getText().toString()).equals("")){
                        finish();
                    }
                }
                break;
            case couponCode:
                if(data!=null){
                    yhq_tv.setText(StringUtil.removeNull(data.getStringExtra("couponName")));
                    couponId = StringUtil.removeNull(data.getStringExtra("couponId"));
                    // The picker's coupon replaces the automatic one, and the due price is
                    // recalculated for it.
                    calcDuePrice(couponId);
                }
                break;
        }
    }

    /**
     * Inner class so a row tap can update the activity's selected product fields and price
     * directly.
     */
    class MyBizCommodityAdapter extends BaseAdapter {
        private Context mContext;
        private List<MyBizCommodity> mList;

        public MyBizCommodityAdapter(Context mContext, List<MyBizCommodity> mList) {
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

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when there is no recycled view; ViewHolder.get looks up the
            // child views inside whichever view is used.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.adapter_violation_pay, null);
            }
            final RelativeLayout item_rl = ViewHolder.get(convertView, R.id.item_rl);
            TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
            TextView je_tv = ViewHolder.get(convertView, R.id.je_tv);
            TextView yje_tv = ViewHolder.get(convertView, R.id.yje_tv);
            TextView yxq_tv = ViewHolder.get(convertView, R.id.yxq_tv);
            ImageView dz_state_iv = ViewHolder.get(convertView, R.id.dz_state_iv);

            final MyBizCommodity obj = mList.get(position);
            name_tv.setText(StringUtil.removeNull(obj.commodityName));
            je_tv.setText(StringUtil.removeNull(BigDecimal.valueOf(obj.price, 2).stripTrailingZeros().toPlainString()));
            // The strike-through flag is added with OR, so binding a recycled row again leaves it
            // unchanged.
            yje_tv.getPaint().setFlags(yje_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置删除线效果
            yje_tv.setText(BigDecimal.valueOf(obj.originalPrice, 2).stripTrailingZeros().toPlainString() + "元");
            yxq_tv.setText(StringUtil.removeNull(obj.term));
            // Both branches set the background and the marker, so a recycled row never keeps a
            // previous row's selection look.
            if(obj.isSelect){
                item_rl.setBackgroundResource(R.drawable.green_w_0_bg);
                dz_state_iv.setVisibility(View.VISIBLE);
            }else{
                item_rl.setBackgroundResource(R.color.activity_common_bg);
                dz_state_iv.setVisibility(View.GONE);
            }
            item_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing every flag before setting this row's flag keeps at most one product
                    // selected.
                    for(int i=0;i<mList.size();i++){
                        mList.get(i).isSelect=false;
                    }
                    obj.isSelect=true;
                    commoditySpecNo=obj.commoditySpecNo;
                    commodityKind=obj.commodityKind;
                    // tenantId is taken as is; the requests later pass it through removeNull.
                    tenantId=obj.tenantId;
                    MyBizCommodityAdapter.this.notifyDataSetChanged();
                    // A different product needs a new custom record, so the next pay tap goes
                    // through addViolationCustom again.
                    VlifePayUtil.isCancel=false;
                    price_tv.setText(VlifeUtil.getHtmlPrice(BigDecimal.valueOf(obj.price, 2).stripTrailingZeros().toPlainString()));
                    // The product price is shown first; getCouponsForOrder then replaces it with
                    // the discounted price if a coupon is found.
                    getCouponsForOrder();
                }
            });

            return convertView;
        }
    }

    /**
     * Reports the start of this screen's session to Umeng analytics; it is paired with onPause
     * below.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Ends the analytics session started in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
