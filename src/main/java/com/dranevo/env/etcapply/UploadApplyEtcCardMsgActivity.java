/*
 * Shows and edits one ETC application or activation record. It loads the record by id, fills the
 * EtcUploadMsgView form from it, lets the user replace seven document photos, and sends the form
 * back to the server. The moduleType extra picks the module code and the detail and update
 * endpoints in initView, which is why initView must run before initData. The tapped photo slot is
 * kept in target: a camera shot returns through onActivityResult, and an album pick returns
 * through an EventBus event. Both paths end in uploadImage, which merges the server's reply into
 * bean and saves the draft at once, while submit validates the same bean before the final update.
 */
package com.dranevo.env.etcapply;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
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
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.adapter.BtGridAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.AppEtcCard;
import com.dranevo.env.bean.ImageUpload;
import com.dranevo.env.custom.VlifeDialog;
import com.dranevo.env.obuactivation.OBUActivationListActivity;
import com.dranevo.env.obuactivation.PreviewPhoteActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.volley.service.VlifeService;
import com.dranevo.env.widget.EtcUploadMsgView;
import com.dranevo.env.widget.SjcDialog;
import com.dranevo.env.widget.WidgetManager;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inherits requestPermission and the permissionSuccess callback, which drive the camera flow
 * below.
 */
public class UploadApplyEtcCardMsgActivity extends BaseActivity {
    /**
     * Set to this activity in onCreate and used as the Context for dialogs, toasts, intents and
     * image loading.
     */
    Context context;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_left_tv)
    TextView title_left_tv;
    @Bind(R.id.etcuploadmsg_view)
    EtcUploadMsgView etcuploadmsg_view;
    /**
     * Output path of the camera photo, set in permissionSuccess and read back in onActivityResult,
     * so the camera flow depends on permissionSuccess running first.
     */
    public String path = "";
    BtGridAdapter gvAdapter;
    /**
     * First half of the fromTarget tag given to the album picker; onEventMainThread acts only on
     * tags that start with this value.
     */
    public String targetName = "UploadApplyEtcCardMsgActivity";
    /**
     * Slot codes, one per photo. Each code is also the camera request code, the numeric half of
     * the album tag, and the key used by convertCodeToStr and setData(ImageUpload, int).
     */
    final int sfz1Code = 100;
    final int sfz2Code = 101;
    final int xsz1Code = 102;
    final int xsz2Code = 103;
    final int xsz3Code = 104;
    final int jsxCode = 105;
    final int clzpCode = 107;

    /**
     * Slot of the photo last tapped. Each image click listener sets it before calling selectImage,
     * and it is read when the camera or album flow starts.
     */
    int target;
    /**
     * Record id from the intent, sent as both id and applyId on every load, save and submit.
     */
    String id = "";
    /**
     * Intent extra read in initView. Besides choosing the endpoints, it decides which list screen
     * opens after a successful submit.
     */
    String moduleType = "";
    /**
     * Module code sent with each file upload and tested in setData to choose the layout. This
     * default and the two endpoint defaults below match the ETC办理 branch of initView.
     */
    String moduleCD = "OnlineCard";
    String getDetailCallFun = VlifeService.config.getMyApplyDetail;
    String updateCallFun = VlifeService.config.updateEtcApplyInfo;

    /**
     * Working copy of the record. initData replaces it with the server's detail; uploads and
     * setSubmitValue then change it before each save or submit.
     */
    AppEtcCard bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_etc_card_uplpad_msg);
        context = this;
        // Binding must happen before initView and bindListener, which both use the bound views.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives album
        // results only while the activity exists.
        EventBus.getDefault().register(this);
        initView();
        bindListener();
        // Runs last because it reads the detail endpoint that initView chose from moduleType.
        initData();
    }

    private void initView() {
        title_text.setText("提交资料");
        title_left_tv.setText("提交");
        title_left_tv.setVisibility(View.VISIBLE);

        // Any value other than the two tested below keeps the OnlineCard module and endpoints from
        // the field initialisers.
        moduleType = StringUtil.removeNull(getIntent().getStringExtra("moduleType"));
        if (moduleType.equals("ETC办理")) {
            moduleCD = "OnlineCard";
            getDetailCallFun = VlifeService.config.getMyApplyDetail;
            updateCallFun = VlifeService.config.updateEtcApplyInfo;
        } else if (moduleType.equals("ETC激活")) {
            moduleCD = "ObuActivity";
            getDetailCallFun = VlifeService.config.getObuActivateApplyDetail;
            updateCallFun = VlifeService.config.updateActivityInfo;
        }
    }

    /**
     * Fetches the record. Once the response passes VlifeUtil.checkResultBean, its result is parsed
     * into bean and setData fills the form.
     */
    private void initData() {

        // A blank bean is in place before the request, so handlers that read or write bean have an
        // object to work with before the reply arrives.
        bean = new AppEtcCard();

        id = StringUtil.removeNull(getIntent().getStringExtra("id"));
        Map<String, String> param = new HashMap<>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("id", StringUtil.removeNull(id));
        param.put("applyId", StringUtil.removeNull(id));
        // The loading dialog is hidden at the top of onResponse, before the result is checked.
        MyApplication.showDialog(context);
        VlifeService.callFunctionGet(param, getDetailCallFun, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    bean = JSON.parseObject(rb.result, AppEtcCard.class);
                    setData();
                }
            }
        });
    }

    /**
     * Fills the whole form from bean. The review and order section applies only when payResult is
     * 2; the photos, personal and vehicle fields and the plate pickers are set for every record.
     */
    private void setData() {

        // Activation records always show the tip and hide the review section. Online-card records
        // do the same only while reviewstate is -1; otherwise the review section shows and the
        // title becomes 办理详情.
        if (moduleCD.equals("ObuActivity")) {
            etcuploadmsg_view.tipTv.setVisibility(View.VISIBLE);
            etcuploadmsg_view.sh_dd_ly.setVisibility(View.GONE);
            title_text.setText("提交资料");
            try {
                // The stored plate is colour, then province, then number, as setSubmitValue builds
                // it, so substring(2) keeps only the number: "蓝皖A12345" gives "A12345". The
                // try/catch means a null or too-short plate leaves the field unchanged.
                etcuploadmsg_view.cph_et.setText(bean.cardvehplate.substring(2, bean.cardvehplate.length()));
            } catch (Exception e) {
            }
        } else if (moduleCD.equals("OnlineCard")) {
            if (bean.reviewstate == -1) {
                etcuploadmsg_view.tipTv.setVisibility(View.VISIBLE);
                etcuploadmsg_view.sh_dd_ly.setVisibility(View.GONE);
                title_text.setText("提交资料");
            } else {
                etcuploadmsg_view.tipTv.setVisibility(View.GONE);
                etcuploadmsg_view.sh_dd_ly.setVisibility(View.VISIBLE);
                title_text.setText("办理详情");
            }
        }

        // Status and order details are shown only when payResult is 2; other values leave those
        // views as the layout sets them.
        if (bean.payResult == 2) {
            // reviewstate 2, 3 and 4 set the label to 审核通过, 已开卡 and 已发货. Each of them locks the
            // form through setIsUsable(false) and hides the submit button. A value above 4 also
            // locks the form but leaves the label text unchanged.
            if (bean.reviewstate >= 2) {
                etcuploadmsg_view.shtg_tv.setVisibility(View.VISIBLE);
                etcuploadmsg_view.shbtg_tv.setVisibility(View.GONE);
                etcuploadmsg_view.shwtg_desc.setVisibility(View.GONE);
                etcuploadmsg_view.wsh_tv.setVisibility(View.GONE);
                etcuploadmsg_view.setIsUsable(false);

                title_left_tv.setVisibility(View.GONE);

                if (bean.reviewstate == 2) {
                    etcuploadmsg_view.shtg_tv.setText("审核通过");
                } else if (bean.reviewstate == 3) {
                    etcuploadmsg_view.shtg_tv.setText("已开卡");
                } else if (bean.reviewstate == 4) {
                    etcuploadmsg_view.shtg_tv.setText("已发货");
                }

                try {
                    etcuploadmsg_view.cph_et.setText(bean.cardvehplate.substring(1, bean.cardvehplate.length()));
                } catch (Exception e) {
                }
                etcuploadmsg_view.sjcTv.setVisibility(View.GONE);

            } else if (bean.reviewstate == 1) {
                // reviewstate 1 shows the failed label and the reviewer's remark, and leaves the
                // form editable so it can be corrected and resubmitted.
                etcuploadmsg_view.shtg_tv.setVisibility(View.GONE);
                etcuploadmsg_view.shbtg_tv.setVisibility(View.VISIBLE);
                etcuploadmsg_view.shwtg_desc.setVisibility(View.VISIBLE);
                etcuploadmsg_view.shwtg_desc.setText(StringUtil.removeNull(bean.reviewremark));
                etcuploadmsg_view.wsh_tv.setVisibility(View.GONE);

                try {
                    etcuploadmsg_view.cph_et.setText(bean.cardvehplate.substring(2, bean.cardvehplate.length()));
                } catch (Exception e) {
                }
            } else if (bean.reviewstate <= 0) {
                // Zero or below shows only the not-yet-reviewed label.
                etcuploadmsg_view.shtg_tv.setVisibility(View.GONE);
                etcuploadmsg_view.shbtg_tv.setVisibility(View.GONE);
                etcuploadmsg_view.shwtg_desc.setVisibility(View.GONE);
                etcuploadmsg_view.wsh_tv.setVisibility(View.VISIBLE);

                try {
                    etcuploadmsg_view.cph_et.setText(bean.cardvehplate.substring(2, bean.cardvehplate.length()));
                } catch (Exception e) {
                }
            }

            // Order details are filled only when the record carries pay order info.
            if (bean.getPayOrderInfo() != null) {
                etcuploadmsg_view.spmc_tv.setText(StringUtil.removeNull(bean.getPayOrderInfo().specName));
                // Amounts are in fen and shown in 元 with their fen, with the 元 suffix.
                etcuploadmsg_view.sfje_tv.setText("实付：" + BigDecimal.valueOf(bean.getPayOrderInfo().duePay, 2).stripTrailingZeros().toPlainString() + "元");
                // Example: originalPrice 19900 becomes 199.00, then 1.99E+2 after
                // stripTrailingZeros, and toPlainString prints "199"; 1250 prints "12.5".
                String yj_yhj = "原价：" + BigDecimal.valueOf(bean.getPayOrderInfo().originalPrice, 2).stripTrailingZeros().toPlainString() + "元     " +
                        "优惠价：" + BigDecimal.valueOf(bean.getPayOrderInfo().price, 2).stripTrailingZeros().toPlainString() + "元";
                etcuploadmsg_view.yj_yhj_tv.setText(yj_yhj);
                etcuploadmsg_view.yhq_tv.setText("优惠券：" + BigDecimal.valueOf(bean.getPayOrderInfo().couponDiscountPrice, 2).stripTrailingZeros().toPlainString() + "元");
                etcuploadmsg_view.yf_tv.setText("邮费：" + BigDecimal.valueOf(bean.getPayOrderInfo().freightPrice, 2).stripTrailingZeros().toPlainString() + "元");
                etcuploadmsg_view.sj_tv.setText(StringUtil.removeNull(bean.applytime));
                etcuploadmsg_view.sjr_tv.setText(StringUtil.removeNull(bean.recipients));
                etcuploadmsg_view.sjh_tv.setText(StringUtil.removeNull(bean.mobile));
                // Area and mailing address are joined with no separator.
                etcuploadmsg_view.sjdz_tv.setText(StringUtil.removeNull(bean.area) + StringUtil.removeNull(bean.mailingaddress));
            }
        }

        // Slots map to bean fields in the same order that setData(ImageUpload, int) writes them:
        // the two ID card sides, three licence pictures, drivinglicensepic4 on image_6, and the
        // introduction letter on jsx_iv.
        VlifeUtil.setDrawable(bean.idcardpic1, R.drawable.etc_tijiao_idcard_a, etcuploadmsg_view.image_1, context);
        VlifeUtil.setDrawable(bean.idcardpic2, R.drawable.etc_tijiao_idcard_b, etcuploadmsg_view.image_2, context);
        VlifeUtil.setDrawable(bean.drivinglicensepic, R.drawable.etc_tijiao_xsz_a, etcuploadmsg_view.image_3, context);
        VlifeUtil.setDrawable(bean.drivinglicensepic2, R.drawable.etc_tijiao_xsz_b, etcuploadmsg_view.image_4, context);
        VlifeUtil.setDrawable(bean.drivinglicensepic3, R.drawable.etc_tijiao_xsz_c, etcuploadmsg_view.image_5, context);
        VlifeUtil.setDrawable(bean.drivinglicensepic4, R.drawable.etc_tijiao_xsz_d, etcuploadmsg_view.image_6, context);
        VlifeUtil.setDrawable(bean.introductionletterpic, R.drawable.onlinecard_intro, etcuploadmsg_view.jsx_iv, context);

        etcuploadmsg_view.xm_et.setText(StringUtil.removeNull(bean.username));
        etcuploadmsg_view.sjh_et.setText(StringUtil.removeNull(bean.phoneNumber));
        etcuploadmsg_view.zjhm_et.setText(StringUtil.removeNull(bean.idcardnum));
        etcuploadmsg_view.lxdz_et.setText(StringUtil.removeNull(bean.address));
        etcuploadmsg_view.cllx_et.setText(StringUtil.removeNull(bean.vehicletype));
        etcuploadmsg_view.cjh_et.setText(StringUtil.removeNull(bean.vehiclevin));

        // applytype 0 shows 个人 and hides the letter section. Any other value shows 单位 and the
        // letter section, and setSubmitValue maps that text back to 1.
        if (bean.applytype == 0) {
            etcuploadmsg_view.syrlx_tv.setText("个人");
            etcuploadmsg_view.jsx_ly.setVisibility(View.GONE);
        } else {
            etcuploadmsg_view.syrlx_tv.setText("单位");
            etcuploadmsg_view.jsx_ly.setVisibility(View.VISIBLE);
        }
        etcuploadmsg_view.jsxdz_tv.setText(StringUtil.removeNull(bean.introductionletterTips));
        // An empty plate starts the pickers at 蓝 and 皖. Otherwise the first character is the
        // colour and the second is the province, so "蓝皖A12345" gives 蓝 and 皖.
        if (StringUtil.removeNull(bean.cardvehplate).equals("")) {
            etcuploadmsg_view.cpys_tv.setText("蓝");
            etcuploadmsg_view.sjcTv.setText("皖");
        } else {
            String cpys = bean.cardvehplate.substring(0, 1);
            String sjc = bean.cardvehplate.substring(1, 2);
            etcuploadmsg_view.cpys_tv.setText(cpys);
            etcuploadmsg_view.sjcTv.setText(sjc);
        }
    }

    /**
     * Wires the title buttons, the seven photo slots and the three pickers. Each photo listener
     * only records its slot in target before opening the shared chooser.
     */
    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title_left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only submit validates. Each photo has already been sent by save() right after
                // its upload.
                submit();
            }
        });

        etcuploadmsg_view.image_1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bimp.initBimpByMaxNum(1);
                target = sfz1Code;
                selectImage();
            }
        });

        etcuploadmsg_view.image_2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bimp.initBimpByMaxNum(1);
                target = sfz2Code;
                selectImage();
            }
        });

        etcuploadmsg_view.image_3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bimp.initBimpByMaxNum(1);
                target = xsz1Code;
                selectImage();
            }
        });

        etcuploadmsg_view.image_4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bimp.initBimpByMaxNum(1);
                target = xsz2Code;
                selectImage();
            }
        });

        etcuploadmsg_view.image_5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bimp.initBimpByMaxNum(1);
                target = xsz3Code;
                selectImage();
            }
        });

        etcuploadmsg_view.image_6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bimp.initBimpByMaxNum(1);
                // image_6 is tied to clzpCode, whose upload is stored in drivinglicensepic4.
                target = clzpCode;
                selectImage();
            }
        });

        etcuploadmsg_view.jsx_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bimp.initBimpByMaxNum(1);
                target = jsxCode;
                selectImage();
            }
        });


        etcuploadmsg_view.cpys_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers the plate colours from MyApplication.applyCard.vehicleColors and passes
                // cpys_tv along to WidgetManager.
                WidgetManager.getInstance().setLicensePlateColor(UploadApplyEtcCardMsgActivity.this,
                        MyApplication.applyCard.vehicleColors, etcuploadmsg_view.cpys_tv);
            }
        });

        etcuploadmsg_view.syrlx_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet's items come from WidgetManager. The handler copies the chosen item's
                // text into syrlx_tv and shows or hides the letter section to match.
                final ActionSheet menuView = WidgetManager.getInstance().setSelectApplyType(UploadApplyEtcCardMsgActivity.this);
                menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
                    @Override
                    public void onItemClick(int itemPosition) {
                        if (menuView.getItems() != null) {
                            String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                            etcuploadmsg_view.syrlx_tv.setText(itemName);
                            // An item other than these two leaves the letter section as it was,
                            // and setSubmitValue still maps that text to applytype 1.
                            switch (itemName) {
                                case "个人":
                                    etcuploadmsg_view.jsx_ly.setVisibility(View.GONE);
                                    break;
                                case "单位":
                                    etcuploadmsg_view.jsx_ly.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    }
                });
            }
        });

        etcuploadmsg_view.sjcTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The province dialog opens only when the shared province list exists and is not
                // empty; otherwise the tap does nothing.
                if (MyApplication.applyCard != null) {
                    if (MyApplication.applyCard.vehicleProvinces != null && MyApplication.applyCard.vehicleProvinces.size() > 0) {
                        SjcDialog sjcDialog = new SjcDialog(context, R.style.BaseDialogStyle, MyApplication.applyCard.vehicleProvinces);
                        sjcDialog.show();
                        sjcDialog.setVlifeOnClickListener(new SjcDialog.VlifeOnClickListener() {
                            @Override
                            public void getSelectValue(String s) {
                                // The picked province replaces sjcTv's text, which setSubmitValue
                                // places between colour and number in the plate.
                                etcuploadmsg_view.sjcTv.setText(s);
                            }
                        });
                    }
                }
            }
        });
    }

    private void previewPhoto(int imgType, String url) {
        Intent intent = new Intent(context, PreviewPhoteActivity.class);
        intent.putExtra("photoUrl", url);
        intent.putExtra("imgType", imgType);
    }

    /**
     * Shows a two-item sheet for the slot in target. 拍照 requests camera and storage permission
     * with code 3, which permissionSuccess handles. 相册选择 opens TestPicActivity.
     */
    private void selectImage() {
        setTheme(R.style.ActionSheetStyleIOS7);
        final ActionSheet menuView = new ActionSheet(context, false);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("拍照", "相册选择");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                if (menuView.getItems() != null) {
                    String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                    switch (itemName) {
                        case "拍照":
                            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                            break;
                        case "相册选择":
                            Intent intent = new Intent(context, TestPicActivity.class);
                            // The tag is targetName plus the slot code, for example
                            // "UploadApplyEtcCardMsgActivity,102". onEventMainThread splits it on
                            // the comma to send the picked picture back to this slot.
                            intent.putExtra("fromTarget", targetName + "," + target);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
        // Tapping outside closes the sheet with no choice; target stays set but nothing starts.
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    /**
     * Handles the camera path only. The request code is the slot code passed in permissionSuccess,
     * and the photo is read from the path chosen there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed capture uploads nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request codes outside the seven slots match no case and are ignored.
        switch (requestCode) {
            case sfz1Code:
                uploadImage(path, sfz1Code);
                break;
            case sfz2Code:
                uploadImage(path, sfz2Code);
                break;
            case xsz1Code:
                uploadImage(path, xsz1Code);
                break;
            case xsz2Code:
                uploadImage(path, xsz2Code);
                break;
            case xsz3Code:
                uploadImage(path, xsz3Code);
                break;
            case jsxCode:
                uploadImage(path, jsxCode);
                break;
            case clzpCode:
                uploadImage(path, clzpCode);
                break;
        }
    }

    /**
     * Uploads one photo for a slot. On success it merges the server's first ImageUpload into bean
     * and the form, then saves the draft.
     */
    private void uploadImage(String path, final int imgType) {
        Map<String, File> files = new HashMap<>();

        // The upload sends the file that Bimp.getCopyOldToNewFile returns for the source path, not
        // the source itself, and that same file is attached to the result for display.
        String newPath = Bimp.getCopyOldToNewFile(path, 5);
        final File f = new File(newPath);

        // The part name comes from convertCodeToStr, so three slots use readable names and the
        // others use their numeric codes.
        files.put(convertCodeToStr(imgType), f);
        MyApplication.showDialog(context, "图片上传中...");
        RepositoryService.sysService.uploadFile(files, moduleCD, "", "", new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        MyApplication.hideDialog();
                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
                            List<ImageUpload> iuList = JSON.parseArray(rb.result, ImageUpload.class);
                            // An empty or missing list is ignored: the dialog is already hidden
                            // and no message is shown.
                            if (iuList != null && iuList.size() > 0) {
                                ImageUpload iu = iuList.get(0);
                                // Attaching the local file lets setData draw the new photo from
                                // disk.
                                iu.localFile = f;
                                setData(iu, imgType);
                                // Saving right after the merge sends the new picture path to the
                                // server along with the rest of the current form, before the user
                                // presses submit.
                                save();
                            }
                        }

                    }
                }

                , new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a request error the dialog closes and bean keeps its earlier picture.
                        MyApplication.hideDialog();
                        ToastUtil.showToast(context, "图片上传失败");
                    }
                });
    }

    /**
     * Maps a slot code to the upload part name. 100, 101 and 102 become IdCardFront, IdCardBack
     * and DrivingLicense; any other code becomes its digits, so xsz3Code 104 becomes "104".
     */
    private String convertCodeToStr(int imgType) {
        String str = "";
        if (imgType == sfz1Code) {
            str = "IdCardFront";
        } else if (imgType == sfz2Code) {
            str = "IdCardBack";
        } else if (imgType == xsz1Code) {
            str = "DrivingLicense";
        } else {
            str = imgType + "";
        }
        return str;
    }

    /**
     * Merges one upload result into bean and the form, chosen by slot. Each slot stores the
     * returned path, which submit checks and sends, and the returned url, which setData()
     * displays, then redraws its image from the local file. The separate if statements never
     * overlap because the slot codes differ.
     */
    private void setData(ImageUpload aec, int imgType) {
        if (imgType == sfz1Code) {
            bean.idcardpic1Path = StringUtil.removeNull(aec.path);
            bean.idcardpic1 = StringUtil.removeNull(aec.url);
            VlifeUtil.setDrawable(aec.localFile, R.drawable.etc_tijiao_idcard_a, etcuploadmsg_view.image_1, context);
            // The ID card front also fills name, ID number and address from the values the server
            // returns, replacing what the user typed.
            etcuploadmsg_view.xm_et.setText(StringUtil.removeNull(aec.idCardName));
            etcuploadmsg_view.zjhm_et.setText(StringUtil.removeNull(aec.idCardNum));

            // The address is also kept in bean.idCardAddress, which save and submit send
            // separately from address.
            bean.idCardAddress = StringUtil.removeNull(aec.idCardAddress);
            etcuploadmsg_view.lxdz_et.setText(StringUtil.removeNull(bean.idCardAddress));

        }
        if (imgType == sfz2Code) {
            bean.idcardpic2Path = StringUtil.removeNull(aec.path);
            bean.idcardpic2 = StringUtil.removeNull(aec.url);
            VlifeUtil.setDrawable(aec.localFile, R.drawable.etc_tijiao_idcard_b, etcuploadmsg_view.image_2, context);
        }
        if (imgType == xsz1Code) {
            bean.drivinglicensepicPath = StringUtil.removeNull(aec.path);
            bean.drivinglicensepic = StringUtil.removeNull(aec.url);
            VlifeUtil.setDrawable(aec.localFile, R.drawable.etc_tijiao_xsz_a, etcuploadmsg_view.image_3, context);

            // For the licence front, a returned plate of at least two characters fills the
            // province, number, type, VIN and several hidden vehicle fields. This plate has no
            // colour prefix, so its first character is the province: "皖A12345" gives 皖 and
            // "A12345".
            String cvp = StringUtil.removeNull(aec.cardvehplate);
            if (!cvp.equals("") && cvp.length() > 1) {
                String f = cvp.substring(0, 1);
                // All of this happens only when applyCard and its province list exist; otherwise
                // the returned plate and vehicle data are not applied.
                if (MyApplication.applyCard != null && MyApplication.applyCard.vehicleProvinces != null) {
                    boolean bool = false;
                    for (int i = 0; i < MyApplication.applyCard.vehicleProvinces.size(); i++) {
                        if (f.equals(StringUtil.removeNull(MyApplication.applyCard.vehicleProvinces.get(i)))) {
                            bool = true;
                            break;
                        }
                    }
                    // An unsupported province only shows the configured message. The fields are
                    // still filled, and checkSjc later blocks submit.
                    if (!bool) {
                        showNoSupport(StringUtil.removeNull(MyApplication.applyCard.checkMsg));
                    }

                    etcuploadmsg_view.sjcTv.setText(cvp.substring(0, 1));
                    etcuploadmsg_view.cph_et.setText(cvp.substring(1, cvp.length()));
                    etcuploadmsg_view.cllx_et.setText(StringUtil.removeNull(aec.vehicletype));
                    etcuploadmsg_view.cjh_et.setText(StringUtil.removeNull(aec.vehiclevin));


                    // These values are not shown in the form but are sent to the server by save
                    // and submit.
                    bean.vehicleenginenum = StringUtil.removeNull(aec.vehicleenginenum);
                    bean.vehiclemodel = StringUtil.removeNull(aec.vehiclemodel);
                    bean.vehicleowner = StringUtil.removeNull(aec.vehicleowner);
                    bean.vehicleregisterdate = StringUtil.removeNull(aec.vehicleregisterdate);
                    bean.issue_date = StringUtil.removeNull(aec.issue_date);
                    bean.use_character = StringUtil.removeNull(aec.use_character);
                    bean.loadNum = StringUtil.removeNull(aec.loadNum);

                }
            }

            // A vehicle type that contains a disabled key also warns, unless the province warning
            // is still showing, so two dialogs never stack. checkType returns true only when
            // applyCard exists, so reading its checkMsg here meets a non-null applyCard.
            String type = StringUtil.removeNull(aec.vehicletype);
            if (checkType(type)) {
                if (vDialog == null || !vDialog.isShowing()) {
                    showNoSupport(StringUtil.removeNull(MyApplication.applyCard.checkMsg));
                }
            }
        }
        if (imgType == xsz2Code) {
            bean.drivinglicensepic2Path = StringUtil.removeNull(aec.path);
            bean.drivinglicensepic2 = StringUtil.removeNull(aec.url);
            VlifeUtil.setDrawable(aec.localFile, R.drawable.etc_tijiao_xsz_b, etcuploadmsg_view.image_4, context);
        }
        if (imgType == xsz3Code) {
            bean.drivinglicensepic3Path = StringUtil.removeNull(aec.path);
            bean.drivinglicensepic3 = StringUtil.removeNull(aec.url);
            VlifeUtil.setDrawable(aec.localFile, R.drawable.etc_tijiao_xsz_c, etcuploadmsg_view.image_5, context);
        }
        if (imgType == clzpCode) {
            bean.drivinglicensepic4Path = StringUtil.removeNull(aec.path);
            bean.drivinglicensepic4 = StringUtil.removeNull(aec.url);
            VlifeUtil.setDrawable(aec.localFile, R.drawable.etc_tijiao_xsz_d, etcuploadmsg_view.image_6, context);
        }

        if (imgType == jsxCode) {
            bean.introductionletterpicPath = StringUtil.removeNull(aec.path);
            bean.introductionletterpic = StringUtil.removeNull(aec.url);
            VlifeUtil.setDrawable(aec.localFile, R.drawable.onlinecard_intro, etcuploadmsg_view.jsx_iv, context);
        }
    }

    /**
     * Refreshes bean from the form, then checks the fields in a fixed order and shows a toast for
     * the first one that fails. Only when all pass are the province and vehicle type checked
     * against the shared config and the update sent.
     */
    private void submit() {
        setSubmitValue();
        if (bean.username.equals("")) {
            ToastUtil.showToast(context, "请填写真实姓名");
        } else if (bean.phoneNumber.equals("")) {
            ToastUtil.showToast(context, "请填写手机号");
        } else if (bean.idcardnum.equals("")) {
            ToastUtil.showToast(context, "请填写身份证号码");
        } else if (bean.address.equals("")) {
            ToastUtil.showToast(context, "请填写联系地址");
        } else if (StringUtil.removeNull(bean.idcardpic1Path).equals("")) {
            ToastUtil.showToast(context, "请上传身份证正面照片");
        } else if (StringUtil.removeNull(bean.idcardpic2Path).equals("")) {
            ToastUtil.showToast(context, "请上传身份证背面照片");
        } else if (StringUtil.removeNull(bean.drivinglicensepicPath).equals("")) {
            ToastUtil.showToast(context, "请上传行驶证正本照片");
        } else if (StringUtil.removeNull(bean.drivinglicensepic2Path).equals("")) {
            ToastUtil.showToast(context, "请上传行驶证副本照片");
        } else if (StringUtil.removeNull(bean.drivinglicensepic3Path).equals("")) {
            ToastUtil.showToast(context, "请上传行驶证年审盖章页照片");
        } else if (StringUtil.removeNull(bean.drivinglicensepic4Path).equals("")) {
            ToastUtil.showToast(context, "请上传行驶行驶证车辆照片");
        } else if (bean.cardvehplate.length() < 6) {
            // The plate is colour plus province plus number, so fewer than six characters is
            // rejected: "蓝皖A12345" (8) passes and "蓝皖A12" (5) fails.
            ToastUtil.showToast(context, "请填写正确的车牌号码");
        } else if (bean.vehicletype.equals("")) {
            ToastUtil.showToast(context, "请填写车辆类型");
        } else if (bean.vehiclevin.equals("")) {
            ToastUtil.showToast(context, "请填写车架号");
        } else if (bean.applytype == 1 && StringUtil.removeNull(bean.introductionletterpicPath).equals("")) {
            // The letter photo is required only for applytype 1, which setSubmitValue sets for
            // every owner text other than 个人.
            ToastUtil.showToast(context, "请上传单位介绍信照片");
        } else {
            // The province is read again from sjcTv and must exactly equal one of the configured
            // provinces.
            String sjc = StringUtil.removeNull(etcuploadmsg_view.sjcTv.getText().toString());
            if (!checkSjc(sjc)) {
                ToastUtil.showToast(context, StringUtil.removeNull(MyApplication.applyCard.checkMsg));
            } else if (checkType(bean.vehicletype)) {
                // A vehicle type containing any disabled key blocks submission with the same
                // configured message.
                ToastUtil.showToast(context, StringUtil.removeNull(MyApplication.applyCard.checkMsg));
            } else {
                // The picture parameters carry the stored paths, not the display URLs; the
                // parameter set matches save's.
                Map<String, String> param = new HashMap<>();
                param.put("tokenServer", MyApplication.getTokenServer());
                param.put("id", StringUtil.removeNull(id));
                param.put("applyId", StringUtil.removeNull(id));

                param.put("phoneNumber", StringUtil.removeNull(bean.phoneNumber));
                param.put("address", StringUtil.removeNull(bean.address));
                param.put("cardvehplate", StringUtil.removeNull(bean.cardvehplate));
                param.put("applytype", StringUtil.removeNull(bean.applytype));
                param.put("username", StringUtil.removeNull(bean.username));
                param.put("idcardnum", StringUtil.removeNull(bean.idcardnum));
                param.put("vehiclevin", StringUtil.removeNull(bean.vehiclevin));
                param.put("vehiclemodel", StringUtil.removeNull(bean.vehiclemodel));
                param.put("vehicleowner", StringUtil.removeNull(bean.vehicleowner));
                param.put("vehicletype", StringUtil.removeNull(bean.vehicletype));
                param.put("vehicleenginenum", StringUtil.removeNull(bean.vehicleenginenum));
                param.put("vehicleregisterdate", StringUtil.removeNull(bean.vehicleregisterdate));
                param.put("idcardpic1", StringUtil.removeNull(bean.idcardpic1Path));
                param.put("idcardpic2", StringUtil.removeNull(bean.idcardpic2Path));
                param.put("drivinglicensepic", StringUtil.removeNull(bean.drivinglicensepicPath));
                param.put("drivinglicensepic2", StringUtil.removeNull(bean.drivinglicensepic2Path));
                param.put("drivinglicensepic3", StringUtil.removeNull(bean.drivinglicensepic3Path));
                param.put("drivinglicensepic4", StringUtil.removeNull(bean.drivinglicensepic4Path));

                param.put("introductionletterpic", StringUtil.removeNull(bean.introductionletterpicPath));
                param.put("unitcertificatepic", StringUtil.removeNull(bean.unitcertificatepic));

                param.put("idCardAddress", StringUtil.removeNull(bean.idCardAddress));
                param.put("issue_date", StringUtil.removeNull(bean.issue_date));
                param.put("use_character", StringUtil.removeNull(bean.use_character));
                param.put("loadNum", StringUtil.removeNull(bean.loadNum));

                MyApplication.showDialog(context, "资料提交中...");
                VlifeService.callFunction(param, updateCallFun, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String s) {
                        MyApplication.hideDialog();
                        ResultBean rb = JSON.parseObject(s, ResultBean.class);
                        // Success means status "200" exactly. The user is then sent to the list
                        // screen for the module and this screen closes; any other moduleType only
                        // closes the screen.
                        if (rb != null && StringUtil.removeNull(rb.status).equals("200")) {
                            if (moduleType.equals("ETC办理")) {
                                Intent intent = new Intent(context, ETCApplyListActivity.class);
                                startActivity(intent);
                            } else if (moduleType.equals("ETC激活")) {
                                Intent intent = new Intent(context, OBUActivationListActivity.class);
                                intent.putExtra("targetName", "激活记录");
                                startActivity(intent);
                            }
                            finish();
                        } else {
                            // A failure shows the server's message, or empty text when the
                            // response did not parse.
                            ToastUtil.showToast(context, StringUtil.removeNull(rb != null ? rb.message : ""));
                        }
                    }
                });
            }
        }
    }

    /**
     * Sends the current form as a draft with no validation and no loading dialog, and reports only
     * a failure, as a toast.
     */
    private void save() {
        setSubmitValue();
        Map<String, String> param = new HashMap<>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("id", StringUtil.removeNull(id));
        param.put("applyId", StringUtil.removeNull(id));
        param.put("phoneNumber", StringUtil.removeNull(bean.phoneNumber));
        param.put("address", StringUtil.removeNull(bean.address));
        param.put("cardvehplate", StringUtil.removeNull(bean.cardvehplate));
        param.put("applytype", StringUtil.removeNull(bean.applytype));
        param.put("username", StringUtil.removeNull(bean.username));
        param.put("idcardnum", StringUtil.removeNull(bean.idcardnum));
        param.put("vehiclevin", StringUtil.removeNull(bean.vehiclevin));
        param.put("vehiclemodel", StringUtil.removeNull(bean.vehiclemodel));
        param.put("vehicleowner", StringUtil.removeNull(bean.vehicleowner));
        param.put("vehicletype", StringUtil.removeNull(bean.vehicletype));
        param.put("vehicleenginenum", StringUtil.removeNull(bean.vehicleenginenum));
        param.put("vehicleregisterdate", StringUtil.removeNull(bean.vehicleregisterdate));
        param.put("idcardpic1", StringUtil.removeNull(bean.idcardpic1Path));
        param.put("idcardpic2", StringUtil.removeNull(bean.idcardpic2Path));
        param.put("drivinglicensepic", StringUtil.removeNull(bean.drivinglicensepicPath));
        param.put("drivinglicensepic2", StringUtil.removeNull(bean.drivinglicensepic2Path));
        param.put("drivinglicensepic3", StringUtil.removeNull(bean.drivinglicensepic3Path));
        param.put("drivinglicensepic4", StringUtil.removeNull(bean.drivinglicensepic4Path));

        param.put("introductionletterpic", StringUtil.removeNull(bean.introductionletterpicPath));
        param.put("unitcertificatepic", StringUtil.removeNull(bean.unitcertificatepic));

        param.put("idCardAddress", StringUtil.removeNull(bean.idCardAddress));
        param.put("issue_date", StringUtil.removeNull(bean.issue_date));
        param.put("use_character", StringUtil.removeNull(bean.use_character));
        param.put("loadNum", StringUtil.removeNull(bean.loadNum));

        VlifeService.callFunction(param, updateCallFun,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        ResultBean rb = JSON.parseObject(s, ResultBean.class);
                        if (rb == null || !StringUtil.removeNull(rb.status).equals("200")) {
                            ToastUtil.showToast(context, StringUtil.removeNull(rb != null ? rb.message : ""));
                        }
                    }
                });
    }

    /**
     * Copies the editable views into bean. save and submit both call it first, so bean matches the
     * screen before any check or request.
     */
    private void setSubmitValue() {
        bean.username = StringUtil.removeNull(etcuploadmsg_view.xm_et.getText().toString());
        bean.phoneNumber = StringUtil.removeNull(etcuploadmsg_view.sjh_et.getText().toString());
        bean.idcardnum = StringUtil.removeNull(etcuploadmsg_view.zjhm_et.getText().toString());
        bean.address = StringUtil.removeNull(etcuploadmsg_view.lxdz_et.getText().toString());
        String cpys = StringUtil.removeNull(etcuploadmsg_view.cpys_tv.getText().toString());
        String sjc = StringUtil.removeNull(etcuploadmsg_view.sjcTv.getText().toString());
        String cph = StringUtil.removeNull(etcuploadmsg_view.cph_et.getText().toString());

        // The plate is stored as colour, province and number joined, so 蓝 + 皖 + A12345 gives
        // "蓝皖A12345"; setData splits it back the same way.
        bean.cardvehplate = cpys + sjc + cph;

        bean.vehiclevin = StringUtil.removeNull(etcuploadmsg_view.cjh_et.getText().toString());
        bean.vehicletype = StringUtil.removeNull(etcuploadmsg_view.cllx_et.getText().toString());

        bean.cardvehplate = cpys + sjc + cph;

        String syrlx = StringUtil.removeNull(etcuploadmsg_view.syrlx_tv.getText().toString());
        // Only the text 个人 maps to 0; every other text maps to 1.
        bean.applytype = syrlx.equals("个人") ? 0 : 1;
    }

    /**
     * Last dialog opened by showNoSupport, kept so setData(ImageUpload, int) can tell whether one
     * is still showing.
     */
    VlifeDialog vDialog;

    /**
     * Opens a new message dialog on each call and stores it in vDialog; its button closes it.
     */
    private void showNoSupport(String msg) {
        vDialog = new VlifeDialog(context, R.style.BaseDialogStyle, StringUtil.removeNull(msg));
        vDialog.show();
        vDialog.setVlifeOnClickListener(new VlifeDialog.VlifeOnClickListener() {
            @Override
            public void onClick() {
                vDialog.cancel();
            }
        });
    }

    /**
     * True only when applyCard and its province list exist and one entry equals f exactly; if the
     * list is missing, every province fails.
     */
    private boolean checkSjc(String f) {
        if (MyApplication.applyCard != null && MyApplication.applyCard.vehicleProvinces != null) {
            for (int i = 0; i < MyApplication.applyCard.vehicleProvinces.size(); i++) {
                if (f.equals(StringUtil.removeNull(MyApplication.applyCard.vehicleProvinces.get(i)))) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * True when type contains any configured disabled key as a substring; for example, a key "货"
     * would match "重型货车". With no config it returns false, so nothing is blocked.
     */
    private boolean checkType(String type) {
        if (MyApplication.applyCard != null && MyApplication.applyCard.vehicleTypeDisableKeys != null) {
            for (int i = 0; i < MyApplication.applyCard.vehicleTypeDisableKeys.size(); i++) {
                if (type.indexOf(StringUtil.removeNull(MyApplication.applyCard.vehicleTypeDisableKeys.get(i))) != -1) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Removes the EventBus registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus回调事件
     *
     * @param event
     */
    public void onEventMainThread(VlifeEvent event) {

        // EventBus calls this on the main thread for each posted VlifeEvent. Only tags of the form
        // targetName,code are handled, so "UploadApplyEtcCardMsgActivity,105" uploads the first
        // picked image to the letter slot. Tags from other screens and empty image lists are
        // ignored.
        if (!StringUtil.removeNull(event.fromTarget).equals("")) {
            String[] arr = event.fromTarget.split(",");
            if (arr.length == 2) {
                if (arr[0].equals(targetName)) {
                    if (event.tImgList != null && event.tImgList.size() > 0) {
                        // The slot is taken from the tag, not from target, so the picture goes to
                        // the slot chosen when the picker opened.
                        uploadImage(event.tImgList.get(0).imgData, Integer.parseInt(arr[1]));
                    }
                }
            }
        }
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 3:
                // Without mounted external storage, the camera is not started.
                String sdStatus = Environment.getExternalStorageState();
                if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                    ToastUtil.showToast(context, "没有储存卡");
                    return;
                }

                // SelectPicUtil supplies both the output path and the capture intent; the path is
                // kept for onActivityResult.
                HashMap<String, Object> hm = SelectPicUtil.getCreamHm2(context);
                // String.valueOf turns a missing path into the text "null" rather than a null
                // reference.
                path = String.valueOf(hm.get("path"));
                Intent i = (Intent) hm.get("intent");

                // target becomes the request code, which is how onActivityResult knows which slot
                // the photo belongs to.
                startActivityForResult(i, target);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Together with the onPause call below, reports this screen's sessions to Umeng analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
