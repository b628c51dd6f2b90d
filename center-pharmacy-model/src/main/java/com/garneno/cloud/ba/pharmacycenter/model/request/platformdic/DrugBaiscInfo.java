/*
 * Serializable holder for one list, upcs, of UnionPreCheckVO entries; the list stays null until
 * set.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 药品基本信息集合：多个药品的本位码/skuId
 */
@Data
public class DrugBaiscInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<UnionPreCheckVO> upcs;
}
