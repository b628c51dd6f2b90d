// Stand-in for the outside com.garneno.jk service APIs: EMR centre answer: numbers of the saved orders.
package com.garneno.jk.center.patient.model.emr.order.response;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class OrderCreateResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> orderNos;
}
