// Stand-in for the outside ody.soa services: merchant centre answer: delivery rule of a merchant (1 = offered).
package ody.soa.merchant.response;

import java.io.Serializable;
import lombok.Data;

@Data
public class MerchantDeliveryRuleResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long orgId;
    private Integer isStoreDelivery;
    private Integer isThirdToStore;
    private Integer isMerchantSpecialDelivery;
    private Integer isExpressDelivery;
}
