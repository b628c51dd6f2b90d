/*
 * Implements DtoConvert with field-by-field copies. Each public list method guards against a null
 * list, then maps every element in order through a protected single-object helper. The
 * single-object methods copy each non-null getter value into a freshly constructed target. A null
 * source list yields a new empty ArrayList and a null element yields an empty target object, so no
 * method here returns null. The class holds no fields, so one Spring instance serves every caller
 * without shared state.
 */
package com.garneno.cloud.ba.quake.domain.feign.centerpharmacy.convert;

import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugFrequencyDTO;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatUseDrugFrequencyDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugChemicalCompositionDTO;
import com.garneno.cloud.ba.quake.domain.spu.dto.FrequencyDataDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so it can be injected wherever a DtoConvert is needed.
 */
@Component
public class DtoConvertImpl implements DtoConvert {

  /**
   * Copies all eleven fields one to one onto an idic PlatformUseDrugFrequencyDTO; a null argument
   * returns an empty target rather than null.
   */
  @Override
  public PlatformUseDrugFrequencyDTO convertDrugFrequecyDto(PlatUseDrugFrequencyDTO platformUseDrugFrequencyDTO) {
    PlatformUseDrugFrequencyDTO platformUseDrugFrequencyDTO1 = new PlatformUseDrugFrequencyDTO();

    // Each setter runs only for a non-null source value, so a null field leaves the target's own
    // default in place instead of overwriting it with null.
    if ( platformUseDrugFrequencyDTO != null ) {
      if ( platformUseDrugFrequencyDTO.getId() != null ) {
        platformUseDrugFrequencyDTO1.setId( platformUseDrugFrequencyDTO.getId() );
      }
      if ( platformUseDrugFrequencyDTO.getCode() != null ) {
        platformUseDrugFrequencyDTO1.setCode( platformUseDrugFrequencyDTO.getCode() );
      }
      if ( platformUseDrugFrequencyDTO.getName() != null ) {
        platformUseDrugFrequencyDTO1.setName( platformUseDrugFrequencyDTO.getName() );
      }
      if ( platformUseDrugFrequencyDTO.getCoefficient() != null ) {
        platformUseDrugFrequencyDTO1.setCoefficient( platformUseDrugFrequencyDTO.getCoefficient() );
      }
      if ( platformUseDrugFrequencyDTO.getDuration() != null ) {
        platformUseDrugFrequencyDTO1.setDuration( platformUseDrugFrequencyDTO.getDuration() );
      }
      if ( platformUseDrugFrequencyDTO.getFrequency() != null ) {
        platformUseDrugFrequencyDTO1.setFrequency( platformUseDrugFrequencyDTO.getFrequency() );
      }
      if ( platformUseDrugFrequencyDTO.getCreateTime() != null ) {
        platformUseDrugFrequencyDTO1.setCreateTime( platformUseDrugFrequencyDTO.getCreateTime() );
      }
      if ( platformUseDrugFrequencyDTO.getUpdateTime() != null ) {
        platformUseDrugFrequencyDTO1.setUpdateTime( platformUseDrugFrequencyDTO.getUpdateTime() );
      }
      if ( platformUseDrugFrequencyDTO.getIsDeleted() != null ) {
        platformUseDrugFrequencyDTO1.setIsDeleted( platformUseDrugFrequencyDTO.getIsDeleted() );
      }
      if ( platformUseDrugFrequencyDTO.getCurrent() != null ) {
        platformUseDrugFrequencyDTO1.setCurrent( platformUseDrugFrequencyDTO.getCurrent() );
      }
      if ( platformUseDrugFrequencyDTO.getSize() != null ) {
        platformUseDrugFrequencyDTO1.setSize( platformUseDrugFrequencyDTO.getSize() );
      }
    }

    // Returns the new target object, never the argument itself.
    return platformUseDrugFrequencyDTO1;
  }

  /**
   * Maps pharmacy-center UnionPreCheckVO items to the idic class of the same simple name, which is
   * why the idic type is written fully qualified.
   */
  @Override
  public List<com.garneno.cloud.ba.idic.model.request.UnionPreCheckVO> convertParantCodes(List<UnionPreCheckVO> data) {
    // A null list returns a new mutable empty list, so callers can iterate over it or add to it
    // without a null check.
    if ( data == null ) {
      return new ArrayList<com.garneno.cloud.ba.idic.model.request.UnionPreCheckVO>();
    }

    // Presized to the source size. Output order matches input order, and null elements are kept as
    // empty objects: [a, null, b] gives three entries with a blank middle one.
    List<com.garneno.cloud.ba.idic.model.request.UnionPreCheckVO> list = new ArrayList<com.garneno.cloud.ba.idic.model.request.UnionPreCheckVO>( data.size() );
    for ( UnionPreCheckVO unionPreCheckVO : data ) {
      list.add( unionPreCheckVOToUnionPreCheckVO( unionPreCheckVO ) );
    }

    return list;
  }

  /**
   * Same pattern as convertParantCodes, mapping chemical-composition DTOs to the idic type through
   * the helper below.
   */
  @Override
  public List<com.garneno.cloud.ba.idic.model.response.PlatformDrugChemicalCompositionDTO> convertDrugChemicalCompositionDto(List<PlatformDrugChemicalCompositionDTO> data) {
    if ( data == null ) {
      return new ArrayList<com.garneno.cloud.ba.idic.model.response.PlatformDrugChemicalCompositionDTO>();
    }

    List<com.garneno.cloud.ba.idic.model.response.PlatformDrugChemicalCompositionDTO> list = new ArrayList<com.garneno.cloud.ba.idic.model.response.PlatformDrugChemicalCompositionDTO>( data.size() );
    for ( PlatformDrugChemicalCompositionDTO platformDrugChemicalCompositionDTO : data ) {
      list.add( platformDrugChemicalCompositionDTOToPlatformDrugChemicalCompositionDTO( platformDrugChemicalCompositionDTO ) );
    }

    return list;
  }

  /**
   * Reduces each frequency DTO to the local FrequencyDataDto, keeping only code, name and
   * coefficient.
   */
  @Override
  public List<FrequencyDataDto> convertDrugFrequencyData(List<PlatUseDrugFrequencyDTO> data) {
    // Only a null list takes this branch; an empty list falls through and returns an empty
    // presized list, so both give an empty result.
    if ( data == null ) {
      return new ArrayList<FrequencyDataDto>();
    }

    List<FrequencyDataDto> list = new ArrayList<FrequencyDataDto>( data.size() );
    for ( PlatUseDrugFrequencyDTO platUseDrugFrequencyDTO : data ) {
      list.add( platUseDrugFrequencyDTOToFrequencyDataDto( platUseDrugFrequencyDTO ) );
    }

    return list;
  }

  /**
   * Copies the seven check fields from the pharmacy-center form to the idic form; VOConvertImpl
   * copies the same seven fields in the opposite direction.
   */
  protected com.garneno.cloud.ba.idic.model.request.UnionPreCheckVO unionPreCheckVOToUnionPreCheckVO(UnionPreCheckVO unionPreCheckVO) {
    com.garneno.cloud.ba.idic.model.request.UnionPreCheckVO unionPreCheckVO1 = new com.garneno.cloud.ba.idic.model.request.UnionPreCheckVO();

    // A null element produces an empty target with every field at its default, not null, which
    // keeps list positions aligned with the input.
    if ( unionPreCheckVO != null ) {
      if ( unionPreCheckVO.getDrugCscCode() != null ) {
        unionPreCheckVO1.setDrugCscCode( unionPreCheckVO.getDrugCscCode() );
      }
      if ( unionPreCheckVO.getDrugCoding() != null ) {
        unionPreCheckVO1.setDrugCoding( unionPreCheckVO.getDrugCoding() );
      }
      if ( unionPreCheckVO.getActOrCompoCode() != null ) {
        unionPreCheckVO1.setActOrCompoCode( unionPreCheckVO.getActOrCompoCode() );
      }
      if ( unionPreCheckVO.getInBlood() != null ) {
        unionPreCheckVO1.setInBlood( unionPreCheckVO.getInBlood() );
      }
      if ( unionPreCheckVO.getPrescriptionNo() != null ) {
        unionPreCheckVO1.setPrescriptionNo( unionPreCheckVO.getPrescriptionNo() );
      }
      if ( unionPreCheckVO.getDrugName() != null ) {
        unionPreCheckVO1.setDrugName( unionPreCheckVO.getDrugName() );
      }
      if ( unionPreCheckVO.getJztClaimNo() != null ) {
        unionPreCheckVO1.setJztClaimNo( unionPreCheckVO.getJztClaimNo() );
      }
    }

    return unionPreCheckVO1;
  }

  /**
   * Copies the ten composition fields, including beginTime, endTime, current and size, each only
   * when non-null.
   */
  protected com.garneno.cloud.ba.idic.model.response.PlatformDrugChemicalCompositionDTO platformDrugChemicalCompositionDTOToPlatformDrugChemicalCompositionDTO(PlatformDrugChemicalCompositionDTO platformDrugChemicalCompositionDTO) {
    com.garneno.cloud.ba.idic.model.response.PlatformDrugChemicalCompositionDTO platformDrugChemicalCompositionDTO1 = new com.garneno.cloud.ba.idic.model.response.PlatformDrugChemicalCompositionDTO();

    if ( platformDrugChemicalCompositionDTO != null ) {
      if ( platformDrugChemicalCompositionDTO.getId() != null ) {
        platformDrugChemicalCompositionDTO1.setId( platformDrugChemicalCompositionDTO.getId() );
      }
      if ( platformDrugChemicalCompositionDTO.getCode() != null ) {
        platformDrugChemicalCompositionDTO1.setCode( platformDrugChemicalCompositionDTO.getCode() );
      }
      if ( platformDrugChemicalCompositionDTO.getCnName() != null ) {
        platformDrugChemicalCompositionDTO1.setCnName( platformDrugChemicalCompositionDTO.getCnName() );
      }
      if ( platformDrugChemicalCompositionDTO.getCompositionTypeName() != null ) {
        platformDrugChemicalCompositionDTO1.setCompositionTypeName( platformDrugChemicalCompositionDTO.getCompositionTypeName() );
      }
      if ( platformDrugChemicalCompositionDTO.getAtcCode() != null ) {
        platformDrugChemicalCompositionDTO1.setAtcCode( platformDrugChemicalCompositionDTO.getAtcCode() );
      }
      if ( platformDrugChemicalCompositionDTO.getUpdateTime() != null ) {
        platformDrugChemicalCompositionDTO1.setUpdateTime( platformDrugChemicalCompositionDTO.getUpdateTime() );
      }
      if ( platformDrugChemicalCompositionDTO.getBeginTime() != null ) {
        platformDrugChemicalCompositionDTO1.setBeginTime( platformDrugChemicalCompositionDTO.getBeginTime() );
      }
      if ( platformDrugChemicalCompositionDTO.getEndTime() != null ) {
        platformDrugChemicalCompositionDTO1.setEndTime( platformDrugChemicalCompositionDTO.getEndTime() );
      }
      if ( platformDrugChemicalCompositionDTO.getCurrent() != null ) {
        platformDrugChemicalCompositionDTO1.setCurrent( platformDrugChemicalCompositionDTO.getCurrent() );
      }
      if ( platformDrugChemicalCompositionDTO.getSize() != null ) {
        platformDrugChemicalCompositionDTO1.setSize( platformDrugChemicalCompositionDTO.getSize() );
      }
    }

    return platformDrugChemicalCompositionDTO1;
  }

  /**
   * Builds a FrequencyDataDto from code, name and coefficient only; other source fields such as
   * id, duration and frequency are not read.
   */
  protected FrequencyDataDto platUseDrugFrequencyDTOToFrequencyDataDto(PlatUseDrugFrequencyDTO platUseDrugFrequencyDTO) {
    FrequencyDataDto frequencyDataDto = new FrequencyDataDto();

    if ( platUseDrugFrequencyDTO != null ) {
      if ( platUseDrugFrequencyDTO.getCode() != null ) {
        frequencyDataDto.setCode( platUseDrugFrequencyDTO.getCode() );
      }
      if ( platUseDrugFrequencyDTO.getName() != null ) {
        frequencyDataDto.setName( platUseDrugFrequencyDTO.getName() );
      }
      if ( platUseDrugFrequencyDTO.getCoefficient() != null ) {
        // Unlike the other fields, the coefficient is wrapped in a new BigDecimal because the
        // target setter takes a BigDecimal; the null check above keeps the constructor from ever
        // receiving null.
        frequencyDataDto.setCoefficient( new BigDecimal( platUseDrugFrequencyDTO.getCoefficient() ) );
      }
    }

    return frequencyDataDto;
  }
}
