/*
 * Keeps one auto-commit MyBatis session per thread. getSqlSession reuses the thread's session or
 * opens one, and closeSqlSession must run on that same thread to close it and clear the slot.
 */
package com.garneno.cloud.ba.quake.domain.common.util;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * A MyBatis session of the calling thread, opened on first use and closed by closeSqlSession.
 */
@Component
public class DBtools {

    private final ThreadLocal<SqlSession> session = new ThreadLocal<>();

    @Autowired
    private SqlSessionFactory sqlSessionFactory;

    public SqlSession getSqlSession() {
        SqlSession sqlSession = session.get();
        if (sqlSession == null) {
            // Passing true turns on auto-commit, so each statement commits without an explicit
            // commit call.
            sqlSession = sqlSessionFactory.openSession(true);
            session.set(sqlSession);
        }
        return sqlSession;
    }

    public void closeSqlSession() {
        SqlSession sqlSession = session.get();
        if (sqlSession != null) {
            sqlSession.close();
            // Clearing the slot lets the next getSqlSession open a fresh session, instead of
            // handing a pooled thread the closed one.
            session.remove();
        }
    }
}
