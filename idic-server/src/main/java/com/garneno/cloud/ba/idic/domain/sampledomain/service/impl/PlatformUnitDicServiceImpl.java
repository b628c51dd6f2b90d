/*
 * Maintains the unit dictionary with paged search, insert with a generated code, update by id, and
 * duplicate-name checks. Paged results get a readable type label added to each record. DTOs and
 * persistence objects are converted through PlatformUnitDicAssembler, and getTypeInfo maps the
 * stored type key to its Chinese label.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.PlatformUnitDicAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformUnitDicMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformUnitDicPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformUnitDicService;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.model.response.PlatformUnitDicDTO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

/**
 * <p>
 * 平台单位字典维护 服务实现类
 * </p>
 */
@Service
public class PlatformUnitDicServiceImpl extends ServiceImpl<PlatformUnitDicMapper, PlatformUnitDicPo> implements IPlatformUnitDicService {


    private static final Logger log = LoggerFactory.getLogger(PlatformUnitDicServiceImpl.class);

    @Autowired
    private PlatformUnitDicMapper platformUnitDicMapper;

    /**
     * 分页查询单位字典维护信息
     *
     * @param platformUnitDicDTO 单位字典维护dto
     * @return Page
     */
    @Override
    public Page<PlatformUnitDicDTO> pageByCondition(PlatformUnitDicDTO platformUnitDicDTO) {
        log.info("分页查询平台单位字典信息传参:{}", JsonUtil.toJSON(platformUnitDicDTO));
        Page page = new Page();
        if (!ObjectUtils.isEmpty(platformUnitDicDTO.getCurrent())) {
            page.setCurrent(platformUnitDicDTO.getCurrent());
        }
        if (!ObjectUtils.isEmpty(platformUnitDicDTO.getSize())) {
            page.setSize(platformUnitDicDTO.getSize());
        }
        PlatformUnitDicPo platformUnitDicPo = PlatformUnitDicAssembler.toPo(platformUnitDicDTO);
        Page<PlatformUnitDicDTO> pages = platformUnitDicMapper.pageByCondition(page, platformUnitDicPo);
        // The new ArrayList holds the same DTO objects as the page passed to the mapper, so
        // listInfo sets typeName on those records in place. The list it returns is not used.
        List<PlatformUnitDicDTO> list = new ArrayList<PlatformUnitDicDTO>(page.getRecords());
        listInfo(list);
        log.info("分页查询平台单位字典信息结果:{}", JsonUtil.toJSON(pages));
        return pages;
    }

    /**
     * 增加单位字典维护信息
     *
     * @param platformUnitDicDTO 单位字典维护dto
     * @return PlatformUnitDicDTO
     */
    @Override
    public PlatformUnitDicDTO save(PlatformUnitDicDTO platformUnitDicDTO){
        PlatformUnitDicPo platformUnitDicPo = PlatformUnitDicAssembler.toPo(platformUnitDicDTO);
        // A new code is generated on every insert and overrides any code the caller supplied.
        platformUnitDicPo.setCode(IdGenerator.getNewId(GeneralCodeTypeEnum.DW.code()));
        // createUser is set from the DTO after conversion, so it reaches the Po whether or not the
        // assembler copies it.
        platformUnitDicPo.setCreateUser(platformUnitDicDTO.getCreateUser());
        int result = platformUnitDicMapper.insert(platformUnitDicPo);
        // The id filled by the insert and the generated code are copied back. Null means nothing
        // was inserted.
        if (result > 0) {
            platformUnitDicDTO.setId(platformUnitDicPo.getId());
            platformUnitDicDTO.setCode(platformUnitDicPo.getCode());
            return platformUnitDicDTO;
        }
        return null;
    }

    /**
     * 修改单位字典维护信息
     *
     * @param platformUnitDicDTO 单位字典维护dto
     * @return int
     */
    @Override
    public int update(PlatformUnitDicDTO platformUnitDicDTO) {
        PlatformUnitDicPo platformUnitDicPo = PlatformUnitDicAssembler.toPo(platformUnitDicDTO);
        // createUser is written from the DTO on update as well. The result is the affected row
        // count, which is 0 when no row matches the id.
        platformUnitDicPo.setCreateUser(platformUnitDicDTO.getCreateUser());
        return platformUnitDicMapper.updateById(platformUnitDicPo);
    }

    /**
     * 查询单位字典维护信息
     *
     * @param name 名称
     * @return List
     */
    @Override
    public List<PlatformUnitDicDTO> isExistName(String name){
        // A non-empty list means a unit with this name already exists.
        return platformUnitDicMapper.isExistName(name);
    }

    /**
     * 修改查询单位字典维护信息
     *
     * @param platformUnitDicDTO 单位字典维护dto
     * @return List
     */
    @Override
    public List<PlatformUnitDicDTO> isExistNameByEdit(PlatformUnitDicDTO platformUnitDicDTO){
        PlatformUnitDicPo platformUnitDicPo = PlatformUnitDicAssembler.toPo(platformUnitDicDTO);
        return platformUnitDicMapper.isExistNameByEdit(platformUnitDicPo);
    }

    /**
     * Changes each element in place and returns the same list it was given.
     */
    private List<PlatformUnitDicDTO> listInfo(List<PlatformUnitDicDTO> list){
        list.forEach(l -> {
            l.setTypeName(getTypeInfo(l.getType()));
        });
        return list;
    }

    /**
     * "dose" gives 剂量单位, "package" gives 包装单位, and any other key gives an empty string. A null
     * type throws NullPointerException, as any switch on a null String does.
     */
    public String getTypeInfo(String type){
        switch (type){
            case "dose" : return "剂量单位";
            case "package" : return "包装单位";
            default: return "";
        }
    }
}
