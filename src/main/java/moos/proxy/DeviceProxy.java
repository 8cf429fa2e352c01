/*
 * Base remote interface for all devices: name and status queries, initialize and shutdown
 * operations, and the device's host address. Every method may throw RemoteException; host may also
 * throw UnknownHostException.
 */
package moos.proxy;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface DeviceProxy 
extends Remote
{
    public String name()          throws RemoteException;  // attribute
    public String status()        throws RemoteException;  // attribute
    public void   initialize()    throws RemoteException;  // operation
    public void   shutdown()      throws RemoteException;  // operation
    public InetAddress host()     throws UnknownHostException, RemoteException;
}
