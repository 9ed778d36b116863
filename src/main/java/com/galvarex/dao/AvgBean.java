/*
 * Holds a single String id, the primary key of table AVG_BEAN. The constructors and setter take
 * null as given.
 */
package com.galvarex.dao;

// Written in the form greenDAO 2.1.0's generator gives an entity.
/**
 * Entity mapped to table "AVG_BEAN". Only its table is used (DbHelper creates it on upgrade).
 */
public class AvgBean {

    private String id;

    public AvgBean() {
    }

    public AvgBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
