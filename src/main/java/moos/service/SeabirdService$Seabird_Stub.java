/*
 * Forwards every call on a CTD sensor interface to a remote object through the RemoteRef that
 * RemoteStub holds, and returns the server's reply. A static initializer checks once whether
 * RemoteRef offers invoke(Remote, Method, Object[], long). If it does, the initializer also
 * resolves a reflective Method for each of the ten operations, and it records the outcome in
 * useNewInvoke. Each call then takes one of two paths. The reflective path calls invoke with a
 * per-method hash. The fallback path runs newCall, invoke and done: it indexes the operations
 * table, writes arguments to the call's output stream and reads the result from its input stream.
 */
package moos.service;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

final public class SeabirdService$Seabird_Stub extends RemoteStub
    implements moos.proxy.CtdProxy, java.rmi.Remote {
    /**
     * Positions in this array are the operation numbers used by the fallback path, from
     * conductivity at 0 to temperature at 9, in the same order as the $method array in the static
     * block. Inserting or reordering an entry shifts every later opnum passed to newCall.
     */
    private static final Operation[] operations = {
	new Operation("double conductivity(java.util.Date)"),
	new Operation("moos.sensorData.SensorPacket currentData()"),
	new Operation("double depth(java.util.Date)"),
	new Operation("java.net.InetAddress host()"),
	new Operation("void initialize()"),
	new Operation("java.lang.String name()"),
	new Operation("moos.sensorData.SensorPacketStream packetStream()"),
	new Operation("void shutdown()"),
	new Operation("java.lang.String status()"),
	new Operation("double temperature(java.util.Date)")
    };
        
    /**
     * Passed with every fallback newCall to identify the interface. The reflective path does not
     * use it and passes a per-method hash instead.
     */
    private static final long interfaceHash = -5538150142019956378L;
    
    // constructors
    public SeabirdService$Seabird_Stub() {
	// RemoteStub's no-argument constructor leaves ref unset. Every remote method below
	// dereferences ref, so this form relies on the reference being restored later, as happens
	// during deserialization.
	super();
    }

    /**
     * A fixed value keeps serialized stubs readable when the class is rebuilt without changing its
     * serialized form.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Resolved once by the static block for the reflective path. They stay null if the probe
     * fails, and they are then never read because useNewInvoke is false.
     */
    private static java.lang.reflect.Method $method_conductivity_0;
    private static java.lang.reflect.Method $method_currentData_1;
    private static java.lang.reflect.Method $method_depth_2;
    private static java.lang.reflect.Method $method_host_3;
    private static java.lang.reflect.Method $method_initialize_4;
    private static java.lang.reflect.Method $method_name_5;
    private static java.lang.reflect.Method $method_packetStream_6;
    private static java.lang.reflect.Method $method_shutdown_7;
    private static java.lang.reflect.Method $method_status_8;
    private static java.lang.reflect.Method $method_temperature_9;

    /**
     * Each Class is cached after its first load, so repeated lookups in the static block, such as
     * DeviceProxy for five methods, load it only once.
     */
    static Class remoteRefClass;
    static Class remoteClass;
    static Class methodClass;
    static Class objectArrayClass;
    static Class ctdProxyClass;
    static Class dateClass;
    static Class sensorProxyClass;
    static Class deviceProxyClass;
    
    // Use RemoteRef.invoke(Remote, Method, Object[], long) when the runtime
    // provides it; otherwise fall back to the operation-based call protocol.
    static {
	// Filled in operation order and copied into the named fields only after every lookup has
	// succeeded.
	java.lang.reflect.Method $method [] = new java.lang.reflect.Method[10];
	
	try {
	    java.lang.Class refClass = (remoteRefClass != null) ?
		remoteRefClass : 
		(remoteRefClass = loadClass("java.rmi.server.RemoteRef"));
	    
	    // These are the parameter types of invoke(Remote, Method, Object[], long). getMethod
	    // throws NoSuchMethodException when the runtime lacks that overload, which sends control
	    // to the catch below.
	    java.lang.Class c [] = new java.lang.Class[4];
	    
	    c[0] = (remoteClass != null) ?
		remoteClass : 
		(remoteClass = loadClass("java.rmi.Remote"));
	    
	    c[1] = (methodClass != null) ?
		methodClass : 
		(methodClass = loadClass("java.lang.reflect.Method"));
	    
	    c[2] = (objectArrayClass != null) ?
		objectArrayClass : 
		(objectArrayClass = loadClass("[Ljava.lang.Object;"));
	    
	    c[3] = long.class;
	    
	    refClass.getMethod("invoke", c);
	    // Set before the interface lookups, so a NoSuchMethodException from any of them also
	    // reaches the catch and turns the flag back off.
	    useNewInvoke = true;
	    
	    // Each lookup names the declaring interface and its exact parameter list. A signature
	    // mismatch fails here during class initialization rather than at call time.
	    $method[0] = ((ctdProxyClass != null) ?
		ctdProxyClass : 
		(ctdProxyClass = loadClass("moos.proxy.CtdProxy"))).getMethod
		("conductivity",
		 new java.lang.Class[] {
		     (dateClass != null) ? 
			 dateClass : 
			 (dateClass = loadClass("java.util.Date"))
		 });
	    
	    $method[1] = ((sensorProxyClass != null) ?
		sensorProxyClass : 
		(sensorProxyClass = loadClass("moos.proxy.SensorProxy"))).getMethod
		("currentData",
		 new java.lang.Class[] {			 
		 });
	    
	    $method[2] = ((ctdProxyClass != null) ?
		ctdProxyClass : 
		(ctdProxyClass = loadClass("moos.proxy.CtdProxy"))).getMethod
		("depth",
		 new java.lang.Class[] {
		     (dateClass != null) ? 
			 dateClass : 
			 (dateClass = loadClass("java.util.Date"))
		 });

	    $method[3] = ((deviceProxyClass != null) ?
		deviceProxyClass : 
		(deviceProxyClass = loadClass("moos.proxy.DeviceProxy"))).getMethod
		("host",
		 new java.lang.Class[] {			 
		 });

	    $method[4] = ((deviceProxyClass != null) ?
		deviceProxyClass : 
		(deviceProxyClass = loadClass("moos.proxy.DeviceProxy"))).getMethod
		("initialize",
		 new java.lang.Class[] {			 
		 });

	    $method[5] = ((deviceProxyClass != null) ?
		deviceProxyClass : 
		(deviceProxyClass = loadClass("moos.proxy.DeviceProxy"))).getMethod
		("name",
		 new java.lang.Class[] {			 
		 });
	    
	    $method[6] = ((sensorProxyClass != null) ?
		sensorProxyClass : 
		(sensorProxyClass = loadClass("moos.proxy.SensorProxy"))).getMethod
		("packetStream",
		 new java.lang.Class[] {			 
		 });

	    $method[7] = ((deviceProxyClass != null) ?
		deviceProxyClass : 
		(deviceProxyClass = loadClass("moos.proxy.DeviceProxy"))).getMethod
		("shutdown",
		 new java.lang.Class[] {			 
		 });

	    $method[8] = ((deviceProxyClass != null) ?
		deviceProxyClass : 
		(deviceProxyClass = loadClass("moos.proxy.DeviceProxy"))).getMethod
		("status",
		 new java.lang.Class[] {			 
		 });

	    $method[9] = ((ctdProxyClass != null) ?
		ctdProxyClass : 
		(ctdProxyClass = loadClass("moos.proxy.CtdProxy"))).getMethod
		("temperature",
		 new java.lang.Class[] {
		     (dateClass != null) ? 
			 dateClass : 
			 (dateClass = loadClass("java.util.Date"))
		 });

	    $method_conductivity_0 = $method[0];
	    $method_currentData_1 = $method[1];
	    $method_depth_2 = $method[2];
	    $method_host_3 = $method[3];
	    $method_initialize_4 = $method[4];
	    $method_name_5 = $method[5];
	    $method_packetStream_6 = $method[6];
	    $method_shutdown_7 = $method[7];
	    $method_status_8 = $method[8];
	    $method_temperature_9 = $method[9];
		
	} catch (java.lang.NoSuchMethodException ex) {
	    // Makes every method of this class use the newCall/invoke/done protocol.
	    useNewInvoke = false;   
	}
    }

    /** Stub constructor **/
    public SeabirdService$Seabird_Stub(RemoteRef ref) {
	super(ref);
    }

    /**
     * Turns a missing class into NoClassDefFoundError, which the static block does not catch, so
     * class initialization fails outright instead of falling back.
     */
    static Class loadClass(String className) {
	
	Class clazz;
	
	try {
	    clazz = Class.forName(className);
	} catch (java.lang.ClassNotFoundException ex) {
	    throw new java.lang.NoClassDefFoundError(ex.getMessage());
	}
	
	return clazz;
    }

    /**
     * Assigned only in the static block. It has no initializer because static initializers run in
     * textual order, and an initializer here would run after that block and overwrite the probe
     * result.
     */
    static private boolean useNewInvoke;

    //  methods  	 

    // implementation of conductivity(Date)
    public double conductivity(java.util.Date $param_Date_1) 
    throws RemoteException
    {
	// RemoteRef.invoke declares Exception. The handlers below rethrow RuntimeException and
	// RemoteException unchanged and wrap any other checked exception in UnexpectedException, which
	// matches the throws clause.
	try {
	    if (useNewInvoke) {
		// The argument travels in an Object array, and the long identifies the method to the
		// remote side. The double result comes back boxed, so it is unwrapped from Double.
		Object $result =		
		    ref.invoke(this, $method_conductivity_0, 
			       new java.lang.Object[] {$param_Date_1},
			       1409672037772760613L); 
		return ((Double) $result).doubleValue();
		
	    } else {
		// Opnum 0 selects operations[0], the conductivity signature.
		java.rmi.server.RemoteCall call = 
		    ref.newCall(this, operations, 0,
				interfaceHash);
		
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // Arguments must be written before ref.invoke(call), which sends the request and waits
		    // for the reply.
		    out.writeObject($param_Date_1);
		} catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling "+
							"arguments", ex);
		}
		
		ref.invoke(call);
		
		double $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = in.readDouble();
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling "+
							  "return", ex);
		} finally {
		    // Runs whether or not the read succeeds, so the call is always closed out after
		    // invoke.
		    ref.done(call);
		}
		
		return $result;
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception",
					  ex);
	}
    }

    // implementation of currentData()
    public moos.sensorData.SensorPacket currentData() throws Exception, RemoteException
    {
	
	// There is no try wrapper here because the method declares Exception, so whatever invoke
	// throws reaches the caller unchanged. Null stands for the empty argument list.
	if (useNewInvoke) {
	    Object $result =
		ref.invoke(this, $method_currentData_1, null,
			   8040391362965923111L); 
	    return (moos.sensorData.SensorPacket) $result;
	    
	} else {
	    RemoteCall call = ref.newCall(this, operations, 1,
					  interfaceHash);
	    
	    
	    ref.invoke(call);
	    
	    moos.sensorData.SensorPacket $result;
	    
	    try {
		java.io.ObjectInput in = call.getInputStream();
		// readObject can also throw ClassNotFoundException when the reply names a class the client
		// cannot load. Both failures become UnmarshalException.
		$result = (moos.sensorData.SensorPacket) in.readObject();
		
	    } catch (java.io.IOException ex) {
		throw new java.rmi.UnmarshalException("error unmarshalling "+
						      "return", ex);
	    } catch (java.lang.ClassNotFoundException ex) {
		throw new java.rmi.UnmarshalException("error unmarshalling "+
						      "return", ex);
	    } finally {
		ref.done(call);
	    }
	    
	    
	    return $result;
	}
	
    }

    // implementation of depth(Date)
    public double depth(java.util.Date $param_Date_1) 
    throws RemoteException
    {
	
	// Follows the same two-path pattern as conductivity, with opnum 2 and its own method hash.
	try {
	    if (useNewInvoke) {
		Object $result =		
		    ref.invoke(this, $method_depth_2, 
			       new java.lang.Object[] {$param_Date_1},
			       234260636202032876L); 
		return ((Double) $result).doubleValue();
		
	    } else {
		java.rmi.server.RemoteCall call = 
		    ref.newCall(this, operations, 2,
				interfaceHash);
		
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_Date_1);
		} catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling "+
							"arguments", ex);
		}
		
		ref.invoke(call);
		
		double $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = in.readDouble();
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling "+
							  "return", ex);
		} finally {
		    ref.done(call);
		}
		
		return $result;
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception",
					  ex);
	}

    }

    // implementation of host()
    public java.net.InetAddress host() 
    throws 
	java.net.UnknownHostException, 
	RemoteException
    {
	
	// Differs from name() and status() only in the cast and in one extra handler for the declared
	// UnknownHostException.
	try {
	    if (useNewInvoke) {
		Object $result =		
		    ref.invoke(this, $method_host_3, null,
			       1265774151550070704L); 
		return (java.net.InetAddress) $result;
	    
	    } else {
		RemoteCall call = ref.newCall(this, operations, 3,
					      interfaceHash);
		
		ref.invoke(call);
		
		java.net.InetAddress $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (java.net.InetAddress) in.readObject();
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling "+
							  "return", ex);
		} catch (java.lang.ClassNotFoundException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling "+
							  "return", ex);
		} finally {
		    ref.done(call);
		}
		
		return $result;
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (java.net.UnknownHostException ex) {
	    // Declared by host, so it is rethrown as is instead of being wrapped in
	    // UnexpectedException.
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception",
					  ex);
	}
	
    }

    // implementation of initialize()
    public void initialize() 
    throws RemoteException
    {

	try {
	    if (useNewInvoke) {
		// The method returns void, so the reflective call's result is discarded.
		ref.invoke(this, $method_initialize_4, null,
			   -2436598305033942517L); 
		
	    } else {
		RemoteCall call = ref.newCall(this, operations, 4,
					      interfaceHash);

		// With no arguments to write and no result to read, the fallback path is just invoke
		// followed by done.
		ref.invoke(call);
		
		ref.done(call);
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception",
					  ex);
	}

    }

    // implementation of name()
    public java.lang.String name() 
    throws RemoteException
    {
	
	try {
	    if (useNewInvoke) {
		// Opnum 5 on the fallback path. The String cast is the same on both paths.
		Object $result =		
		    ref.invoke(this, $method_name_5, null,
			       -1972199368556355414L); 
		return (java.lang.String) $result;

	    } else {
		RemoteCall call = ref.newCall(this, operations, 5,
					      interfaceHash);
		
		ref.invoke(call);
		
		java.lang.String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (java.lang.String) in.readObject();
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling "+
							  "return", ex);
		} catch (java.lang.ClassNotFoundException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling "+
							  "return", ex);
		} finally {
		    ref.done(call);
		}
		
		return $result;
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception",
					  ex);
	}
	
    }

    // implementation of packetStream()
    public moos.sensorData.SensorPacketStream packetStream() throws Exception, RemoteException
    {
	
	// As with currentData, nothing is wrapped because the method declares Exception.
	if (useNewInvoke) {
	    Object $result =
		ref.invoke(this, $method_packetStream_6, null,
			   -1073460788269212037L); 
	    return (moos.sensorData.SensorPacketStream) $result;
	    
	} else {
	    RemoteCall call = ref.newCall(this, operations, 6,
					  interfaceHash);
	    
	    
	    ref.invoke(call);
	    
	    moos.sensorData.SensorPacketStream $result;
	    
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$result = (moos.sensorData.SensorPacketStream) in.readObject();
		
	    } catch (java.io.IOException ex) {
		throw new java.rmi.UnmarshalException("error unmarshalling "+
						      "return", ex);
	    } catch (java.lang.ClassNotFoundException ex) {
		throw new java.rmi.UnmarshalException("error unmarshalling "+
						      "return", ex);
	    } finally {
		ref.done(call);
	    }
	    
	    
	    return $result;
	}
	
    }

    // implementation of shutdown()
    public void shutdown() 
    throws RemoteException
    {
	
	try {
	    if (useNewInvoke) {
		// Same shape as initialize, with opnum 7 on the fallback path.
		ref.invoke(this, $method_shutdown_7, null,
			   -7207851917985848402L); 
		
	    } else {
		RemoteCall call = ref.newCall(this, operations, 7,
					      interfaceHash);
		
		ref.invoke(call);
		
		ref.done(call);
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception",
					  ex);
	}
	
    }

    // implementation of status()
    public java.lang.String status() 
    throws RemoteException
    {
	
	try {
	    if (useNewInvoke) {
		// Opnum 8 on the fallback path, and the result is cast to String either way.
		Object $result =		
		    ref.invoke(this, $method_status_8, null,
			       -9219460052576893003L); 
		return (java.lang.String) $result;
	    
	    } else {
		RemoteCall call = ref.newCall(this, operations, 8,
					      interfaceHash);
		
		ref.invoke(call);
		
		java.lang.String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (java.lang.String) in.readObject();
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling "+
							  "return", ex);
		} catch (java.lang.ClassNotFoundException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling "+
							  "return", ex);
		} finally {
		    ref.done(call);
		}
		
		return $result;
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception",
					  ex);
	}
	
    }

    // implementation of temperature(Date)
    public double temperature(java.util.Date $param_Date_1) 
    throws RemoteException
    {
	
	try {
	    // Same pattern as conductivity. On the fallback path it uses opnum 9, the last entry in
	    // operations.
	    if (useNewInvoke) {
		Object $result =		
		    ref.invoke(this, $method_temperature_9, 
			       new java.lang.Object[] {$param_Date_1},
			       -3333398791104185565L); 
		return ((Double) $result).doubleValue();
		
	    } else {
		
		java.rmi.server.RemoteCall call = 
		    ref.newCall(this, operations, 9,
				interfaceHash);
		
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_Date_1);
		} catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling "+
							"arguments", ex);
		}
		
		ref.invoke(call);
		
		double $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = in.readDouble();
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling "+
							  "return", ex);
		} finally {
		    ref.done(call);
		}
		
		return $result;
	    
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (RemoteException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception",
					  ex);
	}
	
    }
}
