/*
 * Holds one address record with its owner, region, contact and audit fields in public fields. The
 * Jackson annotation makes a mapper skip JSON properties that have no matching field instead of
 * failing.
 */
package com.example.mdrugs.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * @desc: 快递地址
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExpressAddrsRes implements Serializable
{
    public String areaCode;
    public String id;
    public String name;
    public boolean enabled;
    public String areaName;
    public String modifierType;
    public String creatorType;
    public String patId;
    public String modifierId;
    public Date createTime;
    public String address;
    public boolean isDefault;
    public String mobile;
    public String creatorId;
    public Date modifyTime;
}
