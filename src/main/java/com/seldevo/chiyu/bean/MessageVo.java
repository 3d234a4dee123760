/*
 * Read-only holder for one message. newsType tells what relationId refers to. It has no setters,
 * so its fields are set only by reflection, such as Gson parsing.
 */
package com.seldevo.chiyu.bean;

/**
 * 我的消息: newsType 0 物流, 2 优惠券; relationId 物流单号或优惠券
 */
public class MessageVo {
    private String newsId;
    private int newsType;
    private String newsTitle;
    private String createTime;
    private String relationId;

    public String getNewsId() {
        return newsId;
    }

    public int getNewsType() {
        return newsType;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRelationId() {
        return relationId;
    }
}
