package com.ralravel.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 视图动画
 */
public class AnimationUtil {

    private static final long DURATION = 300;

    /**
     * 从底部滑入显示(hide 为 false)，或向底部滑出并隐藏(hide 为 true)
     */
    public static void translate(final View view, final boolean hide) {
        TranslateAnimation animation = hide
                ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1)
                : new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(DURATION);
        view.setVisibility(hide ? View.GONE : View.VISIBLE);
        view.startAnimation(animation);
    }

    /**
     * 放大后还原的一次弹跳
     */
    public static void scale(View view) {
        ScaleAnimation animation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DURATION / 2);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(1);
        view.startAnimation(animation);
    }
}
