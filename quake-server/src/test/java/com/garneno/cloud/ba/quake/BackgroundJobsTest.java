/*
 * Uses the shared started context of CenterPharmacyJar to check work that runs outside a request:
 * the RuleDataCheckJob found among the scheduler's cron tasks and then run directly, the
 * /ruleDataCheck/testCheck endpoint, the SPU drug-code change endpoints, the RocketMQ producer
 * beans and a Dubbo config property. Rule fixtures go into engine_rule_frequency and
 * engine_rule_organ_relation with JdbcTemplate, keyed by a drug code made unique by uid, and
 * results are read back from engine_rule_recheck_record. Work that the job finishes on a pool is
 * waited for by polling with await before asserting.
 */
package com.garneno.cloud.ba.quake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.garneno.cloud.ba.quake.domain.rocketmq.AbstractMqProducer;
import com.garneno.cloud.ba.quake.domain.rocketmq.ProducerProperties;
import com.garneno.cloud.ba.quake.job.RuleDataCheckJob;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.apache.dubbo.common.utils.ConfigUtils;
import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.apache.rocketmq.common.ServiceState;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.scheduling.config.CronTask;
import org.springframework.scheduling.config.ScheduledTaskHolder;
import org.springframework.scheduling.support.ScheduledMethodRunnable;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Background jobs of the started service: the daily rule data check (scheduler and manual trigger),
 * the SPU drug-code change hand-over, the RocketMQ producers made at startup and the startup
 * listener. Needs the local RocketMQ (127.0.0.1:9876) and Redis. Same context as TcmJobsTest.
 */
class BackgroundJobsTest extends CenterPharmacyJar {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private StringRedisTemplate redisTemplate;

    @Autowired
    private ApplicationContext context;

    @Autowired
    private ProducerProperties producerProperties;

    /**
     * The first 8 characters of a random UUID, enough to keep each test's drug codes apart in the
     * shared database.
     */
    private static String uid() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * Polls every 300 ms until the condition holds or the time runs out, and returns either way
     * without failing, so the caller must assert afterwards.
     */
    private static void await(Callable<Boolean> condition, long millis) throws Exception {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline && !condition.call()) {
            Thread.sleep(300);
        }
    }

    /** A platform frequency rule for the drug that lacks its description (an incomplete rule). */
    private void incompleteFrequencyRule(String cscCode) {
        // The description is '' while the condition expression (an empty ceList) and both
        // frequency codes are filled in.
        jdbcTemplate.update("INSERT INTO engine_rule_frequency (code, drug_CSC_code, warning_level, description,"
                + " condition_expression_string, min_frequency_code, max_frequency_code, rule_state)"
                + " VALUES (?, ?, 'R', '', '{\"ceList\":[]}', 'F1', 'F3', '1')", "FR-" + cscCode, cscCode);
        // The code is unique per test, so exactly one row matches; queryForObject throws on zero
        // or several rows.
        Long ruleId = jdbcTemplate.queryForObject("SELECT id FROM engine_rule_frequency WHERE code = ?", Long.class, "FR-" + cscCode);
        // No organ code is set: the relation is a platform one, with is_delete 'no'.
        jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, rule_id, rule_type, rule_from_type, is_delete)"
                + " VALUES (?, ?, 'frequencyrule', 'platform', 'no')", cscCode, ruleId);
    }

    /**
     * Counts live EMPTY records for the drug code, the kind written for an incomplete rule.
     */
    private int openRecheckRecords(String cscCode) {
        return jdbcTemplate.queryForObject("SELECT COUNT(*) FROM engine_rule_recheck_record WHERE entity_id = ?"
                + " AND invalid_type = 'EMPTY' AND is_delete = 'no'", Integer.class, cscCode);
    }

    @Test
    void dailyRuleDataCheckIsScheduledDropsOldRecordsAndRechecksRules() throws Exception {
        // Searches the scheduler's registered tasks for a cron task with expression "0 0 2 * * ?"
        // (second 0, minute 0, hour 2, every day) whose method target is a RuleDataCheckJob.
        boolean scheduled = context.getBean(ScheduledTaskHolder.class)
                .getScheduledTasks().stream()
                .filter(t -> t.getTask() instanceof CronTask && ((CronTask) t.getTask()).getExpression().equals("0 0 2 * * ?"))
                .map(t -> t.getTask().getRunnable())
                .anyMatch(r -> r instanceof ScheduledMethodRunnable && ((ScheduledMethodRunnable) r).getTarget() instanceof RuleDataCheckJob);
        assertTrue(scheduled, "RuleDataCheckJob.execute runs daily at 02:00");

        String csc = "CSC-J" + uid();
        // A record created eight days ago under a separate entity id, so its deletion can be
        // checked apart from the new records.
        jdbcTemplate.update("INSERT INTO engine_rule_recheck_record (entity_id, invalid_type, create_time) VALUES (?, 'EMPTY', NOW() - INTERVAL 8 DAY)", "OLD-" + csc);
        incompleteFrequencyRule(csc);
        // Removing the lock lets this call run even if an earlier run left the key set.
        redisTemplate.delete(RuleDataCheckJob.lockKey);

        context.getBean(RuleDataCheckJob.class).execute();

        // Checked right after execute returns, so the old-record deletion is done before the
        // method returns.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM engine_rule_recheck_record WHERE entity_id = ?", Integer.class, "OLD-" + csc));
        // The drugs are rechecked on a pool after execute returns.
        await(() -> openRecheckRecords(csc) > 0, 20000);
        // Exactly one record: the single incomplete rule, with no duplicate from the wait loop's
        // repeated reads.
        assertEquals(1, openRecheckRecords(csc));
        // The lock stays until it expires, so a node whose 02:00 run starts late skips the day's run.
        assertEquals(Boolean.TRUE, redisTemplate.hasKey(RuleDataCheckJob.lockKey));
    }

    @Test
    void manualRuleDataCheckRecordsTheRepeatedRulesOnly() throws Exception {
        String csc = "CSC-R" + uid();
        // The first and third rules are the same; the second differs by a hyphen in its description.
        String[] descriptions = {"每日1-3次", "每日13次", "每日1-3次"};
        // Each rule gets its own code (FR0-, FR1-, FR2-) and its own platform relation for the
        // same drug.
        for (int i = 0; i < descriptions.length; i++) {
            jdbcTemplate.update("INSERT INTO engine_rule_frequency (code, drug_CSC_code, warning_level, description,"
                    + " condition_expression_string, min_frequency_code, max_frequency_code, rule_state)"
                    + " VALUES (?, ?, 'R', ?, '{\"ceList\":[]}', 'F1', 'F3', '1')", "FR" + i + "-" + csc, csc, descriptions[i]);
            Long ruleId = jdbcTemplate.queryForObject("SELECT id FROM engine_rule_frequency WHERE code = ?", Long.class, "FR" + i + "-" + csc);
            jdbcTemplate.update("INSERT INTO engine_rule_organ_relation (drug_CSC_code, rule_id, rule_type, rule_from_type, is_delete)"
                    + " VALUES (?, ?, 'frequencyrule', 'platform', 'no')", csc, ruleId);
        }
        mockMvc.perform(post("/ruleDataCheck/testCheck").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"drugCscCode\":\"" + csc + "\",\"ruleFromType\":\"platform\",\"ruleTypes\":[\"frequencyrule\"]}"))
                .andExpect(jsonPath("$.code").value(200));
        // Two REPEAT records, one for each identical rule, and none for the rule whose description
        // differs.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM engine_rule_recheck_record WHERE entity_id = ?"
                + " AND invalid_type = 'REPEAT' AND is_delete = 'no'", Integer.class, csc));
    }

    @Test
    void manualRuleDataCheckRecordsTheIncompleteRuleOfOneDrug() throws Exception {
        String csc = "CSC-M" + uid();
        incompleteFrequencyRule(csc);
        // Both frequencyrule and route are requested but only a frequency rule exists; queryForMap
        // below throws unless exactly one record matches.
        mockMvc.perform(post("/ruleDataCheck/testCheck").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"drugCscCode\":\"" + csc + "\",\"ruleFromType\":\"platform\",\"ruleTypes\":[\"frequencyrule\",\"route\"]}"))
                .andExpect(jsonPath("$.code").value(200));
        Map<String, Object> record = jdbcTemplate.queryForMap("SELECT rule_type, rule_from_type, tips FROM engine_rule_recheck_record"
                + " WHERE entity_id = ? AND is_delete = 'no'", csc);
        assertEquals("frequencyrule", record.get("rule_type"));
        assertEquals("platform", record.get("rule_from_type"));
        // The tips text starts with the description field's empty-field message followed by a
        // semicolon.
        assertTrue(record.get("tips").toString().startsWith("description 字段为空;"));
    }

    @Test
    void drugCodeChangesAreKeptForSpusWithRulesUntilRefreshed() throws Exception {
        // SPU ids come from nanoTime below 10^9 to differ across runs; the second is the next id
        // and gets no rule row.
        long spuWithRules = System.nanoTime() % 1000000000L;
        long spuWithout = spuWithRules + 1;
        // Only spuWithRules gets a row in engine_spu_rule_organ_info, with rule_num 2.
        jdbcTemplate.update("INSERT INTO engine_spu_rule_organ_info (spu_id, drug_name, rule_num) VALUES (?, '阿莫西林', 2)", String.valueOf(spuWithRules));

        mockMvc.perform(post("/spu/drugCodeChangeSave").contentType(MediaType.APPLICATION_JSON)
                        .content("[{\"spu_sid\":" + spuWithRules + ",\"sku_id\":11,\"drug_standard_code\":\"86900001000011\"},"
                                + "{\"spu_sid\":" + spuWithout + ",\"sku_id\":12,\"drug_standard_code\":\"86900001000012\"}]"))
                .andExpect(jsonPath("$.success").value(true));
        // The change for the SPU with rules is kept with refresh_status 0, while the SPU without
        // rules leaves no change row.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT refresh_status FROM engine_spu_drug_csc_relation_change WHERE spu_id = ?", Integer.class, spuWithRules));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM engine_spu_drug_csc_relation_change WHERE spu_id = ?", Integer.class, spuWithout));

        // The response is not checked; only the refresh_status change to 1 is.
        mockMvc.perform(post("/spu/batchChangeStateBySpuIds").contentType(MediaType.APPLICATION_JSON).content("[\"" + spuWithRules + "\"]"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT refresh_status FROM engine_spu_drug_csc_relation_change WHERE spu_id = ?", Integer.class, spuWithRules));
    }

    @Test
    void everyProducerHasARunningClientAfterStartup() {
        Map<String, AbstractMqProducer> producers = context.getBeansOfType(AbstractMqProducer.class);
        // Exactly five producer beans are expected, so adding or removing one changes this count.
        assertEquals(5, producers.size());
        producers.values().forEach(p -> {
            // The cast fails the test if a producer holds a different client type.
            DefaultMQProducer client = (DefaultMQProducer) p.getProducer();
            assertEquals(producerProperties.getNamesrvAddr(), client.getNamesrvAddr());
            assertEquals(ServiceState.RUNNING, client.getDefaultMQProducerImpl().getServiceState());
        });
    }

    @Test
    void startupListenerHandsTheRegistryAddressToDubbo() {
        // The value read back is the one the startup listener put into Dubbo's config properties.
        assertEquals("zookeeper://127.0.0.1:2181", ConfigUtils.getProperty("dubbo.registry.address"));
    }
}
