// Replacement for com.yuyh.library.imgsel.ImgSelActivity (ImageSelector library, in the form this
// app extended it): a grid of the images in the device's media store, shown through the config's
// ImageLoader. In single-select mode a tap returns that image; in multi-select mode taps mark up to
// maxNum images and the confirm button returns them. The paths come back under "result" (a string
// array list) and the last one under "pathUrl" (or, with none picked, the path handed in).
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yuyh.library.imgsel.common.Constant;

import java.util.ArrayList;
import java.util.List;

public class ImgSelActivity extends Activity {

    public static final String INTENT_RESULT = "result";

    /** Set by the host screen while it is open (1 for the attitude editor, else 0). */
    public static int flagType = 0;

    private static ImgSelConfig sConfig;

    private ImgSelConfig mConfig;
    private String mUrl;
    private final List<String> mImages = new ArrayList<String>();
    private Button mConfirm;
    private BaseAdapter mAdapter;

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        startActivity(activity, config, requestCode, null);
    }

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode, String url) {
        sConfig = config;
        Intent intent = new Intent(activity, ImgSelActivity.class);
        intent.putExtra("url", url);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = sConfig;
        if (mConfig == null) {
            finish();
            return;
        }
        mUrl = getIntent().getStringExtra("url");
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        // The heading is fixed here, whereas the library takes the title text from its config.
        title.setText("图片");
        title.setTextSize(18);
        title.setPadding(30, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mConfirm = new Button(this);
        mConfirm.setBackgroundColor(mConfig.btnBgColor);
        mConfirm.setTextColor(Color.WHITE);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(new ArrayList<String>(Constant.imageList));
            }
        });
        mConfirm.setVisibility(mConfig.multiSelect ? View.VISIBLE : View.GONE);
        bar.addView(mConfirm);
        root.addView(bar);

        // The grid holds only media store images, with no camera cell or folder list as the
        // library offers.
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        mAdapter = new ImageAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onImageClick(mImages.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateConfirm();
    }

    private void loadImages() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    mImages.add(path);
                }
            }
        } catch (RuntimeException e) {
            // no media store: an empty grid
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void onImageClick(String path) {
        // Single select returns the tapped image at once; the library can first open a crop screen
        // when its config asks for one, which this replacement never does.
        if (!mConfig.multiSelect) {
            ArrayList<String> one = new ArrayList<String>();
            one.add(path);
            finishWith(one);
            return;
        }
        if (Constant.imageList.contains(path)) {
            Constant.imageList.remove(path);
        } else if (Constant.imageList.size() >= mConfig.maxNum) {
            Toast.makeText(this, "最多选择" + mConfig.maxNum + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            Constant.imageList.add(path);
        }
        mAdapter.notifyDataSetChanged();
        updateConfirm();
    }

    private void updateConfirm() {
        mConfirm.setText("确定(" + Constant.imageList.size() + "/" + mConfig.maxNum + ")");
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(INTENT_RESULT, paths);
        data.putExtra("pathUrl", paths.isEmpty() ? (mUrl == null ? "" : mUrl) : paths.get(paths.size() - 1));
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public Object getItem(int position) {
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : 300;
                cell = new FrameLayout(ImgSelActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                ImageView image = new ImageView(ImgSelActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                TextView mark = new TextView(ImgSelActivity.this);
                mark.setText("✓");
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(0x8039cc7e);
                mark.setGravity(Gravity.CENTER);
                cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            String path = mImages.get(position);
            mConfig.loader.displayImage(ImgSelActivity.this, path, (ImageView) cell.getChildAt(0));
            cell.getChildAt(1).setVisibility(Constant.imageList.contains(path) ? View.VISIBLE : View.GONE);
            return cell;
        }
    }
}
