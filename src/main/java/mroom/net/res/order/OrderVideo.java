/*
 * Maps a video consultation waiting record from JSON, where waitingStatus carries one of three
 * codes. The three predicates and getState each compare that field with a constant via
 * constant.equals, so a null status gives false or "". Every derived member is @JsonIgnore,
 * keeping it out of Jackson mapping.
 */
package mroom.net.res.order;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderVideo implements Serializable {
    public String id;
    public String outpatientNo;
    public String patId;
    public String compatName;
    public String waitingStatus; //等诊状态  INTOVIDEO 正在就诊 WAITING_INTOVIDEO 进入诊间 WAITING 候诊中
    public String waitingStatusString;

    @JsonIgnore
    public boolean  isVideoWait(){
       return  "WAITING".equals(waitingStatus);
    }

    @JsonIgnore
    public boolean  isVideoRun(){
       return   "INTOVIDEO".equals(waitingStatus);
    }

    @JsonIgnore
    public boolean  isVideoRoom(){
       return  "WAITING_INTOVIDEO".equals(waitingStatus);
    }

    @JsonIgnore
    public String  getState(){
        String state="";
        if ( "INTOVIDEO".equals(waitingStatus))
            state="正在就诊";
        if ( "WAITING_INTOVIDEO".equals(waitingStatus))
            state="进入诊间";

        if ( "WAITING".equals(waitingStatus))
            state="候诊中";

        return state;
    }
}
