/*
 * Turns touches on a TextView into clicks on the clickable span under the finger. The first span
 * found is sent to a listener registered in spanHandlers, and it falls back to the span's own
 * onClick.
 */
package agreement;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * 自定义链接跳转分发器
 */
public final class SpanLinkMovementMethod extends LinkMovementMethod {
    /**
     * key: Span.Class
     * value:SpanClickListener
     */
    public final HashMap<Class<?>, SpanClickListener> spanHandlers = new HashMap<>();

    public interface SpanClickListener {
        void onSpanClick(View widget, ClickableSpan span);
    }

    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        Intrinsics.checkNotNullParameter(event, "event");
        int action = event.getAction();
        // Only ACTION_DOWN and ACTION_UP are examined. The touch point is moved into
        // layout coordinates by removing padding and adding scroll before the line and character
        // offset are found.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            // A down event on a link, and every touch away from links, fall through to the
            // standard LinkMovementMethod handling.
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // The lookup always uses the ClickableSpan.class key, whatever the span's real
                    // class is. Only the first span at the offset is clicked, and returning true
                    // consumes the up event.
                    SpanClickListener handler = spanHandlers.get(ClickableSpan.class);
                    if (handler != null) {
                        handler.onSpanClick(widget, link[0]);
                    } else {
                        link[0].onClick(widget);
                    }

                    return true;
                }
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
