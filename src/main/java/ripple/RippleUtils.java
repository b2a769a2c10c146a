/*
 * Ripple colour helpers.
 */
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

public final class RippleUtils {
    /**
     * A RippleDrawable needs a colour list, so a missing one becomes transparent.
     */
    public static ColorStateList toRippleColor(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
