/*
 * Keeps a static cache of the physical table names that exist for each sharding logic table, and
 * rewrites ShardingSphere's table rule so that routing sees those tables. Spring injects the data
 * source and the table service through instance setters that store them in static fields, so the
 * static methods work only after this bean has been created. contantTable turns suffixes into
 * physical names, checking the cache first and the database second, and caches database hits
 * through put. actualTablesRefresh then rebuilds the rule's data nodes from the cache, or adds one
 * new table to every data source.
 */
package com.garneno.cloud.ba.prescriptionCenter.entity;

import com.beust.jcommander.internal.Sets;
import com.google.common.collect.Maps;
import com.garneno.cloud.ba.prescriptionCenter.service.ICreateTableService;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.shardingsphere.core.rule.ShardingRule;
import org.apache.shardingsphere.core.rule.TableRule;
import org.apache.shardingsphere.shardingjdbc.jdbc.core.datasource.ShardingDataSource;
import org.apache.shardingsphere.underlying.common.rule.DataNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ShardCacheTableName {

    private static final Logger log = LoggerFactory.getLogger(ShardCacheTableName.class);

    // key为逻辑表，value为实际存在的表名
    public static Map<String, List<String>> tableName = new HashMap<>();

    private static ICreateTableService createTableService;

    private static ShardingDataSource shardingDataSource;

    /**
     * Separator placed between the shortened logic table name and the suffix when building
     * physical table names.
     */
    public static final String TABLE_SPLIT = "_split";

    /**
     * Logic table names; each starts with the 20-character prefix "prescription_center_" that
     * contantTable strips.
     */
    public static final String[] LOGIC_TABLE = new String[]{
            "prescription_center_prescription_info",
            "prescription_center_prescription_diagns",
            "prescription_center_prescription_drugs"
    };

    /**
     * Stores the bean into a static field so the static methods can reach it; calling them before
     * injection finds the field still null.
     */
    @Autowired
    public void setShardingDataSource(ShardingDataSource shardingDataSource){
        ShardCacheTableName.shardingDataSource = shardingDataSource;
    }

    @Autowired
    public void setCreateTableMapper(ICreateTableService createTableService){
        ShardCacheTableName.createTableService = createTableService;
    }

    /**
     * Appends to the list already mapped to key, without checking for duplicates, so the key must
     * already be present.
     */
    public static void put (String key ,String value){
        tableName.get(key).add(value);
    }

    public static void setTableName(Map map) {
        tableName = map;
        for (String s : LOGIC_TABLE) {
        }
    }

    /**
     * 根据传入的表名后缀，找出在缓存表名集合中存在的表名，
     * 并将缓存中不存在但在数据库中存在的表名加入到缓存中
     * @param tableNameList 表名后缀集合
     * @param logicTable 逻辑表名
     * @return 存在的表名，倒序排列；传入集合为空时返回null
     */
    public static List<String> contantTable(List<String> tableNameList,String logicTable){
        if (CollectionUtils.isNotEmpty(tableNameList)) {
            List<String> tableNameSet = tableName.get(logicTable);
            // Example: logicTable "prescription_center_prescription_info" with suffix "a1" gives
            // "prescription_info_split_a1", because substring(20) drops "prescription_center_";
            // the surviving names are returned in reverse natural order.
            return tableNameList.stream()
                    .map(e -> logicTable.substring(20) + TABLE_SPLIT + "_" + e)
                    .filter(e -> {
                        if (tableNameSet.contains(e)) {
                            return true;
                        }
                        // On a cache miss the database is asked; a null count is treated as 0, and
                        // a positive count caches the name so later calls skip the query.
                        if (Optional.ofNullable(createTableService.checkTableExists(e)).orElse(0) > 0) {
                            put(logicTable,e);
                            return true;
                        }
                        return false;
                    }).sorted(Comparator.reverseOrder()).collect(Collectors.toList());
        }
        return null;
    }

    /**
     * 是否开启分库分表
     * @return true为开启
     */
    @Deprecated
    public static boolean ShardingJdbcEnable() {
        return createTableService.getShardingEnable();
    }

    /**
     * Looks only at the cache, never the database, so a table not yet added through put or
     * setTableName reports false.
     */
    public static boolean shardingTabelsExistsCheck(String table, String logicTable) {
        return tableName.get(logicTable).contains(table);
    }

    /**
     * 刷新ShardingRule, 更新逻辑表对应的实际table集合
     * <p>逻辑表 《---》实际表映射
     * @param logicTable 逻辑表名
     * @param newTableName 新增的内容，为空则刷新全部
     */
    public static void actualTablesRefresh(String logicTable,String newTableName) {
        // The logic table must have a table rule; without one, the failure is caught below and
        // only logged.
        TableRule tableRule = null;
        try {
            tableRule = ((ShardingRule) shardingDataSource.getRuntimeContext().getRule())
                    .getTableRule(logicTable);
            List<DataNode> dataNodes = tableRule.getActualDataNodes();
            List<DataNode> newDataNodes = new ArrayList<>();
            Set<String> actualTables = Sets.newHashSet();
            Map<DataNode, Integer> dataNodeIntegerMap = Maps.newHashMap();
            AtomicInteger index = new AtomicInteger(0);
            Map<String, Collection<String>> dataSourceToTableMap = Maps.newHashMap();
            for (DataNode dataNode : dataNodes) {
                String dataSourceName = dataNode.getDataSourceName();
                // When a new table name is given, existing nodes are copied in their order with
                // sequential indexes, and each data source's tables are collected for the append
                // step.
                if (StringUtils.isNotBlank(newTableName)) {
                    newDataNodes.add(dataNode);
                    dataNodeIntegerMap.put(dataNode,index.getAndIncrement());
                    actualTables.add(dataNode.getTableName());
                    dataSourceToTableMap.computeIfAbsent(dataSourceName, k -> Sets.newHashSet()).add(dataNode.getTableName());
                    continue;
                }
                // In full refresh mode each data source is expanded only once, so later nodes from
                // the same source are skipped.
                if (dataSourceToTableMap.containsKey(dataSourceName)) {
                    continue;
                }
                Set<String> actualTablesTmp = Sets.newHashSet();
                // Every cached physical name becomes a node on this data source; e.g. ds0 with
                // cached t_a and t_b yields ds0.t_a at index 0 and ds0.t_b at index 1.
                for (String s : tableName.get(logicTable)) {
                    DataNode node = new DataNode(dataSourceName + "." +s);
                    newDataNodes.add(node);
                    dataNodeIntegerMap.put(node,index.intValue());
                    actualTablesTmp.add(node.getTableName());
                    index.set(index.intValue()+1);
                }
                actualTables.addAll(actualTablesTmp);
                dataSourceToTableMap.put(dataSourceName,actualTablesTmp);
            }
            // Appends newTableName once per data source after all existing nodes; e.g. old nodes
            // ds0.t_a and ds1.t_a keep indexes 0 and 1, and ds0.t_b and ds1.t_b get 2 and 3 in the
            // map's key order.
            if (StringUtils.isNotBlank(newTableName)) {
                for (String dataSourceName : dataSourceToTableMap.keySet()) {
                    DataNode node = new DataNode(dataSourceName + "." +newTableName);
                    newDataNodes.add(node);
                    dataNodeIntegerMap.put(node,index.getAndIncrement());
                    actualTables.add(node.getTableName());
                    dataSourceToTableMap.get(dataSourceName).add(node.getTableName());
                }
            }
            // The four rebuilt collections are written into TableRule's private fields by name, so
            // these names must match the ShardingSphere TableRule class on the classpath.
            Field actualDataNodesField = TableRule.class.getDeclaredField("actualDataNodes");

            // 去掉final修饰，以便通过反射替换字段值
            Field modifiersField = Field.class.getDeclaredField("modifiers");
            modifiersField.setAccessible(true);
            modifiersField.setInt(actualDataNodesField, actualDataNodesField.getModifiers() & ~Modifier.FINAL);

            actualDataNodesField.setAccessible(true);
            actualDataNodesField.set(tableRule, newDataNodes);

            Field actualTableField = TableRule.class.getDeclaredField("actualTables");
            actualTableField.setAccessible(true);
            actualTableField.set(tableRule,actualTables);

            Field dataNodeIndexMapField = TableRule.class.getDeclaredField("dataNodeIndexMap");
            dataNodeIndexMapField.setAccessible(true);
            dataNodeIndexMapField.set(tableRule,dataNodeIntegerMap);

            Field datasourceToTableMapField = TableRule.class.getDeclaredField("datasourceToTablesMap");
            datasourceToTableMapField.setAccessible(true);
            datasourceToTableMapField.set(tableRule,dataSourceToTableMap);
        }catch (Exception e) {
            // Any failure, including a missing field or an unknown logic table, is logged with its
            // message and not rethrown.
            log.error("动态更新数据节点报错：{}",e.getMessage());
        }
    }

    /**
     * Every instance compares equal and hashes to 1, because the class holds no instance state.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ShardCacheTableName)) return false;
        final ShardCacheTableName other = (ShardCacheTableName) o;
        if (!other.canEqual(this)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ShardCacheTableName;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "ShardCacheTableName()";
    }
}
