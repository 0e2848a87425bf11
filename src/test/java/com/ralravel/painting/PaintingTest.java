/*
 * Checks the hand painting model and its editor view: conversion to and from the nano protobuf
 * HandPainting through PBModelUtils, the optional background mask, and the editor's mapping of
 * touches from view pixels to image pixels with undo. The stroke helper builds strokes from flat
 * coordinate pairs, and each test makes its own HandPainting from Robolectric's application
 * context, so the tests share nothing.
 */
package com.ralravel.painting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PaintingTest {

    /**
     * Robolectric's application context, passed to the models, the converters and the editor view
     * alike.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Coordinates come as x, y pairs: stroke(style, 10, 10, 40, 50) passes (10, 10) and then (40,
     * 50); an odd count reads one past the end of the array and throws.
     */
    private static Stroke stroke(Stroke.Style style, float... xy) {
        Stroke s = new Stroke(style);
        for (int i = 0; i < xy.length; i += 2) {
            s.pass(xy[i], xy[i + 1]);
        }
        return s;
    }

    /** A painting goes to the protobuf form in millimetres and comes back at the same pixels. */
    @Test
    public void paintingRoundTripsThroughProtobuf() throws Exception {
        HandPainting hp = new HandPainting(context, Color.WHITE, Color.BLUE);
        // Three points in the first stroke and a single point in the second, so both a line and a
        // lone dot have to survive the trip.
        hp.push(stroke(Stroke.Style.PEN_GREEN, 10, 10, 40, 50, 80, 20));
        hp.push(stroke(Stroke.Style.PEN_RED, 5, 5));

        // The last argument true asks for the mask to be included; the next test compares true and
        // false on a masked painting.
        byte[] bytes = MessageNano.toByteArray(PBModelUtils.host2pb(context, hp, true));
        HandPainting back = PBModelUtils.pb2host(context,
                com.ralravel.trip.model.protobuf.composite.nano.HandPainting.parseFrom(bytes), null);

        assertEquals(Color.WHITE, back.getBackgroundColor());
        assertEquals(Color.BLUE, back.getStrokeColor());
        List<Stroke> strokes = back.getStrokes();
        assertEquals(2, strokes.size());
        assertEquals(Stroke.Style.PEN_GREEN, strokes.get(0).style);
        List<PointF> points = strokes.get(0).getPoints();
        assertEquals(3, points.size());
        // The middle point is compared with half a pixel of tolerance, because the coordinates
        // pass through another unit and back rather than travelling as pixels.
        assertEquals(40f, points.get(1).x, 0.5f);
        assertEquals(50f, points.get(1).y, 0.5f);
        assertEquals(1, strokes.get(1).getPoints().size());
    }

    /** A masked painting keeps the mask only when asked, and then drops its own background colour. */
    @Test
    public void maskTravelsOnlyWhenIncluded() throws Exception {
        HandPaintingMask mask = new HandPaintingMask(context);
        mask.push(stroke(Stroke.Style.PEN_BLUE, 1, 1, 30, 30));
        // Built on a mask instead of a background colour, the painting has no colour of its own to
        // write, which the hasBackgroundColor check below depends on.
        HandPainting hp = new HandPainting(context, mask, Color.RED);
        hp.push(stroke(Stroke.Style.PEN_PINK, 50, 50));

        com.ralravel.trip.model.protobuf.composite.nano.HandPainting with = PBModelUtils.host2pb(context, hp, true);
        // The same painting is converted twice and the two results differ only in whether the mask
        // went along.
        com.ralravel.trip.model.protobuf.composite.nano.HandPainting without = PBModelUtils.host2pb(context, hp, false);

        assertFalse(with.hasBackgroundColor());
        assertNotNull(with.backgroundMask);
        assertNull(without.backgroundMask);
        HandPainting back = PBModelUtils.pb2host(context,
                com.ralravel.trip.model.protobuf.composite.nano.HandPainting.parseFrom(MessageNano.toByteArray(with)), null);
        assertNotNull(back.backgroundMask);
        // The restored mask reads black as its background although the test never set one; this
        // assertion pins that default.
        assertEquals(Color.BLACK, back.backgroundMask.getBackgroundColor());
        assertEquals(1, back.backgroundMask.getStrokes().size());
        assertEquals(1, back.getStrokes().size());
    }

    /** Drawing on the editor records strokes in image pixels, whatever the display scale; undo drops the last. */
    @Test
    public void editorDrawsInImageCoordinatesAndUndoes() {
        EditHandPainting editor = new EditHandPainting(context);
        // A 100 by 100 image in a 200 by 300 view: the width limits the scale to 200 / 100 = 2,
        // the scaled image is 200 high, and (300 - 200) / 2 = 50 centres it vertically.
        HandPainting hp = new HandPainting(context, 100, 100, Color.WHITE, Color.BLACK);
        editor.setHandPainting(hp);
        editor.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // Measuring and laying out by hand gives the view a real size, which the scale and the
        // image rect are computed from.
        editor.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        editor.layout(0, 0, 200, 300);

        // Not in pen mode: touches draw nothing.
        editor.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 70, 0));
        assertTrue(hp.getStrokes().isEmpty());

        editor.setIsPointing(true);
        editor.setStrokeStyle(Stroke.Style.PEN_YELLOW);
        // With the scale 2 and the image rect starting at y 50, the touch at (20, 70) maps to (20
        // / 2, (70 - 50) / 2) = (10, 10), and the move to (60, 110) maps to (30, 30).
        editor.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 70, 0));
        editor.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 110, 0));
        editor.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 60, 110, 0));

        // The proportion is view pixels per image pixel, the 2 worked out above.
        assertEquals(2f, editor.getProportion(), 0.001f);
        assertEquals(50, editor.getImageRect().at.y);
        assertEquals(1, hp.getStrokes().size());
        List<PointF> points = hp.getStrokes().get(0).getPoints();
        assertEquals(new PointF(10, 10), points.get(0));
        assertEquals(new PointF(30, 30), points.get(1));
        assertEquals(Stroke.Style.PEN_YELLOW, hp.getStrokes().get(0).style);
        // The bitmap the editor hands out is at image size, 100 wide, not at the 200 pixels it was
        // shown at.
        assertEquals(100, editor.getBitmap().getWidth());

        // Undo takes off the last stroke and its entry in the width list together, so both lists
        // end empty.
        editor.undo();
        assertTrue(hp.getStrokes().isEmpty());
        assertTrue(hp.getWidthList().isEmpty());
    }
}
