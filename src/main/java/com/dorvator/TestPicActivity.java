/*
 * Lets the user pick gallery images for the shared Bimp.drr list. onCreate works out how many free
 * slots remain, builds a four-column grid with a bottom bar, and reads every image row from the
 * media store, newest first. Taps toggle an image in or out of the selection, which keeps tap
 * order and is capped at the free slots. The finish button appends the selection to Bimp.drr in
 * that order, posts a VlifeEvent with the same images and closes. Cancel closes without changes.
 */
package com.dorvator;

import android.app.Activity;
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
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.interactivejs.bean.LocalImage;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.utils.VlifeUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册选图：列出手机里的图片，最多选到Bimp.maxNum张（含已选的），完成后把选中的加入Bimp.drr，
 * 并用VlifeEvent（tImgList，带上启动时的fromTarget、isHasMaxNumImg）通知发起的界面
 */
public class TestPicActivity extends Activity {
    /**
     * Every image read from the media store; each item carries its own selected flag, which the
     * grid reads to draw the cover.
     */
    private List<ImageItem> images = new ArrayList<ImageItem>();
    /**
     * Selected items in tap order, which is the order they are appended to drr.
     */
    private List<ImageItem> selected = new ArrayList<ImageItem>();
    private TextView finish_tv;
    /**
     * Free slots, worked out once at start and not recomputed while the screen is open.
     */
    private int limit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, maxNum 4 with one picture already chosen leaves 3; a full or overfull list
        // gives 0, so nothing can be picked.
        limit = Math.max(0, Bimp.maxNum - Bimp.drr.size());
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final GridView gridView = new GridView(this);
        gridView.setNumColumns(4);
        gridView.setHorizontalSpacing((int) (2 * density));
        gridView.setVerticalSpacing((int) (2 * density));
        // Height 0 with weight 1 lets the grid take all the height the bar leaves.
        root.addView(gridView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.parseColor("#333333"));
        TextView cancel_tv = newBarButton("取消", density);
        finish_tv = newBarButton("", density);
        bar.addView(cancel_tv);
        // An empty weighted view pushes the finish button to the right edge.
        bar.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(finish_tv);
        root.addView(bar);
        setContentView(root);

        loadImages();
        final ImageAdapter adapter = new ImageAdapter();
        gridView.setAdapter(adapter);
        updateFinishText();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageItem item = images.get(position);
                if (item.isSelected) {
                    item.isSelected = false;
                    selected.remove(item);
                } else if (selected.size() < limit) {
                    item.isSelected = true;
                    selected.add(item);
                } else {
                    ToastUtil.showToast(TestPicActivity.this, "最多选择" + Bimp.maxNum + "张图片");
                }
                // Redraws the covers and the count after each change.
                adapter.notifyDataSetChanged();
                updateFinishText();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        finish_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });
    }

    private TextView newBarButton(String text, float density) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private void updateFinishText() {
        // With one picked out of three free slots, this reads 完成(1/3).
        finish_tv.setText("完成(" + selected.size() + "/" + limit + ")");
    }

    /**
     * 按加入时间从新到旧读出相册里的图片
     */
    private void loadImages() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.DATE_ADDED}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            // A null cursor simply ends the loop with no images.
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.imageId = cursor.getString(0);
                item.imagePath = cursor.getString(1);
                item.dateAdd = cursor.getInt(2);
                // Rows without a file path are skipped, because each item is later opened as a
                // File.
                if (!StringUtil.removeNull(item.imagePath).equals("")) {
                    images.add(item);
                }
            }
        } catch (Exception e) {
            // Any failure is printed and keeps whatever rows were read before it.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 选中的图片加入Bimp.drr，通知发起选图的界面后关闭
     */
    private void complete() {
        List<LocalImage> tImgList = new ArrayList<LocalImage>();
        for (ImageItem item : selected) {
            LocalImage li = new LocalImage();
            li.imgData = item.imagePath;
            tImgList.add(li);
            Bimp.drr.add(li);
        }
        VlifeEvent event = new VlifeEvent();
        event.tImgList = tImgList;
        event.fromTarget = StringUtil.removeNull(getIntent().getStringExtra("fromTarget"));
        // Both extras are copied into the event unchanged; a missing flag is false.
        event.isHasMaxNumImg = getIntent().getBooleanExtra("isHasMaxNumImg", false);
        EventBus.getDefault().post(event);
        finish();
    }

    class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only FrameLayout cells are created here, so the cast on a recycled view holds.
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(TestPicActivity.this);
                // Cell height is a quarter of the grid width, roughly square for four columns.
                // Before layout the width is 0 and the cell wraps its content, and a recycled cell
                // keeps the height it was made with.
                int side = parent.getWidth() > 0 ? parent.getWidth() / 4 : ViewGroup.LayoutParams.WRAP_CONTENT;
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
                ImageView iv = new ImageView(TestPicActivity.this);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(iv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                View mask = new View(TestPicActivity.this);
                mask.setBackgroundColor(Color.parseColor("#8039cc7e"));
                cell.addView(mask, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
            }
            ImageItem item = images.get(position);
            // Loads the image file into the first child, passing the placeholder drawable as well.
            VlifeUtil.setDrawable(new File(item.imagePath), R.drawable.zwt1_1, (ImageView) cell.getChildAt(0),
                    TestPicActivity.this);
            cell.getChildAt(1).setVisibility(item.isSelected ? View.VISIBLE : View.GONE);//选中的盖一层绿色
            return cell;
        }
    }
}
