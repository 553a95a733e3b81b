package com.dorrorix.pieceful_android.lib.entity;

/**
 * @ClassName: ResponseModel
 * @Description: 服务器返回的外层信封 {"success": …, "result": …}
 */
public class ResponseModel extends BaseModel {

    /**
     * Read as text, so both the server's true/false and errorStr's -1 parse; only "true" succeeds.
     */
    private String success;
    private Result result;

    public boolean getSuccess() {
        // The literal comes first, so a null success gives false. "TRUE", "1" and -1 are also
        // false.
        return "true".equals(success);
    }

    public Result getResult() {
        return result;
    }

    /**
     * The result of a failed call: an error code and its message.
     */
    public static class Result {
        /**
         * Primitive, so it reads 0 when the server omits it.
         */
        private int errCode;
        private String errMsg;

        public int getErrCode() {
            return errCode;
        }

        public String getMessage() {
            return errMsg;
        }
    }
}
