package com.garneno.cloud.ba.idic.model.response;

import java.util.List;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of ResponeListData; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class ResponeListData {

    private List data;

    private Long total;
}
