/*
 * Stand-in for androidx.appcompat's HTML helper (Google's Android libraries are not on Maven
 * Central): k turns HTML into a Spanned as the platform's Html does in its legacy mode.
 */
package androidx.appcompat.widget;

import android.text.Html;
import android.text.Spanned;

public final class w_2 {
    public static Spanned k(String source) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }
}
