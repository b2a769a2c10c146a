/*
 * A TextView that paints a rounded background and an optional border from a RoundedConfig. The
 * constructor copies styled attributes into config. draw then either fills and clips the canvas to
 * a rounded path, or, with no rounding, fills the whole canvas with the background colour. It then
 * lets TextView draw, and finally strokes a border inset by half the stroke width, restoring the
 * canvas to its caller's save count on the way out. A config passed to set_temporarilyConfig
 * replaces config for a single clipping pass and is cleared inside draw before the border step, so
 * the border step reads config.
 */
package rounded;

import com.imeitools.pdf.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public class RoundedTextView extends TextView implements RoundedHost {
    public RoundedConfig config = new RoundedConfig();
    public RoundedConfig temporaryConfig;

    public RoundedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public RoundedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Intrinsics.checkNotNullParameter(context, "context");

        // Read attributes
        if (attrs != null) {
            // In the layout editor (isInEditMode) no attributes are read, so all radii stay zero
            // and the colours stay null.
            View roundedView = getRoundedView();
            if (roundedView == null || !roundedView.isInEditMode()) {
                View roundedView2 = getRoundedView();
                if (roundedView2 != null) {
                    // Clears the flag that would let the view skip drawing, because all of the
                    // rounding is done in draw.
                    roundedView2.setWillNotDraw(false);
                }

                TypedArray ta = context.getTheme()
                        .obtainStyledAttributes(attrs, R.styleable.RoundedTextView, 0, 0);
                if (ta != null) {
                    try {
                        // A missing dimension reads as 0.
                        float radiusTL =
                                ta.getDimension(R.styleable.RoundedTextView_rounded_radius_top_left, 0f);
                        float radiusTR =
                                ta.getDimension(R.styleable.RoundedTextView_rounded_radius_top_right, 0f);
                        float radiusBL =
                                ta.getDimension(R.styleable.RoundedTextView_rounded_radius_bottom_left, 0f);
                        float radiusBR =
                                ta.getDimension(R.styleable.RoundedTextView_rounded_radius_bottom_right, 0f);
                        setRoundedRadii(radiusTL, radiusTR, radiusBL, radiusBR);

                        // Apply general radius if specific ones are not set
                        if (!get_config().hasRoundedCorners()) {
                            float radius =
                                    ta.getDimension(R.styleable.RoundedTextView_rounded_radius, 0f);
                            setRoundedRadii(radius, radius, radius, radius);
                        }

                        // A missing colour becomes Color.TRANSPARENT rather than null, and draw
                        // treats both as nothing to paint.
                        get_config().backgroundColor = ta.getColor(
                                R.styleable.RoundedTextView_rounded_background_color, Color.TRANSPARENT);
                        get_config().strokeColor = ta.getColor(
                                R.styleable.RoundedTextView_rounded_border_color, Color.TRANSPARENT);
                        get_config().strokeWidth =
                                ta.getDimension(R.styleable.RoundedTextView_rounded_border_width, 0f);
                    } finally {
                        // Recycling in finally returns the TypedArray even if reading an attribute
                        // throws.
                        ta.recycle();
                    }
                }
            }
        }
    }

    /**
     * Always true, so rounding depends only on whether config has a non-zero corner.
     */
    public boolean getEnableRoundedRadius() {
        return true;
    }

    public RoundedConfig get_temporarilyConfig() {
        return temporaryConfig;
    }

    /**
     * The next draw consumes the value: it clips with it and then resets it to null.
     */
    public void set_temporarilyConfig(RoundedConfig value) {
        temporaryConfig = value;
    }

    public View getRoundedView() {
        return this;
    }

    public RoundedConfig get_config() {
        return config;
    }

    /**
     * Replaces the whole config without invalidating, so the change appears only on the next
     * redraw.
     */
    public void set_config(RoundedConfig roundedConfig) {
        Intrinsics.checkNotNullParameter(roundedConfig, "<set-?>");
        this.config = roundedConfig;
    }

    public void setRoundedRadius(float radius) {
        setRoundedRadii(radius, radius, radius, radius);
        View roundedView = getRoundedView();
        if (roundedView != null) {
            roundedView.invalidate();
        }
    }

    /**
     * Stores the given object itself as config.radii, so later changes to its fields also change
     * this view's corners.
     */
    public void setRoundedRadius(RoundedRadii roundedRadius) {
        Intrinsics.checkNotNullParameter(roundedRadius, "roundedRadius");
        get_config().radii = roundedRadius;
        View roundedView = getRoundedView();
        if (roundedView != null) {
            roundedView.invalidate();
        }
    }

    /**
     * Passing Color.TRANSPARENT turns background painting off.
     */
    public void setRoundedBackgroundColor(int color) {
        get_config().backgroundColor = color;
        View roundedView = getRoundedView();
        if (roundedView != null) {
            roundedView.invalidate();
        }
    }

    public float getRoundedRadiusTopLeft() {
        return get_config().radii.topLeft;
    }

    public float getRoundedRadiusTopRight() {
        return get_config().radii.topRight;
    }

    public float getRoundedRadiusBottomLeft() {
        return get_config().radii.bottomLeft;
    }

    public float getRoundedRadiusBottomRight() {
        return get_config().radii.bottomRight;
    }

    /**
     * A null argument leaves that corner unchanged. Nothing is invalidated here, so a redraw has
     * to be triggered separately.
     */
    public final void setRoundedRadii(Float topLeft, Float topRight,
                                      Float bottomLeft, Float bottomRight) {
        if (topLeft != null) {
            get_config().radii.topLeft = topLeft;
        }
        if (topRight != null) {
            get_config().radii.topRight = topRight;
        }
        if (bottomLeft != null) {
            get_config().radii.bottomLeft = bottomLeft;
        }
        if (bottomRight != null) {
            get_config().radii.bottomRight = bottomRight;
        }
    }

    /**
     * Builds a rounded rectangle covering the whole view with no inset. It fills the rectangle
     * with the background colour when that colour is set and not transparent, then clips the
     * canvas to it, so everything drawn afterwards stays inside the corners.
     */
    public final void clipToRoundedPath(Canvas canvas, RoundedConfig drawConfig) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(drawConfig, "drawConfig");
        Path path = new Path();
        View roundedView = getRoundedView();
        Intrinsics.checkNotNull(roundedView);
        float w = roundedView.getWidth();
        View roundedView2 = getRoundedView();
        Intrinsics.checkNotNull(roundedView2);
        float h = roundedView2.getHeight();
        path.addRoundRect(
                new RectF(0f, 0f, w, h),
                drawConfig.getCornerRadii(0f),
                Path.Direction.CCW
        );

        // A transparent or null colour skips the fill but still applies the clip below.
        if (drawConfig.backgroundColor != null && drawConfig.backgroundColor != Color.TRANSPARENT) {
            Paint paint = new Paint();
            Intrinsics.checkNotNull(drawConfig.backgroundColor);
            paint.setColor(drawConfig.backgroundColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
        }
        // The clip stays on the canvas for the rest of this draw call, including super.draw.
        canvas.clipPath(path);
    }

    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        int saveCount = canvas.getSaveCount();
        // Rounding happens when a temporary config is pending, or when config has any non-zero
        // corner. Otherwise the plain branch below paints a square-cornered background.
        if (get_temporarilyConfig() != null ||
                (getEnableRoundedRadius() && get_config().hasRoundedCorners())) {

            canvas.save();
            View roundedView = getRoundedView();
            if (roundedView != null) {
                // Also clips the view to its outline, in addition to the canvas path clip.
                roundedView.setClipToOutline(true);
            }

            if (get_temporarilyConfig() != null) {
                RoundedConfig config = get_temporarilyConfig();
                Intrinsics.checkNotNull(config);
                clipToRoundedPath(canvas, config);
                // Cleared right after use, so the override shapes only this one frame.
                set_temporarilyConfig(null);
            } else {
                clipToRoundedPath(canvas, get_config());
            }
        } else {
            // Without rounded corners, the background fills the entire canvas through drawColor,
            // again skipping null and transparent colours.
            if (get_config().backgroundColor != null) {
                if (get_config().backgroundColor != Color.TRANSPARENT) {
                    Intrinsics.checkNotNull(get_config().backgroundColor);
                    canvas.drawColor(get_config().backgroundColor);
                }
            }
        }

        // TextView's own background, text and drawables render on top of the fill and within any
        // clip set above.
        super.draw(canvas);

        canvas.save();

        RoundedConfig drawConfig;
        if (get_temporarilyConfig() != null) {
            drawConfig = get_temporarilyConfig();
            Intrinsics.checkNotNull(drawConfig);
        } else {
            drawConfig = get_config();
        }

        // The border is drawn only when the colour is set and not transparent and the width is set
        // and positive. In every other case draw returns here.
        if (!(drawConfig.strokeColor != null) || drawConfig.strokeColor == Color.TRANSPARENT ||
                !(drawConfig.strokeWidth != null) || !(drawConfig.strokeWidth > 0f)) {
            canvas.restoreToCount(saveCount);
            return;
        }

        Intrinsics.checkNotNull(drawConfig.strokeWidth);
        // The rectangle is inset by half the width because a stroke is centred on its path. For
        // example, width 4 on a 100x40 view gives the rect (2,2,98,38), so the line spans exactly
        // pixels 0 to 4 at each edge.
        float inset = drawConfig.strokeWidth / 2;
        Path path = new Path();
        View roundedView = getRoundedView();
        Intrinsics.checkNotNull(roundedView);
        float rightInset = roundedView.getWidth() - inset;
        View roundedView2 = getRoundedView();
        Intrinsics.checkNotNull(roundedView2);
        float bottomInset = roundedView2.getHeight() - inset;
        path.addRoundRect(
                new RectF(inset, inset, rightInset, bottomInset),
                drawConfig.getCornerRadii(-inset),
                Path.Direction.CCW
        );

        Paint paint = new Paint();
        Intrinsics.checkNotNull(drawConfig.strokeColor);
        paint.setColor(drawConfig.strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        Intrinsics.checkNotNull(drawConfig.strokeWidth);
        paint.setStrokeWidth(drawConfig.strokeWidth);
        canvas.drawPath(path, paint);
        canvas.restoreToCount(saveCount);
    }
}
