package com.dorvatec;

import com.dorvatec.util.map.MapUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * A class that helps move a column of objects up or down. 
 * 
 */
public class SequentialObjectUtils {

  /**
   * Shuffle the list so the previous object is moved one position down. The passed in list
	 * is the same with the result list. So it is a good idea to copy the incoming list in case
	 * we need the original.
   */
  public static List moveUp(List sequentialObjects) {

    // A selected object swaps with the unselected object just above it. For [A, B*, C*] the pass
    // gives [B*, A, C*] and then [B*, C*, A], so the whole selected block rises one place and
    // keeps its order. A selected object at index 0 stays put. Every element must be a
    // SequentialObject.
    for (int i = 0; i < sequentialObjects.size()-1; i++) {
      SequentialObject currentObj = (SequentialObject)sequentialObjects.get(i);
      SequentialObject nextObj = (SequentialObject)sequentialObjects.get(i+1);

      // Two adjacent selected objects never swap, which keeps their relative order.
      if (!currentObj.isSelected() && nextObj.isSelected())  {
        sequentialObjects.set(i, nextObj);  
        sequentialObjects.set(i+1, currentObj);
      }
      else {
        sequentialObjects.set(i, currentObj);  
        sequentialObjects.set(i+1, nextObj);
      }

    }

    // Now re-number the sequence
    for (int i = 0; i < sequentialObjects.size(); i++) {
      ((SequentialObject)sequentialObjects.get(i)).setSequence(i+1);
    }
    
    return sequentialObjects;
    
  }
  
  /**
   * Shuffle the list so the previous object is moved one position above. The passed in list
	 * is the same with the result list. So it is a good idea to copy the incoming list in case
	 * we need the original.
   */
  public static List moveDown(List sequentialObjects) {

    // This is the mirror of moveUp, walking from the bottom. For [A*, B*, C] it gives [A*, C, B*]
    // and then [C, A*, B*]. A selected object at the last index stays put.
    for (int i = sequentialObjects.size()-1; i > 0; i--) {
      SequentialObject currentObj = (SequentialObject)sequentialObjects.get(i);
      SequentialObject nextObj = (SequentialObject)sequentialObjects.get(i-1);

      if (!currentObj.isSelected() && nextObj.isSelected())  {
        sequentialObjects.set(i, nextObj);  
        sequentialObjects.set(i-1, currentObj);
      }
      else {
        sequentialObjects.set(i, currentObj);  
        sequentialObjects.set(i-1, nextObj);
      }

    }

    // Now re-number the sequence
    for (int i = 0; i < sequentialObjects.size(); i++) {
      ((SequentialObject)sequentialObjects.get(i)).setSequence(i+1);
    }
    
    return sequentialObjects;
    
  }
  
  /**
   * How many objects in this list is selected
   */
  public static int selectedCount(List sequentialObjects) {

    // Counts only, and leaves the list unchanged.
    int selectedCount = 0;

    Iterator iter = sequentialObjects.iterator();
    while (iter.hasNext()) {
      SequentialObject obj = (SequentialObject)iter.next();
      if (obj.isSelected())
        selectedCount++;
    }
    
    return selectedCount;
    
  }

  /**
   * Re-number the sequence from 1 to n.
   */
  public static void resequence(List sequentialObjects) {

    // The first element gets 1, so for n elements the numbers run 1..n.
    for (int i = 0; i < sequentialObjects.size(); i++) {
      SequentialObject obj = (SequentialObject)sequentialObjects.get(i);
      obj.setSequence(i+1);
    }
    
  }

  /**
   * Need to sort the array by sequence numbers of the objects.
   */
	private static final SequentialComparator comparator = new SequentialComparator();
  /**
   * Orders by ascending sequence number. It is Serializable so that collections holding it can be
   * serialized.
   */
  private static class SequentialComparator implements Comparator, Serializable {
    public int compare(Object o1, Object o2)
    {
			int i1 = ((SequentialObject)o1).getSequence();
			int i2 = ((SequentialObject)o2).getSequence();
			// An explicit comparison is used instead of i1 - i2, which could overflow for
			// far-apart values.
			return i1 > i2 ? 1 : (i1 == i2 ? 0 : -1);
    }
  }		
  public static SequentialObject[] sortAndReOrder(SequentialObject[] objects) {
    // The array is sorted in place, and Arrays.sort on objects is stable, so equal sequence
    // numbers keep their array order. A null element fails in the comparator.
    Arrays.sort(objects, comparator);
    
    // Renumbering closes gaps and duplicates. For sequences [5, 2, 2] the sorted result is
    // renumbered [1, 2, 3].
    for (int i = 0; i < objects.length; i++) {
      objects[i].setSequence(i + 1);
    }
    
    return objects;
  }


  /**
   * Deep copy of an object using serialization.
   */
  public static SequentialObject copy(SequentialObject ojb) {

    // The whole object graph must be Serializable.
    try { 
      // Write the object out to a byte array 
      ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
      ObjectOutputStream oos = new ObjectOutputStream(baos); 
      oos.writeObject(ojb); 
 
      // Make an input stream from the byte array and read 
      // a copy of the object back in. 
      ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray()); 
      ObjectInputStream ois = new ObjectInputStream(bais); 

       return (SequentialObject) ois.readObject();
    } 
    
    catch(IOException e) { 
      e.printStackTrace(); 
    } 
    catch(ClassNotFoundException cnfe) { 
      cnfe.printStackTrace(); 
    } 
    
    // Reached only after a serialization failure, so callers must handle null.
    return null; 
  } 

///////////////////////////////////////////////
// SequentialObject <--> Map conversion

  public static void update(SequentialObject obj, Map map) { 
		// Any earlier selection is dropped before the map is applied.
		obj.setSelected(false);
		
		MapUtils.update(map, obj);
	}

	public static Map read(SequentialObject obj) {
		return MapUtils.read(obj);
	}
	
  /**
   * Shuffle the list so the previous object is moved one position down. The passed in list
	 * is the same with the result list. So it is a good idea to copy the incoming list in case
	 * we need the original.
	 * 
	 * In this method we also switch the sequence of the 2 switching objects.
   */
  public static List moveUpIntervalSequential(List sequentialObjects) {

    // This pass is the same as moveUp, but the two swapped objects trade sequence numbers instead
    // of being renumbered, so gapped numbering such as 10, 20, 30 is kept. For [A(10), B*(20)] the
    // result is [B*(10), A(20)].
    for (int i = 0; i < sequentialObjects.size()-1; i++) {
      SequentialObject currentObj = (SequentialObject)sequentialObjects.get(i);
      SequentialObject nextObj = (SequentialObject)sequentialObjects.get(i+1);

      if (!currentObj.isSelected() && nextObj.isSelected())  {
				// The sequence numbers are swapped before the positions, so each sequence number
				// stays tied to its list position.
				switchSequence(currentObj, nextObj);
  
        sequentialObjects.set(i, nextObj);  
        sequentialObjects.set(i+1, currentObj);
      }
      else {
        sequentialObjects.set(i, currentObj);  
        sequentialObjects.set(i+1, nextObj);
      }

    }

    // There is no renumbering here. Sequence numbers match positions only if the list was already
    // ordered by sequence.
    return sequentialObjects;
    
  }
  
	private static void switchSequence(SequentialObject currentObj, SequentialObject nextObj) {
		int sequence = currentObj.getSequence();
		currentObj.setSequence(nextObj.getSequence());
		nextObj.setSequence(sequence);
	}
	
	/**
   * Shuffle the list so the previous object is moved one position above. The passed in list
	 * is the same with the result list. So it is a good idea to copy the incoming list in case
	 * we need the original.
	 * 
	 * In this method we also switch the sequence of the 2 switching objects.
   */
  public static List moveDownIntervalSequential(List sequentialObjects) {

    // This is the mirror of moveUpIntervalSequential. Sequence numbers move with the positions,
    // not with the objects.
    for (int i = sequentialObjects.size()-1; i > 0; i--) {
      SequentialObject currentObj = (SequentialObject)sequentialObjects.get(i);
      SequentialObject nextObj = (SequentialObject)sequentialObjects.get(i-1);

			if (!currentObj.isSelected() && nextObj.isSelected())  {
				switchSequence(currentObj, nextObj);
  
        sequentialObjects.set(i, nextObj);  
        sequentialObjects.set(i-1, currentObj);
			}
			else {
        sequentialObjects.set(i, currentObj);  
        sequentialObjects.set(i-1, nextObj);
      }		
		}

    return sequentialObjects;
    
  }

  /**
   * Re-number the sequence from 1 to n.
   */
  public static void resequenceIntervalSequential(List sequentialObjects) {

    // This replaces any gapped interval numbering with 1..n.
    for (int i = 0; i < sequentialObjects.size(); i++) {
      SequentialObject obj = (SequentialObject)sequentialObjects.get(i);
      obj.setSequence(i+1);
    }
    
  }
	
}
