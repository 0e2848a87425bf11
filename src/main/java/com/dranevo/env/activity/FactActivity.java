/*
 * Composes and sends a report: the user picks one of eight categories, types text, attaches up to
 * six camera photos and can record a voice clip, then the send label posts the data from a
 * background task. onCreate finds the views, then sets up the radio group and recorder, then binds
 * listeners; initOther and bindListener both use views that initView looks up, so that order is
 * required. Photos go from the camera intent through onActivityResult into contentList.
 * factSendObject joins their paths into one string for submitRevelation, along with the category
 * index, the text and the stored location.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.pocketdigi.utils.FLameUtils;
import com.dranevo.env.R;
import com.dranevo.env.adapter.FactContentAdapter;
import com.dranevo.env.bean.FactContent;
import com.dranevo.env.custom.CustomRadioGroup;
import com.dranevo.env.custom.CustomRecord;
import com.dranevo.env.utils.CommonConfig;
import com.dranevo.env.utils.FileUtil;
import com.dranevo.env.utils.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FactActivity extends BaseDetailActivity {
	private TextView title_text;
	private EditText content_et;
	private CustomRadioGroup mGroup;
	private RadioButton fact_type_a_radiobtn;// 类型一
	private RadioButton fact_type_b_radiobtn;// 类型二
	private RadioButton fact_type_c_radiobtn;// 类型三
	private RadioButton fact_type_d_radiobtn;// 类型四
	private RadioButton fact_type_e_radiobtn;// 类型五
	private RadioButton fact_type_f_radiobtn;// 类型六
	private RadioButton fact_type_g_radiobtn;// 类型七
	private RadioButton fact_type_h_radiobtn;// 类型八
	private ImageView title_back_img;
	private Button fact_photo;
	private Button fact_sound;
	private GridView fact_content_gridview;
	private CustomRecord mCustomRecord;
	private FactContentAdapter mFactContentAdapter;
	/**
	 * Photo entries in capture order; onActivityResult stops adding once six are held, and the
	 * send path joins them in this order.
	 */
	private List<FactContent> contentList = new ArrayList<FactContent>();
	private TextView title_left_tv;
	/**
	 * Category index 0 to 7 for buttons a to h; its initial 0 matches button a, which initOther
	 * checks first.
	 */
	private int factType = 0;
	/**
	 * True while the sound button is in hold-to-talk mode, where its touch listener records.
	 */
	private boolean talkable = false;
	/**
	 * Stays empty when no user is logged in, and is sent that way.
	 */
	private String account_id = "";
	/**
	 * Set when the camera is launched and read again in onActivityResult to find the same file, so
	 * it must not change between those two calls.
	 */
	private String imageName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fact_new);
		initView();
		initOther();
		bindListener();
	}

	private void initView() {
		fact_type_a_radiobtn = (RadioButton) findViewById(R.id.fact_type_a_radiobtn);
		fact_type_b_radiobtn = (RadioButton) findViewById(R.id.fact_type_b_radiobtn);
		fact_type_c_radiobtn = (RadioButton) findViewById(R.id.fact_type_c_radiobtn);
		fact_type_d_radiobtn = (RadioButton) findViewById(R.id.fact_type_d_radiobtn);
		fact_type_e_radiobtn = (RadioButton) findViewById(R.id.fact_type_e_radiobtn);
		fact_type_f_radiobtn = (RadioButton) findViewById(R.id.fact_type_f_radiobtn);
		fact_type_g_radiobtn = (RadioButton) findViewById(R.id.fact_type_g_radiobtn);
		fact_type_h_radiobtn = (RadioButton) findViewById(R.id.fact_type_h_radiobtn);
		content_et = (EditText) findViewById(R.id.content_et);
		title_text = (TextView) findViewById(R.id.title_text);
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		fact_photo = (Button) findViewById(R.id.fact_photo);
		fact_sound = (Button) findViewById(R.id.fact_sound);
		fact_content_gridview = (GridView) findViewById(R.id.fact_content_gridview);
		title_left_tv=(TextView) findViewById(R.id.title_left_tv);

		title_left_tv.setVisibility(View.VISIBLE);
		title_left_tv.setText("发送");

	}

	@SuppressLint("UseValueOf")
	private void initOther() {
		// Buttons are keyed by their view ids, which are the ids the change listener later
		// switches on.
		mGroup = new CustomRadioGroup();
		mGroup.addRadioButton(new Integer(R.id.fact_type_a_radiobtn), fact_type_a_radiobtn);
		mGroup.addRadioButton(new Integer(R.id.fact_type_b_radiobtn), fact_type_b_radiobtn);
		mGroup.addRadioButton(new Integer(R.id.fact_type_c_radiobtn), fact_type_c_radiobtn);
		mGroup.addRadioButton(new Integer(R.id.fact_type_d_radiobtn), fact_type_d_radiobtn);
		mGroup.addRadioButton(new Integer(R.id.fact_type_e_radiobtn), fact_type_e_radiobtn);
		mGroup.addRadioButton(new Integer(R.id.fact_type_f_radiobtn), fact_type_f_radiobtn);
		mGroup.addRadioButton(new Integer(R.id.fact_type_g_radiobtn), fact_type_g_radiobtn);
		mGroup.addRadioButton(new Integer(R.id.fact_type_h_radiobtn), fact_type_h_radiobtn);
		mGroup.setChecked(R.id.fact_type_a_radiobtn);
		title_text.setText("爆料");
		// Voice clips are written under the voice folder of the common base folder.
		mCustomRecord = new CustomRecord(CommonConfig.BASE_FOLDER + "voice/", this);

		if (getMyApplication().getUser_2() != null) {
			account_id = StringUtil.removeNull(getMyApplication().getUser_2().getAccount_id());
		}

	}

	@SuppressLint("ClickableViewAccessibility")
	private void bindListener() {
		mGroup.setCustomRadioGroupOnCheckedChangeListener(new CustomRadioGroup.CustomRadioGroupOnCheckedChangeListener() {

			@Override
			public void OnCheckedChange(Integer id, boolean isChecked) {
				// Any callback with a known id sets the type, whatever isChecked is; an unknown id
				// leaves factType unchanged.
				switch (id) {
				case R.id.fact_type_a_radiobtn:
					factType = 0;
					break;
				case R.id.fact_type_b_radiobtn:
					factType = 1;

					break;
				case R.id.fact_type_c_radiobtn:
					factType = 2;
					break;
				case R.id.fact_type_d_radiobtn:
					factType = 3;
					break;
				case R.id.fact_type_e_radiobtn:
					factType = 4;
					break;
				case R.id.fact_type_f_radiobtn:
					factType = 5;
					break;
				case R.id.fact_type_g_radiobtn:
					factType = 6;
					break;
				case R.id.fact_type_h_radiobtn:
					factType = 7;
					break;
				default:
					break;
				}
			}
		});
		fact_photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The camera writes its picture to the file given as EXTRA_OUTPUT, so
				// onActivityResult reads it from disk rather than from the returned intent.
				Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				cameraintent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
				// The name is the eight-digit date, an underscore, six time digits and ".png"; two
				// shots in the same second share a name and the second overwrites the first.
				imageName = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".png";
				File out = new File(FileUtil.getPhotopath(imageName));
				Uri uri = Uri.fromFile(out);
				cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				startActivityForResult(cameraintent, 1);
			}
		});
		fact_sound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each click flips the mode; leaving talk mode removes the touch listener, so
				// touches no longer start recordings.
				if (talkable) {
					fact_sound.setText("发语音");
					talkable = false;
					fact_sound.setOnTouchListener(null);
				} else {
					fact_sound.setText("按住说话");
					talkable = true;
					fact_sound.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
								// The same key is passed to startVoice and stopVoice so that the
								// stop call matches this recording.
								mCustomRecord.startVoice("leam");
								break;
							case MotionEvent.ACTION_UP:
								FactContent temBean = new FactContent();
								temBean.setType(2);
								temBean.setUrl(mCustomRecord.stopVoice("leam"));
								// A failed start recorded nothing: no clip to convert or show.
								if (temBean.getUrl() == null) {
									break;
								}
								// The raw recording is converted off the UI thread, and any
								// exception is swallowed; the grid below is updated without
								// waiting for it to finish.
								new Thread() {
									public void run() {
										try {
											FLameUtils lameUtils = new FLameUtils(1, 16000, 96);
											lameUtils.raw2mp3(mCustomRecord.getmFileName(), mCustomRecord.getmCfileName());
										} catch (Exception e) {
										}
									};
								}.start();
								// A fresh adapter over contentList carries the new voice entry; it
								// replaces whatever adapter the grid had.
								mFactContentAdapter = new FactContentAdapter(FactActivity.this, contentList);
								mFactContentAdapter.setRecordContent(temBean);
								fact_content_gridview.setAdapter(mFactContentAdapter);
								break;
							}
							// Returning false lets the button go on with its normal touch handling
							// after the recorder calls.
							return false;
						}
					});
				}
			}
		});
		fact_content_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				FactContent temBean = (FactContent) fact_content_gridview.getAdapter().getItem(arg2);
				// Type 2 marks voice entries and type 1 photos, so only voice items play; tapping
				// a photo does nothing.
				if (temBean.getType() == 2) {
					try {
						// reset comes first so the one shared player can be reloaded on every tap,
						// even while a clip is still playing.
						mCustomRecord.getmPlayer().reset();
						mCustomRecord.getmPlayer().setDataSource(temBean.getUrl());
						mCustomRecord.getmPlayer().prepare();
						mCustomRecord.getmPlayer().start();
					} catch (IOException e) {
					}
				}
			}
		});
		title_back_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		title_left_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The wait dialog is shown before the task starts so the user cannot send twice
				// while it runs.
				setWaitMsg("正在提交数据,请稍候...");
				showDialog(DIALOG1_KEY);
				new MyAsyncTask(factSendObject, "call", "_callback").execute();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled capture changes nothing, and no entry is added.
		if (resultCode == Activity.RESULT_OK) {
			// 判断存储卡是否能用
			if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				Toast.makeText(this, "SD卡不可用！", Toast.LENGTH_SHORT).show();
				return;
			} else {
				FileOutputStream out = null;
				WindowManager wm = this.getWindowManager();
				// The target size is the screen size divided by 2.5; for example, a
				// 1080-pixel-wide screen gives 432.
				double width = wm.getDefaultDisplay().getWidth() / 2.5;
				double height = wm.getDefaultDisplay().getHeight() / 2.5;
				Bitmap bitmap = FileUtil.getBitmapFromUrl(FileUtil.getPhotopath(imageName), width, height, 90.0F);
				try {
					// The scaled image overwrites the camera's file, so the stored path points at
					// the smaller PNG.
					out = new FileOutputStream(FileUtil.getPhotopath(imageName));
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} finally {
					try {
						if (out != null) {
							out.flush();
							out.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				FactContent temBean = new FactContent();
				temBean.setType(1);
				temBean.setUrl(FileUtil.getPhotopath(imageName));
				// A seventh photo is still rescaled on disk but is not added to the list or shown.
				if (contentList.size() < 6) {
					contentList.add(temBean);
				}
				mFactContentAdapter = new FactContentAdapter(this, contentList);
				fact_content_gridview.setAdapter(mFactContentAdapter);
			}
		}
	}

	private Object factSendObject = new Object() {
		public boolean call(String type) {
			String fileString = "";
			// Each path gets a trailing comma and the last one is then cut, so "a.png" and "b.png"
			// become "a.png,b.png"; an empty list sends "".
			if (contentList.size() > 0) {
				for (int i = 0; i < contentList.size(); i++) {
					fileString += contentList.get(i).getUrl() + ",";
				}
				fileString = fileString.substring(0, fileString.length() - 1);
			}
			String content = content_et.getText().toString();
			// Longitude and latitude come from the application's stored location, and two fields
			// are sent as empty strings.
			boolean result = getService().submitRevelation(account_id, String.valueOf(factType), content,
					String.valueOf(getMyApplication().getMyLocationData().longitude),
					String.valueOf(getMyApplication().getMyLocationData().latitude), "", "", fileString);
			return result;
		}

		@SuppressLint("ShowToast")
		public void _callback(String type) {
			// The outcome is read from p_result; both branches close the screen, so a failed send
			// discards the draft.
			boolean result = (Boolean) p_result;
			if (result) {
				Toast.makeText(FactActivity.this, "发送成功！", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Toast.makeText(FactActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	};
}
