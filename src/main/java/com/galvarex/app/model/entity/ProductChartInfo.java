/*
 * A plain two-field data holder with public fields and no behaviour.
 */
package com.galvarex.app.model.entity;

/**
 * One point of the price chart: x is the time in ms, y the price in yuan.
 */
public class ProductChartInfo {
    public long x;
    public double y;
}
