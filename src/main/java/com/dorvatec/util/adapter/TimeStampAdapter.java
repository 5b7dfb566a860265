package com.dorvatec.util.adapter;

import java.sql.Timestamp;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * XML adapter between a Timestamp and its String representation.
 * Reads the timestamp from milliseconds or from the Timestamp.toString() text it writes.
 */
public class TimeStampAdapter extends XmlAdapter<String, Timestamp>
{


    @Override
    public Timestamp unmarshal(String val) throws Exception
    {
        return val.matches("-?\\d+") ? new Timestamp(new Long(val).longValue()) : Timestamp.valueOf(val);
    }


    @Override
    public String marshal(Timestamp val) throws Exception
    {
        return val.toString();
    }

}
