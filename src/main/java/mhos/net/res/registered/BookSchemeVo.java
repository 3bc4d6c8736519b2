/*
 * Book scheme response wrapping a list of BookScheme entries.
 */
package mhos.net.res.registered;

import java.io.Serializable;
import java.util.List;

public class BookSchemeVo implements Serializable {

    public List<BookScheme> schemeList;
}
