package modulebase.net.res;

import java.io.Serializable;

/**
 * Which page a list reply holds (from 1), its size and the number of rows in all pages.
 */
public class MBasePage implements Serializable {
    public int pageNum;
    public int pageSize;
    public int total;
}
