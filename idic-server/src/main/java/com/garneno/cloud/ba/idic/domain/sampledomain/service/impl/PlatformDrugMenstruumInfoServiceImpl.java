/*
 * Maintains the links between platform drugs and a solvent dictionary entry, all in one
 * transaction. When the related flag equals the YES code, links already held by the given platform
 * drug codes are found and their ids are passed to the dictionary mapper's soft-delete. One new
 * link row is then batch-saved under the dto code for each matching drug base record. Otherwise
 * only links matching both the code and the drug codes are passed to that soft-delete. In either
 * case a non-empty code then stamps the dictionary entry's update time.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDrugBaseInfoMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDrugMenstruumDicMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDrugMenstruumInfoMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugBaseInfoPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugMenstruumDicPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugMenstruumInfoPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformDrugMenstruumInfoService;
import com.garneno.cloud.ba.idic.enums.YesOrNoEnum;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugMenstruumRelatedDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class PlatformDrugMenstruumInfoServiceImpl extends ServiceImpl<PlatformDrugMenstruumInfoMapper, PlatformDrugMenstruumInfoPo> implements IPlatformDrugMenstruumInfoService {

    private static final Logger log = LoggerFactory.getLogger(PlatformDrugMenstruumInfoServiceImpl.class);
    /**
     * Used both for the soft-delete by ids and for loading and re-stamping the dictionary entry by
     * code.
     */
    @Autowired
    private PlatformDrugMenstruumDicMapper platformDrugMenstruumDicMapper;
    /**
     * Finds existing link rows by a parameter map; the keys used here are platformDrugCodes and,
     * when unlinking, code as well.
     */
    @Autowired
    private PlatformDrugMenstruumInfoMapper platformDrugMenstruumInfoMapper;
    /**
     * Supplies drug name, standard code and platform code for each drug being linked.
     */
    @Autowired
    private PlatformDrugBaseInfoMapper platformDrugBaseInfoMapper;

    /**
     * Rolls back on any exception, so the soft-delete, the batch insert and the time stamp commit
     * together or not at all.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean relatedPlatformDrugs(PlatformDrugMenstruumRelatedDTO dto) {
        // Stays true when unlinking finds no rows, so an empty match counts as success.
        boolean result = true;
        Map<String, Object> map = new HashMap<>(2);
        // Any related value other than the YES code, null included, takes the unlink branch.
        if (YesOrNoEnum.YES.code().equals(dto.getRelated())) {

            //查询是否已经存在这些关联的数据，如果添加过了，就删除，再重新保存新的数据。
            map.put("platformDrugCodes",dto.getPlatformDrugCodes());
            List<PlatformDrugMenstruumInfoPo> list = platformDrugMenstruumInfoMapper.selectMenstruumInfoByMap(map);
            if(!CollectionUtils.isEmpty(list)){
                 // The boolean from this soft-delete is not kept; in this branch only saveBatch
                 // decides the return value.
                 platformDrugMenstruumDicMapper.updateIsDeletedByIds(list.stream().map(PlatformDrugMenstruumInfoPo::getId).collect(Collectors.toList()));
            }

            //保存平台药品与溶媒关联数据
            List<PlatformDrugMenstruumInfoPo> batchList = new ArrayList<>();
            // One row is built per base record returned, so drug codes with no base record get no
            // link; for example three codes with two base records yield two new rows.
            List<PlatformDrugBaseInfoPo> platformDrugBaseInfoPos = platformDrugBaseInfoMapper
                    .selectBatchPlatformDrugCode(dto.getPlatformDrugCodes());
            platformDrugBaseInfoPos.forEach(v -> {
                PlatformDrugMenstruumInfoPo po = new PlatformDrugMenstruumInfoPo();
                po.setCode(dto.getCode());
                po.setDrugName(v.getDrugName());
                po.setDrugStandardCode(v.getDrugStandardCode());
                po.setPlatformDrugCode(v.getPlatformDrugCode());
                batchList.add(po);
            });
            // Inherited batch insert from ServiceImpl; its boolean becomes the method's result.
            result = saveBatch(batchList);
            log.info("取消关联平台药品及溶媒属性，参数：{}，结果：{}", JsonUtil.toJSON(dto), result);
        } else {
            // After the reset the only filters are code and platformDrugCodes, so this narrower
            // match removes links to this one dictionary code only.
            map.clear();
            map.put("code", dto.getCode());
            map.put("platformDrugCodes",dto.getPlatformDrugCodes());
            List<PlatformDrugMenstruumInfoPo> list = platformDrugMenstruumInfoMapper.selectMenstruumInfoByMap(map);
            if(!CollectionUtils.isEmpty(list)){
                result = platformDrugMenstruumDicMapper.updateIsDeletedByIds(list.stream().map(PlatformDrugMenstruumInfoPo::getId).collect(Collectors.toList()));
            }
            log.info("取消关联平台药品及溶媒属性，参数：{}，结果：{}", JsonUtil.toJSON(dto), result);
        }
        // Runs after either branch. The selectOne result is used without a null check, so a
        // non-empty code needs an existing dictionary row. The time is stored as text in
        // yyyy-MM-dd HH:mm:ss form.
        if(!StringUtils.isEmpty(dto.getCode())){
            PlatformDrugMenstruumDicPo po = platformDrugMenstruumDicMapper
                    .selectOne(new QueryWrapper<PlatformDrugMenstruumDicPo>().eq("code", dto.getCode()));
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            po.setUpdateTime(df.format(new Date()));
            platformDrugMenstruumDicMapper.updateById(po);
        }

        return result;
    }
}
