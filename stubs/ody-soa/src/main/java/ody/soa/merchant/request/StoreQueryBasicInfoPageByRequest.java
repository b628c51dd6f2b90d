// Stand-in for the outside ody.soa services: merchant centre request: a page of store basic info (paging defaults: first page, 10 rows).
package ody.soa.merchant.request;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class StoreQueryBasicInfoPageByRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    private String channelCode;
    private List<String> channelCodeList;
    private List<Long> storeIds;
    private Integer storeStatus;
    private Integer pageNum = 1;
    private Integer pageSize = 10;
}
