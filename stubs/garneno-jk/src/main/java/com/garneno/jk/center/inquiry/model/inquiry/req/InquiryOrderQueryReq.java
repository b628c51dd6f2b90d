// Stand-in for the outside com.garneno.jk service APIs: inquiry centre request: one inquiry order.
package com.garneno.jk.center.inquiry.model.inquiry.req;

import java.io.Serializable;
import lombok.Data;

@Data
public class InquiryOrderQueryReq implements Serializable {

    private static final long serialVersionUID = 1L;

    private String inquiryNo;
}
