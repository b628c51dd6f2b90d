/*
 * Serializable holder of rule check results whose list starts empty, never null.
 */
package com.garneno.cloud.ba.quake.domain.result.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class CheckResult implements Serializable {

    private List<RuleCheckResult> checkResultList = new ArrayList<>();
}
