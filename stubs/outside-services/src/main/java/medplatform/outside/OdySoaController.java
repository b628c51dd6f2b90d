// Stand-in: part of the outside-services app that stands in for the outside servers the services call (see OutsideServicesApplication).
package medplatform.outside;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import ody.soa.merchant.MerchantService;
import ody.soa.merchant.StoreService;
import ody.soa.merchant.request.MerchantDeliveryByMerchantIdsRequest;
import ody.soa.merchant.request.StoreQueryBasicInfoPageByRequest;
import ody.soa.merchant.request.StoreQueryStoreInfoByStoreIdsRequest;
import ody.soa.merchant.response.MerchantDeliveryRuleResponse;
import ody.soa.merchant.response.StoreQueryStoreBasicInfoPageResponse;
import ody.soa.merchant.response.StoreQueryStoreInfoByStoreIdsResponse;
import ody.soa.ouser.EmployeeService;
import ody.soa.ouser.request.QueryEmployeeByParamRequest;
import ody.soa.ouser.response.QueryEmployeeByParamResponse;
import ody.soa.product.backend.ProductReadService;
import ody.soa.product.backend.request.StoreProductQueryRequest;
import ody.soa.product.backend.response.StoreProductResponse;
import ody.soa.util.PageResponse;
import ody.soa.util.PageResult;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import java.util.List;
import java.util.Optional;

/**
 * Stand-in for the ody.soa services (merchant, store, product and user centres), reached by the SOA client as
 * POST /{interfaceName}/{method} (also under /soa) with the InputDTO as JSON. Stores are records of kind "stores" (the
 * StoreQueryStoreBasicInfoPageResponse fields plus companyId, channelCode, storeStatus), delivery rules of kind
 * "merchant-delivery-rules" (key orgId), products of kind "store-products" and users of kind "ouser-employees"
 * (key userId: mobile, sysCode).
 */
@RestController
public class OdySoaController implements StoreService, MerchantService, ProductReadService, EmployeeService {

    private static final String SUCCESS = "0";
    private final Store store;

    public OdySoaController(Store store) {
        this.store = store;
    }

    private static <T> OutputDTO<T> output(T data) {
        OutputDTO<T> output = new OutputDTO<>();
        output.setCode(SUCCESS);
        output.setData(data);
        return output;
    }

    private static <T> T data(InputDTO<T> input) {
        return input == null ? null : input.getData();
    }

    @Override
    @PostMapping({"/ody.soa.merchant.StoreService/queryStoreBasicInfoPageByParams", "/soa/ody.soa.merchant.StoreService/queryStoreBasicInfoPageByParams"})
    public OutputDTO<PageResponse<StoreQueryStoreBasicInfoPageResponse>> queryStoreBasicInfoPageByParams(
            @RequestBody InputDTO<StoreQueryBasicInfoPageByRequest> input) {
        StoreQueryBasicInfoPageByRequest req = Optional.ofNullable(data(input)).orElseGet(StoreQueryBasicInfoPageByRequest::new);
        List<ObjectNode> stores = store.find("stores", s -> Store.matches(s, "companyId", req.getCompanyId())
                && Store.matches(s, "channelCode", req.getChannelCode()) && Store.in(s, "channelCode", req.getChannelCodeList())
                && Store.in(s, "storeId", req.getStoreIds()) && Store.matches(s, "storeStatus", req.getStoreStatus()));
        PageResponse<StoreQueryStoreBasicInfoPageResponse> page = new PageResponse<>();
        page.setTotal(stores.size());
        page.setData(store.as(Store.page(stores, req.getPageNum() == null ? 1 : req.getPageNum(),
                req.getPageSize() == null ? 0 : req.getPageSize()), StoreQueryStoreBasicInfoPageResponse.class));
        return output(page);
    }

    @Override
    @PostMapping({"/ody.soa.merchant.StoreService/queryStoreInfoByStoreIdsList", "/soa/ody.soa.merchant.StoreService/queryStoreInfoByStoreIdsList"})
    public OutputDTO<List<StoreQueryStoreInfoByStoreIdsResponse>> queryStoreInfoByStoreIdsList(
            @RequestBody InputDTO<StoreQueryStoreInfoByStoreIdsRequest> input) {
        List<Long> ids = Optional.ofNullable(data(input)).map(StoreQueryStoreInfoByStoreIdsRequest::getStoreIds).orElse(List.of());
        return output(store.as(store.find("stores", s -> !ids.isEmpty() && Store.in(s, "storeId", ids)),
                StoreQueryStoreInfoByStoreIdsResponse.class));
    }

    @Override
    @PostMapping({"/ody.soa.merchant.MerchantService/queryMerchantDeliveryByMerchantIds", "/soa/ody.soa.merchant.MerchantService/queryMerchantDeliveryByMerchantIds"})
    public OutputDTO<List<MerchantDeliveryRuleResponse>> queryMerchantDeliveryByMerchantIds(
            @RequestBody InputDTO<MerchantDeliveryByMerchantIdsRequest> input) {
        List<Long> ids = Optional.ofNullable(data(input)).map(MerchantDeliveryByMerchantIdsRequest::getOrgIds).orElse(List.of());
        return output(store.as(store.find("merchant-delivery-rules", r -> !ids.isEmpty() && Store.in(r, "orgId", ids)),
                MerchantDeliveryRuleResponse.class));
    }

    @Override
    @PostMapping({"/ody.soa.product.backend.ProductReadService/storeProductPage", "/soa/ody.soa.product.backend.ProductReadService/storeProductPage"})
    public OutputDTO<PageResult<StoreProductResponse>> storeProductPage(@RequestBody InputDTO<StoreProductQueryRequest> input) {
        StoreProductQueryRequest req = Optional.ofNullable(data(input)).orElseGet(StoreProductQueryRequest::new);
        List<ObjectNode> products = store.find("store-products", p -> Store.in(p, "storeId", req.getStoreIdList())
                && Store.in(p, "code", req.getCodeList()));
        PageResult<StoreProductResponse> page = new PageResult<>();
        page.setTotal(products.size());
        page.setData(store.as(Store.page(products, req.getPageNum() == null ? 1 : req.getPageNum(),
                req.getPageSize() == null ? 0 : req.getPageSize()), StoreProductResponse.class));
        return output(page);
    }

    @Override
    @PostMapping({"/ody.soa.ouser.EmployeeService/queryEmployeeByParam", "/soa/ody.soa.ouser.EmployeeService/queryEmployeeByParam"})
    public OutputDTO<List<QueryEmployeeByParamResponse>> queryEmployeeByParam(@RequestBody InputDTO<QueryEmployeeByParamRequest> input) {
        List<Long> ids = Optional.ofNullable(data(input)).map(QueryEmployeeByParamRequest::getUserIds).orElse(List.of());
        return output(store.as(store.find("ouser-employees", e -> !ids.isEmpty() && Store.in(e, "userId", ids)),
                QueryEmployeeByParamResponse.class));
    }

    /**
     * The user's system codes, for institutionCenter's own client of this service (OdyUserClient.querySysCode,
     * which takes the answer's text, {"code", "data": {"sysCode"}}); data is null for an unknown user.
     */
    @PostMapping(value = {"/ody.soa.ouser.EmployeeService/querySysCode", "/soa/ody.soa.ouser.EmployeeService/querySysCode"}, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<String> querySysCode(@RequestBody JsonNode user) throws Exception {
        String userId = Store.text(user.path("data"), "userId");
        ObjectNode answer = store.mapper().createObjectNode();
        answer.put("code", SUCCESS);
        Optional<ObjectNode> employee = store.get("ouser-employees", userId);
        if (employee.isPresent()) {
            answer.putObject("data").put("userId", userId).put("sysCode", Store.text(employee.get(), "sysCode"));
        } else {
            answer.putNull("data");
        }
        return ResponseEntity.ok(store.mapper().writeValueAsString(answer));
    }
}
