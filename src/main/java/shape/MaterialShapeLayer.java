/*
 * A drawable layer that draws a ShapeAppearanceModel and can be given a new one.
 */
package shape;

public interface MaterialShapeLayer {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearance);
}
