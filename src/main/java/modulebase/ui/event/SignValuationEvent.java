/*
 * Holder, not an MBaseEvent, for a signature string, a service id and two text fields.
 */
package modulebase.ui.event;

/**
 * 签名信息
 */

public class SignValuationEvent {

    public String str;// 签名
    public String serviceId;
    public String otherSignatureFlag;
    public String userOrFamilyOpinions;
}
