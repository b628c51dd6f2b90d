/*
 * Turns traditional Chinese medicine category and small-category records into response items for
 * paged results and plain query results. Each single-item method builds a new target object and
 * then sets each field whose source value is non-null, so a null source gives an empty object
 * instead of null. The two list methods return an empty list for null input. Otherwise they map
 * each element through a protected per-item helper, preserving order. Category ids become strings
 * on every path except copySmallCategory, whose source already carries the id in the form the
 * target uses.
 */
package com.garneno.cloud.ba.centerpharmacy.assembler.convert;

import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatTcmCategory;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatTcmSmallCategory;
import com.garneno.cloud.ba.centerpharmacy.model.dto.TcmSmallCategoryVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmCategoryPageResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmCategoryQueryResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmSmallCategoryPageResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmSmallCategoryQueryResponse;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class TcmConvertorImpl implements TcmConvertor {
    /**
     * Copies a small-category view object into a paged-response item. Every field, the id
     * included, is assigned exactly as returned, with no String.valueOf step, unlike the
     * query-response helper below.
     */
    @Override
    public TcmSmallCategoryPageResponse.TcmSmallCategoryVo copySmallCategory(TcmSmallCategoryVo data) {
        // Creating the item first means null data returns an empty item. Any field whose source is
        // null keeps the value the new item was constructed with.
        TcmSmallCategoryPageResponse.TcmSmallCategoryVo tcmSmallCategoryVo = new TcmSmallCategoryPageResponse.TcmSmallCategoryVo();
        if(data!=null){
         if(data.getId()!=null){
             tcmSmallCategoryVo.setId(data.getId());
         }

            if(data.getSmallCategoryCode()!=null){
                tcmSmallCategoryVo.setSmallCategoryCode(data.getSmallCategoryCode());
            }

            if(data.getSmallCategoryName()!=null){
                tcmSmallCategoryVo.setSmallCategoryName(data.getSmallCategoryName());
            }

            if(data.getBelongCategoryCode()!=null){
                tcmSmallCategoryVo.setBelongCategoryCode(data.getBelongCategoryCode());
            }
            if(data.getBelongCategoryName()!=null){
                tcmSmallCategoryVo.setBelongCategoryName(data.getBelongCategoryName());
            }
            //毒性编码
            if(data.getVirulenceCode()!=null){
                // The toxicity code, narcotic flag, indications and precautions are set through
                // the same null-guarded pattern as the identity fields above.
                tcmSmallCategoryVo.setVirulenceCode(data.getVirulenceCode());

            }
            //麻醉标识
            if(data.getIsNarcosis()!=null){
                tcmSmallCategoryVo.setIsNarcosis(data.getIsNarcosis());
            }
            //适应症
            if(data.getIndications()!=null){
                tcmSmallCategoryVo.setIndications(data.getIndications());
            }
            //注意事项
            if(data.getAttentions()!=null){
                tcmSmallCategoryVo.setAttentions(data.getAttentions());
            }
            //创建时间
            if(data.getCreateTime()!=null){
                // Audit times and operator names and ids follow, each set only when present, so
                // partially audited records still map.
                tcmSmallCategoryVo.setCreateTime(data.getCreateTime());
            }
            //更新时间
            if(data.getUpdateTime()!=null){
                tcmSmallCategoryVo.setUpdateTime(data.getUpdateTime());

            }
            //更新人名称
            if(data.getUpdateBy()!=null){
                tcmSmallCategoryVo.setUpdateBy(data.getUpdateBy());
            }
            //更新人id
            if(data.getUpdateById()!=null){
                tcmSmallCategoryVo.setUpdateById(data.getUpdateById());
            }
            //创建人名称
            if(data.getCreateBy()!=null){
                tcmSmallCategoryVo.setCreateBy(data.getCreateBy());
            }
            //创建人Id
            if(data.getCreateById()!=null){
                tcmSmallCategoryVo.setCreateById(data.getCreateById());
            }

        }
        return tcmSmallCategoryVo;
    }

    /**
     * Maps a category record into a paged-response item. It sets the same fields as
     * platTcmCategoryToTcmCategoryVo but targets the paged response type, so a change to category
     * fields needs both methods kept in step.
     */
    @Override
    public TcmCategoryPageResponse.TcmCategoryVo copyCategory(PlatTcmCategory record) {
        TcmCategoryPageResponse.TcmCategoryVo tcmCategoryVo= new TcmCategoryPageResponse.TcmCategoryVo();
        // A null record skips every setter and returns the empty item built above.
        if(record!=null){
            if(record.getId() != null){
                // The record id is turned into text here: an id of 7 becomes "7".
                tcmCategoryVo.setId(String.valueOf(record.getId()));
            }
            //分类编码
            if(record.getCategoryCode()!=null){
                tcmCategoryVo.setCategoryCode(record.getCategoryCode());
            }

            //分类名称
            if(record.getCategoryName()!=null){
                tcmCategoryVo.setCategoryName(record.getCategoryName());
            }
            //创建时间
            if(record.getCreateTime()!=null){
                tcmCategoryVo.setCreateTime(record.getCreateTime());
            }
            //修改时间
            if(record.getUpdateTime()!=null){
                tcmCategoryVo.setUpdateTime(record.getUpdateTime());
            }
            //是否删除
            if(record.getIsDeleted()!=null){
                // The deletion flag is only carried over. Deleted categories are not filtered out
                // by this method.
                tcmCategoryVo.setIsDeleted(record.getIsDeleted());

            }
            //修改人
            if(record.getUpdateBy()!=null){
                tcmCategoryVo.setUpdateBy(record.getUpdateBy());

            }
            //修改人id
            if(record.getUpdateById()!=null){
                tcmCategoryVo.setUpdateById(record.getUpdateById());
            }
            //创建人
            if(record.getCreateBy()!=null){
                tcmCategoryVo.setCreateBy(record.getCreateBy());
            }
            //创建人id
            if(record.getCreateById()!=null){
                tcmCategoryVo.setCreateById(record.getCreateById());
            }
        }

        return tcmCategoryVo;
    }

    /**
     * A null list gives a new empty list. Otherwise each category goes through
     * platTcmCategoryToTcmCategoryVo.
     */
    @Override
    public List<TcmCategoryQueryResponse.TcmCategoryVo> copyCategoryQueryResponse(List<PlatTcmCategory> list) {
        if ( list == null ) {
            return new ArrayList<TcmCategoryQueryResponse.TcmCategoryVo>();
        }
        // The list is presized to the input length and keeps input order. A null element becomes
        // an empty item, not a null entry.
        List<TcmCategoryQueryResponse.TcmCategoryVo> list1 = new ArrayList<TcmCategoryQueryResponse.TcmCategoryVo>( list.size() );
        for ( PlatTcmCategory platTcmCategory : list ) {
            list1.add( platTcmCategoryToTcmCategoryVo( platTcmCategory ) );
        }
        return list1;
    }

    /**
     * Mirrors copyCategoryQueryResponse for small categories. Null input gives an empty list, and
     * each element is mapped through platTcmSmallCategoryToTcmSmallCategoryVo.
     */
    @Override
    public List<TcmSmallCategoryQueryResponse.TcmSmallCategoryVo> copySmallCategoryQueryResponse(List<PlatTcmSmallCategory> list) {
        if ( list == null ) {
            return new ArrayList<TcmSmallCategoryQueryResponse.TcmSmallCategoryVo>();
        }
        // One output item per input element in the same order, with null elements mapped to empty
        // items.
        List<TcmSmallCategoryQueryResponse.TcmSmallCategoryVo> list1 = new ArrayList<TcmSmallCategoryQueryResponse.TcmSmallCategoryVo>( list.size() );
        for ( PlatTcmSmallCategory platTcmSmallCategory : list ) {
            list1.add( platTcmSmallCategoryToTcmSmallCategoryVo( platTcmSmallCategory ) );
        }
        return list1;
    }

        /**
         * Per-item helper for the category query list. It is protected, so a subclass can change
         * how single categories are mapped without touching the list loop.
         */
        protected TcmCategoryQueryResponse.TcmCategoryVo platTcmCategoryToTcmCategoryVo(PlatTcmCategory platTcmCategory) {
        TcmCategoryQueryResponse.TcmCategoryVo tcmCategoryVo = new TcmCategoryQueryResponse.TcmCategoryVo();
       // The new item is returned empty when the record is null.
       if ( platTcmCategory != null ) {
            if ( platTcmCategory.getId() != null ) {
                // The id is converted to a string: 42 becomes "42". Every other field passes
                // through unchanged and only when non-null.
                tcmCategoryVo.setId( String.valueOf(platTcmCategory.getId()));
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
     * Per-item helper for the small-category query list. It copies the code, name, parent category
     * code and name, clinical fields and audit fields.
     */
    protected TcmSmallCategoryQueryResponse.TcmSmallCategoryVo platTcmSmallCategoryToTcmSmallCategoryVo(PlatTcmSmallCategory platTcmSmallCategory) {
        TcmSmallCategoryQueryResponse.TcmSmallCategoryVo tcmSmallCategoryVo =new TcmSmallCategoryQueryResponse.TcmSmallCategoryVo();
        // A null record yields the empty item created just before this check.
        if ( platTcmSmallCategory != null ) {
            if ( platTcmSmallCategory.getId() != null ) {
                // Unlike copySmallCategory, this path stringifies the id, for example 305 becomes
                // "305".
                tcmSmallCategoryVo.setId( String.valueOf(platTcmSmallCategory.getId()));
            }
            if ( platTcmSmallCategory.getSmallCategoryCode() != null ) {
                tcmSmallCategoryVo.setSmallCategoryCode( platTcmSmallCategory.getSmallCategoryCode() );
            }
            if ( platTcmSmallCategory.getSmallCategoryName() != null ) {
                tcmSmallCategoryVo.setSmallCategoryName( platTcmSmallCategory.getSmallCategoryName() );
            }
            if ( platTcmSmallCategory.getBelongCategoryCode() != null ) {
                // The parent category code and name are copied as stored. They are not checked
                // against any category record.
                tcmSmallCategoryVo.setBelongCategoryCode( platTcmSmallCategory.getBelongCategoryCode() );
            }
            if ( platTcmSmallCategory.getBelongCategoryName() != null ) {
                tcmSmallCategoryVo.setBelongCategoryName( platTcmSmallCategory.getBelongCategoryName() );
            }
            // The clinical fields, toxicity code, narcotic flag, indications and precautions, are
            // set only when present.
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
            // The audit times and operator names and ids close the mapping, each guarded against
            // null like the rest.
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
