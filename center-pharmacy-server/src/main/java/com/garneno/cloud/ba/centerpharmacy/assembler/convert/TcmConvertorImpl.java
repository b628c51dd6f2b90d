/*
 * Maps Tcm category, small-category, diagnosis and symptom data between platform entities, an
 * internal DTO, sync payloads and the pharmacy-center response objects. Each single-object method
 * creates a fresh target and then copies the source's non-null fields one by one, so a null source
 * or a null field leaves the target's default value in place. Each list method loops over its
 * input and hands every element to a single-object mapper, returning an empty list instead of null
 * when the input list is null. Numeric entity ids become strings in responses, while string ids in
 * sync payloads are parsed into numbers. The class has no fields, so calls share no state.
 */
package com.garneno.cloud.ba.centerpharmacy.assembler.convert;

import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatTcmCategory;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatTcmDiagnosis;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatTcmSmallCategory;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatTcmSymptom;
import com.garneno.cloud.ba.centerpharmacy.model.dto.TcmSmallCategoryVo;
import com.garneno.cloud.ba.pharmacycenter.model.request.tcm.TcmDataSyncVO;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmCategoryPageResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmCategoryQueryResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmSmallCategoryPageResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmSmallCategoryQueryResponse;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 转化器
 */
@Component
public class TcmConvertorImpl implements TcmConvertor {

	/**
	 * Builds a paged-response small-category item from the internal DTO rather than from the
	 * entity. A null argument still returns a new, empty item, so callers never receive null. The
	 * id goes across as is, without the String.valueOf conversion that the query mapper applies to
	 * the entity id.
	 */
	@Override
	public TcmSmallCategoryPageResponse.TcmSmallCategoryVo copySmallCategory(TcmSmallCategoryVo data) {
		TcmSmallCategoryPageResponse.TcmSmallCategoryVo tcmSmallCategoryVo = new TcmSmallCategoryPageResponse.TcmSmallCategoryVo();
		// Skipping null fields instead of copying them means any default the target type sets for
		// a field survives when the source leaves it empty.
		if(data != null) {
			if(data.getId()!= null){
				tcmSmallCategoryVo.setId(data.getId());
			}


			if(data.getSmallCategoryCode()!= null){
				tcmSmallCategoryVo.setSmallCategoryCode(data.getSmallCategoryCode());
			}


			if(data.getSmallCategoryName()!= null){
				tcmSmallCategoryVo.setSmallCategoryName(data.getSmallCategoryName());
			}


			if(data.getBelongCategoryCode()!= null){
				tcmSmallCategoryVo.setBelongCategoryCode(data.getBelongCategoryCode());
			}


			if(data.getBelongCategoryName()!= null){
				tcmSmallCategoryVo.setBelongCategoryName(data.getBelongCategoryName());
			}


			if(data.getVirulenceCode()!= null){
				tcmSmallCategoryVo.setVirulenceCode(data.getVirulenceCode());
			}


			if(data.getIsNarcosis()!= null){
				tcmSmallCategoryVo.setIsNarcosis(data.getIsNarcosis());
			}


			if(data.getIndications()!= null){
				tcmSmallCategoryVo.setIndications(data.getIndications());
			}


			if(data.getAttentions()!= null){
				tcmSmallCategoryVo.setAttentions(data.getAttentions());
			}


			if(data.getCreateTime()!= null){
				tcmSmallCategoryVo.setCreateTime(data.getCreateTime());
			}


			if(data.getUpdateTime()!= null){
				tcmSmallCategoryVo.setUpdateTime(data.getUpdateTime());
			}


			if(data.getUpdateBy()!= null){
				tcmSmallCategoryVo.setUpdateBy(data.getUpdateBy());
			}


			if(data.getUpdateById()!= null){
				tcmSmallCategoryVo.setUpdateById(data.getUpdateById());
			}


			if(data.getCreateBy()!= null){
				tcmSmallCategoryVo.setCreateBy(data.getCreateBy());
			}


			if(data.getCreateById()!= null){
				tcmSmallCategoryVo.setCreateById(data.getCreateById());
			}


			// fierceName is copied only here; the entity-based small-category mapper further down
			// does not set it.
			if(data.getFierceName()!= null){
				tcmSmallCategoryVo.setFierceName(data.getFierceName());
			}
		}
		return tcmSmallCategoryVo;
	}

	/**
	 * Converts a category entity into a paged-response item, copying the same ten fields as the
	 * query-side helper but into the page response's nested type.
	 */
	@Override
	public TcmCategoryPageResponse.TcmCategoryVo copyCategory(PlatTcmCategory record) {
		TcmCategoryPageResponse.TcmCategoryVo tcmCategoryVo = new TcmCategoryPageResponse.TcmCategoryVo();
		if(record != null) {
			// The null check comes first because String.valueOf on a null object yields the text
			// "null" rather than null. A present id such as 1024 becomes "1024".
			if(record.getId()!= null){
				tcmCategoryVo.setId(String.valueOf(record.getId()));
			}


			if(record.getCategoryCode()!= null){
				tcmCategoryVo.setCategoryCode(record.getCategoryCode());
			}


			if(record.getCategoryName()!= null){
				tcmCategoryVo.setCategoryName(record.getCategoryName());
			}


			if(record.getCreateTime()!= null){
				tcmCategoryVo.setCreateTime(record.getCreateTime());
			}


			if(record.getUpdateTime()!= null){
				tcmCategoryVo.setUpdateTime(record.getUpdateTime());
			}


			if(record.getIsDeleted()!= null){
				tcmCategoryVo.setIsDeleted(record.getIsDeleted());
			}


			if(record.getUpdateBy()!= null){
				tcmCategoryVo.setUpdateBy(record.getUpdateBy());
			}


			if(record.getUpdateById()!= null){
				tcmCategoryVo.setUpdateById(record.getUpdateById());
			}


			if(record.getCreateBy()!= null){
				tcmCategoryVo.setCreateBy(record.getCreateBy());
			}


			if(record.getCreateById()!= null){
				tcmCategoryVo.setCreateById(record.getCreateById());
			}
		}
		return tcmCategoryVo;
	}

	/**
	 * Null input gives a new empty mutable list. Null elements inside the list are still mapped,
	 * to empty items, because the helper tolerates null. Output order and size match the input.
	 */
	@Override
	public List<TcmCategoryQueryResponse.TcmCategoryVo> copyCategoryQueryResponse(List<PlatTcmCategory> list) {
		if ( list == null ) {
			return new ArrayList<TcmCategoryQueryResponse.TcmCategoryVo>();
		}

		// The list is presized to the input size so that filling it never forces the backing array
		// to grow.
		List<TcmCategoryQueryResponse.TcmCategoryVo> list1 = new ArrayList<TcmCategoryQueryResponse.TcmCategoryVo>( list.size() );
		for ( PlatTcmCategory platTcmCategory : list ) {
			list1.add( platTcmCategoryToTcmCategoryVo( platTcmCategory ) );
		}

		return list1;
	}

	/**
	 * Same null-list and per-element behaviour as the category list method, with
	 * platTcmSmallCategoryToTcmSmallCategoryVo doing the work for each element.
	 */
	@Override
	public List<TcmSmallCategoryQueryResponse.TcmSmallCategoryVo> copySmallCategoryQueryResponse(List<PlatTcmSmallCategory> list) {
		if ( list == null ) {
			return new ArrayList<TcmSmallCategoryQueryResponse.TcmSmallCategoryVo>();
		}

		List<TcmSmallCategoryQueryResponse.TcmSmallCategoryVo> list1 = new ArrayList<TcmSmallCategoryQueryResponse.TcmSmallCategoryVo>( list.size() );
		for ( PlatTcmSmallCategory platTcmSmallCategory : list ) {
			list1.add( platTcmSmallCategoryToTcmSmallCategoryVo( platTcmSmallCategory ) );
		}

		return list1;
	}

	/**
	 * Turns one sync payload into a diagnosis entity. deleteStatus becomes isDeleted and codeName
	 * becomes name; the other fields keep their names. A null payload gives an entity with no
	 * fields set.
	 */
	@Override
	public PlatTcmDiagnosis toTcmDiagnosisPo(TcmDataSyncVO tcmDataSyncVO) {
		PlatTcmDiagnosis platTcmDiagnosis = new PlatTcmDiagnosis();
		if(tcmDataSyncVO != null) {
			if(tcmDataSyncVO.getDeleteStatus() != null){
				platTcmDiagnosis.setIsDeleted(tcmDataSyncVO.getDeleteStatus());
			}
			if(tcmDataSyncVO.getCodeName() != null){
				platTcmDiagnosis.setName(tcmDataSyncVO.getCodeName());
			}
			if(tcmDataSyncVO.getId() != null){
				// Long.parseLong turns "42" into 42L. A blank or non-numeric id throws
				// NumberFormatException, which also stops toTcmDiagnosisPos partway through its
				// list.
				platTcmDiagnosis.setId(Long.parseLong(tcmDataSyncVO.getId()));
			}
			if(tcmDataSyncVO.getCode() != null){
				platTcmDiagnosis.setCode(tcmDataSyncVO.getCode());
			}
			if(tcmDataSyncVO.getClassLevel() != null){
				platTcmDiagnosis.setClassLevel(tcmDataSyncVO.getClassLevel());
			}
			if(tcmDataSyncVO.getParentCode() != null){
				platTcmDiagnosis.setParentCode(tcmDataSyncVO.getParentCode());
			}
			if(tcmDataSyncVO.getParentId() != null){
				// parentId is parsed with Integer.parseInt, not Long.parseLong. A parent id above
				// 2147483647 therefore throws even though an id of that size parses in the
				// previous step.
				platTcmDiagnosis.setParentId(Integer.parseInt(tcmDataSyncVO.getParentId()));
			}
		}
		return platTcmDiagnosis;
	}

	/**
	 * Converts a batch of sync payloads in input order. A null list gives an empty list. Any
	 * element whose id or parentId fails to parse makes the whole call throw, and no partial list
	 * is returned.
	 */
	@Override
	public List<PlatTcmDiagnosis> toTcmDiagnosisPos(List<TcmDataSyncVO> tcmDataSyncVOS) {
		if(tcmDataSyncVOS == null){
			return new ArrayList<PlatTcmDiagnosis>();
		}
		List<PlatTcmDiagnosis> list = new ArrayList<>(tcmDataSyncVOS.size());
		for(TcmDataSyncVO item : tcmDataSyncVOS){
			list.add(toTcmDiagnosisPo(item));
		}
		return list;
	}

	/**
	 * Copies the same fields as toTcmDiagnosisPo, with the same renames and the same parsing of id
	 * and parentId, into a symptom entity.
	 */
	@Override
	public PlatTcmSymptom toTcmSymptomPo(TcmDataSyncVO tcmDataSyncVO) {
		PlatTcmSymptom platTcmSymptom = new PlatTcmSymptom();
		if(tcmDataSyncVO != null) {
			if(tcmDataSyncVO.getDeleteStatus() != null){
				platTcmSymptom.setIsDeleted(tcmDataSyncVO.getDeleteStatus());
			}
			if(tcmDataSyncVO.getCodeName() != null){
				platTcmSymptom.setName(tcmDataSyncVO.getCodeName());
			}
			if(tcmDataSyncVO.getId() != null){
				// The same Long.parseLong rule applies here: a non-numeric id throws
				// NumberFormatException.
				platTcmSymptom.setId(Long.parseLong(tcmDataSyncVO.getId()));
			}
			if(tcmDataSyncVO.getCode() != null){
				platTcmSymptom.setCode(tcmDataSyncVO.getCode());
			}
			if(tcmDataSyncVO.getClassLevel() != null){
				platTcmSymptom.setClassLevel(tcmDataSyncVO.getClassLevel());
			}
			if(tcmDataSyncVO.getParentId() != null){
				// The same int-range limit applies: a parent id that is not a valid int string
				// throws.
				platTcmSymptom.setParentId(Integer.parseInt(tcmDataSyncVO.getParentId()));
			}
			if(tcmDataSyncVO.getParentCode() != null){
				platTcmSymptom.setParentCode(tcmDataSyncVO.getParentCode());
			}
		}
		return platTcmSymptom;
	}

	/**
	 * Batch form of toTcmSymptomPo. It returns an empty list for null input and throws on the
	 * first element that fails to parse.
	 */
	@Override
	public List<PlatTcmSymptom> toTcmSymptomPos(List<TcmDataSyncVO> tcmDataSyncVOS) {
		if(tcmDataSyncVOS == null){
			return new ArrayList<PlatTcmSymptom>();
		}
		List<PlatTcmSymptom> list = new ArrayList<>(tcmDataSyncVOS.size());
		for(TcmDataSyncVO item : tcmDataSyncVOS){
			list.add(toTcmSymptomPo(item));
		}
		return list;
	}

	/**
	 * Per-element mapper for copyCategoryQueryResponse. It copies the same fields as copyCategory,
	 * including the null-guarded string conversion of the id, but fills the query-response type.
	 * Because it is protected, a subclass can change how each list element is mapped without
	 * touching the list method.
	 */
	protected TcmCategoryQueryResponse.TcmCategoryVo platTcmCategoryToTcmCategoryVo(PlatTcmCategory platTcmCategory) {
		TcmCategoryQueryResponse.TcmCategoryVo tcmCategoryVo = new TcmCategoryQueryResponse.TcmCategoryVo();

		if ( platTcmCategory != null ) {
			if ( platTcmCategory.getId() != null ) {
				// The id is converted to a string only when it is present, for the same reason as
				// in copyCategory.
				tcmCategoryVo.setId( String.valueOf( platTcmCategory.getId() ) );
			}
			if ( platTcmCategory.getCategoryCode() != null ) {
				tcmCategoryVo.setCategoryCode( platTcmCategory.getCategoryCode() );
			}
			if ( platTcmCategory.getCategoryName() != null ) {
				tcmCategoryVo.setCategoryName( platTcmCategory.getCategoryName() );
			}
			if ( platTcmCategory.getCreateTime() != null ) {
				tcmCategoryVo.setCreateTime( platTcmCategory.getCreateTime() );
			}
			if ( platTcmCategory.getUpdateTime() != null ) {
				tcmCategoryVo.setUpdateTime( platTcmCategory.getUpdateTime() );
			}
			if ( platTcmCategory.getIsDeleted() != null ) {
				tcmCategoryVo.setIsDeleted( platTcmCategory.getIsDeleted() );
			}
			if ( platTcmCategory.getUpdateBy() != null ) {
				tcmCategoryVo.setUpdateBy( platTcmCategory.getUpdateBy() );
			}
			if ( platTcmCategory.getUpdateById() != null ) {
				tcmCategoryVo.setUpdateById( platTcmCategory.getUpdateById() );
			}
			if ( platTcmCategory.getCreateBy() != null ) {
				tcmCategoryVo.setCreateBy( platTcmCategory.getCreateBy() );
			}
			if ( platTcmCategory.getCreateById() != null ) {
				tcmCategoryVo.setCreateById( platTcmCategory.getCreateById() );
			}
		}

		return tcmCategoryVo;
	}

	/**
	 * Per-element mapper for copySmallCategoryQueryResponse. Unlike copySmallCategory, its source
	 * is the entity, the id is turned into a string, and fierceName is not copied. A null element
	 * yields an empty item rather than null.
	 */
	protected TcmSmallCategoryQueryResponse.TcmSmallCategoryVo platTcmSmallCategoryToTcmSmallCategoryVo(PlatTcmSmallCategory platTcmSmallCategory) {
		TcmSmallCategoryQueryResponse.TcmSmallCategoryVo tcmSmallCategoryVo = new TcmSmallCategoryQueryResponse.TcmSmallCategoryVo();

		if ( platTcmSmallCategory != null ) {
			if ( platTcmSmallCategory.getId() != null ) {
				// With the guard, a null id stays null instead of becoming the text "null"; an id
				// of 7 becomes "7".
				tcmSmallCategoryVo.setId( String.valueOf( platTcmSmallCategory.getId() ) );
			}
			if ( platTcmSmallCategory.getSmallCategoryCode() != null ) {
				tcmSmallCategoryVo.setSmallCategoryCode( platTcmSmallCategory.getSmallCategoryCode() );
			}
			if ( platTcmSmallCategory.getSmallCategoryName() != null ) {
				tcmSmallCategoryVo.setSmallCategoryName( platTcmSmallCategory.getSmallCategoryName() );
			}
			if ( platTcmSmallCategory.getBelongCategoryCode() != null ) {
				tcmSmallCategoryVo.setBelongCategoryCode( platTcmSmallCategory.getBelongCategoryCode() );
			}
			if ( platTcmSmallCategory.getBelongCategoryName() != null ) {
				tcmSmallCategoryVo.setBelongCategoryName( platTcmSmallCategory.getBelongCategoryName() );
			}
			if ( platTcmSmallCategory.getVirulenceCode() != null ) {
				tcmSmallCategoryVo.setVirulenceCode( platTcmSmallCategory.getVirulenceCode() );
			}
			if ( platTcmSmallCategory.getIsNarcosis() != null ) {
				tcmSmallCategoryVo.setIsNarcosis( platTcmSmallCategory.getIsNarcosis() );
			}
			if ( platTcmSmallCategory.getIndications() != null ) {
				tcmSmallCategoryVo.setIndications( platTcmSmallCategory.getIndications() );
			}
			if ( platTcmSmallCategory.getAttentions() != null ) {
				tcmSmallCategoryVo.setAttentions( platTcmSmallCategory.getAttentions() );
			}
			if ( platTcmSmallCategory.getCreateTime() != null ) {
				tcmSmallCategoryVo.setCreateTime( platTcmSmallCategory.getCreateTime() );
			}
			if ( platTcmSmallCategory.getUpdateTime() != null ) {
				tcmSmallCategoryVo.setUpdateTime( platTcmSmallCategory.getUpdateTime() );
			}
			if ( platTcmSmallCategory.getUpdateBy() != null ) {
				tcmSmallCategoryVo.setUpdateBy( platTcmSmallCategory.getUpdateBy() );
			}
			if ( platTcmSmallCategory.getUpdateById() != null ) {
				tcmSmallCategoryVo.setUpdateById( platTcmSmallCategory.getUpdateById() );
			}
			if ( platTcmSmallCategory.getCreateBy() != null ) {
				tcmSmallCategoryVo.setCreateBy( platTcmSmallCategory.getCreateBy() );
			}
			if ( platTcmSmallCategory.getCreateById() != null ) {
				tcmSmallCategoryVo.setCreateById( platTcmSmallCategory.getCreateById() );
			}
		}

		return tcmSmallCategoryVo;
	}
}
