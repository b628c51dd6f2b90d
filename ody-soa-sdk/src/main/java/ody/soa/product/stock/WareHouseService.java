package ody.soa.product.stock;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.client.annotation.SoaServiceClient;

import io.swagger.annotations.Api;

import java.util.List;

import ody.soa.SoaSdkBind;
import ody.soa.product.backend.request.CombineProductShareQueryRequest;
import ody.soa.product.backend.request.ImWarehouseStoreRelationReq;
import ody.soa.product.backend.response.ImWarehouseResponse;

/**
 * 门店库存Service
 */
@Api("WareHouseService")
@SoaServiceClient(name = "back-product-web", interfaceName="ody.soa.product.stock.WareHouseService")
public interface WareHouseService {
    /**
     * 根据storeId获取仓库信息
     */
    @SoaSdkBind(CombineProductShareQueryRequest.class)
    OutputDTO<List<ImWarehouseResponse>> getWareHouseInfoByStoreId(InputDTO<ImWarehouseStoreRelationReq> input);
}
