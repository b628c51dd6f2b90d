/*
 * Manages herb contraindication small categories, each of which belongs to a top-level category
 * through belongCategoryCode, with create, partial edit and paged search over the base mapper.
 * insert assigns an XL-prefixed code from a Redis counter that is seeded from the table's highest
 * existing code and padded to six digits. update reads the row, overlays only the fields the
 * request fills in, then writes it back. selectPage filters by name and update-time range and
 * converts each record with the shared MapStruct converter.
 */
package com.garneno.cloud.ba.quake.domain.tcm.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.application.tcm.assembler.MapStructFactory;
import com.garneno.cloud.ba.quake.domain.tcm.dao.TcmSmallCategoryDao;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmSmallCategory;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmSmallCategoryService;
import com.garneno.cloud.ba.quake.model.request.tcm.category.EditroSmallVO;
import com.garneno.cloud.ba.quake.model.request.tcm.category.SearchPageVO;
import com.garneno.cloud.ba.quake.model.response.tcm.category.TcmSmallCategoryResponse;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 中草药禁忌小类规则库 服务实现类
 * </p>
 *
 */
@Service("tcmSmallCategoryService")
public class TcmSmallCategoryServiceImpl extends ServiceImpl<TcmSmallCategoryDao, TcmSmallCategory> implements TcmSmallCategoryService {

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    @Override
    public Result insert(EditroSmallVO vo) {
        TcmSmallCategory tcmSmallCategory = new TcmSmallCategory();
        // The code is taken before save runs, so a save that fails still uses up a number.
        tcmSmallCategory.setSmallCategoryCode(getCodeIncrement());
        tcmSmallCategory.setSmallCategoryName(vo.getSmallCategoryName());
        tcmSmallCategory.setBelongCategoryCode(vo.getBelongCategoryCode());
        tcmSmallCategory.setAttentions(vo.getAttentions());
        tcmSmallCategory.setCreateBy(vo.getOperateName());
        tcmSmallCategory.setCreateById(vo.getOperationId());
        tcmSmallCategory.setCreateTime(new Date());
        tcmSmallCategory.setIsNarcosis(vo.getIsNarcosis());
        tcmSmallCategory.setIndications(vo.getIndications());
        tcmSmallCategory.setVirulenceCode(vo.getVirulenceCode());
        tcmSmallCategory.setUpdateTime(new Date());
        // The result wraps the boolean that save returns, not the new row.
        return Result.success(save(tcmSmallCategory));
    }

    @Override
    public Result update(EditroSmallVO vo) {
        if (vo.getId() == null) {
            return Result.failure("主键id 不能为空");
        }
        TcmSmallCategory tcmSmallCategory = baseMapper.selectById(vo.getId());
        if (tcmSmallCategory == null) {
            return Result.failure("药中药小类不存在id:" + vo.getId());
        }
        // Each string field is copied only when non-blank, so a caller cannot clear a field to
        // blank through this method; isNarcosis is copied whenever it is non-null.
        if (StringUtils.isNotBlank(vo.getOperateName())) {
            tcmSmallCategory.setUpdateBy(vo.getOperateName());
        }
        if (StringUtils.isNotBlank(vo.getOperationId())) {
            tcmSmallCategory.setUpdateById(vo.getOperationId());
        }
        if (StringUtils.isNotBlank(vo.getSmallCategoryName())) {
            tcmSmallCategory.setSmallCategoryName(vo.getSmallCategoryName());
        }
        if (StringUtils.isNotBlank(vo.getAttentions())) {
            tcmSmallCategory.setAttentions(vo.getAttentions());
        }
        if (StringUtils.isNotBlank(vo.getBelongCategoryCode())) {
            tcmSmallCategory.setBelongCategoryCode(vo.getBelongCategoryCode());
        }
        if (StringUtils.isNotBlank(vo.getVirulenceCode())) {
            tcmSmallCategory.setVirulenceCode(vo.getVirulenceCode());
        }
        if (StringUtils.isNotBlank(vo.getIndications())) {
            tcmSmallCategory.setIndications(vo.getIndications());
        }
        if (vo.getIsNarcosis() != null) {
            tcmSmallCategory.setIsNarcosis(vo.getIsNarcosis());
        }
        if (StringUtils.isNotBlank(vo.getVirulenceCode())) {
            tcmSmallCategory.setVirulenceCode(vo.getVirulenceCode());
        }
        // The update time is always refreshed, even when no other field changed.
        tcmSmallCategory.setUpdateTime(new Date());
        // The result wraps the affected-row count from updateById.
        return Result.success(baseMapper.updateById(tcmSmallCategory));
    }

    @Override
    public Result selectPage(SearchPageVO vo) {
        LambdaQueryWrapper<TcmSmallCategory> queryWrapper = new LambdaQueryWrapper<>();
        // The name, start-time and end-time conditions are added only when non-blank, so an empty
        // request lists every row.
        queryWrapper.like(StringUtils.isNotBlank(vo.getName()), TcmSmallCategory::getSmallCategoryName, vo.getName());
        queryWrapper.ge(StringUtils.isNotBlank(vo.getStartTime()), TcmSmallCategory::getUpdateTime, vo.getStartTime());
        queryWrapper.le(StringUtils.isNotBlank(vo.getEndTime()), TcmSmallCategory::getUpdateTime, vo.getEndTime());
        // pageCurrent and pageSize must be non-null, because intValue is called on both.
        Page<TcmSmallCategory> page = new Page<>(vo.getPageCurrent().intValue(), vo.getPageSize().intValue());
        IPage<TcmSmallCategory> data = baseMapper.selectPage(page, queryWrapper);
        TcmSmallCategoryResponse smallCategoryResponse = new TcmSmallCategoryResponse();
        smallCategoryResponse.setTotal(data.getTotal());
        List<TcmSmallCategoryResponse.TcmSmallCategoryVo> list = Lists.newArrayList();
        // The list is attached before it is filled, so the records added below go straight into
        // the response.
        smallCategoryResponse.setTcmSmallCategoryVoList(list);
        for (TcmSmallCategory record : data.getRecords()) {
            list.add(MapStructFactory.ruleMangerConvertor().copySmallCategory(record));
        }
        return Result.success(smallCategoryResponse);
    }

    /**
     * 获取自增码
     */
    @Deprecated
    private String getCodeIncrement() {
        String key = "increment_code:tcm_small_category";
        // Seeds the counter only when the key is absent; the second check inside the lock means
        // only the first waiting thread in this bean does the seeding.
        if (!stringRedisTemplate.hasKey(key)) {
            synchronized (this) {
                if (!stringRedisTemplate.hasKey(key)) {
                    // Drops the two-letter prefix, so XL000007 becomes 000007 and parses to 7; a
                    // null or blank result starts the counter at 0, and a non-numeric suffix makes
                    // Integer.valueOf throw NumberFormatException.
                    String code = StringUtils.substring(baseMapper.getMaxCode(), 2);
                    if (StringUtils.isBlank(code)) {
                        code = "0";
                    }
                    // increment on a missing key creates the key holding that value, here 7.
                    stringRedisTemplate.opsForValue().increment(key, Integer.valueOf(code));
                }
            }
        }
        // In the example, 7 is incremented to 8.
        String increment = stringRedisTemplate.opsForValue().increment(key, 1).toString();
        // The key expires 300 seconds after the last call, and the next call after that reseeds it
        // from the table.
        stringRedisTemplate.expire(key, 300, TimeUnit.SECONDS);
        // Left-pads to six digits, so 8 becomes 000008 and the code is XL000008; longer numbers
        // are kept whole.
        while (increment.length() < 6) {
            increment = "0" + increment;
        }
        return "XL" + increment;
    }
}
