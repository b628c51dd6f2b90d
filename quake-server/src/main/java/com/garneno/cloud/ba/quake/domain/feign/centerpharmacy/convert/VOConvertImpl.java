/*
 * Implements VOConvert by walking the idic UnionPreCheckVO list in order and copying each element
 * through a protected helper into a new pharmacy-center UnionPreCheckVO. A null list returns a new
 * empty ArrayList, a null element becomes an empty object, and null fields are skipped, so the
 * result is never null.
 */
package com.garneno.cloud.ba.quake.domain.feign.centerpharmacy.convert;

import com.garneno.cloud.ba.idic.model.request.UnionPreCheckVO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class VOConvertImpl implements VOConvert {

  @Override
  public List<com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO> convertUniionPreCheckVo(List<UnionPreCheckVO> unionPreCheckVOS) {
    // Only null takes this return; an empty list falls through and yields an empty presized list.
    if ( unionPreCheckVOS == null ) {
      return new ArrayList<com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO>();
    }

    List<com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO> list = new ArrayList<com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO>( unionPreCheckVOS.size() );
    for ( UnionPreCheckVO unionPreCheckVO : unionPreCheckVOS ) {
      list.add( unionPreCheckVOToUnionPreCheckVO( unionPreCheckVO ) );
    }

    return list;
  }

  /**
   * Copies the same seven fields that DtoConvertImpl copies the other way, so a round trip through
   * both mappers keeps every non-null value of these fields.
   */
  protected com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO unionPreCheckVOToUnionPreCheckVO(UnionPreCheckVO unionPreCheckVO) {
    com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO unionPreCheckVO1 = new com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO();

    // A null element gives an empty object, so the output list stays as long as the input.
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
}
