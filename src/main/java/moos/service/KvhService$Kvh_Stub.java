/*
 * Client-side RMI stub that forwards each AhrsProxy call, including the sensor and device calls
 * the Method lookups take from SensorProxy and DeviceProxy, to a remote object through the
 * inherited ref. The static initializer picks one of two RMI paths for all ten methods: the
 * reflective RemoteRef.invoke with a cached Method and an argument array, or the RemoteCall
 * protocol, where a method writes its arguments to the call's output stream before invoke and
 * reads any result afterwards. The operation numbers 0 to 9 index the operations table, which is
 * sorted by signature, so the two getAttitude overloads occupy neighbouring slots 1 and 2.
 */
package moos.service;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import moos.proxy.AhrsProxy;
import moos.sensorData.SensorPacket;
import moos.sensorData.SensorPacketStream;
import moos.utils.Attitude;

public final class KvhService$Kvh_Stub extends RemoteStub
	implements AhrsProxy, Remote {

    // Constructors
    public KvhService$Kvh_Stub() {
    }

    /**
     * Every call below goes through this reference, held in the inherited ref field; the
     * no-argument constructor leaves ref unset.
     */
    public KvhService$Kvh_Stub(RemoteRef remoteRef) {
	super(remoteRef);
    }

    /**
     * Fetches the current sensor packet. Exception is declared, so nothing is caught or wrapped
     * here, and failures reach the caller unchanged.
     */
    public final SensorPacket currentData() throws Exception, RemoteException {
	if (useNewInvoke) {

	    Object $result = ref.invoke(this, currentDataMethod, null, 8040391362965923111L);

	    return ((SensorPacket) ($result));
	}

	// Operation 0 is the first entry in operations, and on this path the call is tied to
	// interfaceHash.
	RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
	ref.invoke(call);

	try {
	    Object $result;

	    try {
		java.io.ObjectInput in = call.getInputStream();
		// A failure to read the reply or to load the packet's class is reported as
		// UnmarshalException.
		$result = ((SensorPacket) (in.readObject()));
	    }

	    catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", e);
	    }

	    catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", e);
	    }

	    return (SensorPacket) $result;
	}

	finally {
	    // Releases the call after its reply has been read, and also when reading fails.
	    ref.done(call);
	}
    }

    /**
     * Returns the remote attitude. The no-argument overload uses operation 1 and its own Method,
     * so it cannot be mixed up with the overload that takes an Attitude.
     */
    public final Attitude getAttitude() throws RemoteException {

	try {
	    if(useNewInvoke) {

		// The null argument array matches the empty parameter list of the Method looked up for
		// this overload.
		Object $result = ref.invoke(this, getAttitudeMethod, null, 6568207489598374854L);

		return ((Attitude) ($result));
	    }

	    RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
	    ref.invoke(call);

	    try {
		Object $result;

		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = ((Attitude) (in.readObject()));
		}

		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}

		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}

		return (Attitude) $result;
	    }

	    finally {
		ref.done(call);
	    }
	}

	catch (RuntimeException e) {
	    // Runtime exceptions, such as a ClassCastException from an unexpected reply type, are
	    // rethrown before the final clause could wrap them.
	    throw e;
	}

	catch (RemoteException e) {
	    throw e;
	}

	catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Sends an Attitude to the remote side as operation 2 and reads nothing back. Whatever the
     * server does with the object cannot change the caller's copy, because only a serialized form
     * crosses the wire.
     */
    public final void getAttitude(Attitude attitude) throws RemoteException {

	try {
	    if (useNewInvoke) {

		// The single argument is wrapped in an Object array in the same position as the Attitude
		// parameter of getAttitudeWithAttitudeMethod.
		ref.invoke(this, getAttitudeWithAttitudeMethod, new Object[] { attitude }, 7468857426245480539L);

		return;
	    }

	    // On this path the argument has to be written after newCall and before invoke, because
	    // invoke sends what the output stream holds.
	    RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);

	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		out.writeObject(attitude);
	    }

	    catch (java.io.IOException e) {
		// A failure to serialize the attitude becomes MarshalException, and the remote call is
		// never made.
		throw new java.rmi.MarshalException("error marshalling arguments", e);
	    }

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
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

		
    /**
     * Returns the remote device's address as operation 3. UnknownHostException is rethrown as
     * declared, and any other checked exception is wrapped.
     */
    public final InetAddress host() throws UnknownHostException, RemoteException {

	try {
	    if (useNewInvoke) {

		Object $result = ref.invoke(this, hostMethod, null, 1265774151550070704L);

		return ((InetAddress) ($result));
	    }

	    RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
	    ref.invoke(call);

	    try {
		Object $result;

		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = ((InetAddress) (in.readObject()));
		}

		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}

		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}

		return (InetAddress) $result;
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

	catch (UnknownHostException e) {
	    throw e;
	}

	catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Tells the remote device to initialize as operation 4; no arguments are sent and no reply is
     * read.
     */
    public final void initialize() throws RemoteException {

	try {
	    if (useNewInvoke) {

		ref.invoke(this, initializeMethod, null, -2436598305033942517L);

		return;
	    }

	    RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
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
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Returns the remote device's name as operation 5, turning read failures into
     * UnmarshalException.
     */
    public final String name() throws RemoteException {

	try {
	    if (useNewInvoke) {

		Object $result = ref.invoke(this, nameMethod, null, -1972199368556355414L);

		return ((String) ($result));
	    }

	    RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
	    ref.invoke(call);

	    try {
		Object $result;

		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = ((String) (in.readObject()));
		}

		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}

		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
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
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Works like currentData with operation 6, returning the remote packet stream, and lets every
     * exception pass unwrapped.
     */
    public final SensorPacketStream packetStream() throws Exception, RemoteException {
	if (useNewInvoke) {


	    Object $result = ref.invoke(this, packetStreamMethod, null, -1073460788269212037L);

	    return ((SensorPacketStream) ($result));
	}

	RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
	ref.invoke(call);

	try {
	    Object $result;

	    try {
		java.io.ObjectInput in = call.getInputStream();
		$result = ((SensorPacketStream) (in.readObject()));
	    }

	    catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", e);
	    }

	    catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", e);
	    }

	    return (SensorPacketStream) $result;
	}

	finally {
	    ref.done(call);
	}
    }

    /**
     * Sends the sample frequency as operation 7. Both paths send the plain int value and apply no
     * range check here, so 0 or a negative number reaches the server as given.
     */
    public final void setSampleFrequency(int frequency) throws RemoteException {

	try {
	    if (useNewInvoke) {
		// The reflective invoke takes objects, so the int is boxed, for example 10 becomes Integer
		// 10, to match the Integer.TYPE parameter the Method was looked up with.
		ref.invoke(this, setSampleFrequencyMethod, new Object[] { new Integer(frequency) }, 5382967258332518794L);
		return;
	    }

	    RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);

	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		// On the RemoteCall path the value is written as a primitive int, matching the void
		// setSampleFrequency(int) signature in operations.
		out.writeInt(frequency);
	    }

	    catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling arguments", e);
	    }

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
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Asks the remote device to shut down as operation 8, with no arguments and no reply.
     */
    public final void shutdown() throws RemoteException {

	try {
	    if (useNewInvoke) {

		ref.invoke(this, shutdownMethod, null, -7207851917985848402L);

		return;
	    }

	    RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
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
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Returns the remote status text as operation 9, the last entry in operations.
     */
    public final String status() throws RemoteException {

	try {
	    if (useNewInvoke) {

		Object $result = ref.invoke(this, statusMethod, null, -9219460052576893003L);

		return ((String) ($result));
	    }

	    RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
	    ref.invoke(call);

	    try {
		Object $result;

		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = ((String) (in.readObject()));
		}

		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}

		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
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
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // Fields
    private static final long interfaceHash = -1169668437671502997L;

    /**
     * Kept fixed so that serialized stubs sent to clients stay compatible with this class.
     */
    private static final long serialVersionUID = 2;

    /**
     * Set only by the static initializer; it is true only when RemoteRef has the reflective invoke
     * and all ten Method lookups have succeeded.
     */
    private static boolean useNewInvoke;
    private static Method currentDataMethod;
    private static Method getAttitudeMethod;
    private static Method getAttitudeWithAttitudeMethod;
    private static Method hostMethod;
    private static Method initializeMethod;
    private static Method nameMethod;
    private static Method packetStreamMethod;
    private static Method setSampleFrequencyMethod;
    private static Method shutdownMethod;
    private static Method statusMethod;
    /**
     * The order here defines operation numbers 0 to 9, so inserting an entry shifts the index that
     * every later method passes to newCall.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("moos.sensorData.SensorPacket currentData()"),
	new java.rmi.server.Operation("moos.utils.Attitude getAttitude()"),
	new java.rmi.server.Operation("void getAttitude(moos.utils.Attitude)"),
	new java.rmi.server.Operation("java.net.InetAddress host()"),
	new java.rmi.server.Operation("void initialize()"),
	new java.rmi.server.Operation("java.lang.String name()"),
	new java.rmi.server.Operation("moos.sensorData.SensorPacketStream packetStream()"),
	new java.rmi.server.Operation("void setSampleFrequency(int)"),
	new java.rmi.server.Operation("void shutdown()"),
	new java.rmi.server.Operation("java.lang.String status()")
    };

    /**
     * Class objects that the static initializer resolves lazily and reuses, so AhrsProxy and
     * DeviceProxy are loaded only once despite repeated lookups.
     */
    static Class remoteRefClass;
    static Class remoteClass;
    static Class methodClass;
    static Class objectArrayClass;
    static Class sensorProxyClass;
    static Class ahrsProxyClass;
    static Class attitudeClass;
    static Class deviceProxyClass;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so a missing proxy or Attitude class
     * stops class initialization instead of leaving useNewInvoke true with null Method fields.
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
	// The first getMethod tests for RemoteRef.invoke(Remote, Method, Object[], long);
	// "[Ljava.lang.Object;" is the JVM name of Object[].
	try {
	    ((remoteRefClass != null) ? remoteRefClass : (remoteRefClass = classForName("java.rmi.server.RemoteRef"))).getMethod("invoke", new Class[] { ((remoteClass != null) ? remoteClass : (remoteClass = classForName("java.rmi.Remote"))), ((methodClass != null) ? methodClass : (methodClass = classForName("java.lang.reflect.Method"))), ((objectArrayClass != null) ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;"))),Long.TYPE});
	    // Set before the Method lookups, so a NoSuchMethodException from any of them still resets
	    // it to false and every method uses RemoteCall.
	    useNewInvoke = true;
	    currentDataMethod = ((sensorProxyClass != null) ? sensorProxyClass : (sensorProxyClass = classForName("moos.proxy.SensorProxy"))).getMethod("currentData", new Class[] {});
	    getAttitudeMethod = ((ahrsProxyClass != null) ? ahrsProxyClass : (ahrsProxyClass = classForName("moos.proxy.AhrsProxy"))).getMethod("getAttitude", new Class[] {});
	    // This lookup names Attitude as the parameter, which separates it from the no-argument
	    // getAttitude found just above.
	    getAttitudeWithAttitudeMethod = ((ahrsProxyClass != null) ? ahrsProxyClass : (ahrsProxyClass = classForName("moos.proxy.AhrsProxy"))).getMethod("getAttitude", new Class[] {((attitudeClass != null) ? attitudeClass : (attitudeClass = classForName("moos.utils.Attitude")))});
	    hostMethod = ((deviceProxyClass != null) ? deviceProxyClass : (deviceProxyClass = classForName("moos.proxy.DeviceProxy"))).getMethod("host", new Class[] {});
	    initializeMethod = ((deviceProxyClass != null) ? deviceProxyClass : (deviceProxyClass = classForName("moos.proxy.DeviceProxy"))).getMethod("initialize", new Class[] {});
	    nameMethod = ((deviceProxyClass != null) ? deviceProxyClass : (deviceProxyClass = classForName("moos.proxy.DeviceProxy"))).getMethod("name", new Class[] {});
	    packetStreamMethod = ((sensorProxyClass != null) ? sensorProxyClass : (sensorProxyClass = classForName("moos.proxy.SensorProxy"))).getMethod("packetStream", new Class[] {});
	    // Integer.TYPE selects the primitive int parameter, matching the boxed Integer that the
	    // method passes on this path.
	    setSampleFrequencyMethod = ((ahrsProxyClass != null) ? ahrsProxyClass : (ahrsProxyClass = classForName("moos.proxy.AhrsProxy"))).getMethod("setSampleFrequency", new Class[] {Integer.TYPE});
	    shutdownMethod = ((deviceProxyClass != null) ? deviceProxyClass : (deviceProxyClass = classForName("moos.proxy.DeviceProxy"))).getMethod("shutdown", new Class[] {});
	    statusMethod = ((deviceProxyClass != null) ? deviceProxyClass : (deviceProxyClass = classForName("moos.proxy.DeviceProxy"))).getMethod("status", new Class[] {});
	} catch (NoSuchMethodException e) {
	    useNewInvoke = false;
	}
    }
}
