// Stand-in for the outside ody.soa services: merchant centre store SOA client (merchant-web).
package ody.soa.merchant;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.client.annotation.SoaServiceClient;
import java.util.List;
import ody.soa.merchant.request.StoreQueryBasicInfoPageByRequest;
import ody.soa.merchant.request.StoreQueryStoreInfoByStoreIdsRequest;
import ody.soa.merchant.response.StoreQueryStoreBasicInfoPageResponse;
import ody.soa.merchant.response.StoreQueryStoreInfoByStoreIdsResponse;
import ody.soa.util.PageResponse;

@SoaServiceClient(name = "merchant-web", interfaceName = "ody.soa.merchant.StoreService")
public interface StoreService {

    OutputDTO<PageResponse<StoreQueryStoreBasicInfoPageResponse>> queryStoreBasicInfoPageByParams(InputDTO<StoreQueryBasicInfoPageByRequest> input);

    OutputDTO<List<StoreQueryStoreInfoByStoreIdsResponse>> queryStoreInfoByStoreIdsList(InputDTO<StoreQueryStoreInfoByStoreIdsRequest> input);
}
