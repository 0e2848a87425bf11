/*
 * A full-window dialog that lets the user drag a list of Content items into a new order, then
 * hands the result back through the same list object the caller passed in. onCreate sets the
 * layout and binds views, then sizes the window, builds the three-column grid with a drag helper,
 * and wires the buttons. On confirm the dialog rewrites the caller's list in place from the
 * arranged child views and calls getSorList, which takes no arguments, so the caller reads the
 * order from its own list. Closing with a non-empty list asks for confirmation first.
 */
package com.travel.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.adapter.TravelActivitySortAdapter;
import com.dranevo.env.common.FullyGridLayoutManager;
import com.travel.custom.SimpleItemTouchHelperCallback;
import com.dranevo.env.utils.DensityUtil;
import com.ralravel.model.protobuf.composite.nano.Content;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: 活动详情排序对话框
 */
public class TravleActivityDetailSortDialog extends Dialog {
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.close_iv)
    ImageView close_iv;
    @Bind(R.id.confirm_tv)
    TextView confirm_tv;
    @Bind(R.id.sort_rv)
    RecyclerView sort_rv;
    Context context;
    /**
     * The empty list is replaced by the constructor argument. Confirm calls clear and add on it,
     * so the caller's list must support both.
     */
    List<Content> mList = new ArrayList<>();
    TravelActivitySortAdapter mAdapter;
    FullyGridLayoutManager gridLayoutManager;
    SimpleItemTouchHelperCallback callback;

    public TravleActivityDetailSortDialog(@NonNull Context context, List<Content> mList) {
        super(context, R.style.BaseDialogStyle);
        this.context = context;
        this.mList = mList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_travel_activity_detail_sort);
        ButterKnife.bind(this);
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // dim[0] and dim[1] are used as the window's width and height.
        int[] dim = DensityUtil.getDimension(context);
        lp.width = dim[0];
        lp.height = dim[1];
        window.setAttributes(lp);
        title_text.setText("排序");
        confirm_tv.setVisibility(View.VISIBLE);
        confirm_tv.setTextColor(Color.parseColor("#39cc7e"));
        confirm_tv.setText("确定");
    }

    private void initData() {
        mAdapter = new TravelActivitySortAdapter(context, mList);
        sort_rv.setHasFixedSize(true);
        sort_rv.setAdapter(mAdapter);
        // Three columns per row; the layout manager is also given the item count.
        gridLayoutManager = new FullyGridLayoutManager(context, 3);
        gridLayoutManager.count = mList.size();
        sort_rv.setLayoutManager(gridLayoutManager);
        sort_rv.setTag("gridLayout");
        callback = new SimpleItemTouchHelperCallback(mAdapter);
        callback.isMoved = true;
        // The ItemTouchHelper drives drag gestures through the callback, which works on the
        // adapter.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(sort_rv);
    }

    private void bindListener() {
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty list closes at once. Otherwise only the confirmation's giveUp
                // callback dismisses this dialog.
                if (mList != null && mList.size() > 0) {
                    ShowGiveUpDialog giveUpDialog = new ShowGiveUpDialog(context, "您确定放弃当前排序吗", "放弃", "继续排序");
                    giveUpDialog.setOnClickListener(new ShowGiveUpDialog.OnClickListener() {
                        @Override
                        public void giveUp() {
                            dismiss();
                        }
                    });
                    giveUpDialog.show();
                } else {
                    dismiss();
                }
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing and the dialog stays open.
                if (mListener != null && mAdapter != null) {
                    dismiss();
                    mList.clear();
                    // Children are read in layout order and each child's tag is cast to Content.
                    // After a drag the list therefore takes the order shown on screen, such as B,
                    // A, C after A is dragged past B.
                    for (int i = 0; i < sort_rv.getChildCount(); i++) {
                        View v1 = sort_rv.getChildAt(i);
                        Content c = (Content) v1.getTag();
                        mList.add(c);
                    }
                    mListener.getSorList();
                }
            }
        });
    }

    private OnClickListener mListener = null;

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * getSorList carries no data; the receiver reads the reordered list it handed to the
     * constructor.
     */
    public interface OnClickListener {
        void getSorList();
    }
}
