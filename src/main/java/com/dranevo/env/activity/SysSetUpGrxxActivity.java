/*
 * Shows the signed-in user's profile from MyApplication.user, lets the user edit it, and saves it
 * with getService().updateUserMsg, which is passed to MyAsyncTask inside task objects named by
 * their call and _callback methods. onCreate runs initView, initData and bindListener in that
 * order, so the views exist before the spinner adapter and the click listeners are set on them. An
 * avatar change goes through the camera or the gallery, and onActivityResult writes a reduced JPEG
 * to the shared path field before it starts uploadPhotoTask. The profile values read in
 * saveInfoTask.call are kept in instance fields, so its _callback can copy exactly what was sent
 * into user once the server answers "200". onResume refreshes the phone and area texts, which
 * other screens change.
 */
package com.dranevo.env.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvator.Bimp;
import com.dorvator.FileUtils;
import com.dorvator.SelectPicUtil;
import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.base.BaseJsonBean;
import com.dranevo.env.bean.User;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.custom.CircleImageView;
import com.dranevo.env.custom.selectimage.SelectImagePopWindows;
import com.dranevo.env.utils.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 账户详情
 *
 */
public class SysSetUpGrxxActivity extends BaseActivity {

    private TextView titleTv, title_left_tv;
    private ImageView title_back_img;
    private EditText name_et, nickname_et, address_et, qq_et, mail_et, yqm_et;
    private TextView area_et, sjh_et, update_pwd;
    private Spinner sex_sp;
    private CircleImageView grxx_photo_civ;
    private RelativeLayout r4;
    private ArrayAdapter<String> sAdapter;
    private List<String> slist = new ArrayList<String>();
    private User user = new User();
    private SelectImagePopWindows spw;
    private SelectPicUtil spu;
    Context context;
    /**
     * Shared by permissionSuccess, onActivityResult and uploadPhotoTask: it holds the file of the
     * latest photo, and the upload sends whatever it holds when call runs.
     */
    private String path = "";
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result, so
     * the two values must differ.
     */
    private final int CREAM_PICTURE = 20151208, ALBUM_PICTURE = 20151209;
    String Image;
    /**
     * Filled by saveInfoTask.call and read by its _callback, so user gets the same values that
     * went to the server.
     */
    String account_id = "", name = "", nickName = "", qq = "", email = "", xzqh = "", address = "",
            sex = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syssetup_grxx);
        // This copies the reference, so the field updates in saveInfoTask._callback change the
        // shared MyApplication.user object itself.
        user = MyApplication.user;
        context = this;
        spu = new SelectPicUtil();
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.title_text);
        titleTv.setText("账户详情");
        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        title_left_tv = (TextView) findViewById(R.id.title_left_tv);
        title_left_tv.setVisibility(View.VISIBLE);
        title_left_tv.setText("保存");
        sex_sp = (Spinner) findViewById(R.id.sex_sp);
        grxx_photo_civ = (CircleImageView) findViewById(R.id.grxx_photo_civ);
        name_et = (EditText) findViewById(R.id.name_et);
        nickname_et = (EditText) findViewById(R.id.nickname_et);
        area_et = (TextView) findViewById(R.id.area_et);
        address_et = (EditText) findViewById(R.id.address_et);
        sjh_et = (TextView) findViewById(R.id.sjh_et);
        qq_et = (EditText) findViewById(R.id.qq_et);
        mail_et = (EditText) findViewById(R.id.mail_et);
        yqm_et = (EditText) findViewById(R.id.yqm_et);
        update_pwd = (TextView) findViewById(R.id.t10);
        r4 = (RelativeLayout) findViewById(R.id.r4);


        // An image value that removeNull turns into empty text shows the default head drawable,
        // and any exception from Picasso here is only printed, so the screen still opens.
        try {
            if (!StringUtil.removeNull(user.image).equals("")) {
                Picasso.with(this).load(user.image).into(grxx_photo_civ);

            } else {
                Picasso.with(this).load(R.drawable.user_head).into(grxx_photo_civ);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        name_et.setText(StringUtil.removeNull(user.name));
        nickname_et.setText(StringUtil.removeNull(user.nickName));
        area_et.setText(StringUtil.removeNull(user.xzqh));
        address_et.setText(StringUtil.removeNull(user.address));
        sjh_et.setText(StringUtil.removeNull(user.phoneNumber));
        qq_et.setText(StringUtil.removeNull(user.qq));
        mail_et.setText(StringUtil.removeNull(user.email));
        yqm_et.setText(StringUtil.removeNull(user.myInviteCode));

    }


    private void initData() {
        // The list order fixes the spinner positions: 0 男, 1 女, 2 保密. The switch below and the
        // mapping in saveInfoTask.call both rely on it.
        slist.add("男");
        slist.add("女");
        slist.add("保密");
        sAdapter = new ArrayAdapter<String>(this,
                R.layout.myspinner_sex, slist);
        sAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sex_sp.setAdapter(sAdapter);
        int sexId = user.sex;
        // Each sex code 0 to 2 selects the spinner position with the same number, and any other
        // code falls back to position 0, for example a code of 5 shows 男.
        switch (sexId) {
            case 0:
                sex_sp.setSelection(0);
                break;
            case 1:
                sex_sp.setSelection(1);
                break;
            case 2:
                sex_sp.setSelection(2);
                break;
            default:
                sex_sp.setSelection(0);
                break;
        }
    }


    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //保存个人信息
        title_left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWaitMsg("信息更新中...");
                showDialog(DIALOG1_KEY);
                // The values are read from the views only when saveInfoTask.call runs, not at the
                // moment of the click.
                new MyAsyncTask(saveInfoTask, "call", "_callback").execute();
            }
        });

        //修改头像
        grxx_photo_civ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spw = new SelectImagePopWindows(SysSetUpGrxxActivity.this, grxx_photo_civ);
                spw.setOnBt1ClickListener(new SelectImagePopWindows.onBt1ClickListener() {
                    //拍照
                    @Override
                    public void onBt1Click() {
                        // The camera opens from permissionSuccess with request code 3, and only
                        // after both permissions are granted.
                        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                    }
                });
                spw.setOnBt2ClickListener(new SelectImagePopWindows.onBt2ClickListener() {
                    //从相册中选择
                    @Override
                    public void onBt2Click() {
                        // The picked image comes back to onActivityResult under ALBUM_PICTURE.
                        Intent i = new Intent(Intent.ACTION_PICK, null);
                        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(i, ALBUM_PICTURE);
                    }
                });
                spw.setOnBt3ClickListener(new SelectImagePopWindows.onBt3ClickListener() {
                    @Override
                    public void onBt3Click() {

                    }
                });
            }
        });
        //跳转到绑定手机号
        sjh_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SysSetUpGrxxActivity.this, BindPhoneNumberActivity.class);
                startActivity(intent);
                // This screen closes after opening phone binding. The area and password screens
                // leave it open, and onResume shows the new area when the user returns.
                finish();
            }
        });
        //跳转到选择地区
        area_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SysSetUpGrxxActivity.this, AreaPActivity.class);
                startActivity(intent);

            }
        });
        //修改登录密码
        update_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SysSetUpGrxxActivity.this, SysSetUpXgmmActivity.class);
                startActivity(intent);
            }
        });
        //分享
        r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text shared is the invite code shown in yqm_et.
                UMConfig.getInstance().openShare(SysSetUpGrxxActivity.this, "Profile", "", yqm_et.getText().toString(), null);
            }
        });

    }

    @Override
    protected void onResume() {
        // The refresh is skipped when MyApplication.user is null. Phone and area may have been
        // changed by the screens opened from this one.
        if (MyApplication.user != null) {
            sjh_et.setText(StringUtil.removeNull(MyApplication.user.phoneNumber));
            area_et.setText(StringUtil.removeNull(MyApplication.user.xzqh));
        }
        super.onResume();
    }


    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 3://选取头像权限通过
                // The camera path needs mounted external storage, and without it only a toast is
                // shown.
                String status = Environment.getExternalStorageState();
                if (status.equals(Environment.MEDIA_MOUNTED)) {
                    // getCreamHm returns the camera intent and the target file path under the keys
                    // "intent" and "path". The path is stored first so onActivityResult can read
                    // the photo there. String.valueOf turns a missing path into the text "null".
                    HashMap<String, Object> hm = spu.getCreamHm(context);
                    path = String.valueOf(hm.get("path"));
                    Intent i = (Intent) hm.get("intent");
                    startActivityForResult(i, CREAM_PICTURE);
                } else {
                    Toast.makeText(this, "没有储存卡", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the path and the avatar stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CREAM_PICTURE:
                    try {
                        // The camera photo is reduced by Bimp.revitionImageSize and written back
                        // over the same file as a JPEG at quality 100. A failed write is ignored
                        // and the upload still starts.
                        Bitmap bitmap = Bimp.revitionImageSize(path);
                        FileOutputStream fos;
                        try {
                            fos = new FileOutputStream(path);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.close();
                        } catch (Exception e) {

                        }
                        setWaitMsg("头像上传中...");
                        showDialog(DIALOG1_KEY);
                        new MyAsyncTask(uploadPhotoTask, "call", "_callback").execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case ALBUM_PICTURE:
                    try {
                        // This path replaces any earlier camera path and is sent by the upload
                        // below.
                        path = getFilePath(data.getData());
                        Bitmap bitmap = Bimp.revitionImageSize(path);
                        // The reduced copy goes to a new file under SDPATH, so the picked photo
                        // stays as it is.
                        new File(FileUtils.SDPATH).mkdirs();
                        path = new File(FileUtils.SDPATH, System.currentTimeMillis() + ".jpg").getPath();
                        FileOutputStream fos;
                        try {
                            fos = new FileOutputStream(path);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.close();
                        } catch (Exception e) {

                        }
                        setWaitMsg("头像上传中...");
                        showDialog(DIALOG1_KEY);
                        new MyAsyncTask(uploadPhotoTask, "call", "_callback").execute();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    private String getFilePath(Uri uri) {
        String path = "";
        try {
            if (uri.getScheme().equals("file")) {
                path = uri.getPath();
            } else {
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                try {
                    // The finally block closes the cursor even when the column lookup throws.
                    cursor.moveToFirst();
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {

        }
        return path;
    }

    //保存个人信息
    private Object saveInfoTask = new Object() {
        // Reads every field from the views and stores them in the instance fields that _callback
        // later copies into user.
        public BaseJsonBean<String> call(String t) {
            account_id = MyApplication.user.account_id;
            name = name_et.getText().toString();
            nickName = nickname_et.getText().toString();
            qq = qq_et.getText().toString();
            email = mail_et.getText().toString();
            xzqh = area_et.getText().toString();
            address = address_et.getText().toString();
            sex = "";
            // Maps the spinner text back to the codes that initData uses: 男 to 0, 女 to 1, 保密 to 2.
            String sstr = sex_sp.getSelectedItem().toString();
            if (sstr.equals("男")) {
                sex = "0";
            } else if (sstr.equals("女")) {
                sex = "1";
            } else if (sstr.equals("保密")) {
                sex = "2";
            }
            // The photo goes up on its own as soon as it is taken or picked, so no photo is sent
            // here: with one the call would send the photo alone and none of these fields.
            return getService().updateUserMsg(account_id, name, sex, nickName, qq, email, xzqh, address, "");
        }

        public void _callback(String t) {
            BaseJsonBean<String> result = (BaseJsonBean<String>) p_result;
            // Only status "200" counts as success, and user changes only then. On failure user
            // keeps its old values while the views keep the edits.
            if (result.getStatus().equals("200")) {
                user.account_id = account_id;
                user.name = name;
                user.nickName = nickName;
                user.qq = qq;
                user.email = email;
                user.xzqh = xzqh;
                user.address = address;
                // The code is turned back into the int form that initData reads.
                user.sex = Integer.parseInt(sex);
                Toast.makeText(SysSetUpGrxxActivity.this, "保存成功！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(SysSetUpGrxxActivity.this, "保存失败！", Toast.LENGTH_SHORT).show();
            }
        }
    };


    private Object uploadPhotoTask = new Object() {
        // Sends only account_id and path, with every profile field empty, so this call changes the
        // photo alone.
        public BaseJsonBean<String> call(String t) {
            account_id = MyApplication.user.account_id;
            return getService().updateUserMsg(account_id, "", "", "", "", "", "", "", path);
        }

        public void _callback(String t) {
            BaseJsonBean<String> result = (BaseJsonBean<String>) p_result;
            if (result.getStatus().equals("200")) {
                user.account_id = account_id;
                // Empty result text leaves the stored image and the avatar view unchanged, even
                // though the upload reports success.
                if (!StringUtil.removeNull(result.getResult()).equals("")) {
                    user.image = result.getResult();
                    Picasso.with(SysSetUpGrxxActivity.this).load(result.getResult()).into(grxx_photo_civ);
                }
                // user already refers to this object unless MyApplication.user was replaced after
                // onCreate. The assignment puts this screen's copy back in either case.
                MyApplication.user = user;
                // Runs only after a successful upload, so after a failure the files are kept.
                FileUtils.deleteDir();
                Toast.makeText(SysSetUpGrxxActivity.this, "上传成功！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(SysSetUpGrxxActivity.this, "上传失败！", Toast.LENGTH_SHORT).show();
            }
        }
    };

}
