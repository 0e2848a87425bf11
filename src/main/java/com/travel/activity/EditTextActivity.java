/*
 * Lets the user edit one text field of a channel and send it to the server. The intent supplies
 * the starting text, a type code that picks the edited field, and the channel whose id and
 * category identify the record. Each edit runs titleChanged, which keeps the submit button's
 * enabled state and color in step with whether the text is empty. submit builds a ChannelOption
 * with the edited field and posts it; on success it opens the result screen with the new text and
 * closes this one.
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

import com.google.protobuf.nano.MessageNano;
import com.travel.utils.ViewOperationUtils;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.activity.BaseTouchActivity;
import com.ralravel.activity.BusinessChanneUpdateInfoActivity;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.response.nano.ChannelOption;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.ViewUtils;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class EditTextActivity extends BaseTouchActivity {
    @Bind(R.id.title_back_img)
    ImageView imgBack;
    @Bind(R.id.title_submit_img)
    TextView tvSubmit;
    @Bind(R.id.title_text)
    TextView tvTitle;
    @Bind(R.id.et_content)
    EditText etContent;

    private Channel channel;
    // "0" edits the summary, "1" the description, anything else the promotion
    private String type;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is consumed and closes the screen; repeats from a held key
        // go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.title_back_img, R.id.title_submit_img})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                back();
                break;
            case R.id.title_submit_img:
                // This emptiness check guards submission on its own, apart from the button's
                // enabled state.
                if(!"".equals(etContent.getText().toString()))
                    submit();
                break;
        }
    }

    private void back() {
        EditTextActivity.this.finish();

    }

    private void submit() {
        final String content = etContent.getText().toString();
            ChannelOption channelOption = new ChannelOption();
            // channel is read from the intent in initView and must be non-null here; its id and
            // category tell the server which channel to update.
            channelOption.setId(channel.getId());
            channelOption.setCategory(channel.getCategory());
            if("0".equals(type)){
                channelOption.setBizTenantSummary(content);
            }else if("1".equals(type)){
                channelOption.setDescription(content);
            }else{
                channelOption.setBizTenantPromotion(content);
            }
            // The nano-protobuf bytes are sent under the application/x-zing1.1 media type through
            // channelUpdate of API service 1.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-zing1.1"),
                    MessageNano.toByteArray(channelOption));
            HttpUtils.execute(RestClient.getApiService(1).channelUpdate(requestBody), new BaseSubscriber<ResponseBody>(this, false) {
                @Override
                public void onNext(ResponseBody responseBody) {
                    ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                    // Code 0 means success. A non-zero code shows the server's error text and
                    // keeps the screen open, and a null parsed response does nothing.
                    if (zingResponse != null && zingResponse.getCode() == 0) {
                        Intent intent = new Intent(EditTextActivity.this, BusinessChanneUpdateInfoActivity.class);
                        intent.putExtra("content", content);
                        startActivity(intent);
                        finish();
                    } else if (zingResponse != null) {
                        ToastUtil.showToast(EditTextActivity.this, zingResponse.getError());
                    }
                }
            });
    }

    @OnTextChanged(R.id.et_content)
    void titleChanged(CharSequence s) {
        // The length is read after deleteExtraSpace, so it reflects any change that call made to
        // the field.
        ViewOperationUtils.deleteExtraSpace(s, etContent);
        int contLen = etContent.getText().toString().length();
        // Example: text "ab" gives contLen 2, so submit is enabled in mainc color and the cursor
        // moves to position 2, the end; empty text disables it in word9_color.
        if (contLen > 0) {
            setSubmitOperation(true,R.color.mainc);
            etContent.setSelection(contLen);
        } else {
            setSubmitOperation(false,R.color.word9_color);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before bind, which looks views up in the layout, and bind
        // before initView, which uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_content);
        ButterKnife.bind(this);
        initView();

    }


    private void setSubmitOperation(boolean isEnabled, int colorId) {
        ViewUtils.setViewEnabled(tvSubmit, isEnabled);
        ViewUtils.setViewTextColor(tvSubmit, getResources().getColor(colorId));
    }

    private void initView() {
        tvSubmit.setVisibility(View.VISIBLE);
        // Submit starts disabled. The setText below fires the watcher that bind attached, so
        // titleChanged re-enables submit when the prefilled content is non-empty.
        setSubmitOperation(false,R.color.word9_color);
        tvSubmit.setText("提交");
        imgBack.setImageResource(R.drawable.icon_fh);
        etContent.setText(getIntent().getStringExtra("content"));
        type = getIntent().getStringExtra("type");
        String strTitle;
        channel = getIntent().getParcelableExtra("channel");
        // The intent must carry a "type" extra, because equals is called on it directly.
        if (type.equals("0"))
            strTitle = "编辑描述";
        else if (type.equals("1"))
            strTitle = "编辑简介";
        else
            strTitle = "编辑优惠";
        tvTitle.setText(strTitle);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics library records this screen's session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
