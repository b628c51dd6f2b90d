/*
 * Data-access service for ChemicalComposition records that adds nothing to MyBatis-Plus's
 * inherited generic CRUD operations.
 */
package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.ChemicalComposition;

public interface IChemicalCompositionService extends IService<ChemicalComposition> {

}
