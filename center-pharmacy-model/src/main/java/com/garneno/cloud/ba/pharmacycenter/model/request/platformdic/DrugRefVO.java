/*
 * Plain drug-reference value object of seven string fields, with no validation or logic of its
 * own.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic;

import com.imedcloud.common.base.ToString;

import lombok.Data;

@Data
public class DrugRefVO extends ToString{

    /**
     * 药品标准编码
     */
    private String drugStandardCode;
    /**
     * 通用名
     */
    private String cnNames;
    /**
     * 编码
     */
    private String codes;
    /**
     * 活性成分编码
     */
    private String actCodes;
    /**
     * 分类编码
     */
    private String drugCoding;
    /**
     * 外部单号(处方单号)
     */
    private String prescriptionNo;
    private String jztClaimNo;
}
