/*
 * Screen where a user enters a name and a summary for a new channel and submits them to the
 * server. onCreate binds the views, wires the clicks and attaches a space-trimming text watcher to
 * both fields. The settings row opens ChannelCreateSettingActivity, and the mediaType it returns
 * is kept here and sent with the request. Submitting checks both fields, disables the button and
 * posts the parameters; on a zero response code it opens the details screen for the new channel
 * and closes this one. Leaving with any text entered, by the back key or the header's left text,
 * asks for confirmation first.
 */
package com.ralravel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.ZingStringUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.ZingDialogUtil;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ChannelCreateActivity extends BaseTouchActivity implements View.OnClickListener {
    @Bind(R.id.left_tv)
    TextView leftTv;
    @Bind(R.id.header_title_tv)
    TextView titleTv;
    @Bind(R.id.create_name_et)
    EditText createNameEt;
    @Bind(R.id.create_summary_et)
    EditText createsummaryEt;
    @Bind(R.id.create_commit_btn)
    Button createCommitBtn;

    @Bind(R.id.ll_chanel_setting)
    LinearLayout llChanelSetting;

    /**
     * Sent both to the settings screen and with the create request as a decimal string; it changes
     * only when onActivityResult parses a returned value.
     */
    private int mediaType = -2147483641;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_create);
        // Binding must come before initView, which uses the bound fields.
        ButterKnife.bind(this);

        initView();
        setEditChangeListener(createNameEt);
        setEditChangeListener(createsummaryEt);
    }


    /**
     * Builds the leave-confirmation dialog: the yes button finishes the activity, and the no
     * button only closes the dialog.
     */
    private void showdialog() {

        View view = getLayoutInflater().inflate(
                R.layout.zing_dialog_chanel_check_giveup, null);

        final Dialog mdDialog = ZingDialogUtil.createCustomDialog(this, view);

        Button btn_no = (Button) view.findViewById(R.id.btn_no);
        Button btn_yes = (Button) view.findViewById(R.id.btn_yes);

        btn_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mdDialog.dismiss();

            }
        });

        btn_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                mdDialog.dismiss();
            }
        });

        mdDialog.show();
    }


    /**
     * Keeps a field from holding a lone leading space or two spaces in a row.
     */
    private void setEditChangeListener(EditText et) {
        et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String cStr = s.toString();
                // 当首个字符为空格
                if (cStr.contains(" ") && cStr.length() <= 1) {
                    // Reached only when the whole text is a single space. For " ", split returns
                    // no parts, so the rebuilt text is empty and the field is cleared.
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }

                    // setText fires this watcher again; the text is then empty, so neither branch
                    // runs.
                    et.setText(str1);
                    et.setSelection(start);
                } else if (cStr.contains("  ")) {
                    // 当有两个以上的空格
                    String str = cStr.replaceAll("  ", " ");
                    // replaceAll above works on non-overlapping pairs, so three spaces become two.
                    // This setText re-enters the watcher, which collapses them again until no
                    // double space remains, e.g. "a   b" -> "a  b" -> "a b".
                    et.setText(str);
                    // Puts the cursor back at the start of the edited range in the new text.
                    et.setSelection(start);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initView() {
        titleTv.setText("创建频道");
        leftTv.setOnClickListener(this);
        createCommitBtn.setOnClickListener(this);
        llChanelSetting.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking the repeat count acts on the first press only, so holding the key does not fire
        // again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Same rule as the left header text in onClick: close at once when both fields are
            // empty, otherwise ask for confirmation.
            if (("").equals(createsummaryEt.getText().toString()) &&
                    ("").equals(createNameEt.getText().toString())) {
                finish();
            } else {
                showdialog();
            }
            // Consumes the key so the default back handling does not finish the screen behind the
            // dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_chanel_setting:
                Intent intent = new Intent();
                intent.setClass(ChannelCreateActivity.this, ChannelCreateSettingActivity.class);
                // Uses request code 0; the chosen value comes back through onActivityResult.
                intent.putExtra("mediaType", mediaType + "");
                startActivityForResult(intent, 0);

                break;
            //提交
            case R.id.create_commit_btn:
                if (isAllowSubmit()) {
                    // Disabled before the request so repeated taps do not send duplicates;
                    // submitData's callbacks enable it again on failure.
                    setSubmitEnabled(false);
                    submitData();
                }
                break;
            case R.id.left_tv:
                if (("").equals(createsummaryEt.getText().toString()) &&
                        ("").equals(createNameEt.getText().toString())) {
                    finish();
                } else {
                    showdialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Runs for any returned result. If data is null, or the extra is missing or not an
            // integer, the exception is caught and the previous mediaType stays.
            mediaType = Integer.parseInt(data.getStringExtra("mediaType"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发表按钮是否可点击
     */
    private void setSubmitEnabled(Boolean flag) {
        createCommitBtn.setEnabled(flag);
    }

    /**
     * 检测是否可以提交
     */
    public boolean isAllowSubmit() {
        // Checks the name before the summary and focuses the first empty field, so a failed
        // attempt focuses only one field.
        boolean result = false;
        if (StringUtil.isEmpty(createNameEt.getText().toString())) {
            setEditTextFocus(createNameEt);
        } else if (StringUtil.isEmpty(createsummaryEt.getText().toString())) {
            setEditTextFocus(createsummaryEt);
        } else {
            result = true;
            return result;
        }
        return result;
    }

    /**
     * Makes the field focusable in both modes before requesting focus, so the request can take
     * effect.
     */
    private void setEditTextFocus(EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
    }

    /**
     * Drops a single trailing space, and only from text of two or more characters: "ab " gives
     * "ab", "ab  " gives "ab ", and " " is returned unchanged.
     */
    private String removeLastSpace(String lastSpace) {

        if (lastSpace.length() >= 2 && lastSpace.substring(lastSpace.length() - 1).contains(" ")) {

            return lastSpace.substring(0, lastSpace.length() - 1);
        }

        return lastSpace;
    }

    private void submitData() {

        Map<String, String> parameters = new HashMap<>();
        String name = createNameEt.getText().toString();
        parameters.put("name", removeLastSpace(name));
        String description = createsummaryEt.getText().toString();
        parameters.put("description", removeLastSpace(description));
        parameters.put("mediaType", mediaType + "");
        // The category is a fixed value, not taken from any field on this screen.
        parameters.put("category", "12");

        RequestBody data = HttpUtils.getRequestBody(parameters);
        // The response body is parsed into a ZingResponse, and a code of 0 means the channel was
        // created.
        HttpUtils.execute(RestClient.getApiService(1).CREATE(data), new BaseSubscriber<ResponseBody>(this, true) {
            @Override
            public void onNext(ResponseBody responseBody) {
                final ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                if (zingResponse != null && zingResponse.getCode() == 0) {

                    Channel channel = zingResponse.channel;

                    // removeNull is applied to the id and the name before they go into the intent
                    // extras.
                    String channel_id = ZingStringUtil.removeNull(channel.getId());
                    String name = ZingStringUtil.removeNull(channel.getName());

                    Intent intent = new Intent(ChannelCreateActivity.this, ChanneDetailsActivity.class);
                    intent.putExtra("category",channel.getCategory());
                    intent.putExtra("channelid", channel_id);
                    intent.putExtra("name", name);
                    startActivity(intent);
                    // Finishing after starting the details screen removes the form from the back
                    // stack.
                    finish();

                } else {
                    // Enabled again on a non-zero code or an unparsable body; a toast with the
                    // server's error appears only when a response was parsed.
                    setSubmitEnabled(true);
                    if (zingResponse != null) {
                        ToastUtil.showToast(ChannelCreateActivity.this, zingResponse.getError());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Restores the button after a request failure so the user can retry.
                setSubmitEnabled(true);
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics agent's onResume and onPause calls are paired to mark when this screen is
        // visible.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
