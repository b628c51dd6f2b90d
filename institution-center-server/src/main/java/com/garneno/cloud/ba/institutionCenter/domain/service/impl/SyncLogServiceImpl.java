/*
 * Saves sync-log records in one transaction and serves paged queries over them, with each record's
 * JSON rewritten for display. saveDicLog converts the incoming VOs through ManageRuleAssembler and
 * hands them to the inherited saveBatch. queryDicLog builds a page and a filter map and runs the
 * mapper query. It then fills application names from the channelSource configuration and passes
 * the records to changeData before wrapping them in a Result. changeData uses the enum types and
 * two disease mappers to turn coded fields into readable text. It must run after the query and
 * before the page is built, because it rewrites the VOs that become the page's records.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.common.ManageRuleAssembler;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.DrugSourceType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.DrugTypeValue;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.IsApartType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.MedicalInsuranceCatalogueType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.PrescriptionTypeValue;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.ProductTypeValue;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.StatusType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.StorageConditionsType;
import com.garneno.cloud.ba.institutionCenter.domain.dao.OrgDiseaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.dao.PlaDiseaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.dao.PlaIcdDiseaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.dao.SyncLogMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaDisease;
import com.garneno.cloud.ba.institutionCenter.domain.entity.SyncLog;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncLogService;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogListVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;
import com.garneno.cloud.ba.institutionCenter.util.PageResponseUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 字典产生日志表 服务实现类
 * </p>
 *
 */
@Service
public class SyncLogServiceImpl extends ServiceImpl<SyncLogMapper, SyncLog> implements ISyncLogService {

	private static final Logger log = Logger.getLogger(SyncLogServiceImpl.class);
	/**
	 * Runs the paged, filtered log query in queryDicLog. Batch inserts go through the inherited
	 * saveBatch instead.
	 */
	@Autowired
	private SyncLogMapper syncLogMapper;

	@Autowired
	private OrgDiseaseMapper orgDiseaseMapper;

	/**
	 * Turns the disease codes in a record's concurrentName into disease names in changeData.
	 */
	@Autowired
	private PlaDiseaseMapper plaDiseaseMapper;

	/**
	 * Resolves icdRelationName, but only for records whose dicType is plaIcdDisease.
	 */
	@Autowired
	private PlaIcdDiseaseMapper plaIcdDiseaseMapper;

	/**
	 * Must hold a JSON object whose keys are application codes and whose values are names. For
	 * example, {"A01":"Clinic"} gives every record with applicationCode A01 the applicationName
	 * Clinic.
	 */
	@Value("${channelSource}")
	private String channelSource;

	/**
	 * Converts each log VO to an entity and inserts them all in one transaction, so any exception
	 * rolls the whole batch back and nothing is saved.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public boolean saveDicLog(List<SyncLogVo> syncLogVoList) {

		// Serializes the whole input list into the log line, so the message grows with the batch
		// size.
		log.info("保存日志信息入参：" + JSONObject.toJSONString(syncLogVoList));

		// 产生同步日志
		List<SyncLog> syncLogList = ManageRuleAssembler.toLogList(syncLogVoList);

		// Its boolean result is returned to the caller unchanged. An exception here triggers the
		// rollback declared above.
		return saveBatch(syncLogList);
	}

   /**
    * Steps run in this order: build the page and filters, query, fill application names, rewrite
    * updateJson, then wrap the records with the paging numbers in a Result.
    */
   @Override
   public Result<IPage<SyncLogVo>> queryDicLog(SyncLogListVo syncLogListVo) {

      // Page number and size are applied only when given; otherwise the Page defaults apply.
      Page pageConf = new Page();
      // ObjectUtils.isEmpty only rejects null for a number. So p=3 with size=20 gives current 3
      // and size 20, and a missing value keeps the Page default.
      if(!ObjectUtils.isEmpty(syncLogListVo.getP())) {
         pageConf.setCurrent(syncLogListVo.getP());
      }
      if (!ObjectUtils.isEmpty(syncLogListVo.getSize())) {
         pageConf.setSize(syncLogListVo.getSize());
      }
      // Codes are added as filters only when non-empty. dicId and dicType are always put, even as
      // null.
      Map<String,Object> vo=new HashMap<>();
      // StringUtils.isEmpty treats null and "" as empty. A whitespace-only code still becomes a
      // filter.
      if(!StringUtils.isEmpty(syncLogListVo.getInstitutionCode())){
         vo.put("institutionCode",syncLogListVo.getInstitutionCode());
      }
      if(!StringUtils.isEmpty(syncLogListVo.getApplicationCode())){
         vo.put("applicationCode",syncLogListVo.getApplicationCode());
      }
      if(!StringUtils.isEmpty(syncLogListVo.getOftype())){
         vo.put("oftype",syncLogListVo.getOftype());
      }
      vo.put("dicId",syncLogListVo.getDicId());
      vo.put("dicType",syncLogListVo.getDicType());
      // pageConf is passed in and its total is read back further down, so building the result page
      // must stay after this call.
      List<SyncLogVo> syncLogVoList = syncLogMapper.queryPlaIcdPage(pageConf,vo);
      /**
       * 根据渠道配置回填应用名称
       */
		for (SyncLogVo syncLogVo : syncLogVoList) {
			// Records with a null or blank application code keep whatever applicationName they
			// already have.
			if(org.apache.commons.lang3.StringUtils.isNotBlank(syncLogVo.getApplicationCode())){
				// The configuration string is parsed again for every record that has a code. Text
				// that is not a JSON object fails the cast and aborts the whole query.
				Map<String, String> map = (Map) JSON.parse(channelSource);
				for(Map.Entry<String, String> mapTime : map.entrySet()){
					// Keys are matched exactly and the scan stops at the first hit. A code missing
					// from the configuration leaves the name unset.
					if(syncLogVo.getApplicationCode().equals(mapTime.getKey())){
						syncLogVo.setApplicationName(mapTime.getValue());
						break;
					}
				}
			}
		}
      // This rewrites each record's updateJson in place before the empty check. On an empty list
      // it does nothing.
      changeData(syncLogVoList);
      // An empty result returns a page object with no records.
      if (CollectionUtils.isEmpty(syncLogVoList)) {
         // Keeps the original pageConf, including the total the query reported, but returns no
         // records.
         return Result.success(PageResponseUtil.pageContent(pageConf, new ArrayList<>()));
      }
      // Builds a fresh page that carries the original paging numbers, with the rewritten VOs as
      // its records.
      Page pageVOConf = new Page();
      pageVOConf.setCurrent(pageConf.getCurrent());
      pageVOConf.setSize(pageConf.getSize());
      pageVOConf.setRecords(syncLogVoList);
      // This total comes from pageConf, which was filled during the mapper call, not from the size
      // of syncLogVoList.
      pageVOConf.setTotal(pageConf.getTotal());
      return Result.success(pageVOConf);
   }
   /**
    * Turns each record's updateJson into a display form. Internal keys are dropped, and coded
    * values are replaced with their descriptions or looked-up names. The result is written back as
    * a JSON string.
    */
   public  void changeData(List<SyncLogVo> syncLogVoList){
      // Each record is rewritten on its own. A failure on any record throws out of the loop and
      // fails the whole query call.
      for (SyncLogVo syncLogVo : syncLogVoList) {
         // updateJson must be JSON object text. An array or malformed text throws here.
         JSONObject object = JSON.parseObject(syncLogVo.getUpdateJson());
         // These four keys are removed before any translation, so they never reach the caller in
         // any form.
         object.remove("institutionCode");
         object.remove("originCode");
         object.remove("applicationCode");
         object.remove("isDelete");
         // isApart and status are parsed as integers. A value matching neither YES nor NO is
         // removed from the JSON.
         if(object.containsKey("isApart")) {
            // The value is parsed with Integer.parseInt. A number such as 7 that matches neither
            // type is removed, but a non-numeric value such as "abc" throws NumberFormatException
            // instead.
            if (IsApartType.YES.getType() == Integer.parseInt(object.get("isApart").toString())) {
               object.put("isApart", IsApartType.YES.getDesc());
            } else if (IsApartType.NO.getType() == Integer.parseInt(object.get("isApart").toString())) {
               object.put("isApart", IsApartType.NO.getDesc());
            } else {
               object.remove("isApart");
            }
         }
         if(object.containsKey("status")) {
            // Follows the same numeric parsing as isApart, so a non-numeric status also throws
            // rather than being removed.
            if (StatusType.YES.getType()==Integer.parseInt(object.get("status").toString())) {
               object.put("status", StatusType.YES.getDesc());
            } else if (StatusType.NO.getType()==Integer.parseInt(object.get("status").toString())) {
               object.put("status", StatusType.NO.getDesc());
            } else {
               object.remove("status");
            }
         }
         // Only the exact lowercase strings "yes" and "no" are translated. Any other value is
         // removed.
         if(object.containsKey("isBlood")) {
            // The match is case-sensitive. "YES" or "Yes" falls through to the else branch and the
            // key is removed.
            if ("yes".equals(object.get("isBlood").toString())) {
               object.put("isBlood", "是");
            } else if ("no".equals(object.get("isBlood").toString())) {
               object.put("isBlood", "否");
            } else {
               object.remove("isBlood");
            }
         }
         // For drugSourceName, medicalInsuranceCatalogue and storageConditions, an unrecognised
         // code is removed rather than kept.
         if(object.containsKey("drugSourceName")) {
            // The enum type is compared as a string against toString(). A numeric JSON value 1 and
            // the text "1" therefore match the same way.
            if (DrugSourceType.IN.getType().equals(object.get("drugSourceName").toString())) {
               object.put("drugSourceName", DrugSourceType.IN.getDesc());
            } else if (DrugSourceType.OUT.getType().equals(object.get("drugSourceName").toString())) {
               object.put("drugSourceName", DrugSourceType.OUT.getDesc());
            } else {
               object.remove("drugSourceName");
            }
         }
         if(object.containsKey("medicalInsuranceCatalogue")) {
            if (MedicalInsuranceCatalogueType.YES.getType().equals(object.get("medicalInsuranceCatalogue").toString())) {
               object.put("medicalInsuranceCatalogue", MedicalInsuranceCatalogueType.YES.getDesc());
            } else if (MedicalInsuranceCatalogueType.NO.getType().equals(object.get("medicalInsuranceCatalogue").toString())) {
               object.put("medicalInsuranceCatalogue", MedicalInsuranceCatalogueType.NO.getDesc());
            } else {
               object.remove("medicalInsuranceCatalogue");
            }
         }
         if(object.containsKey("storageConditions")) {
            if (StorageConditionsType.NORMAL.getType().equals(object.get("storageConditions").toString())) {
               object.put("storageConditions", StorageConditionsType.NORMAL.getDesc());
            } else if (StorageConditionsType.COLD.getType().equals(object.get("storageConditions").toString())) {
               object.put("storageConditions", StorageConditionsType.COLD.getDesc());
            } else if (StorageConditionsType.SHADE.getType().equals(object.get("storageConditions").toString())) {
               object.put("storageConditions", StorageConditionsType.SHADE.getDesc());
            } else {
               object.remove("storageConditions");
            }
         }
         //icd与诊断关联字典表
         if("plaIcdDisease".equals(syncLogVo.getDicType())){
            if(object.containsKey("icdRelationName")){
               // Whatever the lookup returns replaces the stored code. This includes the case
               // where no disease matches.
               String icdRelationName = plaIcdDiseaseMapper.selectPlaDiseaseByDieaseCode(object.getString("icdRelationName"));
               object.put("icdRelationName",icdRelationName);
            }
         }
         //常规诊断  去表里面查，进行置换
         if(object.containsKey("concurrentName")) {
            // Expects a bracketed, comma-separated list. For example, "[D1, D2]" becomes "D1, D2"
            // after stripping, then the trimmed codes D1 and D2.
            String strjson=object.getString("concurrentName");
            if(!StringUtils.isEmpty(strjson)){
               strjson=strjson.replace("[","");
               strjson=strjson.replace("]","");
               // A list that is empty after stripping, such as "[]", is left as it is. No query
               // runs.
               if (org.apache.commons.lang3.StringUtils.isNotBlank(strjson)) {
                  // Adjacent commas produce empty strings, and those go into the IN list as codes.
                  String[] split = strjson.split(",");
                  //遍历，去掉前后空格
                  split= Arrays.stream(split).map(x->x.trim()).toArray(String[]::new);
                  QueryWrapper<PlaDisease> queryWrapper=new QueryWrapper<>();
                  // Matches the disease code column against every trimmed code in a single query.
                  queryWrapper.in("code",split);
                  // Names follow the order the query returns, not the input order. Codes with no
                  // match are dropped, and if none match the field becomes an empty string.
                  List<PlaDisease> plaDiseases = plaDiseaseMapper.selectList(queryWrapper);
                  String str="";
                  for (PlaDisease plaDisease:plaDiseases){
                     // Builds "N1,N2," for two matches. The trailing comma is removed below.
                     str= str+plaDisease.getName()+",";
                  }
                  // Strips the trailing comma, so "N1,N2," becomes "N1,N2". The blank check keeps
                  // substring from running on an empty string.
                  if(org.apache.commons.lang3.StringUtils.isNotBlank(str)){
                     str=str.substring(0,str.length()-1);
                  }
                  // Only reached when at least one code survived stripping. Otherwise the original
                  // text stays in the JSON.
                  object.put("concurrentName", str );
               }
            }
         }
         //药品分类
         if(object.containsKey("drugTypeValue")) {
            // Unlike the earlier fields, an unrecognised drug classification code is kept as it is
            // rather than removed.
            if (DrugTypeValue.CFY.getType().equals(object.get("drugTypeValue").toString())) {
               object.put("drugTypeValue", DrugTypeValue.CFY.getDesc());
            } else if (DrugTypeValue.OTCA.getType().equals(object.get("drugTypeValue").toString())) {
               object.put("drugTypeValue", DrugTypeValue.OTCA.getDesc());
            } else if (DrugTypeValue.OTCB.getType().equals(object.get("drugTypeValue").toString())) {
               object.put("drugTypeValue", DrugTypeValue.OTCB.getDesc());
            } else if (DrugTypeValue.OTCO.getType().equals(object.get("drugTypeValue").toString())) {
               object.put("drugTypeValue", DrugTypeValue.OTCO.getDesc());
            }else if (DrugTypeValue.OTCAL.getType().equals(object.get("drugTypeValue").toString())) {
               object.put("drugTypeValue", DrugTypeValue.OTCAL.getDesc());
            }
            else if (DrugTypeValue.OTCBL.getType().equals(object.get("drugTypeValue").toString())) {
               object.put("drugTypeValue", DrugTypeValue.OTCBL.getDesc());
            }
         }
         //医院产品目录大类
         if( object.containsKey("productTypeValue")) {
            // Also keeps unrecognised product category codes unchanged. Only the nine listed types
            // are translated.
            if (ProductTypeValue.ZXCY.getType().equals(object.get("productTypeValue").toString())) {
               object.put("productTypeValue",ProductTypeValue.ZXCY.getDesc() );
            } else if (ProductTypeValue.ZY.getType().equals(object.get("productTypeValue").toString())) {
               object.put("productTypeValue",ProductTypeValue.ZY.getDesc() );
            } else if (ProductTypeValue.QX.getType().equals(object.get("productTypeValue").toString())) {
               object.put("productTypeValue",ProductTypeValue.QX.getDesc() );
            } else if (ProductTypeValue.BJSP.getType().equals(object.get("productTypeValue").toString())) {
               object.put("productTypeValue",ProductTypeValue.BJSP.getDesc() );
            } else if (ProductTypeValue.RYBH.getType().equals(object.get("productTypeValue").toString())) {
               object.put("productTypeValue",ProductTypeValue.RYBH.getDesc() );
            } else if (ProductTypeValue.HZP.getType().equals(object.get("productTypeValue").toString())) {
               object.put("productTypeValue",ProductTypeValue.HZP.getDesc() );
            } else if (ProductTypeValue.XDYP.getType().equals(object.get("productTypeValue").toString())) {
               object.put("productTypeValue",ProductTypeValue.XDYP.getDesc() );
            } else if (ProductTypeValue.JKQT.getType().equals(object.get("productTypeValue").toString())) {
               object.put("productTypeValue",ProductTypeValue.JKQT.getDesc() );
            }else if (ProductTypeValue.YCL.getType().equals(object.get("productTypeValue").toString())) {
               object.put("productTypeValue",ProductTypeValue.YCL.getDesc() );
            }

         }
         //处方标记
         if(object.containsKey("prescriptionTypeValue")) {
            // Only the two listed prescription types are translated. Any other value stays in the
            // JSON untouched.
            if (PrescriptionTypeValue.ONE.getType().equals(object.get("prescriptionTypeValue").toString())) {
               object.put("prescriptionTypeValue",PrescriptionTypeValue.ONE.getDesc() );
            } else if (PrescriptionTypeValue.DOUBLE.getType().equals(object.get("prescriptionTypeValue").toString())) {
               object.put("prescriptionTypeValue",PrescriptionTypeValue.DOUBLE.getDesc() );
            }
         }
         // Overwrites the VO's updateJson with the display version. The stored log row is not
         // changed, because only the returned objects are modified.
         syncLogVo.setUpdateJson(object.toJSONString());
      }
   }


}
