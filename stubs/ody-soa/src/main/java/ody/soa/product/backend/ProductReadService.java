// Stand-in for the outside ody.soa services: product centre SOA client (back-product-web).
package ody.soa.product.backend;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.client.annotation.SoaServiceClient;
import ody.soa.product.backend.request.StoreProductQueryRequest;
import ody.soa.product.backend.response.StoreProductResponse;
import ody.soa.util.PageResult;

@SoaServiceClient(name = "back-product-web", interfaceName = "ody.soa.product.backend.ProductReadService")
public interface ProductReadService {

    OutputDTO<PageResult<StoreProductResponse>> storeProductPage(InputDTO<StoreProductQueryRequest> input);
}
