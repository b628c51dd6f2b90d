// Stand-in for the outside ody.soa services: merchant centre request: delivery rules of merchants.
package ody.soa.merchant.request;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class MerchantDeliveryByMerchantIdsRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> orgIds;
}
