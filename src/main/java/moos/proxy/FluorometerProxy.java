/*
 * Device interface adding one double reading named alpha.
 */
package moos.proxy;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface FluorometerProxy 
extends Remote, DeviceProxy
{
    public double alpha() throws RemoteException;        // output
}
