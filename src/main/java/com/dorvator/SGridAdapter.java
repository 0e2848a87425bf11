/*
 * Shows the loaded bitmaps of Bimp.bmp as 72dp square cells, capped at maxNum, and turns paths in
 * Bimp.drr into bitmaps one at a time. Loading walks drr from index Bimp.max and decodes each file
 * on a background thread. The list change and the step to the next entry both happen back on the
 * main thread, so Bimp's lists are only changed there. The loading flag keeps a second update1
 * from starting a parallel chain.
 */
package com.dorvator;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.interactivejs.bean.LocalImage;

import java.io.IOException;

/**
 * 已选图片的网格：依次显示Bimp.bmp，张数未到上限时最后一格是“添加”
 */
public class SGridAdapter extends BaseAdapter {
    private Context context;
    private int maxNum;//网格中最多显示的图片数
    private boolean loading;//是否正在读图，只在主线程读写

    public SGridAdapter(Context context) {
        this(context, Bimp.DEFAULT_MAX_NUM);
    }

    public SGridAdapter(Context context, int maxNum) {
        this.context = context;
        this.maxNum = maxNum;
    }

    /**
     * 待本屏恢复后（拍照的结果在onRestart之后才到）读出drr中还没读的图片（下标从Bimp.max起），再刷新网格
     */
    public void update1() {
        ((Activity) context).getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (!loading) {
                    loading = true;
                    loadNext();
                }
            }
        });
    }

    private void loadNext() {//主线程调用：后台读一张，回主线程再改列表
        // Ends the chain once every drr entry has been read; the final refresh also covers
        // removals made elsewhere.
        if (Bimp.max >= Bimp.drr.size()) {
            loading = false;
            notifyDataSetChanged();
            return;
        }
        // Index and entry are captured so the result can be checked against the lists after the
        // decode, which may take a while.
        final int index = Bimp.max;
        final LocalImage item = Bimp.drr.get(index);
        new Thread() {
            @Override
            public void run() {
                Bitmap bm = null;
                try {
                    bm = Bimp.revitionImageSize(item.imgData);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final Bitmap result = bm;
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The result is dropped if the lists moved in the meantime, for example
                        // when a picture deleted in the viewer lowered max; loadNext then resumes
                        // from the current max.
                        if (index == Bimp.max && index < Bimp.drr.size() && Bimp.drr.get(index) == item) {
                            if (result == null) {
                                // max is not raised, so the following entry, which now sits at
                                // this index, is read next.
                                Bimp.drr.remove(index);//读不出的图片不留
                            } else {
                                Bimp.bmp.add(result);
                                Bimp.max++;
                            }
                            notifyDataSetChanged();
                        }
                        // Runs even after a discarded result, so the chain continues until the
                        // first check in loadNext ends it.
                        loadNext();
                    }
                });
            }
        }.start();
    }

    @Override
    public int getCount() {
        // With maxNum 4: two bitmaps give 3 cells including the add cell, four give 4, and six are
        // still shown as 4.
        int size = Math.min(Bimp.bmp.size(), maxNum);
        return size < maxNum ? size + 1 : size;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item, so it returns null.
        return position < Bimp.bmp.size() ? Bimp.bmp.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled add cell is a TextView, so it is not reused and a fresh ImageView is made.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : null;
        if (imageView == null) {
            imageView = new ImageView(context);
            // 72dp at density 3.0 gives 216 px per side.
            int side = (int) (72 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(side, side));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (position < Bimp.bmp.size()) {
            imageView.setImageBitmap(Bimp.bmp.get(position));
        } else {//“添加”格：图作底，上写“添加图片”
            // The add cell is built fresh on each call and copies the size set on the ImageView.
            TextView add = new TextView(context);
            add.setLayoutParams(imageView.getLayoutParams());
            add.setBackgroundResource(R.drawable.iconfont_add);
            add.setGravity(Gravity.CENTER);
            add.setTextColor(Color.BLACK);
            add.setText("添加图片");
            return add;
        }
        return imageView;
    }
}
