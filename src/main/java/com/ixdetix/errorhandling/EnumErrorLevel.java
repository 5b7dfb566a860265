package com.ixdetix.errorhandling;

/**
 * Severity levels ordered from 0 (undefined) to 4 (fatal). The error code sources store this
 * number.
 */
public enum EnumErrorLevel {

    SEVERITY_UNDEFINED("undefined", 0),
    SEVERITY_INFO("info", 1),
    SEVERITY_WARN("warn", 2),
    SEVERITY_ERROR("error", 3),
    SEVERITY_FATAL("fatal", 4);

    private String desc;

    private int level;

    /**
     * Initialize the severity level
     *
     * @param desc severity description
     * @param level severity order
     */
    EnumErrorLevel(final String desc, final int level) {
        this.desc = desc;
        this.level = level;
    }

    /**
     * Parses the severity level from the given severity order.
     *
     * @param order severity order
     *
     * @return The parsed severity level
     */
    public static EnumErrorLevel parseOrder(final int order) {
        // Maps by fixed numbers, not by the level field. An order outside 0..4, such as 7 or -1,
        // yields SEVERITY_UNDEFINED.
        switch (order) {
            case 0:
                return SEVERITY_UNDEFINED;

            case 1:
                return SEVERITY_INFO;

            case 2:
                return SEVERITY_WARN;

            case 3:
                return SEVERITY_ERROR;

            case 4:
               return SEVERITY_FATAL;

            default:
                return SEVERITY_UNDEFINED;
        }
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Enum constants are shared, so these setters change the value for every user of the constant.
     */
    public void setDesc(final String desc) {
        this.desc = desc;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(final int level) {
        this.level = level;
    }

    /**
     * Provides the strategy for the fault handling.
     */
    public void handleStrategy() {
        switch (this) {
        }
    }
}
