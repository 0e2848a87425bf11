/*
 * Collects feedback text of at least five characters plus up to four pictures, sends it to the
 * server, then clears the temporary upload folder and closes. Pictures live in Bimp's shared
 * lists. A camera result or an album choice adds a path to Bimp.drr, onRestart asks the grid
 * adapter to turn new paths into bitmaps in Bimp.bmp, and PhotoActivity may remove them. On
 * submit, each path and its bitmap go through Bimp.getCopyOldToNewFileBtm. The comma-joined
 * results are sent with the account, token, location and parentId.
 */
package com.dorvator;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.custom.MyGridView;
import com.dranevo.env.dao.impl.SysDaoImpl;
import com.dranevo.env.interactivejs.bean.LocalImage;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.volley.ResultBean;

import java.util.HashMap;

/**
 * 发表意见反馈（可带图片）：帮助与反馈的“反馈”页（origin为pc时不显示标题栏），或在某条反馈下
 * 追问（parentId为那条反馈）。提交成功后关闭
 */
public class PublishedActivity extends BaseActivity {
    /**
     * One request code serves both the permission request and the camera result, so
     * permissionSuccess and onActivityResult match on the same value.
     */
    private static final int TAKE_PICTURE = 0x3;

    EditText content_et;
    MyGridView image_gv;
    SGridAdapter adapter;
    String parentId = "";
    String path = "";//拍照的文件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_published);
        parentId = StringUtil.removeNull(getIntent().getStringExtra("parentId"));
        // Only the exact string pc hides the title bar; any other origin, or none, keeps it.
        if (StringUtil.removeNull(getIntent().getStringExtra("origin")).equals("pc")) {
            findViewById(R.id.pub_title_ly).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.title_text)).setText("意见反馈");
        content_et = (EditText) findViewById(R.id.content_et);
        image_gv = (MyGridView) findViewById(R.id.image_gv);
        // The grid adapter below gets the same limit of 4, so the add cell disappears once four
        // pictures are shown.
        Bimp.initBimpByMaxNum(4);
        adapter = new SGridAdapter(this, 4);
        image_gv.setAdapter(adapter);
        bindListener();
    }

    private void bindListener() {
        ((ImageView) findViewById(R.id.title_back_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        image_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every lower position is a loaded picture and opens the viewer at that index.
                // When four are shown the grid has no add cell, so this branch is not reached.
                if (position == Bimp.bmp.size()) {//“添加”格
                    selectImage();
                } else {
                    Intent intent = new Intent(PublishedActivity.this, PhotoActivity.class);
                    intent.putExtra("ID", position);
                    startActivity(intent);
                }
            }
        });
        ((Button) findViewById(R.id.submit_bt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = StringUtil.removeNull(content_et.getText().toString()).trim();
                // The check runs on the trimmed text: "  hi there " counts 8 characters and
                // passes, while "good " trims to 4 and is refused with a toast.
                if (content.length() < 5) {
                    ToastUtil.showToast(PublishedActivity.this, "请输入5个字以上的建议！");
                    return;
                }
                setWaitMsg("正在提交中...");
                showDialog(0);
                // MyAsyncTask is given submitTask, the names of its two methods, and the content
                // as their argument.
                new MyAsyncTask(submitTask, "call", "_callback", content).execute();
            }
        });
    }

    /**
     * 拍照（有存储卡时）或去相册选
     */
    private void selectImage() {
        // With external storage mounted, the camera path is taken after a permission request;
        // without it, the album picker opens instead.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            requestPermission(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, TAKE_PICTURE);
        } else {
            startActivity(new Intent(this, TestPicActivity.class));
        }
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        if (requestCode == TAKE_PICTURE) {
            // SelectPicUtil returns a map holding the camera intent and the target file path; the
            // path is kept so onActivityResult can record it.
            HashMap<String, Object> hm = SelectPicUtil.getCreamHm2(this);
            path = String.valueOf(hm.get("path"));
            startActivityForResult((Intent) hm.get("intent"), TAKE_PICTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picture is only recorded on success and while drr has room, so a cancelled shot or a
        // full list adds nothing; the bitmap is read later, from onRestart.
        if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK && Bimp.drr.size() < Bimp.maxNum) {
            LocalImage li = new LocalImage();
            li.imgData = path;
            Bimp.drr.add(li);
        }
    }

    @Override
    protected void onRestart() {
        adapter.update1();//从相册、拍照、看图回来时刷新图片
        super.onRestart();
    }

    private Object submitTask = new Object() {
        @SuppressWarnings("unused")
        public String call(String content) {
            StringBuilder files = new StringBuilder();
            // Walks only the indices present in both lists; with two paths but one bitmap, only
            // the first is sent.
            for (int i = 0; i < Bimp.drr.size() && i < Bimp.bmp.size(); i++) {
                if (files.length() > 0) {
                    files.append(",");
                }
                // Results are joined by commas: three pictures give a,b,c with no trailing comma.
                files.append(Bimp.getCopyOldToNewFileBtm(Bimp.drr.get(i).imgData, Bimp.bmp.get(i)));
            }
            String x = "", y = "";
            // Location is optional: without a fix, both coordinates are sent as empty strings. x
            // is the longitude and y the latitude.
            if (getMyApplication().getMyLocationData() != null) {
                x = StringUtil.removeNull(getMyApplication().getMyLocationData().longitude);
                y = StringUtil.removeNull(getMyApplication().getMyLocationData().latitude);
            }
            return new SysDaoImpl(getMyApplication().getHttpClient()).submitSuggest(MyApplication.getAccountId(),
                    "意见反馈", content, x, y, "", MyApplication.getTokenServer(), parentId, files.toString());
        }

        @SuppressWarnings("unused")
        public void _callback(String content) {
            ResultBean rb = JSON.parseObject(StringUtil.removeNull(p_result), ResultBean.class);
            // Only a parsed result with status 200 counts as success; anything else leaves the
            // screen open with the typed text and pictures kept.
            if (rb != null && StringUtil.removeNull(rb.status).equals("200")) {
                ToastUtil.showToast(PublishedActivity.this, "感谢您的建议，我们会努力改进！");
                // The temporary copies are cleared only after a successful submit.
                FileUtils.deleteDir();
                finish();
            }
        }
    };
}
