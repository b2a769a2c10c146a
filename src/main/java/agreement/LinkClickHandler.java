/*
 * Sends clicks on URL links to a callback as the link's href; other clickable spans keep their own
 * behavior.
 */
package agreement;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkClickHandler implements SpanLinkMovementMethod.SpanClickListener {
  public final Function1<String, Unit> callback;

  public LinkClickHandler(Function1<String, Unit> callback) {
    this.callback = callback;
  }

  @Override
  public void onSpanClick(View widget, ClickableSpan span) {
    // A URLSpan does not open its URL. Its href, for example "#PRIVACY_AGREEMENT", is passed to
    // the callback instead.
    if (span instanceof URLSpan) {
      String url = ((URLSpan) span).getURL();
      Intrinsics.checkNotNullExpressionValue(url, "span.url");
      callback.invoke(url);
    } else if (span instanceof ClickableSpan) {
      // Other clickable spans run their own onClick, which needs a non-null widget.
      Intrinsics.checkNotNull(widget);
      span.onClick(widget);
    }
  }
}
