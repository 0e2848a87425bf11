/*
 * Lets the user edit a travel-note text and hand it back to the caller. onCreate inflates the
 * layout, binds views through the generated binder, and then initView fills the editor from the
 * "content" extra. Every text change re-runs titleChanged, which enables the submit button only
 * for non-empty text. Submitting returns the text under "content" with result code 2000, while the
 * back image and the back key just finish without setting a result.
 */
package com.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.travel.utils.ViewOperationUtils;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.ralravel.activity.BaseTouchActivity;
import com.ralravel.utils.ViewUtils;

public class AddTripNoteContentActivity extends BaseTouchActivity{

    @Bind(R.id.title_text)
    TextView tvTitle;

    @Bind(R.id.title_back_img)
    ImageView imgBack;

    @Bind(R.id.et_content)
    EditText etContent;

    @Bind(R.id.title_submit_img)
    TextView tvSubmit;

    /**
     * Submit reads the editor text at click time, so the result holds whatever deleteExtraSpace
     * left in the field.
     */
    @OnClick({R.id.title_back_img, R.id.title_submit_img})
    void onclick(View view) {
        if(view.getId() == R.id.title_back_img) {
            this.back();
        }else if(view.getId() == R.id.title_submit_img) {
            Intent intent = new Intent();
            intent.putExtra("content", etContent.getText().toString());
            setResult(2000, intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        // Only the first key-down of the back key is consumed; auto-repeat events from a held key
        // go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.back();
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    private void back() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnTextChanged(R.id.et_content)
    void titleChanged(CharSequence s) {
        //判断是否有多余空格
        ViewOperationUtils.deleteExtraSpace(s, etContent);
        //判断是否设置发送按钮
        int contLen = etContent.getText().toString().length();
        // Length is read from the editor after deleteExtraSpace, not from s. For "ab" it is 2, so
        // submit is enabled in mainc and the cursor moves to position 2, the end; for empty text
        // submit is disabled and shown in word9_color.
        if(contLen>0){
            this.setSubmitOperation(true, R.color.mainc);
            etContent.setSelection(contLen);
        }else{
            this.setSubmitOperation(false, R.color.word9_color);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_content);
        ButterKnife.bind(this);
        this.initView();
    }

    private void setSubmitOperation(boolean e, int colorId) {
        ViewUtils.setViewEnabled(tvSubmit, e);
        ViewUtils.setViewTextColor(tvSubmit, getResources().getColor(colorId));
    }

    private void initView() {
        tvSubmit.setVisibility(View.VISIBLE);
        this.setSubmitOperation(false, R.color.word9_color);
        tvTitle.setText("写游记");
        tvSubmit.setText("确定");
        imgBack.setImageResource(R.drawable.icon_fh);
        // Runs after submit has been disabled, and setText fires titleChanged, so an incoming
        // non-empty note enables submit at once.
        etContent.setText(getIntent().getStringExtra("content"));
    }
}
