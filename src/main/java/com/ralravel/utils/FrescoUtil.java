package com.ralravel.utils;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dranevo.env.R;
import com.dranevo.env.utils.DensityUtil;

/**
 * Helpers that bind Fresco controllers to a SimpleDraweeView. Several loaders record the final URI
 * in the view tag zing_channel_sense_tag_key, and isequals reads that tag to skip reloading the
 * same image.
 */
public class FrescoUtil{

    /**
     * 加载gif图片，可设置是否自动播放
     */
    public static void loadGifUrlWithProgress(SimpleDraweeView simpleDraweeView, String url, boolean autoPlayAnimations) {
        DraweeController placeHolderDraweeController  = Fresco.newDraweeControllerBuilder().setUri(url).setAutoPlayAnimations(autoPlayAnimations).build();
        simpleDraweeView.setController(placeHolderDraweeController);

    }
    /**加载网络图片*/
    public static void loadUrl(Context context, SimpleDraweeView simpleDraweeView, String url) {
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setPlaceholderImage(R.mipmap.zing_default_img)
                .setFadeDuration(1000)//设置渐进式显示图片时间
                .build();

        // Passing the view's current controller lets Fresco reuse it instead of allocating a new
        // one. Tap-to-retry lets the user restart a failed load.
        DraweeController placeHolderDraweeController  = Fresco.newDraweeControllerBuilder().setUri(url).setTapToRetryEnabled(true).setOldController(simpleDraweeView.getController()).build();
        simpleDraweeView.setController(placeHolderDraweeController);
        // The placeholder and the 1000 ms fade come from this hierarchy, which replaces whatever
        // hierarchy the view had.
        simpleDraweeView.setHierarchy(hierarchy);
    }
    /**加载本地图片*/
    public static void loadLocalUrl2(SimpleDraweeView simpleDraweeView, int resid) {
        //帧动画也可以通过设置一张gif图片来播放
        DraweeController placeHolderDraweeController  = Fresco.newDraweeControllerBuilder()
                .setUri("res:// /" + resid)
                .setOldController(simpleDraweeView.getController())
                .setAutoPlayAnimations(false)
                .build();
        simpleDraweeView.setController(placeHolderDraweeController);
    }


    public static void loadHeadUrl(final SimpleDraweeView simpleDraweeView, String url, final int choice) {
        // On failure, choice 1 shows the red background and 2 shows the blue one. Any other value
        // leaves the view in its failure state.
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                if(choice == 1){
                    FrescoUtil.loadLocalUrl(simpleDraweeView,R.mipmap.zing_channel_create_type_redbg);
                }else if(choice == 2){
                    FrescoUtil.loadLocalUrl(simpleDraweeView,R.mipmap.zing_channel_create_type_bluebg);
                }
            }

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
            }
        };
        DraweeController placeHolderDraweeController = Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setTapToRetryEnabled(true)
                .setOldController(simpleDraweeView.getController())
                .setControllerListener(controllerListener)
                .build();
        simpleDraweeView.setController(placeHolderDraweeController);
    }

    public static void loadLocalUrl(final SimpleDraweeView simpleDraweeView, final String resid) {

        // Skips the request when the view's tag already holds this same string, so rebinding a
        // view to its current image does not restart the load.
        if(!isequals(resid,simpleDraweeView)){

            ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);

                    int height=imageInfo.getHeight();
                    int width=imageInfo.getWidth();
                    // The tag is written only once the final image is set. A load still in flight,
                    // or one that failed, does not block a later request for the same URI.
                    simpleDraweeView.setTag(R.string.zing_channel_sense_tag_key,resid);
                }
            };

            DraweeController placeHolderDraweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(resid)
                    .setOldController(simpleDraweeView.getController())
                    .setAutoPlayAnimations(true)
                    .setControllerListener(controllerListener)
                    .build();
            simpleDraweeView.setController(placeHolderDraweeController);
        }
    }

    public static void loadLocalUrl(SimpleDraweeView simpleDraweeView, int resid) {
        //帧动画也可以通过设置一张gif图片来播放
        DraweeController placeHolderDraweeController  = Fresco.newDraweeControllerBuilder()
                .setUri("res:// /" + resid)
                .setOldController(simpleDraweeView.getController())
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(placeHolderDraweeController);
    }

    /**
     * 带进度的下载图片
     */
    public static void loadUrlWithProgress2(Context context, final SimpleDraweeView simpleDraweeView, final String url, boolean canZoom,int win,int hin) {
        // Halve the requested size, then convert dp to px. A win of 200 gives 100 dp, which is 200
        // px at density 2. Odd values round down, so 201 also gives 100.
        int win2=win/2;
        int hin2=hin/2;
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(DensityUtil.dip2px(context,win2), DensityUtil.dip2px(context, hin2)))
                .build();


        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setPlaceholderImage(R.mipmap.zing_channel_sense_loading_loading)
                .setProgressBarImage(new ProgressBarDrawable())
                .build();


        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                // Records the URL for isequals, although this method never checks the tag itself.
                simpleDraweeView.setTag(R.string.zing_channel_sense_tag_key,url);
            }
        };


        DraweeController placeHolderDraweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setTapToRetryEnabled(true)
                .setOldController(simpleDraweeView.getController())
                .setControllerListener(controllerListener)
                .build();
        simpleDraweeView.setController(placeHolderDraweeController);
        simpleDraweeView.setHierarchy(hierarchy);
    }
    /**
     * True only when resid is non-empty and equals the tag's string form. A missing tag becomes
     * the text "null" through concatenation, so the empty check does not catch it.
     */
    public static boolean isequals(String resid, SimpleDraweeView simpleDraweeView) {
        if(TextUtils.isEmpty(resid)||TextUtils.isEmpty(simpleDraweeView.getTag(R.string.zing_channel_sense_tag_key)+"")){
            return false;
        }
        return resid.equals(simpleDraweeView.getTag(R.string.zing_channel_sense_tag_key)+"");
    }
    /**
     * 带进度的下载图片
     */
    public static void loadUrlWithProgress(Context context, final SimpleDraweeView simpleDraweeView, final String url, boolean canZoom, int win, int hin) {
        int win2=win/2;
        int hin2=hin/2;
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(DensityUtil.dip2px(context,win2), DensityUtil.dip2px(context, hin2)))
                .build();

        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());
        // The cast requires the drawable resource to be an animation list. Any other drawable type
        // throws ClassCastException here.
        AnimationDrawable loadingDraw= (AnimationDrawable) context.getResources().getDrawable(R.drawable.zingchanel_loading_animation);
        GenericDraweeHierarchy hierarchy = builder
                .setPlaceholderImage(loadingDraw)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build();


        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                simpleDraweeView.setTag(R.string.zing_channel_sense_tag_key,url);
            }
        };


        DraweeController placeHolderDraweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setTapToRetryEnabled(true)
                .setOldController(simpleDraweeView.getController())
                .setControllerListener(controllerListener)
                .build();
        simpleDraweeView.setController(placeHolderDraweeController);
        simpleDraweeView.setHierarchy(hierarchy);
        // An AnimationDrawable shows only its first frame until it is started, so this call comes
        // after the drawable is placed in the hierarchy.
        loadingDraw.start();
    }

    public static void loadHeadUrl1(Context context, final SimpleDraweeView simpleDraweeView, final String url, final int type,int win,int hin) {

        // The same skip-if-tagged check as loadLocalUrl(String), keyed on the network URL.
        if(!isequals(url,simpleDraweeView)){
            int win2 = win / 2;
            int hin2 = hin / 2;
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url))
                    .setResizeOptions(new ResizeOptions(DensityUtil.dip2px(context,win2), DensityUtil.dip2px(context, hin2)))
                    .build();


            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                    .setPlaceholderImage(R.mipmap.zing_channel_sense_loading_loading)
                    .build();



            ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFailure(String id, Throwable throwable) {
                    super.onFailure(id, throwable);
                    // Falls back to a local background chosen by type, as loadHeadUrl does.
                    if(type == 1){
                        FrescoUtil.loadLocalUrl(simpleDraweeView,R.mipmap.zing_channel_create_type_redbg);
                    }else if(type == 2){
                        FrescoUtil.loadLocalUrl(simpleDraweeView,R.mipmap.zing_channel_create_type_bluebg);
                    }
                }

                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    simpleDraweeView.setTag(R.string.zing_channel_sense_tag_key,url);
                }
            };


            DraweeController placeHolderDraweeController = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setTapToRetryEnabled(true)
                    .setOldController(simpleDraweeView.getController())
                    .setControllerListener(controllerListener)
                    .build();
            simpleDraweeView.setController(placeHolderDraweeController);
            simpleDraweeView.setHierarchy(hierarchy);
        }
    }

    public static void loadLocalUrlSetWH(Context context,int width,int height, SimpleDraweeView simpleDraweeView, final RelativeLayout r_shiftbg, String resid) {
        final int width2 = width/2;
        final int height2 = height/2;

        Uri   uri   = Uri.parse(resid);

        // Unlike the other loaders, width and height are halved but not converted from dp, so
        // ResizeOptions receives them as pixels.
        ImageRequest   request   = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(width2,height2)).build();

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setOldController(simpleDraweeView.getController()).setImageRequest(request);

        DraweeController   controller   = controllerBuilder.build();

        simpleDraweeView.setController(controller);
    }
}
