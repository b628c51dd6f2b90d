/*
 * Request carrying the list of small category codes to check; the list is null until set.
 */
package com.garneno.cloud.ba.quake.model.request.tcm;

import java.util.List;

import lombok.Data;

@Data
public class CheckSmallCategoryRequest {

    private List<String> codes;
}
