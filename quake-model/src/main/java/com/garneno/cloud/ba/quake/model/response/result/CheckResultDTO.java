/*
 * Groups rule check results under one level.
 */
package com.garneno.cloud.ba.quake.model.response.result;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class CheckResultDTO {

    private String level;

    /**
     * Starts as an empty list, so callers can add without a null check unless a setter passes
     * null.
     */
    private List<RuleCheckResultDTO> checkResultList = new ArrayList<>();
}
