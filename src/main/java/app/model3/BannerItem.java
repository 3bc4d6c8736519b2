/*
 * Plain data holder with public string fields for name, tag, title and value.
 */
package app.model3;

public class BannerItem {
    public String name;
    public String tag;
    public String title;
    public String value;
}
