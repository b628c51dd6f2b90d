/*
 * MyBatis mapper for table maintenance: cloning, altering and checking tables by name, plus two
 * lookups. getPrescriptionMinCreateTime returns null when the prescription table is empty.
 */
package com.garneno.cloud.ba.prescriptionCenter.mapper;

import com.baomidou.dynamic.datasource.annotation.DS;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface CreateTableMapper {

    List<String> getAllTableNameBySchema(@Param("schema") String schema);

    /**
     * ${} pastes the names into the SQL text, since a table name can't be a bound parameter. The
     * statement creates tableName with logicTable's structure.
     */
    @Update(value = "create TABLE ${tableName} like ${logicTable}")
    void selectTableCreateSql(@Param("logicTable") String logicTable, @Param("tableName") String tableName);

    void executeSql(@Param("sql") String sql);

    @Update("alter table ${table} auto_increment=${start}")
    void setAutoIncrement(@Param("table") String table, @Param("start") String start);

    @Update("ALTER TABLE ${table} MODIFY COLUMN id BIGINT AUTO_INCREMENT")
    void setIdBigint(@Param("table") String table);

    /**
     * Routed to the master datasource. The IF NOT EXISTS clauses let a repeated call leave columns
     * that are already present alone.
     */
    @DS("master")
    @Update("ALTER TABLE ${table} ADD COLUMN IF NOT EXISTS mechanism_code VARCHAR(64), ADD COLUMN IF NOT EXISTS mechanism_name TEXT")
    void addMechanismColumns(@Param("table") String table);

    /**
     * Uses bound #{} values; a result above 0 means the table exists.
     */
    @Select("SELECT COUNT(1) FROM information_schema.tables WHERE table_schema=#{schema} AND table_name = #{tableName}")
    Integer checkTableExists(@Param("schema") String schema, @Param("tableName") String tableName);

    /**
     * @Description: 查询数据库最小处方创建时间
     * @return: String 最小时间
     */
    @Select("select min(create_time) from prescription_center_prescription_info")
    String getPrescriptionMinCreateTime();

}
