/*
 * One news module: its id, as InformationReq's moduleId takes, and its display name.
 */
package information.net.res;

import java.io.Serializable;

/**
 * 资讯板块
 */
public class InformationPlateRes implements Serializable {
    public String id;
    public String moduleName;
}
