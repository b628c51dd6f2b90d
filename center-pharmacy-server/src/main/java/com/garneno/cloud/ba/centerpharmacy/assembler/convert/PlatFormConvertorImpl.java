/*
 * Maps platform drug entities to response DTOs for PlatFormConvertor. Each list method returns a
 * new ArrayList in source order, built by calling a single-item mapper on each element. A
 * single-item mapper always returns a new DTO and copies only the source properties that are
 * non-null. Null input therefore gives an empty list or a DTO with no fields set, never null.
 * Apart from spuSid, which becomes a String, values are assigned as they are, so the DTO refers to
 * the same objects as the entity.
 */
package com.garneno.cloud.ba.centerpharmacy.assembler.convert;

import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugBaseInfo;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugSpecification;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugSpecificationAnalysis;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpecificationAnalysisDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpecificationDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuInfoDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * As a Spring component this class is the bean injected wherever a PlatFormConvertor is needed.
 */
@Component
public class PlatFormConvertorImpl implements PlatFormConvertor {

    /**
     * Overload for lists. For each element it calls the single-item toPlatDrugBaseInfoDTO, so null
     * handling and field rules live in one place.
     */
    @Override
    public List<PlatDrugSpuInfoDTO> toPlatDrugBaseInfoDTO(List<PlatDrugBaseInfo> list) {
        // A null list becomes an empty list, so callers can iterate over the result without a null
        // check.
        if ( list == null ) {
            return new ArrayList<>(  );
        }

        // Sized to the source list, so the output holds the same number of items. Example: 3
        // entities give 3 DTOs at the same indexes.
        List<PlatDrugSpuInfoDTO> list1 = new ArrayList<PlatDrugSpuInfoDTO>( list.size() );
        for ( PlatDrugBaseInfo platDrugBaseInfo : list ) {
            // A null element does not throw: the single-item overload turns it into an empty DTO.
            list1.add( toPlatDrugBaseInfoDTO( platDrugBaseInfo ) );
        }

        return list1;
    }

    /**
     * Builds one SPU DTO from a base-info entity. The DTO is created before the null check, so a
     * null entity still yields a non-null, empty DTO.
     */
    @Override
    public PlatDrugSpuInfoDTO toPlatDrugBaseInfoDTO(PlatDrugBaseInfo list) {
        PlatDrugSpuInfoDTO platDrugSpuInfoDTO = new PlatDrugSpuInfoDTO();
        if(list != null ) {
            if (list.getSpuSid() != null) {
                // The null guard matters here: without it, a null spuSid passed to String.valueOf
                // becomes the four-letter text "null" instead of leaving the field unset.
                // Otherwise the value is turned into its string form, e.g. 1024 becomes "1024".
                platDrugSpuInfoDTO.setSpuSid(String.valueOf(list.getSpuSid()));
            }
            // A null source value leaves the DTO's own initial value for that field in place
            // instead of overwriting it with null. The same rule holds for every field below.
            if (list.getDrugStandardCode() != null) {
                platDrugSpuInfoDTO.setDrugStandardCode(list.getDrugStandardCode());
            }
            if (list.getDrugName() != null) {
                platDrugSpuInfoDTO.setDrugName(list.getDrugName());
            }
            if (list.getBaseDose() != null) {
                platDrugSpuInfoDTO.setBaseDose(list.getBaseDose());
            }
            if (list.getDoseUnit() != null) {
                platDrugSpuInfoDTO.setDoseUnit(list.getDoseUnit());
            }
            if (list.getPackageUnit() != null) {
                platDrugSpuInfoDTO.setPackageUnit(list.getPackageUnit());
            }
            if (list.getPackageNum() != null) {
                platDrugSpuInfoDTO.setPackageNum(list.getPackageNum());
            }

        }
        // Never null. Which fields are set depends only on which entity properties were non-null.
        return platDrugSpuInfoDTO;
    }

    /**
     * List mapping for specifications. It has the same rules as the base-info list: null gives an
     * empty list, order and size are kept, and each element goes through the protected helper.
     */
    @Override
    public List<PlatDrugSpecificationDTO> toPlatDrugSpecificationDTO(List<PlatDrugSpecification> list) {
        if ( list == null ) {
            return new ArrayList<>(  );
        }

        List<PlatDrugSpecificationDTO> list1 = new ArrayList<PlatDrugSpecificationDTO>( list.size() );
        for ( PlatDrugSpecification platDrugSpecification : list ) {
            // Each element goes through platDrugSpecificationToPlatDrugSpecificationDTO, which is
            // protected rather than part of the interface.
            list1.add( platDrugSpecificationToPlatDrugSpecificationDTO( platDrugSpecification ) );
        }

        return list1;
    }

    /**
     * List mapping for specification analysis entries. A null list gives an empty list, and each
     * element goes through the analysis helper in order.
     */
    @Override
    public List<PlatDrugSpecificationAnalysisDTO> toPlatDrugSpecificationAnalysisDTO(List<PlatDrugSpecificationAnalysis> list) {
        if ( list == null ) {
            return new ArrayList<>(  );
        }

        List<PlatDrugSpecificationAnalysisDTO> list1 = new ArrayList<PlatDrugSpecificationAnalysisDTO>( list.size() );
        for ( PlatDrugSpecificationAnalysis platDrugSpecificationAnalysis : list ) {
            // A null element becomes an empty analysis DTO, not null.
            list1.add( platDrugSpecificationAnalysisToPlatDrugSpecificationAnalysisDTO( platDrugSpecificationAnalysis ) );
        }

        return list1;
    }

    /**
     * Copies a specification entity into a new DTO, one property at a time with matching names on
     * both sides. Each property is copied only when it is non-null. Adding a field to both classes
     * needs a new guarded block here, or the value never reaches the DTO.
     */
    protected PlatDrugSpecificationDTO platDrugSpecificationToPlatDrugSpecificationDTO(PlatDrugSpecification platDrugSpecification) {
        PlatDrugSpecificationDTO platDrugSpecificationDTO = new PlatDrugSpecificationDTO();
        // A null entity skips every copy, so the caller gets an empty DTO rather than null.
        if(platDrugSpecification != null) {
            // id, skuId and productManufactorId are copied like any other field. A missing id is
            // not rejected; it just leaves the DTO's id unset.
            if (platDrugSpecification.getId() != null) {
                platDrugSpecificationDTO.setId(platDrugSpecification.getId());
            }
            if (platDrugSpecification.getSkuId() != null) {
                platDrugSpecificationDTO.setSkuId(platDrugSpecification.getSkuId());
            }
            if (platDrugSpecification.getProductManufactorId() != null) {
                platDrugSpecificationDTO.setProductManufactorId(platDrugSpecification.getProductManufactorId());
            }
            if (platDrugSpecification.getSpecificationType() != null) {
                platDrugSpecificationDTO.setSpecificationType(platDrugSpecification.getSpecificationType());
            }
            if (platDrugSpecification.getGenericName() != null) {
                platDrugSpecificationDTO.setGenericName(platDrugSpecification.getGenericName());
            }
            // Hypy is copied as it stands, like the other text fields.
            if (platDrugSpecification.getHypy() != null) {
                platDrugSpecificationDTO.setHypy(platDrugSpecification.getHypy());
            }
            if (platDrugSpecification.getDrugStandardCode() != null) {
                platDrugSpecificationDTO.setDrugStandardCode(platDrugSpecification.getDrugStandardCode());
            }
            if (platDrugSpecification.getSource() != null) {
                platDrugSpecificationDTO.setSource(platDrugSpecification.getSource());
            }
            if (platDrugSpecification.getComposition() != null) {
                platDrugSpecificationDTO.setComposition(platDrugSpecification.getComposition());
            }
            if (platDrugSpecification.getDrugProperties() != null) {
                platDrugSpecificationDTO.setDrugProperties(platDrugSpecification.getDrugProperties());
            }
            if (platDrugSpecification.getDose() != null) {
                platDrugSpecificationDTO.setDose(platDrugSpecification.getDose());
            }
            if (platDrugSpecification.getFunctionCategory() != null) {
                platDrugSpecificationDTO.setFunctionCategory(platDrugSpecification.getFunctionCategory());
            }
            if (platDrugSpecification.getIndication() != null) {
                platDrugSpecificationDTO.setIndication(platDrugSpecification.getIndication());
            }
            if (platDrugSpecification.getUsage() != null) {
                platDrugSpecificationDTO.setUsage(platDrugSpecification.getUsage());
            }
            if (platDrugSpecification.getAdverseReaction() != null) {
                platDrugSpecificationDTO.setAdverseReaction(platDrugSpecification.getAdverseReaction());
            }
            if (platDrugSpecification.getContraindication() != null) {
                platDrugSpecificationDTO.setContraindication(platDrugSpecification.getContraindication());
            }
            if (platDrugSpecification.getPrecaution() != null) {
                platDrugSpecificationDTO.setPrecaution(platDrugSpecification.getPrecaution());
            }
            if (platDrugSpecification.getSuitablePeople() != null) {
                platDrugSpecificationDTO.setSuitablePeople(platDrugSpecification.getSuitablePeople());
            }
            if (platDrugSpecification.getNotSuitablePeople() != null) {
                platDrugSpecificationDTO.setNotSuitablePeople(platDrugSpecification.getNotSuitablePeople());
            }
            if (platDrugSpecification.getSpecialPopulation() != null) {
                platDrugSpecificationDTO.setSpecialPopulation(platDrugSpecification.getSpecialPopulation());
            }
            if (platDrugSpecification.getDrugInteraction() != null) {
                platDrugSpecificationDTO.setDrugInteraction(platDrugSpecification.getDrugInteraction());
            }
            if (platDrugSpecification.getPharmacologicAction() != null) {
                platDrugSpecificationDTO.setPharmacologicAction(platDrugSpecification.getPharmacologicAction());
            }
            if (platDrugSpecification.getApprovalNumber() != null) {
                platDrugSpecificationDTO.setApprovalNumber(platDrugSpecification.getApprovalNumber());
            }
            if (platDrugSpecification.getStorageMethods() != null) {
                platDrugSpecificationDTO.setStorageMethods(platDrugSpecification.getStorageMethods());
            }
            if (platDrugSpecification.getPackingUnit() != null) {
                platDrugSpecificationDTO.setPackingUnit(platDrugSpecification.getPackingUnit());
            }
            // gravida, children and oldAge are copied as three separate fields, each with its own
            // null check, so any subset may be present.
            if (platDrugSpecification.getGravida() != null) {
                platDrugSpecificationDTO.setGravida(platDrugSpecification.getGravida());
            }
            if (platDrugSpecification.getChildren() != null) {
                platDrugSpecificationDTO.setChildren(platDrugSpecification.getChildren());
            }
            if (platDrugSpecification.getOldAge() != null) {
                platDrugSpecificationDTO.setOldAge(platDrugSpecification.getOldAge());
            }
            if (platDrugSpecification.getClinicalTrials() != null) {
                platDrugSpecificationDTO.setClinicalTrials(platDrugSpecification.getClinicalTrials());
            }
            if (platDrugSpecification.getOverdose() != null) {
                platDrugSpecificationDTO.setOverdose(platDrugSpecification.getOverdose());
            }
            if (platDrugSpecification.getPharmacologyAndToxicology() != null) {
                platDrugSpecificationDTO.setPharmacologyAndToxicology(platDrugSpecification.getPharmacologyAndToxicology());
            }
            if (platDrugSpecification.getPharmacokinetics() != null) {
                platDrugSpecificationDTO.setPharmacokinetics(platDrugSpecification.getPharmacokinetics());
            }
            if (platDrugSpecification.getTermOfValidity() != null) {
                platDrugSpecificationDTO.setTermOfValidity(platDrugSpecification.getTermOfValidity());
            }
            if (platDrugSpecification.getExecutiveStandards() != null) {
                platDrugSpecificationDTO.setExecutiveStandards(platDrugSpecification.getExecutiveStandards());
            }
            // The approval and modification dates are assigned directly, with no formatting or
            // conversion.
            if (platDrugSpecification.getApprovalDate() != null) {
                platDrugSpecificationDTO.setApprovalDate(platDrugSpecification.getApprovalDate());
            }
            if (platDrugSpecification.getModificationDate() != null) {
                platDrugSpecificationDTO.setModificationDate(platDrugSpecification.getModificationDate());
            }
            // The enterprise block (name, addresses, phone, postal code, fax, website, remarks) is
            // copied field by field. A partly filled entity yields a partly filled DTO.
            if (platDrugSpecification.getNameOfEnterprise() != null) {
                platDrugSpecificationDTO.setNameOfEnterprise(platDrugSpecification.getNameOfEnterprise());
            }
            if (platDrugSpecification.getBusinessAddress() != null) {
                platDrugSpecificationDTO.setBusinessAddress(platDrugSpecification.getBusinessAddress());
            }
            if (platDrugSpecification.getEnterpriseTelephone() != null) {
                platDrugSpecificationDTO.setEnterpriseTelephone(platDrugSpecification.getEnterpriseTelephone());
            }
            if (platDrugSpecification.getEnterprisePostalCode() != null) {
                platDrugSpecificationDTO.setEnterprisePostalCode(platDrugSpecification.getEnterprisePostalCode());
            }
            if (platDrugSpecification.getEnterpriseFaxNumber() != null) {
                platDrugSpecificationDTO.setEnterpriseFaxNumber(platDrugSpecification.getEnterpriseFaxNumber());
            }
            if (platDrugSpecification.getEnterpriseRegisteredAddress() != null) {
                platDrugSpecificationDTO.setEnterpriseRegisteredAddress(platDrugSpecification.getEnterpriseRegisteredAddress());
            }
            if (platDrugSpecification.getEnterpriseWebsite() != null) {
                platDrugSpecificationDTO.setEnterpriseWebsite(platDrugSpecification.getEnterpriseWebsite());
            }
            if (platDrugSpecification.getEnterpriseRemarks() != null) {
                platDrugSpecificationDTO.setEnterpriseRemarks(platDrugSpecification.getEnterpriseRemarks());
            }
            // Device fields share the same DTO type as drug fields. Whichever are non-null on the
            // entity are set; nothing here selects fields by specificationType.
            if (platDrugSpecification.getDevicePerformance() != null) {
                platDrugSpecificationDTO.setDevicePerformance(platDrugSpecification.getDevicePerformance());
            }
            if (platDrugSpecification.getCaution() != null) {
                platDrugSpecificationDTO.setCaution(platDrugSpecification.getCaution());
            }
            if (platDrugSpecification.getUsageMethod() != null) {
                platDrugSpecificationDTO.setUsageMethod(platDrugSpecification.getUsageMethod());
            }
            if (platDrugSpecification.getRegistrationNo() != null) {
                platDrugSpecificationDTO.setRegistrationNo(platDrugSpecification.getRegistrationNo());
            }
            if (platDrugSpecification.getDeviceCategory() != null) {
                platDrugSpecificationDTO.setDeviceCategory(platDrugSpecification.getDeviceCategory());
            }
            if (platDrugSpecification.getDeviceStructure() != null) {
                platDrugSpecificationDTO.setDeviceStructure(platDrugSpecification.getDeviceStructure());
            }
            if (platDrugSpecification.getEffect() != null) {
                platDrugSpecificationDTO.setEffect(platDrugSpecification.getEffect());
            }
            if (platDrugSpecification.getQualityGuaranteePeriod() != null) {
                platDrugSpecificationDTO.setQualityGuaranteePeriod(platDrugSpecification.getQualityGuaranteePeriod());
            }
            // The health-function, edible-method, raw-material, efficacy, skin and scope fields
            // follow the same null-guarded copy. None of them is checked against the others.
            if (platDrugSpecification.getHealthFunction() != null) {
                platDrugSpecificationDTO.setHealthFunction(platDrugSpecification.getHealthFunction());
            }
            if (platDrugSpecification.getEdibleMethods() != null) {
                platDrugSpecificationDTO.setEdibleMethods(platDrugSpecification.getEdibleMethods());
            }
            if (platDrugSpecification.getMainRawMaterials() != null) {
                platDrugSpecificationDTO.setMainRawMaterials(platDrugSpecification.getMainRawMaterials());
            }
            if (platDrugSpecification.getProductEfficacy() != null) {
                platDrugSpecificationDTO.setProductEfficacy(platDrugSpecification.getProductEfficacy());
            }
            if (platDrugSpecification.getSuitableSkin() != null) {
                platDrugSpecificationDTO.setSuitableSkin(platDrugSpecification.getSuitableSkin());
            }
            if (platDrugSpecification.getSuitableScope() != null) {
                platDrugSpecificationDTO.setSuitableScope(platDrugSpecification.getSuitableScope());
            }
            if (platDrugSpecification.getHygieneLicense() != null) {
                platDrugSpecificationDTO.setHygieneLicense(platDrugSpecification.getHygieneLicense());
            }
            // remark is the last field mapped. Properties on the entity that have no block above
            // are not transferred.
            if (platDrugSpecification.getRemark() != null) {
                platDrugSpecificationDTO.setRemark(platDrugSpecification.getRemark());
            }
        }
        // Returned even when no field was set, so callers cannot tell a null entity from an entity
        // whose fields were all null.
        return platDrugSpecificationDTO;
    }

    /**
     * Maps one analysis entity to its DTO by copying name, code and ruleType. Only non-null values
     * are copied, and a null entity gives an empty DTO.
     */
    protected PlatDrugSpecificationAnalysisDTO platDrugSpecificationAnalysisToPlatDrugSpecificationAnalysisDTO(PlatDrugSpecificationAnalysis platDrugSpecificationAnalysis) {
        PlatDrugSpecificationAnalysisDTO platDrugSpecificationAnalysisDTO = new PlatDrugSpecificationAnalysisDTO();
        if(platDrugSpecificationAnalysis != null) {
            if (platDrugSpecificationAnalysis.getName() != null) {
                platDrugSpecificationAnalysisDTO.setName(platDrugSpecificationAnalysis.getName());
            }
            if (platDrugSpecificationAnalysis.getCode() != null) {
                platDrugSpecificationAnalysisDTO.setCode(platDrugSpecificationAnalysis.getCode());
            }
            // ruleType is assigned as it is; no lookup or validation takes place.
            if (platDrugSpecificationAnalysis.getRuleType() != null) {
                platDrugSpecificationAnalysisDTO.setRuleType(platDrugSpecificationAnalysis.getRuleType());
            }
        }
        // Always a new, non-null DTO, one per source element in the list method.
        return platDrugSpecificationAnalysisDTO;
    }
}
