/*
 * Four request method kinds; declaration order fixes each constant's ordinal value.
 */
package com.galvarex.app.http;

public enum RestMethodEnum {
	POST, REST_POST, GET,DISPATCHER
}
