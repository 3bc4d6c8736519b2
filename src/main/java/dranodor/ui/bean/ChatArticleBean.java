package dranodor.ui.bean;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * An article sent in a chat.
 */
public class ChatArticleBean implements Serializable {
    public String articleId;
    public String author;
    public String title;

    /** The article line of a chat message: the title, then its author. */
    public static Spanned getArticle(String title, String author) {
        return Html.fromHtml("<b>" + TextUtils.htmlEncode(String.valueOf(title)) + "</b><br/>作者：" + TextUtils.htmlEncode(String.valueOf(author)));
    }
}
