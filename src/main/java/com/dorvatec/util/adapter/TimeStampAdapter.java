package com.dorvatec.util.adapter;

import java.sql.Timestamp;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * XML adapter between a Timestamp and its String representation.
 * Reads the timestamp from milliseconds, writes it with Timestamp.toString().
 */
public class TimeStampAdapter extends XmlAdapter<String, Timestamp>
{


    @Override
    public Timestamp unmarshal(String val) throws Exception
    {
        return new Timestamp(new Long(val).longValue());
    }


    @Override
    public String marshal(Timestamp val) throws Exception
    {
        return val.toString();
    }

}
