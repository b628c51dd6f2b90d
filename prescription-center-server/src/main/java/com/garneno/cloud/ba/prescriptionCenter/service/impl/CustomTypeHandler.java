/*
 * MyBatis type handler that encrypts a string with EncryptUtils on its way into a statement and
 * decrypts it on its way out, so mapped columns hold ciphertext while entities hold plaintext.
 */
package com.garneno.cloud.ba.prescriptionCenter.service.impl;

import com.garneno.cloud.ba.prescriptionCenter.util.EncryptUtils;
import com.garneno.cloud.ba.prescriptionCenter.util.StringUtils;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.springframework.stereotype.Service;

@Service
public class CustomTypeHandler extends BaseTypeHandler<Object> {

    @Override
    public void setNonNullParameter(PreparedStatement preparedStatement, int i, Object parameter, JdbcType jdbcType) throws SQLException {
        preparedStatement.setString(i, EncryptUtils.encrypt((String) parameter));
    }

    @Override
    public Object getNullableResult(ResultSet resultSet, String columnName) throws SQLException {
        String columnValue = resultSet.getString(columnName);
        // Null or empty column values are returned as read, without decryption.
        if(StringUtils.isEmpty(columnValue)){
            return columnValue;
        }
        return EncryptUtils.decrypt(columnValue);
    }

    @Override
    public Object getNullableResult(ResultSet resultSet, int columnIndex) throws SQLException {
        // Unlike the by-name read, this read and the callable-statement read pass null or empty
        // values straight to decrypt.
        String columnValue = resultSet.getString(columnIndex);
        return EncryptUtils.decrypt(columnValue);
    }

    @Override
    public Object getNullableResult(CallableStatement callableStatement, int columnIndex) throws SQLException {
        String columnValue = callableStatement.getString(columnIndex);
        return EncryptUtils.decrypt(columnValue);
    }
}
