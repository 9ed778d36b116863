/*
 * Holds one row of table CONFIG_BEAN. id alone is the primary key, while type and cache are
 * nullable text. The no-argument constructor leaves all three null, and readEntity(cursor, entity,
 * offset) can fill them later.
 */
package com.galvarex.dao;

// Written in the form greenDAO 2.1.0's generator gives an entity.
/**
 * Entity mapped to table "CONFIG_BEAN": one cached JSON value per id and type.
 */
public class ConfigBean {

    private String id;
    private String type;
    private String cache;

    public ConfigBean() {
    }

    public ConfigBean(String id, String type, String cache) {
        this.id = id;
        this.type = type;
        this.cache = cache;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCache() {
        return cache;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }

}
