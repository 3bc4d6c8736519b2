package modulebase.net.res;

import java.io.Serializable;

/**
 * The user an order belongs to.
 */
public class LoginUserInfo implements Serializable {
    public String id;
}
