/*
 * A home-page block that shows one line of broadcast text. It takes the title of the first
 * HomePageBase item, and a tap opens that item through ModuleManager.homeJump.
 */
package com.dranevo.env.custom.sp5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.custom.FocusedTureTextView;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;

public class HpTextBroadcast extends RelativeLayout {

    View root = null;
    FocusedTureTextView broadcast_tv;

    public HpTextBroadcast(final Context context, final HomePageBase hpb) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        root = inflater.inflate(R.layout.hp_textbroadcast, this, true);
        broadcast_tv = (FocusedTureTextView) root.findViewById(R.id.broadcast_tv);
        // The text and click are set only when hpb, its items and at least one item exist. For
        // null or empty data, the view stays inflated with no text and no click listener.
        if (hpb != null && hpb.items != null && hpb.items.size() > 0) {
            // Only the first item is used, even when the list holds more. Its title passes through
            // removeNull before display.
            broadcast_tv.setText(StringUtil.removeNull(hpb.items.get(0).title));
            broadcast_tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads hpb.items again when tapped, so it jumps to whatever item is
                    // first in that list at that moment.
                    ModuleManager.homeJump(hpb.items.get(0), context);
                }
            });
        }
    }
}
