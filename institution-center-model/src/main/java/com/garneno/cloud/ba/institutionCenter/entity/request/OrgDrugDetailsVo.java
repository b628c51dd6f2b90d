/*
 * Carries the id of a single drug; under bean validation, the @NotNull constraint rejects a null
 * id with its message.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import javax.validation.constraints.NotNull;
import lombok.Data;

/**
 * 机构药品详情查询
 */
@Data
public class OrgDrugDetailsVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private @NotNull(message = "id不能为空") Long id;
}
