/*
 * Shows one photo full-screen and, when the caller passes an image type, lets the user retake it
 * with the camera. onCreate loads the photoUrl extra with Picasso. Tapping the retake text asks
 * for camera and storage permission with request code 3. permissionSuccess then opens the camera,
 * using the image type as the request code. onActivityResult hands the stored file path and the
 * image type back to the caller. onSaveInstanceState and onCreate keep the path field across
 * recreation, because it is set before the camera opens and read only after it returns.
 */
package com.dranevo.env.obuactivation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorvator.SelectPicUtil;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.widget.bigpic.PhotoView;

import java.util.HashMap;

/**
 * 预览照片
 */
public class PreviewPhoteActivity extends BaseActivity{
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.cp_tv)
    TextView cp_tv;
    @Bind(R.id.photoView)
    PhotoView photoView ;

    Context context;
    String photoUrl="";
    String path="";
    /**
     * -1 means the caller gave no image type, so the retake text stays hidden and tapping it does
     * nothing.
     */
    int imgType=-1;
    /**
     * Request code for the camera launch, copied from imgType on each tap of the retake text.
     */
    int target;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obu_preview_image);
        ButterKnife.bind(this);
        context=this;
        // Brings back the camera file path if the activity was recreated while the camera was
        // open.
        if(savedInstanceState!=null){
            path=savedInstanceState.getString("path","");
        }

        imgType=getIntent().getIntExtra("imgType",-1);
        photoUrl=getIntent().getStringExtra("photoUrl");
        try {
            Picasso.with(context).load(photoUrl).into(photoView);
        }catch(Exception e){
            Picasso.with(context).load(R.drawable.zwt1_1).into(photoView);
        }

        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if(imgType==-1){
            cp_tv.setVisibility(View.GONE);
        }else{
            cp_tv.setVisibility(View.VISIBLE);
        }
        cp_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(imgType!=-1) {
                    target=imgType;
                    requestPermission(new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // requestCode is not checked, so any OK result returns the path stored in
        // permissionSuccess together with imgType.
        if (resultCode==RESULT_OK) {
            Intent intent=new Intent();
            intent.putExtra("path",path);
            intent.putExtra("imgType",imgType);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void permissionSuccess(int requestCode){
        super.permissionSuccess(requestCode);
        switch (requestCode){
            case 3:{
                if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                    // getCreamHm2 returns a map holding both the file path and the camera intent.
                    // The path is stored before the camera starts so onActivityResult can return
                    // it.
                    HashMap<String,Object> hm= SelectPicUtil.getCreamHm2(context);
                    path=String.valueOf(hm.get("path"));
                    Intent cameraIntent=(Intent)hm.get("intent");
                    startActivityForResult(cameraIntent ,target);
                }else{
                    // Without mounted external storage the camera is not opened and only a toast
                    // appears.
                    ToastUtil.showToast(context, "没有储存卡");
                }
                break;
            }
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path",path);
    }
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
