/*
 * Robolectric tests of picture picking, built on Bimp's static state: drr holds the picked
 * LocalImage paths, bmp the decoded bitmaps, and max is kept equal to the number of bitmaps in
 * bmp. setUp resets that state before each test; helpers write real PNG files into a temporary
 * folder and add their paths to drr. The tests then check the grid adapter's cell count up to its
 * limit, the reduction and copying of a large image, and deletion on PhotoActivity.
 */
package com.dorvator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dranevo.env.Wait;
import com.dranevo.env.interactivejs.bean.LocalImage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 选图：Bimp记住选中的图片，SGridAdapter显示它们和“添加”格，PhotoActivity看图、删图
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PicturePickTest {
    /**
     * Each test gets a fresh directory deleted afterwards; newFile fails on an existing name, so
     * each size is written at most once per test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Bimp's fields are static, so without this reset state from an earlier test would leak
        // in.
        Bimp.initBimp();
    }

    private String writePng(int w, int h) throws Exception {
        File f = tmp.newFile("p" + w + "x" + h + ".png");
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(f);
        // A blank bitmap saved losslessly; the quality value is ignored for PNG.
        bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return f.getPath();
    }

    private void pick(String path) {
        LocalImage li = new LocalImage();
        li.imgData = path;
        // Only the path is added here; turning it into a bitmap in bmp is left to the code under
        // test.
        Bimp.drr.add(li);
    }

    @Test
    public void gridShowsPickedImagesAndTheAddCellUntilTheLimit() throws Exception {
        ActivityController<android.app.Activity> ac = Robolectric.buildActivity(android.app.Activity.class).setup();
        FrameLayout host = new FrameLayout(ac.get());
        // The second argument, 3, is the cell limit the assertions below rely on; with nothing
        // picked, only the add cell shows.
        SGridAdapter adapter = new SGridAdapter(ac.get(), 3);
        assertEquals("only the add cell", 1, adapter.getCount());
        pick(writePng(40, 30));
        pick(writePng(20, 20));
        // update1 decodes the new paths, and the wait steps the looper until max catches up with
        // drr.size().
        adapter.update1();
        Wait.waitFor("the picked images read", () -> Bimp.max >= Bimp.drr.size());
        // A short real sleep and one more looper idle let any message posted after max changed
        // reach the adapter before counting.
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        assertEquals(2, Bimp.drr.size());
        assertEquals(2, Bimp.bmp.size());
        assertEquals(2, Bimp.max);
        // Two images plus the add cell make 3.
        assertEquals("two images and the add cell", 3, adapter.getCount());
        pick(writePng(10, 10));
        adapter.update1();
        Wait.waitFor("the picked image read", () -> Bimp.max >= Bimp.drr.size());
        // Three picked images reach the limit of 3, so the add cell is dropped and the count stays
        // 3.
        assertEquals("limit reached: no add cell", 3, adapter.getCount());
        View v = adapter.getView(0, null, host);
        // A cell made without a convertView must already carry a positive height in its layout
        // params.
        assertTrue(v.getLayoutParams().height > 0);
    }

    @Test
    public void largeImageIsReducedAndCopiedWithoutTouchingTheOriginal() throws Exception {
        String path = writePng(3000, 2000);
        long before = new File(path).length();
        // 3000x2000 must fit within 1000x1000 with the same integer factor on both sides, e.g.
        // 750x500 gives 4 and 4.
        Bitmap bm = Bimp.revitionImageSize(path);
        assertTrue(bm.getWidth() <= 1000 && bm.getHeight() <= 1000);
        assertEquals(3000 / bm.getWidth(), 2000 / bm.getHeight());

        // The copy goes under FileUtils.SDPATH and may not exceed 5 times 100 KiB, that is 512000
        // bytes.
        String copy = Bimp.getCopyOldToNewFile(path, 5);
        assertFalse(copy.equals(path));
        assertTrue(copy.startsWith(FileUtils.SDPATH));
        assertTrue(new File(copy).length() <= 5 * 100 * 1024);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(copy, o);
        // The copy has the reduced bitmap's width, and the original file keeps its length.
        assertEquals(bm.getWidth(), o.outWidth);
        assertEquals(before, new File(path).length());

        // deleteDir removes everything under SDPATH, this copy included.
        FileUtils.deleteDir();
        assertFalse(new File(copy).exists());
    }

    @Test
    public void photoScreenDeletesTheShownImageAndClosesWhenNoneLeft() throws Exception {
        // Each image is added as the adapter's decoding leaves it: path to drr, bitmap to bmp, and
        // max raised by one.
        for (String p : new String[]{writePng(10, 10), writePng(12, 12)}) {
            pick(p);
            Bimp.bmp.add(Bimp.revitionImageSize(p));
            Bimp.max++;
        }
        Intent intent = new Intent().putExtra("ID", 1);
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup frame = (ViewGroup) root.getChildAt(0);
        // The delete control is found by position, the third child of the root frame, so moving it
        // in the layout breaks this lookup.
        View delete = frame.getChildAt(2);
        delete.performClick();
        // One delete shrinks bmp, drr and max together.
        assertEquals(1, Bimp.bmp.size());
        assertEquals(1, Bimp.drr.size());
        assertEquals(1, Bimp.max);
        // One image remains, so the screen stays open; deleting the last one finishes it.
        assertFalse(activity.isFinishing());
        delete.performClick();
        assertEquals(0, Bimp.bmp.size());
        assertTrue(activity.isFinishing());
    }
}
