/*
 * Remote device interface giving conductivity, temperature and depth, each requested for a given
 * Date, on top of DeviceProxy's methods.
 */
package moos.proxy;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Date;

public interface CtdProxy 
extends Remote, DeviceProxy
{
    public double conductivity( Date when ) throws RemoteException;     // output(conductivity)
    public double temperature( Date when ) throws RemoteException;      // output(temperature)
    public double depth( Date when ) throws RemoteException;            // attribute(depth)
}
