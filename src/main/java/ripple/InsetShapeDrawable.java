/*
 * A ripple mask for drawables without ripple support: it draws the shape drawable that its State
 * holds, and passes tint, state and a new shape on to it.
 */
package ripple;

import android.graphics.drawable.DrawableWrapper;

import shape.MaterialShapeDrawable;
import shape.MaterialShapeLayer;
import shape.ShapeAppearanceModel;

public final class InsetShapeDrawable extends DrawableWrapper implements MaterialShapeLayer {
    public final State state;

    public InsetShapeDrawable(State state) {
        super(state.shape);
        this.state = state;
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearance) {
        state.shape.setShapeAppearanceModel(shapeAppearance);
    }

    public static final class State {
        public final MaterialShapeDrawable shape;

        public State(MaterialShapeDrawable shape) {
            this.shape = shape;
        }
    }
}
