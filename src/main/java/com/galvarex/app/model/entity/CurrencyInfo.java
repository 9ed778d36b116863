/*
 * Holds a currency's names, with the symbol starting as the yuan sign.
 */
package com.galvarex.app.model.entity;

public class CurrencyInfo {
    public String symbol = "￥";
    public String name;
    public String shortName;
}
