/*
 * Declares no fields besides serialVersionUID. The Lombok-generated equals therefore treats every
 * instance as equal to every other.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response.combo;

import java.io.Serializable;
import lombok.Data;

/**
 * 检验组套字典查询结果（InstitutionCheckComboClient 的返回类型；本版本无服务端）
 */
@Data
public class CheckComboOrgDicQueryDTO implements Serializable {

    private static final long serialVersionUID = 1L;

}
