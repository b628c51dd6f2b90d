/*
 * Declares MyBatis queries that load audit rule rows for a batch of drugCscCodes, one method per
 * rule kind, each returning its own SpuEngineRule entity list. Every method binds its list under
 * the name drugCscCodes, so the SQL mapping must use that name even where the Java parameter is
 * called drugCscCode.
 */
package com.garneno.cloud.ba.quake.domain.spu.dao;

import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleAge;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleAllergy;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleContraindication;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleDiagnosis;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleDosage;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleExtremeDoseRule;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleFrequency;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleGender;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleHumanclassify;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleRoute;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuEngineRuleTreatment;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DrugCscCodeRuleMapper {
    /**
     * 获取诊断结论审方规则数据构建spu
     * @param drugCscCode
     * @return
     */
    List<SpuEngineRuleDiagnosis> getSpuRuleDiagnosis(@Param("drugCscCodes") List<String> drugCscCode);

    /**
     * 获取药品剂量审方规则数据构建spu
     * @param drugCscCodes
     * @return
     */
    List<SpuEngineRuleDosage> getSpuRuleDosage(@Param("drugCscCodes") List<String> drugCscCodes);

    /**
     * 获取过敏史审方规则数据构建spu
     * @param drugCscCodes
     * @return
     */
    List<SpuEngineRuleAllergy> getSpuRuleAllergy(@Param("drugCscCodes") List<String> drugCscCodes);

    /**
     * 年龄审方规则
     * @param drugCscCode
     * @return
     */
    List<SpuEngineRuleAge> getSpuRuleAge(@Param("drugCscCodes") List<String> drugCscCode);

    /**
     * 极量审方规则
     * @param drugCscCodes
     * @return
     */
    List<SpuEngineRuleExtremeDoseRule> getSpuRuleExtremeDoseRule(@Param("drugCscCodes") List<String> drugCscCodes);

    /**
     * 人群审方规则
     * @param drugCscCodes
     * @return
     */
    List<SpuEngineRuleHumanclassify> getSpuRuleHumanclassify(@Param("drugCscCodes") List<String> drugCscCodes);

    /**
     * 性别审方规则
     * @param drugCscCodes
     * @return
     */
    List<SpuEngineRuleGender> getSpuRuleGender(@Param("drugCscCodes") List<String> drugCscCodes);

    /**
     * 审方表达式频次规则伪码
     *
     * @param drugCscCodes
     * @return
     */

    List<SpuEngineRuleFrequency> getSpuRuleFrequency(@Param("drugCscCodes") List<String> drugCscCodes);

    /**
     * Route rules for the given codes, bound as drugCscCodes like every other query here.
     */
    List<SpuEngineRuleRoute> getSpuRuleRoute(@Param("drugCscCodes") List<String> drugCscCodes);

    /**
     * Treatment rules for the given codes, using the same drugCscCodes binding.
     */
    List<SpuEngineRuleTreatment> getSpuRuleTreatment(@Param("drugCscCodes") List<String> drugCscCodes);

    /**
     * Contraindication rules for the given codes, using the same drugCscCodes binding.
     */
    List<SpuEngineRuleContraindication> getSpuRuleContraindication(@Param("drugCscCodes") List<String> drugCscCodes);
}
