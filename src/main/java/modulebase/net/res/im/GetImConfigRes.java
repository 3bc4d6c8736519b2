/*
 * Carries the IM user signature returned after authentication succeeds.
 */
package modulebase.net.res.im;

import java.io.Serializable;

public class GetImConfigRes implements Serializable{

    public String userSig;// 鉴权成功后返回的 UserSig（临时生效，过期需要重新获取）
}
