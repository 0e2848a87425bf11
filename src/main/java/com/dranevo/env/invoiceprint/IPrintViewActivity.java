/*
 * Shows the details of one invoice printing application and lets the user edit it, preview its
 * uploaded images or pay its service fee. onCreate reads the application id and invoice count from
 * the launching Intent, binds the views and sizes the three image slots. Each onResume then
 * requests the application detail from the server and fills the views from the parsed Invoice. The
 * edit button opens the edit screen with the same id, and because the detail reloads on every
 * resume, coming back from that screen shows the updated data. Paying fetches a payment page and
 * hands it to the web view screen.
 */
package com.dranevo.env.invoiceprint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.WebViewActivity;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.HomeModule;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

public class IPrintViewActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Holds this activity so the anonymous listeners below can start activities and load images
     * with it.
     */
    Context context;
    /**
     * Filled in onCreate from the Intent, where removeNull is applied to the extra. It is passed
     * unchanged to the detail request and to the edit screen.
     */
    String applyId = "";
    int totalInvoiceCnt = 0;
    /**
     * Replaced by each successful detail response. The empty instance created in onCreate keeps
     * the field set before the first response arrives.
     */
    Invoice invoice;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    /**
     * Despite its name, this is the title bar's left text view, used as the edit button. initData
     * hides it for review states 3 and 4.
     */
    @Bind(R.id.title_left_tv)
    TextView right_tv;
    @Bind(R.id.sljbhTv)
    TextView sljbhTv;
    @Bind(R.id.stateIv)
    ImageView stateIv;
    @Bind(R.id.stateTv)
    TextView stateTv;
    @Bind(R.id.dwLy)
    LinearLayout dwLy;

    @Bind(R.id.sfz1Iv)
    ImageView sfz1Iv;
    @Bind(R.id.yl1Tv)
    TextView yl1Tv;
    @Bind(R.id.sfz2Iv)
    ImageView sfz2Iv;
    @Bind(R.id.yl2Tv)
    TextView yl2Tv;
    @Bind(R.id.jsxIv)
    ImageView jsxIv;
    @Bind(R.id.yl3Tv)
    TextView yl3Tv;
    @Bind(R.id.sjrTv)
    TextView sjrTv;
    @Bind(R.id.lxdhTv)
    TextView lxdhTv;
    @Bind(R.id.szdqTv)
    TextView szdqTv;
    @Bind(R.id.yjdzTv)
    TextView yjdzTv;
    @Bind(R.id.lxTv)
    TextView lxTv;
    @Bind(R.id.sqsjTv)
    TextView sqsjTv;
    @Bind(R.id.xmTv)
    TextView xmTv;
    @Bind(R.id.cphTv)
    TextView cphTv;
    @Bind(R.id.rqTv)
    TextView rqTv;
    @Bind(R.id.czrqTv)
    TextView czrqTv;
    @Bind(R.id.ywnrTv)
    TextView ywnrTv;
    @Bind(R.id.kpzjeTv)
    TextView kpzjeTv;
    @Bind(R.id.submitTv)
    TextView submitTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iprint_view);
        context = this;
        // Binding must follow setContentView because the views are looked up in the layout just
        // set. initView and the listener calls below depend on the bound fields.
        ButterKnife.bind(this);
        invoice = new Invoice();
        applyId = StringUtil.removeNull(getIntent().getStringExtra("applyId"));
        // Defaults to 0 when the launcher supplied no count.
        totalInvoiceCnt = getIntent().getIntExtra("totalInvoiceCnt", 0);
        initView();
        title_back_img.setOnClickListener(this);
        right_tv.setOnClickListener(this);
        yl1Tv.setOnClickListener(this);
        yl2Tv.setOnClickListener(this);
        yl3Tv.setOnClickListener(this);
    }

    /**
     * Sets the title texts and gives all three image views the same size, based on the first value
     * from DensityUtil.getDimension. The width is half that value minus a tenth of it, with each
     * part truncated, and the height is five eighths of the width. For a value of 1080: 540 - 108
     * = 432, then 432 * 5 / 8 = 270.
     */
    private void initView() {
        title_text.setText("申请详情");
        right_tv.setText("编辑");
        int[] dim = DensityUtil.getDimension(context);
        int w = dim[0] / 2 - dim[0] / 10;
        int h = w * 5 / 8;
        ViewGroup.LayoutParams para1 = sfz1Iv.getLayoutParams();
        para1.width = w;
        para1.height = h;
        sfz1Iv.setLayoutParams(para1);
        ViewGroup.LayoutParams para2 = sfz2Iv.getLayoutParams();
        para2.width = w;
        para2.height = h;
        sfz2Iv.setLayoutParams(para2);
        ViewGroup.LayoutParams para3 = jsxIv.getLayoutParams();
        para3.width = w;
        para3.height = h;
        jsxIv.setLayoutParams(para3);
    }

    /**
     * Requests the detail for applyId and totalInvoiceCnt. The Volley response then parses the
     * result into invoice and fills the views. A response that fails checkResultBean changes
     * nothing, so the screen keeps whatever it showed before.
     */
    private void initData() {


        RepositoryService.etcService.getApplyDetail(MyApplication.getTokenServer(),
                applyId, totalInvoiceCnt, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        ResultBean rb = JSON.parseObject(response,
                                ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
                            invoice = JSON.parseObject(rb.result,
                                    Invoice.class);
                            sljbhTv.setText("受理件编号   "
                                    + StringUtil.removeNull(invoice.applyNo));
                            // Review states 0 to 2 keep the edit button visible, while states 3
                            // and 4 hide it. Only state 2 shows the review remark. Any other value
                            // leaves the status image, remark and button as they were.
                            if (invoice.reviewState == 0) {
                                stateIv.setImageResource(R.drawable.tips_pay);
                                stateTv.setVisibility(View.GONE);
                                right_tv.setVisibility(View.VISIBLE);
                            } else if (invoice.reviewState == 1) {
                                stateIv.setImageResource(R.drawable.tips_check);
                                stateTv.setVisibility(View.GONE);
                                right_tv.setVisibility(View.VISIBLE);
                            } else if (invoice.reviewState == 2) {
                                stateIv.setImageResource(R.drawable.tips_pass);
                                stateTv.setVisibility(View.VISIBLE);
                                stateTv.setText(StringUtil
                                        .removeNull(invoice.reviewRemark));
                                right_tv.setVisibility(View.VISIBLE);
                            } else if (invoice.reviewState == 3) {
                                stateIv.setImageResource(R.drawable.tips_wait_send);
                                stateTv.setVisibility(View.GONE);
                                right_tv.setVisibility(View.GONE);
                            } else if (invoice.reviewState == 4) {
                                stateIv.setImageResource(R.drawable.tips_send);
                                stateTv.setVisibility(View.GONE);
                                right_tv.setVisibility(View.GONE);
                            }
                            // Owner type 1 hides the dwLy section and type 2 shows it. Any other
                            // value leaves its visibility unchanged.
                            if (invoice.ownerType == 1) {
                                dwLy.setVisibility(View.GONE);
                            } else if (invoice.ownerType == 2) {
                                dwLy.setVisibility(View.VISIBLE);
                            }
                            // Each call pairs an image field from the response with a
                            // slot-specific drawable resource and the view for that slot.
                            VlifeUtil.setDrawable(invoice.idcardpic1, R.drawable.etc_zxsq_sfz_zm, sfz1Iv, context);
                            VlifeUtil.setDrawable(invoice.idcardpic2, R.drawable.etc_zxsq_sfz_fm, sfz2Iv, context);
                            VlifeUtil.setDrawable(invoice.introductionletterpic, R.drawable.onlinecard_authorization, jsxIv, context);
                            sjrTv.setText(StringUtil.removeNull(invoice.recipients));
                            lxdhTv.setText(StringUtil
                                    .removeNull(invoice.mobile));
                            szdqTv.setText(StringUtil.removeNull(invoice.area));
                            yjdzTv.setText(StringUtil
                                    .removeNull(invoice.mailingaddress));
                            lxTv.setText(StringUtil.removeNull(invoice.invoiceTypeDesc));
                            sqsjTv.setText(StringUtil.removeNull(invoice.applyTime));
                            xmTv.setText(StringUtil
                                    .removeNull(invoice.etcAccountName));
                            cphTv.setText(StringUtil.removeNull(invoice.cardvehplate));
                            // The date label depends on the invoice type: 0 gives the
                            // recharge-date label and 1 the consumption-date label. Other types
                            // keep the previous label.
                            if (invoice.invoiceType == 0) {
                                rqTv.setText("充值日期");
                            } else if (invoice.invoiceType == 1) {
                                rqTv.setText("消费日期");
                            }
                            czrqTv.setText(StringUtil.removeNull(invoice.printPeriodDesc));
                            ywnrTv.setText(StringUtil.removeNull(invoice.businessContent));
                            kpzjeTv.setText(StringUtil
                                    .removeNull(invoice.invoicePriceDesc));
                            // An unpaid application (isPayed 0) shows the fee button with its
                            // price, and any other value hides it. The click listener is set again
                            // on every refresh, replacing the earlier one.
                            if (invoice.isPayed == 0) {
                                submitTv.setText("支付服务费：" + StringUtil
                                        .removeNull(invoice.payPriceDesc));
                                submitTv.setVisibility(View.VISIBLE);
                                submitTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The pay request takes applyId from the loaded invoice
                                        // rather than from the Intent extra. That field is read
                                        // when the button is clicked, so it reflects the latest
                                        // refresh.
                                        RepositoryService.etcService.getOrderPayPage(MyApplication.getTokenServer(),
                                                StringUtil.removeNull(invoice.applyId),
                                                new Response.Listener<String>() {
                                                    @Override
                                                    public void onResponse(String response) {
                                                        ResultBean rb = JSON.parseObject(response,
                                                                ResultBean.class);
                                                        if (VlifeUtil.checkResultBean(rb)) {
                                                            HomeModule hm = JSON.parseObject(rb.result,
                                                                    HomeModule.class);
                                                            // On success, the payment page's URL, module code
                                                            // and title are handed to the web view screen with
                                                            // sharing enabled, and this screen then finishes.
                                                            Intent intent = new Intent(context, WebViewActivity.class);
                                                            intent.putExtra("url",
                                                                    StringUtil.removeNull(hm.h5Url));
                                                            intent.putExtra("moduleCd",
                                                                    hm.moduleCd);
                                                            intent.putExtra("title", hm.maintTitle);
                                                            intent.putExtra("isShare", true);
                                                            context.startActivity(intent);
                                                            finish();
                                                        }
                                                    }
                                                });
                                    }
                                });
                            } else {
                                submitTv.setVisibility(View.GONE);
                            }
                        }

                    }
                });

    }


    /**
     * Back closes the screen, each preview text shows the image in its matching slot, and the edit
     * text opens the edit screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:// 返回
                finish();
                break;
            case R.id.yl1Tv:
                VlifeUtil.ylImg(sfz1Iv, context);
                break;
            case R.id.yl2Tv:
                VlifeUtil.ylImg(sfz2Iv, context);
                break;
            case R.id.yl3Tv:
                VlifeUtil.ylImg(jsxIv, context);
                break;
            case R.id.title_left_tv:
                Intent intent = new Intent(context, IPrintEditActivity.class);
                intent.putExtra("applyId", applyId);
                intent.putExtra("totalInvoiceCnt", totalInvoiceCnt);
                intent.putExtra("operation", "update");
                // This screen stays open under the edit screen, so onResume reloads the detail
                // when the user returns.
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the detail every time the screen comes
        // back into view, for example after editing.
        initData();
        // The page name and this onResume call pair with onPageEnd and onPause in onPause, which
        // use the same page name.
        MobclickAgent.onPageStart("发票打印申请-详情查看");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("发票打印申请-详情查看");
        MobclickAgent.onPause(this);
    }

}
