/*
 * Carries one order's evaluation to the server; the rating travels as a string and the tags as a
 * list of strings.
 */
package com.elvitec.pat.msupportworker.net.req;

import java.util.ArrayList;

import modulebase.net.req.MBaseReq;

/**
 * An order's evaluation: the star rating, the text, the chosen tags and a reason.
 */
public class SaveEvaluationReq extends MBaseReq {
    public String orderId;
    public String star;
    public String content;
    public String reason;
    public ArrayList<String> evaluateTagList;

    /**
     * Only orderId, star and content have setters; reason and evaluateTagList are assigned
     * directly.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Lists every field for logging; a null tag list prints as "null", a filled one as e.g.
        // [a, b].
        return "SaveEvaluationReq{orderId='" + orderId + "', star='" + star + "', content='" + content
                + "', reason='" + reason + "', evaluateTagList=" + evaluateTagList + "}";
    }
}
