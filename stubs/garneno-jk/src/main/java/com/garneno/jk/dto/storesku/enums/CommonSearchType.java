// Stand-in for the outside com.garneno.jk service APIs: store search kinds.
package com.garneno.jk.dto.storesku.enums;

public enum CommonSearchType {
    STORE_ID_SKU_SEARCH
}
