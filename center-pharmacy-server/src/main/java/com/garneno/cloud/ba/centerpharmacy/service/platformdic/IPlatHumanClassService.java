/*
 * Declares a paged search and a by-codes lookup for human classes, with PlatformHumanClassDTO as
 * both the query and the result.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformHumanClassDTO;
import java.util.List;

/**
 * 人群分类（平台字典中 CROWD_CLASSIFICATION 的行）
 */
public interface IPlatHumanClassService {

    Page<PlatformHumanClassDTO> pageByCondition(PlatformHumanClassDTO infoVo);

    List<PlatformHumanClassDTO> getByCodes(List<String> codes);
}
