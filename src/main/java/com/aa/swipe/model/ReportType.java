/*
 * Report categories, each paired with a server-style string value, that can be resolved either
 * from that value or from the constant name ignoring case. The lookup map is filled by the
 * constants themselves as they are constructed.
 */
package com.aa.swipe.model;

import java.util.HashMap;

public enum ReportType {
    NOT_INTERESTED_IN_PERSON("NotInterested"), FAKE_PROFILE_SPAM("FraudUser"), INAPPROPRIATE_MESSAGE("InappropriateMessage"),
    INAPPROPRIATE_PHOTO("InappropriatePhoto"), INAPPROPRIATE_BIO("InappropriateProfile"), UNDERAGE_USER("UnderageUser"),
    OFFLINE_BEHAVIOR("InappropriateBehavior"), SOMEONE_IS_IN_DANGER("InDanger"), EU_ILLEGAL_BEHAVIOR("IllegalBehaviorEU");

    private String value;

    private static HashMap<String, ReportType> mappings;

    private ReportType(String value) {
        this.value = value;
        // An enum's static fields are initialised only after its constants, so the map must be
        // created lazily here; a field initializer would not exist yet and would later replace the
        // filled map.
        getMappings().put(value, this);
    }

    /**
     * Matches the string value, such as "FraudUser", exactly; an unknown value yields null.
     */
    public static ReportType forValue(String value) {
        return getMappings().get(value);
    }

    private static HashMap<String, ReportType> getMappings() {
        if (mappings == null) {
            synchronized (ReportType.class) {
                if (mappings == null) {
                    mappings = new HashMap<>();
                }
            }
        }
        return mappings;
    }

    /**
     * Matches the constant name, not its value, so "fake_profile_spam" works but "FraudUser"
     * returns null, as does a null argument.
     */
    public static ReportType valueOfIgnoringCase(String reportTypeString) {
        for (ReportType reportType : ReportType.values()) {
            if (reportType.name().equalsIgnoreCase(reportTypeString)) {
                return reportType;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
