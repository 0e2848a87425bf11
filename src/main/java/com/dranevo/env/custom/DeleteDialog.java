/*
 * Shows the delete_dialog layout, whose delete_tv view is the only click target. A tap dismisses
 * the dialog and then passes the tapped view to the listener given to the constructor.
 */
package com.dranevo.env.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dranevo.env.R;

public class DeleteDialog extends Dialog implements View.OnClickListener {
    private TextView delete_tv;
    private onDeleteDialogListener deletelistener;

    public DeleteDialog(Context context, int theme, DeleteDialog.onDeleteDialogListener listener) {
        super(context, theme);
        this.mContext = context;
        this.deletelistener = listener;
    }

    private Context mContext;

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.delete_dialog);
        initView();
    }


    private void initView() {
        delete_tv = (TextView) findViewById(R.id.delete_tv);
        delete_tv.setOnClickListener(this);
    }

    public void onClick(View paramView) {
        dismiss();
        // The listener is called after dismiss and is not checked for null, so constructing with a
        // null listener makes the first tap throw.
        deletelistener.onClick(paramView);
    }

    public static interface onDeleteDialogListener {
        void onClick(View paramView);
    }
}
