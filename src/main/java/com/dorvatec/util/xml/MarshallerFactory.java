package com.dorvatec.util.xml;

/**
 * A factory class for instantiating Marshaller objects.
 */
public class MarshallerFactory
{
  private static MarshallerFactory ourInstance = null;

  /**
   * @return The singleton instance of this class.
   */
  public static synchronized MarshallerFactory getInstance()
  {
    if (ourInstance == null)
    {
      ourInstance = new MarshallerFactory();
      return ourInstance;
    }
    return ourInstance;
  }

  private MarshallerFactory()
  {
  }

  /**
   * Returns an instance of the marshaller class passed in.
   * @param marshallerClass Class of the Marshaller to instantiate.
   * @return An appropriate Marshaller instance.
   * @throws MarshallerException If something goes wrong during instantiation.
   */
  public Marshaller getMarshaller(Class<? extends Marshaller> marshallerClass) throws MarshallerException
  {
    try
    {
      return marshallerClass.newInstance();
    }
    catch (InstantiationException ie)
    {
      throw new MarshallerException("Unable to instantiate the class.", ie);
    }
    catch (IllegalAccessException iae)
    {
      throw new MarshallerException("Unable to access the class to create an instance.", iae);
    }
  }
}
