/*
 * Asks for the detail of one small category by its id.
 */
package com.garneno.cloud.ba.quake.model.request.tcm;

import lombok.Data;

@Data
public class TcmSmallCategoryDetailRequest {

    private Long id;
}
