/*
 * Inserts one TCM category through TcmCategoryDao, then queries the page endpoint by that
 * category's unique name. It expects exactly that row back, which shows the endpoint reads the
 * same database the DAO writes to.
 */
package com.garneno.cloud.ba.quake;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.garneno.cloud.ba.quake.domain.tcm.dao.TcmCategoryDao;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmCategory;

import java.util.Date;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The quake context starts against the local MariaDB, Redis and RabbitMQ (schema applied at start)
 * and answers a page query of TCM big categories from the database.
 */
@SpringBootTest
@AutoConfigureMockMvc
class QuakeContextTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private TcmCategoryDao tcmCategoryDao;

    @Test
    void tcmCategoryPageComesFromTheDatabase() throws Exception {
        // A UUID in the name means the name filter should match only this run's row, which is why
        // the total can be asserted as 1.
        String name = "解表药-" + UUID.randomUUID();
        TcmCategory category = new TcmCategory();
        // The nanosecond clock modulo 1000000 gives DL followed by up to six digits, a code that
        // varies from run to run.
        category.setCategoryCode("DL" + System.nanoTime() % 1000000);
        category.setCategoryName(name);
        // Creation and update times are both set by the test.
        category.setCreateTime(new Date());
        category.setUpdateTime(new Date());
        tcmCategoryDao.insert(category);

        // Posts the name with page 1 of size 10. A fresh row must read back as not deleted, which
        // the response shows as the string no.
        mockMvc.perform(post("/tcmCategory/selectPage")
                        .contentType(MediaType.APPLICATION_JSON)
                        .content("{\"name\":\"" + name + "\",\"pageCurrent\":1,\"pageSize\":10}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.tcmSmallCategoryVoList[0].categoryName").value(name))
                .andExpect(jsonPath("$.data.tcmSmallCategoryVoList[0].isDeleted").value("no"));
    }
}
