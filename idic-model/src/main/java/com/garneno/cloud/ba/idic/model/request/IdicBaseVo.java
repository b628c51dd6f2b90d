package com.garneno.cloud.ba.idic.model.request;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of IdicBase; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class IdicBaseVo {

    private String code;

    private String name;

    private String orgBusinessType;
}
