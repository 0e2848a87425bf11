/*
 * Converts between HandPainting objects and their protobuf nano messages. A painting maps to a
 * message holding colours and a stroke array, with a background mask stored as a nested message of
 * the same type. Each stroke carries its style ordinal and points. Point coordinates pass through
 * DisplayUtils and are stored as integers scaled by 100, so host2pb and pb2host invert each other
 * only up to that truncation.
 */
package com.ralravel.painting;

import android.content.Context;
import android.graphics.PointF;

import com.ralravel.model.protobuf.composite.nano.Point;
import com.ralravel.utils.DisplayUtils;

import java.util.List;

public final class PBModelUtils {
	/**
	 * A px2mm result of 12.345 is stored as (int) 1234.5 = 1234. On reading, 1234 * 0.01 = 12.34
	 * goes to mm2px, so fractions below 0.01 are lost.
	 */
	private static final float TO_PB_MULTIPLE = 100.0f;
	private static final float FROM_PB_MULTIPLE = 0.01f;

	private PBModelUtils() {
	};

	public static com.ralravel.trip.model.protobuf.composite.nano.HandPainting host2pb(
			Context context, HandPainting hp, boolean includeMask) {
		if (hp == null)
			return null;

		com.ralravel.trip.model.protobuf.composite.nano.HandPainting pb_hp = new com.ralravel.trip.model.protobuf.composite.nano.HandPainting();
		// With a mask, its colours and strokes go into backgroundMask and no background colour is
		// set. When includeMask is false, neither is written.
		if (hp.backgroundMask != null) {
			if (includeMask)
				pb_hp.backgroundMask = host2pb(context, hp.backgroundMask);
		} else {
			pb_hp.setBackgroundColor(hp.getBackgroundColor());
		}
		host2pb(context, hp, pb_hp);
		return pb_hp;
	}

	private static void host2pb(Context context, AbstractHandPainting hp,
			com.ralravel.trip.model.protobuf.composite.nano.HandPainting pb_hp) {
		pb_hp.setStrokeColor(hp.getStrokeColor());
		List<Stroke> strokes = hp.getStrokes();
		pb_hp.strokes = new com.ralravel.model.protobuf.composite.nano.Stroke[strokes
				.size()];
		for (int i = 0; i < strokes.size(); ++i) {
			pb_hp.strokes[i] = host2pb(context, strokes.get(i));
		}
	}

	public static com.ralravel.trip.model.protobuf.composite.nano.HandPainting host2pb(
			Context context, HandPaintingMask backgroundMask) {
		if (backgroundMask == null)
			return null;

		com.ralravel.trip.model.protobuf.composite.nano.HandPainting pb_hp = new com.ralravel.trip.model.protobuf.composite.nano.HandPainting();
		pb_hp.setBackgroundColor(backgroundMask.getBackgroundColor());
		host2pb(context, backgroundMask, pb_hp);

		return pb_hp;
	}

	private static com.ralravel.model.protobuf.composite.nano.Stroke host2pb(
			Context context, Stroke stroke) {
		com.ralravel.model.protobuf.composite.nano.Stroke pb_stroke = new com.ralravel.model.protobuf.composite.nano.Stroke();
		// Style is stored as the enum ordinal, so the order of Stroke.Style constants defines what
		// stored values mean.
		pb_stroke.setStyle(stroke.style.ordinal());

		List<PointF> points = stroke.getPoints();
		pb_stroke.points = new com.ralravel.model.protobuf.composite.nano.Point[points
				.size()];
		for (int i = 0; i < points.size(); ++i) {
			com.ralravel.model.protobuf.composite.nano.Point p = new com.ralravel.model.protobuf.composite.nano.Point();
			pb_stroke.points[i] = p;
			p.setX((int) (DisplayUtils.px2mm(context, points.get(i).x) * TO_PB_MULTIPLE));
			p.setY((int) (DisplayUtils.px2mm(context, points.get(i).y) * TO_PB_MULTIPLE));
		}

		return pb_stroke;
	}

	public static HandPainting pb2host(Context context,
			com.ralravel.trip.model.protobuf.composite.nano.HandPainting pb_hp,
			HandPaintingMask backgroundMask) {
		if (pb_hp == null)
			return null;

		HandPainting hp;
		// A mask passed in takes precedence over one stored in the message; the stored background
		// colour is used only when both are absent.
		if (backgroundMask != null) {
			hp = new HandPainting(context, backgroundMask, pb_hp.getStrokeColor());
		} else if (pb_hp.backgroundMask != null) {
			hp = new HandPainting(context, pb2host(context,
					pb_hp.backgroundMask), pb_hp.getStrokeColor());
		} else {
			hp = new HandPainting(context, pb_hp.getBackgroundColor(),
					pb_hp.getStrokeColor());
		}
		pb2host(context, pb_hp, hp);
		return hp;
	}

	public static HandPaintingMask pb2host(Context context,
			com.ralravel.trip.model.protobuf.composite.nano.HandPainting pb_hp) {
		if (pb_hp == null)
			return null;

		HandPaintingMask hp;
		hp = new HandPaintingMask(context, pb_hp.getBackgroundColor(),
				pb_hp.getStrokeColor());
		// Cast so the strokes go into the mask itself, not into a new painting over it.
		pb2host(context, pb_hp, (AbstractHandPainting) hp);
		return hp;
	}

	private static void pb2host(Context context,
			com.ralravel.trip.model.protobuf.composite.nano.HandPainting pb_hp,
			AbstractHandPainting handPainting) {
		com.ralravel.model.protobuf.composite.nano.Stroke[] strokes = pb_hp.strokes;
		// A null stroke array leaves the painting without strokes instead of failing; strokes are
		// pushed in stored order.
		if (strokes != null) {
			for (int i = 0; i < strokes.length; ++i)
				handPainting.push(pb2host(context, strokes[i]));
		}
	}

	private static Stroke pb2host(Context context,
			com.ralravel.model.protobuf.composite.nano.Stroke stroke) {
		// A stored style outside the enum's range throws ArrayIndexOutOfBoundsException.
		Stroke s = new Stroke(Stroke.Style.values()[stroke.getStyle()]);
		Point[] points = stroke.points;
		if (points != null) {
			for (int i = 0; i < points.length; ++i) {
				s.pass(
						DisplayUtils.mm2px(context, points[i].getX()
								* FROM_PB_MULTIPLE),
						DisplayUtils.mm2px(context, points[i].getY()
								* FROM_PB_MULTIPLE));
			}
		}
		return s;
	}
}
