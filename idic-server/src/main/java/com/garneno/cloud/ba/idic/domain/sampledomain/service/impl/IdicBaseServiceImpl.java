/*
 * Looks up one dictionary record for a business type and returns it as a common IdicBaseDTO.
 * selectData turns the type code into a mapper interface in the dao package, queries it by name
 * and code, and keeps the first row. transData copies that row into the DTO by reflection, using
 * getFieldByType when the entity's field names differ from the DTO's. Each call opens and closes
 * its own SqlSession from the injected factory, so no query state is shared between calls.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IIdicBaseService;
import com.garneno.cloud.ba.idic.enums.OrgBusinessTypeEnum;
import com.garneno.cloud.ba.idic.model.request.IdicBaseVo;
import com.garneno.cloud.ba.idic.model.response.IdicBaseDTO;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class IdicBaseServiceImpl implements IIdicBaseService {

    @Autowired
    private SqlSessionFactory sqlSessionFactory;

    /**
     * Prefix for Class.forName: the enum's mapper name is appended to it, so the mapper interface
     * must be a class directly in this package.
     */
    private static final String PACKAGE = "com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.";


    @Override
    public IdicBaseDTO selectData(IdicBaseVo baseVo) {
        // The session is opened before any check so that the finally block closes it on every
        // exit, including the early null returns.
        SqlSession sqlSession = sqlSessionFactory.openSession();
        try {
            // Without a business type no mapper can be chosen, so the method returns null before
            // resolving anything.
            if (StringUtils.isEmpty(baseVo.getOrgBusinessType())) {
                return null;
            }
            // Any failure while resolving the enum, loading the mapper class or querying is caught
            // below and rethrown as an unchecked exception.
            OrgBusinessTypeEnum mapperName = OrgBusinessTypeEnum.getByType(baseVo.getOrgBusinessType());
            // getMapper only works for interfaces registered with the session's MyBatis
            // configuration. The raw BaseMapper cast lets one selectByMap call serve whatever
            // entity type the resolved mapper handles.
            BaseMapper baseMapper = (BaseMapper) sqlSession.getMapper(Class.forName(PACKAGE + mapperName.getMapperName()));
            // Only a non-empty name and a non-empty code become equality conditions. If both are
            // empty, nothing is queried and null is returned.
            Map<String, Object> params = new HashMap<>(2);
            if (!StringUtils.isEmpty(baseVo.getName())) {
                params.put("name", baseVo.getName());
            }
            if (!StringUtils.isEmpty(baseVo.getCode())) {
                params.put("code", baseVo.getCode());
            }
            if (params.isEmpty()) {
                return null;
            }
            List list = baseMapper.selectByMap(params);
            if (CollectionUtils.isEmpty(list)) {
                return null;
            }
            // Only the first matching row is used and any further matches are ignored. The query
            // sets no ordering, so with several matches the chosen row depends on the database.
            Object o = list.get(0);
            return transData(o, baseVo.getOrgBusinessType());
        } catch (Exception e) {
            throw new IllegalStateException("Failed to query dictionary data", e);
        } finally {
            sqlSession.close();
        }
    }


    /**
     * For each field declared on IdicBaseDTO, a field of the same name declared on the entity
     * wins. Otherwise the name is translated through getFieldByType. Only fields declared on the
     * two concrete classes are seen, not inherited ones. A reflection failure is printed, and the
     * DTO is returned with whatever was copied before it.
     */
    public IdicBaseDTO transData(Object data, String orgBusinessType) {
        IdicBaseDTO baseDTO = new IdicBaseDTO();
        try {
            Field[] fields = baseDTO.getClass().getDeclaredFields();
            List<Field> dataFields = Arrays.asList(data.getClass().getDeclaredFields());
            List<String> dataFieldNames = dataFields.stream().map(Field::getName).collect(Collectors.toList());
            Map<String, String> map = getFieldByType(orgBusinessType);
            for (Field nowField : fields) {
                nowField.setAccessible(true);
                if (dataFieldNames.contains(nowField.getName())) {
                    Field dataField = data.getClass().getDeclaredField(nowField.getName());
                    dataField.setAccessible(true);
                    nowField.set(baseDTO, dataField.get(data));
                }else if(!CollectionUtils.isEmpty(map)){
                    Field dataField = data.getClass().getDeclaredField(map.get(nowField.getName()));
                    dataField.setAccessible(true);
                    nowField.set(baseDTO, dataField.get(data));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is set after copying, so the requested type always replaces any copied value.
        baseDTO.setOrgBusinessType(orgBusinessType);
        return baseDTO;
    }


    /**
     * Maps DTO field names to entity field names for six business types. Drug frequency and drug
     * route share the generic platformCode and platformName. Any other type gets an empty map.
     */
    private Map<String, String> getFieldByType(String type) {
        Map<String, String> fields = new HashMap<>(2);
        if (OrgBusinessTypeEnum.ORG_ALLERGY_INFO.getType().equals(type)) {
            fields.put("platformBusCode", "platformAllergyCode");
            fields.put("platformBusName", "platformAllergyName");
        } else if (OrgBusinessTypeEnum.ORG_DIAGNOSIS.getType().equals(type)) {
            fields.put("platformBusCode", "platformDiagnosisCode");
            fields.put("platformBusName", "platformDiagnosisName");
        } else if (OrgBusinessTypeEnum.ORG_DISEASE.getType().equals(type)) {
            fields.put("platformBusCode", "platformDiseaseCode");
            fields.put("platformBusName", "platformDiseaseName");
        } else if (OrgBusinessTypeEnum.ORG_HUMAN_CLASS.getType().equals(type)) {
            fields.put("platformBusCode", "platformClassCode");
            fields.put("platformBusName", "platformClassName");
        } else if (OrgBusinessTypeEnum.ORG_USE_DRUG_FREQUENCY.getType().equals(type)) {
            fields.put("platformBusCode", "platformCode");
            fields.put("platformBusName", "platformName");
        } else if (OrgBusinessTypeEnum.ORG_USE_DRUG_ROUTE.getType().equals(type)) {
            fields.put("platformBusCode", "platformCode");
            fields.put("platformBusName", "platformName");
        }
        return fields;
    }


}
