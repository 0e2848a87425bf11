/*
 * Shows one image passed by URL in the intent, with a header button that copies it into the public
 * DCIM folder. initView picks the GIF or still-image view from the URL's ending and rewrites url
 * accordingly. The save button later reuses that rewritten url, so the file is taken from Fresco's
 * disk cache entry for the same address that was loaded. Nothing is saved when no such entry
 * exists.
 */
package com.ralravel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatChecker;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.github.piasy.biv.view.BigImageView;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.FrescoUtil;
import com.ralravel.utils.WebImageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class ImgShowActivity extends BaseActivity {
	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.header_title_tv)
	TextView header_title_tv;
	@Bind(R.id.header_right_tv)
	TextView header_right_tv;
	@Bind(R.id.image_filter_iv)
	BigImageView mPreviewView;
	@Bind(R.id.gif_img)
	SimpleDraweeView gif_img;
	private String url;
	boolean isshow = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fresco must be initialized before setContentView, because the layout contains a
		// SimpleDraweeView that needs it when inflated.
		Fresco.initialize(this);
		setContentView(R.layout.zing_activity_img_show);
		ButterKnife.bind(this);
		initView();

		bindListener();
		
	}
	
	private void initView(){
		mPreviewView.getSSIV().setMaxScale(10);
		header_right_tv.setVisibility(View.VISIBLE);
		header_title_tv.setText("图片");
		header_right_tv.setText("保存图片");
		url = StringUtil.removeNull(getIntent().getStringExtra("url"));
		// The suffix test is case-sensitive and looks only at the last three characters. "a.gif"
		// takes the GIF branch, while "a.GIF" and "a.png" take the still-image branch. A URL of
		// four or fewer characters shows nothing and keeps url as passed in.
		if (url.length() > 4) {
			if (url.substring(url.length() - 3, url.length()).equals("gif")) {
				// The size is looked up with the unrewritten address, and entry 0 is used as width
				// and entry 1 as height. When no size is found, the view becomes a square as wide
				// as the screen.
				Map<Integer, Integer> sizeMap = WebImageUtil.getImgSize(
						ImgShowActivity.this, url, false);
				url = WebImageUtil.getWebImgutl(
						StringUtil.removeNull(getIntent().getStringExtra("url")),
						3);
				if (sizeMap != null) {
					Map<Integer, Integer> resieMap = WebImageUtil.resieImg(
							sizeMap.get(0), sizeMap.get(1));
					gif_img.getLayoutParams().width = resieMap.get(0);
					gif_img.getLayoutParams().height = resieMap.get(1);
				} else {
					gif_img.getLayoutParams().width = DisplayUtils
							.getScreenWidth(ImgShowActivity.this);
					gif_img.getLayoutParams().height = DisplayUtils
							.getScreenWidth(ImgShowActivity.this);
				}
				gif_img.setVisibility(View.VISIBLE);
				mPreviewView.setVisibility(View.GONE);
				FrescoUtil.loadGifUrlWithProgress(gif_img, url, true);
			} else {
				url = WebImageUtil.getWebImgutl(
						StringUtil.removeNull(getIntent().getStringExtra("url")),
						1);
				gif_img.setVisibility(View.GONE);
				mPreviewView.setVisibility(View.VISIBLE);
				mPreviewView.showImage(Uri.parse(url));
			}
		}
	
	}

	private void bindListener() {
		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();

			}
		});
		header_right_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saving uses the field url, the rewritten address from initView, so the cache
				// lookup uses the same address that was displayed.
				String LocalPath = Environment
						.getExternalStoragePublicDirectory(
								Environment.DIRECTORY_DCIM).getAbsolutePath();
				SaveFromMainFileCache(url, LocalPath);

			}
		});
	}

	/**
	 * @category 点击保存，将图片保存到相册
	 */
	private void SaveFromMainFileCache(String url, String localSavePath) {
		ImageRequest imageRequest = ImageRequestBuilder
				.newBuilderWithSource(Uri.parse(url))
				.setProgressiveRenderingEnabled(true).build();
		CacheKey cacheKey = DefaultCacheKeyFactory.getInstance()
				.getEncodedCacheKey(imageRequest, this);
		// Only a hit in Fresco's main disk cache is saved; a miss ends the method silently, with
		// no toast.
		if (ImagePipelineFactory.getInstance().getMainFileCache()
				.hasKey(cacheKey)) {
			BinaryResource resource = ImagePipelineFactory.getInstance()
					.getMainFileCache().getResource(cacheKey);
			File cacheFile = ((FileBinaryResource) resource).getFile();

			try {
				FileInputStream formatStream = new FileInputStream(cacheFile);
				// The format is read from the file's header rather than the URL, so any format
				// other than GIF is named .jpg. This stream is closed before the copy reopens the
				// file.
				ImageFormat imageFormat;
				try {
					imageFormat = ImageFormatChecker.getImageFormat(formatStream);
				} finally {
					formatStream.close();
				}
				SimpleDateFormat formatter = new SimpleDateFormat(
						"yyyyMMddHHmmss");
				Date curDate = new Date();
				String str = formatter.format(curDate);
				String fileName;
				if (imageFormat == DefaultImageFormats.GIF) {
					fileName = str + ".gif";
				} else {
					fileName = str + ".jpg";
				}

				File outFile = new File(localSavePath, fileName);
				FileInputStream inStream = null;
				FileOutputStream outStream = null;
				try {
					inStream = new FileInputStream(cacheFile);
					outStream = new FileOutputStream(outFile);
					// The copy reads into one buffer sized by available() and writes it whole. A
					// failure here shows the failure toast and returns before the media scan, and
					// the finally block closes whichever streams were opened.
					byte[] inOutb = new byte[inStream.available()];
					inStream.read(inOutb);
					outStream.write(inOutb);
					inStream.close();
					outStream.close();
				} catch (Exception e) {
					ToastUtil.showToast(this, "保存失败");
					e.printStackTrace();
					return;
				} finally {
					if (inStream != null) {
						inStream.close();
					}
					if (outStream != null) {
						outStream.close();
					}
				}
				// The scan broadcast makes the new file visible to gallery apps. An IOException
				// from the format check or from closing is only printed, with no toast.
				sendBroadcast(new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
								+ outFile.getAbsolutePath())));
				ToastUtil.showToast(this, "图片保存到相册成功");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	 @Override
	public void onResume() {
	 super.onResume();
	 MobclickAgent.onResume(this);
	 }
	 
	 @Override
	 public void onPause() {
	 super.onPause();
	 MobclickAgent.onPause(this);
	 }
}
