/*
 * Tracks one batch upload of media files to object storage and reports its state to an
 * OssCallback. initOssFiles first builds an OssFileBean for each input file with a generated
 * upload path, and adds each file's size, plus any video cover's size, to bytesLen. Progress
 * reports then go through uploading, and uploadSuccess or uploadError end the batch. Each state
 * method clears the flags with initState, sets one, and passes the task to the callback, so
 * setCallback must come first.
 */
package com.ralravel.utils.alioss;

import android.content.Context;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.ralravel.custom.ObjectId;
import com.ralravel.utils.BitmapUtils;
import com.ralravel.utils.ZingFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OSSTransferTask {

	private Context context;
	private OssCallback callback;
	public boolean isUploading;
	public boolean isUploadSuccess;
	public boolean isUploadError;
	public boolean isUploadCancel;

	public int progress ;
	public long bytesLen = 0;
	/**
	 * Holds the latest byte count reported for each object key.
	 */
	public Map<String,Integer> ossProcessMap = new HashMap<>();
	/**
	 * Holds upload requests by key, filled by callers; uploadCancel cancels any that have not
	 * completed.
	 */
	public Map<String,OSSAsyncTask> ossTransferRequests = new HashMap<>(); // 存储上传请求
	public List<OssFileBean> ossFiles = new ArrayList<>();

	public OSSTransferTask(Context context) {
		this.context = context;
	}

	public void setCallback(OssCallback callback) {
		this.callback = callback;
	}

	//上传成功
	public void uploadSuccess(){
		initState();
		isUploadSuccess = true;
		callback.doCallBack(this);
	}

	//上传中...
	public void uploading(String objectKey, int size){
		initState();
		synchronized (this) {
			// Replacing the value for a key, rather than adding to it, keeps repeated reports for
			// the same key from being counted twice.
			ossProcessMap.put(objectKey, size);
		}
		if(!isUploading){
			isUploading = true;
		}
		int currentProgress = 0;
		Iterator<Map.Entry<String, Integer>> iter = ossProcessMap.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String,Integer> entry = iter.next();
			currentProgress += (int)entry.getValue();
		}
		// Divides the sum over all keys by bytesLen; for example, 500 + 300 bytes of 2000 gives
		// 40.
		progress = (int)(currentProgress*100.0F/bytesLen);
		callback.doCallBack(this);
	}

	//上传失败
	public void uploadError(){
		initState();
		isUploadError = true;
		// Cancels the rest of the batch before the callback sees the error.
		uploadCancel();
		callback.doCallBack(this);
	}

	//取消上传
	public void uploadCancel(){
		Iterator<Map.Entry<String, OSSAsyncTask>> it = ossTransferRequests.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String,OSSAsyncTask> entry = it.next();
			if(!entry.getValue().isCompleted()){
				entry.getValue().cancel();
			}
		}
	}

	public void initState(){
		isUploadSuccess = false;
		isUploadCancel = false;
		isUploadError = false;
		isUploading = false;
	}

	public void initOssFiles(List<OssFileBean> ossFiles){
		for (int i = 0; i < ossFiles.size(); i++) {
			OssFileBean ossFileBean = new OssFileBean();
			ossFileBean.filePath = ossFiles.get(i).filePath;
			int type = 0; // 图片类型
			String ossFilePath = null;
			// Tests the extension as a substring, checking .mp3 before .mp4. Audio and video get a
			// path under "talk/" named by a new ObjectId; anything else is treated as an image.
			if(ossFiles.get(i).filePath.contains(".mp3")){
				type = 1;
				ObjectId objectId = new ObjectId();
				ossFilePath = "talk/" + objectId.toString() + ".mp3";
			}else if(ossFiles.get(i).filePath.contains(".mp4")){
				type = 2;
				ObjectId objectId = new ObjectId();
				ossFilePath = "talk/" + objectId.toString() + ".mp4";
			}else{
				ossFilePath = BitmapUtils.getimagePath(ossFiles.get(i).filePath);
			}
			ossFileBean.type = type;
			ossFileBean.ossUploadPath = ossFilePath;

			byte[] bytes = ZingFileUtils.File2byte2(ossFiles.get(i).filePath);
			if(ossFiles.get(i).filePath.contains(".mp4")){
				//视频取第0秒图片
				String[] mffStr = ZingFileUtils.getMediaFirstFragment(ossFiles.get(i).filePath,context).split(",");
				ossFileBean.viceFilePath = mffStr[0];
				ossFileBean.duration = Integer.parseInt(mffStr[1]);
				// 取不到画面时没有封面，封面地址为空
				ossFileBean.viceOssUploadPath = "";
				if (!ossFileBean.viceFilePath.isEmpty()) {
					// 视频取第0秒图片上传
					byte[] viceBytes = ZingFileUtils.File2byte2(ossFileBean.viceFilePath);
					ossFileBean.viceFileBytes = viceBytes.length;
					bytesLen += viceBytes.length;
					String viceOssFilePath = BitmapUtils
							.getimagePath(ossFileBean.viceFilePath);
					ossFileBean.viceOssUploadPath = viceOssFilePath;
				}
			}else{
				ossFileBean.duration = ossFiles.get(i).duration;
			}
			// initOssFiles only ever adds to bytesLen, so a second call adds to the earlier total.
			bytesLen += bytes.length;
			ossFileBean.fileBytes = bytes.length;
			this.ossFiles.add(ossFileBean);
		}
	}
}
