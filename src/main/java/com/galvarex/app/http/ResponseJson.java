/*
 * Generic holder for a JSON reply with a status code, timing fields, a message and a typed data
 * payload.
 */
package com.galvarex.app.http;

import com.google.gson.annotations.Expose;

/**
 * Describe: JSONTransformation
 */
public final class ResponseJson<T> {

    /*
     * {"code":0,"execTime":13380,"ts":1405675528141,msg:"",data:{
     * ...........ResponseData...}}
     */
    @Expose
    public int code = -1;
    public long execTime; //执行时间
    @Expose
    public long ts;
    @Expose
    public T data;

    public String msg;

    // 0成功

    public boolean isOk() {
        // True only for code 0; the -1 default counts as failure.
        return code == 0;
    }

}
