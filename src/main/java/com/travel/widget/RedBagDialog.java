/*
 * Non-cancelable dialog that shows a red-packet image and a close text; tapping either one runs
 * its optional callback and then closes the dialog. The layout is built in init during onCreate.
 * Each listener is read when the tap happens, so setting it any time before the tap takes effect.
 */
package com.travel.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevo.env.R;

/**
 * 领取红包
 */

public class RedBagDialog extends Dialog{
    TextView closed_red_bag;
    ImageView image_iv;
    Context context;

    private OnOpenCliclListener onOpenCliclListener = null;
    private OnClosedCliclListener onClosedCliclListener =null;

    public RedBagDialog(Context context){
        super(context, com.dranevo.env.R.style.BaseDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init(){
        View view = LayoutInflater.from(context).inflate(R.layout.travel_red_bag_dialog,null);
        setContentView(view);

        // The back key and touches outside do not close the dialog; only the image or the close
        // text can.
        setCancelable(false);

        closed_red_bag = (TextView) view.findViewById(R.id.closed_red_bag);
        image_iv = (ImageView) view.findViewById(R.id.image_iv);

        // The callback gets the tapped view and runs before dismiss, so it still sees the dialog
        // showing.
        image_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOpenCliclListener != null) {
                    onOpenCliclListener.onClick(v);
                }
                dismiss();
            }
        });
        // Closing works like opening: the close callback runs first, if set, then the dialog
        // closes.
        closed_red_bag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClosedCliclListener != null) {
                    onClosedCliclListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    public interface OnOpenCliclListener{
        public void onClick(View v);
    }
    public interface OnClosedCliclListener{
         public void onClick(View v);
    }

    public void setOnOpenClickListener(OnOpenCliclListener onOpenCliclListener) {
        this.onOpenCliclListener = onOpenCliclListener;
    }

    public void setOnClosedClickListener(OnClosedCliclListener onClosedCliclListener) {
        this.onClosedCliclListener = onClosedCliclListener;
    }

}
