import com.dorvatec.Config;
import com.dorvatec.ExceptionNotifier;
import com.dorvatec.MessageLocator;
import com.dorvatec.util.Mutex;
import com.dorvatec.util.MutexImpl;
import com.dorvatec.util.XMLPersisterFactory;

/**
 * A caller of the library: hands in its own pieces, then reads a setting, prints a message and
 * writes a bean to XML and back.
 */
public class Example {

    /** The caller's error reporting, used by SQLTool. */
    public static class Notifier implements ExceptionNotifier {
        public void reportError(Throwable exception, String applicationContext) {
            System.err.println(applicationContext + ": " + exception);
        }

        public void reportErrorWithTag(Throwable exception, String applicationContext, String tag) {
            System.err.println(applicationContext + " [" + tag + "]: " + exception);
        }
    }

    /** The caller's named lock, used through MutexImpl. */
    public static class Lock implements Mutex {
        public void acquireLock(String fqn) { System.out.println("lock:     " + fqn); }
        public void releaseLock(String fqn) { System.out.println("unlock:   " + fqn); }
    }

    /** A bean to persist. */
    public static class Order {
        private String customer;
        private int quantity;
        public String getCustomer() { return customer; }
        public void setCustomer(String customer) { this.customer = customer; }
        public int getQuantity() { return quantity; }
        public void setQuantity(int quantity) { this.quantity = quantity; }
    }

    public static void main(String[] args) throws Exception {
        // the services the library looks up by name
        Config.setProperty("ExceptionNotifier.class", Notifier.class.getName());
        Config.setProperty("MutexImplementor.class", Lock.class.getName());

        System.out.println("setting:  angel.dateFormat = " + Config.getProperty("angel.dateFormat"));
        System.out.println("message:  " + MessageLocator.getMessage(
                "com.ixdetix.util.SessionHandler.probgetTypeObj", new Object[] {"Order", "42"}));

        Order order = new Order();
        order.setCustomer("Ann");
        order.setQuantity(3);
        Mutex mutex = new MutexImpl();
        mutex.acquireLock("orders/42");
        String xml = XMLPersisterFactory.persistAsXMLString(order, "order");
        mutex.releaseLock("orders/42");
        System.out.println("xml:      " + xml);
        Order read = (Order) XMLPersisterFactory.readFromXML(xml);
        System.out.println("read:     " + read.getCustomer() + ", quantity " + read.getQuantity());
    }
}
