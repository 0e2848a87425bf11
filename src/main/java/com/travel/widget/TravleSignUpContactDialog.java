/*
 * A dialog that collects a sign-up contact's name, phone and, optionally, ID number, checks them
 * and passes them to a listener. The constructor flag decides whether the ID row is shown and
 * whether its value is checked. onCreate sets the layout, binds views, sizes the window and shows
 * or hides the ID row, then wires the buttons. Confirm checks the fields in order and shows a
 * toast for the first problem; only valid input reaches the listener and closes the dialog.
 */
package com.travel.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;

/**
 * Title: 报名联系人填写对话框
 */
public class TravleSignUpContactDialog extends Dialog {
    @Bind(R.id.name_et)
    EditText name_et;
    @Bind(R.id.phone_et)
    EditText phone_et;
    @Bind(R.id.cancel_tv)
    TextView cancel_tv;
    @Bind(R.id.confirm_tv)
    TextView confirm_tv;
    @Bind(R.id.idCard_et)
    EditText idCard_et;
    @Bind(R.id.idCard_ly)
    LinearLayout idCard_ly;
    Context context;
    boolean isShowIdCard = false;

    public TravleSignUpContactDialog(@NonNull Context context, boolean isShowIdCard) {
        super(context, R.style.BaseDialogStyle);
        this.context = context;
        this.isShowIdCard = isShowIdCard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_travel_sign_up);
        ButterKnife.bind(this);
        initView();
        bindListener();
    }

    private void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int[] dim = DensityUtil.getDimension(context);
        // Width is 90% of dim[0], truncated by the int cast; for example 1080 becomes 972. The
        // height is left unchanged.
        lp.width = (int) (dim[0] * 0.9);
        window.setAttributes(lp);
        if (isShowIdCard) {
            idCard_ly.setVisibility(View.VISIBLE);
        } else {
            idCard_ly.setVisibility(View.GONE);
        }
    }

    private void bindListener() {
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without calling the listener.
                dismiss();
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing and shows no toast.
                if (mListener != null) {
                    String name = StringUtil.removeNull(name_et.getText().toString());
                    String phone = StringUtil.removeNull(phone_et.getText().toString());
                    String idCard = StringUtil.removeNull(idCard_et.getText().toString());
                    if (name.equals("")) {
                        ToastUtil.showToast(context, "请填写报名人姓名");
                    } else if (phone.length() < 11) {
                        ToastUtil.showToast(context, "请填写报名人手机号");
                    } else if (isShowIdCard && idCard.length() < 18) {
                        ToastUtil.showToast(context, "请填写报名人身份证号");
                    } else {
                        // The ID text is passed even when the row is hidden; it is then whatever
                        // the hidden field holds.
                        mListener.getData(name, phone, idCard);
                        dismiss();
                    }
                }
            }
        });
    }

    private OnClickListener mListener = null;

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public interface OnClickListener {
        void getData(String name, String phone, String idCard);
    }
}
