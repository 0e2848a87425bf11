/*
 * Tests two dialogs built on a bare Activity. SjcDialog's grid hands the tapped entry to its
 * listener and closes. CustomDatePicker's confirm button hands back a time held between its start
 * and end, formatted with or without hours and minutes. The tests find views by walking the
 * dialog's decor view tree with findGrid and findPickerRoot, not by id.
 */
package com.dranevo.env.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.dranevo.env.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * 选择框：省份简称网格回传所点的简称；日期选择只能在给定范围内，按是否选时分回传格式
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetsTest {

    @Test
    public void provinceGridReturnsTheTappedAbbreviationAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The list order sets the grid positions: 皖 at 0, 京 at 1, 沪 at 2.
        SjcDialog dialog = new SjcDialog(activity, R.style.BaseDialogStyle, Arrays.asList("皖", "京", "沪"));
        dialog.show();
        final String[] got = {null};
        dialog.setVlifeOnClickListener(new SjcDialog.VlifeOnClickListener() {
            @Override
            public void getSelectValue(String value) {
                got[0] = value;
            }
        });
        GridView grid = findGrid((ViewGroup) dialog.getWindow().getDecorView());
        // The click names position 1, so 京 is chosen. The view passed in is made fresh by the
        // adapter for that position.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertEquals("京", got[0]);
        // Choosing an entry also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first walk that returns the first GridView found under group, or null if there is
     * none.
     */
    private GridView findGrid(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof GridView) {
                return (GridView) v;
            }
            if (v instanceof ViewGroup) {
                GridView g = findGrid((ViewGroup) v);
                if (g != null) {
                    return g;
                }
            }
        }
        return null;
    }

    @Test
    public void datePickerKeepsTheChoiceInsideItsRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] got = {null};
        CustomDatePicker picker = new CustomDatePicker(activity, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                got[0] = time;
            }
        }, "2020-03-10 08:30", "2021-01-01 00:00");
        // With true, the result carries hours and minutes as "yyyy-MM-dd HH:mm". The last case
        // switches this off and gets only the date.
        picker.showSpecificTime(true);
        // 早于起点时定位到起点，确定即回传起点
        picker.show("2019-01-01 00:00");
        // getLatestDialog fetches the dialog that show() just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout root = (LinearLayout) findPickerRoot((ViewGroup) dialog.getWindow().getDecorView());
        // The root's first child is the title row, and its child at index 2 is clicked as the
        // confirm button.
        LinearLayout title = (LinearLayout) root.getChildAt(0);
        title.getChildAt(2).performClick();
        assertEquals("2020-03-10 08:30", got[0]);

        // 滚到范围外的年月日，回传终点
        picker.show("2020-12-31 23:00");
        // The second row holds the wheels: year at index 0, month at index 1.
        LinearLayout wheels = (LinearLayout) root.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(2021);
        ((NumberPicker) wheels.getChildAt(1)).setValue(6);
        // Year 2021 and month 6 lie past the end of 2021-01-01 00:00, so the end is returned.
        title.getChildAt(2).performClick();
        assertEquals("2021-01-01 00:00", got[0]);

        // 不选时分时只回传日期
        picker.showSpecificTime(false);
        // 2020-05-06 is inside the range, so the date comes back unchanged, without its time.
        picker.show("2020-05-06 10:20");
        title.getChildAt(2).performClick();
        assertEquals("2020-05-06", got[0]);
    }

    /** 找到日期框的根：含标题行和滚轮行的竖直LinearLayout */
    private View findPickerRoot(ViewGroup group) {
        // Same depth-first walk as findGrid, matched by shape: a LinearLayout with two children
        // whose second is a LinearLayout starting with a NumberPicker.
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof LinearLayout && ((LinearLayout) v).getChildCount() == 2
                    && ((LinearLayout) v).getChildAt(1) instanceof LinearLayout
                    && ((LinearLayout) ((LinearLayout) v).getChildAt(1)).getChildAt(0) instanceof NumberPicker) {
                return v;
            }
            if (v instanceof ViewGroup) {
                View g = findPickerRoot((ViewGroup) v);
                if (g != null) {
                    return g;
                }
            }
        }
        return null;
    }
}
