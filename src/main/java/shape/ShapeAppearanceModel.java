/*
 * The shape that the material shape drawables draw: a rectangle whose corners are rounded by
 * cornerSize.
 */
package shape;

public final class ShapeAppearanceModel {
    public final float cornerSize;

    public ShapeAppearanceModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
