/*
 * Uploads one or more files to the configured OSS bucket concurrently and reports one overall
 * outcome through a shared transfer task. Both public entry points go through handlerTask, which
 * resets the completion counter, hands the files and callback to the task and calls runTask. Each
 * file gets its own asynchronous put, a type 2 file's cover goes as a separate put, and finished
 * puts add their byte counts until the sum matches the task's bytesLen.
 */
package com.ralravel.utils.alioss;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ralravel.storge.AppConfigManagement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class OssUploadFiles {
    private OSSTransferTask oSSTransferTask;
    /**
     * Sum of fileBytes over finished puts, atomic because callbacks of concurrent puts may run on
     * different threads; since it is compared for equality with bytesLen, bytesLen must equal the
     * sum over every put, cover files included, or uploadSuccess is never called.
     */
    private AtomicInteger uploadCompleteAc;

    public OssUploadFiles(Context context) {
        oSSTransferTask = new OSSTransferTask(context);
        uploadCompleteAc = new AtomicInteger(0);
    }


    /**
     * 上传文件流(语音消息)
     *
     * @param filePath      音频文件路径
     * @param soundDuration 语音时长
     * @param callback      回调
     */
    public void upOSSLoadFile(String filePath, float soundDuration, OssCallback callback) {
        // Sets only the path and duration; the other fields of the bean stay as created.
        OssFileBean ossFileBean = new OssFileBean();
        ossFileBean.filePath = filePath;//录音地址
        ossFileBean.duration = soundDuration;//录音时长

        List<OssFileBean> listOssFiles = new ArrayList<>();
        listOssFiles.add(ossFileBean);
        handlerTask(listOssFiles, callback);
    }

    private void handlerTask(List<OssFileBean> listOssFiles, OssCallback callback) {
        // All calls share one task and one counter, so a new batch resets the counter that still
        // running puts of an earlier batch keep adding to.
        uploadCompleteAc.set(0);
        oSSTransferTask.setCallback(callback);
        oSSTransferTask.initOssFiles(listOssFiles);
        // Nothing is started for an empty list or a zero total.
        if (oSSTransferTask.ossFiles.size() > 0 && oSSTransferTask.bytesLen != 0) {
            runTask();
        }
    }

    /**
     * 多种类型一起上传
     *
     * @param listOssFiles
     */
    public void upOSSLoadFiles(List<OssFileBean> listOssFiles, OssCallback callback) {
        handlerTask(listOssFiles, callback);
    }


    private void runTask() {
        for (int i = 0; i < oSSTransferTask.ossFiles.size(); i++) {
            OssFileBean ossFileBean = oSSTransferTask.ossFiles.get(i);
            ossUploadFile(ossFileBean);
        }
    }

    private void ossUploadFile(final OssFileBean ossFileBean) {
        PutObjectRequest put = new PutObjectRequest(AppConfigManagement.getInstance().getBucket(), ossFileBean.ossUploadPath, ossFileBean.filePath);
        // Type 1 files are sent with the audio/mpeg content type.
        if (ossFileBean.type == 1) {
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setContentType("audio/mpeg");
            put.setMetadata(metadata);
        }
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                oSSTransferTask.uploading(ossFileBean.ossUploadPath, (int) currentSize);
            }
        });

        OSSAsyncTask<PutObjectResult> ossAsyncTask = OssUtils.initOSS("").asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Example: a 10,000-byte video with a 500-byte cover needs bytesLen 10,500;
                // whichever put finishes last brings the sum to 10,500 and triggers uploadSuccess.
                int uploadComplete = uploadCompleteAc.addAndGet(ossFileBean.fileBytes);
                if (uploadComplete == oSSTransferTask.bytesLen) {
                    oSSTransferTask.uploadSuccess();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // The isUploadError check keeps later failures of the batch from reporting again
                // once the flag is set; every failure is still logged.
                if (!oSSTransferTask.isUploadError) {
                    oSSTransferTask.uploadError();
                }
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
        // Requests are keyed by the upload path in the bucket.
        oSSTransferTask.ossTransferRequests.put(ossFileBean.ossUploadPath, ossAsyncTask);

        /***
         * 上传附属文件
         */
        if (ossFileBean.type == 2 && !ossFileBean.viceFilePath.isEmpty()) {
            // A type 2 file with a cover also uploads its vice file as type 0, with its own size
            // counted toward completion.
            OssFileBean ossFileBeanTemp = new OssFileBean();
            ossFileBeanTemp.type = 0;
            ossFileBeanTemp.filePath = ossFileBean.viceFilePath;
            ossFileBeanTemp.ossUploadPath = ossFileBean.viceOssUploadPath;
            ossFileBeanTemp.fileBytes = ossFileBean.viceFileBytes;
            ossUploadFile(ossFileBeanTemp);
        }
    }
}
