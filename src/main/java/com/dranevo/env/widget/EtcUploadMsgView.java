/*
 * Compound LinearLayout that inflates a form layout into itself, exposes its child views as public
 * fields, sizes a set of image slots from two drawable resources, and can switch the form between
 * editable and locked. The constructor fixes the order: inflate, then bind, then initView.
 * initView reads the bound image fields and would fail on null fields if it ran earlier. After
 * construction, callers work with the public fields directly and call setIsUsable to lock or
 * unlock input.
 */
package com.dranevo.env.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevo.env.R;

public class EtcUploadMsgView extends LinearLayout {
    @Bind(R.id.tipTv)
    public TextView tipTv;
    @Bind(R.id.sh_dd_ly)
    public LinearLayout sh_dd_ly;
    @Bind(R.id.shtg_tv)
    public TextView shtg_tv;
    @Bind(R.id.shbtg_tv)
    public TextView shbtg_tv;
    @Bind(R.id.shwtg_desc)
    public TextView shwtg_desc;
    @Bind(R.id.wsh_tv)
    public TextView wsh_tv;
    @Bind(R.id.spmc_tv)
    public TextView spmc_tv;
    @Bind(R.id.sfje_tv)
    public TextView sfje_tv;
    @Bind(R.id.yj_yhj_tv)
    public TextView yj_yhj_tv;
    @Bind(R.id.yhq_tv)
    public TextView yhq_tv;
    @Bind(R.id.yf_tv)
    public TextView yf_tv;
    @Bind(R.id.sj_tv)
    public TextView sj_tv;
    @Bind(R.id.sjr_tv)
    public TextView sjr_tv;
    @Bind(R.id.sjh_tv)
    public TextView sjh_tv;
    @Bind(R.id.sjdz_tv)
    public TextView sjdz_tv;
    @Bind(R.id.image_1)
    public ImageView image_1;
    @Bind(R.id.image_2)
    public ImageView image_2;
    @Bind(R.id.image_3)
    public ImageView image_3;
    @Bind(R.id.image_4)
    public ImageView image_4;
    @Bind(R.id.image_5)
    public ImageView image_5;
    @Bind(R.id.image_6)
    public ImageView image_6;
    @Bind(R.id.jsx_iv)
    public ImageView jsx_iv;
    @Bind(R.id.xm_et)
    public EditText xm_et;
    @Bind(R.id.sjh_et)
    public EditText sjh_et;
    @Bind(R.id.zjhm_et)
    public EditText zjhm_et;
    @Bind(R.id.lxdz_et)
    public EditText lxdz_et;
    @Bind(R.id.cph_et)
    public EditText cph_et;
    @Bind(R.id.sjcTv)
    public TextView sjcTv;
    @Bind(R.id.cpys_tv)
    public TextView cpys_tv;
    @Bind(R.id.cllx_et)
    public EditText cllx_et;
    @Bind(R.id.cjh_et)
    public EditText cjh_et;
    @Bind(R.id.syrlx_tv)
    public TextView syrlx_tv;
    @Bind(R.id.jsx_ly)
    public LinearLayout jsx_ly;
    @Bind(R.id.jsxdz_tv)
    public TextView jsxdz_tv;
    Context context;
    /**
     * Only this two-argument constructor exists, so the view is built from XML inflation or with
     * an explicit AttributeSet, never from a context alone.
     */
    public EtcUploadMsgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated children directly under this
        // LinearLayout, which is where ButterKnife.bind(this) then looks for the ids.
        LayoutInflater.from(context).inflate(R.layout.view_apply_etc_card_uplpad_msg, this);
        ButterKnife.bind(this);
        this.context = context;
        initView();
    }

    /**
     * The bitmaps are decoded only to read their pixel width and height. decodeResource scales to
     * the device density, so a 200×120 mdpi asset on an xhdpi device gives 400×240, and those
     * numbers become the layout sizes of image_1 through image_6.
     */
    private void initView() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.etc_tijiao_idcard_a);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        ViewGroup.LayoutParams layoutParams = image_1.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        // setLayoutParams requests a new layout pass with the changed size; editing the returned
        // params alone would not request one.
        image_1.setLayoutParams(layoutParams);

        layoutParams = image_2.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        image_2.setLayoutParams(layoutParams);

        layoutParams = image_3.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        image_3.setLayoutParams(layoutParams);

        layoutParams = image_4.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        image_4.setLayoutParams(layoutParams);

        layoutParams = image_5.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        image_5.setLayoutParams(layoutParams);

        layoutParams = image_6.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        image_6.setLayoutParams(layoutParams);

        // jsx_iv takes the size of its own drawable instead of sharing w and h with the six image
        // slots, so a second decode is needed.
        Bitmap jsx_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.onlinecard_intro);
        layoutParams = jsx_iv.getLayoutParams();
        layoutParams.width = jsx_bitmap.getWidth();
        layoutParams.height = jsx_bitmap.getHeight();
        jsx_iv.setLayoutParams(layoutParams);

    }
    /**
     * 设置是否可以使用
     */
    public void setIsUsable(boolean isuse) {
        // Images are made clickable or not rather than disabled, so their click handling changes
        // while they still draw normally. Text fields use setEnabled, which blocks input. tipTv,
        // the status text views, sh_dd_ly and jsx_ly are left unchanged.
        image_1.setClickable(isuse);
        image_2.setClickable(isuse);
        image_3.setClickable(isuse);
        image_4.setClickable(isuse);
        image_5.setClickable(isuse);
        image_6.setClickable(isuse);
        jsx_iv.setClickable(isuse);

        xm_et.setEnabled(isuse);
        sjh_et.setEnabled(isuse);
        zjhm_et.setEnabled(isuse);
        lxdz_et.setEnabled(isuse);
        cph_et.setEnabled(isuse);

        // sjcTv, cpys_tv and syrlx_tv are TextViews, but they are disabled along with the edit
        // fields, so clicks on them are blocked while the form is locked.
        sjcTv.setEnabled(isuse);
        cpys_tv.setEnabled(isuse);
        cllx_et.setEnabled(isuse);
        cjh_et.setEnabled(isuse);
        syrlx_tv.setEnabled(isuse);
    }
}
