/*
 * Sensor interface that adds a query for the current macro name.
 */
package moos.proxy;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface EspProxy 
extends Remote, SensorProxy
{
    public String currentMacro() throws RemoteException;   // attribute
}
