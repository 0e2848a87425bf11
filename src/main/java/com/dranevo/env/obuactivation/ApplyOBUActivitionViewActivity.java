/*
 * Shows the details of one OBU activation application without letting the user edit them. onCreate
 * inflates the layout and binds the views. initView sizes the image slots and reads the applyId
 * extra. initData then requests the detail with the user's token and that id, and the response
 * callback passes the parsed record to setData. setData fills the text fields, loads pictures over
 * placeholder drawables and chooses the applicant type text. The back image only finishes the
 * activity, and onResume/onPause report the screen to Umeng analytics.
 */
package com.dranevo.env.obuactivation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.ObuOrCardActivation;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

/**
 * ClassName: ApplyOBUActivitionViewActivity <br/>
 * Function: detail view of an OBU activation application <br/>
 *
 */
public class ApplyOBUActivitionViewActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate before any request is made. It is passed to the dialog and
     * image helpers, including from the network callback.
     */
    Context context;

    /**
     * Read from the launching intent in initView. initData relies on that having run first,
     * because it sends this value as the application id.
     */
    String applyId;

    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;

    @Bind(R.id.sj_tv)
    TextView sj_tv;

    /**
     * Twelve image slots sized alike in initView from one reference drawable. setData fills slots
     * 1-2 from idcardpic1-2, slots 3-6 from drivinglicensepic to drivinglicensepic4, and slots
     * 7-12 from provePic1-6.
     */
    @Bind(R.id.image_1)
    ImageView image_1;
    @Bind(R.id.image_2)
    ImageView image_2;
    @Bind(R.id.image_3)
    ImageView image_3;
    @Bind(R.id.image_4)
    ImageView image_4;
    @Bind(R.id.image_5)
    ImageView image_5;
    @Bind(R.id.image_6)
    ImageView image_6;
    @Bind(R.id.image_7)
    ImageView image_7;
    @Bind(R.id.image_8)
    ImageView image_8;
    @Bind(R.id.image_9)
    ImageView image_9;
    @Bind(R.id.image_10)
    ImageView image_10;
    @Bind(R.id.image_11)
    ImageView image_11;
    @Bind(R.id.image_12)
    ImageView image_12;

    /**
     * Sized from its own drawable rather than the one used for the twelve slots. It is shown when
     * applytype is 1 and hidden when it is 0.
     */
    @Bind(R.id.jsx_iv)
    ImageView jsx_iv;

    @Bind(R.id.xm_tv)
    TextView xm_tv;
    @Bind(R.id.sjh_tv)
    TextView sjh_tv;
    @Bind(R.id.zjhm_tv)
    TextView zjhm_tv;
    @Bind(R.id.lxdz_tv)
    TextView lxdz_tv;
    @Bind(R.id.cph_tv)
    TextView cph_tv;
    @Bind(R.id.cpys_tv)
    TextView cpys_tv;
    @Bind(R.id.cllx_tv)
    TextView cllx_tv;
    @Bind(R.id.cjh_tv)
    TextView cjh_tv;
    @Bind(R.id.syrlx_tv)
    TextView syrlx_tv;

    /**
     * Order matters here. setContentView must come before ButterKnife.bind, or the required-view
     * lookups throw. bind must come before initView, which writes to the bound views. initView
     * also sets applyId before initData sends it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obu_apply_view);
        context = this;
        ButterKnife.bind(this);
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        title_text.setText("激活详情");
        applyId = StringUtil.removeNull(getIntent().getStringExtra("applyId"));

        // The drawable is decoded only to read its pixel size. That width and height are handed to
        // every slot, so all twelve share one shape before any server picture arrives.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.etc_tijiao_idcard_a);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        VlifeUtil.setImageViewWH(image_1, w, h);
        VlifeUtil.setImageViewWH(image_2, w, h);
        VlifeUtil.setImageViewWH(image_3, w, h);
        VlifeUtil.setImageViewWH(image_4, w, h);

        VlifeUtil.setImageViewWH(image_5, w, h);
        VlifeUtil.setImageViewWH(image_6, w, h);
        VlifeUtil.setImageViewWH(image_7, w, h);
        VlifeUtil.setImageViewWH(image_8, w, h);

        VlifeUtil.setImageViewWH(image_9, w, h);
        VlifeUtil.setImageViewWH(image_10, w, h);
        VlifeUtil.setImageViewWH(image_11, w, h);
        VlifeUtil.setImageViewWH(image_12, w, h);

        // Same sizing step as above, but using the drawable that is also jsx_iv's placeholder in
        // setData.
        Bitmap jsx_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.onlinecard_intro);
        int jsx_w = jsx_bitmap.getWidth();
        int jsx_h = jsx_bitmap.getHeight();

        VlifeUtil.setImageViewWH(jsx_iv, jsx_w, jsx_h);
    }

    private void initData() {
        // The dialog opened here is closed only inside the success listener below; no other
        // listener is passed to the request.
        MyApplication.showDialog(context);
        RepositoryService.etcService.getObuActivateApplyDetail(MyApplication.getTokenServer(), applyId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                // The dialog is hidden first, so it closes even when the result check fails. The
                // raw response is parsed as a ResultBean, and only when checkResultBean accepts it
                // is rb.result parsed into the record for setData. A rejected result leaves every
                // view showing its layout defaults.
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    ObuOrCardActivation obuValidate = JSON.parseObject(rb.result, ObuOrCardActivation.class);
                    setData(obuValidate);
                }
            }
        });
    }

    /**
     * The title bar's back image closes this screen; nothing else in it takes clicks.
     */
    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each setDrawable call pairs a record picture field with a placeholder drawable and its slot.
     * image_4 and image_5 share the same placeholder.
     */
    private void setData(ObuOrCardActivation obj){
        sj_tv.setText(StringUtil.removeNull(obj.applyTime));

        VlifeUtil.setDrawable(obj.idcardpic1, R.drawable.etc_xiangqing_idcard_a, image_1, context);
        VlifeUtil.setDrawable(obj.idcardpic2, R.drawable.etc_xiangqing_idcard_b, image_2, context);

        VlifeUtil.setDrawable(obj.drivinglicensepic, R.drawable.etc_xiangqing_xsz_a, image_3, context);
        VlifeUtil.setDrawable(obj.drivinglicensepic2, R.drawable.etc_xiangqing_xsz_b, image_4, context);
        VlifeUtil.setDrawable(obj.drivinglicensepic3, R.drawable.etc_xiangqing_xsz_b, image_5, context);
        VlifeUtil.setDrawable(obj.drivinglicensepic4, R.drawable.etc_xiangqing_xsz_c, image_6, context);

        VlifeUtil.setDrawable(obj.provePic1, R.drawable.photo1, image_7, context);
        VlifeUtil.setDrawable(obj.provePic2, R.drawable.photo2, image_8, context);
        VlifeUtil.setDrawable(obj.provePic3, R.drawable.photo3, image_9, context);
        VlifeUtil.setDrawable(obj.provePic4, R.drawable.photo4, image_10, context);
        VlifeUtil.setDrawable(obj.provePic5, R.drawable.photo5, image_11, context);
        VlifeUtil.setDrawable(obj.provePic6, R.drawable.photo6, image_12, context);

        VlifeUtil.setDrawable(obj.introductionletterpic, R.drawable.onlinecard_intro, jsx_iv, context);

        xm_tv.setText(StringUtil.removeNull(obj.username));
        sjh_tv.setText(StringUtil.removeNull(obj.phoneNumber));
        zjhm_tv.setText(StringUtil.removeNull(obj.idcardnum));
        lxdz_tv.setText(StringUtil.removeNull(obj.address));
        // The plate string is split only when it is longer than six characters. For a
        // seven-character value such as ABCDEFG, cph_tv gets BCDEFG and cpys_tv gets A. Shorter
        // values leave both views with their layout text.
        if(StringUtil.removeNull(obj.cardvehplate).length() > 6){
            cph_tv.setText(obj.cardvehplate.substring(1, obj.cardvehplate.length()));
            cpys_tv.setText(obj.cardvehplate.substring(0, 1));
        }
        cllx_tv.setText(StringUtil.removeNull(obj.vehiclemodel));
        cjh_tv.setText(StringUtil.removeNull(obj.vehiclevin));
        // applytype 0 shows 个人 and hides jsx_iv, and 1 shows 单位 and shows it. Any other value
        // leaves both the type text and jsx_iv's visibility unchanged.
        if(obj.applytype == 0){
            syrlx_tv.setText("个人");
            jsx_iv.setVisibility(View.GONE);
        } else if(obj.applytype == 1){
            syrlx_tv.setText("单位");
            jsx_iv.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so Umeng analytics can record a session
        // for this page. Dropping either call leaves the page session unbalanced.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The closing half of the pair opened in onResume. It runs after super.onPause, just as
        // onResume reports after super.onResume.
        MobclickAgent.onPause(this);
    }
}
