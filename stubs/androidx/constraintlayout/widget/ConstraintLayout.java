/*
 * Stand-in for androidx.constraintlayout's ConstraintLayout (not on Maven Central): a LinearLayout
 * that stacks its children as its android:orientation says, with no constraint solver.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
