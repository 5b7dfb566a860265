/*
 * Resolves services by bean name from a Spring BeanFactory, using one shared instance returned by
 * getInstance. The factory comes from the ApplicationContext passed to setApplicationContext or,
 * failing that, is loaded from an XML bean definition file on the classpath at the first lookup.
 * getService returns null when there is no factory or the name is not defined as a bean.
 */
package com.dorvatec;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.xml.XmlBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.io.ClassPathResource;

/**   Loads services using spring bean factory **/
public class SpringClassInstantiator implements ClassInstantiator, ApplicationContextAware  {

	private final static Logger LOG =Logger.getLogger( SpringClassInstantiator.class );

	private BeanFactory factory;
  private static SpringClassInstantiator springClassInstantiator= new SpringClassInstantiator();
  private AtomicBoolean attemptedInitialization = new AtomicBoolean(false);
	private static final String ANGEL_SERVICE_CONTEXT_XML = "angelServiceContext.xml";

	private SpringClassInstantiator(){}

	/* (non-Javadoc)
	 * @see com.dorvatec.ClassInstantiator#getService(java.lang.String)
	 */
	public <O> O getService( String serviceName )
	{
        BeanFactory beanFactory = getFactory();
        // Both a missing factory and an undefined bean name give null rather than an exception.
        return beanFactory != null && beanFactory.containsBean( serviceName ) ? ( O )beanFactory.getBean( serviceName) : null;
 	}		

	private BeanFactory getFactory() {

		if(factory==null&& !attemptedInitialization.get()){
			LOG.info( "Couldn't find a factory, so creating a new one from classpath resources" );
			ClassPathResource resource = new ClassPathResource( ANGEL_SERVICE_CONTEXT_XML );
			try {
				// The stream is opened, and closed at once, only so a missing file fails here with IOException.
				resource.getInputStream().close();
				factory = new XmlBeanFactory( resource );
			}catch ( IOException e ) {
				LOG.warn( "Could not initialize classpath resource with:"+ANGEL_SERVICE_CONTEXT_XML );
				LOG.debug( "Error initializing",e );
			}finally{				
				// Set in finally so a failed load is not retried on later calls; the factory then
				// stays null and every lookup returns null.
				attemptedInitialization.set( true );			
			}
		}
		return factory;
	}


	/* (non-Javadoc)
	 * @see org.springframework.context.ApplicationContextAware#setApplicationContext(org.springframework.context.ApplicationContext)
	 */
	public void setApplicationContext(ApplicationContext applicationContext ) throws BeansException {
		LOG.info( "Setting application context of %s", applicationContext );
		// A context given here replaces any factory loaded from the file, and setting the flag
		// stops getFactory from loading the file afterwards.
		factory = applicationContext;
		attemptedInitialization.set( true );
	}


  /**
   * Returns an instance.
   * @return SpringClassInstantiator
   */
  public static SpringClassInstantiator getInstance(){
  	return springClassInstantiator;
  }

}
