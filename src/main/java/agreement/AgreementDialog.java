/*
 * Shows a modal agreement dialog whose text contains two colored HTML links, each repeated twice.
 * A tap on a link reaches SpanLinkMovementMethod, which passes the span to LinkClickHandler.
 * LinkClickHandler passes the link's href to AgreementTypeListener, and that listener opens
 * AgreementActivity with the href as the "type" extra. The binding is built by hand in
 * inflateBinding, and the yes and no views get their own click listeners.
 */
package agreement;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentHostCallback;

import rounded.RoundedTextView;
import com.imeitools.pdf.AgreementActivity;
import com.imeitools.pdf.R;

import base.BaseBindingFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import click.DialogClickListener;
import kotlin.Unit;
import content.ResourceHelper;
import databinding.AgreementDialogBinding;
import dialog.ButtonClickListener;
import dialog.DialogOptions;
import kotlin.jvm.functions.Function1;
import util.UiUtils;

public final class AgreementDialog extends BaseBindingFragment<AgreementDialogBinding> {
  public final Function1<Boolean, Unit> onResult;

  public AgreementDialog(Function1<Boolean, Unit> onResult) {
    this.onResult = onResult;
  }

  @Override
  public AgreementDialogBinding inflateBinding(LayoutInflater inflater) {
    // Each required child is looked up in turn, and id is set before each lookup. If a lookup
    // fails, the exception names the first view that is missing.
    View view = inflater.inflate(R.layout.agreement_dialog, null, false);
    int id = R.id.cl_dialog;
    if (UiUtils.findChildViewById(view, R.id.cl_dialog) != null) {
      id = R.id.tv_content;
      TextView tvContent = (TextView) UiUtils.findChildViewById(view, R.id.tv_content);
      if (tvContent != null) {
        id = R.id.tv_no;
        RoundedTextView tvNo = (RoundedTextView) UiUtils.findChildViewById(view, R.id.tv_no);
        if (tvNo != null) {
          id = R.id.tv_title;
          if (UiUtils.findChildViewById(view, R.id.tv_title) != null) {
            id = R.id.tv_yes;
            RoundedTextView tvYes = (RoundedTextView) UiUtils.findChildViewById(view, R.id.tv_yes);
            if (tvYes != null) {
              return new AgreementDialogBinding((ConstraintLayout) view, tvContent, tvNo, tvYes);
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public DialogOptions getDialogOptions() {
    // The dialog cannot be dismissed by the back key or by touching outside it, so the user has to
    // tap one of the two buttons.
    DialogOptions dialogOptions = new DialogOptions(0);
    dialogOptions.canceledOnTouchOutside = false;
    dialogOptions.cancelable = false;
    dialogOptions.showBackgroundDim = true;

    return dialogOptions;
  }

  /**
   * Receives the link href, either "#USER_AGREEMENT" or "#PRIVACY_AGREEMENT", and starts
   * AgreementActivity with it. It throws if the fragment is not attached to a host.
   */
  private class AgreementTypeListener extends Lambda<Unit> implements Function1<String, Unit> {
    AgreementTypeListener() {
      super(1);
    }

    @Override
    public Unit invoke(String type) {
      Intent intent
          = new Intent(AgreementDialog.this.requireContext(), AgreementActivity.class);
      intent.putExtra("type", type);
      FragmentHostCallback host = AgreementDialog.this.mHost;
      if (host == null) {
        throw new IllegalStateException("Fragment " + AgreementDialog.this + " not attached to Activity");
      }
      ResourceHelper.ActivityStarter.startActivity(host.mContext, intent, null);

      return Unit.INSTANCE;
    }
  }

  public static final int DEFAULT_FLAGS = 0;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);

    // Each link is first wrapped in a font tag with the theme color and then in an anchor, so the
    // colored text becomes a link whose href names the agreement.
    String userAgreement =
        HtmlFormatter.makeLink(HtmlFormatter.wrapWithColor("《用户使用协议》"), "#USER_AGREEMENT");
    String privacyAgreement =
        HtmlFormatter.makeLink(HtmlFormatter.wrapWithColor("《隐私政策》"), "#PRIVACY_AGREEMENT");

    String content = "欢迎您使用PDF大师App，我们对每一个用户的隐私权采取高度尊重且保护的态度<br/>"
        + "<br/>1.为了更好的提供PDF文件阅读的功能，我们会根据您在使用过程中的具体功能需要申请"
        + "必要的用户信息，如设备、存储等相关权限"
        + "<br/><br/>2.您可以通过阅读"
        + userAgreement
        + "和"
        + privacyAgreement
        + "，了解我们申请使用的相关权限，以及您个人隐私的保护措施"
        + "<br/><br/>如果您点击“同意”视为您同意"
        + userAgreement
        + "和"
        + privacyAgreement
        + "的全部内容。";
    Spanned spanned;
    // On API 24 and up the HTML is read in the legacy mode; older versions have only that mode.
    if (Build.VERSION.SDK_INT >= 24) {
      spanned = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
    } else {
      spanned = Html.fromHtml(content);
    }
    getBinding().tvContent.setText(spanned);
    TextView tvContent = getBinding().tvContent;
    Intrinsics.checkNotNullExpressionValue(tvContent, "binding.tvContent");

    AgreementTypeListener callback = new AgreementTypeListener();
    SpanLinkMovementMethod spanLinkMovementMethod = new SpanLinkMovementMethod();
    // The handler must be registered under ClickableSpan.class, because that is the only key
    // SpanLinkMovementMethod looks up.
    spanLinkMovementMethod.spanHandlers.put(ClickableSpan.class, new LinkClickHandler(callback));

    tvContent.setMovementMethod(spanLinkMovementMethod);

    getBinding().tvYes.setOnClickListener(new DialogClickListener(3, this));
    getBinding().tvNo.setOnClickListener(new ButtonClickListener(4, this));
  }
}
