/*
 * Converts a request-side doctor object into a response DTO. A single static method copies each
 * listed field one-to-one from getter to matching setter. It holds no state and has no call-order
 * needs. Each call builds and returns one new DTO.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.IdicDoctorVo;
import com.garneno.cloud.ba.idic.model.response.IdicDoctorDTO;

/**
 * IdicDoctorVo 到 IdicDoctorDTO 的转换
 */
public class IDicDoctorAssembler {

    /**
     * 逐字段复制为 IdicDoctorDTO
     */
    public static IdicDoctorDTO toDTO(IdicDoctorVo idicDoctorVo) {

        IdicDoctorDTO idicDoctorDTO = new IdicDoctorDTO();

        // A null argument fails here with a NullPointerException, on the first getter call, before
        // any field is set.
        idicDoctorDTO.setId(idicDoctorVo.getId());
        idicDoctorDTO.setDoctorId(idicDoctorVo.getDoctorId());
        idicDoctorDTO.setTel(idicDoctorVo.getTel());
        idicDoctorDTO.setSex(idicDoctorVo.getSex());
        idicDoctorDTO.setName(idicDoctorVo.getName());
        idicDoctorDTO.setAvartor(idicDoctorVo.getAvartor());
        idicDoctorDTO.setSummary(idicDoctorVo.getSummary());
        idicDoctorDTO.setSpecialSkill(idicDoctorVo.getSpecialSkill());
        idicDoctorDTO.setWeixinNo(idicDoctorVo.getWeixinNo());
        idicDoctorDTO.setUid(idicDoctorVo.getUid());
        idicDoctorDTO.setStatus(idicDoctorVo.getStatus());
        idicDoctorDTO.setImStatus(idicDoctorVo.getImStatus());
        idicDoctorDTO.setRegisterId(idicDoctorVo.getRegisterId());
        idicDoctorDTO.setWorkStatus(idicDoctorVo.getWorkStatus());
        // Password and salt code are copied like any other field, so the returned DTO holds them
        // too.
        idicDoctorDTO.setPasswd(idicDoctorVo.getPasswd());
        idicDoctorDTO.setSaltCode(idicDoctorVo.getSaltCode());
        idicDoctorDTO.setHospitalName(idicDoctorVo.getHospitalName());
        idicDoctorDTO.setHospitalLevel(idicDoctorVo.getHospitalLevel());
        idicDoctorDTO.setDepNameId(idicDoctorVo.getDepNameId());
        idicDoctorDTO.setDepName(idicDoctorVo.getDepName());
        idicDoctorDTO.setDepChildId(idicDoctorVo.getDepChildId());
        idicDoctorDTO.setDepChild(idicDoctorVo.getDepChild());
        idicDoctorDTO.setIsPass(idicDoctorVo.getIsPass());
        idicDoctorDTO.setCertFile(idicDoctorVo.getCertFile());
        idicDoctorDTO.setDoctorTitle(idicDoctorVo.getDoctorTitle());
        idicDoctorDTO.setDoctorLevel(idicDoctorVo.getDoctorLevel());
        idicDoctorDTO.setCertNo(idicDoctorVo.getCertNo());
        idicDoctorDTO.setNetHospitalId(idicDoctorVo.getNetHospitalId());
        idicDoctorDTO.setNetDeptNameId(idicDoctorVo.getNetDeptNameId());
        idicDoctorDTO.setNetDeptChildId(idicDoctorVo.getNetDeptChildId());

        // The source, timestamps and deletion flag are passed through as read. The method itself
        // supplies no defaults, so a value that is null on the input is handed to the setter as
        // null.
        idicDoctorDTO.setSource(idicDoctorVo.getSource());
        idicDoctorDTO.setCreateTime(idicDoctorVo.getCreateTime());
        idicDoctorDTO.setUpdateTime(idicDoctorVo.getUpdateTime());
        idicDoctorDTO.setIsDeleted(idicDoctorVo.getIsDeleted());

        return idicDoctorDTO;
    }
}
