/*
 * Immutable block or report record naming a target user and a Concern, and optionally a message
 * id. The three-argument constructor delegates to the four-argument one with the NO_MESSAGE_ID
 * sentinel.
 */
package com.aa.swipe.model;

public class Report extends BaseModel {

    public static final String DEFAULT_USER_ID = "DEFAULT_USER_ID";

    /**
     * Sentinel stored when a report is not tied to a particular message; callers compare
     * getMessageId against it.
     */
    public static final int NO_MESSAGE_ID = -1;

    public enum Type {
        BLOCK, REPORT;
    }

    private Type type;
    private String userId;
    private int messageId;
    private Concern concern;

    public Report(Type type, String userId, Concern concern) {
        this(type, userId, concern, NO_MESSAGE_ID);
    }

    public static Report defaultReport() {
        // Uses the DEFAULT_USER_ID placeholder for both the user id and the concern's text, with
        // no message id.
        return new Report(Type.REPORT, Report.DEFAULT_USER_ID, new Concern(2048, Report.DEFAULT_USER_ID));
    }

    public Concern getConcern() {
        return concern;
    }

    public int getMessageId() {
        return messageId;
    }

    public Type getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public Report(Type type, String userId, Concern concern, int messageId) {
        this.type = type;
        this.userId = userId;
        this.concern = concern;
        this.messageId = messageId;
    }
}
