package com.ixdetix.errorhandling;

import com.thoughtworks.xstream.converters.SingleValueConverter;

/**
 * EnumSeverity Level converter
 *
 */
class EnumErrorLevelConverter implements SingleValueConverter {

    /**
     * Converts the given severity to severity order integer
     * @param obj object to be converted
     * @return severity order as string
     */
    public String toString(final Object obj){
        // SEVERITY_ERROR becomes "3".
        return ((EnumErrorLevel) obj).getLevel() + "";
    }

    /**
     * Converts severity order string to severity level
     * @param severity severity order as string
     * @return severity level
     */
    public Object fromString(final String severity){
        // Null or empty input gives null. Non-numeric text throws NumberFormatException, and
        // numbers outside 0..4 give SEVERITY_UNDEFINED.
        if (severity != null && !severity.isEmpty()) {
            return EnumErrorLevel.parseOrder(Integer.parseInt(severity));
        }
        return null;
    }

    /**
     * Checks whether the given type is EnumSeverity Level or not
     * @param type  type to be converted
     * @return true if the type is EnumSeverityLevel, false otherwise
     */
    @SuppressWarnings("rawtypes")
    public boolean canConvert(final Class type){
      // Matches only EnumErrorLevel itself, not other types.
      return type.equals(EnumErrorLevel.class);
    }
}
