package com.garneno.cloud.ba.quake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * CDSS new words reported by an organ and the word exceptions, through the started quake context.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CdssWordJobsTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    void reportedWordWaitsForReviewAndAWordWithoutTypeIsRefused() throws Exception {
        String word = "咽喉痛" + UUID.randomUUID().toString().substring(0, 6);
        String report = "{\"wordName\":\"" + word + "\",\"organCode\":\"H1\",\"organName\":\"医院1\",\"businessChannelId\":\"B1\","
                + "\"businessChannel\":\"渠道1\",\"channelCode\":\"C1\",\"reporterId\":\"U1\",\"reporterName\":\"上报人\"";
        mockMvc.perform(post("/cdss/word/save").contentType(MediaType.APPLICATION_JSON).content(report + "}"))
                .andExpect(jsonPath("$.code").value(500))
                .andExpect(jsonPath("$.message").value("建议词类别不能为空"));
        mockMvc.perform(post("/cdss/word/save").contentType(MediaType.APPLICATION_JSON)
                        .content(report + ",\"dictionaryType\":\"diagnosis\"}"))
                .andExpect(jsonPath("$.code").value(200));

        mockMvc.perform(get("/cdss/word/queryPage").param("wordName", word).param("businessChannelId", "B1")
                        .param("current", "1").param("size", "5"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].wordStatus").value("REPORT"))
                .andExpect(jsonPath("$.data.records[0].reporterName").value("上报人"));
    }

    @Test
    void wordExceptionsAreSavedInABatch() throws Exception {
        String word = "异常词" + UUID.randomUUID().toString().substring(0, 6);
        mockMvc.perform(post("/cdss/exception/batchSave").contentType(MediaType.APPLICATION_JSON)
                        .content("[{\"wordName\":\"" + word + "\",\"organCode\":\"H1\",\"organName\":\"医院1\",\"exceptionType\":\"1\",\"exceptionWay\":\"1\"},"
                                + "{\"wordName\":\"" + word + "\",\"organCode\":\"H2\",\"organName\":\"医院2\",\"exceptionType\":\"2\",\"exceptionWay\":\"1\"}]"))
                .andExpect(jsonPath("$.code").value(200));

        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM cdss_word_exception WHERE word_name = ? AND is_delete = 'no'",
                Integer.class, word));
    }
}
