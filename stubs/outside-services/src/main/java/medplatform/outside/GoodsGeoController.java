// Stand-in: part of the outside-services app that stands in for the outside servers the services call (see OutsideServicesApplication).
package medplatform.outside;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.garneno.jk.api.geolocation.FenderService;
import com.garneno.jk.api.storegoods.CommonItemInfoSearch;
import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.common.api.PageResponse;
import com.garneno.jk.dto.geolocation.CheckPointsByFenderReq;
import com.garneno.jk.dto.storesku.ChannelSkuInfo;
import com.garneno.jk.dto.storesku.SearchItemReq;
import org.springframework.web.bind.annotation.RestController;

import java.awt.geom.Point2D;
import java.util.List;
import java.util.Optional;

/**
 * Stand-in for the store-goods search and the geolocation fence service. Goods are records of kind "channel-skus"
 * (the ChannelSkuInfo fields plus channelCode); fences are records of kind "fences" (key = the fence id, e.g. a store
 * id: channelCode and polygon, a list of [x, y] corners).
 */
@RestController
public class GoodsGeoController implements CommonItemInfoSearch, FenderService {

    private final Store store;

    public GoodsGeoController(Store store) {
        this.store = store;
    }

    @Override
    public BaseResponse<PageResponse<ChannelSkuInfo>> commonChannelSkuInfoSearch(SearchItemReq req) {
        List<ChannelSkuInfo> skus = store.as(store.find("channel-skus", s -> Store.in(s, "storeId", req.getStoreIds())
                && Store.in(s, "skuId", req.getSkuIds()) && Store.in(s, "channelCode", req.getChannelCodes())), ChannelSkuInfo.class);
        int size = req.getPageSize() == null ? 0 : req.getPageSize();
        PageResponse<ChannelSkuInfo> page = new PageResponse<>();
        PageResponse.PageInfo info = new PageResponse.PageInfo();
        info.setCurrentPage(1);
        info.setPageSize(size);
        info.setTotalNumber(skus.size());
        info.setTotalPage(size <= 0 ? 1 : (skus.size() + size - 1) / size);
        page.setPageInfo(info);
        page.setPageData(Store.page(skus, 1, size));
        return BaseResponse.success(page);
    }

    /** whether every point lies inside the fence of the id (for one of the channels, when given) */
    @Override
    public BaseResponse<Boolean> checkPointsInRangeSingle(CheckPointsByFenderReq req) {
        Optional<ObjectNode> fence = store.get("fences", req.getId())
                .filter(f -> Store.in(f, "channelCode", req.getChannelCode()) || Store.text(f, "channelCode").isEmpty());
        if (fence.isEmpty()) {
            BaseResponse<Boolean> response = new BaseResponse<>();
            response.setCode("404");
            response.setErrorMsg("no fence " + req.getId());
            return response;
        }
        JsonNode polygon = fence.get().get("polygon");
        boolean inside = req.getPoints() != null && !req.getPoints().isEmpty() && polygon != null && polygon.size() >= 3;
        if (inside) {
            for (Point2D.Double point : req.getPoints()) {
                inside &= contains(polygon, point.x, point.y);
            }
        }
        return BaseResponse.success(inside);
    }

    /** ray casting: the number of polygon edges a ray from the point crosses is odd inside */
    private static boolean contains(JsonNode polygon, double x, double y) {
        boolean inside = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            double xi = polygon.get(i).get(0).asDouble(), yi = polygon.get(i).get(1).asDouble();
            double xj = polygon.get(j).get(0).asDouble(), yj = polygon.get(j).get(1).asDouble();
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }
}
