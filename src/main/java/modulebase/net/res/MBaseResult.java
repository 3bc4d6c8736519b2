package modulebase.net.res;

import java.io.Serializable;

/**
 * The reply envelope: code 0 is success, any other code a failure that msg describes. A paged list
 * reply also carries its page.
 */
public class MBaseResult implements Serializable {
    public int code;
    public String msg;
    public MBasePage page;
}
