/*
 * Full-screen text-entry dialog with a caller-given title, hint and submit label, where the label
 * defaults to "确定". ButterKnife binds the views in onCreate, so setView and setContentText only
 * work after the dialog has been created. Each edit runs the text through
 * ViewOperationUtils.deleteExtraSpace and enables submit only while text remains. Going back with
 * text asks for confirmation through ShowGiveUpDialog, and submit passes the current text to the
 * listener and closes the dialog.
 */
package com.travel.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.travel.utils.ViewOperationUtils;
import com.dranevo.env.R;
import com.dranevo.env.utils.DensityUtil;
import com.ralravel.utils.ViewUtils;

public class EditContentDialog extends Dialog {
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.title_submit_img)
    TextView tvSubmit;
    @Bind(R.id.title_text)
    TextView tvTitle;

    /**
     * Back with empty text closes at once; otherwise this dialog closes only if the user picks
     * give-up in the confirmation. Submit always closes, even when no listener is set.
     */
    @OnClick({R.id.title_back_img, R.id.title_submit_img})
    void click(View view) {
        if (view.getId() == R.id.title_back_img) {
            if (!"".equals(etContent.getText().toString())) {
                ShowGiveUpDialog giveUpDialog = new ShowGiveUpDialog(context, "您确定放弃当前编辑的文本吗", "放弃", "继续编辑");
                giveUpDialog.setOnClickListener(new ShowGiveUpDialog.OnClickListener() {
                    @Override
                    public void giveUp() {
                        dismiss();
                    }
                });
                giveUpDialog.show();
            }else {
                dismiss();
            }
        } else if(view.getId() == R.id.title_submit_img){
            if (mListener != null) {
                mListener.getContent(etContent.getText().toString());
            }
            dismiss();
        }

    }

    @OnTextChanged(R.id.et_content)
    void titleChanged(CharSequence text) {
        //去掉前后空格
        ViewOperationUtils.deleteExtraSpace(text, etContent);
        // The length is read from the EditText after cleanup rather than from text, so it matches
        // what is actually displayed.
        int contLen = etContent.getText().toString().length();
        if (contLen > 0){
            setSubmitOperation(true, R.color.mainc);
            // Puts the cursor after the last character; for 5 characters, that is index 5.
            etContent.setSelection(contLen);
        } else {
            setSubmitOperation(false, R.color.word9_color);
        }
    }

    Context context;
    private String topTitle;
    private String contentHint;
    private String submitStr;

    public EditContentDialog(@NonNull Context context, String topTitle, String contentHint, String submitStr, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.topTitle = topTitle;
        this.contentHint = contentHint;
        this.submitStr = submitStr;
    }

    public EditContentDialog(@NonNull Context context, String topTitle, String contentHint, String submitStr) {
        super(context, R.style.BaseDialogStyle);
        this.context = context;
        this.topTitle = topTitle;
        this.contentHint = contentHint;
        this.submitStr = submitStr;
    }

    /**
     * Before onCreate binds etContent, this does nothing, so call it after show().
     */
    public void setContentText(String contentText) {
        if(etContent != null)
            etContent.setText(contentText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_content);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int[] dim = DensityUtil.getDimension(context);
        lp.width = dim[0];
        lp.height = dim[1];
        window.setAttributes(lp);
        setView();
    }

    private void setView() {
        tvTitle.setText(topTitle);
        tvSubmit.setVisibility(View.VISIBLE);
        etContent.setHint(contentHint);
        // A null or empty label falls back to the default; any other label, even one that is only
        // spaces, is used as given.
        if (submitStr == null || submitStr.equals("")) {
            submitStr = "确定";
        }
        tvSubmit.setText(submitStr);
        // Requests the soft keyboard for etContent as soon as the dialog is set up.
        ViewUtils.showSoftInputFromWindow(this, etContent);
    }

    /**
     * Changes both the enabled state and the text colour together, so the button's look matches
     * whether it can be pressed.
     */
    private void setSubmitOperation(boolean isEnabled, int colorId) {
        ViewUtils.setViewEnabled(tvSubmit, isEnabled);
        ViewUtils.setViewTextColor(tvSubmit, context.getResources().getColor(colorId));

    }

    //设置点击事件
    private OnClickListener mListener = null;

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    //点击事件回调接口
    public interface OnClickListener {
        void getContent(String content);
    }
}
