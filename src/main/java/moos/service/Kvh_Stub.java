/*
 * Client-side RMI stub for the AhrsProxy interface: each remote method forwards its call through
 * the inherited remote reference ref and returns the unmarshalled result. A static initializer
 * runs once for all instances. It decides whether to use the reflective invoke(Remote, Method,
 * Object[], long) protocol or the older operation-number protocol, and it caches the Method
 * objects the reflective protocol needs. In the older path each method runs newCall, writes any
 * arguments, calls invoke, reads the return value and then calls done. The operation number each
 * method passes must match that method's position in the operations table. Remote and runtime
 * failures pass through unchanged, while other undeclared checked exceptions are wrapped.
 */
package moos.service;

import java.io.IOException;
import java.io.ObjectInput;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import moos.proxy.AhrsProxy;
import moos.sensorData.SensorPacket;
import moos.sensorData.SensorPacketStream;
import moos.utils.Attitude;

public final class Kvh_Stub extends RemoteStub implements AhrsProxy, Remote
{
	/**
	 * Descriptors for the older call protocol. The index passed to newCall selects the entry, so
	 * currentData uses 0 and status uses 9. Reordering this array without changing those indices
	 * would send calls to the wrong remote method.
	 */
	private static final Operation[] operations = {
		new Operation("moos.sensorData.SensorPacket currentData()"),
		new Operation("moos.utils.Attitude getAttitude()"),
		new Operation("void getAttitude(moos.utils.Attitude)"),
		new Operation("java.net.InetAddress host()"),
		new Operation("void initialize()"),
		new Operation("java.lang.String name()"),
		new Operation("moos.sensorData.SensorPacketStream packetStream()"),
		new Operation("void setSampleFrequency(int)"),
		new Operation("void shutdown()"),
		new Operation("java.lang.String status()")
	};
	
	/**
	 * Sent with every older-protocol call so both sides can agree on the interface. The
	 * method-based path does not use it and sends a per-method hash instead.
	 */
	private static final long interfaceHash = -1169668437671502997L;
	private static final long serialVersionUID = 2;
	/**
	 * Set once by the static initializer and read by every remote method to pick a protocol. It
	 * ends false if RemoteRef lacks the method-based invoke, or if any of the interface methods
	 * below cannot be found, since both cases raise NoSuchMethodException.
	 */
	private static boolean useNewInvoke;
	/**
	 * Reflective handles for the method-based protocol, filled in only when that protocol is
	 * available. They are read only while useNewInvoke is true.
	 */
	private static java.lang.reflect.Method $method_currentData_0;
	private static java.lang.reflect.Method $method_getAttitude_1;	
	private static java.lang.reflect.Method $method_getAttitude_2	;
	private static java.lang.reflect.Method $method_host_3;
	private static java.lang.reflect.Method $method_initialize_4;
	private static java.lang.reflect.Method $method_name_5;
	private static java.lang.reflect.Method $method_packetStream_6;
	private static java.lang.reflect.Method $method_setSampleFrequency_7;
	private static java.lang.reflect.Method $method_shutdown_8;
	private static java.lang.reflect.Method $method_status_9;
	
	/**
	 * Lazily filled class cache. Each ternary below loads a class through loadClass only while its
	 * field is still null, so a class named several times, such as DeviceProxy, is looked up once.
	 */
	static Class<?> remoteRefClass;
	static Class<?> remoteClass;
	static Class<?> methodClass;
	static Class<?> objectArrayClass;
	static Class<?> sensorProxyClass;
	static Class<?> ahrsProxyClass;
	static Class<?> attitudeClass;
	static Class<?> deviceProxyClass;
	
	static
	{
		try
		{
		    // Use the method-based invoke protocol when RemoteRef supports it, else fall back to operation calls
		    (remoteRefClass != null ? remoteRefClass : (remoteRefClass = loadClass("java.rmi.server.RemoteRef"))).getMethod("invoke", (remoteClass != null ? remoteClass : (remoteClass = loadClass("java.rmi.Remote"))),(methodClass != null ? methodClass : (methodClass = loadClass("java.lang.reflect.Method"))), (objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;"))), Long.TYPE);
		    // Set before the interface lookups, so a failure in any of them still reaches the
		    // catch and turns the flag back off.
		    useNewInvoke = true;
		    // Each Method is taken from the interface that declares it (SensorProxy, AhrsProxy or
		    // DeviceProxy). The two getAttitude overloads are told apart by their parameter lists.
		    $method_currentData_0 = (sensorProxyClass != null ? sensorProxyClass : (sensorProxyClass = loadClass("moos.proxy.SensorProxy"))).getMethod("currentData", new Class<?>[] {});
		    $method_getAttitude_1 = (ahrsProxyClass != null ? ahrsProxyClass : (ahrsProxyClass = loadClass("moos.proxy.AhrsProxy"))).getMethod("getAttitude", new Class<?>[] {});
		    $method_getAttitude_2 = (ahrsProxyClass != null ? ahrsProxyClass : (ahrsProxyClass = loadClass("moos.proxy.AhrsProxy"))).getMethod("getAttitude", new Class<?>[] {(attitudeClass != null ? attitudeClass : (attitudeClass = loadClass("moos.utils.Attitude")))});
		    $method_host_3 = (deviceProxyClass != null ? deviceProxyClass : (deviceProxyClass = loadClass("moos.proxy.DeviceProxy"))).getMethod("host", new Class<?>[] {});
		    $method_initialize_4 = (deviceProxyClass != null ? deviceProxyClass : (deviceProxyClass = loadClass("moos.proxy.DeviceProxy"))).getMethod("initialize", new Class<?>[] {});
		    $method_name_5 = (deviceProxyClass != null ? deviceProxyClass : (deviceProxyClass = loadClass("moos.proxy.DeviceProxy"))).getMethod("name", new Class<?>[] {});
		    $method_packetStream_6 = (sensorProxyClass != null ? sensorProxyClass : (sensorProxyClass = loadClass("moos.proxy.SensorProxy"))).getMethod("packetStream", new Class<?>[] {});
		    $method_setSampleFrequency_7 = (ahrsProxyClass != null ? ahrsProxyClass : (ahrsProxyClass = loadClass("moos.proxy.AhrsProxy"))).getMethod("setSampleFrequency", new Class<?>[] {Integer.TYPE});
		    $method_shutdown_8 = (deviceProxyClass != null ? deviceProxyClass : (deviceProxyClass = loadClass("moos.proxy.DeviceProxy"))).getMethod("shutdown", new Class<?>[] {});
		    $method_status_9 = (deviceProxyClass != null ? deviceProxyClass : (deviceProxyClass = loadClass("moos.proxy.DeviceProxy"))).getMethod("status", new Class<?>[] {});
		    
		}
		catch (NoSuchMethodException e)
		{
		    useNewInvoke = false;
		}
	}
	
    /**
     * Leaves the inherited ref unset. Every method dispatches through ref, so an instance built
     * this way needs a reference before any call.
     */
    public Kvh_Stub()
    {
    	
    	super();
    	
    }
    
    /**
     * The given reference carries every call made by this stub to the server object.
     */
    public Kvh_Stub(RemoteRef ref)
    {
    	super(ref);
    }
    
    /**
     * Converts ClassNotFoundException into NoClassDefFoundError. Being an Error, it is not caught
     * by the static initializer's NoSuchMethodException handler, so class initialization fails
     * instead of a protocol being chosen.
     */
    static java.lang.Class<?> loadClass(java.lang.String name)
    {
        try
        {
            return java.lang.Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Declares Exception, so unlike most methods here it has no wrapping layer: any checked
     * exception from the call propagates as is.
     */
    public SensorPacket currentData() throws Exception, RemoteException 
    {
    	
    	// The long argument is this method's hash, which the server uses to find the target
    	// method; it must stay paired with $method_currentData_0.
    	if (useNewInvoke)					return (SensorPacket) ref.invoke(this, $method_currentData_0, null, 8040391362965923111L) ;
    	else
		{
			RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
			
			// Sends the call and waits for the reply; with no arguments, nothing is written to the
			// output stream first.
			ref.invoke(call);
			
			try
			{
			    ObjectInput in = call.getInputStream();
			    return (SensorPacket) in.readObject();
			}
			catch (IOException e)
			{
			    throw new UnmarshalException("error unmarshalling return", e);
			}
			catch (ClassNotFoundException e)
			{
			    throw new UnmarshalException("error unmarshalling return", e);
			}
			finally
			{
			    // Releases the call in finally so it runs even when reading the return value
			    // fails.
			    ref.done(call);
			}
		}
    }
    
    
    public Attitude getAttitude() throws RemoteException
    {   
		try
	    {
			if (useNewInvoke)					return (Attitude) ref.invoke(this, $method_getAttitude_1, null, 6568207489598374854L) ;
	    	else
			{
				RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
				
				ref.invoke(call);
				
				try
				{
				    ObjectInput in = call.getInputStream();
				    return (Attitude) in.readObject();
				}
				catch (IOException e)
				{
				    throw new UnmarshalException("error unmarshalling return", e);
				}
				catch (ClassNotFoundException e)
				{
				    throw new UnmarshalException("error unmarshalling return", e);
				}
				finally
				{
				    ref.done(call);
				}
			}
	    }
		catch (RuntimeException | RemoteException e)
	    {   
			throw e;
	    }
		catch (Exception e)
	    {
			throw new UnexpectedException("undeclared checked exception", e);
	    }
    }
    
    
    public void getAttitude(Attitude attitude) throws RemoteException
    {   
		try
	    {
			// In the method-based path arguments travel as an Object array, and the single
			// Attitude is its only element.
			if (useNewInvoke)					ref.invoke(this, $method_getAttitude_2, new Object[] {attitude} , 7468857426245480539L) ;
	    	else
			{
				RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
				
				try
			    {
					// Arguments must be written before invoke, since invoke sends the call; a
					// failure while writing is reported as MarshalException.
					java.io.ObjectOutput out = call.getOutputStream();
					out.writeObject(attitude);
			    }
			    catch (IOException e)
			    {
			        throw new MarshalException("error marshalling arguments", e);
			    }
				
				ref.invoke(call);
				// No return value is read, so done follows invoke directly.
				ref.done(call);
			}
	    }
		catch (RuntimeException | RemoteException e)
	    {   
			throw e;
	    }
		catch (Exception e)
	    {
			throw new UnexpectedException("undeclared checked exception", e);
	    }
    }
    
    
    public InetAddress host() throws UnknownHostException, RemoteException
    {   
		try
	    {	
			if (useNewInvoke)					return (InetAddress) ref.invoke(this, $method_host_3, null, 1265774151550070704L) ;
	    	else
			{
				RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
				
				ref.invoke(call);
				
				try
				{
				    ObjectInput in = call.getInputStream();
				    return (InetAddress) in.readObject();
				}
				catch (IOException e)
				{
				    throw new UnmarshalException("error unmarshalling return", e);
				}
				catch (ClassNotFoundException e)
				{
				    throw new UnmarshalException("error unmarshalling return", e);
				}
				finally
				{
				    ref.done(call);
				}
			}
	    }
		catch (RuntimeException | RemoteException | UnknownHostException e)
	    {   
			throw e;
	    }
		catch (Exception e)
	    {
			throw new UnexpectedException("undeclared checked exception", e);
	    }
    }
    
    
    public void initialize() throws RemoteException
    {   
		try
	    {
			if (useNewInvoke)					ref.invoke(this, $method_initialize_4, null, -2436598305033942517L) ;
			else
			{
				// Operation 4 in the table is initialize; with neither arguments nor a result, the
				// call is just invoke followed by done.
				RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);

				ref.invoke(call);
				ref.done(call);
			}
	    }
		catch (RuntimeException | RemoteException e)
	    {   
			throw e;
	    }
		catch (Exception e)
	    {
			throw new UnexpectedException("undeclared checked exception", e);
	    }
    }    
    
    
    public String name() throws RemoteException
    {   
		try
	    {   
			if (useNewInvoke)					return (String) ref.invoke(this, $method_name_5, null, -1972199368556355414L) ;
	    	else
			{
				RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
				
				ref.invoke(call);
				
				try
				{
				    ObjectInput in = call.getInputStream();
				    return (String) in.readObject();
				}
				catch (IOException e)
				{
				    throw new UnmarshalException("error unmarshalling return", e);
				}
				catch (ClassNotFoundException e)
				{
				    throw new UnmarshalException("error unmarshalling return", e);
				}
				finally
				{
				    ref.done(call);
				}
			}
	    }
		catch (RuntimeException | RemoteException e)
	    {   
			throw e;
	    }
		catch (Exception e)
	    {
			throw new UnexpectedException("undeclared checked exception", e);
	    }
    }
    
    
    /**
     * Like currentData, declares Exception and so has no wrapping layer around the call.
     */
    public SensorPacketStream packetStream() throws Exception, RemoteException 
    {
    	
    	if (useNewInvoke)					return (SensorPacketStream) ref.invoke(this, $method_packetStream_6, null, -1073460788269212037L);
    	else
		{
			RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
			
			ref.invoke(call);
			
			try
			{
			    ObjectInput in = call.getInputStream();
			    return (SensorPacketStream) in.readObject();
			}
			catch (IOException e)
			{
			    throw new UnmarshalException("error unmarshalling return", e);
			}
			catch (ClassNotFoundException e)
			{
			    throw new UnmarshalException("error unmarshalling return", e);
			}
			finally
			{
			    ref.done(call);
			}
		}
    }
    
    
    public void setSampleFrequency(int frequency) throws RemoteException
    {   
		try
	    {	
			// The int is boxed because the method-based invoke takes an Object array, while the
			// older path below writes it as a raw int with writeInt.
			if (useNewInvoke)					ref.invoke(this, $method_setSampleFrequency_7, new Object[] {new Integer(frequency)} , 5382967258332518794L) ;
	    	else
			{
				RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
				
				try
			    {
					java.io.ObjectOutput out = call.getOutputStream();
					out.writeInt(frequency);
			    }
			    catch (IOException e)
			    {
			        throw new MarshalException("error marshalling arguments", e);
			    }
				
				ref.invoke(call);
				ref.done(call);
			}
	    }
		catch (RuntimeException | RemoteException e)
	    {   
			throw e;
	    }
		catch (Exception e)
	    {
			throw new UnexpectedException("undeclared checked exception", e);
	    }
    }
    
    
    public void shutdown() throws RemoteException
    {   
		try
	    {
			if (useNewInvoke)					ref.invoke(this, $method_shutdown_8, null, -7207851917985848402L) ;
	    	else
			{
				RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
	
		        ref.invoke(call);
		        ref.done(call);
			}
	    }
		catch (RuntimeException | RemoteException e)
	    {   
			throw e;
	    }
		catch (Exception e)
	    {
			throw new UnexpectedException("undeclared checked exception", e);
	    }
    }
    
    
    public String status() throws RemoteException
    {   
		try
	    {   
			if (useNewInvoke)					return (String) ref.invoke(this, $method_status_9, null, -9219460052576893003L) ;
	    	else
			{
				// Operation 9 is the last entry in operations, the status descriptor.
				RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
					
				ref.invoke(call);
					
				try
				{
				    ObjectInput in = call.getInputStream();
				    return (String) in.readObject();
				}
				catch (IOException e)
				{
				    throw new UnmarshalException("error unmarshalling return", e);
				}
				catch (ClassNotFoundException e)
				{
				    throw new UnmarshalException("error unmarshalling return", e);
				}
				finally
				{
				    ref.done(call);
				}
			}
	    }
		catch (RuntimeException | RemoteException e)
	    {   
			throw e;
	    }
		catch (Exception e)
	    {
			throw new UnexpectedException("undeclared checked exception", e);
	    }
    }
    
}
