/*
 * Help list item holding an id and a title; implements Serializable.
 */
package maccount.net.res.help;

import java.io.Serializable;

/**
 * 帮助列表的一条
 */
public class HelpRes implements Serializable {
    public String id;
    public String title;
}
