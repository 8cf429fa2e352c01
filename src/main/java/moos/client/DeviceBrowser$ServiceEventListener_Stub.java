/*
 * Client-side RMI stub that forwards RemoteEventListener.notify calls to a remote listener object
 * through its RemoteRef. The static block checks once whether RemoteRef offers the four-argument
 * invoke taking a Method and a method hash. If it does, notify uses that call with the cached
 * Method. Otherwise it falls back to the older newCall, marshal, invoke and done sequence, which
 * uses the operations table and the interface hash. Checked exceptions that notify does not
 * declare reach the caller wrapped in UnexpectedException.
 */
package moos.client;

import java.io.IOException;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import net.jini.core.event.RemoteEvent;
import net.jini.core.event.RemoteEventListener;
import net.jini.core.event.UnknownEventException;

public final class DeviceBrowser$ServiceEventListener_Stub extends RemoteStub implements RemoteEventListener, Remote {
    
    /**
     * Class objects used by the static block; each is loaded through loadClass the first time it
     * is needed and reused while the field is non-null.
     */
    static Class remoteRefClass;
    static Class remoteClass;
    static Class methodClass;
    static Class objectArrayClass;
    static Class listenerClass;
    static Class eventClass;
    
static {
        // Looking up RemoteRef.invoke(Remote, Method, Object[], long) decides which call protocol
        // notify uses; when it is absent, NoSuchMethodException leaves useNewInvoke false and
        // notifyMethod unset, so only the older path can run.
        try {
            (remoteRefClass != null ? remoteRefClass :
            (remoteRefClass = loadClass("java.rmi.server.RemoteRef"))).getMethod("invoke", new Class[] {
                remoteClass != null ? remoteClass :
                (remoteClass = loadClass("java.rmi.Remote")), 
            methodClass != null ? methodClass :
            (methodClass = loadClass("java.lang.reflect.Method")), 
            objectArrayClass != null ? objectArrayClass :
            (objectArrayClass = loadClass("[Ljava.lang.Object;")), Long.TYPE });
            useNewInvoke = true;
            notifyMethod = (listenerClass != null ? listenerClass :
            (listenerClass = loadClass("net.jini.core.event.RemoteEventListener"))).getMethod("notify", new Class[] {
                eventClass != null ? eventClass :
                (eventClass = loadClass("net.jini.core.event.RemoteEvent"))
            });
        } catch (NoSuchMethodException e) {
            useNewInvoke = false;
        }
    }
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the static
     * initializer can call this without handling a checked exception; a missing class then fails
     * initialization of the stub.
     */
    static Class loadClass(String name)
    {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    public DeviceBrowser$ServiceEventListener_Stub()
    {
        super();
    }
    
    /**
     * The given reference carries every remote call this stub makes.
     */
    public DeviceBrowser$ServiceEventListener_Stub(RemoteRef ref)
    {
        super(ref);
    }
    
    public void notify(RemoteEvent event)
        throws RemoteException, UnknownEventException
    {
        try
        {
            if (useNewInvoke) {
                // The event travels in a one-element argument array, and the long hash identifies
                // the notify method to the remote side.
                ref.invoke(this, notifyMethod, new Object[] {
                    event
                }, 1042791172444620860L);
                return;
            }
            // Operation index 0 selects the single entry in operations; interfaceHash identifies
            // the interface the call belongs to.
            RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
            try
            {
                ObjectOutput out = call.getOutputStream();
                out.writeObject(event);
            }
            catch (IOException ex)
            {
                // Wrapping as MarshalException, a RemoteException, keeps the failure within what
                // notify declares.
                throw new MarshalException("error marshalling arguments", ex);
            }
            ref.invoke(call);
            // done is reached only when invoke returns without throwing.
            ref.done(call);
        }
        catch (RuntimeException e) {
            // Runtime, remote and unknown-event exceptions pass through unchanged because notify
            // may throw them; any other checked exception is wrapped below.
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (UnknownEventException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Both fields are set only by the static block.
     */
    private static boolean useNewInvoke;
    private static Method notifyMethod;
    
    /**
     * Order matters: the index passed to newCall refers to a position in this array.
     */
    private static final Operation[] operations = {
        new Operation("void notify(net.jini.core.event.RemoteEvent)")
    };
    
    
    private static final long interfaceHash = -8017186574002926494L;
    
    private static final long serialVersionUID = 2;
}
