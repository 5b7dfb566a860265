package com.ixdetix.errorhandling;

import com.thoughtworks.xstream.converters.SingleValueConverter;

class ErrorLevelConverter implements SingleValueConverter {

    /**
     * Converts the given severity to severity order integer
     * @param obj object to be converted
     * @return severity order as string
     */
    public String toString(final Object obj){
        return ((EnumErrorLevel) obj).getLevel() + "";
    }

    /**
     * Converts severity order string to severity level
     * @param severity severity order as string
     * @return severity level
     */
    public Object fromString(final String severity){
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
   @Override
  public boolean canConvert(final Class type){
      return type.equals(EnumErrorLevel.class);
    }
}
