package hos.ui.bean;

/** One row of the paid-project list: type 1 a group title, 2 a project with its price, 3 a cost item. */
public class PayListItem {
    public int type;
    public String title;
    public String name;
    public String price;
}
