package com.yt.travel.bean.classity;

//RowID       评论内容表主键 
//VidID       景点ID          
//UserID      用户ID
//MsgContent  评论内容
//MsgTime     评论时间
//MsgType     评论类型
//ReplyID     业务关联表ID
//UserName    用户名
//UserPic     用户头像
public class ReviewInfo {

    /**
     * Fields are public and also have getters and setters, so both paths change the same value.
     */
    public int RowID;                  
    public int VidID;                      
    public String UserID;                  
    public String MsgContent;                             
    /**
     * MsgTime is a string here, while MsgContentInfo uses Date; parse it before sorting by time.
     */
    public String MsgTime;
    /**
     * MsgType and ReplyID default to 0 when unset, so 0 cannot be told apart from a missing value.
     */
    public int MsgType;
    public int ReplyID;
    public String UserName; 
    public String UserPic;
    /**
     * @return the rowID
     */
    public int getRowID() {
        return RowID;
    }
    /**
     * @return the vidID
     */
    public int getVidID() {
        return VidID;
    }
    /**
     * @return the userID
     */
    public String getUserID() {
        return UserID;
    }
    /**
     * @return the msgContent
     */
    public String getMsgContent() {
        return MsgContent;
    }
    /**
     * @return the msgTime
     */
    public String getMsgTime() {
        return MsgTime;
    }
    /**
     * @return the msgType
     */
    public int getMsgType() {
        return MsgType;
    }
    /**
     * @return the replyID
     */
    public int getReplyID() {
        return ReplyID;
    }
    /**
     * @return the userName
     */
    public String getUserName() {
        return UserName;
    }
    /**
     * @param rowID the rowID to set
     */
    public void setRowID(int rowID) {
        RowID = rowID;
    }
    /**
     * @param vidID the vidID to set
     */
    public void setVidID(int vidID) {
        VidID = vidID;
    }
    /**
     * @param userID the userID to set
     */
    public void setUserID(String userID) {
        UserID = userID;
    }
    /**
     * @param msgContent the msgContent to set
     */
    public void setMsgContent(String msgContent) {
        MsgContent = msgContent;
    }
    /**
     * @param msgTime the msgTime to set
     */
    public void setMsgTime(String msgTime) {
        MsgTime = msgTime;
    }
    /**
     * @param msgType the msgType to set
     */
    public void setMsgType(int msgType) {
        MsgType = msgType;
    }
    /**
     * @param replyID the replyID to set
     */
    public void setReplyID(int replyID) {
        ReplyID = replyID;
    }
    /**
     * @param userName the userName to set
     */
    public void setUserName(String userName) {
        UserName = userName;
    }
    /**
     * @return the userPic
     */
    public String getUserPic() {
        return UserPic;
    }
    /**
     * @param userPic the userPic to set
     */
    public void setUserPic(String userPic) {
        UserPic = userPic;
    }
    
}
