package mhos.net.res.registered;

import java.io.Serializable;
import java.util.List;

/**
 * A department's or doctor's schedules of a hospital, each a {@link WsScheme} of this package.
 */
public class GhHisSchemeVo implements Serializable {

    public String ksmc;
    public String ksid;
    public String ysmc;
    public List<WsScheme> schemeList;
}
