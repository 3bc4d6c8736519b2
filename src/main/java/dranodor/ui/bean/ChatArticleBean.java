package dranodor.ui.bean;

import java.io.Serializable;

/**
 * An article sent in a chat.
 */
public class ChatArticleBean implements Serializable {
    public String articleId;
    public String author;
    public String title;
}
