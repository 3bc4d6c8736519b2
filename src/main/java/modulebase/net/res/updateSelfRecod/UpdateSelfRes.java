/*
 * Status-only response of code, msg and succ; Jackson drops unknown JSON properties instead of
 * failing on them.
 */
package modulebase.net.res.updateSelfRecod;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class UpdateSelfRes implements Serializable {
    public int code;
    public String msg;
    public boolean succ;
}
