/*
 * Covers a view with an error, empty or loading layout and later restores it, working through an
 * IReplaceViewHelper. Each show method asks the helper to inflate a layout, fills in the parts it
 * needs by id, and passes the layout to showLayout. dismiss asks the helper to show the original
 * view again. The View constructor wraps that view in a ReplaceViewHelper, while the other
 * constructor accepts any helper implementation.
 */
package com.ralravel.custom.loadhelp;

import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dranevo.env.R;

public class LoadHelpView {

    /**
     * Set once in the constructor; every display and dismiss call goes through it.
     */
    private IReplaceViewHelper helper;

    public LoadHelpView(View view) {
        this(new ReplaceViewHelper(view));
    }

    public LoadHelpView(IReplaceViewHelper helper) {
        this.helper = helper;
    }

    /**
     * The picture is applied as the ImageView's background rather than its image source.
     */
    public void showError(String errorText, @DrawableRes int picResId) {
        View layout = helper.inflate(R.layout.zing_load_error);
        ImageView mIvShowPic = (ImageView) layout.findViewById(R.id.mIvShowPic);
        mIvShowPic.setBackgroundResource(picResId);
        TextView mTvTip = (TextView) layout.findViewById(R.id.mTvTip);
        mTvTip.setText(errorText);
        helper.showLayout(layout);
    }

    /**
     * Keeps the error layout's inflated texts and picture as they are, changing only the click
     * handling.
     */
    public void showError(View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.zing_load_error);
        layout.setOnClickListener(onClickListener);
        helper.showLayout(layout);
    }

    public void showEmpty(String errorText,
                          String buttonText,
                          @DrawableRes int picResId,
                          View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.zing_load_empty);
        ImageView mIvShowPic = (ImageView) layout.findViewById(R.id.mIvShowPic);
        mIvShowPic.setBackgroundResource(picResId);
        TextView mTvTip = (TextView) layout.findViewById(R.id.mTvTip);
        mTvTip.setText(errorText);
        TextView mTvButton = (TextView) layout.findViewById(R.id.mTvButton);
        mTvButton.setText(buttonText);
        // The listener goes on the root layout, so a tap anywhere on it fires it; mTvButton only
        // receives the text.
        layout.setOnClickListener(onClickListener);
        helper.showLayout(layout);
    }

    public void showEmpty(View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.zing_load_empty);
        layout.setOnClickListener(onClickListener);
        helper.showLayout(layout);
    }

    public void showLoading(String loadText) {
        View layout = helper.inflate(R.layout.zing_load_ing);

        TextView mTvTip = (TextView) layout.findViewById(R.id.mTvTip);
        SimpleDraweeView mIvAnim = (SimpleDraweeView) layout.findViewById(R.id.mIvAnim);

        // Fresco loads the loading picture through a resource URI built from its mipmap id and
        // starts any animation automatically once it is ready.
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse("res:// /" + R.mipmap.zing_channel_sense_loading_loading))
                .build();
        mIvAnim.setController(draweeController);
        mTvTip.setText(loadText);
        helper.showLayout(layout);
    }

    /**
     * Per the interface contract, this brings back the original view in place of whichever layout
     * is currently shown.
     */
    public void dismiss() {
        helper.dismissView();
    }

}
