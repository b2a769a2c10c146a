/*
 * Tests MaterialButtonHelper on a real MaterialButton. updateBackground sets a RippleDrawable as
 * the button's background; its first layer is an InsetDrawable around a LayerDrawable that holds a
 * surface shape under the background shape, and its mask layer is the helper's mask. build sets
 * every field that this layering reads and then calls updateBackground once. The tests check the
 * tint and stroke each shape gets and what a disabled button draws. They also check how a new
 * shape model, new vertical insets and a changed stroke reach the layers, and that nothing exists
 * before the first build.
 */
package button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.imeitools.pdf.MaintActivity;
import com.imeitools.pdf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import shape.MaterialShapeDrawable;
import shape.ShapeAppearanceModel;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonHelperTest {
    /**
     * MaintActivity provides a themed context, and its onCreate initializes AppState.
     */
    private final Activity activity = Robolectric.buildActivity(MaintActivity.class).setup().get();
    private final MaterialButton button = new MaterialButton(activity);
    /**
     * The corner size of 8 is the radius that every rounded rect reports in the draw test.
     */
    private final MaterialButtonHelper helper = new MaterialButtonHelper(button, new ShapeAppearanceModel(8f));
    /**
     * The first entry matches only a disabled state and the empty entry matches any state, so a
     * disabled button resolves to grey and any other state to blue.
     */
    private final ColorStateList tint = new ColorStateList(
            new int[][] {{-android.R.attr.state_enabled}, {}}, new int[] {Color.GRAY, Color.BLUE});

    /**
     * false selects the background shape and true the surface shape beneath it, as the layer order
     * checked below shows.
     */
    private MaterialShapeDrawable background() {
        return helper.getMaterialShapeDrawable(false);
    }

    private MaterialShapeDrawable surface() {
        return helper.getMaterialShapeDrawable(true);
    }

    /**
     * Each side gets a different inset so that a swapped side shows up; useSurfaceColor gives the
     * surface layer a stroke in the surface colour.
     */
    private void build() {
        helper.insetLeft = 1;
        helper.insetTop = 2;
        helper.insetRight = 3;
        helper.insetBottom = 4;
        helper.strokeWidth = 2;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.backgroundTint = tint;
        helper.tintMode = PorterDuff.Mode.MULTIPLY;
        helper.useSurfaceColor = true;
        helper.updateBackground();
    }

    @Test
    public void updateBackgroundInstallsRippleOverInsetShapeLayers() {
        // Until updateBackground runs, no shape or mask exists, so both getters return null.
        assertNull(background());
        assertNull(helper.getMaskDrawable());
        build();

        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        InsetDrawable inset = (InsetDrawable) ripple.getDrawable(0);
        Rect insets = new Rect();
        inset.getPadding(insets);
        // The InsetDrawable's padding is its insets plus the padding of the drawable inside it,
        // which here adds nothing: left 1, top 2, right 3 and bottom 4, as build set them.
        assertEquals(new Rect(1, 2, 3, 4), insets);
        LayerDrawable shapes = (LayerDrawable) inset.getDrawable();
        // The surface shape is layer 0, so it is drawn first, under the background shape in layer
        // 1.
        assertSame(shapes.getDrawable(0), surface());
        assertSame(shapes.getDrawable(1), background());
        // The mask is both the ripple's android.R.id.mask layer and the helper's rippleMask field.
        assertSame(ripple.findDrawableByLayerId(android.R.id.mask), helper.getMaskDrawable());
        assertSame(helper.rippleMask, helper.getMaskDrawable());

        assertSame(tint, background().drawableState.tintList);
        assertEquals(PorterDuff.Mode.MULTIPLY, background().drawableState.tintMode);
        assertEquals(2f, background().drawableState.strokeWidth, 0f);
        assertEquals(Color.RED, background().drawableState.strokeColor.getDefaultColor());
        // The surface shape is stroked in the theme's surface colour, at the same width as the
        // background's stroke.
        assertEquals(activity.getColor(R.color.surface), surface().drawableState.strokeColor.getDefaultColor());
        assertEquals(2f, surface().drawableState.strokeWidth, 0f);
    }

    @Test
    public void buttonDrawsTheShapeInItsTintForItsState() {
        build();
        button.setEnabled(false);
        // Bounds of 100 by 40, less insets of 1, 2, 3 and 4, give a shape rectangle from 1,2 to
        // 97,36.
        button.layout(0, 0, 100, 40);
        List<String> calls = new ArrayList<>();
        // The canvas records each rounded rect with its radius, paint style and colour, and
        // whether the paint's colour filter is grey in MULTIPLY mode.
        button.draw(new Canvas() {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                calls.add(rect + " " + rx + " " + paint.getStyle() + " " + Integer.toHexString(paint.getColor())
                        + " " + new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY).equals(paint.getColorFilter()));
            }
        });
        // The surface is drawn first: a fill with no tint filter, then a stroke inset by half of
        // width 2 to 2,3 to 96,35. The background follows, with a fill through the grey MULTIPLY
        // filter and a red stroke. Both fills print white because the tint is carried by the
        // filter, not by the paint colour.
        assertEquals(List.of(
                "RectF(1.0, 2.0, 97.0, 36.0) 8.0 FILL ffffffff false",
                "RectF(2.0, 3.0, 96.0, 35.0) 8.0 STROKE ffffffff false",
                "RectF(1.0, 2.0, 97.0, 36.0) 8.0 FILL ffffffff true",
                "RectF(2.0, 3.0, 96.0, 35.0) 8.0 STROKE ffff0000 false"), calls);
    }

    @Test
    public void setShapeAppearanceModelReachesAllThreeLayers() {
        // A model set before any layer exists must not fail; only the model set after build is
        // checked below.
        helper.setShapeAppearanceModel(new ShapeAppearanceModel(1f));
        build();
        ShapeAppearanceModel round = new ShapeAppearanceModel(20f);
        helper.setShapeAppearanceModel(round);
        assertSame(round, background().drawableState.shapeAppearance);
        assertSame(round, surface().drawableState.shapeAppearance);
        // The mask is cast to MaterialShapeDrawable, so this test expects the helper's mask to be
        // one.
        assertSame(round, ((MaterialShapeDrawable) helper.getMaskDrawable()).drawableState.shapeAppearance);
    }

    @Test
    public void setVerticalInsetsShiftsPaddingAndRebuildsInsets() {
        build();
        // Against the old top inset of 2 and bottom inset of 4, setVerticalInsets(6, 1) shifts the
        // top padding to 10 + 6 - 2 = 14 and the bottom to 20 + 1 - 4 = 17; start and end stay the
        // same.
        button.setPaddingRelative(5, 10, 6, 20);
        helper.setVerticalInsets(6, 1);
        assertEquals(List.of(5, 14, 6, 17), List.of(button.getPaddingStart(), button.getPaddingTop(),
                button.getPaddingEnd(), button.getPaddingBottom()));
        Rect insets = new Rect();
        ((RippleDrawable) button.getBackground()).getDrawable(0).getPadding(insets);
        // The rebuilt InsetDrawable takes the new top of 6 and bottom of 1 and keeps left 1 and
        // right 3.
        assertEquals(new Rect(1, 6, 3, 1), insets);
    }

    @Test
    public void updateStrokeChangesOnlyExistingLayers() {
        // With no layers yet, updateStroke changes nothing and creates no layer.
        helper.updateStroke();
        assertNull(background());
        build();
        helper.strokeWidth = 5;
        helper.strokeColor = ColorStateList.valueOf(Color.GREEN);
        // With useSurfaceColor off, the surface stroke becomes transparent but still takes the new
        // width.
        helper.useSurfaceColor = false;
        helper.updateStroke();
        assertEquals(5f, background().drawableState.strokeWidth, 0f);
        assertEquals(Color.GREEN, background().drawableState.strokeColor.getDefaultColor());
        assertEquals(5f, surface().drawableState.strokeWidth, 0f);
        assertEquals(Color.TRANSPARENT, surface().drawableState.strokeColor.getDefaultColor());
    }
}
