/*
 * Builds and updates the layered background of a MaterialButton. The layers are a transparent
 * shape carrying a surface-color stroke, the tinted and stroked background shape, and a ripple
 * mask, all inset and wrapped in a RippleDrawable. updateBackground creates these layers and
 * stores the outer drawable in layerDrawable. setShapeAppearanceModel, updateStroke and the two
 * getters then find the layers again by fixed index, so they find nothing until updateBackground
 * has run once. Changes to the insets also shift the button's padding by the same amount.
 */
package button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.imeitools.pdf.R;

import compat.ViewCompat;

import graphics.DrawableUtils;

import ripple.InsetShapeDrawable;
import ripple.RippleUtils;

import shape.MaterialShapeDrawable;
import shape.MaterialShapeLayer;
import shape.ShapeAppearanceModel;

import util.UiUtils;

public final class MaterialButtonHelper {
    /**
     * True on API 22 and lower, where a new shape is applied by rebuilding the whole background
     * rather than updating the existing layers.
     */
    public static final boolean isLegacyApi = (Build.VERSION.SDK_INT <= 22);
    public static final boolean hasRippleSupport = true;
    public final MaterialButton button;
    public ShapeAppearanceModel shapeAppearance;
    /**
     * The four insets are read by updateBackground and passed to the InsetDrawable around the
     * shape layers, so they only take effect when the background is rebuilt.
     */
    public int insetBottom;
    public int insetTop;
    public int insetLeft;
    public int insetRight;
    public int cornerRadius;
    public int strokeWidth;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode tintMode;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public Drawable rippleMask;
    /**
     * Holds the RippleDrawable built by updateBackground, or the plain LayerDrawable in the other
     * branch; the getters depend on this exact layer layout.
     */
    public LayerDrawable layerDrawable;
    public int elevation;
    public boolean useSurfaceColor = false;
    public boolean customBackground = false;
    public boolean checked;
    public boolean pendingUpdate = false;
    public boolean shouldDraw = true;


    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * The new model is stored before either branch because updateBackground reads it when it
     * builds the new shape drawables.
     */
    public final void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        // When customBackground is set, no background is rebuilt; only existing layers, if there
        // are any, receive the new model.
        if (isLegacyApi && !customBackground) {
            View view = button;
            // Padding is saved and restored around updateBackground because installing a new
            // background drawable can change the view's padding.
            int paddingStart = ViewCompat.RelativePadding.getPaddingStart(view);
            int paddingTop = view.getPaddingTop();
            int paddingEnd = ViewCompat.RelativePadding.getPaddingEnd(view);
            int paddingBottom = view.getPaddingBottom();
            updateBackground();
            ViewCompat.RelativePadding.setPaddingRelative(view, paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            // Each getter call walks the layer tree again; a null result means no background has
            // been built yet, so that layer is skipped.
            if (getMaterialShapeDrawable(false) != null) {
                getMaterialShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
            }
            if (getMaterialShapeDrawable(true) != null) {
                getMaterialShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
            }
            if (getMaskDrawable() != null) {
                getMaskDrawable().setShapeAppearanceModel(shapeAppearance);
            }
        }
    }

    /**
     * Moves the top and bottom insets and shifts padding by the difference. Example: padding top
     * 10, old inset 4 and new inset 6 give a padding top of 12.
     */
    public final void setVerticalInsets(int insetTop, int insetBottom) {
        View view = button;
        int paddingStart = ViewCompat.RelativePadding.getPaddingStart(view);
        int paddingTop = view.getPaddingTop();
        int paddingEnd = ViewCompat.RelativePadding.getPaddingEnd(view);
        int paddingBottom = view.getPaddingBottom();
        // The old values must be read before the fields are overwritten, since the padding change
        // is the new inset minus the old one.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;
        // The new insets reach the drawing only through updateBackground, because they are built
        // into the InsetDrawable there.
        if (!customBackground) {
            updateBackground();
        }
        ViewCompat.RelativePadding.setPaddingRelative(view, paddingStart, paddingTop + insetTop - oldInsetTop,
                paddingEnd, paddingBottom + insetBottom - oldInsetBottom);
    }

    public final void updateBackground() {
        // The background shape receives the tint list, the tint mode if one is set, and the stroke
        // width and color.
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(shapeAppearance);
        MaterialButton button = this.button;
        backgroundDrawable.initializeElevationOverlay(button.getContext());
        DrawableUtils.Tint.setTintList(backgroundDrawable, backgroundTint);
        PorterDuff.Mode mode = tintMode;
        if (mode != null) {
            DrawableUtils.Tint.setTintMode(backgroundDrawable, mode);
        }
        float width = strokeWidth;
        ColorStateList strokeColor = this.strokeColor;
        backgroundDrawable.drawableState.strokeWidth = width;
        backgroundDrawable.invalidateSelf();
        MaterialShapeDrawable.ShapeState state = backgroundDrawable.drawableState;
        // onStateChange runs only when the stroke color reference differs, so the drawable
        // resolves the new list against its current state.
        if (state.strokeColor != strokeColor) {
            state.strokeColor = strokeColor;
            backgroundDrawable.onStateChange(backgroundDrawable.getState());
        }
        // The second shape is tinted fully transparent, so only its stroke shows. It draws
        // colorSurface when useSurfaceColor is set, and transparent otherwise.
        MaterialShapeDrawable surfaceColorStroke = new MaterialShapeDrawable(shapeAppearance);
        surfaceColorStroke.setTint(Color.TRANSPARENT);
        float surfaceWidth = strokeWidth;
        int surfaceColor = useSurfaceColor ? UiUtils.resolveColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
        surfaceColorStroke.drawableState.strokeWidth = surfaceWidth;
        surfaceColorStroke.invalidateSelf();
        ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
        MaterialShapeDrawable.ShapeState surfaceState = surfaceColorStroke.drawableState;
        if (surfaceState.strokeColor != surfaceStrokeColor) {
            surfaceState.strokeColor = surfaceStrokeColor;
            surfaceColorStroke.onStateChange(surfaceColorStroke.getState());
        }
        Drawable background;
        if (hasRippleSupport) {
            // The mask is tinted Color.WHITE, with every ARGB bit set, so it is opaque everywhere
            // and the ripple is clipped to the shape.
            DrawableUtils.Tint.setTint(this.rippleMask = new MaterialShapeDrawable(shapeAppearance), Color.WHITE);
            ColorStateList sanitizedRippleColor = RippleUtils.toRippleColor(rippleColor);
            // Layer order matters: index 0 is the surface stroke and index 1 is the background,
            // and getMaterialShapeDrawable depends on these positions.
            Drawable[] layers = {surfaceColorStroke, backgroundDrawable};
            LayerDrawable layered = new LayerDrawable(layers);
            InsetDrawable inset = new InsetDrawable(layered, insetLeft, insetTop, insetRight, insetBottom);
            RippleDrawable rippleDrawable = new RippleDrawable(sanitizedRippleColor, inset, rippleMask);
            background = rippleDrawable;
            // The RippleDrawable itself is stored as layerDrawable, so its layer 0 is the
            // InsetDrawable around both shapes and its layer 1 is the mask.
            layerDrawable = rippleDrawable;
        } else {
            MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable(shapeAppearance);
            InsetShapeDrawable.State maskState = new InsetShapeDrawable.State(maskDrawable);
            DrawableUtils.Tint.setTintList(this.rippleMask = new InsetShapeDrawable(maskState), RippleUtils.toRippleColor(rippleColor));
            // In this layout the mask sits directly at index 2 next to the two shapes, with the
            // inset applied outside the whole stack.
            Drawable[] layers = {surfaceColorStroke, backgroundDrawable, this.rippleMask};
            LayerDrawable layered = layerDrawable = new LayerDrawable(layers);
            background = new InsetDrawable(layered, insetLeft, insetTop, insetRight, insetBottom);
        }
        button.setInternalBackground(background);
        // Once the background is installed, the background layer receives the elevation field and
        // the button's current drawable state, so its tint and stroke match pressed or disabled
        // states at once.
        MaterialShapeDrawable shapeDrawable = getMaterialShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(elevation);
            shapeDrawable.setState(button.getDrawableState());
        }
    }

    /**
     * Updates only layers that already exist and does nothing before updateBackground has run. The
     * surface stroke is refreshed only when the background layer is found.
     */
    public final void updateStroke() {
        MaterialShapeDrawable backgroundDrawable = getMaterialShapeDrawable(false);
        MaterialShapeDrawable surfaceColorStroke = getMaterialShapeDrawable(true);
        if (backgroundDrawable != null) {
            float width = strokeWidth;
            ColorStateList strokeColor = this.strokeColor;
            backgroundDrawable.drawableState.strokeWidth = width;
            backgroundDrawable.invalidateSelf();
            MaterialShapeDrawable.ShapeState state = backgroundDrawable.drawableState;
            if (state.strokeColor != strokeColor) {
                state.strokeColor = strokeColor;
                backgroundDrawable.onStateChange(backgroundDrawable.getState());
            }
            if (surfaceColorStroke != null) {
                float surfaceWidth = strokeWidth;
                // The surface stroke uses the same width as the main stroke but is colored with
                // colorSurface or left transparent.
                int surfaceColor = useSurfaceColor ? UiUtils.resolveColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
                surfaceColorStroke.drawableState.strokeWidth = surfaceWidth;
                surfaceColorStroke.invalidateSelf();
                ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
                MaterialShapeDrawable.ShapeState surfaceState = surfaceColorStroke.drawableState;
                if (surfaceState.strokeColor != surfaceStrokeColor) {
                    surfaceState.strokeColor = surfaceStrokeColor;
                    surfaceColorStroke.onStateChange(surfaceColorStroke.getState());
                }
            }
        }
    }

    /**
     * Returns layer 2 when there are three or more layers, and layer 1 otherwise. In the ripple
     * layout that is the mask passed to the RippleDrawable.
     */
    public final MaterialShapeLayer getMaskDrawable() {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            return (MaterialShapeLayer) (this.layerDrawable.getNumberOfLayers() > 2
                    ? this.layerDrawable.getDrawable(2) : this.layerDrawable.getDrawable(1));
        }
        return null;
    }

    /**
     * Returns the surface stroke layer when surface is true, otherwise the background layer.
     */
    public final MaterialShapeDrawable getMaterialShapeDrawable(boolean surface) {
        // With ripple support, the method unwraps layer 0, which is the InsetDrawable, down to its
        // inner LayerDrawable before picking index 0 or 1.
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            return (MaterialShapeDrawable) (hasRippleSupport
                    ? (LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable()
                    : this.layerDrawable)
                    .getDrawable(!surface ? 1 : 0);
        }
        return null;
    }
}
