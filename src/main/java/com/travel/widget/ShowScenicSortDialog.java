/*
 * Sort-choice dialog whose window takes the size from DensityUtil.getDimension. It places an
 * indicator view at the right edge, at a vertical offset given by the caller. A tap on tvMyAll
 * reports type 2 and a tap on tvMyDynamic reports type 1, each through the optional listener
 * before dismissing. A tap on ryParent dismisses without a callback. onCreate must set the layout
 * and bind the views before setView uses them.
 */
package com.travel.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.utils.DensityUtil;
import com.ralravel.utils.DisplayUtils;

public class ShowScenicSortDialog extends Dialog {

    @Bind(R.id.tv_my_all)
    TextView tvMyAll;
    @Bind(R.id.tv_my_dynamic)
    TextView tvMyDynamic;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.ry_parent)
    RelativeLayout ryParent;

    private OnClickListener mListener = null;

    Context context ;
    /**
     * Used unchanged as the indicator's top margin, so the caller must pass pixels; unlike the
     * other margins, it gets no dip2px conversion.
     */
    private int viewTop;

    public ShowScenicSortDialog(@NonNull Context context, int viewTop) {
        super(context, R.style.BaseDialogStyle);
        this.context = context;
        this.viewTop = viewTop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sort);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int[] dim = DensityUtil.getDimension(context);
        lp.width = dim[0];
        lp.height = dim[1];
        window.setAttributes(lp);
        setView();
    }

    private void setView() {
        // Indicator size of 30×15 dp, converted to pixels. ALIGN_PARENT_RIGHT pins it to the right
        // edge of the RelativeLayout.
        RelativeLayout.LayoutParams layoutParam=
                new RelativeLayout.LayoutParams(DisplayUtils.dip2px(context,30),DisplayUtils.dip2px(context,15));
        layoutParam.addRule( RelativeLayout.ALIGN_PARENT_RIGHT);
        // Margins are left 0, top viewTop, right 2 dp and bottom -2 dp. The negative bottom margin
        // is also converted through dip2px.
        layoutParam.setMargins(0,viewTop,DisplayUtils.dip2px(context,2), DisplayUtils.dip2px(context,-2));
        view.setLayoutParams(layoutParam);

        // The parent's own click handler fires only for taps that the two option views do not
        // consume; it closes the dialog without reporting any type.
        ryParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvMyAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null) {
                    // The caller receives 2 from tvMyAll and 1 from tvMyDynamic. With no listener
                    // set, the tap only dismisses.
                    mListener.setType(2);
                }
                dismiss();
            }
        });
        tvMyDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null) {
                    mListener.setType(1);
                }
                dismiss();
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnClickListener {
        void setType(int type);
    }

}
