package com.ralravel.custom.loadhelp;

import android.content.Context;
import android.view.View;

/**
 * <pre>
 *     desc  : 视图替换接口
 * </pre>
 */
public interface IReplaceViewHelper {


    Context getContext();

    View getView();

    /**
     * 显示覆盖布局
     *
     * @param layout 覆盖布局
     */
    void showLayout(View layout);

    /**
     * 显示覆盖布局
     *
     * @param layoutResId 覆盖布局
     */
    void showLayout(int layoutResId);

    /**
     * 显示原始视图
     */
    void dismissView();

    /**
     * 获得当前正在显示的布局
     *
     * @return 当前显示布局
     */
    View getCurrentLayout();

    /**
     * Inflates a layout for showLayout(View), so callers can fill its views before it is shown.
     */
    View inflate(int layoutResId);

}
