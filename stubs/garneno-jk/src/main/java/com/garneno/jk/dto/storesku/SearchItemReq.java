// Stand-in for the outside com.garneno.jk service APIs: store search request.
package com.garneno.jk.dto.storesku;

import com.garneno.jk.dto.storesku.enums.CommonSearchType;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class SearchItemReq implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> storeIds;
    private List<String> skuIds;
    private List<String> channelCodes;
    private CommonSearchType commonSearchType;
    private Integer pageSize;
}
