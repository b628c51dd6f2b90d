/*
 * One page of word exceptions, with a total count alongside the list.
 */
package com.garneno.cloud.ba.quake.model.response.cdss;

import java.util.List;

import lombok.Data;

@Data
public class CdssWordExceptionPageSearchResponse {

    private List<CdssWordExceptionDTO> list;
    private Long total;
}
