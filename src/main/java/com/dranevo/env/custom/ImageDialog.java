/*
 * Shows one Bitmap in the img_dialog layout, sized from the dimensions returned by
 * DensityUtil.getDimension, and closes when the user touches outside it. The one-argument
 * constructor leaves bitmap null, so the image view shows no picture.
 */
package com.dranevo.env.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dranevo.env.R;
import com.dranevo.env.utils.DensityUtil;

public class ImageDialog extends Dialog {
    Context context;
    Bitmap bitmap;

    public ImageDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ImageDialog(Context context, int theme, Bitmap bitmap) {
        super(context, theme);
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.img_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int[] size = DensityUtil.getDimension(context);
        // The casts truncate the result; for example, size {1080, 1920} gives a width of 864 and a
        // height of 672.
        lp.width = (int) (0.8 * size[0]);
        lp.height = (int) (0.35 * size[1]);
        window.setAttributes(lp);
        ImageView imgIv = (ImageView) this.findViewById(R.id.imgIv);
        try {
            imgIv.setImageBitmap(bitmap);
        } catch (Exception e) {

        }
        this.setCanceledOnTouchOutside(true);

    }

}
