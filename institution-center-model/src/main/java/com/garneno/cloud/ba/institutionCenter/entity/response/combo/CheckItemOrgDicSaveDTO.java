/*
 * Has no fields besides serialVersionUID. @Data generates equals and hashCode that make every
 * instance equal.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response.combo;

import java.io.Serializable;
import lombok.Data;

/**
 * 检验项目字典保存结果（InstitutionCheckComboClient 的返回类型；本版本无服务端）
 */
@Data
public class CheckItemOrgDicSaveDTO implements Serializable {

    private static final long serialVersionUID = 1L;

}
