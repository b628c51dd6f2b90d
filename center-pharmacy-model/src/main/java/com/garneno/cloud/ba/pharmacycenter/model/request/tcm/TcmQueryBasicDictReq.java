/*
 * Request for a paged basic-dictionary query that filters by key type, a list of codes, a name and
 * a herbal flag; Lombok generates its accessors.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.tcm;

import com.garneno.cloud.ba.pharmacycenter.model.request.BasePageRequestVo;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class TcmQueryBasicDictReq extends BasePageRequestVo implements Serializable {

    /**
     * 类型识别
     */
    private String keyType;

    /**
     * 编码
     */
    private List<String> values;

    /**
     * 名称
     */
    private String label;

    /**
     * 是否是中草药
     */
    private Integer isTcm;

}
