package com.galvarex.app.model.db;

import java.util.List;

/**
 * DBHelper基类，定义基本的数据库操作
 */

public interface DBHelperInterface {
    /**
     * 添加单行数据
     */
    <T> void addData(T data);

    /**
     * 添加多行数据
     */
    <T> void addList(List<T> datas);


    /**
     * 删除所有数据
     */
    void deleteAll();

    /**
     * 根据id删除数据
     */
    void deleteData(String id);

    /**
     * 获取表中的全部数据
     */
    List getAllData();

    /**
     * 获取表的数据量
     */
    long getTotalCount();

    /**
     * 表中是否存在主键的值（ID）
     */
    boolean hasKey(String keyValue);

    /**
     * 根据id在数据表中查找数据
     */
    <T> T getDataById(String id);
}
