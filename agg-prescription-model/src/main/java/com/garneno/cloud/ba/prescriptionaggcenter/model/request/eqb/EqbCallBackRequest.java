/*
 * Holds a signing-flow callback payload as a Serializable Lombok @Data bean.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.eqb;

import java.io.Serializable;
import lombok.Data;

@Data
public class EqbCallBackRequest implements Serializable {
    private String action;
    private String flowId;
    private String accountId;
    private String authorizedAccountId;
    private String signTime;
    /**
     * order and signResult are primitive ints, so an absent value reads as 0, while timestamp
     * stays null.
     */
    private int order;
    private int signResult;
    private String thirdOrderNo;
    private String resultDescription;
    private Long timestamp;
    private String thirdPartyUserId;
}
