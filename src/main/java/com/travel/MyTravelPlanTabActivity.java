/*
 * Lists the user's trip plans, with locally saved drafts placed ahead of the server's pages, and
 * lets the user delete, edit or release an entry. Each resume reloads from the first page: getList
 * clears the shared list, may prepend drafts from SaveTripplanDraft and requests the page at url.
 * setData then appends the reply and stores its next-page path in url. Releasing runs
 * checkAllowCreate, then uploadImg when the plan has photos, then submit. The fields url, list,
 * reTripPlan, rePosition and saveTripplanDraft carry state between these asynchronous callbacks.
 */
package com.travel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.protobuf.nano.MessageNano;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.travel.activity.AttestationPlanActivity;
import com.travel.activity.ReleasePlanActivity;
import com.travel.activity.TravelDetailsActivity;
import com.travel.adapter.TravelAdapter;
import com.travel.config.TravelHttpClinetConfig;
import com.travel.utils.TravelFormatDataUtil;
import com.travel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.travel.utils.http.RestClient;
import com.travel.utils.tripplandraft.SaveTripplanDraft;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;
import com.ralravel.trip.model.protobuf.response.nano.TripResponse;
import com.ralravel.utils.ZingDialogUtil;
import com.ralravel.utils.alioss.OSSTransferTask;
import com.ralravel.utils.alioss.OssCallback;
import com.ralravel.utils.alioss.OssFileBean;
import com.ralravel.utils.alioss.OssUploadFiles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class MyTravelPlanTabActivity extends FragmentActivity {

    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Relative path of the next page to request. A refresh resets it to the first page and each
     * successful reply replaces it with the server's next path; an empty or null value means there
     * are no more pages.
     */
    private String url = "tripplans/user";

    List<TripPlan> list;
    TravelAdapter mAdapter;
    /**
     * The plan being released. checkAllowCreate captures it, and uploadImg and submit then update
     * it in place; rePosition is the list index it came from.
     */
    private TripPlan reTripPlan;
    private int rePosition;
    /**
     * Created anew on every refresh in getList. Delete and submit both use it, so it stays null
     * until the first getList(true), which onResume triggers.
     */
    SaveTripplanDraft saveTripplanDraft;

    /**
     * Starts ReleasePlanActivity with no extras, unlike reEdit, which passes the chosen plan.
     */
    @OnClick(R.id.btn_release)
    void releaseClick() {
        Intent intent = new Intent(MyTravelPlanTabActivity.this, ReleasePlanActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_travel);
        ButterKnife.bind(this);
        initView();
        bindListener();
    }

    private void initView() {
        title_back_img.setVisibility(View.VISIBLE);
        title_text.setText("我的计划");
        list = new ArrayList<>();
        // BOTH turns on pull-down, which restarts from the first page, and pull-up, which loads
        // the next page.
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        registerForContextMenu(plistview.getRefreshableView());
        // The adapter shares list by reference, so changing list and then calling
        // notifyDataSetChanged refreshes the rows.
        mAdapter = new TravelAdapter(MyTravelPlanTabActivity.this, list, 1);
        plistview.getRefreshableView().setAdapter(mAdapter);
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getList(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                getList(false);
            }
        });
        mAdapter.setOnLikeClickListener(new TravelAdapter.OnLikeClickListener() {
            @Override
            public void onClick(View v, int position, final TripPlan tripPlan) {
            }

            @Override
            public void del(int position) {
                // Deletion is offered only for entries whose state is -1; for any other state del
                // does nothing.
                if (list.get(position).getState() == -1) {
                    showGiveUpDialog(position);
                }
            }

            @Override
            public void goinDetail(int position) {
                Intent mIntent = new Intent(MyTravelPlanTabActivity.this, TravelDetailsActivity.class);
                mIntent.putExtra("travelId", list.get(position).getId());
                startActivity(mIntent);
            }

            @Override
            public void release(int position) {
                // The index is kept in a field rather than passed on, because checkAllowCreate and
                // its callbacks read it later.
                rePosition = position;
                checkAllowCreate();
            }

            @Override
            public void reEdit(int position) {
                Intent intent = new Intent(MyTravelPlanTabActivity.this, ReleasePlanActivity.class);
                Bundle bundle = new Bundle();
                // The TripPlan itself is passed as a Parcelable under the tripPlan key, both for
                // editing here and for re-authentication below.
                bundle.putParcelable("tripPlan", list.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void reAuthentication(int position) {
                Intent intent = new Intent(MyTravelPlanTabActivity.this, AttestationPlanActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("tripPlan", list.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 删除草稿确认弹框
     *
     * @param position 草稿在列表中的位置
     */
    private void showGiveUpDialog(final int position) {
        View view = getLayoutInflater().inflate(R.layout.dialog_check_giveup, null);
        final Dialog mdDialog = ZingDialogUtil.createCustomDialog(this, view);
        ((TextView) view.findViewById(R.id.tv_giveup_content)).setText("确定删除草稿吗？");
        // btn_no is labeled to confirm and performs the deletion, while btn_yes is labeled to
        // cancel and only closes the dialog.
        Button btnNo = (Button) view.findViewById(R.id.btn_no);
        Button btnYes = (Button) view.findViewById(R.id.btn_yes);
        btnNo.setText("确定");
        btnYes.setText("取消");
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The draft is removed from storage by its id before the entry leaves list,
                // because its id is read through position first.
                saveTripplanDraft.removeFormedDraftList(list.get(position).getId());
                list.remove(position);
                mAdapter.notifyDataSetChanged();
                mdDialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdDialog.dismiss();
            }
        });
        mdDialog.show();
    }

    private void getList(boolean isRefresh) {
        // A refresh resets paging, empties the list and reloads drafts from storage before any
        // server page is appended.
        if (isRefresh) {
            url = "tripplans/user";
            list.clear();
            saveTripplanDraft = new SaveTripplanDraft(this);
            if(saveTripplanDraft.draftTripPlanList!=null && saveTripplanDraft.draftTripPlanList.size()>1){
                list.addAll(0,saveTripplanDraft.queryFormPlanList());
            }
            mAdapter.notifyDataSetChanged();
        }
        // An empty or null url means the previous reply had no next page, so the indicator stops
        // and a toast tells the user nothing more remains, with no request sent.
        if (url == null || "".equals(url)) {
            onRefreshComplete();
            ToastUtil.showToast(this, "没有更多了");
            return;
        }

        // The stored path is relative and gets the server base in front; for example, the first
        // page is SERVER_URL followed by tripplans/user.
        final String dataurl = TravelHttpClinetConfig.SERVER_URL + url;
        HttpUtils.execute(RestClient.getApiService(1).getUserTravelPlanList(dataurl), new BaseSubscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure also stops the refresh indicator, so the list is not left in its
                // loading state.
                onRefreshComplete();
                ToastUtil.showToast(MyTravelPlanTabActivity.this, "加载失败，请稍后重试");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                setData(responseBody);
            }

        });
    }

    private void setData(ResponseBody responseBody) {
        // The body is decoded into a TripResponse; a null result or a nonzero code counts as
        // failure and shows the empty view.
        TripResponse response = TravelFormatDataUtil.getDataForByte(responseBody, this);
        if (response != null && response.getCode() == 0) {
            // Stores the next-page path for the following pull-up; an empty value makes the next
            // getList(false) stop before sending a request.
            url = response.getNext();
            if (response.tripPlans != null) {
                // Server plans are appended after whatever list already holds, so drafts and
                // earlier pages stay on top.
                List<TripPlan> tl = Arrays.asList(response.tripPlans);
                list.addAll(tl);
                mAdapter.notifyDataSetChanged();
                if (list != null && list.size() > 0) {
                    plistview.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                } else {
                    plistview.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                plistview.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            plistview.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
        // Reached on every branch of setData, so the refresh indicator ends whatever the reply
        // was.
        onRefreshComplete();
    }

    private void onRefreshComplete() {
        // Posted to the list view with a delay of 1000 ms, so the indicator ends on the UI thread
        // one second after this call.
        plistview.postDelayed(new Runnable() {

            @Override
            public void run() {
                plistview.onRefreshComplete();
            }
        }, 1000);
    }

    /**
     * Asks the server whether a plan may be created. On success, the plan's photos are uploaded
     * first when it holds any, and otherwise it is submitted as is.
     */
    private void checkAllowCreate() {
        // The plan is read from list once here; the callback below reads its photo string again at
        // rePosition.
        reTripPlan = list.get(rePosition);
        HttpUtils.execute(RestClient.getApiService(1).checkAllowCreate(), new BaseSubscriber<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                TripResponse tripResponse = TravelFormatDataUtil.getDataForByte(responseBody, MyTravelPlanTabActivity.this);
                if (tripResponse != null && tripResponse.getCode() == 0) {//验证成功,
                    // photo is a comma-separated list of the draft's local paths, each uploaded.
                    // An empty photo splits into one empty part and skips the upload.
                    String[] photos = list.get(rePosition).getPhoto().split(",");
                    if (!"".equals(photos[0])) {
                        List<OssFileBean> listOssFiles = new ArrayList<>();
                        for (int i = 0; i < photos.length; i++) {
                            listOssFiles.add(handlerImgs(photos[i]));
                        }
                        uploadImg(listOssFiles);
                    } else {
                        submit();
                    }
                } else if (tripResponse != null) {
                    // A rejected check shows the server's error text; a response that fails to
                    // decode shows nothing.
                    ToastUtil.showToast(MyTravelPlanTabActivity.this, tripResponse.getError());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(MyTravelPlanTabActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * Wraps one local path in an OssFileBean; after the upload, uploadImg reads the remote path
     * from its ossUploadPath.
     */
    private OssFileBean handlerImgs(String imgPath) {
        OssFileBean ossFileBean = new OssFileBean();
        ossFileBean.filePath = imgPath;
        return ossFileBean;
    }


    private void uploadImg(List<OssFileBean> listOssFiles) {
        OssUploadFiles ossUploadFiles = new OssUploadFiles(MyTravelPlanTabActivity.this);
        ossUploadFiles.upOSSLoadFiles(listOssFiles, new OssCallback() {
            @Override
            public void doCallBack(OSSTransferTask oSSTransferTask) {
                String imgUrls = "";
                // On success each file's remote path replaces its local one. The cover picture is
                // swapped when its local path matches, and the photo string is rebuilt as a comma
                // list: remote paths a and b build 'a,b,', and the substring drops the last comma
                // to leave 'a,b'.
                if (oSSTransferTask.isUploadSuccess) {//图片上传成功，调用游记封面
                    for (int i = 0; i < oSSTransferTask.ossFiles.size(); i++) {
                        if (oSSTransferTask.ossFiles.get(i).filePath
                                .equals(reTripPlan.getCoverPic())) {
                            reTripPlan.setCoverPic(oSSTransferTask.ossFiles.get(i).ossUploadPath);
                        }
                        imgUrls += oSSTransferTask.ossFiles.get(i).ossUploadPath + ",";
                    }
                    imgUrls = imgUrls.substring(0, imgUrls.length() - 1);
                    reTripPlan.setPhoto(imgUrls);
                    submit();
                } else if (!oSSTransferTask.isUploading && oSSTransferTask.isUploadError) {//图片上传错误
                    // runOnUiThread moves the toast onto the main thread, so it shows even when
                    // the callback arrives on another thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(MyTravelPlanTabActivity.this, "图片上传失败，请稍后重试");
                        }
                    });
                }
            }
        });
    }

    private void submit() {
        // The draft id is set aside first, because plans in state -1 or -2 have their id cleared
        // before they are serialised.
        final String draftId = reTripPlan.getId();
        if (reTripPlan.getState() == -1 || reTripPlan.getState() == -2) {
            reTripPlan.setId("");
        }
        // The user's phone number is set before serialisation so it is part of the request body.
        reTripPlan.setMobile(MyApplication.user.phoneNumber);
        // The plan is serialised to protobuf bytes with MessageNano and sent as the request body
        // under a custom media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-zing1.1"), MessageNano.toByteArray(reTripPlan));
        // Only the sent copy goes without its id; the stored draft keeps it for the removal below.
        reTripPlan.setId(draftId);
        HttpUtils.execute(RestClient.getApiService(1).tripCreate(requestBody), new BaseSubscriber<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                TripResponse tripResponse = TravelFormatDataUtil.getDataForByte(responseBody, MyTravelPlanTabActivity.this);
                if (tripResponse != null && tripResponse.getCode() == 0) {//上传成功
                    ToastUtil.showToast(MyTravelPlanTabActivity.this, "上传成功~24小时内我们将进行审核，请耐心等待！");
                    // On success the local draft is deleted by the id saved before sending, and
                    // the screen closes.
                    saveTripplanDraft.removeFormedDraftList(draftId);
                    finish();
                } else if (tripResponse != null) {
                    ToastUtil.showToast(MyTravelPlanTabActivity.this, tripResponse.getError());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(MyTravelPlanTabActivity.this, "提交失败，请检查网络后重试");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the first page, so coming back from the release, edit or detail
        // screens shows fresh data.
        getList(true);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
