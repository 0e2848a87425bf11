/*
 * A labelled text field. It shows a name and an initial value, then posts a VlifeEvent on the
 * default EventBus after every edit. Subscribers learn only that something changed; the event does
 * not carry the text.
 */
package com.dranevo.env.custom.sp5;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeEvent;

import de.greenrobot.event.EventBus;

public class HpInputEdit extends RelativeLayout {

    View root = null;
    /**
     * Both fields are public, so code holding this view can read the entered value directly from
     * eiEt.
     */
    public TextView eiTv;
    public EditText eiEt;

    public HpInputEdit(Context context, String name, String val) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        root = inflater.inflate(R.layout.hp_input_edit, this, true);
        eiTv = (TextView) root.findViewById(R.id.eiTv);
        eiEt = (EditText) root.findViewById(R.id.eiEt);
        eiTv.setText(name);
        // removeNull is applied before setText, so the field starts from a cleaned value. It is
        // set before the watcher is added, so this first fill posts no event.
        eiEt.setText(StringUtil.removeNull(val));

        eiEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new event with isTimeNum set is posted on each change, including each typed or
                // deleted character.
                VlifeEvent vlifeEvent = new VlifeEvent();
                vlifeEvent.isTimeNum = true;
                EventBus.getDefault().post(vlifeEvent);
            }
        });
    }


}
