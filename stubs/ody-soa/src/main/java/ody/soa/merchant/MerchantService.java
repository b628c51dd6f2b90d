// Stand-in for the outside ody.soa services: merchant centre SOA client (merchant-web).
package ody.soa.merchant;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.client.annotation.SoaServiceClient;
import java.util.List;
import ody.soa.merchant.request.MerchantDeliveryByMerchantIdsRequest;
import ody.soa.merchant.response.MerchantDeliveryRuleResponse;

@SoaServiceClient(name = "merchant-web", interfaceName = "ody.soa.merchant.MerchantService")
public interface MerchantService {

    OutputDTO<List<MerchantDeliveryRuleResponse>> queryMerchantDeliveryByMerchantIds(InputDTO<MerchantDeliveryByMerchantIdsRequest> input);
}
