/*
 * Drives the agreement flow through Robolectric, starting from the launcher screen: the main
 * screen's button and links, the dialog the button shows, and the screen each link opens. Each
 * test builds a MaintActivity through setup, and its onCreate initializes AppState so
 * HtmlFormatter can colour the dialog's links. A link is followed by reading the next intent the
 * activity started and building an AgreementActivity from that intent. The last test switches off
 * AppState's initialized flag to check that HtmlFormatter refuses to work without it.
 */
package agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.imeitools.pdf.AgreementActivity;
import com.imeitools.pdf.MaintActivity;
import com.imeitools.pdf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import core.AppState;
import rounded.RoundedTextView;

@RunWith(RobolectricTestRunner.class)
public class AgreementFlowTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity; setup takes it
     * through creation to resume, so its views exist.
     */
    private final MaintActivity activity = Robolectric.buildActivity(MaintActivity.class).setup().get();

    /**
     * The click reaches MaintActivity.handleButtonClick, whose DialogFragment.show only commits a
     * transaction; running pending transactions and idling the main looper make the dialog show
     * before the latest dialog is read.
     */
    private Dialog showDialog() {
        activity.findViewById(R.id.button).performClick();
        activity.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Follows the intent MaintActivity started into AgreementActivity. */
    private AgreementActivity openedAgreement(String type) {
        // getNextStartedActivity consumes the intent it returns, so each call sees the intent from
        // the latest click, and a call with no new start gets null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));
        // The intent is replayed into a real AgreementActivity, so the test checks the screen that
        // the extra selects and not only the extra itself.
        return Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
    }

    @Test
    public void mainScreenShowsButtonAndTwoLinks() {
        assertEquals("开始使用", text(activity, R.id.button));
        assertEquals("《用户使用协议》", text(activity, R.id.tv_user_agreement));
        assertEquals("《隐私政策》", text(activity, R.id.tv_privacy_agreement));
    }

    @Test
    public void mainScreenLinksOpenTheirAgreements() {
        activity.findViewById(R.id.tv_user_agreement).performClick();
        AgreementActivity user = openedAgreement("#USER_AGREEMENT");
        assertEquals("《用户使用协议》", text(user, R.id.tv_title));
        // Each body is checked only by its first characters, which is enough to tell the two
        // agreement texts apart.
        assertTrue(text(user, R.id.tv_text).startsWith("本协议"));

        // The first intent was consumed above, so the next started intent on this same activity is
        // the one from the privacy link.
        activity.findViewById(R.id.tv_privacy_agreement).performClick();
        AgreementActivity privacy = openedAgreement("#PRIVACY_AGREEMENT");
        assertEquals("《隐私政策》", text(privacy, R.id.tv_title));
        assertTrue(text(privacy, R.id.tv_text).startsWith("本政策"));
    }

    @Test
    public void buttonShowsModalDimmedDialogWithColouredLinks() {
        Dialog dialog = showDialog();
        assertTrue(dialog.isShowing());
        assertEquals("用户协议与隐私政策", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("同意", ((RoundedTextView) dialog.findViewById(R.id.tv_yes)).getText().toString());
        assertEquals("不同意", ((RoundedTextView) dialog.findViewById(R.id.tv_no)).getText().toString());
        // BaseBindingFragment.onCreateDialog adds this dim flag only when the dialog's options
        // have showBackgroundDim set.
        assertTrue((dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);

        Spanned content = (Spanned) ((TextView) dialog.findViewById(R.id.tv_content)).getText();
        URLSpan[] links = content.getSpans(0, content.length(), URLSpan.class);
        // The expected hrefs, in the order that getSpans returns them, name each agreement twice
        // in alternation.
        String[] hrefs = {"#USER_AGREEMENT", "#PRIVACY_AGREEMENT", "#USER_AGREEMENT", "#PRIVACY_AGREEMENT"};
        assertEquals(4, links.length);
        for (int i = 0; i < 4; i++) {
            assertEquals(hrefs[i], links[i].getURL());
            int start = content.getSpanStart(links[i]);
            // Only colour spans that cover the link's first character are read, and the first of
            // them is taken as the link's colour.
            ForegroundColorSpan[] colour = content.getSpans(start, start + 1, ForegroundColorSpan.class);
            assertEquals(activity.getColor(R.color.main), colour[0].getForegroundColor());
        }

        // The dialog must stay open after back; BaseBindingFragment passes options.cancelable to
        // the fragment through setCancelable, and the fragment applies it to the dialog.
        dialog.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        dialog.setCancelable(true); // so that only the outside-touch option keeps it open
        // A dialog that can be cancelled closes on an ACTION_OUTSIDE touch only when
        // canceled-on-touch-outside is on, so the dialog still showing means that option is off.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -10, -10, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void tapOnDialogLinkOpensItsAgreement() {
        TextView content = showDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // Index 1 is the first privacy link, following the href order checked in the test above.
        URLSpan privacyLink = text.getSpans(0, text.length(), URLSpan.class)[1];
        // Robolectric's legacy text layout puts every touch at offset 0, so the tap goes to a
        // buffer that starts with the link.
        Spannable link = (Spannable) text.subSequence(text.getSpanStart(privacyLink), text.getSpanEnd(privacyLink));
        // Only the UP event is sent; the movement method must return true, which shows that it
        // handled the tap on the link.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0);
        assertTrue(content.getMovementMethod().onTouchEvent(content, link, up));
        // The tap must have started the privacy agreement screen, and openedAgreement checks this
        // through the next started intent.
        openedAgreement("#PRIVACY_AGREEMENT");
    }

    @Test
    public void plainClickableSpanRunsItsOwnClick() {
        // A span that is not a URLSpan must run its own onClick, and the handler's link callback
        // must not run.
        boolean[] clicked = {false};
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clicked[0] = true;
            }
        };
        // The callback fails the test if it is reached, so a pass shows that LinkClickHandler
        // passed the plain span to the span's own onClick.
        new LinkClickHandler(type -> {
            fail("a plain span is not a link");
            return null;
        }).onSpanClick(new View(activity), span);
        assertTrue(clicked[0]);
    }

    @Test
    public void yesKeepsMainScreenAndNoFinishesIt() {
        Dialog dialog = showDialog();
        // Yes must close the dialog and leave MaintActivity open, because the result callback
        // calls finish only when agreement is refused.
        dialog.findViewById(R.id.tv_yes).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The first dialog is already dismissed, so a second click on the same activity shows a
        // new dialog for the no case.
        dialog = showDialog();
        dialog.findViewById(R.id.tv_no).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // finish() only marks the activity as finishing here, so isFinishing is how the test sees
        // that no closed the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrapWithColorNeedsAppState() {
        // AppState was initialized by the activity's onCreate, so wrapWithColor returns a font tag
        // and makeLink an anchor, both with single-quoted attributes.
        assertEquals("<font color='#1e88e5'>x</font>", HtmlFormatter.wrapWithColor("x"));
        assertEquals("<a href='#T'>x</a>", HtmlFormatter.makeLink("x", "#T"));
        // The flag is switched off on the shared lazy instance, so wrapWithColor must throw
        // IllegalStateException with the exact message checked below.
        AppState.instance.getValue().initialized = false;
        try {
            HtmlFormatter.wrapWithColor("x");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Cannot find context from the FastCore,Please complete the initialization first.",
                    e.getMessage());
        }
    }
}
