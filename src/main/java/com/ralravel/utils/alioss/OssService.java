/*
 * Queues the attachments of local senses for upload to OSS and mirrors progress back into each
 * sense. uploadSense wraps a LocalSenseAccessor in an OSSTransferTaskWithLocalSense, which reads
 * each photo, sound, video and video-cover file into a FileBean, seeds a progress entry for it and
 * appends the task to the shared tasks list. Only the head of that list uploads: runFirstTask
 * starts one asynchronous put per FileBean. The SDK callbacks then update progress, and when every
 * file of the head is marked uploaded or any file fails, they drop the head and start the next
 * task. The single callback field serves every queued task and is replaced on each uploadSense
 * call.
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
import com.ralravel.custom.ObjectId;
import com.ralravel.model.protobuf.storge.nano.Attachment;
import com.ralravel.storge.AppConfigManagement;
import com.ralravel.storge.ApplicationProfileContext;
import com.ralravel.storge.LocalSenseAccessor;
import com.ralravel.storge.UserProfileManagement;
import com.ralravel.utils.ZingFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OssService {
    /**
     * Queue of pending tasks; index 0 is the one currently uploading, and every removal of the
     * head is followed by runFirstTask, which is what keeps the queue moving.
     */
    private List<OSSTransferTask> tasks = new ArrayList<OSSTransferTask>();

    /**
     * Read by OSSTransferTaskWithLocalSense.uploadProgress at the moment of each report, so a
     * later uploadSense call redirects the progress of earlier, still running tasks to the new
     * callback.
     */
    private Callback callback;
    private Context context;

    public OssService() {
    }

    /**
     * Starts every upload of the head task in one pass without waiting, so its files upload
     * concurrently; the completion and failure callbacks remove the head and re-enter this method,
     * which is how the queue advances.
     */
    private void runFirstTask() {
        if (tasks.isEmpty() || tasks.size() <= 0) {
            return;
        }

        final OSSTransferTask first = tasks.get(0);
        // A task with no files would never get an SDK callback to advance the queue, so it is
        // dropped here and the next task started directly.
        if (first.datas.isEmpty()) {
            tasks.remove(0);
            runFirstTask();
            return;
        }
        for (int i = 0; i < first.datas.size(); i++) {
            final FileBean fileBean = first.datas.get(i);
            // Once the task has an error, no further files of it are started; uploads already
            // started keep running.
            if (first.error != null) {
                return;
            }
            first.totalBytesExpectedToSend = first.totalBytesExpectedToSend;
            // The object key in the bucket is the FileBean's ykey, and the SDK reads the file from
            // its local path.
            PutObjectRequest put = new PutObjectRequest(AppConfigManagement.getInstance().getBucket(), fileBean.ykey, fileBean.path);
            // Takes the last three characters of the path as the suffix, so a path shorter than
            // three characters makes substring throw; for example "voice.mp3" gives "mp3" and gets
            // the audio/mpeg content type.
            String fileSuffix = fileBean.path.substring(fileBean.path.length() - 3, fileBean.path.length());
            if (fileSuffix.equals("mp3")) {
                ObjectMetadata metadata = new ObjectMetadata();
                metadata.setContentType("audio/mpeg");
                put.setMetadata(metadata);
            }
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // Reports the SDK byte count for this file but passes the task-wide total as
                    // its expected size; progress() only sums sent bytes, so the percentage is not
                    // affected by that.
                    first.uploadProgress(fileBean.ykey, (int) currentSize, first.totalBytesExpectedToSend, false);
                }
            });

            OSSAsyncTask<PutObjectResult> task = OssUtils.initOSS("").asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Marks the file finished with its full length as both sent and expected, so
                    // its share in progress() is exact even if the last progress report was lower.
                    first.uploadProgress(fileBean.ykey, fileBean.fbytes.length, fileBean.fbytes.length, true);

                    // Advances only if every file of the task is done and this task is still the
                    // head; the identity check stops a late callback of an already removed task
                    // from removing the next one.
                    if (first.isUploaded() && !tasks.isEmpty() && tasks.get(0) == first) {
                        tasks.remove(0);
                        runFirstTask();
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // Any failure cancels every not yet completed upload of the same task, and the
                    // task is dropped so the queue goes on with the next one.
                    first.cancel();

                    if (!tasks.isEmpty() && tasks.get(0) == first) {
                        tasks.remove(0);
                        runFirstTask();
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
            // Requests are keyed by fkey, so cancel() reaches every upload started so far for this
            // task.
            first.ossTransferRequests.put(fileBean.fkey, task);

            // Repeats the completion check after each start, for the case where the callbacks have
            // already marked all files uploaded.
            if (first.isUploaded() && !tasks.isEmpty() && tasks.get(0) == first) {
                tasks.remove(0);
                runFirstTask();
            }
        }
    }


    /**
     * Queues the attachments of one sense and starts them at once when no task is ahead of it. The
     * callback and context are stored on the service, not on the task.
     */
    public void uploadSense(Context context, LocalSenseAccessor  localSense, Callback callBack) {
        this.callback = callBack;
        this.context = context;
        // A null sense leaves the queue untouched, but the callback has already been replaced.
        if (localSense == null) {
            return;
        }

        OSSTransferTaskWithLocalSense ottask = new OSSTransferTaskWithLocalSense(localSense);
        // With nothing to send, the sense is set to 100% and reported at once; the task is still
        // queued, and runFirstTask drops it when it holds no files.
        if (ottask.totalBytesExpectedToSend == 0) {
            //无需上传,直接设置进度取数据
            localSense.backImpl.setProgress(100);
            callBack.doCallBack(localSense);
        }
        this.tasks.add(ottask);
        // A task queued behind another starts only when the ones ahead of it finish or fail.
        if (tasks.get(0) == ottask) {
            runFirstTask();
        }

    }

    public interface Callback {
        public void doCallBack(LocalSenseAccessor localSense);
    }

    /**
     * One file to upload: ykey is the attachment id and keys the progress entry, the attachment
     * map and the object in the bucket; fkey keys the running request; fbytes holds the file
     * contents and supplies its size.
     */
    public class FileBean {
        public String ykey;
        public String fkey;
        public String path;
        public byte[] fbytes;
    }

    /**
     * Upload state for one group of files; a task counts as uploaded only when every one of its
     * progress entries is marked uploaded.
     */
    public class OSSTransferTask {
        public String taskId;
        /**
         * Sum of the file lengths, filled by the subclass constructor; it is the denominator in
         * progress().
         */
        public int totalBytesExpectedToSend = 0;

        public List<FileBean> datas = new ArrayList<FileBean>();
        Map<String, OSSTransferProgress> ossTransferProgresses = new HashMap<String, OSSTransferProgress>();
        Map<String, OSSAsyncTask> ossTransferRequests = new HashMap<String, OSSAsyncTask>();
        public Error error;


        OSSTransferTask closure1;

        OSSTransferTask(String taskId, List<FileBean> datas, OSSTransferTask closure) {
            this.taskId = taskId;
            this.datas = datas;
            for (int i = 0; i < datas.size(); i++) {
                ossTransferProgresses.put(datas.get(i).ykey, new OSSTransferProgress(0, datas.get(i).fbytes.length, false));
            }
            this.closure1 = closure;
        }

        public OSSTransferTask() {

        }

        OSSTransferTask(OSSTransferTask oss) {
        }

        /**
         * Seeds one entry per file with 0 bytes sent, its length expected and not uploaded, so
         * isUploaded() stays false until every file reports success; files sharing a ykey share
         * one entry.
         */
        void init(String taskId, List<FileBean> datas) {
            this.taskId = taskId;
            this.datas = datas;
            for (int i = 0; i < datas.size(); i++) {
                ossTransferProgresses.put(datas.get(i).ykey, new OSSTransferProgress(0, datas.get(i).fbytes.length, false));
            }
        }

        /**
         * Returns false as soon as any entry is not uploaded and keeps it false; a task with no
         * entries counts as uploaded.
         */
        public boolean isUploaded() {
            boolean isUploadedFlag = true;
            Iterator i = ossTransferProgresses.entrySet().iterator();
            while (i.hasNext()) {
                Map.Entry ent = (Map.Entry) i.next();
                OSSTransferProgress t = (OSSTransferProgress) ent.getValue();
                if (isUploadedFlag && t.isUploaded == true) {
                    isUploadedFlag = true;
                } else {
                    isUploadedFlag = false;
                }
            }
            return isUploadedFlag;
        }

        /**
         * Replaces the file's entry instead of changing it, so the counts and the flag always come
         * from the latest report.
         */
        void uploadProgress(String id, int totalBytesSent, int totalBytesExpectedToSend, boolean isUploaded) {
            ossTransferProgresses.put(id, new OSSTransferProgress(totalBytesSent, totalBytesExpectedToSend, isUploaded));
        }

        /**
         * Cancels only requests that are still running; finished ones are left alone.
         */
        public void cancel() {
            Iterator it = ossTransferRequests.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                OSSAsyncTask t = (OSSAsyncTask) pair.getValue();
                if (!t.isCompleted()) {
                    t.cancel();
                }
            }
        }

        public class OSSTransferProgress {
            public int totalBytesSent;
            public int totalBytesExpectedToSend;
            public boolean isUploaded;

            OSSTransferProgress(int totalBytesSent, int totalBytesExpectedToSend, boolean isUploaded) {
                this.totalBytesSent = totalBytesSent;
                this.totalBytesExpectedToSend = totalBytesExpectedToSend;
                this.isUploaded = isUploaded;
            }
        }
    }

    /**
     * Task built from one LocalSenseAccessor that copies upload progress back into the sense and
     * into its Attachment objects.
     */
    public class OSSTransferTaskWithLocalSense extends OSSTransferTask {
        LocalSenseAccessor localSense;
        /**
         * Attachments by id, so a progress report keyed by ykey finds the matching Attachment.
         */
        Map<String, Attachment> localSenseAttaches = new HashMap<String, Attachment>();


        /**
         * The implicit super() has already created the empty datas list that these steps append
         * to; init() at the end seeds the progress entries.
         */
        OSSTransferTaskWithLocalSense(LocalSenseAccessor localSense) {
            this.localSense = localSense;

            // Only the photo part is guarded: a failure while reading a photo keeps the photos
            // already added and goes on with sound and video.
            try {
                for (int i = 0; i < localSense.getPhotoAttachment().size(); i++) {
                    Attachment[] photos = localSense.getPhotoAttachment().get(i);
                    // Only the first Attachment of each photo entry is uploaded.
                    Attachment attachs = photos[0];
                    if (attachs != null) {
                        localSenseAttaches.put(attachs.getId(), attachs);
                        FileBean fileBean = new FileBean();
                        fileBean.fkey = "photo/" + attachs.getPath();
                        fileBean.ykey = attachs.getId();
                        fileBean.path = ApplicationProfileContext.PROFILE_ROOT_PATH + attachs.getPath();
                        // The bytes are read up front so the file's length is known and counted
                        // into the total.
                        fileBean.fbytes = ZingFileUtils.File2byte(attachs.getPath());
                        datas.add(fileBean);
                        totalBytesExpectedToSend = totalBytesExpectedToSend + fileBean.fbytes.length;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Attachment soundAtt = localSense.getSoundAttachment();
            if (soundAtt != null) {
                localSenseAttaches.put(soundAtt.getId(), soundAtt);
                FileBean fileBean = new FileBean();
                ObjectId objectId = new ObjectId();
                // Sound, video and cover request keys get a fresh ObjectId each time with a fixed
                // extension, while photo keys reuse the attachment path.
                fileBean.fkey = "sound/" + objectId.toString() + ".mp3";
                fileBean.ykey = soundAtt.getId();
                fileBean.path = ApplicationProfileContext.PROFILE_ROOT_PATH + soundAtt.getPath();
                fileBean.fbytes = ZingFileUtils.File2byte(soundAtt.getPath());
                datas.add(fileBean);
                totalBytesExpectedToSend = totalBytesExpectedToSend + fileBean.fbytes.length;
            }
            Attachment vedioAtt = localSense.getVideoAttachment();
            if (vedioAtt != null) {
                localSenseAttaches.put(vedioAtt.getId(), vedioAtt);
                FileBean fileBean = new FileBean();
                ObjectId objectId = new ObjectId();
                fileBean.fkey = "talk/" + objectId.toString() + ".mp4";
                fileBean.ykey = vedioAtt.getId();
                fileBean.path = ApplicationProfileContext.PROFILE_ROOT_PATH + vedioAtt.getPath();
                fileBean.fbytes = ZingFileUtils.File2byte(vedioAtt.getPath());
                datas.add(fileBean);
                totalBytesExpectedToSend = totalBytesExpectedToSend + fileBean.fbytes.length;
            }
            Attachment videoCoverAtt = localSense.getVideoCoverAttachment();
            if (videoCoverAtt != null) {
                localSenseAttaches.put(videoCoverAtt.getId(), videoCoverAtt);
                FileBean fileBean = new FileBean();
                ObjectId objectId = new ObjectId();
                fileBean.fkey = "talk/" + objectId.toString() + ".jpg";
                fileBean.ykey = videoCoverAtt.getId();
                fileBean.path = ApplicationProfileContext.PROFILE_ROOT_PATH + videoCoverAtt.getPath();
                fileBean.fbytes = ZingFileUtils.File2byte(videoCoverAtt.getPath());
                datas.add(fileBean);
                totalBytesExpectedToSend = totalBytesExpectedToSend + fileBean.fbytes.length;
            }
            super.init(taskId, datas);
        }

        OSSTransferTaskWithLocalSense(String taskId, List<FileBean> datas, OSSTransferTask closure) {
            super(taskId, datas, closure);
            if (closure.error != null) {
                UserProfileManagement.getInstance().recordLocalSense(localSense);
            }
            closure.closure1 = closure;
        }

        /**
         * Percent sent, truncated to a whole number: with files of 300 and 700 bytes, the first
         * finished and the second at 200, it gives (300 + 200) / 1000 * 100 = 50. With a zero
         * total the division yields NaN, which the cast turns into 0.
         */
        public float progress() {
            Iterator it = ossTransferProgresses.entrySet().iterator();
            int totalBytesSent = 0;
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                OSSTransferProgress t = (OSSTransferProgress) pair.getValue();
                totalBytesSent = totalBytesSent + t.totalBytesSent;
            }
            return (int) (((double) totalBytesSent / (double) totalBytesExpectedToSend) * 100);
        }

        /**
         * Each report updates the base map, pushes the new percentage to the sense and copies the
         * byte count and finished flag onto the Attachment with that id; the shared callback hears
         * only in-progress reports, never a file's final success report.
         */
        @Override
        public void uploadProgress(String id, int totalBytesSent, int totalBytesExpectedToSend, boolean isUploaded) {
            super.uploadProgress(id, totalBytesSent, totalBytesExpectedToSend, isUploaded);
            localSense.backImpl.setProgress((int) progress());
            // A zero count leaves the Attachment's uploaded size as it was.
            if (totalBytesSent != 0) {
                localSenseAttaches.get(id).setUploadedSize(totalBytesSent);
            }
            if (isUploaded) {
                localSenseAttaches.get(id).setIsUploaded(isUploaded ? 1 : 0);
            }
            if (!isUploaded) {
                if (callback != null) {
                    callback.doCallBack(localSense);
                }
            }
        }
    }
}
