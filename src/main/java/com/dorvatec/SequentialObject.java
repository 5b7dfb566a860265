package com.dorvatec;

import com.dorvatec.util.map.Mappable;

import java.io.Serializable;
import java.util.Map;

/**
 * A sequential object. Classes that are retrieved directly by database
 * stored procedures that return integer sequences should implement the 
 * Sequential interface.  SequentialComparator compares two objects that 
 * implement SequentialObject interface, and is used to sort sequenced 
 * table's records based on their sequence number.
 */
public interface SequentialObject extends Mappable, Serializable, Comparable, Cloneable
{
    /**
     * values for the move flag
     */
    public static final int MOVE_UP = -1;
    public static final int MOVE_DOWN = 1;
    public static final int DONT_MOVE = 0;

    public int getSequence();

    public void setSequence(int sequence);

    public int getMoveFlag();

    public void setMoveFlag(int moveFlag);

    public boolean isSelected();

    public void setSelected(boolean selected);
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o);
    /**
     * {@inheritDoc}
     */
    @Override
    public int compareTo(Object o);
    /**
     * {@inheritDoc}
     */
    @Override
    public void update(Map map);
    /**
     * {@inheritDoc}
     */
    @Override
    public Map read();

    public SequentialObject copy();
}
