// Stand-in for the outside ody.soa services: merchant centre answer: basic info of a store.
package ody.soa.merchant.response;

import java.io.Serializable;
import lombok.Data;

@Data
public class StoreQueryStoreBasicInfoPageResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long storeId;
    private String storeName;
    private Long merchantId;
    private String merchantName;
    private String logoUrl;
    private String latitude;
    private String longitude;
    private String sysSource;
    private Integer medicalInsuranceStatus;
    private String medicalInsuranceSysCode;
    private Integer medicalInsuranceOverall;
    private Integer medicalInsurancePersonal;
    private Integer medicalInsuranceOnlinePayType;
    private Integer medicalInsuranceOfflinePayType;
}
