/*
 * Lets the user fill in or edit the mailing details and identity photos of an invoice print
 * application, then send them to the server. onCreate binds the views and sizes the three photo
 * slots, then initData branches on the "operation" extra: "add" fills the invoice from a JSON
 * extra and other intent values, while "update" loads an existing application by id. Picking a
 * photo goes through an action sheet to either the camera, whose result arrives in
 * onActivityResult, or a gallery screen, whose result arrives as an EventBus event. Both routes
 * end in uploadImage, which records the server path on the shared invoice object, and submit
 * checks the form and those paths before saving.
 */
package com.dranevo.env.invoiceprint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.roc.actionsheet.ActionSheet;
import com.dorvator.Bimp;
import com.dorvator.SelectPicUtil;
import com.dorvator.TestPicActivity;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.AreaPActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.EtcCardApply;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles its own clicks. It is registered with EventBus from onCreate to onDestroy so that
 * gallery selections can reach onEventMainThread.
 */
public class IPrintEditActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title_back_img)
    ImageView title_back_img;//返回键
    @Bind(R.id.title_text)
    TextView title_text;//标题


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

    @Bind(R.id.sjrEt)
    EditText sjrEt;
    @Bind(R.id.lxdhEt)
    EditText lxdhEt;
    @Bind(R.id.szdqTv)
    TextView szdqTv;
    @Bind(R.id.yjdzEt)
    EditText yjdzEt;


    @Bind(R.id.xfrqLabelTv)
    TextView xfrqLabelTv;//日期标签
    @Bind(R.id.xfrqTv)
    TextView xfrqTv;
    @Bind(R.id.skfmcTv)
    TextView skfmcTv;
    @Bind(R.id.yhmcTv)
    TextView yhmcTv;
    @Bind(R.id.ywnrTv)
    TextView ywnrTv;
    @Bind(R.id.kpjeTv)
    TextView kpjeTv;
    @Bind(R.id.rmbTv)
    TextView rmbTv;
    @Bind(R.id.submitTv)
    TextView submitTv;

    Context context;
    /**
     * Forms the first half of the "fromTarget" string passed to the gallery screen.
     * onEventMainThread compares against it, so only events tagged with this exact name are
     * handled.
     */
    String targetName = "IPrintEditActivity";

    /**
     * Both dates are set only in the "add" branch; in "update" they stay empty strings when passed
     * to saveApplyDetail.
     */
    String printStartDate = "";
    String printEndDate = "";
    /**
     * Read from the intent only in the "update" branch.
     */
    String applyId = "";

    int totalInvoiceCnt = 0;
    String json = "";
    /**
     * A value of 2 shows the dwLy section and makes the introduction-letter photo required in
     * submit; a value of 1 hides dwLy.
     */
    int ownerType;
    /**
     * Set from the intent only in "add", where it is copied into invoice.invoiceType. setYhxx
     * picks one title and date label for 0 and another for 1 or 2.
     */
    int printMode;
    String operation = "";
    /**
     * Shared state for the whole screen. "update" replaces it with the server copy; setYhxx and
     * setData write photo paths into it; submit reads those paths along with the totals and plate
     * number.
     */
    Invoice invoice;

    /**
     * These codes serve three roles at once: camera request codes, the second part of fromTarget,
     * and the input convertCodeToStr maps to an upload key. They must stay distinct from each
     * other and from areaCode, because onActivityResult switches on all four.
     */
    final int sfz1Code = 100;
    final int sfz2Code = 101;
    final int jsxCode = 105;
    final int areaCode = 106;
    /**
     * Holds which photo slot the current pick is for. onClick sets it before selectImage; it is
     * then read when building fromTarget and when starting the camera.
     */
    int target;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // context must be set before initView, which passes it to DensityUtil. ButterKnife.bind
        // must run before initView because initView reads the bound views' layout params. EventBus
        // is registered before any gallery screen can be opened.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iprint_edit);
        context = IPrintEditActivity.this;
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
        title_back_img.setOnClickListener(this);
        sfz1Iv.setOnClickListener(this);
        yl1Tv.setOnClickListener(this);
        sfz2Iv.setOnClickListener(this);
        yl2Tv.setOnClickListener(this);
        jsxIv.setOnClickListener(this);
        yl3Tv.setOnClickListener(this);
        szdqTv.setOnClickListener(this);
        submitTv.setOnClickListener(this);
    }

    private void initView() {
        //调整图片的大小
        int[] dim = DensityUtil.getDimension(context);
        // Example: dim[0] = 1080 gives w = 540 − 108 = 432 and h = 432 * 5 / 8 = 270 using integer
        // division, so all three slots share a 432×270 box.
        int w = (dim[0] / 2) - (dim[0] / 10);
        int h = w * 5 / 8;
        // The params are edited in place and then set again, so the new size is applied at the
        // next layout pass.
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

    private void initData() {
        //初始化发票对象
        invoice = new Invoice();
        /**
         获取上层界面传递过来的参数，对界面内容进行填充
         operation：add 新增，update 修改
         */
        operation = StringUtil.removeNull(getIntent().getStringExtra("operation"));
        // Any operation value other than "add" or "update" skips both branches, leaving the form
        // unfilled and invoice empty.
        if (operation.equals("add")) {
            //上层界面传递过来的参数，对界面内容进行填充
            json = StringUtil.removeNull(getIntent().getStringExtra("json"));
            printMode = getIntent().getIntExtra("printMode", 0);

            // The JSON extra fills the invoice summary on screen immediately through setfpxx. It
            // also supplies the totals and plate number kept on invoice. The photos and address
            // come later from the server reply.
            Invoice obj = JSON.parseObject(json, Invoice.class);
            //发票信息
            setfpxx(obj);

            //总开票金额
            invoice.totalInvoicePrice = obj.totalInvoicePrice;
            //总开票数量
            invoice.totalInvoiceCnt = obj.totalInvoiceCnt;
            //车牌号
            invoice.cardvehplate = obj.cardvehplate;
            //打印方式
            invoice.invoiceType = printMode;

            //消费日期(从)
            printStartDate = StringUtil.removeNull(getIntent().getStringExtra("printStartDate"));
            //消费日期(止)
            printEndDate = StringUtil.removeNull(getIntent().getStringExtra("printEndDate"));

            //业主类型
            ownerType = getIntent().getIntExtra("ownerType", 1);

            //查询申请详情
            RepositoryService.etcService.getApplyDetail(MyApplication.getTokenServer(), applyId, invoice.totalInvoiceCnt, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // In "add", the parsed server object is kept separate from invoice. Only its
                    // photo fields (via setYhxx) and address fields are taken over. Its ownerType
                    // and invoiceType are overwritten with the intent's values first, so the
                    // intent decides the layout and title.
                    ResultBean rb = JSON.parseObject(response, ResultBean.class);
                    if (VlifeUtil.checkResultBean(rb)) {
                        Invoice obj = JSON.parseObject(rb.result, Invoice.class);

                        //业主客户类型
                        obj.ownerType = ownerType;

                        //发票类型
                        obj.invoiceType = printMode;

                        //设置业务信息
                        setYhxx(obj);

                        // The label is a fixed prefix followed by the fee description from the
                        // reply.
                        submitTv.setText("\u652f\u4ed8\u670d\u52a1\u8d39\uff1a" + StringUtil.removeNull(obj.payPriceDesc));
                        //收件人
                        sjrEt.setText(StringUtil.removeNull(obj.recipients));
                        //联系电话
                        lxdhEt.setText(StringUtil.removeNull(obj.mobile));
                        //所在地区
                        szdqTv.setText(StringUtil.removeNull(obj.area));
                        //邮寄地址
                        yjdzEt.setText(StringUtil.removeNull(obj.mailingaddress));
                    }
                }
            });

        } else if (operation.equals("update")) {
            //applyId
            applyId = StringUtil.removeNull(getIntent().getStringExtra("applyId"));
            // Defaults to 0 when the extra is absent.
            totalInvoiceCnt = getIntent().getIntExtra("totalInvoiceCnt", 0);
            RepositoryService.etcService.getApplyDetail(MyApplication.getTokenServer(), applyId, totalInvoiceCnt, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ResultBean rb = JSON.parseObject(response, ResultBean.class);
                    if (VlifeUtil.checkResultBean(rb)) {
                        // Replacing invoice means applyId, totals, plate number, reviewState and
                        // photo paths all come from the server. Copying ownerType keeps submit's
                        // letter check consistent with what the server returned.
                        invoice = JSON.parseObject(rb.result, Invoice.class);
                        ownerType = invoice.ownerType;
                        // 设置发票信息值
                        setfpxx(invoice);
                        // 设置业务信息
                        setYhxx(invoice);

                        //如果reviewState=0的话 显示支付服务费；为1时显示保存
                        if (invoice.reviewState == 0) {
                            // A reviewState other than 0 or 1 leaves the button's text as set in
                            // the layout.
                            submitTv.setText("\u652f\u4ed8\u670d\u52a1\u8d39\uff1a" + StringUtil.removeNull(invoice.payPriceDesc));
                        } else if (invoice.reviewState == 1) {
                            //更新保存的时候，显示保存
                            submitTv.setText("\u4fdd\u5b58");
                        }

                        //收件人
                        sjrEt.setText(StringUtil.removeNull(invoice.recipients));
                        //收件人联系电话
                        lxdhEt.setText(StringUtil.removeNull(invoice.mobile));
                        //区域
                        szdqTv.setText(StringUtil.removeNull(invoice.area));
                        //邮寄地址
                        yjdzEt.setText(StringUtil.removeNull(invoice.mailingaddress));

                    }
                }
            });
        }
    }

    /**
     * 业务信息设置
     */
    private void setYhxx(Invoice obj) {
        // Each photo block copies the URL and the server path onto invoice before loading. Because
        // of that order, a load that throws still leaves the path recorded for submit's checks. A
        // non-empty URL loads into the slot and hides its overlay word view; otherwise, or on an
        // exception, a placeholder drawable is shown.
        try {
            //身份证正面
            invoice.idcardpic1 = obj.idcardpic1;
            invoice.idcardpic1Path = obj.idcardpic1Path;
            if (!StringUtil.removeNull(obj.idcardpic1).equals("")) {
                Picasso.with(context).load(obj.idcardpic1).into(sfz1Iv);
                findViewById(R.id.sfz1Iv_word).setVisibility(View.GONE);
            } else {
                Picasso.with(context).load(R.drawable.etc_zxsq_sfz_zm).into(sfz1Iv);
            }
        } catch (Exception e) {
            Picasso.with(context).load(R.drawable.etc_zxsq_sfz_zm).into(sfz1Iv);
        }

        try {
            //身份证反面
            invoice.idcardpic2 = obj.idcardpic2;
            invoice.idcardpic2Path = obj.idcardpic2Path;
            if (!StringUtil.removeNull(obj.idcardpic2).equals("")) {
                Picasso.with(context).load(obj.idcardpic2).into(sfz2Iv);
                findViewById(R.id.sfz2Iv_word).setVisibility(View.GONE);
            } else {
                Picasso.with(context).load(R.drawable.etc_zxsq_sfz_fm).into(sfz2Iv);
            }
        } catch (Exception e) {
            Picasso.with(context).load(R.drawable.etc_zxsq_sfz_fm).into(sfz2Iv);
        }

        // The letter fields are copied only for ownerType 2. For any other type, invoice keeps
        // whatever letter values it already had.
        if (obj.ownerType == 2) {
            try {
                //介绍信
                invoice.introductionletterpic = obj.introductionletterpic;
                invoice.introductionletterpicPath = obj.introductionletterpicPath;
                if (!StringUtil.removeNull(obj.introductionletterpic).equals("")) {
                    Picasso.with(context).load(obj.introductionletterpic).into(jsxIv);
                    findViewById(R.id.jsxIv_word).setVisibility(View.GONE);
                } else {
                    Picasso.with(context).load(R.drawable.etc_zxsq_sfz_zm).into(jsxIv);
                }
            } catch (Exception e) {
                Picasso.with(context).load(R.drawable.etc_zxsq_sfz_zm).into(jsxIv);
            }
        }
        // 类型
        if (obj.ownerType == 1) {
            // An ownerType other than 1 or 2 leaves dwLy with the visibility set in the layout.
            dwLy.setVisibility(View.GONE);
        } else if (obj.ownerType == 2) {
            dwLy.setVisibility(View.VISIBLE);
        }

        // invoiceType 0 selects one title and date-label pair, and 1 or 2 the other. Any other
        // value leaves both texts unchanged.
        if (obj.invoiceType == 0) {
            title_text.setText("\u5145\u503c\u53d1\u7968");
            xfrqLabelTv.setText("\u5145\u503c\u65e5\u671f");
        } else if (obj.invoiceType == 1 || obj.invoiceType == 2) {
            title_text.setText("\u6d88\u8d39\u53d1\u7968");
            xfrqLabelTv.setText("\u6d88\u8d39\u65e5\u671f");
        }
    }

    /**
     * 发票信息设置
     */
    private void setfpxx(Invoice obj) {
        //开票期(消费日期)
        xfrqTv.setText(StringUtil.removeNull(obj.printPeriodDesc));
        //收款方名称
        skfmcTv.setText(StringUtil.removeNull(obj.invoicePayeeName));
        //使用单位名称
        yhmcTv.setText(StringUtil.removeNull(obj.invoiceUserName));
        //业务内容
        ywnrTv.setText(StringUtil.removeNull(obj.businessContent));
        //总开票金额
        kpjeTv.setText(StringUtil.removeNull(obj.invoicePriceDesc));
        //人民币
        rmbTv.setText(StringUtil.removeNull(obj.rbmDesc));
    }

    @Override
    public void onClick(View v) {
        // Each photo slot calls Bimp.initBimpByMaxNum(1), stores its code in target, and then
        // opens the source menu. target must be set before selectImage, because both menu branches
        // read it. The yl*Tv entries pass the matching image view to VlifeUtil.ylImg.
        switch (v.getId()) {
            case R.id.submitTv:
                submit();
                break;
            case R.id.title_back_img:
                finish();
                break;
            case R.id.sfz1Iv:
                Bimp.initBimpByMaxNum(1);
                target = sfz1Code;
                selectImage();
                break;
            case R.id.yl1Tv:
                VlifeUtil.ylImg(sfz1Iv, context);
                break;
            case R.id.sfz2Iv:
                Bimp.initBimpByMaxNum(1);
                target = sfz2Code;
                selectImage();
                break;
            case R.id.yl2Tv:
                VlifeUtil.ylImg(sfz2Iv, context);
                break;
            case R.id.jsxIv:
                Bimp.initBimpByMaxNum(1);
                target = jsxCode;
                selectImage();
                break;
            case R.id.yl3Tv:
                VlifeUtil.ylImg(jsxIv, context);
                break;
            case R.id.szdqTv:
                Intent intent = new Intent(context, AreaPActivity.class);
                intent.putExtra("isGetArea", true);
                // The chosen area name comes back through onActivityResult under areaCode.
                startActivityForResult(intent, areaCode);
                break;
        }
    }

    /**
     * fromTarget must be "name,code". For example, "IPrintEditActivity,101" splits into two parts,
     * the name matches, and the first image is uploaded for code 101, which convertCodeToStr maps
     * to "idcardpic2". Events with another name, a different number of parts, or no images are
     * ignored. A non-numeric second part makes Integer.parseInt throw.
     */
    public void onEventMainThread(VlifeEvent event) {
        if (!StringUtil.removeNull(event.fromTarget).equals("")) {
            String[] arr = event.fromTarget.split(",");
            if (arr.length == 2) {
                if (arr[0].equals(targetName)) {
                    if (event.tImgList != null && event.tImgList.size() > 0) {
                        //获取真实地址,并上传图片到服务器
                        uploadImage(event.tImgList.get(0).imgData, Integer.parseInt(arr[1]));
                    }
                }
            }
        }
    }

    //提交
    private void submit() {
        // Checks run in a fixed order and stop at the first failure with a single toast:
        // recipient, phone, area, address, front photo path, back photo path, then the letter path
        // only when ownerType is 2. The text is not trimmed, so a field of spaces passes. The
        // photo checks read the server paths on invoice, not the images shown on screen.
        String recipients = sjrEt.getText().toString();
        String mobile = lxdhEt.getText().toString();
        String area = szdqTv.getText().toString();
        String mailingaddress = yjdzEt.getText().toString();

        if (recipients.equals("")) {
            ToastUtil.showToast(context, "\u8bf7\u586b\u5199\u6536\u4ef6\u4eba\u7684\u59d3\u540d\uff01");
        } else if (mobile.equals("")) {
            ToastUtil.showToast(context, "\u8bf7\u586b\u5199\u6536\u4ef6\u4eba\u7684\u8054\u7cfb\u7535\u8bdd\uff01");
        } else if (area.equals("")) {
            ToastUtil.showToast(context, "\u8bf7\u9009\u62e9\u6536\u4ef6\u4eba\u6240\u5728\u5730\u533a\uff01");
        } else if (mailingaddress.equals("")) {
            ToastUtil.showToast(context, "\u8bf7\u586b\u5199\u6536\u4ef6\u4eba\u7684\u5730\u5740\uff01");
        } else if (StringUtil.removeNull(invoice.idcardpic1Path).equals("")) {
            ToastUtil.showToast(context, "\u8bf7\u4e0a\u4f20\u8eab\u4efd\u8bc1\u6b63\u9762\u7167\u7247");
        } else if (StringUtil.removeNull(invoice.idcardpic2Path).equals("")) {
            ToastUtil.showToast(context, "\u8bf7\u4e0a\u4f20\u8eab\u4efd\u8bc1\u53cd\u9762\u7167\u7247");
        } else if (ownerType == 2 && StringUtil.removeNull(invoice.introductionletterpicPath).equals("")) {
            ToastUtil.showToast(context, "\u5355\u4f4d\u7528\u6237\u8bf7\u4e0a\u4f20\u5355\u4f4d\u4ecb\u7ecd\u4fe1!");
        } else {
            // The dialog opened here is closed inside the response listener.
            MyApplication.showDialog(context, "\u4fe1\u606f\u63d0\u4ea4\u4e2d...");
            // The identifiers, type, totals and photo paths come from invoice. The four recipient
            // fields are read from the views at this moment, not stored on invoice.
            RepositoryService.etcService.saveApplyDetail(MyApplication.getTokenServer(), invoice.applyId, invoice.cardvehplate, invoice.invoiceType,
                    printStartDate, printEndDate, invoice.totalInvoicePrice, invoice.totalInvoiceCnt, invoice.idcardpic1Path, invoice.idcardpic2Path, invoice.introductionletterpicPath, recipients, mobile, area, mailingaddress, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            MyApplication.hideDialog();
                            ResultBean rb = JSON.parseObject(response, ResultBean.class);
                            // "add" always goes through afterSubmit. "update" does so only while
                            // reviewState is 0; otherwise the screen closes only when the save
                            // succeeds.
                            if (operation.equals("add")) {
                                afterSubmit(rb);
                            } else if (operation.equals("update")) {
                                if (invoice.reviewState == 0) {
                                    afterSubmit(rb);
                                } else if (VlifeUtil.checkResultBean(rb)) {
                                    finish();
                                } else if (rb != null) {
                                    ToastUtil.showToast(context, StringUtil.removeNull(rb.message));
                                }
                            }

                        }
                    });
        }
    }

    /**
     * 处理结果(成功后跳转到商城订单页面)
     */
    private void afterSubmit(ResultBean rb) {
        // On success, the result is parsed as an EtcCardApply and its orderId becomes the jump
        // target; the screen then finishes. On failure, the server message is shown when rb is
        // non-null; a null rb shows nothing.
        if (VlifeUtil.checkResultBean(rb)) {
            //结果处理
            EtcCardApply obj = JSON.parseObject(rb.result, EtcCardApply.class);
            //模块跳转
            HomePageItem hpi = new HomePageItem();
            // These two codes plus refId tell ModuleManager.homeJump to open the order inside the
            // "Mall" module.
            hpi.moduleCd = "Mall";
            hpi.refType = "Order";
            hpi.refId = StringUtil.removeNull(obj.orderId);
            ModuleManager.homeJump(hpi, context);
            //关闭界面
            finish();
        } else {
            if (rb != null) {
                ToastUtil.showToast(context, StringUtil.removeNull(rb.message));
            }
        }
    }

    private void selectImage() {
        // The theme is set before the ActionSheet is built so the sheet takes this style.
        setTheme(R.style.ActionSheetStyleIOS7);

        final ActionSheet menuView = new ActionSheet(context, false);
        menuView.setCancelButtonTitle("\u53d6\u6d88");
        menuView.addItems("\u62cd\u7167", "\u76f8\u518c\u9009\u62e9");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                if (menuView.getItems() != null) {
                    // Items are matched by their label text, so each case string must stay
                    // identical to the strings given to addItems.
                    String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                    switch (itemName) {
                        case "\u62cd\u7167":
                            // Request code 3 is picked up again in permissionSuccess, which starts
                            // the camera.
                            requestPermission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 3);
                            break;
                        case "\u76f8\u518c\u9009\u62e9":
                            Intent intent = new Intent(context, TestPicActivity.class);
                            // For example, target 105 gives "IPrintEditActivity,105". The gallery
                            // screen is started without a result; the pick comes back as a
                            // VlifeEvent.
                            intent.putExtra("fromTarget", targetName + "," + target);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    /**
     * The camera output path. permissionSuccess sets it before starting the camera, and
     * onActivityResult reads it; it is the only link between the two.
     */
    String path = "";

    //上传图片到服务器
    private void uploadImage(String imgPath, final int imgType) {
        // The image is copied through Bimp.getCopyOldToNewFile(imgPath, 4), and the copy is
        // uploaded under the key from convertCodeToStr. f is final so the listener can attach it
        // to the result. That local file is then displayed instead of downloading the server copy.
        Map<String, File> files = new HashMap<>();
        String newPath = Bimp.getCopyOldToNewFile(imgPath, 4);
        final File f = new File(newPath);
        String fileName = convertCodeToStr(imgType);
        files.put(fileName, f);
        MyApplication.showDialog(context);
        RepositoryService.sysService.uploadFile(files, "InvoicePrint", "", "", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                // Only status "200" counts as success here. Any other status, or a Volley error,
                // shows a failure toast and leaves invoice unchanged.
                if (rb.status.equals("200")) {
                    ToastUtil.showToast(context, "\u4e0a\u4f20\u6210\u529f\uff01");
                    List<InvoiceImage> list = JSON.parseArray(rb.result, InvoiceImage.class);
                    // Only the first returned entry is used; an empty or null list shows the
                    // success toast but changes nothing.
                    if (list != null && list.size() > 0) {
                        InvoiceImage ii = list.get(0);
                        if (ii != null) {
                            ii.localFile = f;
                            setData(ii, imgType);
                        }
                    }
                } else {
                    ToastUtil.showToast(context, "\u4e0a\u4f20\u5931\u8d25\uff01");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyApplication.hideDialog();
                ToastUtil.showToast(context, "\u4e0a\u4f20\u5931\u8d25\uff01");
            }
        });
    }

    private String convertCodeToStr(int imgType) {
        // An unknown code returns "", so the file would be uploaded under an empty key. The codes
        // are distinct, so at most one of the three ifs matches.
        String str = "";
        if (imgType == sfz1Code) {
            str = "idcardpic1";
        }

        if (imgType == sfz2Code) {
            str = "idcardpic2";

        }
        if (imgType == jsxCode) {
            str = "introductionletterpic";

        }
        return str;
    }

    private void setData(InvoiceImage invoiceImage, int imgType) {
        // Each branch stores the server path before loading the local file. A display failure
        // therefore still leaves submit with the path it checks.
        if (imgType == sfz1Code) {
            //身份证正面
            invoice.idcardpic1Path = StringUtil.removeNull(invoiceImage.path);
            try {
                Picasso.with(context).load(invoiceImage.localFile).into(sfz1Iv);
                findViewById(R.id.sfz1Iv_word).setVisibility(View.GONE);
            } catch (Exception e) {
                Picasso.with(context).load(R.drawable.etc_zxsq_sfz_zm).into(sfz1Iv);
            }
        }

        if (imgType == sfz2Code) {
            //身份证反面
            invoice.idcardpic2Path = StringUtil.removeNull(invoiceImage.path);
            try {
                Picasso.with(context).load(invoiceImage.localFile).into(sfz2Iv);
                findViewById(R.id.sfz2Iv_word).setVisibility(View.GONE);
            } catch (Exception e) {
                Picasso.with(context).load(R.drawable.etc_zxsq_sfz_fm).into(sfz2Iv);
            }
        }
        if (imgType == jsxCode) {
            //介绍信
            invoice.introductionletterpicPath = StringUtil.removeNull(invoiceImage.path);
            try {
                Picasso.with(context).load(invoiceImage.localFile).into(jsxIv);
                findViewById(R.id.jsxIv_word).setVisibility(View.GONE);
            } catch (Exception e) {
                Picasso.with(context).load(R.drawable.onlinecard_authorization).into(jsxIv);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early only when the request is not the area picker and the result is not OK.
        // Area results always reach the switch, where a null data intent skips the update.
        if (requestCode != areaCode && resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case sfz1Code:
                //身份证正面
                //上传图片到服务器
                uploadImage(path, sfz1Code);
                break;
            case sfz2Code:
                //身份证反面
                //上传图片到服务器
                uploadImage(path, sfz2Code);
                break;
            case jsxCode:
                //上传图片到服务器
                uploadImage(path, jsxCode);
                break;
            case areaCode:
                if (data != null) {
                    szdqTv.setText(StringUtil.removeNull(data.getStringExtra("areaName")));
                }
                break;
        }
    }

    @Override
    public void permissionSuccess(int requestCode) {
        // Code 3 comes from selectImage's camera choice. The camera starts only when external
        // storage is mounted.
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 3:
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    HashMap<String, Object> hm = SelectPicUtil.getCreamHm2(context);
                    // String.valueOf turns a missing "path" entry into the text "null" rather than
                    // a null reference.
                    path = String.valueOf(hm.get("path"));
                    Intent i = (Intent) hm.get("intent");
                    // Using target as the request code routes the result to the correct photo slot
                    // in onActivityResult.
                    startActivityForResult(i, target);
                } else {
                    ToastUtil.showToast(context, "\u6ca1\u6709\u50a8\u5b58\u5361");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus no longer holds this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must be identical here and in onPageEnd, because the two calls bracket
        // each visible period.
        MobclickAgent.onPageStart("\u53d1\u7968\u6253\u5370\u7533\u8bf7-\u6253\u5370");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("\u53d1\u7968\u6253\u5370\u7533\u8bf7-\u6253\u5370");
        MobclickAgent.onPause(this);
    }
}
