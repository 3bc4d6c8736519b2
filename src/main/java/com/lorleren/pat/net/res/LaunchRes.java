/*
 * Response holding hospital id, parameter key, value and remark strings; unknown JSON properties
 * are skipped.
 */
package com.lorleren.pat.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LaunchRes{
    public String hosId;
    public String paramKey;
    public String paramValue;
    public String remark;
}
