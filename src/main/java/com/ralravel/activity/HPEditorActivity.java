/*
 * Runs a photo editing screen: it decodes the image file named by the "path" extra, shows it in
 * the EditHandPainting view and lets the user draw with one of five pen colours, apply one of
 * seven filters from a horizontal list, or open a square crop frame. Three toolbar buttons open
 * the pen, filter and crop panels, and setViewVisiblity keeps at most one of them open. The
 * decoded bitmap bmp is kept as the source; a filter builds a new bitmap that only replaces what
 * the editor shows. On OK the editor's current bitmap is saved as a JPEG, its path is posted on
 * the EventBus in an HPEditorEvent, and the screen closes.
 */
package com.ralravel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.ralravel.adapter.ImageFilterChooserAdapter;
import com.ralravel.custom.customrecyclerview.WrapContentLinearLayoutManager;
import com.ralravel.event.HPEditorEvent;
import com.ralravel.painting.EditHandPainting;
import com.ralravel.painting.HandPainting;
import com.ralravel.painting.Stroke;
import com.ralravel.utils.BitmapUtils;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.GPUImageUtil;
import com.ralravel.utils.PointUtil;
import com.ralravel.utils.SDCardUtils;

import de.greenrobot.event.EventBus;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * All clicks on its toolbar, pen and action buttons arrive at the single onClick below, which
 * dispatches on the view id.
 */
public class HPEditorActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.header_title_tv)
    TextView titleTv;
    @Bind(R.id.left_tv)
    TextView backTv;

    @Bind(R.id.view_cut)
    View viewCut;
    @Bind(R.id.undo)
    Button undo;
    @Bind(R.id.pen_red)
    Button penRed;
    @Bind(R.id.pen_pink)
    Button penPink;
    @Bind(R.id.pen_yellow)
    Button penYellow;
    @Bind(R.id.pen_blue)
    Button penBlue;
    @Bind(R.id.pen_green)
    Button penGreen;
    @Bind(R.id.btn_cancel)
    Button btnCancel;

    @Bind(R.id.img_btn_pens)
    ImageButton imgBtnPens;
    @Bind(R.id.img_btn_hvl)
    ImageButton imgBtnHvl;
    @Bind(R.id.ll_pens)
    LinearLayout llPens;
    @Bind(R.id.ll_cut)
    LinearLayout llCut;
    @Bind(R.id.img_btn_cut)
    ImageButton imgBtnCut;

    @Bind(R.id.rl_opens)
    RelativeLayout rlOpens;
    @Bind(R.id.rl_hlv)
    RelativeLayout rlHlv;
    @Bind(R.id.image_filter_chooser_hlv)
    RecyclerView rcvFilterHlv;

    @Bind(R.id.editor)
    EditHandPainting editor;
    @Bind(R.id.btn_ok)
    Button btnOk;

    /**
     * Screen width in pixels, read in initView; it is both the side of the square crop overlay and
     * the crop rectangle's size in getCutRect.
     */
    private int screenWidth;
    private HandPainting hp;
    ImageFilterChooserAdapter mAdapter;
    /**
     * Bitmap decoded from the input file; it is the input for every filter and the image restored
     * by btn_cancel and by the filter at position 0.
     */
    Bitmap bmp;
    /**
     * Latest filtered copy of bmp, replaced on each filter pick other than position 0.
     */
    Bitmap bit;
    private final int resultEditImage = 102;
    /**
     * Index of the last filter picked in the list; 0 stands for the original image.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDCardUtils.verifyStoragePermissions(this);
        setContentView(R.layout.activity_editor);
        // Binding must come before initView, which reads the bound views; initView in turn creates
        // mAdapter, which bindLister needs.
        ButterKnife.bind(this);
        initView();
        bindLister();
    }

    private void bindLister() {
        // The listener receives the position of the tapped filter in the list.
        mAdapter.setOnItemClickListener(new ImageFilterChooserAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                position = postion;
                // Position 0 shows bmp directly; any other position is passed with bmp to
                // GPUImageUtil to build a filtered bitmap, e.g. position 2 asks for filter 2. In
                // both cases the adapter is then told which item to mark as current.
                if (postion == 0) {
                    editor.setImageBitmap(bmp);
                } else {
                    bit = GPUImageUtil.getBitmapGPUImage(HPEditorActivity.this, bmp, postion);
                    editor.setImageBitmap(bit);
                }
                mAdapter.setCurrentItem(postion);
            }
        });
    }

    private void setViewAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    /**
     * Gives the tapped pen its selected-style background and resets the other four to their plain
     * style, so exactly one pen looks selected after each pen tap.
     */
    private void setPointViewBackground(View view) {
        if (view == penRed)
            setPointIsSelected(penRed, R.drawable.zing_button_red_selector_style);
        else
            setPointIsSelected(penRed, R.drawable.zing_button_red_style);
        if (view == penBlue)
            setPointIsSelected(penBlue, R.drawable.zing_button_blue_selector_style);
        else
            setPointIsSelected(penBlue, R.drawable.zing_button_blue_style);
        if (view == penPink)
            setPointIsSelected(penPink, R.drawable.zing_button_pink_selector_style);
        else
            setPointIsSelected(penPink, R.drawable.zing_button_pink_style);
        if (view == penYellow)
            setPointIsSelected(penYellow, R.drawable.zing_button_yellow_selector_style);
        else
            setPointIsSelected(penYellow, R.drawable.zing_button_yellow_style);
        if (view == penGreen)
            setPointIsSelected(penGreen, R.drawable.zing_button_green_selector_style);
        else
            setPointIsSelected(penGreen, R.drawable.zing_button_green_style);
    }


    private void setPointIsSelected(View view, int resid) {
        view.setBackgroundResource(resid);
    }

    private void setViewBg(View view, int resId) {
        // Looks the drawable up through Resources and sets it as the background; setViewVisiblity
        // uses this to swap each toolbar icon between its normal and clicked image.
        view.setBackground(getResources().getDrawable(resId));
    }

    private void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This also runs when initView finished early because no image could be decoded, since the
        // editor view is bound before decoding starts.
        editor.clearBitmap();
    }

    /**
     * Seven normal filter icons; entry i pairs with entry i of FILTER_HIGHLIGHT_ICONS, and both
     * arrays are handed to the adapter together in initView.
     */
    public static final int[] FILTER_ICONS = {
            R.mipmap.release_shooting_filterstyleno1,
            R.mipmap.release_shooting_filterstyleno2,
            R.mipmap.release_shooting_filterstyleno3,
            R.mipmap.release_shooting_filterstyleno4,
            R.mipmap.release_shooting_filterstyleno5,
            R.mipmap.release_shooting_filterstyleno6,
            R.mipmap.release_shooting_filterstyleno7,
    };
    public static final int[] FILTER_HIGHLIGHT_ICONS = {
            R.mipmap.release_shooting_filterstyle1,
            R.mipmap.release_shooting_filterstyle2,
            R.mipmap.release_shooting_filterstyle3,
            R.mipmap.release_shooting_filterstyle4,
            R.mipmap.release_shooting_filterstyle5,
            R.mipmap.release_shooting_filterstyle6,
            R.mipmap.release_shooting_filterstyle7,
    };

    private void initView() {

        // The filter list scrolls horizontally, in normal rather than reversed order.
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        rcvFilterHlv.setLayoutManager(linearLayoutManager);

        // The adapter is created before the image is read, so bindLister still finds it even when
        // this method finishes the activity below.
        mAdapter = new ImageFilterChooserAdapter(this, FILTER_ICONS, FILTER_HIGHLIGHT_ICONS);
        rcvFilterHlv.setAdapter(mAdapter);
        titleTv.setText("编辑图片");
        // All three tool panels start hidden; they are opened later only through setViewVisiblity.
        setViewVisibility(rlOpens, View.GONE);
        setViewVisibility(rlHlv, View.GONE);
        setViewVisibility(llCut, View.GONE);
        Intent intent = getIntent();
        // A missing "path" extra leaves path null, which makes the FileInputStream constructor
        // throw; that exception is caught below like any other read failure.
        String path = intent.getStringExtra("path");


        // Any failure while opening or decoding is only logged, and the stream is closed in
        // finally whether or not decoding succeeded.
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            bmp = BitmapFactory.decodeStream(in);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // decodeStream returns null for data it cannot decode, and bmp also stays null after an
        // exception; in both cases the activity closes before the editor and click listeners are
        // set up.
        if (bmp == null) {
            finish();
            return;
        }
        // The painting surface is sized to the decoded bitmap's width and height in pixels.
        hp = new HandPainting(HPEditorActivity.this, bmp.getWidth(), bmp.getHeight(), Color.WHITE, Color.BLACK);
        editor.setHandPainting(hp);

        editor.setImageBitmap(bmp);
        // The crop overlay is forced to a screenWidth by screenWidth square, e.g. 1080 by 1080 on
        // a 1080-pixel-wide screen, matching the rectangle getCutRect builds; the cast requires
        // viewCut's parent to be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewCut.getLayoutParams();
        screenWidth = DisplayUtils.getScreenWidth(this);
        linearParams.width = screenWidth;
        linearParams.height = screenWidth;
        viewCut.setLayoutParams(linearParams);
        imgBtnPens.setOnClickListener(this);
        backTv.setOnClickListener(this);
        undo.setOnClickListener(this);
        penRed.setOnClickListener(this);
        penPink.setOnClickListener(this);
        penYellow.setOnClickListener(this);
        penBlue.setOnClickListener(this);
        penGreen.setOnClickListener(this);
        imgBtnHvl.setOnClickListener(this);
        imgBtnCut.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    /**
     * 获取裁剪矩形
     */
    private PointUtil.Rectangle getCutRect() {
        // In crop mode the rectangle is the screen-wide square centred vertically in the editor;
        // otherwise it is the editor's image rectangle.
        PointUtil.Rectangle rect;
        if (llCut.getVisibility() == View.VISIBLE) { //如果在裁剪模式下
            PointUtil.Point point = new PointUtil.Point();
            point.x = 0;
            // Example: editor height 1920 and screen width 1080 give y = (1920 - 1080) / 2 = 420;
            // an editor shorter than the screen width would give a negative value, which Math.max
            // turns into 0.
            point.y = Math.max(0, ((editor.getHeight() - screenWidth) / 2));
            rect = new PointUtil.Rectangle();
            rect.at = point;
            rect.width = screenWidth;
            rect.height = screenWidth;
        } else {   //不在裁剪模式下，直接返回图片范围的矩形
            rect = editor.getImageRect();
        }
        return rect;
    }

    /**
     * 返回
     */
    private void back() {
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_ok:
                try {
                    // The proportion is scaled by 100 and truncated, e.g. 0.756 gives 75; values
                    // above 1.0 give more than 100 and are capped on the next line.
                    int quality = (int) (editor.getProportion() * 100);

                    if (quality > 100) quality = 100;

                    // The file name joins a millisecond timestamp with the value
                    // PointUtil.clipping returns for the crop rectangle, the image rectangle, the
                    // bitmap size and the quality; getCutRect's result depends on whether the crop
                    // panel is open at this moment.
                    String name = "photo_" + System.currentTimeMillis() + PointUtil.clipping(
                            getCutRect(),
                            editor.getImageRect(),
                            bmp.getWidth(),
                            bmp.getHeight(),
                            quality
                    ) + ".jpg";

                    // What is saved comes from editor.getBitmap(), not from bmp.
                    Bitmap targetBmp = editor.getBitmap();
                    String filePath=BitmapUtils.saveMyBitmap(name, targetBmp);
                    HPEditorEvent hpEditorEvent=new HPEditorEvent();
                    hpEditorEvent.filePath=filePath;
                    // Subscribers to HPEditorEvent on the default EventBus receive the saved
                    // file's path, and the event is posted before the screen closes.
                    EventBus.getDefault().post(hpEditorEvent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Reached only on success; if an exception is thrown, no event is posted and the
                // screen stays open.
                finish();
                break;
            // Cancel shows the unfiltered bitmap again and passes -1 so the adapter marks no
            // filter as current.
            case R.id.btn_cancel: //取消滤镜
                editor.setImageBitmap(bmp);//恢复原图
                mAdapter.setCurrentItem(-1);
                break;
            case R.id.img_btn_pens://画笔
                // Each tool button toggles its own panel: a hidden panel is opened and the others
                // closed, while an open one closes together with the rest.
                if (rlOpens.getVisibility() == View.GONE) {
                    setViewVisiblity(imgBtnPens, true);
                } else {
                    setViewVisiblity(imgBtnPens, false);
                }
                break;
            case R.id.img_btn_hvl://滤镜
                if (rlHlv.getVisibility() == View.GONE) {
                    setViewVisiblity(imgBtnHvl, true);
                } else {
                    setViewVisiblity(imgBtnHvl, false);
                }
                break;
            case R.id.img_btn_cut://裁剪
                if (llCut.getVisibility() == View.GONE) {
                    setViewVisiblity(imgBtnCut, true);
                    // Crop mode is also switched on the editor itself, separately from showing or
                    // hiding the crop panel.
                    editor.setIsCutImg(true);
                } else {
                    setViewVisiblity(imgBtnCut, false);
                    editor.setIsCutImg(false);
                }
                break;
            case R.id.pen_red:
                // Each pen updates the button highlight first, then sets the matching stroke style
                // on the editor.
                setPointViewBackground(penRed);
                editor.setStrokeStyle(Stroke.Style.PEN_RED);
                break;
            case R.id.pen_pink:
                setPointViewBackground(penPink);
                editor.setStrokeStyle(Stroke.Style.PEN_PINK);
                break;
            case R.id.pen_yellow:
                setPointViewBackground(penYellow);
                editor.setStrokeStyle(Stroke.Style.PEN_YELLOW);
                break;
            case R.id.pen_blue:
                setPointViewBackground(penBlue);
                editor.setStrokeStyle(Stroke.Style.PEN_BLUE);
                break;
            case R.id.pen_green:
                setPointViewBackground(penGreen);
                editor.setStrokeStyle(Stroke.Style.PEN_GREEN);
                break;
            case R.id.undo://撤销
                editor.undo();
                break;
            case R.id.left_tv://返回
                back();
                break;
        }
    }


    private void setViewVisiblity(View view, boolean isClecked) {
        // Starts from a known state: all three panels hidden, every toolbar icon at its normal
        // image and drawing turned off on the editor. Only when isClecked is true is the panel
        // matching view then shown with its clicked icon, and drawing is turned back on only for
        // the pen panel.
        setViewVisibility(rlOpens, View.GONE);
        editor.setIsPointing(false);
        setViewBg(imgBtnPens, R.mipmap.release_shooting_brush);
        setViewVisibility(rlHlv, View.GONE);
        setViewBg(imgBtnHvl, R.mipmap.release_shooting_filter);
        setViewVisibility(llCut, View.GONE);
        setViewBg(imgBtnCut, R.mipmap.release_shooting_tailoring);
        if (isClecked) {
            if (view == imgBtnPens) {
                setViewVisibility(rlOpens, View.VISIBLE);
                setViewBg(imgBtnPens, R.mipmap.release_shooting_brushclick);
                editor.setIsPointing(true);
            } else if (view == imgBtnHvl) {
                setViewVisibility(rlHlv, View.VISIBLE);
                setViewBg(imgBtnHvl, R.mipmap.release_shooting_filterselected);
            } else if (view == imgBtnCut) {
                setViewVisibility(llCut, View.VISIBLE);
                setViewBg(imgBtnCut, R.mipmap.release_shooting_tailoringclick);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent counts a session for this screen between this call and the matching one in
        // onPause, so the two calls are made in pairs.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
