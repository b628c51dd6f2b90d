/*
 * Turns raw query rows, each a map from column name to value, into drug VOs, one per row and in
 * the same order.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.garneno.cloud.ba.quake.model.request.dic.CommonCustdrugsVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonCustdrugAssembler {

    /**
     * Each value is cast to its VO field's type. A missing key yields null, but a value of another
     * type, such as an Integer under id, throws ClassCastException. An empty list returns an empty
     * list, and a null list throws NullPointerException.
     */
    public static List<CommonCustdrugsVO> toVOList(List<HashMap<String,Object>> records) {
        List<CommonCustdrugsVO> commonCustDrugsVoS = new ArrayList<>();
        for (HashMap<String, Object> commonCustdrugs : records) {
            CommonCustdrugsVO commonCustdrugsVO = new CommonCustdrugsVO();
            // Column names differ from the VO names: for example, enterprise_cn_name fills
            // manufactory and product_name fills drugName.
            commonCustdrugsVO.setDrugCoding((String) commonCustdrugs.get("org_drug_code"));
            commonCustdrugsVO.setDrugCscCode((String) commonCustdrugs.get("drug_standard_code"));
            commonCustdrugsVO.setId((Long) commonCustdrugs.get("id"));
            commonCustdrugsVO.setManufactory((String) commonCustdrugs.get("enterprise_cn_name"));
            commonCustdrugsVO.setSpecifications((String) commonCustdrugs.get("specifications"));
            commonCustdrugsVO.setDrugName((String) commonCustdrugs.get("product_name"));
            commonCustdrugsVO.setDosageFormName((String) commonCustdrugs.get("drug_dosage_form"));
            commonCustdrugsVO.setPlatformDrugCode((String) commonCustdrugs.get("platform_drug_code"));
            commonCustDrugsVoS.add(commonCustdrugsVO);
        }
        return commonCustDrugsVoS;
    }
}
