package modulebase.net.res;

import java.util.List;

/**
 * A reply that carries one object (obj) or a list of them (list); a login reply also carries the
 * session token.
 */
public class MBaseResultObject<T> extends MBaseResult {
    public T obj;
    public List<T> list;
    public String token;
    /** The sender's own mark of a chat reply, echoed back so the reply can be matched to it. */
    public String clientStr;
}
