/*
 * An application form as a LinearLayout that inflates its layout, binds its views, fills the
 * agreement text and wires two clicks. Tapping the type label opens an action sheet; the chosen
 * name goes into the label and decides whether the letter section shows. Tapping submit checks the
 * agreement box.
 */
package com.dranevo.env.custom.infochange;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.roc.actionsheet.ActionSheet;
import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.widget.WidgetManager;

public class InfoChangeNo extends LinearLayout {
    Context context;
    @Bind(R.id.select_type)
    TextView select_type;
    @Bind(R.id.letter_ly)
    LinearLayout letter_ly;
    @Bind(R.id.letter_iv)
    ImageView letter_iv;
    @Bind(R.id.bkxyCb)
    CheckBox bkxyCb;
    @Bind(R.id.bkxyTv)
    TextView bkxyTv;
    @Bind(R.id.submit_tv)
    TextView submit_tv;

    /**
     * The order matters: inflate, then bind, then store the context, then init and listeners. Both
     * helpers use bound fields, and the click handlers read the stored context.
     */
    public InfoChangeNo(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.activity_info_change_no, this);
        ButterKnife.bind(this);
        this.context = context;
        initView();
        bindListener();
    }

    private void initView() {
        // Html.fromHtml turns the font and u tags into styled spans, so the agreement title shows
        // underlined in the given colour after the plain lead-in.
        bkxyTv.setText(Html.fromHtml("我已阅读并同意<font color='#6c95ff'><u>《安徽省高速公路电子收费安徽交通卡和电子标签使用协议》</u></font>"));
    }

    private void bindListener() {
        select_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored context is cast to Activity, so this view must be created with an
                // Activity context. Otherwise the tap throws ClassCastException.
                final ActionSheet menuView = WidgetManager.getInstance().setSelectApplyType(((Activity) context));
                menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
                    @Override
                    public void onItemClick(int itemPosition) {
                        // The item text is passed through removeNull before it is shown and
                        // matched.
                        if (menuView.getItems() != null) {
                            String name = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                            select_type.setText(name);
                            // Choosing 个人 hides the letter section and 单位 shows it. Any other name
                            // only updates the label and leaves visibility unchanged.
                            switch (name) {
                                case "个人":
                                    letter_ly.setVisibility(View.GONE);
                                    break;
                                case "单位":
                                    letter_ly.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    }
                });
            }
        });
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitInfo();
            }
        });
    }

    /**
     * 提交信息
     */
    private void submitInfo() {
        // If the agreement box is unchecked, the user gets a toast asking them to read and accept
        // the agreement.
        if (!bkxyCb.isChecked()) {
            ToastUtil.showToast(context,"请阅读并同意《安徽省高速公路电子收费安徽交通卡和电子标签使用协议》");
        }
    }

    public void setData() {

    }
}
