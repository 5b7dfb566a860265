package com.dorvatec;

import java.util.Map;

import javax.xml.bind.annotation.XmlType;

/**
 * Basic implementation of the SequentialObject Methods include get/setSequence
 * and get/setMoveFlag, plus equals and compareTo methods for sorting.
 * Seqeuence applications need to extend
 * AbstractSequentialObject for their data to be sorted
 * appropriately.
 *  
 */
@XmlType public abstract class AbstractSequentialObject implements SequentialObject
{
    private static final long serialVersionUID = 1843636916173445259L;
    private int sequence = 0;
    private int moveFlag = DONT_MOVE;
    private boolean selected = false;

    /*(non-Javadoc) @see com.dorvatec.SequentialObject#getSequence() */
    public int getSequence()
    {
        return this.sequence;
    }

    /*(non-Javadoc) @see com.dorvatec.SequentialObject#setSequence(int) */
    public void setSequence(int sequence)
    {
        this.sequence = sequence;
    }

    /*(non-Javadoc) @see com.dorvatec.SequentialObject#getMoveFlag() */
    public int getMoveFlag()
    {
        return moveFlag;
    }

    /*(non-Javadoc) @see com.dorvatec.SequentialObject#setMoveFlag(int) */
    public void setMoveFlag(int moveFlag)
    {
        this.moveFlag = moveFlag;
    }

    /*(non-Javadoc) @see com.dorvatec.SequentialObject#isSelected() */
    public boolean isSelected()
    {
        return this.selected;
    }

    /*(non-Javadoc) @see com.dorvatec.SequentialObject#setSelected(boolean) */
    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    /*(non-Javadoc)
     * @see com.dorvatec.SequentialObject#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof SequentialObject))
        {
            return false;
        }
        SequentialObject sequentialObject = (SequentialObject) o;
        if (this.sequence != sequentialObject.getSequence())
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        return this.sequence;
    }
    
    /*(non-Javadoc)
     * @see com.dorvatec.SequentialObject#compareTo(java.lang.Object)
     */
    public int compareTo(Object specifiedObject)
    {
        SequentialObject specifiedSequentialObject =
            (SequentialObject) specifiedObject;
        return specifiedSequentialObject.getSequence() == sequence ? 0
            : sequence
                < specifiedSequentialObject.getSequence() ? -1 : 1;
    }
    
    public void update(Map map)
    {
        SequentialObjectUtils.update(this, map);
    }

    public Map read()
    {
        return SequentialObjectUtils.read(this);
    }
    
    public SequentialObject copy()
    {
        return SequentialObjectUtils.copy(this);
    }
}
