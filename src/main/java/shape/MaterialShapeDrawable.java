/*
 * Draws its ShapeAppearanceModel over its bounds: the shape is filled with white tinted by the tint
 * list in the tint mode, then stroked with drawableState.strokeColor and strokeWidth. Both colours
 * are resolved for the drawable's state in onStateChange.
 */
package shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class MaterialShapeDrawable extends Drawable implements MaterialShapeLayer {
    public final ShapeState drawableState = new ShapeState();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialShapeDrawable(ShapeAppearanceModel shapeAppearance) {
        drawableState.shapeAppearance = shapeAppearance;
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The app's light theme lays no elevation overlay over surfaces, so there is nothing to set up.
     */
    public void initializeElevationOverlay(Context context) {
    }

    public void setElevation(float elevation) {
        drawableState.elevation = elevation;
        invalidateSelf();
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearance) {
        drawableState.shapeAppearance = shapeAppearance;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        drawableState.tintList = tint;
        onStateChange(getState());
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        drawableState.tintMode = tintMode;
        onStateChange(getState());
    }

    @Override
    public boolean isStateful() {
        ColorStateList tint = drawableState.tintList;
        ColorStateList stroke = drawableState.strokeColor;
        return (tint != null && tint.isStateful()) || (stroke != null && stroke.isStateful());
    }

    @Override
    public boolean onStateChange(int[] state) {
        ColorStateList tint = drawableState.tintList;
        fillPaint.setColorFilter(tint == null ? null : new PorterDuffColorFilter(
                tint.getColorForState(state, tint.getDefaultColor()), drawableState.tintMode));
        ColorStateList stroke = drawableState.strokeColor;
        strokePaint.setColor(stroke == null
                ? Color.TRANSPARENT : stroke.getColorForState(state, stroke.getDefaultColor()));
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        float corner = drawableState.shapeAppearance.cornerSize;
        canvas.drawRoundRect(rect, corner, corner, fillPaint);
        float width = drawableState.strokeWidth;
        if (width > 0f && drawableState.strokeColor != null) {
            // A stroke is centred on its path, so the rectangle is inset by half the width.
            rect.inset(width / 2, width / 2);
            strokePaint.setStrokeWidth(width);
            canvas.drawRoundRect(rect, corner, corner, strokePaint);
        }
    }

    /**
     * The shape is drawn in its own tint; alpha and colour filters from outside are not applied.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static final class ShapeState {
        public ShapeAppearanceModel shapeAppearance;
        public ColorStateList tintList;
        public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
        public ColorStateList strokeColor;
        public float strokeWidth;
        public float elevation;
    }
}
