// Stand-in for the outside ody.soa services: product centre request: a page of store products (paging defaults: first page, 10 rows).
package ody.soa.product.backend.request;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class StoreProductQueryRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> storeIdList;
    private List<String> codeList;
    private Integer pageNum = 1;
    private Integer pageSize = 10;
}
