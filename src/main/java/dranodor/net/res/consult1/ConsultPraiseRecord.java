package dranodor.net.res.consult1;

import java.io.Serializable;

/**
 * The praise (like) record of a consultation; its presence on a consultation means it was praised.
 */
public class ConsultPraiseRecord implements Serializable {
}
