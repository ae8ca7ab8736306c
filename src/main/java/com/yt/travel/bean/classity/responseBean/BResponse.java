/*
 * Holds a result code with message and remark texts; the -1 default makes a code that is never set
 * read as failure.
 */
package com.yt.travel.bean.classity.responseBean;

public class BResponse {

    public int RESULT_CODE = -1;

    // 成功：RESULT_CODE==0
    public boolean isSuccess() {
        return RESULT_CODE == 0;
    }

    public String RESULT_MSG;
    public String RESULT_REMARK;

}
