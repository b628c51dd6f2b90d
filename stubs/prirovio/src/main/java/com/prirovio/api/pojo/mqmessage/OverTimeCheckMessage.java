// Stand-in for the prescription side's review-overtime message (com.prirovio): the members callers read.
package com.prirovio.api.pojo.mqmessage;

import java.io.Serializable;

/**
 * Serializable holder of a claim number and a status string, with getters, setters and toString.
 */
public class OverTimeCheckMessage implements Serializable {

    private String jztClaimNo;
    private String status;

    public String getJztClaimNo() { return jztClaimNo; }
    public void setJztClaimNo(String jztClaimNo) { this.jztClaimNo = jztClaimNo; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }

    @Override
    public String toString() {
        return "OverTimeCheckMessage(jztClaimNo=" + jztClaimNo + ", status=" + status + ")";
    }
}
