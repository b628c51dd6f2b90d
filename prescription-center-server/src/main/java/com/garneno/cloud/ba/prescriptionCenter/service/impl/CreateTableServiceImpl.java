/*
 * Maintains the month-split physical tables of each sharding logic table, records them in the
 * ShardCacheTableName cache, and keeps the sharding on/off switch as a dictionary item. At
 * startup, init scans the schema for existing split tables and publishes them to the cache. Later,
 * createPrescriptionTableByDate creates a month's tables through createTable, or registers ones
 * already present, so that the cache follows the database. Physical names are the logic table name
 * from its 21st character on, plus "_split_" and a yyyyMM month.
 */
package com.garneno.cloud.ba.prescriptionCenter.service.impl;

import com.garneno.cloud.ba.prescriptionCenter.entity.ShardCacheTableName;
import com.garneno.cloud.ba.prescriptionCenter.entity.SysDictItem;
import com.garneno.cloud.ba.prescriptionCenter.mapper.CreateTableMapper;
import com.garneno.cloud.ba.prescriptionCenter.service.ICreateTableService;
import com.garneno.cloud.ba.prescriptionCenter.service.ISysDictService;
import com.garneno.cloud.ba.prescriptionCenter.util.DateUtils;
import com.garneno.cloud.ba.prescriptionCenter.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.apache.shardingsphere.shardingjdbc.spring.boot.sharding.SpringBootShardingRuleConfigurationProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class CreateTableServiceImpl implements ICreateTableService {

    private static final Logger log = LoggerFactory.getLogger(CreateTableServiceImpl.class);

    /**
     * Schema whose tables are listed and checked for existence.
     */
    @Value("${spring.shardingsphere.schema}")
    public String schema;

    @Value("${spring.shardingsphere.dataSource.names}")
    public String dateSources;

    @Autowired
    public CreateTableMapper createTableMapper;

    @Autowired
    public ISysDictService sysDictService;

    @Autowired
    public SpringBootShardingRuleConfigurationProperties properties;

    /**
     * Runs once after injection. For each logic table it keeps the schema tables that start with
     * the split prefix, removes duplicates and sorts them in reverse, which puts newer yyyyMM
     * suffixes first. The cache is replaced in one call only after the column additions below.
     */
    @PostConstruct
    public void init(){
        log.info("初始化缓存分表开始");
        Map<String,List<String>> tableName = new HashMap<>();
        List<String> allTableNameBySchema = createTableMapper.getAllTableNameBySchema(schema);
        for (String logicTable : ShardCacheTableName.LOGIC_TABLE) {
            List<String> tableSet = allTableNameBySchema.stream().filter(e -> e.startsWith(logicTable.substring(20)+"_split"+"_")).distinct()
                    .sorted(Comparator.reverseOrder()).collect(Collectors.toList());
            log.info("加载{}分表：{}",logicTable, tableSet);
            tableName.put(logicTable,tableSet);
        }
        // month tables made before the institution columns get them, as the base table does in schema.sql
        tableName.get(ShardCacheTableName.LOGIC_TABLE[0]).forEach(createTableMapper::addMechanismColumns);
        ShardCacheTableName.setTableName(tableName);
        log.info("初始化缓存分表完成");
    }
    
    
    @Override
    public List<String> createPrescriptionTableByDate(Date date) {
        String dateStr = DateUtils.date2String(date, "yyyyMM");
        List<String> tableNames = new ArrayList<>();
        for (String logicTable : ShardCacheTableName.LOGIC_TABLE) {
            String tableName = logicTable.substring(20)+"_split"+"_"+dateStr;
            if(createTableMapper.checkTableExists(schema,tableName) < 1){
                this.createTable(tableName,logicTable);
            } else if(!ShardCacheTableName.shardingTabelsExistsCheck(tableName,logicTable)) {
                ShardCacheTableName.put(logicTable, tableName);
            }
            tableNames.add(tableName);
        }
        return tableNames;
    }

    @Override
    public Integer checkTableExists(String tableName) {
        return createTableMapper.checkTableExists(schema,tableName);
    }

    @Override
    public boolean createTable(String tableName, String logicTable) {
        boolean result = false;
        if(StringUtils.isBlank(tableName)) {
            return result;
        }

        createTableMapper.selectTableCreateSql(logicTable,tableName);
        String autoIncrement = tableName.substring(logicTable.length() - 19 + "_split".length()) + "00000001";
        // Runs before the counter is set because the 14-digit start value exceeds what a signed
        // 32-bit int can hold.
        createTableMapper.setIdBigint(tableName);
        createTableMapper.setAutoIncrement(tableName,autoIncrement);
        ShardCacheTableName.put(logicTable,tableName);
        return true;
    }

    @Override
    public boolean getShardingEnable() {
        boolean result = false;
        List<SysDictItem> shardingjdbc = Optional.ofNullable(sysDictService.queryDictItems("shardingjdbc")).orElse(Collections.EMPTY_LIST);
        if(shardingjdbc.size()>0){
            result = Boolean.parseBoolean(shardingjdbc.get(0).getValue());
        }
        return result;
    }

    @Override
    public void updateShardingEnable(String status) {
        List<SysDictItem> shardingjdbc = Optional.ofNullable(sysDictService.queryDictItems("shardingjdbc")).orElse(Collections.EMPTY_LIST);
        if(shardingjdbc.size()>0){
            shardingjdbc.get(0).setValue(status);
            sysDictService.updateById(shardingjdbc.get(0));
        }
    }

    @Override
    public String getPrescriptionMinCreateTime() {
        return createTableMapper.getPrescriptionMinCreateTime();
    }
}
