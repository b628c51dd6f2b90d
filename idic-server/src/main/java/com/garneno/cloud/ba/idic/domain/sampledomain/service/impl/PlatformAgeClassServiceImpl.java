/*
 * Manages platform age-class records through PlatformAgeClassMapper: paged and unpaged lists,
 * create, update by id, and name-existence checks. Every method converts the incoming DTO to a PO
 * with PlatformAgeClassAssembler before it calls a mapper method. New records get a generated code
 * of the NL type. A helper reduces an age-unit label to the first letter of its English name from
 * AgeUnitTypeEnum.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.PlatformAgeClassAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformAgeClassMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformAgeClassPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformAgeClassService;
import com.garneno.cloud.ba.idic.enums.AgeUnitTypeEnum;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.model.response.PlatformAgeClassDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class PlatformAgeClassServiceImpl extends ServiceImpl<PlatformAgeClassMapper, PlatformAgeClassPo> implements IPlatformAgeClassService {

    private static final Logger log = LoggerFactory.getLogger(PlatformAgeClassServiceImpl.class);
    @Autowired
    private PlatformAgeClassMapper platformAgeClassMapper;



    @Override
    public Page<PlatformAgeClassDTO> pageByCondition(PlatformAgeClassDTO dto)  {
        log.info("分页查询平台过敏信息传参:{}", JsonUtil.toJSON(dto));
        // An empty current or size leaves the Page at its MyBatis-Plus defaults of page 1 and size
        // 10.
        Page page=new Page();
        //设置查询的current
        if(!ObjectUtils.isEmpty(dto.getCurrent())){
            page.setCurrent(dto.getCurrent());
        }
        //设置查询的size
        if(!ObjectUtils.isEmpty(dto.getSize())){
            page.setSize(dto.getSize());
        }
        PlatformAgeClassPo platformAgeClassPo = PlatformAgeClassAssembler.toPo(dto);
        Page<PlatformAgeClassDTO> pages = platformAgeClassMapper.pageByCondition(page,platformAgeClassPo);
        log.info("分页查询平台过敏信息信息结果:{}",JsonUtil.toJSON(pages));
        return pages;
    }

    @Override
    public List<PlatformAgeClassDTO> list(PlatformAgeClassDTO dto) {
        PlatformAgeClassPo platformAgeClassPo = PlatformAgeClassAssembler.toPo(dto);
        return platformAgeClassMapper.list(platformAgeClassPo);
    }

    @Override
    public PlatformAgeClassDTO save(PlatformAgeClassDTO dto) {
        PlatformAgeClassPo platformAgeClassPo = PlatformAgeClassAssembler.toPo(dto);
        // Any code supplied by the caller is replaced with a freshly generated NL-type code.
        String code = getCodeInfo(GeneralCodeTypeEnum.NL.code());
        platformAgeClassPo.setCode(code);
        int result = platformAgeClassMapper.insert(platformAgeClassPo);
        // On success, the generated id and code are copied back into the caller's DTO, which is
        // then returned. A zero insert count returns null.
        if(result>0){
            dto.setId(platformAgeClassPo.getId());
            dto.setCode(platformAgeClassPo.getCode());
            return dto;
        }else{
            return null;
        }
    }

    @Override
    public int update(PlatformAgeClassDTO dto) {
        PlatformAgeClassPo platformAgeClassPo=PlatformAgeClassAssembler.toPo(dto);
        // Updates by primary key, so the DTO must carry the id. Under the default field strategy,
        // null fields are left as they are.
        return platformAgeClassMapper.updateById(platformAgeClassPo);
    }

    @Override
    public List<PlatformAgeClassDTO> isExistName(String platformAgeClassName) {
        return platformAgeClassMapper.isExistName(platformAgeClassName);
    }

    @Override
    public List<PlatformAgeClassDTO> isExistNameByEdit(PlatformAgeClassDTO dto) {
        // Unlike isExistName, which passes only the name, this passes the whole converted record
        // to the mapper query.
        PlatformAgeClassPo platformAgeClassPo = PlatformAgeClassAssembler.toPo(dto);
        return platformAgeClassMapper.isExistNameByEdit(platformAgeClassPo);
    }

    public String getCodeInfo(String type) {
        return IdGenerator.getNewId(type);
    }

    public String getUnitInfo(String type) {
        // The label is looked up in AgeUnitTypeEnum by its message, and only the first character
        // of the returned name is kept. For example, a name "Month" gives "M". An empty result
        // throws StringIndexOutOfBoundsException, and a null one throws NullPointerException.
        String ageUnitEng = AgeUnitTypeEnum.getByMessage(type);
        String ageUnitFirst = ageUnitEng.substring(0,1);
        return ageUnitFirst;
    }




}
