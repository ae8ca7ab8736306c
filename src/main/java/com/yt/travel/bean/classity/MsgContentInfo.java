package com.yt.travel.bean.classity;

import java.util.Date;

//留言内容表

public class MsgContentInfo {
    
    /**
     * Row has no comment of its own and is reached only through getRow and setRow.
     */
    private int Row;                  
    private int MsgID;                      //留言表ID
    private String UserID;                  //用户ID
    /**
     * Date is mutable, and the getters and setters pass the same instance, so changing it outside
     * changes this record.
     */
    private Date MsgTime;                   //留言时间
    private String MsgContent;              //留言内容
    /**
     * ReplyTime and MsgReply stay null until a reply is set.
     */
    private Date ReplyTime;                 //回复时间
    private String MsgReply;                //回复内容
    

    /**
     * @return the row
     */
    public int getRow() {
        return Row;
    }
    /**
     * @return the msgID
     */
    public int getMsgID() {
        return MsgID;
    }
    /**
     * @return the userID
     */
    public String getUserID() {
        return UserID;
    }
    /**
     * @return the msgTime
     */
    public Date getMsgTime() {
        return MsgTime;
    }
    /**
     * @return the msgContent
     */
    public String getMsgContent() {
        return MsgContent;
    }
    /**
     * @return the replyTime
     */
    public Date getReplyTime() {
        return ReplyTime;
    }
    /**
     * @return the msgReply
     */
    public String getMsgReply() {
        return MsgReply;
    }
    /**
     * @param row the row to set
     */
    public void setRow(int row) {
        Row = row;
    }
    /**
     * @param msgID the msgID to set
     */
    public void setMsgID(int msgID) {
        MsgID = msgID;
    }
    /**
     * @param userID the userID to set
     */
    public void setUserID(String userID) {
        UserID = userID;
    }
    /**
     * @param msgTime the msgTime to set
     */
    public void setMsgTime(Date msgTime) {
        MsgTime = msgTime;
    }
    /**
     * @param msgContent the msgContent to set
     */
    public void setMsgContent(String msgContent) {
        MsgContent = msgContent;
    }
    /**
     * @param replyTime the replyTime to set
     */
    public void setReplyTime(Date replyTime) {
        ReplyTime = replyTime;
    }
    /**
     * @param msgReply the msgReply to set
     */
    public void setMsgReply(String msgReply) {
        MsgReply = msgReply;
    }
}
