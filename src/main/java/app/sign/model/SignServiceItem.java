/*
 * Tree node with an optional service document; it is base only when that document's serveNature
 * equals "BASE".
 */
package app.sign.model;

import app.model.TreeNode;
import lorletor.net.res.service.ContractServeDocVo;

public class SignServiceItem extends TreeNode {
    public ContractServeDocVo serveDoc;
    public boolean isBaseService() {
        if (serveDoc == null)
            return false;
        return "BASE".equals(this.serveDoc.serveNature);
    }
}
