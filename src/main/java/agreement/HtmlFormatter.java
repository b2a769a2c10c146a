/*
 * Builds small HTML fragments for the agreement text: text wrapped in the app's main color, and
 * anchor tags.
 */
package agreement;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import com.imeitools.pdf.R;
import content.ResourceHelper;
import core.AppState;

public final class HtmlFormatter {
  /**
   * 用主题色的 html 字体标签包裹字符串
   */
  public static String wrapWithColor(String text) {
    AppState value = AppState.instance.getValue();
    // The color is read from the application context held in AppState, so this call throws until
    // AppState has been initialized.
    if (!value.initialized) {
      throw new IllegalStateException(
          "Cannot find context from the FastCore,Please complete the initialization first.");
    }
    Context context = value.mApplicationContext;
    // Only the RGB part goes into the tag: Html reads an opaque value such as "ff336699" as no
    // color at all, so 0xFF336699 becomes "336699".
    return "<font color='#"
        + String.format("%06x", ResourceHelper.getColor(context, R.color.main) & 0xFFFFFF)
        + "'>"
        + text
        + "</font>";
  }

  /**
   * 将字符串包装成 html 的超链接标签
   */
  public static final String makeLink(String text, String uri) {
    Intrinsics.checkNotNullParameter(text, "<this>");
    return ("<a href='" + uri + "'>" + text + "</a>");
  }
}
