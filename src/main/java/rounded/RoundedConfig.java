/*
 * Bundles the corner radii with an optional background colour, stroke colour and stroke width. A
 * null colour or width means that part is not drawn. radii is set by the constructor and is
 * non-null from then on.
 */
package rounded;

public final class RoundedConfig {
    public RoundedRadii radii;
    public Integer backgroundColor = null;
    public Integer strokeColor = null;
    public Float strokeWidth = null;

    /**
     * Any single non-zero corner counts as rounded, negative values included.
     */
    public final boolean hasRoundedCorners() {
        return this.radii.topLeft != 0.0f ||
                this.radii.topRight != 0.0f ||
                this.radii.bottomLeft != 0.0f ||
                this.radii.bottomRight != 0.0f;
    }

    public RoundedConfig() {
        this.radii = new RoundedRadii(0f, 0f, 0f, 0f);
    }

    /**
     * Returns the eight values Path.addRoundRect takes, an x and a y radius per corner, in the
     * order top-left, top-right, bottom-right, bottom-left. Each value is shifted by inset, and a
     * negative inset shrinks it.
     */
    public final float[] getCornerRadii(float inset) {
        return new float[] {
                radii.topLeft + inset, radii.topLeft + inset,
                radii.topRight + inset, radii.topRight + inset,
                radii.bottomRight + inset, radii.bottomRight + inset,
                radii.bottomLeft + inset, radii.bottomLeft + inset
        };
    }
}
