/*
 * Single operation that modifies rules from an UpdateSpuByCsCodeDto request.
 */
package com.garneno.cloud.ba.quake.domain.spu.service;

import com.garneno.cloud.ba.quake.domain.spu.dto.UpdateSpuByCsCodeDto;

public interface ISpuRuleManagerService {

    void modifyRuleByCscCode(UpdateSpuByCsCodeDto updateSpuByCsCodeDto);
}
