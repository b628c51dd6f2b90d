// Stand-in for the outside ody.soa services: merchant centre request: stores by id.
package ody.soa.merchant.request;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class StoreQueryStoreInfoByStoreIdsRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> storeIds;
}
