/*
 * DiscoveryListener that prints each discovered lookup service's locator URL, service ID and
 * member groups, and prints each discarded one. Each registrar is queried remotely; if a query
 * fails, the error is printed and the registrar is handed back to the discovery manager to
 * discard. getGroups renders group arrays readably, with special labels for all, none, null and
 * public groups.
 */
package moos.deviceBrowser;

import java.rmi.RemoteException;

import net.jini.core.discovery.LookupLocator;
import net.jini.core.lookup.ServiceRegistrar;
import net.jini.discovery.DiscoveryEvent;
import net.jini.discovery.DiscoveryGroupManagement;
import net.jini.discovery.DiscoveryListener;
import net.jini.discovery.DiscoveryManagement;

public class PrintingListener implements DiscoveryListener
{
    /**
     * Used only to discard registrars whose remote queries fail.
     */
    protected DiscoveryManagement _discMgmt;
     
    public void discovered( DiscoveryEvent event )
    {
        ServiceRegistrar[] registrars = event.getRegistrars();
        
        for( int i = 0; i < registrars.length; i++ ) {
            // The try sits inside the loop, so one failing registrar does not stop the others from
            // being printed.
            try {
                ServiceRegistrar currReg = registrars[i];
                
                System.out.println( "Discovered: " );
                System.out.println( "\tURL: "+getURL( currReg ) );
                System.out.println( "\tID:  "+currReg.getServiceID() );
                System.out.println( "\tGroups: "+getGroups(currReg) );
             } catch( java.rmi.RemoteException e ) {
                 System.err.println("Exception: " + e.getMessage() );
                 _discMgmt.discard(registrars[i]);
             }
        }
    }
    
    public void discarded( DiscoveryEvent event )
    {
        ServiceRegistrar[] registrars = event.getRegistrars();
        
        for( int i = 0; i < registrars.length; i++ ) {
            System.out.println( "Discarded: " + registrars[i] );
        }
    }
    
    static String getURL( ServiceRegistrar reg ) throws RemoteException
    {
        LookupLocator loc = reg.getLocator();
        return loc.toString();
    }
    
    static String getGroups( ServiceRegistrar reg ) throws RemoteException
    {
        // ALL_GROUPS is null in Jini, so the identity test handles a null result before
        // groups.length is read; for example {"", "ops"} gives "PUBLIC ops " with a trailing
        // space.
        String[] groups = reg.getGroups();
        
        if( groups == DiscoveryGroupManagement.ALL_GROUPS )
            return "<all groups>";
        if( groups == DiscoveryGroupManagement.NO_GROUPS || groups.length == 0 )
            return "<none>";
        
        StringBuffer sb = new StringBuffer();
        
        for( int i=0; i<groups.length; i++ ) {
            if( groups[i] == null )
                sb.append( "NULL " );
            else if( groups[i].equals("") )
                sb.append( "PUBLIC " );
            else
                sb.append( groups[i] + " " );
        }
        return sb.toString();    
    }
    
    public PrintingListener( DiscoveryManagement discMgmt )
    {
        super();
        _discMgmt = discMgmt;
    }
}
