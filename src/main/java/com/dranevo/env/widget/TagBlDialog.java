/*
 * Shows a tag-picking dialog whose list comes from the supplied FGAdapter. The list sits in a
 * scroll area capped at half the screen height, and an arrow image shows whether the list
 * overflows and which end is in view. The confirm button requires at least one selected tag. It
 * then either starts AddFactActivity with the selection and the adapter's full list as JSON, or
 * passes the selection to the listener. Views are built in init, which runs from onCreate.
 */
package com.dranevo.env.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dranevo.env.R;
import com.dranevo.env.activity.AddFactActivity;
import com.dranevo.env.adapter.FGAdapter;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.custom.MyScrollView;
import com.dranevo.env.listener.UpdateTagListener;

/**
 *  标签选择弹窗
 */
public class TagBlDialog
        extends Dialog {

    /**
     * Its measured height is compared with the scroll area's height to decide whether the arrow is
     * shown.
     */
    MyListView listView;
    UpdateTagListener ytListener;
    Context context;
    FGAdapter mAdapter;
    /**
     * Chooses the confirm action: true starts AddFactActivity, false calls ytListener.
     */
    boolean isJump = false;
    MyScrollView scrollview;
    ImageView arrow_iv;

    /**
     * Leaves ytListener null, so this constructor only suits isJump true.
     */
    public TagBlDialog(Context context, FGAdapter mAdapter, boolean isJump) {
        super(context, R.style.BaseDialogStyle);
        this.context = context;
        this.mAdapter = mAdapter;
        this.isJump = isJump;
    }

    /**
     * The activity is stored as the listener, which the confirm button needs when isJump is false.
     */
    public TagBlDialog(Context context, FGAdapter mAdapter, boolean isJump, AddFactActivity ytListener) {
        super(context, R.style.BaseDialogStyle);
        this.context = context;
        this.mAdapter = mAdapter;
        this.isJump = isJump;
        this.ytListener = ytListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    @SuppressLint("InflateParams")
    public void init() {
        // Inflated with a null parent, so the root's XML layout params are not applied; window
        // size is set by hand below.
        View view = LayoutInflater.from(context).inflate(R.layout.fact_tag_dialog, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸

        listView = (MyListView) view.findViewById(R.id.listview);
        listView.setAdapter(mAdapter);
        scrollview = (MyScrollView) view.findViewById(R.id.scrollview);
        arrow_iv = (ImageView) view.findViewById(R.id.arrow_iv);
        ViewGroup.LayoutParams params = scrollview.getLayoutParams();
        // The scroll area gets half the screen height, e.g. 1920 px screen gives 960 px.
        params.height = (int) (d.heightPixels * 0.5);
        scrollview.setLayoutParams(params);

        // Copied to a final local so the posted Runnable can read it.
        final int sHeight = params.height;

        // Posted so it runs after layout; read earlier, getHeight would still be 0 and the arrow
        // would always hide.
        listView.post(new Runnable() {
            @Override
            public void run() {
                int viewHeight = listView.getHeight();
                // The arrow is visible only when the list is taller than the scroll area, i.e. the
                // content overflows; INVISIBLE keeps its space.
                if (viewHeight > sHeight) {
                    arrow_iv.setVisibility(View.VISIBLE);
                } else {
                    arrow_iv.setVisibility(View.INVISIBLE);
                }
            }
        });

        scrollview.setOnScrollChanged(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                View view = scrollView.getChildAt(0);
                // Bottom is reached when visible height plus scroll offset equals the child's
                // height, e.g. 960 + 540 == 1500; the check needs exact equality.
                if (scrollView.getHeight() + scrollView.getScrollY() == view.getHeight()) {
                    arrow_iv.setImageResource(R.drawable.xzbq_sh);
                }

                // Back at the top, the other image is restored.
                if (scrollView.getScrollY() == 0) {
                    arrow_iv.setImageResource(R.drawable.xzbq_xl);
                }
            }
        });

        TextView next_tv = (TextView) view.findViewById(R.id.next_tv);
        next_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null adapter or an empty selection falls through to the toast and keeps the
                // dialog open.
                if (mAdapter != null && mAdapter.getSelectList().size() > 0) {
                    // Dismissed before either action, so the dialog is gone when the activity
                    // starts or the listener runs.
                    dismiss();
                    if (isJump) {
                        Intent intent = new Intent(context, AddFactActivity.class);
                        intent.putStringArrayListExtra("selectList", mAdapter.getSelectList());
                        // tagJson is only added when the adapter's list is non-null; fastjson
                        // serializes the whole list, selected or not.
                        if (mAdapter.getmList() != null) {
                            String tagJson = JSON.toJSONString(mAdapter.getmList());
                            intent.putExtra("tagJson", tagJson);
                        }
                        context.startActivity(intent);
                    } else {
                        // Throws if the dialog was built with the first constructor, since
                        // ytListener is then null.
                        ytListener.updateTag(mAdapter.getSelectList());
                    }
                } else {
                    Toast.makeText(context, "请至少选择一个标签!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Width is set to the screen width in pixels (the factor 1 changes nothing); setAttributes
        // applies it to the window.
        lp.width = d.widthPixels * 1; // 宽度填充屏幕
        dialogWindow.setAttributes(lp);
    }

    /**
     * Lets callers read the adapter, and with it the selection, from outside the dialog.
     */
    public FGAdapter getmAdapter() {
        return mAdapter;
    }
}
