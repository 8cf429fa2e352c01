/*
 * Client-side RMI proxy for EspProxy: each method forwards a no-argument call through the
 * RemoteRef held by RemoteStub and returns the unmarshalled result. The static initializer checks
 * once whether RemoteRef offers the reflective invoke(Remote, Method, Object[], long) form. If it
 * does, the initializer caches a Method object for each of the eight remote methods, and calls
 * pass that Method with a per-method hash. Otherwise each call opens a RemoteCall by its index in
 * the operations table plus the interface hash, reads any return value from the call's input
 * stream and releases the call with done. The useNewInvoke flag is the only state the initializer
 * hands to the methods.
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
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import moos.proxy.EspProxy;
import moos.sensorData.SensorPacket;
import moos.sensorData.SensorPacketStream;

public final class EspService$Esp_Stub extends
 RemoteStub implements EspProxy, Remote {
  /**
   * Signatures in the order their indexes are passed to newCall: currentData is 0, currentMacro 1,
   * on to status at 7, so moving or adding an entry means changing the index in the matching
   * method.
   */
  private static final Operation[] operations = {
      new Operation(
          "moos.sensorData.SensorPacket currentData()"),
      new Operation(
          "java.lang.String currentMacro()"),
      new Operation("java.net.InetAddress host()"),
      new Operation("void initialize()"),
      new Operation("java.lang.String name()"),
      new Operation(
          "moos.sensorData.SensorPacketStream packetStream()"),
      new Operation("void shutdown()"),
      new Operation("java.lang.String status()") };
  /**
   * Sent with every operation-indexed call so the server can check the client's interface; only
   * used when useNewInvoke is false.
   */
  private static final long interfaceHash = 8373317497316347472L;
  /**
   * Fixed value, so serialized stubs of this class stay compatible when the class is rebuilt.
   */
  private static final long serialVersionUID = 2L;
  /**
   * Written only by the static initializer; true selects the reflective invoke path in every
   * method below.
   */
  private static boolean useNewInvoke;
  private static Method currentDataMethod;
  private static Method currentMacroMethod;
  private static Method hostMethod;
  private static Method initializeMethod;
  private static Method nameMethod;
  private static Method packetStreamMethod;
  private static Method shutdownMethod;
  private static Method statusMethod;
  /**
   * Class objects filled in by the ternary lookups below, so each class, such as DeviceProxy,
   * which five lookups use, is loaded only once.
   */
  static Class remoteRefClass;
  static Class remoteClass;
  static Class methodClass;
  static Class objectArrayClass;
  static Class sensorProxyClass;
  static Class espProxyClass;
  static Class deviceProxyClass;

  // Use the reflective invoke form when RemoteRef provides it,
  // otherwise fall back to operation-indexed calls.
  static {
    try {
      Class type = remoteRefClass != null ? remoteRefClass
          : (remoteRefClass = loadClass("java.rmi.server.RemoteRef"));
      // Probes for the four-argument invoke; if RemoteRef lacks it, getMethod throws
      // NoSuchMethodException, control jumps to the catch and every Method field stays null.
      type.getMethod("invoke", new Class[] {
          remoteClass != null ? remoteClass
              : (remoteClass = loadClass("java.rmi.Remote")),
          methodClass != null ? methodClass
              : (methodClass = loadClass("java.lang.reflect.Method")),
          objectArrayClass != null ? objectArrayClass
              : (objectArrayClass = loadClass("[Ljava.lang.Object;")),
          Long.TYPE });
      // Set before the Method lookups; if any later lookup fails, the catch resets it to false so
      // no method uses a partly filled set of Method fields.
      useNewInvoke = true;
      type = sensorProxyClass != null ? sensorProxyClass
          : (sensorProxyClass = loadClass("moos.proxy.SensorProxy"));
      // Each lookup passes an empty parameter list because every remote method here takes no
      // arguments.
      currentDataMethod = type.getMethod("currentData", new Class[0]);
      type = espProxyClass != null ? espProxyClass
          : (espProxyClass = loadClass("moos.proxy.EspProxy"));
      currentMacroMethod = type.getMethod("currentMacro", new Class[0]);
      type = deviceProxyClass != null ? deviceProxyClass
          : (deviceProxyClass = loadClass("moos.proxy.DeviceProxy"));
      hostMethod = type.getMethod("host", new Class[0]);
      type = deviceProxyClass != null ? deviceProxyClass
          : (deviceProxyClass = loadClass("moos.proxy.DeviceProxy"));
      initializeMethod = type.getMethod("initialize", new Class[0]);
      type = deviceProxyClass != null ? deviceProxyClass
          : (deviceProxyClass = loadClass("moos.proxy.DeviceProxy"));
      nameMethod = type.getMethod("name", new Class[0]);
      type = sensorProxyClass != null ? sensorProxyClass
          : (sensorProxyClass = loadClass("moos.proxy.SensorProxy"));
      packetStreamMethod = type.getMethod("packetStream", new Class[0]);
      type = deviceProxyClass != null ? deviceProxyClass
          : (deviceProxyClass = loadClass("moos.proxy.DeviceProxy"));
      shutdownMethod = type.getMethod("shutdown", new Class[0]);
      type = deviceProxyClass != null ? deviceProxyClass
          : (deviceProxyClass = loadClass("moos.proxy.DeviceProxy"));
      statusMethod = type.getMethod("status", new Class[0]);
    } catch (NoSuchMethodException e) {
      useNewInvoke = false;
    }
  }

  /**
   * Sets no reference; ref stays unset until one is supplied, as RemoteObject does when a stub is
   * deserialized.
   */
  public EspService$Esp_Stub() {
  }

  /**
   * Every method below sends its call through this RemoteRef.
   */
  public EspService$Esp_Stub(RemoteRef ref) {
    super(ref);
  }

  /**
   * A missing class becomes NoClassDefFoundError, an Error that the NoSuchMethodException handler
   * does not catch, so class initialization fails.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Declares throws Exception, so any failure propagates unchanged and no UnexpectedException
   * wrapping is needed, unlike the methods that declare only RemoteException.
   */
  public SensorPacket currentData() throws Exception, RemoteException {
    if (useNewInvoke) {
      // The null argument array suits a no-argument method; the long is this method's hash, the
      // same value the fluorometer stub sends for currentData.
      Object returned = ref.invoke(this, currentDataMethod, null,
          8040391362965923111L);
      return (SensorPacket) returned;
    }
    RemoteCall call = ref.newCall(this, operations, 0,
        interfaceHash);
    ref.invoke(call);
    SensorPacket packet;
    try {
      ObjectInput in = call.getInputStream();
      packet = (SensorPacket) in.readObject();
    } catch (IOException e) {
      // Read failures are turned into UnmarshalException, a RemoteException, so callers see a
      // remote failure rather than a stream error.
      throw new UnmarshalException("error unmarshalling return", e);
    } catch (ClassNotFoundException e) {
      throw new UnmarshalException("error unmarshalling return",
          e);
    } finally {
      // Runs in finally so the call is released whether reading the result succeeds or fails.
      ref.done(call);
    }
    return packet;
  }

  public String currentMacro() throws RemoteException {
    try {
      if (useNewInvoke) {
        Object returned = ref.invoke(this, currentMacroMethod, null,
            -3190046591479213185L);
        return (String) returned;
      }
      // Index 1 matches the currentMacro entry in operations.
      RemoteCall call = ref.newCall(this, operations, 1,
          interfaceHash);
      ref.invoke(call);
      String macro;
      try {
        ObjectInput in = call.getInputStream();
        macro = (String) in.readObject();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling return",
            e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling return",
            e);
      } finally {
        ref.done(call);
      }
      return macro;
    } catch (RuntimeException e) {
      // RuntimeException and RemoteException, including the UnmarshalException thrown above, pass
      // through unchanged; these catches must come before the general Exception catch.
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      // Any other checked exception cannot leave a method declaring only RemoteException, so it is
      // wrapped in UnexpectedException, itself a RemoteException.
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public InetAddress host() throws UnknownHostException, RemoteException {
    try {
      if (useNewInvoke) {
        Object returned = ref.invoke(this, hostMethod, null,
            1265774151550070704L);
        return (InetAddress) returned;
      }
      RemoteCall call = ref.newCall(this, operations, 2,
          interfaceHash);
      ref.invoke(call);
      InetAddress address;
      try {
        ObjectInput in = call.getInputStream();
        address = (InetAddress) in.readObject();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling return",
            e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling return",
            e);
      } finally {
        ref.done(call);
      }
      return address;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (UnknownHostException e) {
      // host also declares UnknownHostException, so it is rethrown as is instead of being wrapped.
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public void initialize() throws RemoteException {
    try {
      if (useNewInvoke) {
        // A void method, so whatever invoke returns is ignored.
        ref.invoke(this, initializeMethod, null, -2436598305033942517L);
      } else {
        RemoteCall call = ref.newCall(this, operations, 3,
            interfaceHash);
        ref.invoke(call);
        // With no return value to read, the call is released straight after invoke.
        ref.done(call);
      }
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public String name() throws RemoteException {
    try {
      if (useNewInvoke) {
        Object returned = ref.invoke(this, nameMethod, null,
            -1972199368556355414L);
        return (String) returned;
      }
      RemoteCall call = ref.newCall(this, operations, 4,
          interfaceHash);
      ref.invoke(call);
      String name;
      try {
        ObjectInput in = call.getInputStream();
        // Index 4 above selects name; the result is read as a serialized object and cast to
        // String.
        name = (String) in.readObject();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling return",
            e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling return",
            e);
      } finally {
        ref.done(call);
      }
      return name;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Like currentData, declares throws Exception, so exceptions are not filtered or wrapped.
   */
  public SensorPacketStream packetStream() throws Exception,
      RemoteException {
    if (useNewInvoke) {
      Object returned = ref.invoke(this, packetStreamMethod, null,
          -1073460788269212037L);
      return (SensorPacketStream) returned;
    }
    RemoteCall call = ref.newCall(this, operations, 5,
        interfaceHash);
    ref.invoke(call);
    SensorPacketStream stream;
    try {
      ObjectInput in = call.getInputStream();
      // The server's return value is read as a serialized object and cast to SensorPacketStream.
      stream = (SensorPacketStream) in.readObject();
    } catch (IOException e) {
      throw new UnmarshalException("error unmarshalling return", e);
    } catch (ClassNotFoundException e) {
      throw new UnmarshalException("error unmarshalling return",
          e);
    } finally {
      ref.done(call);
    }
    return stream;
  }

  public void shutdown() throws RemoteException {
    try {
      if (useNewInvoke) {
        ref.invoke(this, shutdownMethod, null, -7207851917985848402L);
      } else {
        // Same pattern as initialize, with index 6 for shutdown.
        RemoteCall call = ref.newCall(this, operations, 6,
            interfaceHash);
        ref.invoke(call);
        ref.done(call);
      }
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public String status() throws RemoteException {
    try {
      if (useNewInvoke) {
        Object returned = ref.invoke(this, statusMethod, null,
            -9219460052576893003L);
        return (String) returned;
      }
      // Index 7, the last entry in operations, selects status.
      RemoteCall call = ref.newCall(this, operations, 7,
          interfaceHash);
      ref.invoke(call);
      String status;
      try {
        ObjectInput in = call.getInputStream();
        status = (String) in.readObject();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling return",
            e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling return",
            e);
      } finally {
        ref.done(call);
      }
      return status;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
}
