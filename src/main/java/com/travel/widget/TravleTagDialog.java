/*
 * A dialog that loads every activity tag from the server, shows them in a three-column grid and
 * returns the chosen tags to a listener on confirm. onCreate sets the layout, binds the views,
 * sizes the window and sets up the title and confirm button, then starts the tag request and
 * attaches the click handlers. The caller's selection list goes into the adapter together with the
 * full tag list. On confirm, the adapter's selectList is passed back to the listener. The close
 * icon only dismisses.
 */
package com.travel.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.travel.adapter.TravelSelectActivityTagAdapter;
import com.travel.common.MyItemDecoration;
import com.dranevo.env.R;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 活动标签dialog
 */
public class TravleTagDialog extends Dialog {
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.close_iv)
    ImageView close_iv;
    @Bind(R.id.confirm_tv)
    TextView confirm_tv;
    @Bind(R.id.activity_tag_rv)
    RecyclerView activity_tag_rv;

    /**
     * Replaced as a whole by a fixed-size Arrays.asList view of the response tags when loading
     * succeeds.
     */
    List<String> tagList = new ArrayList<>();   //全部标签
    /**
     * The constructor always overwrites this with the caller's list, which the adapter receives as
     * the starting selection.
     */
    List<String> selectList = new ArrayList<>();    //已选择的标签
    TravelSelectActivityTagAdapter mAdapter;
    Context context;


    /**
     * Only stores the arguments; views are bound later in onCreate, which Dialog runs the first
     * time the dialog is shown.
     */
    public TravleTagDialog(@NonNull Context context, List<String> selectList) {
        super(context, R.style.BaseDialogStyle);
        this.context = context;
        this.selectList = selectList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_travel_tag);

        // Must come before initView and bindListener, which both use the bound fields, and before
        // the request whose callback uses activity_tag_rv.
        ButterKnife.bind(this);
        initView();
        getTravelTagList();
        bindListener();
    }

    private void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Element 0 becomes the window width and element 1 its height; the change only takes
        // effect through setAttributes.
        int[] d = DensityUtil.getDimension(context);
        lp.width = d[0];

        lp.height = d[1];
        window.setAttributes(lp);
        title_text.setText("添加标签");
        confirm_tv.setVisibility(View.VISIBLE);
        confirm_tv.setTextColor(Color.parseColor("#39cc7e"));
        confirm_tv.setText("确定");
    }

    private void getTravelTagList() {
        // onCompleted does nothing; onError shows a message. After a failed load the grid stays
        // empty and mAdapter stays null, so confirming passes nothing to the listener.
        HttpUtils.execute(RestClient.getApiService(1).getTravelTagList(), new BaseSubscriber<ResponseBody>(context, false) {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(context, "标签加载失败");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody, context);
                // Only a non-null response with code 0 and a non-null tag array builds the grid;
                // any other response is dropped with no message, unlike onError.
                if (zingResponse != null && zingResponse.getCode() == 0) {
                    if (zingResponse.tripActivity != null && zingResponse.tripActivity.tags != null) {
                        // Arrays.asList returns a fixed-size list over the array, so adding or
                        // removing tags through tagList throws.
                        tagList = Arrays.asList(zingResponse.tripActivity.tags);
                        GridLayoutManager model = new GridLayoutManager(context, 3);
                        activity_tag_rv.setLayoutManager(model);
                        activity_tag_rv.setVisibility(View.VISIBLE);
                        // Item decorations add up on every call; this runs once per dialog because
                        // the request starts only from onCreate.
                        activity_tag_rv.addItemDecoration(new MyItemDecoration(0, 0, 0, DensityUtil.dip2px(context, 40)));
                        mAdapter = new TravelSelectActivityTagAdapter(context, tagList, selectList);
                        activity_tag_rv.setAdapter(mAdapter);
                    }
                }
            }
        });
    }

    private void bindListener() {
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. With no listener set, or with
                // tags that never loaded, confirming only closes the dialog.
                dismiss();
                if (mListener != null && mAdapter != null) {
                    mListener.getTagList(mAdapter.selectList);
                }
            }
        });

    }

    /**
     * This is the nested interface below, not View.OnClickListener; it receives the selected tags
     * instead of a view.
     */
    private OnClickListener mListener = null;

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public interface OnClickListener {
        /**
         * Called once per confirm click with the adapter's selectList.
         */
        void getTagList(List<String> selectList);
    }

}
