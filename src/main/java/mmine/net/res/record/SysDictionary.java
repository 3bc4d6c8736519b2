/*
 * Dictionary entry with an id, a display value and a selection flag. isSelect defaults to false
 * when the JSON omits it.
 */
package mmine.net.res.record;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysDictionary {

    public String id;
    public String dicValue;
    public boolean isSelect;
}
