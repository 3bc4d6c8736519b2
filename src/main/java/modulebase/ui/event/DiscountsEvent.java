/*
 * Event carrying a coupon's type, id, name and price.
 */
package modulebase.ui.event;

public class DiscountsEvent extends MBaseEvent {

    public int type;
    public String id;
    public String name;
    public int price;

    /**
     * Ignores name: price 0 gives "", else price/100 as a double, so 250 shows 2.5 and 100 shows
     * 1.0.
     */
    public String getName() {
        if(price==0){
            return "";
        }
        return "优惠券减" + (price * 1.0 / 100) + "元";
    }

}
