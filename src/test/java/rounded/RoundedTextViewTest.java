/*
 * Tests how RoundedTextView reads its rounded attributes and what its draw puts on a canvas that
 * logs fills, clips, strokes and whole-canvas colours. Views are built either from attribute sets
 * or from the agreement dialog layout, inside a MaintActivity. The draw cases cover a rounded fill
 * followed by a clip, a plain colour fill when no corner is rounded, and a border that needs both
 * a colour and a width. They also cover a config that shapes only one draw. The last test writes
 * radii to a Parcel and reads them back.
 */
package rounded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;

import com.imeitools.pdf.MaintActivity;
import com.imeitools.pdf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoundedTextViewTest {
    private final Activity activity = Robolectric.buildActivity(MaintActivity.class).setup().get();

    /** Records the fills, clips and strokes that a draw makes. */
    private static final class RecordingCanvas extends Canvas {
        /**
         * Each call is logged as one string, so a whole draw compares as a list in call order.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void drawPath(Path path, Paint paint) {
            // A stroke logs its width and colour and a fill only its colour, both in hex.
            calls.add((paint.getStyle() == Paint.Style.STROKE ? "stroke " + paint.getStrokeWidth() + " " : "fill ")
                    + Integer.toHexString(paint.getColor()));
        }

        @Override
        public boolean clipPath(Path path) {
            calls.add("clip");
            // The clip is only logged, not applied; returning true reports that the clip is not
            // empty.
            return true;
        }

        @Override
        public void drawColor(int color) {
            calls.add("color " + Integer.toHexString(color));
        }
    }

    private static List<String> draw(RoundedTextView view) {
        // Laying the view out at 100 by 40 gives it a size from which to build its path.
        view.layout(0, 0, 100, 40);
        RecordingCanvas canvas = new RecordingCanvas();
        view.draw(canvas);
        // A Canvas starts with a save count of 1, so 1 after the draw shows that every save the
        // view made was restored.
        assertEquals(1, canvas.getSaveCount());
        return canvas.calls;
    }

    /**
     * The background and border colours stay fixed, while the general radius, top-left radius and
     * border width are given per test as dimension strings.
     */
    private RoundedTextView view(String radius, String topLeft, String strokeWidth) {
        return new RoundedTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rounded_background_color, "#ff00ff00")
                .addAttribute(R.attr.rounded_border_color, "#ffff0000")
                .addAttribute(R.attr.rounded_border_width, strokeWidth)
                .addAttribute(R.attr.rounded_radius, radius)
                .addAttribute(R.attr.rounded_radius_top_left, topLeft)
                .build());
    }

    @Test
    public void dialogButtonsReadTheirRoundedAttributes() {
        View dialog = LayoutInflater.from(activity).inflate(R.layout.agreement_dialog, null);
        // The layout's sizes are in dp, so each expected value is scaled by the display density.
        float density = activity.getResources().getDisplayMetrics().density;
        RoundedTextView yes = dialog.findViewById(R.id.tv_yes);
        RoundedTextView no = dialog.findViewById(R.id.tv_no);
        // Each corner of the yes button resolves to 20dp.
        for (float corner : new float[] {yes.getRoundedRadiusTopLeft(), yes.getRoundedRadiusTopRight(),
                yes.getRoundedRadiusBottomLeft(), yes.getRoundedRadiusBottomRight()}) {
            assertEquals(20 * density, corner, 0f);
        }
        assertEquals(activity.getColor(R.color.main), (int) yes.config.backgroundColor);
        // The yes button's border colour reads as transparent, while the no button has a border
        // colour and a width of 1dp.
        assertEquals(Color.TRANSPARENT, (int) yes.config.strokeColor);
        assertEquals(activity.getColor(R.color.border), (int) no.config.strokeColor);
        assertEquals(density, no.config.strokeWidth, 0f);
        // The no button's draw is a clip and its border stroke, with no fill.
        assertEquals(List.of("clip", "stroke " + density + " " + Integer.toHexString(no.config.strokeColor)), draw(no));
    }

    @Test
    public void cornerAttributesTakeTheirOwnPlaceOverTheGeneralRadius() {
        // Each corner attribute wins over the general radius of 9px for its own corner.
        RoundedTextView view = new RoundedTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rounded_radius, "9px")
                .addAttribute(R.attr.rounded_radius_top_left, "1px")
                .addAttribute(R.attr.rounded_radius_top_right, "2px")
                .addAttribute(R.attr.rounded_radius_bottom_left, "3px")
                .addAttribute(R.attr.rounded_radius_bottom_right, "4px")
                .build());
        assertEquals(1f, view.getRoundedRadiusTopLeft(), 0f);
        assertEquals(2f, view.getRoundedRadiusTopRight(), 0f);
        assertEquals(3f, view.getRoundedRadiusBottomLeft(), 0f);
        assertEquals(4f, view.getRoundedRadiusBottomRight(), 0f);
    }

    @Test
    public void drawFillsAndClipsWhenRoundedAndFillsTheCanvasWhenNot() {
        // A general radius of 0 with a top-left radius of 6 still counts as rounded, so the
        // background is filled as a path and the canvas is clipped.
        RoundedTextView view = view("0px", "6px", "0px");
        assertEquals(List.of("fill ff00ff00", "clip"), draw(view));

        // setRoundedRadius(0f) also clears the top-left corner; with no rounding, the background
        // becomes a single drawColor and there is no clip.
        view.setRoundedRadius(0f);
        view.setRoundedBackgroundColor(0xff0000ff);
        assertEquals(List.of("color ff0000ff"), draw(view));

        // One rounded corner with a transparent background gives a clip but no fill.
        view.setRoundedRadius(new RoundedRadii(0f, 0f, 5f, 0f));
        view.setRoundedBackgroundColor(Color.TRANSPARENT);
        assertEquals(List.of("clip"), draw(view));
    }

    @Test
    public void borderNeedsAColourAndAPositiveWidth() {
        RoundedTextView view = view("8px", "0px", "4px");
        // An 8px radius with a 4px red border draws the fill, then the clip, then the stroke.
        assertEquals(List.of("fill ff00ff00", "clip", "stroke 4.0 ffff0000"), draw(view));
        // A zero width or a transparent colour is enough on its own to leave the border out.
        view.config.strokeWidth = 0f;
        assertEquals(List.of("fill ff00ff00", "clip"), draw(view));
        view.config.strokeWidth = 4f;
        view.config.strokeColor = Color.TRANSPARENT;
        assertEquals(List.of("fill ff00ff00", "clip"), draw(view));
    }

    @Test
    public void temporaryConfigShapesASingleDraw() {
        RoundedTextView view = view("0px", "0px", "0px");
        // The temporary config's draw fills and clips, unlike the view's own draw with zero
        // radius; the config is cleared after that single draw, so the next draw is the view's own
        // colour fill.
        RoundedConfig once = new RoundedConfig();
        once.backgroundColor = 0xff123456;
        view.set_temporarilyConfig(once);
        assertEquals(List.of("fill ff123456", "clip"), draw(view));
        assertNull(view.get_temporarilyConfig());
        assertEquals(List.of("color ff00ff00"), draw(view));
    }

    @Test
    public void radiiComeBackFromAParcelInPlace() {
        Parcel parcel = Parcel.obtain();
        // The four values must come back in the order topLeft, topRight, bottomLeft, bottomRight,
        // so writeToParcel and CREATOR have to agree on that field order.
        new RoundedRadii(1f, 2f, 3f, 4f).writeToParcel(parcel, 0);
        // Rewinding to 0 lets the creator read from the start of what was written.
        parcel.setDataPosition(0);
        RoundedRadii radii = RoundedRadii.CREATOR.createFromParcel(parcel);
        assertEquals(List.of(1f, 2f, 3f, 4f),
                List.of(radii.topLeft, radii.topRight, radii.bottomLeft, radii.bottomRight));
    }
}
