/*
 * Stand-in (stubs/android) for HtmlTextView (org.sufficientlysecure:html-textview), which is not
 * served. A TextView whose setHtml(String) shows HTML rendered by android.text.Html.fromHtml
 * (legacy mode), without trailing blank lines, with links clickable.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the HTML; null shows nothing. */
    public void setHtml(String html) {
        String source = html == null ? "" : html;
        Spanned rendered;
        // Plain Html.fromHtml, without the library's own tag handler for lists and tables, or its
        // image loading.
        if (Build.VERSION.SDK_INT >= 24) {
            rendered = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            rendered = fromHtmlBefore24(source);
        }
        SpannableStringBuilder text = new SpannableStringBuilder(rendered);
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        text.delete(end, text.length());
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @SuppressWarnings("deprecation")
    private static Spanned fromHtmlBefore24(String source) {
        return Html.fromHtml(source);
    }
}
