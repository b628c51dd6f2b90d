package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.ChemicalCompositionMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.ChemicalComposition;
import com.garneno.cloud.ba.quake.domain.rule.service.IChemicalCompositionService;

import org.springframework.stereotype.Service;

/**
 * 化合物 服务类
 */
@Service
public class ChemicalCompositionServiceImpl extends ServiceImpl<ChemicalCompositionMapper, ChemicalComposition> implements IChemicalCompositionService {

}
