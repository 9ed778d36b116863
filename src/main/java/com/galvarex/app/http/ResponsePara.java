/*
 * Minimal package-private reply holder reading only the status code; isOk is true for 0, false for
 * the -1 default.
 */
package com.galvarex.app.http;

/**
 * Describe: JSONTransformation
 */
final class ResponsePara {

    /*
     * {"code":0,"execTime":13380,"ts":1405675528141,msg:"",data:{
     * ...........ResponseData...}}
     */
    public int code = -1;

    // 0成功

    public boolean isOk() {
        return code == 0;
    }

}
