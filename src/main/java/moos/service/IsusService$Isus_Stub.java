/*
 * Client-side RMI stub that forwards every IsusProxy call to a remote object through the inherited
 * ref. Each of the seven calls sends no arguments and reads back one serialized result, except
 * initialize and shutdown, which return nothing. The static initializer decides once, when the
 * class loads, which RMI path all methods take: the reflective RemoteRef.invoke with a cached
 * Method, or the older RemoteCall protocol keyed by an index into operations plus interfaceHash.
 * Checked exceptions that a method does not declare reach the caller wrapped in
 * UnexpectedException.
 */
package moos.service;

import java.io.IOException;
import java.io.ObjectInput;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import moos.proxy.IsusProxy;
import moos.sensorData.SensorPacket;
import moos.sensorData.SensorPacketStream;

public final class IsusService$Isus_Stub extends RemoteStub
	implements IsusProxy, Remote {

    // Constructors
    public IsusService$Isus_Stub() {
    }

    /**
     * Every call below goes through this reference, held in the inherited ref field; the
     * no-argument constructor leaves ref unset.
     */
    public IsusService$Isus_Stub(RemoteRef remoteRef) {
	super(remoteRef);
    }

    // Methods
    public final SensorPacket currentData() throws Exception, RemoteException {
	// Fetches the current sensor packet. The method declares Exception, so any failure from the
	// transport or the server passes out unwrapped, unlike the methods that catch and rethrow.
	if (useNewInvoke) {
	    // The long argument identifies currentData to the server on the reflective path and must
	    // match the server's value for the same signature.
	    Object $result = ref.invoke(this, currentDataMethod, null, 8040391362965923111L);

	    return (SensorPacket) $result;
	}

	// Operation number 0 is the position of currentData in operations, so every index used below
	// must follow that array's order.
	RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
	ref.invoke(call);

	try {
	    Object $result;

	    try {
		ObjectInput in = call.getInputStream();
		// A missing class or a broken stream is turned into UnmarshalException, which is itself a
		// RemoteException.
		$result = (SensorPacket) in.readObject();
	    }
	    catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    }
	    catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    }

	    return (SensorPacket) $result;
	}
	finally {
	    // Runs whether or not reading the reply succeeded, so the call is released after its
	    // result has been consumed or has failed.
	    ref.done(call);
	}
    }

    /**
     * Returns the remote device's address. Runtime exceptions and the declared RemoteException and
     * UnknownHostException pass through unchanged, and any other checked exception is wrapped.
     */
    public final InetAddress host() throws UnknownHostException, RemoteException {

	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, hostMethod, null, 1265774151550070704L);

		return (InetAddress) $result;
	    }

	    RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
	    ref.invoke(call);

	    try {
		Object $result;

		try {
		    ObjectInput in = call.getInputStream();
		    $result = (InetAddress) in.readObject();
		}
		catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}
		catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}

		return (InetAddress) $result;
	    }
	    finally {
		ref.done(call);
	    }
	}
	catch (RuntimeException e) {
	    // This clause comes first so that runtime exceptions, including a ClassCastException from
	    // a reply of the wrong type, are not caught and wrapped by the final Exception clause.
	    throw e;
	}
	catch (RemoteException e) {
	    throw e;
	}
	catch (UnknownHostException e) {
	    throw e;
	}
	catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}

    }

    /**
     * Tells the remote device to initialize. No arguments are written and no result is read, so
     * the call is released as soon as invoke returns.
     */
    public final void initialize() throws RemoteException {

	try {
	    if (useNewInvoke) {
		ref.invoke(this, initializeMethod, null, -2436598305033942517L);

		return;
	    }

	    RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
	    ref.invoke(call);
	    ref.done(call);
	}
	catch (RuntimeException e) {
	    throw e;
	}
	catch (RemoteException e) {
	    throw e;
	}
	catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}

    }

    /**
     * Returns the remote device's name as operation 3, using the same pattern as host, but without
     * an UnknownHostException clause.
     */
    public final String name() throws RemoteException {

	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, nameMethod, null, -1972199368556355414L);

		return (String) $result;
	    }

	    RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
	    ref.invoke(call);

	    try {
		Object $result;

		try {
		    ObjectInput in = call.getInputStream();
		    $result = (String) in.readObject();
		}
		catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}
		catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}

		return (String) $result;
	    }
	    finally {
		ref.done(call);
	    }
	}
	catch (RuntimeException e) {
	    throw e;
	}
	catch (RemoteException e) {
	    throw e;
	}
	catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}

    }

    /**
     * Works the same way as currentData with operation 4 and returns the remote packet stream.
     */
    public final SensorPacketStream packetStream() throws Exception, RemoteException {
	if (useNewInvoke) {
	    Object $result = ref.invoke(this, packetStreamMethod, null, -1073460788269212037L);

	    return (SensorPacketStream) $result;
	}

	RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
	ref.invoke(call);

	try {
	    Object $result;

	    try {
		ObjectInput in = call.getInputStream();
		$result = (SensorPacketStream) in.readObject();
	    }
	    catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    }
	    catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    }

	    return (SensorPacketStream) $result;
	}
	finally {
	    ref.done(call);
	}
    }

    /**
     * Asks the remote device to shut down as operation 5; like initialize, it carries no arguments
     * and no reply.
     */
    public final void shutdown() throws RemoteException {

	try {
	    if (useNewInvoke) {
		ref.invoke(this, shutdownMethod, null, -7207851917985848402L);

		return;
	    }

	    RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
	    ref.invoke(call);
	    ref.done(call);
	}
	catch (RuntimeException e) {
	    throw e;
	}
	catch (RemoteException e) {
	    throw e;
	}
	catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}

    }

    /**
     * Returns the remote status text as operation 6, the last entry in operations.
     */
    public final String status() throws RemoteException {

	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, statusMethod, null, -9219460052576893003L);

		return (String) $result;
	    }

	    RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
	    ref.invoke(call);

	    try {
		Object $result;

		try {
		    ObjectInput in = call.getInputStream();
		    $result = (String) in.readObject();
		}
		catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}
		catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		}

		return (String) $result;
	    }
	    finally {
		ref.done(call);
	    }
	}
	catch (RuntimeException e) {
	    throw e;
	}
	catch (RemoteException e) {
	    throw e;
	}
	catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}

    }

    // Fields
    private static final long interfaceHash = -4300389008729548676L;

    /**
     * Kept fixed so that serialized stubs sent to clients stay compatible with this class.
     */
    private static final long serialVersionUID = 2;

    /**
     * Set only in the static initializer, and read by every method to choose between the
     * reflective path and the RemoteCall path.
     */
    private static boolean useNewInvoke;
    private static Method currentDataMethod;
    private static Method hostMethod;
    private static Method initializeMethod;
    private static Method nameMethod;
    private static Method packetStreamMethod;
    private static Method shutdownMethod;
    private static Method statusMethod;
    /**
     * Signatures for the RemoteCall path, listed in the order that the operation numbers 0 to 6
     * refer to.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("moos.sensorData.SensorPacket currentData()"),
	new java.rmi.server.Operation("java.net.InetAddress host()"),
	new java.rmi.server.Operation("void initialize()"),
	new java.rmi.server.Operation("java.lang.String name()"),
	new java.rmi.server.Operation("moos.sensorData.SensorPacketStream packetStream()"),
	new java.rmi.server.Operation("void shutdown()"),
	new java.rmi.server.Operation("java.lang.String status()")
    };

    /**
     * Class objects that the static initializer fills in on first use, so each name is resolved
     * only once.
     */
    static Class remoteRefClass;
    static Class remoteClass;
    static Class methodClass;
    static Class objectArrayClass;
    static Class sensorProxyClass;
    static Class deviceProxyClass;

    /**
     * Turns a missing class into NoClassDefFoundError, so a proxy interface that cannot be found
     * makes class initialization fail instead of leaving Method fields null.
     */
    static Class classForName(String name) {
	try {
	    return Class.forName(name);
	}
	catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

    // Use the reflective RemoteRef.invoke when available, otherwise fall back to RemoteCall
    static {
	// The first lookup tests whether RemoteRef has invoke(Remote, Method, Object[], long); the
	// Method objects are looked up only after it is found.
	try {
	    ((remoteRefClass != null) ? remoteRefClass : (remoteRefClass = classForName("java.rmi.server.RemoteRef"))).getMethod("invoke", new Class[] { ((remoteClass != null) ? remoteClass : (remoteClass = classForName("java.rmi.Remote"))), ((methodClass != null) ? methodClass : (methodClass = classForName("java.lang.reflect.Method"))), ((objectArrayClass != null) ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;"))),Long.TYPE});
	    // Set before the Method lookups, so a NoSuchMethodException from any later getMethod still
	    // resets it to false and all methods fall back to RemoteCall.
	    useNewInvoke = true;
	    currentDataMethod = ((sensorProxyClass != null) ? sensorProxyClass : (sensorProxyClass = classForName("moos.proxy.SensorProxy"))).getMethod("currentData", new Class[] {});
	    hostMethod = ((deviceProxyClass != null) ? deviceProxyClass : (deviceProxyClass = classForName("moos.proxy.DeviceProxy"))).getMethod("host", new Class[] {});
	    initializeMethod = ((deviceProxyClass != null) ? deviceProxyClass : (deviceProxyClass = classForName("moos.proxy.DeviceProxy"))).getMethod("initialize", new Class[] {});
	    nameMethod = ((deviceProxyClass != null) ? deviceProxyClass : (deviceProxyClass = classForName("moos.proxy.DeviceProxy"))).getMethod("name", new Class[] {});
	    packetStreamMethod = ((sensorProxyClass != null) ? sensorProxyClass : (sensorProxyClass = classForName("moos.proxy.SensorProxy"))).getMethod("packetStream", new Class[] {});
	    shutdownMethod = ((deviceProxyClass != null) ? deviceProxyClass : (deviceProxyClass = classForName("moos.proxy.DeviceProxy"))).getMethod("shutdown", new Class[] {});
	    statusMethod = ((deviceProxyClass != null) ? deviceProxyClass : (deviceProxyClass = classForName("moos.proxy.DeviceProxy"))).getMethod("status", new Class[] {});
	} catch (NoSuchMethodException e) {
	    useNewInvoke = false;
	}	
    }
}
