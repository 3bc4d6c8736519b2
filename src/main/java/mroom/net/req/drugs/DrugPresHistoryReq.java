/*
 * Holds a paged query of prescription history by patient and booking id, and declares no service
 * name here.
 */
package mroom.net.req.drugs;

import modulebase.net.req.MBasePageReq;

/**
 * desc   : 处方开药历史记录接口
 */
public class DrugPresHistoryReq extends MBasePageReq {

    public int pageNum;

    public String commonPatId;

    public String bookId;

}
